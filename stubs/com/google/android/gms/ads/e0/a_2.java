// Stand-in for AdMob's InterstitialAd: load (b), set the full-screen callback (c), show (e).
package com.google.android.gms.ads.e0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.f_2;

public class a_2 extends FullScreenAd {
    public static void b(Context context, String adUnitId, f_2 request, b_2 callback) {
        MobileAds.load(adUnitId, callback::a, () -> callback.b(new a_2()));
    }

    public void e(Activity activity) {
        show(activity, () -> { });
    }
}
