// Stand-in for AdMob's RewardedAd. Watched to its end, the ad earns its reward before it is
// dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        MobileAds.load(adUnitId, callback::onAdFailedToLoad, () -> callback.onAdLoaded(new RewardedAd()));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Always 1 of type reward, where AdMob gives the ad unit's configured reward.
        showDialog(activity, () -> listener.onUserEarnedReward(new RewardItem(1, "reward")));
    }
}
