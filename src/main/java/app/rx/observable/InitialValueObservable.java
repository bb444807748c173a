package app.rx.observable;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Each subscriber gets the current value first, then every later change.
 */
public abstract class InitialValueObservable<T> extends Observable<T> {
    // Binds the listener first, then emits the current value right away.
    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        // The listener is bound before the current value is read, so no change between the two
        // steps is lost.
        bindObserver(observer);
        observer.onNext(initialValue());
    }

    public abstract T initialValue();

    public abstract void bindObserver(Observer<? super T> observer);
}
