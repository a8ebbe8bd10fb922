// Stand-in for AppLovin's ad service: loads answer later on the main looper; it keeps the last
// interstitial loaded for the interstitial dialog to show.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AppLovinAdService {
    /** A test's own call sets this: the next load finds no ad (AppLovin's no-fill code, 204). */
    public static boolean noFill;

    public AppLovinAd interstitial;

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        load(listener, ad -> {
            if (size == AppLovinAdSize.INTERSTITIAL) {
                interstitial = ad;
            }
        });
    }

    public void load(AppLovinAdLoadListener listener, Consumer<AppLovinAd> keep) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // noFill is only a test switch that AppLovin lacks; it fails just the next load and
            // then clears.
            if (noFill) {
                noFill = false;
                listener.failedToReceiveAd(204);
                return;
            }
            AppLovinAd ad = new AppLovinAd();
            keep.accept(ad);
            listener.adReceived(ad);
        });
    }
}
