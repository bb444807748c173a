// Stand-in for RxJava 2's Observable under the shrunk name the code uses (i.a.l_2).
package i.a;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * Stand-in for RxJava 2's Observable under the shrunk name the code uses (i.a.l_2): a real Observable that hands every
 * subscriber on to the source it wraps. The static just/error the code calls are the inherited real ones.
 */
public class l_2<T> extends Observable<T> {

    private final ObservableSource<T> source;

    public l_2(ObservableSource<T> source) {
        this.source = source;
    }

    @SuppressWarnings("unchecked")
    public static <T> l_2<T> wrap(ObservableSource<T> source) {
        return source instanceof l_2 ? (l_2<T>) source : new l_2<>(source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
