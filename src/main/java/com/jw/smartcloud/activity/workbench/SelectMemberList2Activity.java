/*
 * A member picker that lets the user browse an organisation tree and tick departments and people,
 * up to a combined cap. Three lists work together: a horizontal breadcrumb list (naviAdapter), the
 * child departments of the current node (departmentAdapter) and that node's people
 * (personAdapter). The view model loads data and pushes it back through observed events. Chosen
 * items are kept in selectedDepartments and selectedPersons, and each freshly loaded list is
 * re-marked against them by ID, so choices survive navigation. Results from the search screen
 * arrive over LiveEventBus. On confirm, the selection is either posted back on a LiveEventBus key
 * or turned into a chat-group request.
 */
package com.jw.smartcloud.activity.workbench;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringFormatter;
import app.data.LiveEventBus;
import app.image.AppUtils;

import com.google.gson.Gson;
import com.jw.smartcloud.R;
import com.jw.smartcloud.adapter.DepartmentListAdapter;
import com.jw.smartcloud.adapter.DepartmentPersonListAdapter;
import com.jw.smartcloud.adapter.NaviAdapter;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.ChatGroupParam;
import com.jw.smartcloud.bean.DepartmentBean;
import com.jw.smartcloud.bean.DepartmentPersonBean;
import com.jw.smartcloud.bean.DepartmentTreeBean;
import com.jw.smartcloud.bean.SelectResultBean;
import com.jw.smartcloud.databinding.ActivitySelectMemberList2Binding;
import com.jw.smartcloud.viewmodel.workbench.SelectMemberList2VM;

import java.util.ArrayList;
import java.util.List;

public class SelectMemberList2Activity extends BaseActivity<ActivitySelectMemberList2Binding, SelectMemberList2VM> {
    public NaviAdapter naviAdapter;
    public DepartmentListAdapter departmentAdapter;
    public DepartmentPersonListAdapter personAdapter;

    /**
     * Chosen departments, matched by insId rather than object identity; replaced wholesale by
     * initParam when a "data" extra is present.
     */
    public List<DepartmentBean> selectedDepartments = new ArrayList<>();
    /**
     * Chosen people, matched by accountId; this is the only list used to build group members when
     * creating a chat group.
     */
    public List<DepartmentPersonBean> selectedPersons = new ArrayList<>();
    /**
     * Cap on departments plus people combined; no code here changes it, so at most 10 items in
     * total can be chosen.
     */
    public int maxCount = 10;// 最大人数
    /**
     * Kept equal to the total size of the two selected lists by every toggle, select-all and
     * search path; decrements are guarded so it never goes below zero.
     */
    public int selectedCount = 0;
    /**
     * When true, departments cannot be selected (no selector is shown and clicks are ignored), and
     * the result is posted on the copy key instead.
     */
    public boolean isCopy;
    /**
     * Read from the intent; on confirm, 0 posts the result and 1 creates a group, while any other
     * value makes confirm do nothing.
     */
    public int pageType = 0;//0选择成员 1创建群
    /**
     * Echoed into the result only when pageType is 0; initParam overwrites this field with -1 when
     * the intent carries no "tag".
     */
    public int tag = 0;
    /**
     * State of the select-all toggle, flipped each time dismissEvent fires.
     */
    public boolean allSelected;

