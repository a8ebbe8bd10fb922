/*
 * Keeps at most one loaded AdMob app-open ad and shows it on request. A show with no ad ready
 * reports completion to the listener at once and starts a load, so the ad is only ready for a
 * later call. When a show ends, whether dismissed or failed, the ad is dropped and the next load
 * starts. isLoadingAd and isShowingAd keep loads and shows from overlapping, and the load callback
 * fills appOpenAd for the show path to use.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Holds and shows the AdMob app-open ad of one ad unit.
 */
public class AppOpenAdManager {
    private static final String TAG = "AppOpenAdManager";

    private final String adUnitId;
    private AppOpenAd appOpenAd;
    private boolean isLoadingAd;
    public boolean isShowingAd;

    public AppOpenAdManager(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    private void loadAd(Context context) {
        // Returns without loading while a load is under way or an ad is already held, so at most
        // one ad is ever kept.
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(context, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Clearing the flag lets the next show with no ad try loading again; the failure
                // itself is only logged.
                isLoadingAd = false;
                Log.d(TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
                isLoadingAd = false;
                Log.d(TAG, "onAdLoaded");
            }
        });
    }

    public void showAdIfAvailable(Activity activity) {
        // The no-op listener lets the two-argument form call the listener without a null check.
        showAdIfAvailable(activity, () -> { });
    }

    /** Shows the loaded ad; with none, tells the listener at once and loads one for the next call. */
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        // While an ad is up the call returns without telling this listener, so that listener never
        // hears back.
        if (isShowingAd) {
            return;
        }
        if (appOpenAd == null) {
            listener.onShowAdComplete();
            loadAd(activity);
            return;
        }
        // The callback captures this call's activity and listener, so done() reports to and
        // reloads with those.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                done();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.d(TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                done();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Log.d(TAG, "onAdShowedFullScreenContent");
            }

            private void done() {
                // Dropping the ad makes each ad single-use, and the null is what lets loadAd start
                // the next load.
                appOpenAd = null;
                isShowingAd = false;
                listener.onShowAdComplete();
                loadAd(activity);
            }
        });
        // Set before show() so a call made while this ad is up returns early.
        isShowingAd = true;
        appOpenAd.show(activity);
    }
}
