// Stand-in for AppLovin's rewarded ad: preloads one, says whether it is ready, and shows it in a
// plain full-screen dialog; the video ends fully watched only when watched to its end.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import standin.AdDialog;

public class AppLovinIncentivizedInterstitial {
    private final AppLovinSdk sdk;
    private AppLovinAd ad;

    private AppLovinIncentivizedInterstitial(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial(AppLovinSdk.getInstance(context));
    }

    public void preload(AppLovinAdLoadListener listener) {
        sdk.getAdService().load(listener, loaded -> ad = loaded);
    }

    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    /** The reward and click listeners: the game passes none. */
    public void show(Context context, Object rewardListener, AppLovinAdVideoPlaybackListener playback,
            AppLovinAdDisplayListener display, Object clickListener) {
        // rewardListener and clickListener are never called in this stub, while AppLovin calls
        // them on the reward check and on a click.
        AppLovinAd shown = ad;
        ad = null;
        boolean[] ended = {false};
        AdDialog.show(context, "AppLovin rewarded ad", () -> {
            ended[0] = true;
            playback.videoPlaybackEnded(shown, 100, true);
        }, () -> {
            if (!ended[0]) {
                playback.videoPlaybackEnded(shown, 0, false);
            }
            display.adHidden(shown);
        });
        display.adDisplayed(shown);
        playback.videoPlaybackBegan(shown);
    }
}
