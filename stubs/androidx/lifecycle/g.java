// Stand-in for AndroidX lifecycle's Lifecycle, as the process owner's: it holds the observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class g {
    final List<c_2> observers = new ArrayList<>();

    public void a(c_2 observer) {
        observers.add(observer);
    }

    public void c(c_2 observer) {
        observers.remove(observer);
    }
}
