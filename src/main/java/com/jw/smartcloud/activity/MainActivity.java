package com.jw.smartcloud.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import b.j.d.a.a.a.c.h_2;
import app.cloud.core.listener.LoginListener;
import app.ui.listener.MainMessageListener;
import app.ui.listener.UpdateConfirmHandler;
import app.ui.listener.AppDownloadCallback;
import app.net.RetrofitClient;
import app.image.AppUtils;
import app.image.ActivityStack;
import app.image.ToastUtils;
import app.callback.MainLoginCallback;
import app.data.LiveEventBus;
import data.api.ApiRepository;
import com.lxj.xpopup.core.PopupInfo;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;
import com.jw.smartcloud.R;
import com.jw.smartcloud.adapter_common.ViewPagerFmAdapter;
import com.jw.smartcloud.app.MyApp;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.bean.ChatGroupBean;
import com.jw.smartcloud.bean.UpdateAppBean;
import com.jw.smartcloud.bean.UserBean;
import com.jw.smartcloud.databinding.ActivityMainBinding;
import com.jw.smartcloud.dialog.UpdateAppPopup;
import com.jw.smartcloud.fragment.CloudSpaceFragment;
import com.jw.smartcloud.fragment.ContactFragment;
import com.jw.smartcloud.fragment.HomeFragment;
import com.jw.smartcloud.fragment.MineFragment;
import com.jw.smartcloud.fragment.WorkbenchFragment;
import com.jw.smartcloud.hyphenate.activity.ChatActivity;
import com.jw.smartcloud.viewmodel.MainViewModel;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class MainActivity extends BaseActivity<ActivityMainBinding,MainViewModel> {
    public long lastBackPressTime = 0;
    public TextBadgeItem workbenchTab;
    public EMMessageListener messageListener;
    public BasePopupView updatePopup;
    public BasePopupView loadingPopup;

    public static Map<String, EMUserInfo> userInfoMap = new HashMap<>();

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public int initContentView() {
        h_2.x0(this, 0);
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return 22;
    }

    @Override
    public void initData() {
        BottomNavigationBar navigationBar = mDataBinding.bottomNavigation;
        workbenchTab = new TextBadgeItem().setBackgroundColor("#FF1E1E").setHideOnSelect(false);
        navigationBar.setMode(BottomNavigationBar.MODE_FIXED)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .setActiveColor(R.color.colorPrimary)
                .setInActiveColor(R.color.font_b1)
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_home_normal,"首页").setInactiveIconResource(R.drawable.ic_tab_home_select))
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_workbench_normal,"工作台").setInactiveIconResource(R.drawable.ic_tab_workbench_select).setBadgeItem(workbenchTab))
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_inbox_normal,"通讯录").setInactiveIconResource(R.drawable.ic_tab_inbox_select))
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_mine_normal,"我的").setInactiveIconResource(R.drawable.ic_tab_mine_select))
                .addItem(new BottomNavigationItem(R.drawable.icon_cloud_space_checked,"云空间").setInactiveIconResource(R.drawable.icon_cloud_space_normal))
                .setFirstSelectedPosition(0)
                .initialise();
        // hidden once bound, without the bind's hide animation: a count arriving while it ran would cancel it, and the
        // animation's cancel listener leaves the badge gone
        workbenchTab.hide(false);
        mDataBinding.viewPager.setUserInputEnabled(false);
        final Fragment fg1 = new HomeFragment();
        final Fragment fg2 = new WorkbenchFragment();
        Fragment fg3 = new ContactFragment();
        final Fragment fg4 = new MineFragment();

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(fg1);
        fragmentList.add(fg2);
        fragmentList.add(fg3);
        fragmentList.add(fg4);
        fragmentList.add(new CloudSpaceFragment());

        ViewPagerFmAdapter fmAdapter = new ViewPagerFmAdapter(getSupportFragmentManager(),getLifecycle(),fragmentList);
        mDataBinding.viewPager.setAdapter(fmAdapter);
        mDataBinding.viewPager.setOffscreenPageLimit(fragmentList.size());
        mViewModel.addDisposable(b.c.a.a.a.m(RetrofitClient.getApiService().getNewAppVersion().compose(h_2::c0))
                .subscribe(updateAppBean -> mViewModel.onAppUpdate((UpdateAppBean) updateAppBean),
                        throwable -> mViewModel.onAppUpdateError((Throwable) throwable)));
        mViewModel.addDisposable(b.c.a.a.a.m(ApiRepository.getInstance().getTodoList(1, 3).compose(h_2::c0))
                .subscribe(MainViewModel::onTodoList,
                        throwable -> mViewModel.onTodoListError((Throwable) throwable)));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (EMClient.getInstance().isLoggedInBefore()) {
            //初始化聊天服务，获取聊天列表
            // get all groups
            EMClient.getInstance().groupManager().loadAllGroups();
            // get all conversations
            EMClient.getInstance().chatManager().loadAllConversations();
            //register new message listener
            messageListener = new MainMessageListener(this);
            EMClient.getInstance().chatManager().addMessageListener(messageListener);
            EMClient.getInstance().chatManager().asyncFetchConversationsFromServer(new MainLoginCallback(mViewModel));
        }else {
            //去登陆聊天服务、
            String uuid = AppUtils.currentUuid();
            UserBean userBean = DataSupport.findFirst(UserBean.class);
            String pwd = userBean == null ? "" : userBean.getUuidPassWord();
            if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(pwd)) {
                // call login method
                EMClient.getInstance().login(uuid, pwd, new LoginListener(this));
            }else {
                ToastUtils.showToast("登录聊天服务器失败");
            }
        }
    }

    @Override
    public MainViewModel initViewModel() {
        return new ViewModelProvider(this).get(MainViewModel.class);
    }

    @Override
    public void initViewObservable() {
        mViewModel.tabEvent.observe(this,integer ->
                mDataBinding.viewPager.setCurrentItem(integer,false));
        mViewModel.badgeEvent.observe(this,integer ->
                mDataBinding.bottomNavigation.selectTab(integer));
        LiveEventBus.instance.<Integer>with("main_fragment_change").observe(this,integer -> {
            if (integer != null) {
                mDataBinding.bottomNavigation.selectTab(integer);
                mDataBinding.viewPager.setCurrentItem(integer,false);
            }
        });
        //创建聊天
        LiveEventBus.instance.<ChatGroupBean>with("create_chat").observe(this,chatGroupBean -> {
            if (chatGroupBean != null) {
                ChatActivity.actionStart(this,chatGroupBean.getImGroupId(),2,chatGroupBean.getChatTitle());
            }
        });
        // 更新消息
        LiveEventBus.instance.with("message_change").observe(this,mgs -> {
            if (mgs != null) {
                updateUnreadMessageCount();
            }
        });
        //升级提示对话框
        mViewModel.updateEvent.observe(this,updateAppBean -> {
            showUpdateDialog(updateAppBean);
        });
        LiveEventBus.instance.<Integer>with("todo_total").observe(this,integer -> {
            if (integer != null && integer > 0) {
                workbenchTab.setText(integer > 99 ? "99+" : String.valueOf(integer)).show();
            } else {
                workbenchTab.hide();
            }
        });
    }

    public final void updateUnreadMessageCount() {
        int unreadMessageCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
        LiveEventBus.instance.with("unread_message_count").postValue(unreadMessageCount);
    }

    // 供消息监听在收到消息后刷新未读数
    public static void callUpdateUnreadMessageCount(MainActivity activity) {
        activity.updateUnreadMessageCount();
    }

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime >= 3000) {
            lastBackPressTime = now;
            ToastUtils.showToastRes(R.string.press_finish_again);
        } else {
            if (ActivityStack.activityStack != null){
                int count = ActivityStack.activityStack.size();
                for (int i = 0; i < count; i++) {
                    if (ActivityStack.activityStack.get(i) != null){
                        ActivityStack.activityStack.get(i).finish();
                    }
                }
                ActivityStack.activityStack.clear();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageListener != null) EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        if (updatePopup != null && updatePopup.isShow()) updatePopup.smartDismiss();
        if (loadingPopup != null && loadingPopup.isShow()) loadingPopup.smartDismiss();
    }

    @Override
    public boolean useBaseLayout() {
        return false;
    }

    @Override
    public boolean needEMConnectionListener() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void showUpdateDialog(UpdateAppBean updateAppBean) {
        if (updateAppBean != null) {
            int versionCode = updateAppBean.getVersionCode();
            //获取版本版本信息
            int versionCodeLocation = 0;
            try {
                PackageManager manager = MyApp.appContext.getPackageManager();
                PackageInfo info = manager.getPackageInfo(MyApp.appContext.getPackageName(), 0);
                versionCodeLocation = info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (versionCode > versionCodeLocation) {
                //提示更新
                String downloadUrl = updateAppBean.getDownloadUrl();
                h_2.p0(this, "hasNewVersion", true);
                String versionName = updateAppBean.getVersionName();
                String remark = updateAppBean.getRemark();
                int isMust = updateAppBean.getIsMust();
                UpdateAppPopup popup = new UpdateAppPopup(this, versionName, remark, isMust);
                popup.confirmListener = new UpdateConfirmHandler(this, updateAppBean);
                updatePopup = popup;
                PopupInfo options = new PopupInfo();
                options.isDismissOnTouchOutside = options.isDismissOnBackPressed = Boolean.FALSE;
                updatePopup.popupInfo = options;
                updatePopup.show();
            } else {
                h_2.p0(this, "hasNewVersion", false);
            }

        }
    }

    public static void downloadUpdateApk(MainActivity activity, UpdateAppBean updateAppBean) {
        String appDir;
        File updateDir = null;
        // 首先判断是否有sd卡，如果没有sd卡直接保存在cache目录
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            if (activity.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                File sdDir = Environment.getExternalStorageDirectory();
                File androidDir = new File(sdDir, "Android");
                File dataDir = new File(androidDir, "data");
                File appDir1 = new File(dataDir, activity.getPackageName());
                updateDir = new File(appDir1, "cache");

                if (!updateDir.exists()) {
                    if (!updateDir.mkdirs()) {
                        updateDir = null;
                    } else {
                        try {
                            new File(updateDir, ".nomedia").createNewFile();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }
        if (updateDir == null) {
            updateDir = activity.getCacheDir();
        }
        appDir = updateDir.toString();
        String fileName="app"+System.currentTimeMillis();
        activity.showDialog("");
        String downlaodUrl = updateAppBean.getDownloadUrl();
        GetRequest downloadRequest = new GetRequest(downlaodUrl, null, null, null, 0);
        RequestCall requestCall = new RequestCall(downloadRequest);
        requestCall.connTimeOut(30000L);
        requestCall.readTimeOut(30000L);
        requestCall.writeTimeOut(30000L);
        requestCall.execute(new AppDownloadCallback(activity,appDir,fileName));
    }

    /**
     * 安装apk
     *
     * @param updateFile 文件
     */
    public final void installApk(File updateFile) {
        ToastUtils.showToast("下载完成");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //兼容7.0
            Uri fileUri = FileProvider.getUriForFile(this, "com.jw.smartcloud.fileProvider", updateFile);
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            startActivity(installIntent);
        }else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String[] command = {"chmod", "777", updateFile.toString()};
            try {
                new ProcessBuilder(command).start();
            } catch (IOException ignored) {

            }
            intent.setDataAndType(Uri.fromFile(updateFile), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }

    @Override
    public void showDialog(String title) {
        if (loadingPopup == null) {
            PopupInfo options = new PopupInfo();
            options.isDismissOnTouchOutside = options.isDismissOnBackPressed = Boolean.FALSE;
            LoadingPopupView loadingView = new LoadingPopupView(this,0);
            loadingView.title = title;
            if (loadingView.tv_title != null) {
                b.c.a.a.a.q(loadingView);
            }
            loadingView.popupInfo = options;
            loadingView.show();
            loadingPopup = loadingView;
        }else
        {
            loadingPopup.show();
        }
    }

    @Override
    public void dismissDialog() {
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }
}
