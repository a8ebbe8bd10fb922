// Stand-in for the default bodies of AndroidX lifecycle's DefaultLifecycleObserver (onCreate a,
// onDestroy b, onPause c, onResume d, onStart e, onStop f): they do nothing.
package androidx.lifecycle;

public final class b_2 {
    public static void a(c_2 observer, k owner) {
    }

    public static void b(c_2 observer, k owner) {
    }

    public static void c(c_2 observer, k owner) {
    }

    public static void d(c_2 observer, k owner) {
    }

    public static void e(c_2 observer, k owner) {
    }

    public static void f(c_2 observer, k owner) {
    }
}
