/*
 * Streams the checked state of a compound button. Through InitialValueObservable each subscriber
 * is bound first and then gets the current isChecked value; after that it gets one Boolean per
 * change. The disposable doubles as the checked-change listener and clears that listener on the
 * main thread when disposed.
 */
package app.rx.widget;

import android.widget.CompoundButton;

import app.rx.observable.InitialValueObservable;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class CheckedChangeObservable extends InitialValueObservable<Boolean> {
    public final CompoundButton compoundButton;

    public CheckedChangeObservable(CompoundButton compoundButton) {
        this.compoundButton = compoundButton;
    }

    @Override
    public Boolean initialValue() {
        return this.compoundButton.isChecked();
    }

    @Override
    public void bindObserver(Observer<? super Boolean> observer) {
        // When the helper check rejects the observer, this returns without calling onSubscribe or
        // setting the listener.
        if (!BindingAdapters.checkObserver(observer)) {
            return;
        }
        CheckedChangeDisposable disposable = new CheckedChangeDisposable(compoundButton, observer);
        observer.onSubscribe(disposable);
        compoundButton.setOnCheckedChangeListener(disposable);
    }

    public final static class CheckedChangeDisposable extends MainThreadDisposable implements CompoundButton.OnCheckedChangeListener {
        public final CompoundButton compoundButton;
        public final Observer<? super Boolean> observer;

        public CheckedChangeDisposable(CompoundButton compoundButton, Observer<? super Boolean> observer) {
            this.compoundButton = compoundButton;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            this.compoundButton.setOnCheckedChangeListener(null);
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // isDisposed turns true as soon as dispose is requested, while MainThreadDisposable
            // may post onDispose to the main thread for later, so this check stops changes
            // arriving in that gap.
            if (!this.isDisposed()) {
                observer.onNext(b);
            }
        }
    }
}