    /**
     * The caller's bundle becomes the intent extras, so its keys must match those read in
     * initParam ("data", "isCopy", "pageType", "tag").
     */
    public static void startWithBundle(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SelectMemberList2Activity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * data is a JSON SelectResultBean holding a previous selection; when it is null the extra is
     * omitted and the selection starts empty.
     */
    public static void startWithData(Context context, String data, boolean isCopy, int pageType) {
        Intent intent = new Intent(context, SelectMemberList2Activity.class);
        if (data != null) {
            intent.putExtra("data", data);
        }
        intent.putExtra("isCopy", isCopy);
        intent.putExtra("pageType", pageType);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_select_member_list2;
    }

    @Override
    public int initVariableId() {
        return 44;
    }

    @Override
    public void initParam() {
        String data = getIntent().getStringExtra("data");
        if (data != null) {
            // Restores a prior selection and derives the count from it, e.g. 2 departments and 3
            // people give selectedCount 5.
            SelectResultBean selectResultBean = new Gson().fromJson(data, SelectResultBean.class);
            selectedDepartments = selectResultBean.getDepartmentList();
            selectedPersons = selectResultBean.getPersonList();
            selectedCount = selectedDepartments.size() + selectedPersons.size();
        }
        isCopy = getIntent().getBooleanExtra("isCopy", false);
        pageType = getIntent().getIntExtra("pageType", 0);
        // Uses -1 as the default here, unlike the field initialiser of 0.
        tag = getIntent().getIntExtra("tag", -1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 初始化导航列表
        naviAdapter = new NaviAdapter();
        mDataBinding.naviList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mDataBinding.naviList.setAdapter(naviAdapter);
        // A breadcrumb tap trims the trail back to the tapped node and reloads it; tapping the
        // last (current) node does nothing.
        naviAdapter.setOnItemClickListener((adapter, view, position) -> {
            int lastPosition = naviAdapter.getData().size() - 1;
            if (position != lastPosition) {
                // Removing from the end keeps the remaining indices valid. For example, with
                // [A,B,C,D] and a tap on B (position 1), index 3 and then index 2 are removed,
                // leaving [A,B].
                for (int i = naviAdapter.getData().size() - 1; i > position; i--) {
                    naviAdapter.getData().remove(i);
                }
                naviAdapter.notifyDataSetChanged();
                scrollNaviToEnd();

                // Still valid after trimming, because only items after this position were removed.
                DepartmentTreeBean departmentTreeBean = naviAdapter.getItem(position);
                // Both lists are emptied before reloading so rows from the previous node are not
                // shown while the new data loads.
                departmentAdapter.getData().clear();
                departmentAdapter.notifyDataSetChanged();

                personAdapter.getData().clear();
                personAdapter.notifyDataSetChanged();

                mViewModel.loadDepartmentsByInsId(departmentTreeBean.getInsId());
                // The same insId serves as the department ID for loading people.
                mViewModel.loadPersonsByDepId(departmentTreeBean.getInsId());
            }
        });

        // 初始化部门列表
        departmentAdapter = new DepartmentListAdapter();
        if (!isCopy) {
            departmentAdapter.showSelect = true;
        }
        mDataBinding.departmentList.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.departmentList.setNestedScrollingEnabled(false);
        mDataBinding.departmentList.setAdapter(departmentAdapter);
        departmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isCopy) {
                return;
            }
            DepartmentBean departmentBean = departmentAdapter.getItem(position);
            // At the cap a new selection is refused, but unticking an already selected item is
            // still allowed.
            if (selectedCount >= maxCount && !departmentBean.isSelected()) {
                return;
            }
            String insId = departmentBean.getInsId();
            // The flag is flipped first, and its new value then decides whether the item is added
            // to or removed from selectedDepartments.
            departmentBean.setSelected(!departmentBean.isSelected());
            departmentAdapter.notifyItemChanged(position);

            if (!departmentBean.isSelected()) {
                // The search is by insId because the stored entry may be a different object from
                // an earlier load, for example one restored from the intent JSON.
                for (int i = 0; i < selectedDepartments.size(); i++) {
                    if (selectedDepartments.get(i).getInsId().equals(insId)) {
                        selectedDepartments.remove(i);
                        if (selectedCount > 0) {
                            selectedCount--;
                        }
                        break;
                    }
                }
            } else {
                selectedDepartments.add(departmentBean);
                selectedCount++;
            }
            // 更新确认按钮的UI和文本
            updateConfirmButton();
        });
        departmentAdapter.addChildClickViewIds(R.id.show_child_btn);
        // The child button drills into a department: it appends it to the breadcrumb, empties both
        // lists and loads that department's children and people.
        departmentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String insId = departmentAdapter.getItem(position).getInsId();

