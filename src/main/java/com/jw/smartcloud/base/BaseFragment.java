/*
 * Fragment base that reads parameters in onCreate. onCreateView then inflates the layout through
 * data binding, binds the view model under getVariableId, and forwards the view model's dialog,
 * navigation, finish and back events. initView runs once the view exists, and dialog events reach
 * the host only when it is a BaseActivity.
 */
package com.jw.smartcloud.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Fragment 基类：用数据绑定加载布局，绑定 ViewModel，并执行 ViewModel 发出的界面事件
 */
public abstract class BaseFragment<DB extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    public DB binding;
    public VM viewModel;

    /**
     * @return 布局layout的id
     */
    public abstract int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * @return BR的id
     */
    public abstract int getVariableId();

    public abstract VM initViewModel();

    public void initParam() {
    }

    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the Fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false);
        // The result is used as returned, with no ViewModelProvider fallback, so initViewModel
        // must return an instance before setVariable and addObserver use it.
        viewModel = initViewModel();
        binding.setVariable(getVariableId(), viewModel);
        // Using the view's lifecycle owner rather than the fragment's stops layout LiveData
        // updates once the view is destroyed while the fragment lives on, such as on the back
        // stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        getLifecycle().addObserver(viewModel);
        // This runs on every onCreateView. Observers tied to the view lifecycle are dropped with
        // the old view, so a recreated view does not collect duplicate observers.
        registerUIChangeLiveDataCallBack();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
    }

    public void registerUIChangeLiveDataCallBack() {
        viewModel.getShowDialogEvent().observe(getViewLifecycleOwner(), title -> {
            if (getActivity() instanceof BaseActivity) ((BaseActivity<?, ?>) getActivity()).showDialog(title);
        });
        viewModel.getDismissDialogEvent().observe(getViewLifecycleOwner(), v -> {
            if (getActivity() instanceof BaseActivity) ((BaseActivity<?, ?>) getActivity()).dismissDialog();
        });
        viewModel.getStartActivityEvent().observe(getViewLifecycleOwner(), params ->
                openActivity((Class<?>) params.get("CLASS"), (Bundle) params.get("BUNDLE")));
        // requireActivity throws IllegalStateException if the fragment is detached, but these
        // observers only fire while the view is active.
        viewModel.getFinishEvent().observe(getViewLifecycleOwner(), v -> requireActivity().finish());
        viewModel.getOnBackPressedEvent().observe(getViewLifecycleOwner(), v -> requireActivity().onBackPressed());
    }

    public void openActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
        }
    }
}
