// Stand-in for AppLovin's interstitial dialog: shows the interstitial last loaded, in a plain
// full-screen dialog (displayed, then hidden when closed).
package com.applovin.adview;

import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinSdk;

import standin.AdDialog;

public class AppLovinInterstitialAdDialog {
    private final AppLovinSdk sdk;
    private final Context context;
    private AppLovinAdDisplayListener listener;

    AppLovinInterstitialAdDialog(AppLovinSdk sdk, Context context) {
        this.sdk = sdk;
        this.context = context;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        this.listener = listener;
    }

    public void show() {
        AppLovinAdService service = sdk.getAdService();
        AppLovinAd ad = service.interstitial;
        if (ad == null) {
            Log.d("AppLovinInterstitialAdDialog", "no interstitial loaded");
            return;
        }
        service.interstitial = null;
        // Shows a plain full-screen text dialog instead of the ad's own content, unlike AppLovin,
        // which renders the loaded ad itself.
        AdDialog.show(context, "AppLovin interstitial", () -> { }, () -> listener.adHidden(ad));
        listener.adDisplayed(ad);
    }
}
