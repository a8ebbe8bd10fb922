// Stand-in for AdMob's AppOpenAd and its load callback (failed to load, loaded).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class AppOpenAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        // Context and request are ignored; only the ad unit id decides the answer.
        MobileAds.load(adUnitId, callback::onAdFailedToLoad, () -> callback.onAdLoaded(new AppOpenAd()));
    }

    public void show(Activity activity) {
        showDialog(activity, () -> { });
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdFailedToLoad(LoadAdError loadAdError);

        public abstract void onAdLoaded(AppOpenAd appOpenAd);
    }
}
