/*
 * Base for screen view models. It holds observable title-bar state for the layouts, collects Rx
 * subscriptions in one CompositeDisposable that onCleared clears, and turns UI requests into
 * SingleLiveEvents that the page observes and carries out: show or hide the loading dialog, open a
 * screen, finish, go back. Every event goes out through send, which calls setValue on the main
 * thread and postValue on any other thread, so these methods can be called from request callbacks
 * on any thread. startActivity packs its arguments into a map that the observer must read with the
 * same keys.
 */
package com.jw.smartcloud.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;

import app.image.ToastUtils;

import com.jw.smartcloud.app.MyApp;
import com.jw.smartcloud.event.SingleLiveEvent;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * ViewModel 基类：标题栏状态、请求的订阅管理，以及交给页面执行的界面事件（加载框、跳转、关闭、返回）
 */
public class BaseViewModel extends ViewModel implements LifecycleObserver {

    public ObservableField<String> titleText = new ObservableField<>("");
    public ObservableField<String> rightText = new ObservableField<>("");
    /**
     * Starts as View.GONE, so the right-hand text stays hidden until setRightTextVisible is called
     * with View.VISIBLE.
     */
    public ObservableInt rightTextVisibleObservable = new ObservableInt(View.GONE);

    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> onBackPressedEvent = new SingleLiveEvent<>();

    /**
     * Any subscription added here is disposed in onCleared, when the view model is cleared.
     */
    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public Resources getResources() {
        return MyApp.appContext.getResources();
    }

    public void setTitleText(String text) {
        titleText.set(text);
    }

    public void setRightText(String text) {
        rightText.set(text);
    }

    public void setRightTextVisible(int visibility) {
        rightTextVisibleObservable.set(visibility);
    }

    /**
     * 标题栏返回按钮
     */
    public void onBackClicked() {
        onBackPressed();
    }

    /**
     * 标题栏右侧文字按钮
     */
    public void onRightTextClicked() {
    }

    /**
     * Hides any loading dialog before the toast, so a failed request does not leave the dialog on
     * screen.
     */
    public void requestFailed(String message) {
        dismissDialog();
        ToastUtils.showMessage(message);
    }

    public void showDialog(String title) {
        send(showDialogEvent, title);
    }

    public void dismissDialog() {
        // The Void events carry null as their only value.
        send(dismissDialogEvent, null);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        // The map holds the target class under "CLASS" and, when there is one, the bundle under
        // "BUNDLE".
        Map<String, Object> params = new HashMap<>();
        params.put("CLASS", clz);
        // With no bundle the "BUNDLE" key is left out rather than mapped to null, so observers
        // must test for the key.
        if (bundle != null) {
            params.put("BUNDLE", bundle);
        }
        send(startActivityEvent, params);
    }

    public void finish() {
        send(finishEvent, null);
    }

    public void onBackPressed() {
        send(onBackPressedEvent, null);
    }

    public SingleLiveEvent<String> getShowDialogEvent() {
        return showDialogEvent;
    }

    public SingleLiveEvent<Void> getDismissDialogEvent() {
        return dismissDialogEvent;
    }

    public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
        return startActivityEvent;
    }

    public SingleLiveEvent<Void> getFinishEvent() {
        return finishEvent;
    }

    public SingleLiveEvent<Void> getOnBackPressedEvent() {
        return onBackPressedEvent;
    }

    /**
     * 主线程直接发出，其他线程交给主线程
     */
    public <T> void send(SingleLiveEvent<T> event, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // clear disposes the current subscriptions but leaves the container usable, unlike
        // dispose.
        compositeDisposable.clear();
    }
}
