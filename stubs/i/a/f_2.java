// Stand-in for RxJava 2's Flowable under the shrunk name the code uses (i.a.f_2).
package i.a;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Stand-in for RxJava 2's Flowable under the shrunk name the code uses (i.a.f_2): a real Flowable that hands every
 * subscriber on to the source it wraps, with the shrunk members b (just), c (observeOn) and d (subscribe).
 */
public class f_2<T> extends Flowable<T> {

    private final Publisher<T> source;

    public f_2(Publisher<T> source) {
        this.source = source;
    }

    @SuppressWarnings("unchecked")
    public static <T> f_2<T> wrap(Publisher<T> source) {
        return source instanceof f_2 ? (f_2<T>) source : new f_2<>(source);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }

    /** just */
    public static <T> f_2<T> b(T item) {
        return wrap(Flowable.just(item));
    }

    /** observeOn */
    public f_2<T> c(Scheduler scheduler) {
        return wrap(observeOn(scheduler));
    }

    /** subscribe(onNext, onError); generic so that a method reference taking the item's real type fits */
    @SuppressWarnings("unchecked")
    public <X> Disposable d(Consumer<? super X> onNext, Consumer<? super Throwable> onError) {
        return ((Flowable<X>) (Flowable<?>) this).subscribe(onNext, onError);
    }
}
