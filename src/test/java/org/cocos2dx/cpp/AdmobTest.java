/*
 * Robolectric tests of the AdMob side of PDBoxActivity. Each test launches the activity, drives
 * the game's static calls, and idles the main looper so that pending loads answer. It then checks
 * the dialog on screen, the banner's visibility and the calls logged under the Game tag.
 */
package org.cocos2dx.cpp;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AdmobTest extends AppTestBase {
    @Test
    public void foregroundShowsAppOpenAdOnceOneIsLoaded() {
        launch();
        // The first return finds no app-open ad, so nothing shows. idle() lets the load started
        // for it finish, and the second return shows the ad.
        app.pause().stop().restart().resume();
        idle();
        assertNull(adOnScreen());

        app.pause().stop().restart().resume();
        assertNotNull(adOnScreen());
        assertEquals(3, told("isRemoveAdDone() = false"));
    }

    @Test
    public void bannerShowsOnceLoadedAndHides() {
        launch();
        // Started again in a new process: consent is remembered, so the game may hide and show the
        // banner before AdMob has started and made it. Nothing shows until it is loaded.
        freshProcess();
        // create() only, so the game's hide and show calls arrive before the activity is started
        // or resumed.
        app = Robolectric.buildActivity(PDBoxActivity.class).create();
        PDBoxActivity.HideAdmobBannerAdShow();
        PDBoxActivity.ShowAdmobBannerAdShow();
        idle();
        View banner = inContent(AdView.class).get(0);
        // The banner view exists but stays GONE, because the hide and show made before loading did
        // not make it visible.
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, told("resetviewscale(162.0)"));

        PDBoxActivity.ShowAdmobBannerAdShow();
        PDBoxActivity.ShowAdmobBannerAdShow();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // 360 dp wide: a 54 dp banner, 162 px at density 3; the show made while loading waited.
        assertEquals(1, told("resetviewscale(162.0)"));

        PDBoxActivity.HideAdmobBannerAdShow();
        assertEquals(View.GONE, banner.getVisibility());
        PDBoxActivity.ShowAdmobBannerAdShow();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Each show of a banner that is already loaded tells the game its height again, so the
        // count rises to 2.
        assertEquals(2, told("resetviewscale(162.0)"));
    }

    @Test
    public void failedBannerLoadTellsTheGame() {
        launch();
        // Set after launch, so the loads made at launch still succeed and only the banner load
        // below finds no ad.
        MobileAds.noFill = true;
        PDBoxActivity.ShowAdmobBannerAdShow();
        idle();
        assertEquals(1, told("failedToLoadBanner()"));
        assertEquals(View.GONE, inContent(AdView.class).get(0).getVisibility());
    }

    @Test
    public void interstitialShowsAndTheNextLoads() {
        launch();
        assertTrue(PDBoxActivity.isShowAdmobFullAds());
        assertTrue(PDBoxActivity.showAdmobInterstitial());
        assertNotNull(adOnScreen());
        closeAd();
        assertEquals(1, told("whenCloseFullAd()"));
        // The dismissal started the next interstitial load, which has already answered during
        // closeAd's idle().
        assertNotNull(PDBoxActivity.mInterstitialAd);

        // None loaded: false, and a load that fails once is tried again.
        PDBoxActivity.mInterstitialAd = null;
        MobileAds.noFill = true;
        assertFalse(PDBoxActivity.isShowAdmobFullAds());
        idle();
        // Non-null after idle() with noFill still set, so the retry after the failed load got an
        // ad.
        assertNotNull(PDBoxActivity.mInterstitialAd);
    }

    @Test
    public void fullScreenAdShownTwiceFailsToShowTheSecondTime() {
        launch();
        PDBoxActivity.showAdmobInterstitial();
        // The first ad is still up; the second call's failure is only logged, and closing reports
        // one close.
        PDBoxActivity.showAdmobInterstitial();
        assertTrue(logged("PDBoxActivity", "The ad failed to show.") > 0);
        closeAd();
        assertEquals(1, told("whenCloseFullAd()"));
    }

    @Test
    public void rewardedAdRewardsOnlyWhenWatchedToTheEnd() {
        launch();
        // The first show fails and tells the game; the idle() after it lets a rewarded ad load.
        assertFalse(PDBoxActivity.showAdmobRewardAd());
        assertEquals(1, told("rewardAdFailedCallback()"));
        idle();
        assertTrue(PDBoxActivity.isShowAdmobRewardAds());

        assertTrue(PDBoxActivity.showAdmobRewardAd());
        watchAd();
        assertEquals(1, told("rewardAdSuccessCallback()"));
        // Watching to the end closes the ad without rewardAdClose(), so that call marks only an
        // early close.
        assertEquals(0, told("rewardAdClose()"));

        assertTrue(PDBoxActivity.showAdmobRewardAd());
        closeAd();
        // The early close leaves the reward count at one.
        assertEquals(1, told("rewardAdSuccessCallback()"));
        assertEquals(1, told("rewardAdClose()"));
    }

    @Test
    public void appOpenAdShowsWhenLoadedAndTellsTheListener() {
        PDBoxActivity activity = launch();
        List<String> heard = new ArrayList<>();
        // With no app-open ad yet, the listener hears at once and a load starts; idle() completes
        // that load.
        activity.showAdIfAvailable(activity, () -> heard.add("done"));
        assertEquals(1, heard.size());
        assertNull(adOnScreen());
        idle();

        PDBoxActivity.showAppOpenAd();
        assertNotNull(adOnScreen());
        // Ignored while an ad is up: this listener is never called, so heard still holds one entry
        // after the close.
        activity.showAdIfAvailable(activity, () -> heard.add("not while one is up"));
        closeAd();
        assertEquals(1, heard.size());

        // The close above started another load, already answered during closeAd's idle(), so this
        // call shows at once and its listener fires on dismissal.
        activity.showAdIfAvailable(activity, () -> heard.add("dismissed"));
        closeAd();
        assertEquals(List.of("done", "dismissed"), heard);
    }
}
