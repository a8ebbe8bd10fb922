/*
 * Robolectric tests of the AppLovin and StartApp paths of PDBoxActivity. checkAPP sets AppLovin
 * up, and the banner, interstitial and rewarded calls are then checked through the content views,
 * the dialog on screen, and the Game and Applovin logs.
 */
package org.cocos2dx.cpp;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdService;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AppLovinTest extends AppTestBase {
    /**
     * Shared set-up: launches, runs checkAPP, lets loads answer, checks that the banner is pinned
     * bottom-centre, and returns its pixel height.
     */
    private int bannerHeight() {
        launch();
        PDBoxActivity.checkAPP();
        idle();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) inContent(AppLovinAdView.class).get(0).getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        return params.height;
    }

    @Test
    public void checkAppSetsUpAppLovinWithABannerScaledToThePortraitScreen() {
        // 150 px is 50 dp at the xxhdpi density of 3 that AppTestBase sets.
        assertEquals(150, bannerHeight());
        assertEquals(1, told("initscale(com.magicsgame.ludo.game.ludobattle)"));
        // initscale1 receives the SDK key read from the manifest's applovin.sdk.key meta-data.
        assertEquals(1, told("initscale1(applovin-sdk-key-of-this-app)"));
        // Set-up preloads one interstitial and one rewarded ad.
        assertEquals(1, logged("Applovin", "Applovin Full Ad : adReceived"));
        assertEquals(1, logged("Applovin", "Applovin Reward Ad : adReceived"));
    }

    @Test
    public void bannerIsScaledToTheLandscapeScreen() {
        RuntimeEnvironment.setQualifiers("+land");
        // The landscape qualifier is added before launch; 135 px is 45 dp at density 3.
        assertEquals(135, bannerHeight());
    }

    @Test
    public void bannerLoadTellsTheGameItsHeightAndUnloadPausesIt() {
        bannerHeight();
        PDBoxActivity.appLovinBannerLoad();
        idle();
        assertEquals(1, told("resetviewscale(150.0)"));
        PDBoxActivity.appLovinBannerUnLoad();
        // Unloading only pauses the view, so the test looks for the log line the pause writes.
        assertEquals(1, logged("AppLovinAdView", "banner paused"));

        // The next load fails with code 204 and the flag then clears, so only this banner load
        // fails.
        AppLovinAdService.noFill = true;
        PDBoxActivity.appLovinBannerLoad();
        idle();
        assertEquals(1, told("failedToLoadBanner()"));
    }

    @Test
    public void interstitialMutesTheGameWhileUpAndTheNextLoads() {
        bannerHeight();
        assertTrue(PDBoxActivity.showApplovinFullAd());
        assertNotNull(adOnScreen());
        // While the interstitial is up, the last Game call is volumeOff().
        assertEquals("volumeOff()", game().get(game().size() - 1));
        closeAd();
        assertEquals(List.of("volumeOn()", "whenCloseFullAd()"), game().subList(game().size() - 2, game().size()));
        // Two receipts: the set-up preload and the load started after the close.
        assertEquals(2, logged("Applovin", "Applovin Full Ad : adReceived"));
    }

    @Test
    public void rewardedAdRewardsOnlyAFullView() {
        launch();
        PDBoxActivity.checkAPP();
        // False before idle(), because the preload that checkAPP started has not answered yet.
        assertFalse(PDBoxActivity.showApplovinRewardAd());
        idle();

        assertTrue(PDBoxActivity.showApplovinRewardAd());
        // One volumeOff() so far, so the failed show above did not mute the game.
        assertEquals(1, told("volumeOff()"));
        watchAd();
        assertEquals(1, told("rewardAdSuccessCallback()"));
        assertEquals(1, told("volumeOn()"));

        assertTrue(PDBoxActivity.showApplovinRewardAd());
        closeAd();
        assertEquals(1, told("rewardAdSuccessCallback()"));
        // An early close still restores the volume but gives no reward.
        assertEquals(2, told("volumeOn()"));
        // True at once, because the load started by the close answered during closeAd's idle().
        assertTrue(PDBoxActivity.showApplovinRewardAd());
    }

    @Test
    public void startAppReportsNoAd() {
        launch();
        PDBoxActivity.startAppBannerLoad();
        // StartApp reports its failure at once, with no idle(), and its full and rewarded shows
        // return false.
        assertEquals(1, told("failedToLoadBanner()"));
        assertEquals(1, told("resetviewscale1()"));
        assertFalse(PDBoxActivity.showStartAppFullAd());
        assertFalse(PDBoxActivity.showStartAppRewardAd());
        assertNull(adOnScreen());
    }
}
