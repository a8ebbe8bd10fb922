// Stand-in for what AdMob's full-screen ads (interstitial, rewarded, app-open) share: an ad shows
// once, in a plain full-screen dialog, and tells its callback; a second show fails to show.
package com.google.android.gms.ads;

import android.app.Activity;

import standin.AdDialog;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void showDialog(Activity activity, Runnable watched) {
        // A callback must be set before showing, unlike AdMob, where it is optional.
        if (shown) {
            callback.onAdFailedToShowFullScreenContent(new AdError(0, "The ad has already been shown."));
            return;
        }
        shown = true;
        AdDialog.show(activity, "AdMob ad", watched, callback::onAdDismissedFullScreenContent);
        callback.onAdShowedFullScreenContent();
    }
}
