// Stand-in for AdMob's RewardedAdLoadCallback: failed to load (a), loaded (b).
package com.google.android.gms.ads.i0;

import com.google.android.gms.ads.m;

public abstract class d_2 {
    public abstract void a(m loadAdError);

    public abstract void b(c_2 rewardedAd);
}
