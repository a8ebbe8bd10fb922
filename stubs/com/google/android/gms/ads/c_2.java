// Stand-in for AdMob's AdListener: a banner's load ends in m (loaded) or e (failed to load); the
// stand-in calls no other.
package com.google.android.gms.ads;

public abstract class c_2 {
    public void d() {
    }

    public void e(m loadAdError) {
    }

    public void f() {
    }

    public void m() {
    }

    public void o() {
    }

    public void t0() {
    }
}
