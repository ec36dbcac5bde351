package com.dz.lib.bridge.declare.ad.listener;

/**
 * Callbacks of a reward video. index is the ad index (sdk id).
 */
public interface RewardVideoListener {
    void onLoaded(String adId, int index);

    void onLoad(String adId, int index);

    void onAdShow(String adId, int index);

    void onAdVideoBarClick(String adId, int index);

    void onReward(String adId, int index);

    void onError(String adId, int index, String errorCode, String msg);

    void onVideoError(String adId, int index);

    void onAdClose(String adId, int index);
}
