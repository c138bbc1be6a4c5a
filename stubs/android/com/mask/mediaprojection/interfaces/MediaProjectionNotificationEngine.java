// Stand-in for the screen-recording library com.mask.mediaprojection (not served by any registry):
// supplies the notification of the recording's foreground service.
package com.mask.mediaprojection.interfaces;

import android.app.Notification;

public interface MediaProjectionNotificationEngine {
    Notification getNotification();
}
