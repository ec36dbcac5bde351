package i2;

import android.app.Activity;

import com.dz.lib.bridge.declare.ad.listener.RewardVideoListener;

/**
 * Ad utility.
 */
public class l_2 {
    /**
     * Loads and shows a reward video for the ad position.
     */
    public static void D(Activity activity, int position, RewardVideoListener listener) {
        com.dz.ad.a.a().showRewardVideo(activity, position, listener);
    }
}
