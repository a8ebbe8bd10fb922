// Stand-in for AndroidX lifecycle's DefaultLifecycleObserver, under the short name the activity uses.
package androidx.lifecycle;

public interface c_2 {
    void onCreate(k owner);

    void onStart(k owner);

    void onResume(k owner);

    void onPause(k owner);

    void onStop(k owner);

    void onDestroy(k owner);
}
