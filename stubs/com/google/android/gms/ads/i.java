// Stand-in for AdMob's AdView: a plain view sized by its AdSize; a load (b) answers its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class i extends View {
    private String adUnitId;
    private g_2 adSize;
    private c_2 listener;

    public i(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void b(f_2 request) {
        MobileAds.load(adUnitId, error -> listener.e(error), () -> listener.m());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), adSize.c(getContext()));
    }
}
