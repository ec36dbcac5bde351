// Stand-in for the ad SDK's entry point and ad manager: no ad network here. It "plays" a reward video by
// calling the listener in order on the main thread: onLoad, onAdShow, onReward, onAdClose.
package com.dz.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dz.lib.bridge.declare.ad.listener.RewardVideoListener;

public class a {
    private static final a INSTANCE = new a();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean playing;
    private boolean closeBeforeReward;

    public static a a() {
        return INSTANCE;
    }

    public boolean isSupportAdByPosition(int position) {
        return com.dz.ad.config.a.l() && com.dz.ad.config.a.hasPosition(position);
    }

    public boolean isAdAvailableByPosition(int position) {
        return isSupportAdByPosition(position) && !playing;
    }

    /**
     * The user closes the next video before it ends (no reward).
     */
    public void closeBeforeReward() {
        closeBeforeReward = true;
    }

    public void showRewardVideo(Activity activity, int position, final RewardVideoListener listener) {
        final String adId = "ad" + position;
        if (!isSupportAdByPosition(position)) {
            handler.post(() -> listener.onError(adId, 0, "-1", "no ad for position " + position));
            return;
        }
        final boolean reward = !closeBeforeReward;
        closeBeforeReward = false;
        playing = true;
        handler.post(() -> listener.onLoad(adId, 1));
        handler.post(() -> listener.onAdShow(adId, 1));
        if (reward) {
            handler.post(() -> listener.onReward(adId, 1));
        }
        handler.post(() -> {
            playing = false;
            listener.onAdClose(adId, 1);
        });
    }
}
