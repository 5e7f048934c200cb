/*
 * Stand-in for the ad service's rewarded video listener.
 */
package com.google.android.gms.ads.reward;

/**
 * Callbacks through which a rewarded video ad reports its loading, display and reward events.
 */
public interface RewardedVideoAdListener {
    void onRewarded(RewardItem reward);

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoCompleted();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdLeftApplication();
}
