// Stand-in for the ad network: it shows no ad. A video ad "closes" on a later main-thread pass;
// a banner leaves its container empty.
package com.standin.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public final class AdNetwork {

    private AdNetwork() {
    }

    public static void showVideoAd(Runnable onClose) {
        new Handler(Looper.getMainLooper()).post(onClose);
    }

    public static void showBanner(ViewGroup container) {
        container.removeAllViews();
    }
}
