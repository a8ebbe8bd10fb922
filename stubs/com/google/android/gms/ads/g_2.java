// Stand-in for AdMob's AdSize: the anchored adaptive banner size (a) and its height in pixels (c).
package com.google.android.gms.ads;

import android.content.Context;

public class g_2 {
    final int width;
    final int height;

    private g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The adaptive size for a width in dp: its height is 15% of the width, from 50 to 90 dp. */
    public static g_2 a(Context context, int width) {
        return new g_2(width, Math.max(50, Math.min(90, width * 15 / 100)));
    }

    public int c(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
