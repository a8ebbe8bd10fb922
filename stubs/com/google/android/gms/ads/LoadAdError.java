// Stand-in for AdMob's LoadAdError: the error of an ad load that found no ad.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
