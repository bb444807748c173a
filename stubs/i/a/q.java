// Stand-in for RxJava 2's ObservableSource under the shrunk name the code uses (i.a.q).
package i.a;

import io.reactivex.ObservableSource;

/**
 * Stand-in for RxJava 2's ObservableSource under the shrunk name the code uses (i.a.q).
 */
public interface q<T> extends ObservableSource<T> {
}
