/*
 * Backs a personal-details screen: it fetches the user's profile, copies it into bindable fields
 * and into the first locally stored UserBean row, and turns UI commands into one-shot events or
 * network calls. The visibility toggle reads the isPublic value that the profile fetch stores, so
 * it does nothing until a fetch has succeeded. A successful toggle fetches the profile again.
 * Logout clears the local user rows, the "token" preference and the EMClient login, finishes every
 * tracked activity, then opens the login screen.
 */
package com.jw.smartcloud.viewmodel.mine;

import android.app.Activity;

import androidx.databinding.ObservableField;

import app.net.SchedulerTransformer;
import app.data.LiveEventBus;
import app.callback.mine.PersonalChangePasswordAction;
import app.image.ActivityStack;
import app.image.AppUtils;
import app.image.ToastUtils;
import app.net.RetrofitClient;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import com.orhanobut.logger.Logger;
import util.callback.Notifier;
import data.api.ApiRepository;

import com.hyphenate.chat.EMClient;
import com.jw.smartcloud.activity.LoginActivity;
import com.jw.smartcloud.app.MyApp;
import com.jw.smartcloud.base.BaseResponse;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.PersonalDetailsParamBean;
import com.jw.smartcloud.bean.UploadFileResultBean;
import com.jw.smartcloud.bean.UserBean;
import com.jw.smartcloud.bean.UserInformationBean;
import com.jw.smartcloud.event.SingleLiveEvent;

import java.util.Stack;

import org.litepal.crud.DataSupport;

public class PersonalDetailsVM extends BaseViewModel {

    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> accountName = new ObservableField<>();
    public ObservableField<String> accountContact = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    public SingleLiveEvent<UserInformationBean> userInfo = new SingleLiveEvent<>();
    /**
     * Null until a profile fetch succeeds, and togglePublic returns early while it is null; after
     * that it holds the server's value as received.
     */
    public Integer isPublic;

    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    public Notifier refreshCommand = new Notifier<>(this::emitRefresh);

    public Notifier togglePublicCommand = new Notifier<>(this::togglePublic);

    public Notifier pickAvatarCommand = new Notifier<>(new PersonalChangePasswordAction(this));

    public Notifier logoutCommand = new Notifier<>(this::logout2);

    public Notifier closeCommand = new Notifier<>(this::emitClose);
    public SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();

    public final void emitClose() {
        closeEvent.setValue(null);
    }

    /**
     * The loading dialog opens on subscription, and doFinally closes it after success, error or
     * disposal; the subscription is kept through addDisposable.
     */
    public void loadUserInfo() {//获取用户信息
        RetrofitClient.getInstance();
        addDisposable(ApiRepository.getInstance()
                .getUserInfo()
                .compose(BindingAdapters::ioToMain)
                .compose(new SchedulerTransformer<>())
                .doOnSubscribe(disposable -> showDialog(""))
                .doFinally(this::dismissDialog)
                .subscribe(this::onGetUserInfoSuccess, this::onGetUserInfoError));
    }

    private void onGetUserInfoSuccess(UserInformationBean bean) {
        avatar.set(bean.getAvatar());
        accountName.set(bean.getAccountName());
        accountContact.set(bean.getAccountContact());
        phone.set(AppUtils.currentUuid());
        isPublic = bean.getIsPublic();
        // A UserBean row must already exist locally: LitePal's findFirst returns null on an empty
        // table, and the setter below would then throw.
        UserBean userBean = DataSupport.findFirst(UserBean.class);
        userBean.setAvatar(bean.getAvatar());
        userBean.setPhone(bean.getAccountContact());
        userBean.saveOrUpdate();
        // postValue hands the bean to observers on the main thread, after the fields above have
        // been set.
        userInfo.postValue(bean);
    }

    private void onGetUserInfoError(Throwable throwable) {
        requestFailed(throwable.getMessage());
    }

    public void onUploadError(Throwable throwable) throws Exception {
        Logger.e("throwable = " + throwable.getMessage());
        dismissDialog();
        ToastUtils.show("图片上传失败");
    }

    /**
     * Local user data, the token and the EMClient login are cleared first. The login screen is
     * started only after the tracked activity stack has been emptied.
     */
    public final void logout2() {
        DataSupport.deleteAll(UserBean.class);
        BindingAdapters.removeSpValue(MyApp.appContext, "token");
        EMClient.getInstance().logout(true);
        Stack<Activity> activityStack = ActivityStack.activityStack;
        if (activityStack != null) {
            // The size is read once. Each non-null entry is finished in index order, so three
            // tracked screens are finished as 0, 1, 2, and clear() then empties the stack.
            for (int i = 0, length = activityStack.size(); i < length; i++) {
                if (ActivityStack.activityStack.get(i) != null) {
                    ActivityStack.activityStack.get(i).finish();
                }
            }
            ActivityStack.activityStack.clear();
        }
        startActivity(LoginActivity.class);
    }

    public final void onPublicToggleResponse(BaseResponse baseResponse) {
        // 20000 is the success code that every view model here checks. On success the profile is
        // fetched again, which refreshes isPublic and the bound fields.
        if (baseResponse.getCode() == 20000) {
            loadUserInfo();
        } else {
            requestFailed(baseResponse.getMessage());
        }
    }

    public final void emitRefresh() {
        refreshEvent.setValue(null);
    }

    public final void togglePublic() {
        if (isPublic == null) {
            return;
        }
        PersonalDetailsParamBean bean = new PersonalDetailsParamBean();
        // Sends the opposite of the current value as a string: isPublic 1 sends "0", while 0 or
        // any other number sends "1".
        bean.setIsPublic(isPublic == 1 ? "0" : "1");
        RetrofitClient.getInstance();
        addDisposable(ApiRepository.getInstance()
                .setUserpublic(BindingAdapters.toRequestBody(bean))
                .compose(new SchedulerTransformer<>())
                .doOnSubscribe(disposable -> showDialog(""))
                .doFinally(this::dismissDialog)
                .subscribe(this::onPublicToggleResponse,
                        throwable -> requestFailed(throwable.getMessage())));
    }

    public final void onUploadSuccess(UploadFileResultBean bean) {
        dismissDialog();
        // Posts true on the "personal_details_change" channel so observers of that channel learn
        // of the upload. No refetch happens in this class.
        LiveEventBus.Holder.INSTANCE.with("personal_details_change").postValue(true);
    }

    /** 头像上传成功 */
    public void onUploadFileSuccess(UploadFileResultBean bean) throws Exception {
        onUploadSuccess(bean);
    }

    /** 头像上传失败 */
    public void handleError(Throwable throwable) throws Exception {
        onUploadError(throwable);
    }
}
