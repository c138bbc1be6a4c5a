// Stand-in for the screen-recording library com.mask.mediaprojection (not served by any registry):
// hears of a finished recording.
package com.mask.mediaprojection.interfaces;

import java.io.File;

public class MediaRecorderCallback {

    /**
     * The recording stopped and was written to file.
     */
    public void onSuccess(File file) {
    }
}
