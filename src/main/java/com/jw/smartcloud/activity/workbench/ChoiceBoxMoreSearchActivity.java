/*
 * Shows a paged, searchable, multi-level list from which the user picks several items, optionally
 * capped at max, and sends the picks back when the view model raises closeEvent. initParam reads
 * the launch bundle, including an initial selection decoded from the "checked" JSON. initView
 * wires a horizontal breadcrumb list (naviAdapter) and the result list (searchAdapter). initData
 * copies url, value and map into the view model and starts the first refresh, so it needs the
 * fields and adapters the other two methods set up. The selectedItems list is kept across levels,
 * searches and pages, and is matched to loaded rows by name and value, not by object identity.
 */
package com.jw.smartcloud.activity.workbench;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.DataHolder;
import app.data.LiveEventBus;
import app.image.AppUtils;
import app.image.ToastUtils;

import com.google.gson.Gson;
import com.jw.smartcloud.R;
import com.jw.smartcloud.adapter.ChoiceBoxMoreNaviAdapter;
import com.jw.smartcloud.adapter.ChoiceBoxMoreSearchAdapter;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.ChoiceBoxMoreSaveBean;
import com.jw.smartcloud.bean.MultipleChoiceBean;
import com.jw.smartcloud.bean.SerializableMap;
import com.jw.smartcloud.databinding.ActivityChoiceBoxMoreSearchBinding;
import com.jw.smartcloud.viewmodel.workbench.ChoiceBoxMoreSearchVM;

import java.util.ArrayList;
import java.util.List;

public class ChoiceBoxMoreSearchActivity extends BaseActivity {

    /**
     * position and tag are only passed back unchanged in the result; max is the selection cap,
     * where a value of 0 or less (Bundle.getInt yields 0 for a missing key) means no cap.
     */
    public int position, tag, max;
    public String url, value;
    public SerializableMap<String> map;

    public ChoiceBoxMoreSearchAdapter searchAdapter;
    public ChoiceBoxMoreNaviAdapter naviAdapter;
    /**
     * The current selection. It is replaced in initParam by the list decoded from "checked" and is
     * the list posted on confirm.
     */
    public List<MultipleChoiceBean> selectedItems = new ArrayList<>();

    @Override
    public void initData() {
        // 标题文本
        ((ChoiceBoxMoreSearchVM) mViewModel).setTitleText("请选择");

        ((ChoiceBoxMoreSearchVM) mViewModel).url = url;
        ((ChoiceBoxMoreSearchVM) mViewModel).value = value;
        ((ChoiceBoxMoreSearchVM) mViewModel).paramValueMap = map.getMap();

        // The root breadcrumb. Its name "全部" is checked in the breadcrumb click handler, which
        // then clears the view model value to reload the top level.
        MultipleChoiceBean naviBean = new MultipleChoiceBean();
        naviBean.setName("全部");
        naviAdapter.addData(naviBean);

        updateConfirmButton();

        ((ActivityChoiceBoxMoreSearchBinding) mDataBinding).refreshLayout.autoRefresh();
    }


