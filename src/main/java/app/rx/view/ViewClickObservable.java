/*
 * Turns clicks on a view into an Rx stream that emits ClickEvent.INSTANCE once per click.
 * Subscribing creates a disposable that is both the observer's Disposable and the view's click
 * listener. Disposing it clears the listener, on the main thread as MainThreadDisposable requires.
 */
package app.rx.view;

import android.view.View;

import app.rx.event.ClickEvent;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class ViewClickObservable extends Observable<Object> {
    public final View view;

    public ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    public void subscribeActual(Observer<? super Object> observer) {
        // When the helper check rejects the observer, the method returns without calling
        // onSubscribe or installing a listener.
        if (!BindingAdapters.checkObserver(observer)) {
            return;
        }
        ViewClickDisposable listener = new ViewClickDisposable(view, observer);
        // onSubscribe runs before the listener is set, so the observer holds its Disposable before
        // any click can reach onNext.
        observer.onSubscribe(listener);
        view.setOnClickListener(listener);
    }

    public final static class ViewClickDisposable extends MainThreadDisposable implements View.OnClickListener {
        public final View view;
        public final Observer<? super Object> observer;

        public ViewClickDisposable(View view, Observer<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            view.setOnClickListener(null);
        }

        @Override
        public void onClick(View v) {
            if (!this.isDisposed()) {
                this.observer.onNext(ClickEvent.INSTANCE);
            }
        }
    }
}
