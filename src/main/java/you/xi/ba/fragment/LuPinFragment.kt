/*
 * Runs screen recording from one toggle button and opens settings from another icon, with
 * showVideoAd called before each. A tap stores its view in clickView and requests storage and
 * audio permission. permissionSuc then stops a running recording or shows the ad, and
 * fragmentAdClose uses clickView to either start the projection service or open SettingActivity.
 * luping turns the capture result into a virtual display and a running recorder, and the
 * recorder's callback saves the finished file. isRecording is shared by these steps and decides
 * whether the next tap starts or stops.
 */
package you.xi.ba.fragment

import android.Manifest
import android.app.Notification
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.Toast

import com.mask.mediaprojection.interfaces.MediaProjectionNotificationEngine
import com.mask.mediaprojection.interfaces.MediaRecorderCallback
import com.mask.mediaprojection.utils.MediaProjectionHelper
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton

import java.io.File

import you.xi.ba.App
import you.xi.ba.R
import you.xi.ba.activty.SettingActivity
import you.xi.ba.ad.AdFragment
import you.xi.ba.service.NotificationHelper
import you.xi.ba.util.FileUtils
import you.xi.ba.util.ImageUtils
import you.xi.ba.util.MediaUtils

/**
 * 录屏
 */
class LuPinFragment : AdFragment() {
    private var isRecording //判断是否正在录制
            = false

    override fun getLayoutId(): Int {
        return R.layout.activity_luping
    }

    override fun initKotlinWidget() {
        initView()
        requireView().findViewById<ImageView>(R.id.wode)
            .setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    clickView = v
                    showVideoAd()
                }

            })

    }

    private fun initView() {
        requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_lz)
            .setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    clickView = v
                    // Start and stop taps both pass this permission request, so the toggle is
                    // decided in permissionSuc.
                    getPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                }

            })
        initData()
    }

    override fun permissionSuc() {
        super.permissionSuc()
        //成功

        Log.d("LuPinFragment", "permissionSuc")
        // Views are compared by identity, so a grant after a tap on any other view does nothing
        // here.
        if (clickView == requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_lz)) {
            Log.d("LuPinFragment", "qib_lz = " + isRecording)
            // Stopping resets the chronometer to zero and stops the service, but isRecording stays
            // true until the recorder's onSuccess clears it.
            if (isRecording) {
                requireView().findViewById<Chronometer>(R.id.c_time).stop()
                requireView().findViewById<Chronometer>(R.id.c_time).base = SystemClock.elapsedRealtime()
                doServiceStop()
                requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_lz).setImageResource(R.mipmap.kai)
            } else {
                showVideoAd()
            }
        }
    }

    override fun fragmentAdClose() {
        super.fragmentAdClose()
        if (clickView == requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_lz)) {
            // The recorder starts in luping, once the capture is granted and its display exists.
            doServiceStart()
        } else if (clickView == requireView().findViewById<ImageView>(R.id.wode)) {
            startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    private fun initData() {
        // This is installed during view setup, before any doServiceStart. The projection service
        // can then show an ongoing notification with the service_start text as ticker and content,
        // plus the default sound, vibration and lights.
        MediaProjectionHelper.getInstance().setNotificationEngine(object : MediaProjectionNotificationEngine {
            override fun getNotification(): Notification {
                val start = getString(R.string.service_start)
                return NotificationHelper.getInstance().createSystem().setOngoing(true).setTicker(start)
                    .setContentText(start)
                    .setDefaults(Notification.DEFAULT_ALL).build()
            }
        })
    }

    /**
     * Holds the last tapped view; while it is null, neither permissionSuc nor fragmentAdClose
     * takes a branch.
     */
    private var clickView : View? = null



    fun luping(
        requestCode : Int,
        resultCode : Int,
        data : Intent?
    ) {
        Log.d("LuPinFragment", "luping data$data")
        // A null intent is handled as a refused capture: isRecording is cleared and the service
        // and recorder are stopped, so the next tap starts over.
        if (data != null) {
            Log.d("LuPinFragment", "luping 开始录屏")
            requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_lz).setImageResource(R.mipmap.stop_lz)
//若要获得录屏音频，加上这个参数（true,true)
            MediaProjectionHelper.getInstance().createVirtualDisplay(requestCode, resultCode, data, true, true)
            // The recorder starts only after the virtual display exists, and the chronometer
            // restarts from zero to time this recording.
            doMediaRecorderStart()
            requireView().findViewById<Chronometer>(R.id.c_time).base = SystemClock.elapsedRealtime()
            requireView().findViewById<Chronometer>(R.id.c_time).start()
        } else {
            Log.d("LuPinFragment", "luping 停止屏幕录制")
            isRecording = false
            doServiceStop()
            MediaProjectionHelper.getInstance().stopMediaRecorder()
        }
    }

    //开启服务
    private fun doServiceStart() {
        // This is set before the capture result arrives, so a tap while the request is pending is
        // treated as a stop.
        isRecording = true
        MediaProjectionHelper.getInstance().startService(requireActivity())
    }

    //关闭服务
    private fun doServiceStop() {
        MediaProjectionHelper.getInstance().stopService(requireActivity())
    }

    //开始录制
    private fun doMediaRecorderStart() {
        Log.d("LuPinFragment", "doMediaRecorderStart")
        MediaProjectionHelper.getInstance().startMediaRecorder(
            requireView().findViewById(R.id.c_time),
            true,
            object : MediaRecorderCallback() {
                override fun onSuccess(file: File) {
                    super.onSuccess(file)
                    Log.d("LuPinFragment", "MediaProjectionHelper onSuccess")
                    System.out.println(file.absoluteFile)
                    Log.d("LuPinFragment", "file.absoluteFile " + file.absoluteFile)
                    // The temporary recording is copied to videoPath as vid_ plus a timestamp plus
                    // .mp4, announced to the media store, and deleted only after the copy.
                    // Clearing isRecording lets the next tap start a new recording.
                    val name = App.getContext().videoPath + "/vid_" + ImageUtils.getTimeStamp() + ".mp4"
                    FileUtils.copyFile(file.absolutePath, name)
                    MediaUtils.refreshSystemMedia(context, name)
                    isRecording = false
                    FileUtils.delFile(file.absolutePath)
                    Toast.makeText(context, "录屏已保存！", Toast.LENGTH_SHORT).show()
                }
            }
        )
    }
}
