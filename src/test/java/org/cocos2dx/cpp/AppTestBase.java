/*
 * Base for the Robolectric tests. Every test runs on a 360x640 dp xxhdpi screen, starts from reset
 * static ad state, and reads its results from ShadowLog. launch() builds the activity through
 * setup(), and idle() must follow anything that posts work, since ad loads answer on the main
 * looper. game(), told() and logged() read logs, while adOnScreen(), watchAd() and closeAd() act
 * on the latest dialog.
 */
package org.cocos2dx.cpp;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.sdk.AppLovinAdService;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/** Launches the app as Android does and reads what the game's side was told. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class AppTestBase {
    /**
     * Controller of the latest launch; inContent reads its activity, and a test may replace it to
     * launch again.
     */
    ActivityController<PDBoxActivity> app;

    @Before
    public void freshProcess() {
        PDBoxActivity.mInterstitialAd = null;
        PDBoxActivity.mRewardedAd = null;
        PDBoxActivity.Is_AdmobBanner_Loaded = false;
        PDBoxActivity.Is_AdmobBanner_Loading_Start = false;
        ReflectionHelpers.setStaticField(PDBoxActivity.class, "adView", null);
        MobileAds.noFill = false;
        AppLovinAdService.noFill = false;
        ConsentInformation.failNextUpdate = false;
    }

    PDBoxActivity launch() {
        // setup() runs create, start, post-create, resume and visible, as a real launch does;
        // idle() then runs the work they posted.
        app = Robolectric.buildActivity(PDBoxActivity.class).setup();
        idle();
        return app.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the game's side was told, in order. */
    static List<String> game() {
        // Only messages under the Game tag count as calls to the game's side.
        return ShadowLog.getLogsForTag("Game").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    static long told(String call) {
        return logged("Game", call);
    }

    /** How many times a message was logged under a tag. */
    static long logged(String tag, String message) {
        // Counts exact matches of the whole message.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }

    /** The views of a type in the activity's content. */
    <T extends View> List<T> inContent(Class<T> type) {
        // Searches only the direct children of the content view, not nested views.
        ViewGroup content = app.get().findViewById(android.R.id.content);
        List<T> views = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i))) {
                views.add(type.cast(content.getChildAt(i)));
            }
        }
        return views;
    }

    static Dialog adOnScreen() {
        Dialog ad = ShadowDialog.getLatestDialog();
        // Gives null once the latest dialog is dismissed, so a closed ad reads as nothing on
        // screen.
        return ad != null && ad.isShowing() ? ad : null;
    }

    /** Watches the ad on screen to its end (it then closes). */
    static void watchAd() {
        ((ViewGroup) adOnScreen().findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Clicking the first child of the dialog's content counts as watching to the end; idle()
        // then runs any work that posted.
        idle();
    }

    static void closeAd() {
        // Dismissing counts as an early close; this throws NullPointerException if no ad is up.
        adOnScreen().dismiss();
        idle();
    }
}
