/*
 * Shows the start form of one workflow, chosen by the flowId extra, and lets the user fill it in,
 * pick approvers and CC people, and attach images, local files, cloud files, choice-box picks and
 * map tracks. Pickers opened here report back through LiveEventBus channels. Each handler first
 * drops events whose tag differs from requestTag, then updates the field bean at the row index
 * carried in the event. The adapter's field beans, the department/person lists and currentPosition
 * are shared mutable state across all these handlers. When the view model's closeEvent fires,
 * collectAndValidate reads and checks every row, then queues file groups in pendingUploads.
 * onFileUploaded uploads those groups one at a time. Once the queue is empty, submitProcess posts
 * paramValueMap together with the selected ids.
 */
package com.jw.smartcloud.activity.workbench;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import app.workbench.callback.InitiateProcessChoiceListType;
import app.workbench.callback.InitiateProcessErrorConsumer;
import app.workbench.callback.InitiateProcessPermissionHandler;
import app.workbench.callback.InitiateProcessStackTraceConsumer;
import app.workbench.callback.InitiateProcessStoragePermissionHandler;
import app.image.GlideImageLoader;
import app.image.ImageTransformParams;
import app.image.AppUtils;
import app.image.ToastUtils;
import app.data.DataHolder;
import app.data.LiveEventBus;
import app.net.RetrofitClient;
import app.util.StringFormatter;
import b.s.a.a;
import b.s.a.b_2;
import b.s.a.c_2;
import data.api.ApiRepository;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jw.smartcloud.R;
import com.jw.smartcloud.activity.mine.MyFileSearchActivity;
import com.jw.smartcloud.adapter.InitiateProcessAdapter;
import com.jw.smartcloud.adapter.SelectMemberResultShowAdapter;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.base.BaseResponse;
import com.jw.smartcloud.bean.ChoiceBoxMoreSaveBean;
import com.jw.smartcloud.bean.ChoiceBoxSearchBean;
import com.jw.smartcloud.bean.DepartmentBean;
import com.jw.smartcloud.bean.DepartmentPersonBean;
import com.jw.smartcloud.bean.FieldsExtendBean;
import com.jw.smartcloud.bean.FilePickerBean;
import com.jw.smartcloud.bean.MultipleChoiceBean;
import com.jw.smartcloud.bean.MyFileBean;
import com.jw.smartcloud.bean.NeedUploadFileBean;
import com.jw.smartcloud.bean.ProcessFormPageBean;
import com.jw.smartcloud.bean.ProcessParam;
import com.jw.smartcloud.bean.SaveLocusPointBean;
import com.jw.smartcloud.bean.SelectMemberResultShowBean;
import com.jw.smartcloud.bean.SelectResultBean;
import com.jw.smartcloud.bean.SerializableMap;
import com.jw.smartcloud.bean.TrackRecordBean;
import com.jw.smartcloud.databinding.ActivityInitiateProcessBinding;
import com.jw.smartcloud.dialog.ChoiceBoxItemProviderDialog;
import com.jw.smartcloud.dialog.UplandSelectAddDialog;
import com.jw.smartcloud.viewmodel.workbench.InitiateProcessVM;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import com.lxj.xpopup.core.PopupInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * The base class supplies mDataBinding and mViewModel, typed by these two generic parameters; they
 * are used throughout without being declared here.
 */
public class InitiateProcessActivity extends BaseActivity<ActivityInitiateProcessBinding, InitiateProcessVM> {

    private final List<String> list = Arrays.asList("xiao小", "133333562");
    /**
     * Built lazily by showDialog and then reused; dismissDialog only hides it, and onDestroy
     * dismisses it if it is still showing.
     */
    public BasePopupView loadingPopup;
    /**
     * Built on the first selectFileSource call and reused on every later call.
     */
    public UplandSelectAddDialog uplandDialog;
    /**
     * Holds the form's field beans; every handler reads and mutates them through
     * getItem(position), then calls notifyItemChanged so the row redraws.
     */
    public InitiateProcessAdapter processAdapter;
    // 审批人适配器（部门和人员）
    public SelectMemberResultShowAdapter departmentAdapter;
    // 抄送人适配器
    public SelectMemberResultShowAdapter personAdapter;
    /**
     * Starts at 0 and is not reassigned in this class. It is sent as "tag" to every picker
     * launched from here, and each bus observer compares incoming events against it.
     */
    public int requestTag = 0;
    // 当前操作的行
    public int currentPosition;
    /**
     * Approver departments and people, plus CC people; submitProcess turns each list into a list
     * of ids.
     */
    public List<DepartmentBean> departments = new ArrayList<>();
    public List<DepartmentPersonBean> persons = new ArrayList<>();
    public List<DepartmentPersonBean> copyPersons = new ArrayList<>();
    // 这2个是赋值默认审批人传给选择组件用的
    public SelectResultBean selectResult = new SelectResultBean();
    /**
     * Stays null until the first copy_select_member_result event arrives. CC rows only appear
     * after that event, so the CC delete handler always finds it set.
     */
    public SelectResultBean copySelectResult;
    // 审批人展示
    public List<SelectMemberResultShowBean> departmentShowList = new ArrayList<>();
    // 抄送人展示
    public List<SelectMemberResultShowBean> personShowList = new ArrayList<>();

    /**
     * Read from the "flowId" extra; when it is empty, initData shows a toast and loads nothing.
     */
    public String flowId;

    /**
     * When non-empty, finishWithResult posts the result string to
     * start_process_success_return_to_h5 before closing.
     */
    public String from;

    /**
     * Copies the whole bundle into the extras, so the caller must supply "flowId" for the form to
     * load and may supply "from".
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, InitiateProcessActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Sets only "flowId", so from stays null and finishWithResult does not post anything to the
     * bus.
     */
    public static void startWithFlowId(Context context, String flowId) {
        Intent intent = new Intent(context, InitiateProcessActivity.class);
        intent.putExtra("flowId", flowId);
        context.startActivity(intent);
    }

    // 存储权限通过后打开图片选择
    public static void pickImages(InitiateProcessActivity activity) {
        openImagePicker(activity);
    }

