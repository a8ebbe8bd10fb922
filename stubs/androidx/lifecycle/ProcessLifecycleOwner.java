// Stand-in for AndroidX lifecycle's ProcessLifecycleOwner (served only as an AAR that needs
// androidx.startup): tells its default observers onStart when the app's first activity starts and
// onStop when its last one stops.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    private static ProcessLifecycleOwner owner;
    private final Application application = ActivityThread.currentApplication();
    private final List<LifecycleObserver> observers = new ArrayList<>();
    private int started;

    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            // Adds the observer without bringing it up to the current state, unlike AndroidX,
            // which calls onStart on an observer added while started.
            observers.add(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return started > 0 ? State.STARTED : State.CREATED;
        }
    };

    public static ProcessLifecycleOwner get() {
        // One owner per process; a new application (a new process) gets a new one.
        if (owner == null || owner.application != ActivityThread.currentApplication()) {
            owner = new ProcessLifecycleOwner();
            owner.application.registerActivityLifecycleCallbacks(owner);
        }
        return owner;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            for (LifecycleObserver observer : new ArrayList<>(observers)) {
                ((DefaultLifecycleObserver) observer).onStart(this);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // onStop is called as soon as the last activity stops, unlike AndroidX, which waits a
        // short delay first.
        if (--started == 0) {
            for (LifecycleObserver observer : new ArrayList<>(observers)) {
                ((DefaultLifecycleObserver) observer).onStop(this);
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