            DepartmentTreeBean departmentTreeBean = new DepartmentTreeBean();
            departmentTreeBean.setInsId(insId);
            departmentTreeBean.setInsName(departmentAdapter.getItem(position).getInsName());
            naviAdapter.addData(departmentTreeBean);
            naviAdapter.notifyDataSetChanged();
            scrollNaviToEnd();

            departmentAdapter.getData().clear();
            departmentAdapter.notifyDataSetChanged();

            personAdapter.getData().clear();
            personAdapter.notifyDataSetChanged();

            mViewModel.loadDepartmentsByInsId(insId);
            mViewModel.loadPersonsByDepId(insId);
        });

        // 初始化人员列表
        personAdapter = new DepartmentPersonListAdapter();
        // People are always selectable, even in copy mode, where departments are not.
        personAdapter.showSelect = true;
        mDataBinding.personList.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.personList.setNestedScrollingEnabled(false);
        mDataBinding.personList.setAdapter(personAdapter);
        personAdapter.setOnItemClickListener((adapter, view, position) -> {
            DepartmentPersonBean departmentPersonBean = personAdapter.getItem(position);
            // Same cap rule as for departments: new picks are refused at maxCount, but deselecting
            // is allowed.
            if (selectedCount >= maxCount && !departmentPersonBean.isSelected()) {
                return;
            }
            String accountId = departmentPersonBean.getAccountId();
            departmentPersonBean.setSelected(!departmentPersonBean.isSelected());
            personAdapter.notifyItemChanged(position);

            if (!departmentPersonBean.isSelected()) {
                // Matched by accountId so that an entry added from search or from the intent JSON
                // is also removed.
                for (int i = 0; i < selectedPersons.size(); i++) {
                    if (selectedPersons.get(i).getAccountId().equals(accountId)) {
                        selectedPersons.remove(i);
                        if (selectedCount > 0) {
                            selectedCount--;
                        }
                        break;
                    }
                }
            } else {
                selectedPersons.add(departmentPersonBean);
                selectedCount++;
            }
            // 更新确认按钮的UI和文本
            updateConfirmButton();
        });
        // 初始化确认按钮状态
        updateConfirmButton();
    }

    @Override
    public void initData() {
        // 初始化用户自身的部门和成员信息
        mViewModel.loadPersonDetail(AppUtils.currentInsId());
        mViewModel.setTitleText("选择成员");
        mViewModel.loadDepartmentsByInsId(AppUtils.currentInsId());
        mViewModel.loadPersonsByDepId(AppUtils.currentInsId());
    }

    @Override
    public SelectMemberList2VM initViewModel() {
        return new ViewModelProvider(this).get(SelectMemberList2VM.class);
    }

    @Override
    public void initViewObservable() {
        // 选择全部/取消选择
        mViewModel.dismissEvent.observe(this, unused -> {
            if (allSelected) {
                allSelected = false;
                selectedCount = 0;
                selectedDepartments.clear();
                selectedPersons.clear();

                // 重置部门列表中的选择状态
                if (!isCopy) {
                    for (DepartmentBean departmentBean : departmentAdapter.getData()) {
                        if (departmentBean.isSelected()) {
                            departmentBean.setSelected(false);
                        }
                    }
                    departmentAdapter.notifyDataSetChanged();
                }

                // 重置人员列表中的选择状态
                for (DepartmentPersonBean departmentPersonBean : personAdapter.getData()) {
                    if (departmentPersonBean.isSelected()) {
                        departmentPersonBean.setSelected(false);
                    }
                }
                personAdapter.notifyDataSetChanged();
            } else {
                // allSelected becomes true even when the cap is already reached and nothing is
                // added.
                allSelected = true;
                if (selectedCount < maxCount) {
                    // 全选部门
                    if (!isCopy) {
                        for (DepartmentBean departmentBean : departmentAdapter.getData()) {
                            if (selectedCount >= maxCount) {
                                break;
                            }

                            if (!departmentBean.isSelected()) {
                                departmentBean.setSelected(true);
                                selectedCount++;
                                selectedDepartments.add(departmentBean);
                            }
                        }
                        departmentAdapter.notifyDataSetChanged();
                    }

                    // 全选人员
                    for (DepartmentPersonBean departmentPersonBean : personAdapter.getData()) {
                        if (selectedCount >= maxCount) {
                            break;
                        }

                        if (!departmentPersonBean.isSelected()) {
                            departmentPersonBean.setSelected(true);
                            selectedCount++;
                            selectedPersons.add(departmentPersonBean);
                        }
                    }
                    personAdapter.notifyDataSetChanged();
                }
            }
            // The select-all icon follows allSelected, not whether every row is actually ticked.
            mDataBinding.selectAllButton.setBackgroundResource(allSelected ? R.drawable.radio_selected_2 : R.drawable.radio_unselected);
            updateConfirmButton();
        });
        // 部门列表的更新
        mViewModel.departmentsEvent.observe(this, departmentData -> {
            if (departmentData != null) {
                for (DepartmentBean departmentBean : departmentData) {
                    // 更新部门列表中的选择状态
                    for (DepartmentBean selectedDepartment : selectedDepartments) {
                        if (selectedDepartment.getInsId().equals(departmentBean.getInsId())) {
                            departmentBean.setSelected(true);
                            break;
                        }
                    }
                }
                // setList replaces the rows rather than appending them.
                departmentAdapter.setList(departmentData);
            }
        });
        // 人员列表的更新
        mViewModel.personsEvent.observe(this, personData -> {
            // 设置人员列表的选择状态
            for (DepartmentPersonBean departmentPersonBean : personData) {
                // Same re-marking for people, matched by accountId.
                for (DepartmentPersonBean selectedPerson : selectedPersons) {
                    if (selectedPerson.getAccountId().equals(departmentPersonBean.getAccountId())) {
                        departmentPersonBean.setSelected(true);
                        break;
                    }
                }
            }
            personAdapter.setList(personData);
        });
        // 确定选择
        mViewModel.closeEvent.observe(this, unused -> confirmSelection(unused));
        // 搜索部门
        LiveEventBus.Holder.INSTANCE
                .<DepartmentBean>with("search_select_department_result")
                .observe(this, departmentBean -> {
                    // A department picked on the search screen replaces the whole breadcrumb and
                    // list state, and that department becomes the current node.
                    if (departmentBean == null) {
                        return;
                    }
                    naviAdapter.getData().clear();
                    naviAdapter.notifyDataSetChanged();

                    departmentAdapter.getData().clear();
                    departmentAdapter.notifyDataSetChanged();

                    personAdapter.getData().clear();
                    personAdapter.notifyDataSetChanged();

                    mViewModel.loadPersonDetail(departmentBean.getInsId());
                    mViewModel.loadDepartmentsByInsId(departmentBean.getInsId());
                    mViewModel.loadPersonsByDepId(departmentBean.getInsId());
                });
        // 搜索成员
        LiveEventBus.Holder.INSTANCE
                .<DepartmentPersonBean>with("search_select_person_result")
                .observe(this, departmentPersonBean -> {
                    if (departmentPersonBean == null) {
                        return;
                    }
                    // A person picked on the search screen is added unless the cap is reached or
                    // they are already chosen; the view then moves to that person's department
                    // either way.
                    if (selectedCount < maxCount) {
                        String accountId = departmentPersonBean.getAccountId();
                        if (selectedPersons.size() == 0) {
                            departmentPersonBean.setSelected(true);
                            selectedPersons.add(departmentPersonBean);
                            selectedCount++;
                        } else {
                            // A person is added only when the loop reaches the last index without
                            // a match. With [a,b] selected, searching c finds no match at i=0,
                            // reaches i=1 and adds c; searching a breaks at i=0.
                            for (int i = 0; i < selectedPersons.size(); i++) {
                                if (selectedPersons.get(i).getAccountId().equals(accountId)) {
                                    break;
                                }
                                if (i == selectedPersons.size() - 1) {
                                    departmentPersonBean.setSelected(true);
                                    selectedPersons.add(departmentPersonBean);
                                    selectedCount++;
                                }
                            }
                        }
                        updateConfirmButton();
                    }

                    naviAdapter.getData().clear();
                    naviAdapter.notifyDataSetChanged();

                    departmentAdapter.getData().clear();
                    departmentAdapter.notifyDataSetChanged();

                    personAdapter.getData().clear();
                    personAdapter.notifyDataSetChanged();

                    // The person's departmentId is used as the node for all three loads.
                    mViewModel.loadPersonDetail(departmentPersonBean.getDepartmentId());
                    mViewModel.loadDepartmentsByInsId(departmentPersonBean.getDepartmentId());
                    mViewModel.loadPersonsByDepId(departmentPersonBean.getDepartmentId());
                });
        // 导航树
        mViewModel.treeEvent.observe(this, treeData -> {
            // treeData replaces the breadcrumb trail and scrolls to its deepest node.
            if (treeData != null) {
                naviAdapter.setList(treeData);
                scrollNaviToEnd();
            }
        });
    }

    // 更新确认按钮的UI和文本
    public final void updateConfirmButton() {
        if (selectedCount > 0) {
            mDataBinding.confirmButton.setEnabled(true);
            mDataBinding.selectedCountText.setText(StringFormatter.newBuilder("（").append(selectedCount).append("）").toString());
        } else {
            mDataBinding.confirmButton.setEnabled(false);
            mDataBinding.selectedCountText.setText("");
        }
        mDataBinding.confirmButton.setText(StringFormatter.newBuilder("确定（").append(selectedCount).append("/").append(maxCount).append("）").toString());
    }

    public void confirmSelection(Void unused) {
        // Does nothing when nothing is selected.
        if (selectedCount > 0) {
            SelectResultBean selectResultBean = new SelectResultBean();
            selectResultBean.setDepartmentList(selectedDepartments);
            selectResultBean.setPersonList(selectedPersons);

            if (pageType == 0) {
                selectResultBean.setTag(tag);
                if (!isCopy) {
                    LiveEventBus.Holder.INSTANCE
                            .with("select_member_result")
                            .postValue(selectResultBean);
                } else {
                    LiveEventBus.Holder.INSTANCE
                            .with("copy_select_member_result")
                            .postValue(selectResultBean);
                }
                // Only the posting branch finishes the activity; the group-creation branch leaves
                // the activity open.
                finish();
            } else if (pageType == 1) {
                // 创建群聊
                ChatGroupParam chatGroupParam = new ChatGroupParam();
                chatGroupParam.setOwner(AppUtils.currentAccountId());
                // The group name and description use the same text, built from the current account
                // name.
                chatGroupParam.setGroupName(String.format("%s创建的群聊", AppUtils.currentAccountName()));
                chatGroupParam.setDescription(String.format("%s创建的群聊", AppUtils.currentAccountName()));

                ArrayList<String> groupMemberInsIds = new ArrayList<>();
                // Only selected people become members; selected departments are not included.
                for (DepartmentPersonBean departmentPersonBean : selectedPersons) {
                    groupMemberInsIds.add(departmentPersonBean.getAccountId());
                }
                chatGroupParam.setMembers(groupMemberInsIds);
                mViewModel.createChatGroup(chatGroupParam);
            }
        }
    }

    // 滚动到导航列表末
    public final void scrollNaviToEnd() {
        // Scrolls to the last breadcrumb, i.e. the current node.
        mDataBinding.naviList.scrollToPosition(naviAdapter.getItemCount() - 1);
    }
}
