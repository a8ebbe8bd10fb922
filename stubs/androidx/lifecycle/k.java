// Stand-in for AndroidX lifecycle's LifecycleOwner, under the short name the activity uses.
package androidx.lifecycle;

public interface k {
}
