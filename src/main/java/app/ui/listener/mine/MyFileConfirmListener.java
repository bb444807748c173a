/*
 * Runs when the user confirms deleting a file from the file list. It sends a delete request for
 * the stored id and passes progress and the result back to the list's view model.
 */
package app.ui.listener.mine;

import data.api.ApiRepository;
import app.net.RetrofitClient;

import b.j.d.a.a.a.c.h_2;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import com.jw.smartcloud.activity.mine.MyFileActivity;
import com.jw.smartcloud.viewmodel.mine.MyFileVM;

import io.reactivex.disposables.Disposable;

public class MyFileConfirmListener implements OnConfirmListener {
    public final MyFileActivity activity;
    public final String fileId;

    public MyFileConfirmListener(MyFileActivity activity, String id) {
        this.activity = activity;
        fileId = id;
    }

    @Override
    public void onConfirm() {
        MyFileVM viewModelFrom = (MyFileVM) MyFileActivity.peekViewModel(activity);
        ApiRepository.getInstance();
        // The view model is told of the subscription through onDeleteSubscribe. It receives a
        // Boolean on success or the Throwable on failure. doFinally dismisses its dialog after
        // success, error or disposal, and the subscription itself is kept through addDisposable.
        viewModelFrom.addDisposable(b.c.a.a.a.m(RetrofitClient.getApiService().deleteFile(fileId).compose(h_2::c0))
                .doOnSubscribe(disposable -> viewModelFrom.onDeleteSubscribe((Disposable) disposable))
                .doFinally(() -> viewModelFrom.dismissDialog())
                .subscribe(result -> viewModelFrom.onDeleteResult((Boolean) result),
                        throwable -> viewModelFrom.onDeleteError((Throwable) throwable)));
    }
}
