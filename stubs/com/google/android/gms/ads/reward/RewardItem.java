/*
 * Stand-in for the ad service's reward: the stand-in's videos are closed at once and give none.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
