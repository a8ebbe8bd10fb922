// Stand-in for AppLovin's banner view: a plain view that loads the next banner and tells its
// listener; it turns orange once a banner is in.
package com.applovin.adview;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends View {
    private final AppLovinSdk sdk;
    private AppLovinAdLoadListener listener;

    public AppLovinAdView(AppLovinSdk sdk, AppLovinAdSize size, Context context) {
        super(context);
        this.sdk = sdk;
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadNextAd() {
        sdk.getAdService().load(listener, ad -> setBackgroundColor(Color.rgb(230, 120, 0)));
    }

    public void pause() {
        // Only logs here, while AppLovin's pause also stops the banner's refreshing.
        Log.d("AppLovinAdView", "banner paused");
    }
}
