// Stand-in for AdMob's AppOpenAdLoadCallback: failed to load (a), loaded (b).
package com.google.android.gms.ads.c0;

import com.google.android.gms.ads.m;

public abstract class b_2 {
    public abstract void a(m loadAdError);

    public abstract void b(a_2 appOpenAd);
}
