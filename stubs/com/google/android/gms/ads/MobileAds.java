/*
 * Stand-in for the ad service's entry point, so that the app runs without the real ad library.
 * It starts nothing and hands out plain rewarded video ads that load from the stand-in's rules.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd(context);
    }
}
