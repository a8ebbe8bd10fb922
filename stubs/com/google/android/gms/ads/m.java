// Stand-in for AdMob's LoadAdError: the error of an ad load that found no ad.
package com.google.android.gms.ads;

public class m extends a_2 {
    public m(int code, String message) {
        super(code, message);
    }
}
