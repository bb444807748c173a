/*
 * Backs the "mine" screen. It exposes the userName field and commands that open personal details,
 * the about screen, the operations list and the user's files. User information arrives through
 * handleUserInformation, which forwards it to userInfoEvent, and failures go to requestFailed.
 */
package com.jw.smartcloud.viewmodel;

import android.os.Bundle;

import androidx.databinding.ObservableField;

import util.callback.Notifier;
import app.image.AppUtils;
import app.callback.MineAboutSystemAction;
import app.callback.MinePersonalDetailsAction;

import com.jw.smartcloud.activity.mine.MyFileActivity;
import com.jw.smartcloud.activity.operation.OperationListActivity;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.UserInformationBean;
import com.jw.smartcloud.event.SingleLiveEvent;

public class MineViewModel extends BaseViewModel {

    public ObservableField<String> userName = new ObservableField<>(AppUtils.currentAvatar());

    public SingleLiveEvent<UserInformationBean> userInfoEvent = new SingleLiveEvent<>();

    /**
     * Both actions are built with this view model.
     */
    public Notifier fileCommand = new Notifier<>(new MinePersonalDetailsAction(this));

    /**
     * The binding reads the avatar url as name and the avatar's click as imageCommand: the same
     * field as userName and the same command as fileCommand (open the personal details).
     */
    public ObservableField<String> name = userName;
    public Notifier imageCommand = fileCommand;

    public Notifier profileCommand = new Notifier<>(new MineAboutSystemAction(this));

    public Notifier operationCommand = new Notifier<>(this::openOperations);

    public Notifier myFilesCommand = new Notifier<>(this::openMyFiles);

    public void postUserInfo(UserInformationBean infoBean) throws Exception {
        userInfoEvent.postValue(infoBean);
    }

    public void handleError(Throwable throwable) throws Exception {
        requestFailed(throwable.getMessage());
    }

    public final void openMyFiles() {
        Bundle bundle = new Bundle();
        // MyFileActivity gets an int under "tag", unlike the string tags HomeViewModel passes to
        // NewsNoticeActivity.
        bundle.putInt("tag",1);
        startActivity(MyFileActivity.class,bundle);
    }

    public final void openOperations() {
        Bundle bundle = new Bundle();
        bundle.putString("title","我的运维");
        startActivity(OperationListActivity.class,bundle);
    }

    public void handleUserInformation(UserInformationBean infoBean) throws Exception {
        postUserInfo(infoBean);
    }
}
