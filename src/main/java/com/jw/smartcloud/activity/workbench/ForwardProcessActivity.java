/*
 * Forwards a process task to chosen departments and people. The back event opens the member
 * picker, and the picker's result arrives on the "select_member_result" channel, where it fills
 * the departments, persons and resultItems lists shown in a five-column grid. Tapping a grid entry
 * removes it from the grid, from resultItems and from the matching department or person list, and
 * writes that list back into selectResult so a reopened picker gets the current choice. The
 * confirm button needs at least one department or person, then sends the task id, the trimmed
 * remark and both id lists to the view model's forward call.
 */
package com.jw.smartcloud.activity.workbench;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.data.LiveEventBus;
import app.image.ToastUtils;
import b.c.a.a.a;
import com.lxj.xpopup.core.PopupInfo;

import com.google.gson.Gson;
import com.jw.smartcloud.R;
import com.jw.smartcloud.adapter.SelectMemberResultShowAdapter;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.bean.DepartmentBean;
import com.jw.smartcloud.bean.DepartmentPersonBean;
import com.jw.smartcloud.bean.ProcessParam;
import com.jw.smartcloud.bean.SelectMemberResultShowBean;
import com.jw.smartcloud.bean.SelectResultBean;
import com.jw.smartcloud.databinding.ActivityForwardProcessBinding;
import com.jw.smartcloud.viewmodel.workbench.ForwardProcessVM;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 转发
 */
public class ForwardProcessActivity extends BaseActivity<ActivityForwardProcessBinding, ForwardProcessVM> {

    /**
     * 任务id
     */
    public String taskId;

    /**
     * 结果回显适配器
     */
    public SelectMemberResultShowAdapter memberAdapter;
    /**
     * 部门集合
     */
    public List<DepartmentBean> departments = new ArrayList<>();
    /**
     * 人员集合
     */
    public List<DepartmentPersonBean> persons = new ArrayList<>();
    /**
     * 界面回显
     */
    public List<SelectMemberResultShowBean> resultItems;

    /**
     * Last result received from the member picker; it stays null until the first result arrives,
     * and until then openSelectMember hands the picker null JSON.
     */
    public SelectResultBean selectResult;

    /**
     * 抄送界面回显
     */
    public List<SelectMemberResultShowBean> copyResultItems;

    public ForwardProcessActivity() {
        new ArrayList<>();
        // Both display lists start empty, so the result observers can clear and refill them
        // without a null check.
        resultItems = new ArrayList<>();
        copyResultItems = new ArrayList<>();
    }

    @Override
    public void initParam() {
        Bundle bundle = getIntent().getExtras();
        // The extras are read without a null check, so this screen must be started with a bundle
        // that carries taskId.
        taskId = bundle.getString("taskId");
    }

    @Override
    public int initContentView() {
        return R.layout.activity_forward_process;
    }

    @Override
    public int initVariableId() {
        return 15;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mViewModel.setTitleText("转发");
        mViewModel.setRightText("确定");
        mViewModel.setRightTextVisible(View.VISIBLE);

        // 结果回显
        memberAdapter = new SelectMemberResultShowAdapter();
        // Nested scrolling is turned off so the grid does not take nested scroll gestures itself.
        mDataBinding.rvMember.setNestedScrollingEnabled(false);
        mDataBinding.rvMember.setLayoutManager(new GridLayoutManager(this, 5));
        mDataBinding.rvMember.setAdapter(memberAdapter);
        memberAdapter.setOnItemClickListener((adapter, view, position)->{
            SelectMemberResultShowBean bean = (SelectMemberResultShowBean)memberAdapter.getItem(position);
            // Type 1 entries are departments matched by insId, and type 2 entries are people
            // matched by accountId; these are the codes the picker observer assigns. Only the
            // first match is removed, and the list is then set back on selectResult.
            if (bean.getType() == 1){
                for (int i = 0; i < departments.size(); i++) {
                    if (departments.get(i).getInsId().equals(bean.getId())) {
                        departments.remove(i);
                        selectResult.setDepartmentList(departments);
                        break;
                    }
                }
            }else if (bean.getType() == 2){
                for (int i = 0; i < persons.size(); i++) {
                    if (persons.get(i).getAccountId().equals(bean.getId())) {
                        persons.remove(i);
                        selectResult.setPersonList(persons);
                        break;
                    }
                }
            }

            memberAdapter.removeAt(position);
            resultItems.remove(position);
        });
    }

    @Override
    public ForwardProcessVM initViewModel() {
        ForwardProcessVM processVM = new ViewModelProvider(this).get(ForwardProcessVM.class);
        return processVM;
    }

