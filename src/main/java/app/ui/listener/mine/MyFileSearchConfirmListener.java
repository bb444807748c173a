/*
 * Handles a confirmed delete on the file search screen. The stored file id is sent in a delete
 * request, and its subscription, result and end are all reported to the search view model.
 */
package app.ui.listener.mine;

import data.api.ApiRepository;
import app.net.RetrofitClient;

import b.j.d.a.a.a.c.h_2;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import com.jw.smartcloud.activity.mine.MyFileSearchActivity;
import com.jw.smartcloud.viewmodel.mine.MyFileSearchVM;

import io.reactivex.disposables.Disposable;

public class MyFileSearchConfirmListener implements OnConfirmListener {
    public final MyFileSearchActivity activity;
    public final String fileId;

    public MyFileSearchConfirmListener(MyFileSearchActivity activity, String itemId) {
        this.activity = activity;
        fileId = itemId;
    }

    @Override
    public void onConfirm() {
        MyFileSearchVM viewModelFrom = (MyFileSearchVM) MyFileSearchActivity.getViewModelFrom(activity);
        ApiRepository.getInstance();
        // onDeleteSubscribe sees the subscription first. onDeleteResult receives the Boolean
        // reply, and onDeleteError receives any failure. doFinally dismisses the view model's
        // dialog after success, error or disposal, and addDisposable keeps the subscription in the
        // view model.
        viewModelFrom.addDisposable(b.c.a.a.a.m(RetrofitClient.getApiService().deleteFile(fileId).compose(h_2::c0))
                .doOnSubscribe(disposable -> viewModelFrom.onDeleteSubscribe((Disposable) disposable))
                .doFinally(() -> viewModelFrom.dismissDialog())
                .subscribe(result -> viewModelFrom.onDeleteResult((Boolean) result),
                        throwable -> viewModelFrom.onDeleteError((Throwable) throwable)));
    }
}
