package you.xi.ba.util;

import android.app.Activity;

import java.io.File;

public class FileUtil {

    /**
     * Registers a saved picture with the system gallery.
     */
    public static void refreshBitmap2System(Activity activity, File file, String fileName) {
        MediaUtils.refreshSystemMedia(activity, file.getAbsolutePath());
    }
}
