// Stand-in for AdMob's InterstitialAd.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Context and request are ignored; only the ad unit id counts.
        MobileAds.load(adUnitId, callback::onAdFailedToLoad, () -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void show(Activity activity) {
        showDialog(activity, () -> { });
    }
}
