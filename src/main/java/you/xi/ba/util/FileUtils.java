package you.xi.ba.util;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils {

    /**
     * Copies src to dest, making dest's folder when missing; false when it fails.
     */
    public static boolean copyFile(String src, String dest) {
        File destFile = new File(dest);
        destFile.getParentFile().mkdirs();
        try {
            Files.copy(new File(src).toPath(), destFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            Log.e("FileUtils", "copyFile " + src, e);
            return false;
        }
    }

    public static boolean delFile(String path) {
        return new File(path).delete();
    }
}