    @Override
    public void initParam() {
        Bundle bundle = getIntent().getExtras();
        position = bundle.getInt("position");
        tag = bundle.getInt("tag");
        max = bundle.getInt("max");
        url = bundle.getString("url");
        value = bundle.getString("value");
        String checkedJsonData = bundle.getString("checked");
        // Gson turns the "checked" JSON into a ChoiceBoxMoreSaveBean, and its data list becomes
        // the starting selection, so earlier picks show as checked once rows load.
        ChoiceBoxMoreSaveBean saveBean = new Gson().fromJson(checkedJsonData, ChoiceBoxMoreSaveBean.class);
        selectedItems = saveBean.getDataList();
        map = (SerializableMap<String>) bundle.getSerializable("map");
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // 导航
        naviAdapter = new ChoiceBoxMoreNaviAdapter();
        ((ActivityChoiceBoxMoreSearchBinding) mDataBinding).recentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ((ActivityChoiceBoxMoreSearchBinding) mDataBinding).recentList.setAdapter(naviAdapter);
        naviAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the last breadcrumb does nothing, because that level is already shown.
            if (position != naviAdapter.getData().size() - 1)
            {
                // Trims from the end so the indexes still to be removed stay valid. For example,
                // with [全部, A, B] and a tap at index 0, index 2 and then index 1 are removed,
                // leaving [全部].
                for (int i = naviAdapter.getData().size() - 1; i > position; i--)
                {
                    naviAdapter.getData().remove(i);
                }
                naviAdapter.notifyDataSetChanged();

                scrollNaviToEnd();

                // Still valid after the trim, since only entries after position were removed.
                MultipleChoiceBean bean = naviAdapter.getItem(position);
                // 清空子列表数据
                searchAdapter.getData().clear();
                searchAdapter.notifyDataSetChanged();
                // 清空搜索关键字
                ((ChoiceBoxMoreSearchVM) mViewModel).keywords.set("");
                // 再次请求父级数据
                if ("全部".equals(bean.getName()))
                {
                    ((ChoiceBoxMoreSearchVM) mViewModel).setValue(null);
                }
                else
                {
                    ((ChoiceBoxMoreSearchVM) mViewModel).setValue(bean.getValue());
                }
                ((ActivityChoiceBoxMoreSearchBinding) mDataBinding).refreshLayout.autoRefresh();  //触发刷新事件
            }
        });

        // 搜索结果列表
        ((ActivityChoiceBoxMoreSearchBinding) mDataBinding).resultList.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new ChoiceBoxMoreSearchAdapter();
        ((ActivityChoiceBoxMoreSearchBinding) mDataBinding).resultList.setAdapter(searchAdapter);
        // 点击item选择
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {

            MultipleChoiceBean bean = searchAdapter.getItem(position);
            boolean checked = bean.isChecked();
            // Only adding is blocked at the cap; a checked row can always be unchecked. For
            // example, with max 3 and 3 selected, tapping an unchecked row shows the toast and
            // changes nothing.
            if (max > 0 && selectedItems.size() >= max && !checked) {
                ToastUtils.show("超出上限");
                return;
            }

            if (checked)
            {
                // Matches by name and value because the stored item may be a different object from
                // the row, such as one decoded from JSON or loaded on an earlier page. Only the
                // first match from the end is removed.
                for (int i = selectedItems.size() - 1; i >= 0; i--)
                {
                    MultipleChoiceBean item = selectedItems.get(i);
                    if (item.getName().equals(bean.getName()) &&
                            item.getValue().equals(bean.getValue()))
                    {
                        selectedItems.remove(i);
                        break;
                    }
                }
            }
            else
            {
                // The row object itself is stored, so its checked flag set two lines below also
                // shows in selectedItems.
                selectedItems.add(bean);
            }
            updateConfirmButton();
            bean.setChecked(!checked);
            searchAdapter.notifyItemChanged(position);
        });
        // Taps on the next_link view go to the child-click listener below instead of toggling the
        // row.
        searchAdapter.addChildClickViewIds(R.id.next_link);
        // 点击进入下级列表
        searchAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Drilling down pushes the row onto the breadcrumbs and reloads with its value as the
            // parent. The selection is kept, so picks can span levels.
            MultipleChoiceBean bean = searchAdapter.getItem(position);
            if (bean.isNext())
            {
                naviAdapter.addData(bean);
                naviAdapter.notifyDataSetChanged();
                scrollNaviToEnd();

                ((ChoiceBoxMoreSearchVM) mViewModel).setValue(bean.getValue());
                // 清空搜索关键字
                ((ChoiceBoxMoreSearchVM) mViewModel).keywords.set("");
                ((ActivityChoiceBoxMoreSearchBinding) mDataBinding).refreshLayout.autoRefresh();  //触发刷新事件
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_choice_box_more_search;
    }

    @Override
    public int initVariableId() {
        return 7;
    }

    @Override
    public BaseViewModel initViewModel() {
        return new ViewModelProvider(this).get(ChoiceBoxMoreSearchVM.class);
    }

    @Override
    public void initViewObservable() {

        // 列表数据加载监听
        ((ChoiceBoxMoreSearchVM) mViewModel).dataEvent.observe(this, bean -> {
            // A page number of 1 or less means a refresh is ending; larger numbers are load-more
            // results that get appended below.
            if (((ChoiceBoxMoreSearchVM) mViewModel).getPageNum() <= 1) {
                ((ActivityChoiceBoxMoreSearchBinding) mDataBinding).refreshLayout.finishRefresh();
            }
            if (bean != null) {
                List<MultipleChoiceBean> newList = bean.getList();
                // 设置选中状态
                for (MultipleChoiceBean selectedItem : selectedItems)
                {
                    // Marks rows that are already selected, comparing name and value, so checks
                    // survive paging, searches and level changes.
                    for (MultipleChoiceBean searchItem : newList)
                    {
                        if (selectedItem.getName().equals(searchItem.getName()) &&
                                selectedItem.getValue().equals(searchItem.getValue()))
                        {
                            searchItem.setChecked(true);
                            break;
                        }
                    }
                }
                if (((ChoiceBoxMoreSearchVM) mViewModel).getPageNum() > 1) {
                    searchAdapter.addData(newList);
                } else {
                    if (newList.size() == 0) {
                        ToastUtils.show(getString(R.string.now_is_empty));
                    }
                    searchAdapter.setList(newList);
                }
                int total = bean.getTotal();
                // Load-more stays on while fewer rows are shown than the server total. For
                // example, with 40 of 45 more can load; at 45 of 45 the footer shows no more data.
                if (searchAdapter.getData().size() < total) {
                    ((ActivityChoiceBoxMoreSearchBinding) mDataBinding).refreshLayout.finishLoadMore(true);
                } else {
                    ((ActivityChoiceBoxMoreSearchBinding) mDataBinding).refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A failed first page clears the stale rows; a failed later page keeps what is
                // already shown.
                if (((ChoiceBoxMoreSearchVM) mViewModel).getPageNum() <= 1) {
                    searchAdapter.getData().clear();
                    searchAdapter.notifyDataSetChanged();
                }
                ((ActivityChoiceBoxMoreSearchBinding) mDataBinding).refreshLayout.finishLoadMore(false);
            }
        });

        // 键盘搜索事件
        ((ActivityChoiceBoxMoreSearchBinding) mDataBinding).searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search runs for a keyboard action without a key event, or once on the key
                // press of a hardware key.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 隐藏键盘
                    AppUtils.hideKeyboard(this);

                    ((ActivityChoiceBoxMoreSearchBinding) mDataBinding).refreshLayout.autoRefresh();  //触发刷新事件
                    // Returning true consumes the action; any other action falls through and
                    // returns false.
                    return true;
                }
            }
            return false;
        });

        // 点击确定回传搜索结果
        ((ChoiceBoxMoreSearchVM) mViewModel).closeEvent.observe(this, this::returnSearchResult);
    }

    // 点击确定回传搜索结果
    public void returnSearchResult(Void data) {
        // The launch position and tag go back in the holder's pageNumber and total fields along
        // with the selection.
        DataHolder holder = new DataHolder<>();
        holder.setPageNumber(position);
        holder.items = selectedItems;
        holder.total = tag;

        for (MultipleChoiceBean bean : selectedItems)
        {
            // Sets every returned item as checked, including items from the initial JSON that were
            // never loaded on screen.
            bean.setChecked(true);
        }

        // This is the same event key that ChoiceBoxMoreStaticListActivity posts to, so one
        // subscriber receives results from both pickers.
        LiveEventBus.get().with("choice_box_more_static_result").postValue(holder);

        finish();
    }

    /**
     * Keeps the newest breadcrumb visible after entries are added or trimmed.
     */
    public final void scrollNaviToEnd() {
        ((ActivityChoiceBoxMoreSearchBinding) mDataBinding).recentList.scrollToPosition(naviAdapter.getItemCount() - 1);
    }

    /**
     * cancelText is the confirm label: it is enabled only when something is selected and shows the
     * count, for example "确定（2/5）" with 2 picked and max 5, or "确定（2）" with no cap.
     */
    public final void updateConfirmButton() {
        // 更新右侧按钮显示
        int selectedSize = selectedItems.size();
        if (selectedSize > 0)
        {
            ((ActivityChoiceBoxMoreSearchBinding) mDataBinding).cancelText.setEnabled(true);
            ((ActivityChoiceBoxMoreSearchBinding) mDataBinding).actionText.setText("（" + selectedSize + "）");
        }
        else
        {
            ((ActivityChoiceBoxMoreSearchBinding) mDataBinding).cancelText.setEnabled(false);
            ((ActivityChoiceBoxMoreSearchBinding) mDataBinding).actionText.setText("");
        }
        if (max > 0)
        {
            String rightText = "确定（" + selectedSize + "/" + max + "）";
            ((ActivityChoiceBoxMoreSearchBinding) mDataBinding).cancelText.setText(rightText);
        }
        else
        {
            String rightText = "确定（" + selectedSize + "）";
            ((ActivityChoiceBoxMoreSearchBinding) mDataBinding).cancelText.setText(rightText);
        }
    }
}
