// Stand-in for RxJava 2's ObservableTransformer under the shrunk name the code uses (i.a.r).
package i.a;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Stand-in for RxJava 2's ObservableTransformer under the shrunk name the code uses (i.a.r): implementers write
 * a(l_2) (the shrunk apply; it may answer the narrower i.a.q), and compose() reaches it through apply.
 */
public interface r<U, D> extends ObservableTransformer<U, D> {

    ObservableSource<D> a(l_2<U> upstream);

    @Override
    default ObservableSource<D> apply(Observable<U> upstream) {
        return a(l_2.wrap(upstream));
    }
}
