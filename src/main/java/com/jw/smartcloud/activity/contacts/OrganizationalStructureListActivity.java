/*
 * Browses an organization as a drill-down made of three lists: a horizontal breadcrumb of
 * DepartmentTreeBean nodes, the current node's sub-departments, and the current node's members.
 * Each navigation step clears the lower lists and asks the view model to load sub-departments and
 * members for one insId. The view model answers through treeResult, departmentResult and
 * personResult, and each answer replaces an adapter's contents. Tapping a sub-department pushes a
 * breadcrumb and tapping an earlier breadcrumb pops back to it. A department picked in
 * OrganizationalSearchActivity arrives on the "search_select_department_result" channel and resets
 * all three lists around it.
 */
package com.jw.smartcloud.activity.contacts;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.data.LiveEventBus;
import app.image.AppUtils;

import com.jw.smartcloud.R;
import com.jw.smartcloud.adapter.DepartmentListAdapter;
import com.jw.smartcloud.adapter.DepartmentPersonListAdapter;
import com.jw.smartcloud.adapter.NaviAdapter;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.bean.DepartmentPersonBean;
import com.jw.smartcloud.bean.DepartmentTreeBean;
import com.jw.smartcloud.databinding.ActivityOrganizationalStructureListBinding;
import com.jw.smartcloud.viewmodel.contacts.OrganizationalStructureLVM;

/**
 * 组织人员界面
 */
public class OrganizationalStructureListActivity extends BaseActivity<ActivityOrganizationalStructureListBinding, OrganizationalStructureLVM> {
    //是否从我的部门进入
    public boolean fromMyDepartment;
    //导航栏适配器
    public NaviAdapter naviAdapter;
    //部门列表适配器
    public DepartmentListAdapter departmentAdapter;
    //人员列表适配器
    public DepartmentPersonListAdapter personAdapter;

    @Override
    public void initData() {
        // The starting node is currentMainInsId() by default and currentInsId() when the screen is
        // opened with fromMyDepartment set to true. In both cases the title shows
        // currentMainInsName().
        if (!fromMyDepartment) {
            //加载父级结构
            mViewModel.loadDepartmentTree(AppUtils.currentMainInsId());
            //加载下级结构
            mViewModel.loadInstitutionTree(AppUtils.currentMainInsId());
            //加载包含成员
            mViewModel.loadDepartmentPersons(AppUtils.currentMainInsId());
        } else {
            //加载父级结构
            mViewModel.loadDepartmentTree(AppUtils.currentInsId());
            //加载下级结构
            mViewModel.loadInstitutionTree(AppUtils.currentInsId());
            //加载包含成员
            mViewModel.loadDepartmentPersons(AppUtils.currentInsId());
        }
        //设置标题栏信息
        mViewModel.setTitleText(AppUtils.currentMainInsName());
    }