    /**
     * The cap comes from the current row's length text; a null or non-numeric length throws
     * NumberFormatException, which falls back to 3.
     */
    public static void openImagePicker(InitiateProcessActivity activity) {
        int max;
        try {
            max = Integer.parseInt(activity.processAdapter.getItem(activity.currentPosition).getLength());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            max = 3;
        }
        // Remaining slots equal the cap minus files already attached; for example, length "5" with
        // 2 files gives 3.
        int count = max - activity.processAdapter.getItem(activity.currentPosition).getFilePaths().size();
        c_2 creator = new a(activity).a(b_2.f());
        b.s.a.f.a.c_2 spec = creator.b_4;
        spec.c = true;
        spec.f = true;
        creator.c(count);
        // The third argument, 5 * 1024 * 1024, equals 5,242,880.
        creator.a(new ImageTransformParams(320, 320, 5 * 1024 * 1024));
        int dimensionPixelSize = activity.getResources().getDimensionPixelSize(2131165380);
        b.s.a.f.a.c_2 sizeSpec = creator.b_4;
        sizeSpec.n = dimensionPixelSize;
        sizeSpec.e = -1;
        creator.d(0.85F);
        creator.b_4.p = new GlideImageLoader();
        // 101 is the same request code that onActivityResult handles by reading the
        // extra_result_selection URI list.
        creator.b(101);
    }

