/*
 * Lets the user tick items in a fixed list passed in as JSON, with an optional cap on how many may
 * be checked, and posts the whole list back on confirm. initParam decodes the list and counts the
 * items that arrive checked. initView wires row toggling, and initData hands the list to the
 * adapter. Tapping the title bar's right text raises rightClickEvent, which posts the result to
 * LiveEventBus and closes the screen.
 */
package com.jw.smartcloud.activity.workbench;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.data.DataHolder;
import app.data.LiveEventBus;
import app.image.ToastUtils;

import com.google.gson.Gson;
import com.jw.smartcloud.R;
import com.jw.smartcloud.adapter.ChoiceBoxMoreStaticListAdapter;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.ChoiceBoxMoreSaveBean;
import com.jw.smartcloud.bean.MultipleChoiceBean;
import com.jw.smartcloud.databinding.ActivityChoiceBoxMoreStaticListBinding;
import com.jw.smartcloud.viewmodel.workbench.ChoiceBoxMoreStaticListVM;

import java.util.ArrayList;
import java.util.List;

public class ChoiceBoxMoreStaticListActivity extends BaseActivity {

    public List<MultipleChoiceBean> dataList = new ArrayList<>();
    public ChoiceBoxMoreStaticListAdapter listAdapter;

    public String dataJson;
    public int position, tag;
    /**
     * checkedCount is kept only when hasLimit is true. Without a cap it stays at the starting
     * count and is not read.
     */
    public int limit, checkedCount;
    public boolean hasLimit;

    @Override
    public void initData() {
        listAdapter.setList(dataList);
    }

    @Override
    public void initParam() {
        dataJson = getIntent().getStringExtra("data");
        tag = getIntent().getIntExtra("tag", -1);
        position = getIntent().getIntExtra("position", -1);
        // The default of -1, or any value of 0 or less, turns off the cap.
        limit = getIntent().getIntExtra("limit", -1);
        hasLimit = limit > 0;

        // If decoding fails, a toast is shown. When Gson itself throws, dataList stays the empty
        // list set at declaration, so the screen opens empty.
        try {
            ChoiceBoxMoreSaveBean saveBean = new Gson().fromJson(dataJson, ChoiceBoxMoreSaveBean.class);
            dataList = saveBean.getDataList();
            for (MultipleChoiceBean bean : dataList)
            {
                if (bean.isChecked())
                {
                    checkedCount++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("数据异常");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 标题右侧文字
        ((ChoiceBoxMoreStaticListVM) mViewModel).setTitleText("请选择");
        ((ChoiceBoxMoreStaticListVM) mViewModel).setRightTextVisible(View.VISIBLE);
        ((ChoiceBoxMoreStaticListVM) mViewModel).setRightText("确定");

        listAdapter = new ChoiceBoxMoreStaticListAdapter();
        ((ActivityChoiceBoxMoreStaticListBinding) mDataBinding).itemList.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityChoiceBoxMoreStaticListBinding) mDataBinding).itemList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            MultipleChoiceBean bean = listAdapter.getItem(position);
            if (hasLimit)
            {
                // For example, with limit 2 and 2 checked, tapping an unchecked row is refused,
                // while tapping a checked row drops the count to 1 and unchecks it.
                if (checkedCount >= limit && !bean.isChecked())
                {
                    ToastUtils.show("不可再多选");
                    return;
                }
                if (bean.isChecked())
                {
                    // These bounds keep checkedCount within 0..limit, even if the incoming data
                    // held more checked items than the cap.
                    if (checkedCount > 0)
                    {
                        checkedCount--;
                    }
                }
                else
                {
                    if (checkedCount < limit)
                    {
                        checkedCount++;
                    }
                }
            }

            bean.setChecked(!bean.isChecked());
            listAdapter.notifyItemChanged(position);
        });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_choice_box_more_static_list;
    }

    @Override
    public int initVariableId() {
        return 8;
    }

    @Override
    public BaseViewModel initViewModel() {
        return new ViewModelProvider(this).get(ChoiceBoxMoreStaticListVM.class);
    }

    @Override
    public void initViewObservable() {
        ((ChoiceBoxMoreStaticListVM) mViewModel).rightClickEvent.observe(this, this::returnStaticResult);
    }

    // 点击确定回传选择结果
    public void returnStaticResult(Void data) {
        DataHolder holder = new DataHolder<>();
        holder.setPageNumber(position);
        // Posts every row with its checked flag, not only the checked ones, so the receiver must
        // filter. The key is shared with ChoiceBoxMoreSearchActivity.
        holder.items = listAdapter.getData();
        holder.total = tag;

        LiveEventBus.get().with("choice_box_more_static_result").postValue(holder);

        finish();
    }
}
