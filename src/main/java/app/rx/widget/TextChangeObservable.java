/*
 * Streams a TextView's text: each subscriber first gets the current text, then the new text after
 * every edit. The disposable serves as the observer's Disposable and as a TextWatcher added to the
 * view. Disposing removes only that watcher, so other watchers and other subscribers on the same
 * view stay attached.
 */
package app.rx.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.rx.observable.InitialValueObservable;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class TextChangeObservable extends InitialValueObservable<CharSequence> {
    public final TextView textView;

    public TextChangeObservable(TextView view) {
        this.textView = view;
    }

    @Override
    public CharSequence initialValue() {
        // The view's own CharSequence is emitted, not a copy; for an editable view, later edits
        // change that same object in place.
        return textView.getText();
    }

    @Override
    public void bindObserver(Observer<? super CharSequence> observer) {
        TextChangeDisposable disposable = new TextChangeDisposable(textView, observer);
        observer.onSubscribe(disposable);
        textView.addTextChangedListener(disposable);
    }

    public final static class TextChangeDisposable extends MainThreadDisposable implements TextWatcher {
        public final TextView textView;
        public final Observer<? super CharSequence> observer;

        public TextChangeDisposable(TextView textView, Observer<? super CharSequence> observer) {
            this.textView = textView;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            textView.removeTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only onTextChanged emits; the before and after hooks stay empty, so each edit yields
            // exactly one value.
            if (!this.isDisposed()) {
                observer.onNext(s);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
