// Stand-in for AdMob's InitializationStatus: initialisation is done.
package com.google.android.gms.ads.d0;

public class b_2 {
}
