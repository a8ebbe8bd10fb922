// Stand-in for AdMob's RewardedAd: load (b), set the full-screen callback (c), show (d). Watched to
// its end, the ad earns its reward before it is dismissed.
package com.google.android.gms.ads.i0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.q;

public class c_2 extends FullScreenAd {
    public static void b(Context context, String adUnitId, f_2 request, d_2 callback) {
        MobileAds.load(adUnitId, callback::a, () -> callback.b(new c_2()));
    }

    public void d(Activity activity, q listener) {
        show(activity, () -> listener.a(new b_2(1, "reward")));
    }
}
