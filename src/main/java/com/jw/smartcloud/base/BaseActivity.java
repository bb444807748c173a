/*
 * Base activity that builds each screen's data binding and view model in onCreate, in this order:
 * initParam, initViewDataBinding, initView, registerUIChangeLiveDataCallBack, initViewObservable,
 * initData. By default the subclass layout is inflated into a container of a shared base layout
 * that has its own binding. The view model comes from initViewModel, or is created through
 * ViewModelProvider from the class's second generic argument. View model events then drive
 * dialogs, navigation, finish and back. Font scale is pinned to 1.0, and bindings are released in
 * onDestroy.
 */
package com.jw.smartcloud.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import app.image.ToastUtils;

import com.jw.smartcloud.R;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<DB extends ViewDataBinding, VM extends BaseViewModel>
        extends AppCompatActivity{
    public DB mDataBinding;
    public VM mViewModel;
    public int mViewModelId;

    /**
     * Set only when useBaseLayout is true and binding the container succeeds; otherwise it stays
     * null, which is why onDestroy checks it.
     */
    public ViewDataBinding mRootBinding;

    //刷新布局
    public void refreshLayout() {
        // mViewModel is null until initViewDataBinding has run, so calling this earlier does
        // nothing.
        if (mViewModel != null) {
            //关联ViewModel
            mDataBinding.setVariable(mViewModelId, mViewModel);
        }
    }
    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    public abstract int initContentView();

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    public abstract int initVariableId();

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    public abstract VM initViewModel();

    /**
     * 初始化界面传递参数
     */
    public void initParam() {

    }

    /**
     * 初始化数据
     */
    public void initData() {

    }

    /**
     * 初始化界面观察者的监听
     */
    public void initViewObservable() {

    }

    /**
     * 注册ViewModel与View的契约UI回调事件
     */
    public void registerUIChangeLiveDataCallBack() {
        //加载对话框显示
        mViewModel.getShowDialogEvent().observe(this, this::showDialog);
        //加载对话框消失
        mViewModel.getDismissDialogEvent().observe(this, v -> dismissDialog());
        //跳入新页面
        mViewModel.getStartActivityEvent().observe(this, params -> {
            // The event map carries the target under "CLASS" and optional extras under "BUNDLE"; a
            // missing bundle yields null, and the overload below then skips putExtras.
            Class<?> clz = (Class<?>) params.get("CLASS");
            Bundle bundle = (Bundle) params.get("BUNDLE");
            startActivity(clz, bundle);
        });
        //关闭界面
        mViewModel.getFinishEvent().observe(this, v -> finish());
        //关闭上一层
        mViewModel.getOnBackPressedEvent().observe(this, v -> onBackPressed());
    }

    /**
     * Empty hook; subclasses override it to show their own loading dialog for the message.
     */
    public void showDialog(String message) {

    }

    public void dismissDialog() {

    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The result comes back through onActivityResult with this requestCode.
     */
    public void startActivity(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clz);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    private void initViewDataBinding() {
        if (useBaseLayout()) {
            // setContentView must run before findViewById, or the container lookup returns null.
            setContentView(R.layout.activity_base);
            View container = findViewById(R.id.container_framelayout);
            // The container is padded below the status bar, and the status bar is painted white.
            if (changeStatusBar()) {
                container.setFitsSystemWindows(true);
                BindingAdapters.setStatusBarColor(this, Color.WHITE);
            }
            //给BaseActivity的根布局绑定baseViewModel
            mRootBinding = DataBindingUtil.bind(container);
            if (mRootBinding != null) {
                // The root layout gets whatever initViewModel returns, which may be null when a
                // subclass relies on the generic fallback below.
                mRootBinding.setVariable(3, initViewModel());
                mRootBinding.setLifecycleOwner(this);
            }
            //DataBindingUtil 创建View的DataBinding
            mDataBinding = DataBindingUtil.inflate(getLayoutInflater(), initContentView(), (ViewGroup) container, true);
        } else {
            //DataBindingUtil 设置ContentView
            mDataBinding = DataBindingUtil.setContentView(this, initContentView());
        }

        //关联ViewModel
        mViewModelId = initVariableId();
        //获取到ViewModel
        mViewModel = initViewModel();
        // Fallback: argument index 1 is VM, because DB is index 0. Only the direct superclass is
        // inspected; if it is not parameterized, a plain BaseViewModel is created.
        if (mViewModel == null) {
            Class modelClass;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                modelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = BaseViewModel.class;
            }
            mViewModel = (VM) createViewModel(this, modelClass);
        }
        //关联ViewModel
        mDataBinding.setVariable(mViewModelId, mViewModel);
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        mDataBinding.setLifecycleOwner(this);
        //让ViewModel拥有View的生命周期感应
        getLifecycle().addObserver(mViewModel);
    }

    /**
     * 创建viewModel
     */
    private <T extends ViewModel> T createViewModel(AppCompatActivity activity, Class<T> cls) {
        // The provider is scoped to the activity, so the same instance survives configuration
        // changes.
        return new ViewModelProvider(activity).get(cls);
    }

    //这里修改了app内辅助字体为正常值1.0f
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // The shared Resources configuration is overwritten in place, so a system font scale of
        // 1.3 still lays out text at 1.0.
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    //这里修改了app内辅助字体为正常值1.0f
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.fontScale != 1.0f) {
            // Calling getResources reapplies the 1.0 reset after the system pushes a new scale.
            getResources();
        }
    }

    /**
     * Override to return false for a plain setContentView with no container, root binding or
     * status bar change.
     */
    public boolean useBaseLayout() {
        return true;
    }
    public boolean changeStatusBar() {
        return true;
    }

    /**
     * 聊天相关页面返回 true
     */
    public boolean needEMConnectionListener() {
        return false;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerUIChangeLiveDataCallBack dereferences mViewModel, so it must follow
        // initViewDataBinding; initParam runs before any binding exists.
        super.onCreate(savedInstanceState);
        //页面接受的参数方法
        initParam();
        //私有的初始化Databinding和ViewModel方法
        initViewDataBinding();
        initView(savedInstanceState);
        //私有的ViewModel与View的契约事件回调逻辑
        registerUIChangeLiveDataCallBack();
        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        initViewObservable();
        //页面数据初始化方法
        initData();
    }




    public void initView(Bundle savedInstanceState) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding releases the binding's views and observers; either binding may be null if
        // creation did not reach it.
        if (mDataBinding != null) {
            mDataBinding.unbind();
        }
        if (mRootBinding != null) {
            mRootBinding.unbind();
        }
        // Cancels any pending toast through ToastUtils when the screen goes away.
        ToastUtils.cancel();
    }



}
