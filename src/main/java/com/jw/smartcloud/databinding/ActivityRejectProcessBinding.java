/*
 * Abstract binding for the reject-process screen. It holds the input EditText, the list
 * RecyclerView and two bindable RejectProcessVM fields for the generated subclass to read.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jw.smartcloud.viewmodel.workbench.RejectProcessVM;

// 驳回流程界面
public abstract class ActivityRejectProcessBinding extends ViewDataBinding {

    /**
     * The views are passed in already cast. localFieldCount goes to ViewDataBinding as the number
     * of observables the subclass tracks.
     */
    public ActivityRejectProcessBinding(Object bindingComponent, View root, int localFieldCount
            , EditText inputEdit
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.inputEdit = inputEdit;// 输入框
        this.recyclerView = recyclerView;// 列表
    }

    @NonNull
    public final EditText inputEdit;// 输入框
    @NonNull
    public final RecyclerView recyclerView;// 列表
    @Bindable
    public RejectProcessVM viewModel;// 绑定的View Model

    @Bindable
    public RejectProcessVM mViewModel;
}
