package you.xi.ba.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import you.xi.ba.App;
import you.xi.ba.R;

public class NotificationHelper {

    private static final String SYSTEM_CHANNEL = "system";
    private static final NotificationHelper INSTANCE = new NotificationHelper();

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    /**
     * A notification on the app's system channel, which is created when missing.
     */
    public NotificationCompat.Builder createSystem() {
        Context context = App.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    SYSTEM_CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(context, SYSTEM_CHANNEL)
                .setSmallIcon(R.mipmap.kai)
                .setContentTitle(context.getString(R.string.app_name));
    }
}
