package you.xi.ba;

import android.app.Application;
import android.os.Environment;

import java.io.File;

import you.xi.ba.entity.ApiConfig;

public class App extends Application {

    private static App context;

    /**
     * Where recordings are saved; no trailing separator.
     */
    public String videoPath;
    /**
     * Where downloads are saved; ends with a separator.
     */
    public String audioPath;
    /**
     * The policy server, ApiConfig.baseUrl unless the system property api.baseUrl names another.
     */
    public String baseUrl;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        videoPath = getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath();
        audioPath = getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + File.separator;
        baseUrl = System.getProperty("api.baseUrl", ApiConfig.baseUrl);
    }

    public static App getContext() {
        return context;
    }
}
