// Stand-in for AndroidX lifecycle's ProcessLifecycleOwner: tells its observers onStart when the
// app's first activity starts and onStop when its last one stops.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public final class u implements k, Application.ActivityLifecycleCallbacks {
    private static u owner;
    private final Application application = ActivityThread.currentApplication();
    private final g lifecycle = new g();
    private int started;

    public static u k() {
        // One owner per process; a new application (a new process) gets a new one.
        if (owner == null || owner.application != ActivityThread.currentApplication()) {
            owner = new u();
            owner.application.registerActivityLifecycleCallbacks(owner);
        }
        return owner;
    }

    public g a() {
        return lifecycle;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            for (c_2 observer : new ArrayList<>(lifecycle.observers)) {
                observer.onStart(this);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            for (c_2 observer : new ArrayList<>(lifecycle.observers)) {
                observer.onStop(this);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
