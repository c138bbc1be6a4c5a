package you.xi.ba.ad;

import com.standin.ads.AdNetwork;

import you.xi.ba.base.BaseFragment;

/**
 * A tab that shows a video ad before it moves on; fragmentAdClose runs when the ad closes.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showVideoAd() {
        AdNetwork.showVideoAd(this::fragmentAdClose);
    }

    protected void fragmentAdClose() {
    }
}
