// Stand-in for AdMob's MobileAds: initialisation and every ad load answer later on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

public class MobileAds {
    /** A test's own call sets this: the next ad load finds no ad to be had. */
    public static boolean noFill;

    private static w requestConfiguration = new w(-1, "");

    public static w a() {
        return requestConfiguration;
    }

    public static void c(w configuration) {
        requestConfiguration = configuration;
    }

    public static void b(Context context, com.google.android.gms.ads.d0.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new com.google.android.gms.ads.d0.b_2()));
    }

    /** Answers a load later on the main looper: an ad, or the error when there is none to be had. */
    public static void load(String adUnitId, Consumer<m> failed, Runnable loaded) {
        Log.i("Ads", "Requesting an ad of ad unit " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new m(1, "Invalid request: the ad unit id is empty."));
            } else if (noFill) {
                noFill = false;
                failed.accept(new m(3, "No fill."));
            } else {
                loaded.run();
            }
        });
    }
}
