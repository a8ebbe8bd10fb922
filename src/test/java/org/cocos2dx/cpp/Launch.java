/*
 * A manual runner rather than a check. It resolves the launcher activity from the app's manifest
 * and starts it with Robolectric, sending every log line to standard output. It then runs the
 * steps named in the calls property, in order. Each name is invoked as a public static no-argument
 * method of PDBoxActivity and its answer is printed; watch, close, leave and return act on the
 * latest dialog or on the lifecycle. The main looper is idled after launch and after each step, so
 * posted loads and callbacks run between steps.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does and prints its log: mvn -q test -Dtest=Launch. The game's calls
 * into the activity may follow, in order: -Dcalls=checkAPP,appLovinBannerLoad,... A call "watch"
 * watches the ad on screen to its end, "close" closes it early; "leave" puts the app in the
 * background, "return" brings it back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Launch {
    @Test
    public void start() throws Exception {
        // Routes all log output to the console, so the run prints the app's own logs.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the launch intent rather than being fixed, so it follows the
        // manifest.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> app = Robolectric.buildActivity(launcher, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // An unset property gives an empty string, whose split yields one empty entry that the
        // loop skips.
        for (String call : System.getProperty("calls", "").split(",")) {
            // Read before each step; a watch or close with no dialog ever shown gets null and
            // throws.
            Dialog ad = ShadowDialog.getLatestDialog();
            if (call.equals("watch")) {
                ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
            } else if (call.equals("close")) {
                ad.dismiss();
            } else if (call.equals("leave")) {
                app.pause().stop();
            } else if (call.equals("return")) {
                app.restart().resume();
            } else if (!call.isEmpty()) {
                // invoke(null) needs a static method; an unknown name throws NoSuchMethodException
                // and ends the run.
                Object answer = PDBoxActivity.class.getMethod(call).invoke(null);
                // A void method answers null, so only a real answer is printed.
                System.out.println("game calls " + call + "()" + (answer == null ? "" : " = " + answer));
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
