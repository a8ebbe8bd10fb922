// Stand-in for AdMob's MobileAds: initialisation and every ad load answer later on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.function.Consumer;

public class MobileAds {
    /** A test's own call sets this: the next ad load finds no ad to be had. */
    public static boolean noFill;

    private static RequestConfiguration requestConfiguration = new RequestConfiguration(-1, "");

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Posts the answer without any setup and with an empty status, where AdMob first starts
        // its adapters.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /** Answers a load later on the main looper: an ad, or the error when there is none to be had. */
    public static void load(String adUnitId, Consumer<LoadAdError> failed, Runnable loaded) {
        Log.i("Ads", "Requesting an ad of ad unit " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new LoadAdError(1, "Invalid request: the ad unit id is empty."));
            } else if (noFill) {
                // Reset so only one load misses; AdMob has no such switch.
                noFill = false;
                failed.accept(new LoadAdError(3, "No fill."));
            } else {
                loaded.run();
            }
        });
    }
}
