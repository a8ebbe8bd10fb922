// Stand-in for AdMob's AdRequest and its builder (f_2.a_2, built by c).
package com.google.android.gms.ads;

public class f_2 {
    public static class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