    @Override
    public void initViewObservable() {
        // 右边按钮点击
        mViewModel.rightClickEvent.observe(this, rightBtnClick -> {
            // 备注
            String remark = mDataBinding.etRemark.getText().toString().trim();

            // 验证
            if (departments.size() == 0 && persons.size() == 0) {
                // Reached when both lists are empty, for example before any picker result or after
                // every grid entry has been tapped away; nothing is sent in that case.
                ToastUtils.showText("请选择参与人");
                return;
            }
            // 参数
            ProcessParam param = new ProcessParam();
            param.setTaskId(taskId);

            Map<String, String> paramValueMap = new HashMap<>();
            // The remark is the only entry in the value map, and it is sent even when the trimmed
            // text is empty.
            paramValueMap.put("remark", remark);

            // 参与人
            List<String> joinerDepartmentIds = new ArrayList<>();
            // Department insIds and person accountIds go into two separate lists in selection
            // order, so two departments and one person give lists of sizes two and one.
            for (DepartmentBean item : departments) {
                joinerDepartmentIds.add(item.getInsId());
            }
            List<String> userIds = new ArrayList<>();
            for (DepartmentPersonBean item : persons) {
                userIds.add(item.getAccountId());
            }
            param.setApproveInsIds(joinerDepartmentIds);
            param.setApproveUserIds(userIds);

            param.setParamValueMap(paramValueMap);
            // 转发
            mViewModel.forward(param);
        });
        // 添加人员点击
        mViewModel.backEvent.observe(this, this::openSelectMember);
        // 人员选择回显
        LiveEventBus.Holder.INSTANCE.<SelectResultBean>with("select_member_result")
                .observe(this, result -> {
                    // The result replaces the earlier choice as a whole: departments and persons
                    // take the lists that the result's getters return, and the grid removals later
                    // edit those lists.
                    selectResult = result;

                    departments = result.getDepartmentList();
                    persons = result.getPersonList();

                    // 界面回显
                    resultItems.clear();

                    // Departments are added before people. Departments are type 1 with an empty
                    // avatar, and people are type 2 with their own avatar; the grid's remove
                    // handler depends on these type codes.
                    for (DepartmentBean item : result.getDepartmentList()) {
                        SelectMemberResultShowBean resultShowBean = new SelectMemberResultShowBean();
                        resultShowBean.setType(1);
                        resultShowBean.setAvatar("");
                        resultShowBean.setId(item.getInsId());
                        resultShowBean.setName(item.getInsName());
                        resultItems.add(resultShowBean);
                    }
                    for (DepartmentPersonBean item : result.getPersonList()) {
                        SelectMemberResultShowBean resultShowBean = new SelectMemberResultShowBean();
                        resultShowBean.setType(2);
                        resultShowBean.setAvatar(item.getAvatar());
                        resultShowBean.setId(item.getAccountId());
                        resultShowBean.setName(item.getAccountName());
                        resultItems.add(resultShowBean);
                    }
                    // 刷新
                    memberAdapter.setList(resultItems);
                });

        // 抄送人员选择回显
        LiveEventBus.Holder.INSTANCE.<SelectResultBean>with("copy_select_member_result")
                .observe(this, result -> {
                    result.getPersonList();

                    // 界面回显
                    copyResultItems.clear();

                    // Only people are taken from the copy result, each as a type 2 entry.
                    for (DepartmentPersonBean item : result.getPersonList()) {
                        SelectMemberResultShowBean resultShowBean = new SelectMemberResultShowBean();
                        resultShowBean.setType(2);
                        resultShowBean.setAvatar(item.getAvatar());
                        resultShowBean.setId(item.getAccountId());
                        resultShowBean.setName(item.getAccountName());
                        copyResultItems.add(resultShowBean);
                    }
                    // 此界面没有抄送列表
                    throw null;
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup is dismissed only if it was created and is still showing.
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.smartDismiss();
        }
    }

    public BasePopupView loadingPopup;

    @Override
    public void showDialog(String text) {
        // The popup is built on the first call and reused after that. The title is set only when
        // it is built, so text passed on later calls is not shown.
        if (loadingPopup == null) {
            PopupInfo popupInfo = new PopupInfo();
            // Neither a touch outside nor the back key closes the popup, so in this class it
            // closes through dismissDialog or onDestroy.
            popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = Boolean.FALSE;
            LoadingPopupView popupView = new LoadingPopupView(this, 0);
            popupView.title = text;
            if (popupView.tv_title != null) {
                a.q(popupView);
            }
            popupView.popupInfo = popupInfo;
            loadingPopup = popupView;
        }
        loadingPopup.show();
    }

    @Override
    public void dismissDialog() {
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }

    /**
     * 选择成员界面
     */
    public void openSelectMember(Void view) {
        // 转成json
        String jsonData = null;
        // When a result exists, the current selection is turned into JSON with Gson and handed to
        // the picker; otherwise the picker gets null.
        if (selectResult != null) {
            Gson gson = new Gson();
            jsonData = gson.toJson(selectResult);
        }
        SelectMemberList2Activity.startWithData(this, jsonData, false, 0);
    }

}