    @Override
    public void initParam() {
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            // A missing extra or a missing bundle leaves the flag false, so the main institution
            // is loaded.
            fromMyDepartment = extras.getBoolean("fromMyDepartment", false);
        }

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //初始化第一个列表
        naviAdapter = new NaviAdapter();
        mDataBinding.firstRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.firstRecycler.setAdapter(naviAdapter);
        //导航栏点击事件
        naviAdapter.setOnItemClickListener((adapter, view, position) -> {
            //点击跳转
            int size = naviAdapter.getData().size() - 1;
            // size is the index of the last breadcrumb, and tapping that one does nothing. With
            // four items (indices 0 to 3) and a tap on index 1, the loop removes index 3 and then
            // index 2, leaving 0 and 1, and node 1 becomes current. Removing from the end keeps
            // the lower indices valid during the loop.
            if (position != size) {
                //不是最后一项
                //移除多余项目
                for (int i = size; i > position; i--) {
                    naviAdapter.getData().remove(i);
                }
                naviAdapter.notifyDataSetChanged();
                //滑到底端
                scrollNaviToEnd();
                // The item is read after trimming, and position is still in range because only
                // later items were removed.
                DepartmentTreeBean itemBean = naviAdapter.getItem(position);
                //缓存内容刷新
                departmentAdapter.getData().clear();
                // getData().clear() edits the adapter's list directly, so notifyDataSetChanged is
                // needed. Clearing before the load keeps the previous node's rows off screen while
                // the new ones are fetched.
                departmentAdapter.notifyDataSetChanged();
                personAdapter.getData().clear();
                personAdapter.notifyDataSetChanged();
                mViewModel.loadInstitutionTree(itemBean.getInsId());
                mViewModel.loadDepartmentPersons(itemBean.getInsId());
            }
        });
        //初始化第二个列表
        departmentAdapter = new DepartmentListAdapter();
        mDataBinding.secondRecycler.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.secondRecycler.setNestedScrollingEnabled(false);
        mDataBinding.secondRecycler.setAdapter(departmentAdapter);
        //部门点击事件
        departmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            //点击跳转
            //事件中需要定义下级部门的insId，先要获取一下
            String nextInsId = departmentAdapter.getItem(position).getInsId();
            //添加导航栏内容
            DepartmentTreeBean departmentTreeBean = new DepartmentTreeBean();
            // The tapped department becomes a new breadcrumb built from its insId and insName, and
            // its sub-departments and members are then loaded.
            departmentTreeBean.setInsId(nextInsId);
            departmentTreeBean.setInsName(departmentAdapter.getItem(position).getInsName());
            naviAdapter.addData(departmentTreeBean);
            naviAdapter.notifyDataSetChanged();
            //滑到底端
            scrollNaviToEnd();
            departmentAdapter.getData().clear();
            departmentAdapter.notifyDataSetChanged();
            personAdapter.getData().clear();
            personAdapter.notifyDataSetChanged();
            mViewModel.loadInstitutionTree(nextInsId);
            mViewModel.loadDepartmentPersons(nextInsId);
        });
        //初始化第三个列表
        personAdapter = new DepartmentPersonListAdapter();
        mDataBinding.thirdRecycler.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.thirdRecycler.setNestedScrollingEnabled(false);
        mDataBinding.thirdRecycler.setAdapter(personAdapter);
        //点击联系人详情
        personAdapter.setOnItemClickListener((adapter, view, position) -> {
            DepartmentPersonBean bean = personAdapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean);
            // accountId is sent along with the bean, but MemberDetailActivity as shown reads only
            // "bean".
            bundle.putString("accountId", bean.getAccountId());
            startActivity(MemberDetailActivity.class, bundle);
        });
    }

    @Override
    public void initViewObservable() {
        //得到部门树形结构，放入导航栏
        mViewModel.treeResult.observe(this, bean -> {
            // The tree result replaces the whole breadcrumb, and the row then scrolls so the
            // deepest node is visible.
            naviAdapter.setList(bean);
            scrollNaviToEnd();
        });
        //放入部门列表
        mViewModel.departmentResult.observe(this, bean -> {
            // departmentResult and personResult replace the lists rather than append to them, so
            // each load shows only the current node's children.
            departmentAdapter.setList(bean);
        });
        //放入成员列表
        mViewModel.personResult.observe(this, bean -> {
            personAdapter.setList(bean);
        });
        //收到其他界面的events
        LiveEventBus.SingletonHolder.INSTANCE.<com.jw.smartcloud.bean.DepartmentBean>channel("search_select_department_result").observe(this, department -> {
            // A null department is ignored. Otherwise the breadcrumb is cleared as well, and
            // loadDepartmentTree rebuilds it for the new root alongside that root's
            // sub-departments and members.
            if (department == null) {
                return;
            }
            //切换根节点
            //缓存内容刷新
            naviAdapter.getData().clear();
            naviAdapter.notifyDataSetChanged();
            departmentAdapter.getData().clear();
            departmentAdapter.notifyDataSetChanged();
            personAdapter.getData().clear();
            personAdapter.notifyDataSetChanged();
            mViewModel.loadDepartmentTree(department.getInsId());
            mViewModel.loadInstitutionTree(department.getInsId());
            mViewModel.loadDepartmentPersons(department.getInsId());
        });
    }

    /**
     * 导航栏移动到最后一项
     */
    public final void scrollNaviToEnd() {
        // This is called after each change to the breadcrumb so its newest item stays in view.
        mDataBinding.firstRecycler.scrollToPosition(naviAdapter.getItemCount() - 1);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_organizational_structure_list;
    }

    @Override
    public int initVariableId() {
        return 38;
    }

    @Override
    public OrganizationalStructureLVM initViewModel() {
        return new ViewModelProvider(this).get(OrganizationalStructureLVM.class);
    }
}
