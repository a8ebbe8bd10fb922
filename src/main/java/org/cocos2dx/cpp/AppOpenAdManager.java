package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.c0.a_2;
import com.google.android.gms.ads.c0.b_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;

/**
 * Holds and shows the AdMob app-open ad of one ad unit.
 */
public class AppOpenAdManager {
    private static final String TAG = "AppOpenAdManager";

    private final String adUnitId;
    private a_2 appOpenAd;
    private boolean isLoadingAd;
    public boolean isShowingAd;

    public AppOpenAdManager(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    private void loadAd(Context context) {
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        isLoadingAd = true;
        a_2.b(context, adUnitId, new f_2.a_2().c(), new b_2() {
            @Override
            public void a(@NonNull m loadAdError) {
                isLoadingAd = false;
                Log.d(TAG, "onAdFailedToLoad: " + loadAdError.c());
            }

            @Override
            public void b(@NonNull a_2 ad) {
                appOpenAd = ad;
                isLoadingAd = false;
                Log.d(TAG, "onAdLoaded");
            }
        });
    }

    public void showAdIfAvailable(Activity activity) {
        showAdIfAvailable(activity, () -> { });
    }

    /** Shows the loaded ad; with none, tells the listener at once and loads one for the next call. */
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        if (isShowingAd) {
            return;
        }
        if (appOpenAd == null) {
            listener.onShowAdComplete();
            loadAd(activity);
            return;
        }
        appOpenAd.c(new l() {
            @Override
            public void b() {
                done();
            }

            @Override
            public void c(com.google.android.gms.ads.a_2 adError) {
                Log.d(TAG, "onAdFailedToShowFullScreenContent: " + adError.c());
                done();
            }

            @Override
            public void e() {
                Log.d(TAG, "onAdShowedFullScreenContent");
            }

            private void done() {
                appOpenAd = null;
                isShowingAd = false;
                listener.onShowAdComplete();
                loadAd(activity);
            }
        });
        isShowingAd = true;
        appOpenAd.e(activity);
    }
}