    @Override
    public void initParam() {
        // Either extra may be missing, in which case the field is null.
        Intent intent = getIntent();
        flowId = intent.getStringExtra("flowId");
        from = intent.getStringExtra("from");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 流程表单
        processAdapter = new InitiateProcessAdapter(requestTag);
        mDataBinding.form.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.form.setAdapter(processAdapter);
        // 审批人
        departmentAdapter = new SelectMemberResultShowAdapter();
        mDataBinding.departments.setNestedScrollingEnabled(false);
        mDataBinding.departments.setLayoutManager(new GridLayoutManager(this, 4));
        mDataBinding.departments.setAdapter(departmentAdapter);
        // Tapping an approver removes it. Type 1 entries are departments, matched by insId; type 2
        // entries are people, matched by accountId. Only the first match is removed, and
        // selectResult is updated so that reopening the selector starts from the remaining picks.
        departmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 删除审批人
            SelectMemberResultShowBean bean = (SelectMemberResultShowBean) departmentAdapter.getItem(position);
            if (bean.getType() == 1) {
                for (int i = 0, size = departments.size(); i < size; i++) {
                    if (departments.get(i).getInsId().equals(bean.getId())) {
                        departments.remove(i);
                        selectResult.setDepartmentList(departments);
                        break;
                    }
                }
            } else if (bean.getType() == 2) {
                for (int i = 0, size = persons.size(); i < size; i++) {
                    if (persons.get(i).getAccountId().equals(bean.getId())) {
                        persons.remove(i);
                        selectResult.setPersonList(persons);
                        break;
                    }
                }
            }
            // The row is removed from the adapter and from departmentShowList at the same index;
            // the observers later hand departmentShowList back to the adapter through setList.
            departmentAdapter.removeAt(position);
            departmentShowList.remove(position);
        });
        // 抄送人
        personAdapter = new SelectMemberResultShowAdapter();
        mDataBinding.persons.setNestedScrollingEnabled(false);
        mDataBinding.persons.setLayoutManager(new GridLayoutManager(this, 4));
        mDataBinding.persons.setAdapter(personAdapter);
        // CC rows are only ever built with type 2, so people are the only case checked;
        // copySelectResult is updated so the selector reopens with the remaining people.
        personAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 删除抄送人
            SelectMemberResultShowBean bean = (SelectMemberResultShowBean) personAdapter.getItem(position);
            if (bean.getType() == 2) {
                for (int i = 0, size = copyPersons.size(); i < size; i++) {
                    if (copyPersons.get(i).getAccountId().equals(bean.getId())) {
                        copyPersons.remove(i);
                        copySelectResult.setPersonList(copyPersons);
                        break;
                    }
                }
            }
            personAdapter.removeAt(position);
            personShowList.remove(position);
        });
    }

    @Override
    public void initData() {
        InitiateProcessVM viewModel = mViewModel;
        if (TextUtils.isEmpty(flowId)) {
            ToastUtils.showTextRes(2131820868);
        } else {
            viewModel.addDisposable(StringFormatter.schedule(RetrofitClient.getApiService().getStartForm(flowId)
                            .compose(BindingAdapters::applyResponse))
                    .doOnSubscribe(disposable -> viewModel.onFormSubscribe((Disposable) disposable))
                    .doFinally(() -> viewModel.dismissDialog())
                    .subscribe(formPage -> viewModel.onFormLoaded((ProcessFormPageBean) formPage),
                            throwable -> viewModel.onFormError((Throwable) throwable)));
        }
    }

    @Override
    public int initVariableId() {
        return 20;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_initiate_process;
    }

    @Override
    public InitiateProcessVM initViewModel() {
        return new ViewModelProvider(this).get(InitiateProcessVM.class);
    }

    @Override
    public void initViewObservable() {
        mViewModel.formPage.observe(this, formPage -> {
            // A trailing field with fieldType 0 is removed from the list and shown as the bottom
            // approver area instead. For example, fields [text, type 0] leave one text row with
            // bottomArea visible. An empty field list leaves bottomArea unchanged.
            if (formPage.getFields().size() > 0) {
                ProcessFormPageBean.FieldsBean fieldsBean = formPage.getFields().get(formPage.getFields().size() - 1);
                if (fieldsBean.getFieldType() == 0) {
                    formPage.getFields().remove(formPage.getFields().size() - 1);
                    mDataBinding.bottomArea.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.bottomArea.setVisibility(View.GONE);
                }
            }

            processAdapter.setList(formPage.getFields());

            SelectResultBean bean = new SelectResultBean();
            List<DepartmentBean> needDepartment = new ArrayList<>();
            List<DepartmentPersonBean> needPerson = new ArrayList<>();
            // 默认值可能包括 人员 和 部门
            for (ProcessFormPageBean.AccountInfosBean info : formPage.getAccountInfos()) {
                // 展示的值
                SelectMemberResultShowBean showBean = new SelectMemberResultShowBean();
                showBean.setType(2);
                showBean.setAvatar(info.getAvatar());
                showBean.setId(info.getAccountId());
                showBean.setName(info.getAccountName());
                departmentShowList.add(showBean);
                // 传给选择组件的值
                DepartmentPersonBean it = new DepartmentPersonBean();
                it.setSelected(true);
                it.setAvatar(info.getAvatar());
                it.setAccountId(info.getAccountId());
                it.setAccountName(info.getAccountName());
                needPerson.add(it);
            }
            // 部门的展示和上方基本一致，头像为空
            for (ProcessFormPageBean.InsInfosBean info : formPage.getInsInfos()) {
                SelectMemberResultShowBean showBean = new SelectMemberResultShowBean();
                showBean.setType(1);
                showBean.setAvatar("");
                showBean.setId(info.getId());
                showBean.setName(info.getName());
                departmentShowList.add(showBean);
                DepartmentBean item = new DepartmentBean();
                item.setSelected(true);
                item.setInsId(info.getId());
                item.setInsName(info.getName());
                needDepartment.add(item);
            }
            departmentAdapter.setList(departmentShowList);
            // selectResult is replaced only when defaults exist; otherwise it keeps the empty
            // SelectResultBean created at field initialisation.
            if (needDepartment.size() > 0 || needPerson.size() > 0) {
                bean.setPersonList(needPerson);
                bean.setDepartmentList(needDepartment);
                this.selectResult = bean;
                departments.addAll(needDepartment);
                persons.addAll(needPerson);
            }
        });
        // 列表点击
        LiveEventBus.Holder.INSTANCE.<DataHolder>get("list_child_click").observe(this, this::onListChildClick);
        // 选择框返回
        LiveEventBus.Holder.INSTANCE.<DataHolder>get("choice_box_search_result").observe(this, this::onChoiceBoxSearchResult);
        LiveEventBus.Holder.INSTANCE.<DataHolder>get("choice_box_more_static_result").observe(this, this::onChoiceBoxMoreStaticResult);
        // 云空间文件
        LiveEventBus.Holder.INSTANCE.<MyFileBean.RecordsBean>get("select_cloud_file").observe(this, bean -> {
            // 云空间选择文件返回
            if (bean == null || requestTag != bean.getTag()) {
                return;
            }
            String fileName = bean.getFileName();
            String fileId = bean.getFileId();
            List<FilePickerBean> files = processAdapter.getItem(currentPosition).getFilePaths();
            files.add(new FilePickerBean(true, fileId, fileName));
            processAdapter.getItem(currentPosition).setFilePaths(files);
            processAdapter.notifyItemChanged(currentPosition);
        });
        // 文件上传结果
        mViewModel.uploadResultEvent.observe(this, this::onFileUploaded);
        // 轨迹完成
        LiveEventBus.Holder.INSTANCE.<DataHolder>get("inspect_finish").observe(this, this::onInspectFinish);
        // 选人
        mDataBinding.addApprover.setOnClickListener(v -> {
            String selectResultJson = null;
            if (selectResult != null) {
                selectResultJson = new Gson().toJson(selectResult);
            }
            Bundle bundle = new Bundle();
            bundle.putString("data", selectResultJson);
            bundle.putBoolean("isCopy", false);
            bundle.putInt("pageType", 0);
            bundle.putInt("tag", requestTag);
            SelectMemberList2Activity.startWithBundle(this, bundle);
        });
        // 选人
        mDataBinding.addCopy.setOnClickListener(v -> {
            String selectResultJson = null;
            if (copySelectResult != null) {
                selectResultJson = new Gson().toJson(copySelectResult);
            }
            Bundle bundle = new Bundle();
            bundle.putString("data", selectResultJson);
            bundle.putBoolean("isCopy", true);
            bundle.putInt("pageType", 0);
            bundle.putInt("tag", requestTag);
            SelectMemberList2Activity.startWithBundle(this, bundle);
        });
        // Replaces the approver selection wholesale: departments and persons now point at the
        // returned bean's lists. The display is rebuilt with departments first, then people, so
        // deletions map back by type and id.
        LiveEventBus.Holder.INSTANCE.<SelectResultBean>get("select_member_result").observe(this, bean -> {
            // 选人回调
            if (bean.getTag() != requestTag) {
                return;
            }
            this.selectResult = bean;
            this.departments = bean.getDepartmentList();
            this.persons = bean.getPersonList();
            departmentShowList.clear();
            // 部门
            for (DepartmentBean it : bean.getDepartmentList()) {
                SelectMemberResultShowBean showBean = new SelectMemberResultShowBean();
                showBean.setType(1);
                showBean.setAvatar("");
                showBean.setId(it.getInsId());
                showBean.setName(it.getInsName());
                departmentShowList.add(showBean);
            }
            // 人员
            for (DepartmentPersonBean it : bean.getPersonList()) {
                SelectMemberResultShowBean showBean = new SelectMemberResultShowBean();
                showBean.setType(2);
                showBean.setAvatar(it.getAvatar());
                showBean.setId(it.getAccountId());
                showBean.setName(it.getAccountName());
                departmentShowList.add(showBean);
            }
            departmentAdapter.setList(departmentShowList);
        });
        // CC results carry only people, so only the person list is read and copyPersons is
        // replaced with it.
        LiveEventBus.Holder.INSTANCE.<SelectResultBean>get("copy_select_member_result").observe(this, bean -> {
            // 抄送人员
            if (bean.getTag() != requestTag) {
                return;
            }
            this.copySelectResult = bean;
            this.copyPersons = bean.getPersonList();
            personShowList.clear();
            for (DepartmentPersonBean it : bean.getPersonList()) {
                SelectMemberResultShowBean showBean = new SelectMemberResultShowBean();
                showBean.setType(2);
                showBean.setAvatar(it.getAvatar());
                showBean.setId(it.getAccountId());
                showBean.setName(it.getAccountName());
                personShowList.add(showBean);
            }
            personAdapter.setList(personShowList);
        });
        // closeEvent triggers validation and submission; resultEvent delivers the string that
        // finishWithResult may forward before closing.
        mViewModel.closeEvent.observe(this, v -> collectAndValidate());
        mViewModel.resultEvent.observe(this, this::finishWithResult);
    }

    /**
     * Repurposes DataHolder fields: getTotal carries the tag, pageNumber the row index and
     * pageSize the action. Action 3 picks photos, 4 opens a single choice box, 6 a map track, 7 a
     * multi choice box and 8 a file source; other codes do nothing.
     */
    public void onListChildClick(DataHolder pair) {
        if (pair == null) {
            return;
        }
        int tag = pair.getTotal();
        if (requestTag != tag) {
            return;
        }
        int position = pair.pageNumber;

        int action = pair.pageSize;
        switch (action) {
            case 3:
                pickPhoto(position);
                break;
            case 4:
                openChoiceBoxSearch(position);
                break;
            case 6:
                openMapTrack(position);
                break;
            case 7:
                openChoiceBoxMore(position);
                break;
            case 8:
                selectFileSource(position);
                break;
        }
    }

    /**
     * Joins format names with "或", starting a new builder when given null. For example, null plus
     * "数字" gives "数字", then adding "字母" gives "数字或字母".
     */
    public final StringBuilder appendOr(StringBuilder builder, String it) {
        if (builder == null) {
            builder = new StringBuilder();
        } else {
            builder.append("或");
        }
        builder.append(it);
        return builder;
    }

    /**
     * Joins the row's chosen values with commas; values "a" and "b" give "a,b". An empty choice
     * list returns "".
     */
    public final String joinChoiceValues(int position) {
        StringBuffer buffer = null;
        for (MultipleChoiceBean it : processAdapter.getItem(position).getChoiceMoreList()) {
            String value = it.getValue();
            if (buffer == null) {
                buffer = new StringBuffer(value);
            } else {
                buffer.append("," + value);
            }
        }
        if (buffer == null) {
            return "";
        }
        return buffer.toString();
    }

    /**
     * Returns the row's value when set. Otherwise it parses defaultData as a MultipleChoiceBean
     * JSON object and returns its value. Any parse failure, or a missing default, yields "".
     */
    public final String getFieldValue(int position) {
        String value = processAdapter.getItem(position).getValue();
        String defValue = processAdapter.getItem(position).getDefaultData();
        if (!TextUtils.isEmpty(value)) {
            return value;
        } else {
            if (!TextUtils.isEmpty(defValue)) {
                try {
                    MultipleChoiceBean bean = new Gson().fromJson(defValue, MultipleChoiceBean.class);
                    return bean.getValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * Editable rows return the trimmed text of the bound EditText; read-only rows return
     * defaultData untrimmed.
     */
    public final String getEditText(int position) {
        EditText editText = (EditText) processAdapter.getViewByPosition(position, R.id.edt_content);
        if (processAdapter.getItem(position).isEdit()) {
            return editText.getText().toString().trim();
        } else {
            return processAdapter.getItem(position).getDefaultData();
        }
    }

    /**
     * Reads the live EditText when the row has a bound view. Without one, it falls back to the
     * model value, then to defaultData, trimmed, with null giving "".
     */
    public final String readEditText(int position) {
        EditText editText = (EditText) processAdapter.getViewByPosition(position, R.id.edt_content);
        if (editText == null) {
            ProcessFormPageBean.FieldsBean field = processAdapter.getItem(position);
            String value = TextUtils.isEmpty(field.getValue()) ? field.getDefaultData() : field.getValue();
            return value == null ? "" : value.trim();
        }
        return editText.getText().toString().trim();
    }

    /**
     * Returns the text currently shown in the row's item_text view, untrimmed.
     */
    public final String readTextView(int position) {
        TextView textView = (TextView) processAdapter.getViewByPosition(position, R.id.item_text);
        return textView.getText().toString();
    }

    /**
     * Stores the row index before asking for storage permission so the picked images land on this
     * row. The grant result goes to InitiateProcessStoragePermissionHandler and errors go to
     * InitiateProcessStackTraceConsumer.
     */
    public final void pickPhoto(int position) {
        currentPosition = position;
        AppUtils.hideKeyboard(this);
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new InitiateProcessStoragePermissionHandler(this), new InitiateProcessStackTraceConsumer(this));
    }

    public final void selectFileSource(int position) {
        // 上传
        List<FilePickerBean> files = processAdapter.getItem(position).getFilePaths();
        // With 3 files already attached, the toast reads "超过3上限" and no dialog opens.
        int MAX = 3;
        if (files.size() >= MAX) {
            ToastUtils.showText(String.format("超过%s上限", MAX));
            return;
        }
        // Stored before the dialog so that both onActivityResult code 12 and the select_cloud_file
        // observer append to this row.
        currentPosition = position;
        if (uplandDialog == null) {
            UplandSelectAddDialog dialog = new UplandSelectAddDialog(this);
            dialog.leftText = "本地文件";
            dialog.rightText = "我的文件";
            // The left option requests storage permission. The right option opens
            // MyFileSearchActivity with from=1 and the request tag, which is the value the
            // select_cloud_file observer compares.
            dialog.firstListener = () -> requestStoragePermission(position);
            dialog.secondListener = () -> {
                Bundle bundle = new Bundle();
                bundle.putInt("from", 1);
                bundle.putInt("tag", requestTag);
                startActivity(MyFileSearchActivity.class, bundle);
            };
            uplandDialog = dialog;
            uplandDialog.popupInfo = new PopupInfo();
        }
        uplandDialog.show();
    }

    /**
     * Asks for both write and read storage together; InitiateProcessPermissionHandler receives the
     * grant result along with the row index.
     */
    public void requestStoragePermission(int position) {
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new InitiateProcessPermissionHandler(this, position), new InitiateProcessErrorConsumer(this));

    }

    /**
     * Does nothing when the row has no extendData or no actionType. Action 1 offers static options
     * from a popup; action 3 opens a server-backed search screen. Other action types are ignored.
     */
    public final void openChoiceBoxSearch(int position) {
        ProcessFormPageBean.FieldsBean.ExtendDataBean extendBean = processAdapter.getItem(position).getExtendData();
        if (extendBean == null || extendBean.getActionType() == null) {
            return;
        }
        int actionType = extendBean.getActionType();
        switch (actionType) {
            case 1:
                ProcessFormPageBean.FieldsBean it = processAdapter.getItem(position);
                String data = it.getExtendData().getData();
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                // extendData's data is a bare JSON array, so it is wrapped so that Gson can map it
                // onto FieldsExtendBean. For example, [{"name":"A","value":"1"}] becomes {"data":
                // [{"name":"A","value":"1"}]}.
                String wrapper = "{\"data\": " + data + "}";
                ArrayList<String> names = new ArrayList<>();
                try {
                    FieldsExtendBean bean = new Gson().fromJson(wrapper, FieldsExtendBean.class);
                    for (FieldsExtendBean.DataBean simple : bean.getData()) {
                        names.add(simple.getName());
                    }
                    ChoiceBoxItemProviderDialog dialog = new ChoiceBoxItemProviderDialog(this, names);
                    // Picking option index n stores that option's value as the field value and its
                    // name as the field key, then redraws the row.
                    dialog.listener = index1 -> {
                        FieldsExtendBean.DataBean item = bean.getData().get(index1);
                        it.setValue(item.getValue());
                        it.setKey(item.getName());
                        processAdapter.notifyItemChanged(position);
                    };
                    // Kept in a field so that onDestroy can dismiss it if it is still open.
                    providerDialog = dialog;
                    providerDialog.popupInfo = new PopupInfo();
                    providerDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                // Snapshots every row's current value under its fieldKey for the search screen.
                // Rows whose view type is not 1, 2, 4, 5 or 7, such as file rows, are sent as "".
                Map<String, String> params = new HashMap<>();
                for (int i = 0, size = processAdapter.getData().size(); i < size; i++) {
                    ProcessFormPageBean.FieldsBean fieldsBean = processAdapter.getItem(i);
                    String value = "";
                    int itemViewType = processAdapter.getItemViewType(i);
                    switch (itemViewType) {
                        case 1:
                            value = readEditText(i);
                            break;
                        case 2:
                            value = getEditText(i);
                            break;
                        case 4:
                            value = getFieldValue(i);
                            break;
                        case 5:
                            value = readTextView(i);
                            break;
                        case 7:
                            // 多选
                            value = joinChoiceValues(i);
                            break;
                    }
                    String key = fieldsBean.getFieldKey();
                    params.put(key, value);
                }
                Bundle bundle2 = new Bundle();
                // For action 3, extendData's data is passed as "url"; onChoiceBoxSearchResult
                // later applies the picked item to the row index sent here.
                bundle2.putString("url", extendBean.getData());
                bundle2.putInt("position", position);
                bundle2.putInt("tag", requestTag);
                SerializableMap map = new SerializableMap<>();
                map.setMap(params);
                bundle2.putSerializable("map", map);
                startActivity(ChoiceBoxSearchActivity.class, bundle2);
                break;
        }
    }

    /**
     * limit comes from the row's length and stays -1 when length is empty or non-numeric. It is
     * passed as "limit" for static lists and as "max" for search lists.
     */
    public final void openChoiceBoxMore(int position2) {
        ProcessFormPageBean.FieldsBean it = processAdapter.getItem(position2);
        ProcessFormPageBean.FieldsBean.ExtendDataBean extendBean = it.getExtendData();
        String length = it.getLength();
        int limit = -1;
        if (!TextUtils.isEmpty(length)) {
            try {
                int size = it.getChoiceMoreList().size();
                limit = Integer.parseInt(length);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (extendBean == null || extendBean.getActionType() == null) {
            return;
        }
        int actionType = extendBean.getActionType();
        switch (actionType) {
            case 1:
                ProcessFormPageBean.FieldsBean bean1 = processAdapter.getItem(position2);
                // Merges the current picks into the parsed option list so the picker opens with
                // them checked.
                final List<MultipleChoiceBean> list = bean1.getChoiceMoreList();
                String data = bean1.getExtendData().getData();
                List<MultipleChoiceBean> source = new ArrayList<>();
                try {
                    source = new Gson().fromJson(data, new InitiateProcessChoiceListType(this).getType());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                List<MultipleChoiceBean> rest = new ArrayList<>();
                // Each pick that matches an option by both name and value marks that option
                // checked. A pick that matches nothing by the last option is checked and kept in
                // rest. For example, options [A, B] with picks [B, C] become [A, B checked, C
                // checked].
                for (MultipleChoiceBean aBean : list) {
                    if (source.size() > 0) {
                        for (int inner = 0; inner < source.size(); inner++) {
                            MultipleChoiceBean jBean = source.get(inner);
                            if (jBean.getName().equals(aBean.getName()) && jBean.getValue().equals(aBean.getValue())) {
                                jBean.setChecked(true);
                                break;
                            } else if (inner == source.size() - 1) {
                                aBean.setChecked(true);
                                rest.add(aBean);
                            }
                        }
                    } else {
                        aBean.setChecked(true);
                        source.add(aBean);
                    }
                }
                try {
                    source.addAll(rest);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ChoiceBoxMoreSaveBean saveBean = new ChoiceBoxMoreSaveBean();
                saveBean.setDataList(source);
                // An empty data string opens no screen, even though the merge above has already
                // run.
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                // onChoiceBoxMoreStaticResult applies the returned list to the row at "position"
                // when the tag matches.
                Intent intent = new Intent(this, ChoiceBoxMoreStaticListActivity.class);
                intent.putExtra("data", new Gson().toJson(saveBean));
                intent.putExtra("tag", requestTag);
                intent.putExtra("position", position2);
                intent.putExtra("limit", limit);
                startActivity(intent);
                break;
            case 3:
                // Same row snapshot as in openChoiceBoxSearch. Here the current picks also go
                // along as "checked" JSON, and limit is passed as "max".
                Map<String, String> params = new HashMap<>();
                for (int i = 0, size = processAdapter.getData().size(); i < size; i++) {
                    ProcessFormPageBean.FieldsBean fieldsBean = processAdapter.getItem(i);
                    String value = "";
                    int itemViewType = processAdapter.getItemViewType(i);
                    switch (itemViewType) {
                        case 1:
                            value = readEditText(i);
                            break;
                        case 2:
                            value = getEditText(i);
                            break;
                        case 4:
                            value = getFieldValue(i);
                            break;
                        case 5:
                            value = readTextView(i);
                            break;
                        case 7:
                            // 多选
                            value = joinChoiceValues(i);
                            break;
                    }
                    String key = fieldsBean.getFieldKey();
                    params.put(key, value);
                }
                ChoiceBoxMoreSaveBean checkedBean = new ChoiceBoxMoreSaveBean();
                checkedBean.setDataList(it.getChoiceMoreList());
                Bundle bundle2 = new Bundle();
                bundle2.putString("url", extendBean.getData());
                bundle2.putInt("position", position2);
                bundle2.putInt("tag", requestTag);
                bundle2.putInt("max", limit);
                bundle2.putString("checked", new Gson().toJson(checkedBean));
                SerializableMap map = new SerializableMap<>();
                map.setMap(params);
                bundle2.putSerializable("map", map);
                startActivity(ChoiceBoxMoreSearchActivity.class, bundle2);
                break;
        }
    }

    /**
     * Requests coarse location, fine location and storage together. RxPermissions' request emits a
     * single Boolean, which is true only when every permission is granted.
     */
    public final void openMapTrack(int position) {
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean grant) throws Exception {
                        // If any permission is refused, a dialog with the storage and location
                        // hint is shown and nothing opens.
                        if (!grant) {
                            String hint = "我们需要存储、定位权限方可定位，请授权";
                            AppUtils.showPermissionDialog(InitiateProcessActivity.this, hint);
                        } else {
                            // 权限请求成功
                            int position1 = position;
                            ProcessFormPageBean.FieldsBean input = processAdapter.getItem(position1);
                            Bundle bundle = new Bundle();
                            bundle.putString("title", input.getFieldName());
                            bundle.putString("data", input.getExtendData().getData());
                            bundle.putInt("position", position);
                            bundle.putInt("tag", requestTag);
                            TrackRecordBean trackRecordBean = input.getTrackRecordBean();
                            // When the row already holds a recorded track, its trackId and fileId
                            // are passed so the map screen receives the existing record.
                            if (trackRecordBean != null && trackRecordBean.getSaveLocusPointBean() != null) {
                                SaveLocusPointBean locus = trackRecordBean.getSaveLocusPointBean();
                                bundle.putString("trackId", locus.getTrackId());
                                bundle.putString("fileId", locus.getFileId());
                            }
                            startActivity(MapTrackRecordActivity.class, bundle);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });


    }

    /**
     * Chooses the document action by platform: OPEN_DOCUMENT when isAndroidQ is true, GET_CONTENT
     * below API 24, and OPEN_DOCUMENT otherwise. The picker accepts any openable MIME type.
     * Request code 12 is handled in onActivityResult.
     */
    public void openFilePicker() {
        Intent intent;
        if (BindingAdapters.isAndroidQ()) {
            intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        } else {
            if (Build.VERSION.SDK_INT < 24) {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
            } else {
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            }
        }
        //添加flag
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        //设置类别为文件浏览器可打开
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        //设置文件类型为通用文件类型
        intent.setType("*/*");
        startActivityForResult(intent, 12);
    }

    /**
     * Clears state from any earlier attempt first, so a second submit starts fresh. It then reads
     * each row by view type, checks required fields and format validators, and stops at the first
     * failing field with a toast, before any upload starts. Once every row passes, it shows the
     * loading dialog and either starts the upload chain or submits directly.
     */
    public final void collectAndValidate() {
        paramValueMap.clear();
        pendingUploads.clear();
        mViewModel.uploadedFileIds.clear();
        mViewModel.uploadEnabled = true;
        for (int i = 0, size = processAdapter.getData().size(); i < size; i++) {
            ProcessFormPageBean.FieldsBean fieldsBean = processAdapter.getItem(i);
            String value = "";
            int itemViewType = processAdapter.getItemViewType(i);
            switch (itemViewType) {
                case 1:
                    value = readEditText(i);
                    break;
                case 2:
                    value = getEditText(i);
                    break;
                // File rows queue their files under fieldKey and use a non-empty placeholder, so
                // the required check passes. onFileUploaded copies returned entries into
                // paramValueMap, replacing any entry with the same key.
                case 3: {
                    List<FilePickerBean> files = processAdapter.getItem(i).getFilePaths();
                    String key = processAdapter.getItem(i).getFieldKey();
                    if (files.size() > 0) {
                        NeedUploadFileBean needUploadFileBean = new NeedUploadFileBean();
                        needUploadFileBean.setList(files);
                        needUploadFileBean.setKey(key);
                        pendingUploads.add(needUploadFileBean);
                        value = "占位";
                    }
                    break;
                }
                case 4:
                    value = getFieldValue(i);
                    break;
                case 5:
                    value = readTextView(i);
                    break;
                case 6: {
                    TrackRecordBean recordBean = processAdapter.getItem(i).getTrackRecordBean();
                    if (recordBean != null) {
                        SaveLocusPointBean saveBean = recordBean.getSaveLocusPointBean();
                        if (saveBean != null) {
                            // A track row is sent as seven comma-joined fields in a fixed order:
                            // valid, fileId, duration, distance, startTime, endTime, trackId.
                            value = saveBean.getValid() + "," + saveBean.getFileId() + "," + saveBean.getDuration()
                                    + "," + saveBean.getDistance() + "," + saveBean.getStartTime() + ","
                                    + saveBean.getEndTime() + "," + saveBean.getTrackId();
                        }
                    }
                    break;
                }
                case 7:
                    // 多选
                    value = joinChoiceValues(i);
                    break;
                case 8: {
                    List<FilePickerBean> files = processAdapter.getItem(i).getFilePaths();
                    String key = processAdapter.getItem(i).getFieldKey();
                    if (files.size() > 0) {
                        NeedUploadFileBean needUploadFileBean = new NeedUploadFileBean();
                        needUploadFileBean.setList(files);
                        needUploadFileBean.setKey(key);
                        pendingUploads.add(needUploadFileBean);
                        value = "有值";
                    }
                    break;
                }
                // Rows of other view types are neither checked nor put into paramValueMap.
                default:
                    // 其他类型不校验也不提交
                    continue;
            }
            String fieldName = fieldsBean.getFieldName();
            if (fieldsBean.isRequired()) {
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.showText("请检查\"" + fieldName + "\"");
                    return;
                }
            }
            // A non-empty value passes if it matches any one listed format; an empty validator
            // list always passes. For example, validators [1, 6] with value "abc" end with the
            // toast listing "数字或手机", while "123" passes at the first check.
            if (!TextUtils.isEmpty(value)) {
                List<Integer> validator = fieldsBean.getValidator();
                StringBuilder builder = null;
                out:
                for (int inner = 0; inner < validator.size(); inner++) {
                    int it = validator.get(inner);
                    switch (it) {
                        case 1:
                            builder = appendOr(builder, "数字");
                            if (AppUtils.isNumber(value)) {
                                break out;
                            }
                            break;
                        case 2:
                            builder = appendOr(builder, "字母");
                            if (AppUtils.isLetter(value)) {
                                break out;
                            }
                            break;
                        case 3:
                            builder = appendOr(builder, "汉字");
                            if (AppUtils.isChinese(value)) {
                                break out;
                            }
                            break;
                        case 4:
                            builder = appendOr(builder, "正整数");
                            if (AppUtils.isPositiveInteger(value)) {
                                break out;
                            }
                            break;
                        case 5:
                            builder = appendOr(builder, "邮箱");
                            if (AppUtils.isEmail(value)) {
                                break out;
                            }
                            break;
                        case 6:
                            builder = appendOr(builder, "手机");
                            if (AppUtils.isMobile(value)) {
                                break out;
                            }
                            break;
                        case 7:
                            builder = appendOr(builder, "银行卡");
                            if (AppUtils.isBankCard(value)) {
                                break out;
                            }
                            break;
                        case 8:
                            builder = appendOr(builder, "身份证");
                            if (AppUtils.isIdCard(value)) {
                                break out;
                            }
                            break;
                    }
                    // The failure check runs after each validator, so reaching the last one
                    // without any earlier match rejects the field.
                    if (inner == validator.size() - 1) {
                        ToastUtils.showText("请检查\"" + fieldName + "\", 格式: " + builder);
                        return;
                    }
                }
            }

            // Optional rows left empty are still submitted, as "" under their fieldKey.
            paramValueMap.put(fieldsBean.getFieldKey(), value);
        }
        showDialog("");
        if (pendingUploads.size() > 0) {
            uploadNextFiles(pendingUploads.get(0));
        } else {
            submitProcess();
        }
    }

    /**
     * Queue of file groups; index 0 is the group in flight, and onFileUploaded removes it once its
     * ids arrive.
     */
    public List<NeedUploadFileBean> pendingUploads = new ArrayList<>();
    /**
     * The field values submitted by submitProcess. collectAndValidate fills it, and upload results
     * add their entries to it.
     */
    public Map<String, String> paramValueMap = new HashMap<>();

    /**
     * Splits one group into cloud file ids and existing local files; local paths that no longer
     * exist are skipped. Groups with cloud ids first look those ids up, with type "15", and then
     * hand the locals to onCloudFilesLoaded. Other groups upload their local files directly. When
     * uploadEnabled is false, a group with cloud ids starts no request here.
     */
    public final void uploadNextFiles(NeedUploadFileBean bean) {
        List<File> list = new ArrayList<>();
        List<String> cloudFiles = new ArrayList<>();
        for (FilePickerBean f : bean.getList()) {
            if (f.isCloud()) {
                cloudFiles.add(f.getFileId());
            } else {
                String p = f.getPath();
                File originalFile = new File(p);
                if (originalFile.exists()) {
                    list.add(originalFile);
                }
            }
        }
        InitiateProcessVM viewModel = mViewModel;
        String key = bean.getKey();
        if (cloudFiles.size() > 0) {
            if (viewModel.uploadEnabled) {
                ProcessParam param = new ProcessParam();
                param.setType("15");
                param.setFileIds(cloudFiles);
                viewModel.addDisposable(StringFormatter.schedule(ApiRepository.getInstance()
                                .getFilesByIds(BindingAdapters.toRequestBody(param)).compose(BindingAdapters::applyResponse))
                        .subscribe(result -> viewModel.onCloudFilesLoaded(list, key, (List) result),
                                throwable -> viewModel.onCloudFilesError((Throwable) throwable)));
            }
        } else {
            viewModel.uploadFiles(list, key, null);
        }
    }

    /**
     * A null event or null id map returns early, leaving the chain waiting. Otherwise the returned
     * entries are merged, the finished head of the queue is removed, and the next group uploads,
     * or the form is submitted when none remain.
     */
    public void onFileUploaded(DataHolder pair) {
        if (pair == null) {
            return;
        }
        Map<String, String> ids = (Map<String, String>) pair.value;
        if (ids == null) {
            return;
        }
        for (Map.Entry<String, String> e : ids.entrySet()) {
            paramValueMap.put(e.getKey(), e.getValue());
        }
        pendingUploads.remove(0);
        if (pendingUploads.size() > 0) {
            uploadNextFiles(pendingUploads.get(0));
        } else {
            submitProcess();
        }
    }

    /**
     * Builds the approver department, approver person and CC person id lists from the current
     * selections. It posts them together with flowId and paramValueMap, and doFinally dismisses
     * the dialog that collectAndValidate showed.
     */
    public final void submitProcess() {
        List<String> approveInsIds = new ArrayList<>();
        for (DepartmentBean bean : departments) {
            approveInsIds.add(bean.getInsId());
        }
        List<String> approveUserIds = new ArrayList<>();
        for (DepartmentPersonBean bean : persons) {
            approveUserIds.add(bean.getAccountId());
        }
        List<String> ccUserIds = new ArrayList<>();
        for (DepartmentPersonBean bean : copyPersons) {
            ccUserIds.add(bean.getAccountId());
        }
        ProcessParam processParam = new ProcessParam();
        processParam.setApproveInsIds(approveInsIds);
        processParam.setApproveUserIds(approveUserIds);
        processParam.setCcUserIds(ccUserIds);
        processParam.setFlowId(flowId);
        processParam.setParamValueMap(paramValueMap);
        InitiateProcessVM viewModel = mViewModel;
        RequestBody body = BindingAdapters.toRequestBody(processParam);
        viewModel.addDisposable(StringFormatter.schedule(RetrofitClient.getApiService().startInstance(body))
                .doFinally(() -> viewModel.dismissDialog())
                .subscribe(response -> viewModel.onSubmitSuccess((BaseResponse) response),
                        throwable -> viewModel.onSubmitError((Throwable) throwable)));
    }

    /**
     * Forwards data to the bus only when the screen was opened with a "from" extra; the activity
     * closes either way.
     */
    public void finishWithResult(String data) {
        if (!TextUtils.isEmpty(from)) {
            // 流程完成
            LiveEventBus.Holder.INSTANCE.get("start_process_success_return_to_h5").postValue(data);
        }
        finish();
    }

    /**
     * Stores the picked item's value and name on the row at pageNumber. Each extendList entry then
     * fills the first row whose fieldKey matches. Rows with fieldType 4 also get their key set to
     * that fieldKey, so getFieldValue returns the value directly.
     */
    public void onChoiceBoxSearchResult(DataHolder pair) {
        if (pair == null) {
            return;
        }
        int tag = pair.getTotal();
        if (requestTag != tag) {
            return;
        }
        int itemPosition = pair.pageNumber;
        ChoiceBoxSearchBean.DataBean.ListBean bean = (ChoiceBoxSearchBean.DataBean.ListBean) pair.value;
        ProcessFormPageBean.FieldsBean input = processAdapter.getItem(itemPosition);
        input.setValue(bean.getValue());
        input.setKey(bean.getName());
        processAdapter.notifyItemChanged(itemPosition);
        for (ChoiceBoxSearchBean.DataBean.ListBean.ExtendListBean extend : bean.getExtendList()) {
            for (int i = 0, size = processAdapter.getData().size(); i < size; i++) {
                ProcessFormPageBean.FieldsBean it = processAdapter.getItem(i);
                if (it.getFieldKey().equals(extend.getFieldKey())) {
                    if (it.getFieldType() == 4) {
                        it.setValue(extend.getValue());
                        it.setKey(extend.getFieldKey());
                    } else {
                        it.setValue(extend.getValue());
                    }
                    processAdapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Keeps only the checked items from the returned list as the row's picks, so unchecking an
     * item in the picker removes it here.
     */
    public void onChoiceBoxMoreStaticResult(DataHolder pair) {
        if (pair == null) {
            return;
        }
        int tag = pair.getTotal();
        if (requestTag != tag) {
            return;
        }
        int position = pair.pageNumber;
        ProcessFormPageBean.FieldsBean input = processAdapter.getItem(position);
        List<MultipleChoiceBean> chosen = new ArrayList<>();
        for (MultipleChoiceBean b : (List<MultipleChoiceBean>) pair.getItems()) {
            if (b.isChecked()) {
                chosen.add(b);
            }
        }
        input.setChoiceMoreList(chosen);
        processAdapter.notifyItemChanged(position);
    }

    /**
     * Wraps the returned SaveLocusPointBean in a new TrackRecordBean on the row;
     * collectAndValidate serialises it for view type 6 rows.
     */
    public void onInspectFinish(DataHolder pair) {
        if (pair == null) {
            return;
        }
        int tag = pair.getTotal();
        if (requestTag != tag) {
            return;
        }
        int position = pair.pageNumber;
        SaveLocusPointBean bean = (SaveLocusPointBean) pair.value;
        ProcessFormPageBean.FieldsBean input = processAdapter.getItem(position);
        TrackRecordBean trackBean = new TrackRecordBean();
        trackBean.setSaveLocusPointBean(bean);
        input.setTrackRecordBean(trackBean);
        processAdapter.notifyItemChanged(position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.smartDismiss();
        }
        if (providerDialog != null && providerDialog.isShow()) {
            providerDialog.smartDismiss();
        }
    }

    public BasePopupView providerDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 101:
                // 图片选择
                List<Uri> uriList = data.getParcelableArrayListExtra("extra_result_selection");
                List<FilePickerBean> files = processAdapter.getItem(currentPosition).getFilePaths();
                for (int i = 0, size = uriList.size(); i < size; i++) {
                    Uri uri = uriList.get(i);
                    // Each URI is converted to a file path; the name is taken from the text after
                    // the last "/".
                    String path = AppUtils.getPathFromUri(this, uri);
                    files.add(new FilePickerBean(path, StringFormatter.afterLast(path, "/", 1)));
                }
                processAdapter.getItem(currentPosition).setFilePaths(files);
                processAdapter.notifyItemChanged(currentPosition);
                break;
            case 12:
                // 系统文件选择
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                List<FilePickerBean> sys = processAdapter.getItem(currentPosition).getFilePaths();
                if (uri != null) {
                    String path = AppUtils.getPathFromUri(this, uri);
                    // When the converted path is empty or not a file, getPathFallback supplies the
                    // path instead.
                    if (!TextUtils.isEmpty(path) && StringFormatter.isFile(path)) {
                        sys.add(new FilePickerBean(path, StringFormatter.afterLast(path, "/", 1)));
                    } else {
                        String stringPath = AppUtils.getPathFallback(uri, this);
                        sys.add(new FilePickerBean(stringPath, StringFormatter.afterLast(stringPath, "/", 1)));
                    }
                    processAdapter.getItem(currentPosition).setFilePaths(sys);
                    processAdapter.notifyItemChanged(currentPosition);
                }
                break;
        }
    }

    @Override
    public void dismissDialog() {
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }

    @Override
    public void showDialog(String msg) {
        if (loadingPopup == null) {
            PopupInfo options = new PopupInfo();
            options.isDismissOnTouchOutside = options.isDismissOnBackPressed = false;
            LoadingPopupView view = new LoadingPopupView(this, 0);
            view.title = msg;
            if (view.tv_title != null) {
                StringFormatter.refresh(view);
            }
            view.popupInfo = options;
            view.show();
            loadingPopup = view;
        } else {
            loadingPopup.show();
        }
    }

}
