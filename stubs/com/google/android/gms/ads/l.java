// Stand-in for AdMob's FullScreenContentCallback: dismissed (b), failed to show (c), shown (e).
package com.google.android.gms.ads;

public abstract class l {
    public void b() {
    }

    public void c(a_2 adError) {
    }

    public void e() {
    }
}
