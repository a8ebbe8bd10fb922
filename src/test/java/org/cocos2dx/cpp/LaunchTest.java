/*
 * Tests what a launch does depending on consent. When consent allows ads, the banner view is added
 * hidden and an interstitial loads. When the consent update fails, every AdMob entry point stays
 * inert.
 */
package org.cocos2dx.cpp;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentInformation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LaunchTest extends AppTestBase {
    @Test
    public void launchStartsAdmobOnceConsentAllows() {
        launch();
        assertEquals(1, inContent(AdView.class).size());
        assertEquals(View.GONE, inContent(AdView.class).get(0).getVisibility());
        assertNotNull(PDBoxActivity.mInterstitialAd);

        // The next launch: consent is remembered, so onCreate and the consent answer both start AdMob.
        app = Robolectric.buildActivity(PDBoxActivity.class).setup();
        idle();
        // Still a single AdView, even though AdMob is started twice on this launch.
        assertEquals(1, inContent(AdView.class).size());
    }

    @Test
    public void consentErrorIsLoggedAndLeavesAdsOff() {
        // Set before launch so the first consent update fails.
        ConsentInformation.failNextUpdate = true;
        launch();
        // The error only has to appear at least once under the activity's tag.
        assertTrue(logged("PDBoxActivity", "Alex : 2: No answer from the consent server.") > 0);
        // No banner view is added when gathering consent fails.
        assertTrue(inContent(AdView.class).isEmpty());

        assertFalse(PDBoxActivity.isShowAdmobFullAds());
        assertFalse(PDBoxActivity.showAdmobInterstitial());
        assertFalse(PDBoxActivity.isShowAdmobRewardAds());
        assertFalse(PDBoxActivity.showAdmobRewardAd());
        PDBoxActivity.ShowAdmobBannerAdShow();
        PDBoxActivity.showAppOpenAd();
        // idle() lets any posted load run, so the null checks below show that no load was started.
        idle();
        assertNull(PDBoxActivity.mInterstitialAd);
        assertNull(PDBoxActivity.mRewardedAd);
        assertNull(adOnScreen());
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        assertTrue(game().stream().noneMatch(call -> call.startsWith("reward") || call.startsWith("failed")));
    }
}
