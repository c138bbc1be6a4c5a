package you.xi.ba.ad;

import android.view.ViewGroup;

import com.standin.ads.AdNetwork;

import you.xi.ba.base.BaseActivity;

/**
 * A screen that shows ads from the ad network.
 */
public abstract class AdActivity extends BaseActivity {

    /**
     * Fills the two banner containers of a second-level screen.
     */
    public void showSecondPageAd_TwoBanner(ViewGroup bannerView, ViewGroup bannerView2) {
        AdNetwork.showBanner(bannerView);
        AdNetwork.showBanner(bannerView2);
    }
}
