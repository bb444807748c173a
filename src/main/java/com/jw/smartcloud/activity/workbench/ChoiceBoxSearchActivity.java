/*
 * Shows a paged, searchable list from which the user picks one item, and can open deeper levels as
 * new instances of itself. Choosing a row posts it to LiveEventBus under
 * "choice_box_search_result" and closes the screen. Each level opens the next with request code
 * 100. When a level closes with RESULT_OK, its parent closes too, so the whole chain unwinds after
 * one pick. initParam must fill url, value and map before initData copies them into the view model
 * and starts the first refresh.
 */
package com.jw.smartcloud.activity.workbench;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.data.DataHolder;
import app.data.LiveEventBus;
import app.image.AppUtils;
import app.image.ToastUtils;

import com.jw.smartcloud.R;
import com.jw.smartcloud.adapter.ChoiceBoxSearchAdapter;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.ChoiceBoxSearchBean;
import com.jw.smartcloud.bean.SerializableMap;
import com.jw.smartcloud.databinding.ActivityChoiceBoxSearchBinding;
import com.jw.smartcloud.viewmodel.workbench.ChoiceBoxSearchViewModel;

import java.util.List;

public class ChoiceBoxSearchActivity extends BaseActivity {

    /**
     * position and tag come from the launcher and are passed down to child levels and back in the
     * result unchanged. A non-null value means this level was opened for a specific parent item.
     */
    public int position, tag;
    public String url, value;
    public SerializableMap<String> map;

    public ChoiceBoxSearchAdapter searchAdapter;

    @Override
    public void initData() {
        // 标题文本
        ((ChoiceBoxSearchViewModel) mViewModel).setTitleText("请选择");

        ((ChoiceBoxSearchViewModel) mViewModel).url = url;
        ((ChoiceBoxSearchViewModel) mViewModel).value = value;
        ((ChoiceBoxSearchViewModel) mViewModel).paramValueMap = map.getMap();

        ((ActivityChoiceBoxSearchBinding) mDataBinding).refreshLayout.autoRefresh();  //触发刷新事件
    }


    @Override
    public void initParam() {
        Bundle bundle = getIntent().getExtras();
        position = bundle.getInt("position");
        tag = bundle.getInt("tag");
        url = bundle.getString("url");
        value = bundle.getString("value");
        map = (SerializableMap<String>) bundle.getSerializable("map");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 搜索结果列表
        ((ActivityChoiceBoxSearchBinding) mDataBinding).resultList.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new ChoiceBoxSearchAdapter();
        ((ActivityChoiceBoxSearchBinding) mDataBinding).resultList.setAdapter(searchAdapter);
        // 点击item选择
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChoiceBoxSearchBean.DataBean.ListBean listBean = searchAdapter.getItem(position);
            DataHolder holder = new DataHolder<>();
            // this.position is used because the lambda's own position parameter is the tapped row
            // index.
            holder.setPageNumber(this.position);
            holder.setValue(listBean);
            holder.setTotal(tag);
            LiveEventBus.get().with("choice_box_search_result").postValue(holder);

            // Only a level launched with a value reports RESULT_OK. For example, root (value null)
            // opens A (value a), which opens B (value b). A pick in B sets OK and finishes; A sees
            // OK, sets OK and finishes; root sees OK and finishes without setting a result.
            if (value != null) {
                setResult(Activity.RESULT_OK);
            }
            finish();
        });
        searchAdapter.addChildClickViewIds(R.id.next_link);
        // 点击进入下级列表
        searchAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ChoiceBoxSearchBean.DataBean.ListBean listBean = searchAdapter.getItem(position);
            if (listBean.isNext()) {
                // The child gets the same url, position, tag and map, with the tapped row's value
                // as its parent key.
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putInt("position", this.position);
                bundle.putInt("tag", tag);
                bundle.putString("value", listBean.getValue());
                bundle.putSerializable("map", map);

                Intent intent = new Intent(this, ChoiceBoxSearchActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_choice_box_search;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public BaseViewModel initViewModel() {
        return new ViewModelProvider(this).get(ChoiceBoxSearchViewModel.class);
    }

    @Override
    public void initViewObservable() {

        // 列表数据加载监听
        ((ChoiceBoxSearchViewModel) mViewModel).dataEvent.observe(this, bean -> {
            if (((ChoiceBoxSearchViewModel) mViewModel).getPageNum() <= 1) {
                ((ActivityChoiceBoxSearchBinding) mDataBinding).refreshLayout.finishRefresh();
            }
            // Unlike the multi-select screen, a failed load keeps the rows already shown on every
            // page.
            if (bean != null) {
                List<ChoiceBoxSearchBean.DataBean.ListBean> newList = bean.getList();
                if (((ChoiceBoxSearchViewModel) mViewModel).getPageNum() > 1) {
                    searchAdapter.addData(newList);
                } else {
                    if (newList.size() == 0) {
                        ToastUtils.show(getString(R.string.now_is_empty));
                    }
                    searchAdapter.setList(newList);
                }
                int total = bean.getTotal();
                // Load-more stays on while fewer rows are shown than the server total, for example
                // 20 of 35.
                if (searchAdapter.getData().size() < total) {
                    ((ActivityChoiceBoxSearchBinding) mDataBinding).refreshLayout.finishLoadMore(true);
                } else {
                    ((ActivityChoiceBoxSearchBinding) mDataBinding).refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                ((ActivityChoiceBoxSearchBinding) mDataBinding).refreshLayout.finishLoadMore(false);
            }
        });

        // 键盘搜索事件
        ((ActivityChoiceBoxSearchBinding) mDataBinding).searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search runs for a soft keyboard action (no key event) or on the key press.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 隐藏键盘
                    AppUtils.hideKeyboard(this);

                    ((ActivityChoiceBoxSearchBinding) mDataBinding).refreshLayout.autoRefresh();  //触发刷新事件
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of a child gives a code other than RESULT_OK, so this level stays open. Only
        // a completed pick unwinds the chain.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (value != null) {
                setResult(Activity.RESULT_OK);
            }

            finish();
        }
    }
}
