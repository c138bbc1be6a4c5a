// Stand-in for the screen-recording library com.mask.mediaprojection (not served by any registry),
// written over Android's MediaProjectionManager, MediaProjection, VirtualDisplay and MediaRecorder.
package com.mask.mediaprojection.utils;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.mask.mediaprojection.interfaces.MediaProjectionNotificationEngine;
import com.mask.mediaprojection.interfaces.MediaRecorderCallback;
import com.mask.mediaprojection.service.MediaProjectionService;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class MediaProjectionHelper {

    /**
     * The request code of the system's screen-capture request.
     */
    public static final int REQUEST_CODE = 10086;
    private static final String TAG = "MediaProjectionHelper";
    private static final MediaProjectionHelper INSTANCE = new MediaProjectionHelper();

    private MediaProjectionNotificationEngine notificationEngine;
    private Context context;
    private MediaProjection mediaProjection;
    private VirtualDisplay virtualDisplay;
    private MediaRecorder mediaRecorder;
    private RandomAccessFile recordOutput;
    private File recordFile;
    private MediaRecorderCallback recorderCallback;

    public static MediaProjectionHelper getInstance() {
        return INSTANCE;
    }

    public void setNotificationEngine(MediaProjectionNotificationEngine notificationEngine) {
        this.notificationEngine = notificationEngine;
    }

    public Notification getNotification() {
        return notificationEngine.getNotification();
    }

    /**
     * Starts the foreground service and asks the system for screen capture; the answer reaches the
     * activity's onActivityResult with REQUEST_CODE.
     */
    public void startService(Activity activity) {
        context = activity.getApplicationContext();
        Intent service = new Intent(activity, MediaProjectionService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(service);
        } else {
            activity.startService(service);
        }
        MediaProjectionManager manager = activity.getSystemService(MediaProjectionManager.class);
        activity.startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CODE);
    }

    /**
     * Stops a running recording, which reports its file, then the capture and the service.
     */
    public void stopService(Context context) {
        stopMediaRecorder();
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
        context.stopService(new Intent(context, MediaProjectionService.class));
    }

    /**
     * Turns the system's answer into a MediaProjection and a virtual display of the screen.
     * The stand-in always captures the screen; the two flags are kept for the caller.
     */
    public void createVirtualDisplay(int requestCode, int resultCode, Intent data,
                                     boolean isScreenCaptureEnable, boolean isMediaRecorderEnable) {
        if (requestCode != REQUEST_CODE || context == null) {
            return;
        }
        MediaProjectionManager manager = context.getSystemService(MediaProjectionManager.class);
        mediaProjection = manager.getMediaProjection(resultCode, data);
        if (mediaProjection == null) {
            return;
        }
        mediaProjection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                stopMediaRecorder();
            }
        }, new Handler(Looper.getMainLooper()));
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        virtualDisplay = mediaProjection.createVirtualDisplay("screen-record", metrics.widthPixels,
                metrics.heightPixels, metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                null, null, null);
    }

    /**
     * Records the screen, with the microphone when isAudio, into a file; does nothing before a
     * projection exists or while a recording runs.
     */
    public void startMediaRecorder(View view, boolean isAudio, MediaRecorderCallback callback) {
        if (virtualDisplay == null || mediaRecorder != null) {
            return;
        }
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        recordFile = new File(view.getContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".mp4");
        recorderCallback = callback;
        mediaRecorder = new MediaRecorder();
        try {
            recordOutput = new RandomAccessFile(recordFile, "rw");
            if (isAudio) {
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setOutputFile(recordOutput.getFD());
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            if (isAudio) {
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            mediaRecorder.setVideoSize(metrics.widthPixels, metrics.heightPixels);
            mediaRecorder.setVideoFrameRate(30);
            mediaRecorder.setVideoEncodingBitRate(5 * metrics.widthPixels * metrics.heightPixels);
            mediaRecorder.prepare();
            virtualDisplay.setSurface(mediaRecorder.getSurface());
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "startMediaRecorder", e);
            releaseRecorder();
        }
    }

    /**
     * Stops a running recording and reports its file.
     */
    public void stopMediaRecorder() {
        if (mediaRecorder == null) {
            return;
        }
        mediaRecorder.stop();
        releaseRecorder();
        recorderCallback.onSuccess(recordFile);
    }

    private void releaseRecorder() {
        if (virtualDisplay != null) {
            virtualDisplay.setSurface(null);
        }
        mediaRecorder.release();
        mediaRecorder = null;
        try {
            if (recordOutput != null) {
                recordOutput.close();
                recordOutput = null;
            }
        } catch (IOException e) {
            Log.e(TAG, "releaseRecorder", e);
        }
    }
}
