/*
 * Loads picture, video or audio entries from the MediaStore on a new background thread, newest
 * first by date added, and hands the list to a callback on the activity's UI thread. The three
 * public loaders differ only in the content URI they pass to the shared load method.
 * refreshSystemMedia asks the media scanner to index one path.
 */
package you.xi.ba.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

import you.xi.ba.entity.MediaModel;

/**
 * Reads the device's media library off the main thread and answers on it.
 */
public class MediaUtils {

    public interface LoadMediaCallback {
        void callback(ArrayList<MediaModel> list);
    }

    public static void loadPictures(Activity activity, LoadMediaCallback callback) {
        load(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, callback);
    }

    public static void loadVideos(Activity activity, LoadMediaCallback callback) {
        load(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, callback);
    }

    public static void loadAudios(Activity activity, LoadMediaCallback callback) {
        load(activity, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, callback);
    }

    private static void load(Activity activity, Uri uri, LoadMediaCallback callback) {
        new Thread(() -> {
            ArrayList<MediaModel> list = new ArrayList<>();
            // Only the file path (DATA) and the display name are projected, so column 0 is the
            // path and column 1 the name of each MediaModel.
            String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
            try (Cursor cursor = activity.getContentResolver().query(uri, projection, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
                // A null cursor gives an empty list instead of an exception; try-with-resources
                // accepts a null resource and closes a non-null one.
                while (cursor != null && cursor.moveToNext()) {
                    list.add(new MediaModel(cursor.getString(0), cursor.getString(1)));
                }
            }
            // The callback runs on the UI thread even for an empty list, so callers can update
            // views directly.
            activity.runOnUiThread(() -> callback.callback(list));
        }).start();
    }

    /**
     * Tells the media library of a new file.
     */
    public static void refreshSystemMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
