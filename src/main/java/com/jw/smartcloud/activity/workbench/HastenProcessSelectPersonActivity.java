/*
 * Lets the user tick reminder recipients from the account list passed in the "list" extra. Each
 * tap toggles an account's checked flag and moves selectedCount up or down. Confirming needs a
 * count above zero; it then posts every account, checked or not, wrapped in a
 * ProcessHastenInfoBean to the "hasten_process_select_person" channel and finishes, and the
 * receiving screen keeps the checked accounts.
 */
package com.jw.smartcloud.activity.workbench;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.data.LiveEventBus;
import app.image.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jw.smartcloud.R;
import com.jw.smartcloud.adapter.HastenProcessSelectPersonAdapter;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.bean.ProcessHastenInfoBean;
import com.jw.smartcloud.databinding.ActivityHastenProcessSelectPersonBinding;
import com.jw.smartcloud.viewmodel.workbench.HastenProcessSelectPersonVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 催办选择接受人界面
 */
public class HastenProcessSelectPersonActivity extends BaseActivity<ActivityHastenProcessSelectPersonBinding, HastenProcessSelectPersonVM> {
    /**
     * 数据
     */
    public List<ProcessHastenInfoBean.AccountInfosBean> accountInfos = new ArrayList<>();
    /**
     * 适配器
     */
    public HastenProcessSelectPersonAdapter personAdapter;
    /**
     * 已选择个数
     */
    public int selectedCount = 0;

    @Override
    public void initParam() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, the empty list from the field initializer stays. A bundle without
            // "list" yields null, which initView meets with the no-data toast.
            accountInfos = bundle.getParcelableArrayList("list");
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_hasten_process_select_person;
    }

    @Override
    public int initVariableId() {
        return 17;
    }

    @Override
    public void initData() {
        mViewModel.setTitleText("接受人");
        mViewModel.setRightText("确定");
        mViewModel.setRightTextVisible(View.VISIBLE);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        personAdapter = new HastenProcessSelectPersonAdapter();
        mDataBinding.rvPerson.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.rvPerson.setAdapter(personAdapter);

        personAdapter.setOnItemClickListener(this::onPersonItemClick);

        // 是否有数据
        if (accountInfos != null && accountInfos.size() > 0) {
            personAdapter.setList(accountInfos);
        } else {
            ToastUtils.showTextRes(R.string.app_tips_no_data);
        }
    }

    @Override
    public HastenProcessSelectPersonVM initViewModel() {
        HastenProcessSelectPersonVM selectPersonVM = new ViewModelProvider(this).get(HastenProcessSelectPersonVM.class);
        return selectPersonVM;
    }

    @Override
    public void initViewObservable() {
        // 右边按钮点击
        mViewModel.rightClickEvent.observe(this, rightBtnClick -> {
            // The count starts at zero and changes only through taps on this screen.
            if (selectedCount <= 0) {
                ToastUtils.showText("请先选择");
                return;
            }
            ProcessHastenInfoBean result = new ProcessHastenInfoBean();
            // The whole adapter list is posted, unchecked entries included; the receiving screen
            // filters by the checked flag.
            result.setAccountInfos(personAdapter.getData());
            LiveEventBus.get().getChannel("hasten_process_select_person").postValue(result);
            // 销毁
            finish();
        });
    }

    public void onPersonItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 取反勾选状态刷新
        ProcessHastenInfoBean.AccountInfosBean bean = (ProcessHastenInfoBean.AccountInfosBean) personAdapter.getItem(position);
        // The flag is flipped before counting: a tap that checks adds one and a tap that unchecks
        // subtracts one, so checking A, checking B and then unchecking A leaves 1.
        bean.setChecked(!bean.isChecked());
        personAdapter.notifyItemChanged(position);
        // 更新勾选数量
        if (bean.isChecked()) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        // 刷新选择UI
        mDataBinding.tvSelectedCount.setText(String.format("已选择接收人（%d人）", selectedCount));
    }
}
