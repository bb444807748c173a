/*
 * Drives the screen where a user handles one workflow node. It loads the node's form, shows its
 * fields in a list, and lets the user choose approvers, copy recipients and attachments. It then
 * validates the input, uploads files one queue entry at a time, and submits the result. Picker
 * screens report back through LiveEventBus channels, and every handler ignores events whose tag
 * differs from this screen's tag. currentPosition, uploadList and paramValueMap are shared across
 * these steps. A submit runs in a fixed order: dismissEvent triggers collectFormData, each
 * resultEvent triggers onFilesUploaded for the next upload, and submitProcess runs once the queue
 * is empty.
 */
package com.jw.smartcloud.activity.workbench;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import app.main.core.event.ItemEvent;
import app.data.LiveEventBus;
import data.api.ApiRepository;
import app.net.RetrofitClient;
import app.image.AppUtils;
import app.image.GlideImageLoader;
import app.image.ImageTransformParams;
import app.image.ToastUtils;

import com.lxj.xpopup.core.PopupInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import b.s.a.a;
import b.s.a.b_2;
import b.s.a.c_2;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.jw.smartcloud.R;
import com.jw.smartcloud.activity.mine.MyFileSearchActivity;
import com.jw.smartcloud.adapter.FilePickerListAdapter;
import com.jw.smartcloud.adapter.InitiateProcessAdapter;
import com.jw.smartcloud.adapter.SelectMemberResultShowAdapter;
import com.jw.smartcloud.base.BaseActivity;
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
import com.jw.smartcloud.databinding.ActivityHandleNodeBinding;
import com.jw.smartcloud.dialog.ChoiceBoxItemProviderDialog;
import com.jw.smartcloud.dialog.UplandSelectAddDialog;
import com.jw.smartcloud.viewmodel.workbench.HandleNodeVM;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class HandleNodeActivity extends BaseActivity<ActivityHandleNodeBinding, HandleNodeVM> {

    /**
     * Read from the launching intent and sent as the task id when the node is submitted.
     */
    public String taskId;

    /**
     * Holds the form's field beans. Most methods here address a field by its adapter position, so
     * positions carried in events must still match this list.
     */
    public InitiateProcessAdapter processAdapter;

    /**
     * Used to fetch the form. If it is null or empty, initData loads nothing.
     */
    public String nodeId;

    /**
     * This screen's identity on the event bus. It is passed to every picker screen and compared
     * with the tag of every incoming event, so only events carrying the value 2 change this
     * screen.
     */
    public int tag = 2;

    /**
     * The form row that receives picked files. It is set before any asynchronous picker or
     * permission request, then read when the result arrives in onActivityResult or on
     * select_cloud_file.
     */
    public int currentPosition;

    /**
     * 系统文件选择的请求码，由 HandleNodeFilePickerPermissionHandler 在打开选择器前记下。
     */
    public int pendingRequestCode;

    /**
     * Created lazily by showDialog and reused for every later loading state.
     */
    public BasePopupView loadingPopup;


    /**
     * Approver departments. They are mirrored into selectResult and turned into approver
     * institution ids by submitProcess.
     */
    public List<DepartmentBean> departmentList = new ArrayList<>();

    /**
     * Approver persons. Their account ids become approveUserIds in submitProcess.
     */
    public List<DepartmentPersonBean> personList = new ArrayList<>();

    /**
     * Copy recipients. Their account ids become ccUserIds in submitProcess.
     */
    public List<DepartmentPersonBean> copyPersonList = new ArrayList<>();

    /**
     * Current approver selection. formConfigTv serializes it to JSON and hands it to the member
     * picker.
     */
    public SelectResultBean selectResult = new SelectResultBean();

    /**
     * Shows approver chips in a four-column grid. Its item order must match memberList, because a
     * click removes the same position from both.
     */
    public SelectMemberResultShowAdapter memberAdapter;

    /**
     * Display beans for the approver chips, kept in step with memberAdapter.
     */
    public List<SelectMemberResultShowBean> memberList = new ArrayList<>();

    /**
     * Stays null until the first copy_select_member_result event, so the first copy picker launch
     * receives null data.
     */
    public SelectResultBean copySelectResult;

    /**
     * Shows copy-recipient chips. Its order must match copyMemberList.
     */
    public SelectMemberResultShowAdapter copyMemberAdapter;

    /**
     * Display beans for the copy-recipient chips. It only ever holds persons, which have type 2.
     */
    public List<SelectMemberResultShowBean> copyMemberList = new ArrayList<>();

    /**
     * Node-level attachments, separate from any form field. showCloudFileSelectDialog limits it to
     * three entries, and collectFormData queues it for upload under the key "files".
     */
    public FilePickerListAdapter filePickerAdapter;

    // 需要上传文件的表单项
    public List<NeedUploadFileBean> uploadList = new ArrayList<>();

    /**
     * Built once, on the first call to showCloudFileSelectDialog, and then reused.
     */
    public UplandSelectAddDialog fileSelectDialog;

    /**
     * The most recent single-choice dialog. It is kept so onDestroy can close it.
     */
    public BasePopupView choiceDialog;

    // 表单中文件选择dialog
    public UplandSelectAddDialog fileSelectDialogForItem;

    /**
     * Values to submit, keyed by field key. collectFormData clears and refills it, upload results
     * are merged into it, and submitProcess adds "remark" before sending it.
     */
    public Map<String, String> paramValueMap = new HashMap<>();


    /**
     * Captures the generic type List<MultipleChoiceBean> so Gson can parse a JSON array into typed
     * beans in openChoiceBoxMore.
     */
    private class ChoiceBoxMultiStaticDataResultType extends TypeToken<List<MultipleChoiceBean>> {
    }

    @Override
    public int initContentView() {
        return R.layout.activity_handle_node;
    }

    @Override
    public int initVariableId() {
        return 16;
    }

    @Override
    public void initParam() {
        // Missing extras leave these fields null. A null nodeId makes initData skip loading.
        taskId = getIntent().getStringExtra("taskId");
        nodeId = getIntent().getStringExtra("nodeId");
    }

    @Override
    public void initData() {
        // No request is made without a node id, so the form list stays empty.
        if (!TextUtils.isEmpty(nodeId)) {
            HandleNodeVM viewModel = mViewModel;
            ApiRepository.getInstance();
            // Fetches the form on an IO thread and delivers it on the main thread. doOnSubscribe
            // hands the disposable to the view model, and doFinally dismisses the loading dialog
            // on success or failure. Both outcomes go to view model handlers.
            viewModel.addDisposable(RetrofitClient.getApiService().getFormByNodeId(nodeId)
                    .compose(BindingAdapters::transformResponse)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> viewModel.onSubscribe(disposable))
                    .doFinally(() -> viewModel.dismissDialog())
                    .subscribe(bean -> viewModel.onFormPageLoaded(bean),
                            throwable -> viewModel.onFormPageError(throwable)));
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The adapter gets the same tag, which it can attach to the events it raises.
        processAdapter = new InitiateProcessAdapter(tag);
        mDataBinding.dataRv.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.dataRv.setAdapter(processAdapter);


        memberAdapter = new SelectMemberResultShowAdapter();
        // Nested scrolling is turned off for the member grid.
        mDataBinding.memberRv.setNestedScrollingEnabled(false);
        mDataBinding.memberRv.setLayoutManager(new GridLayoutManager(this, 4));
        mDataBinding.memberRv.setAdapter(memberAdapter);
        // Tapping an approver chip removes it. A department chip (type 1) is matched by
        // institution id and a person chip (type 2) by account id. Only the first match is
        // removed, and selectResult is updated so the picker reopens with the reduced selection.
        memberAdapter.setOnItemClickListener((adapter, view, position) -> {
            SelectMemberResultShowBean item = (SelectMemberResultShowBean) memberAdapter.getItem(position);
            if (item.getType() == 1) {
                for (int i = 0; i < departmentList.size(); i++) {
                    if (departmentList.get(i).getInsId().equals(item.getId())) {
                        departmentList.remove(i);
                        selectResult.setDepartmentList(departmentList);
                        break;
                    }
                }
            } else if (item.getType() == 2) {
                for (int i = 0; i < personList.size(); i++) {
                    if (personList.get(i).getAccountId().equals(item.getId())) {
                        personList.remove(i);
                        selectResult.setPersonList(personList);
                        break;
                    }
                }
            }
            // The adapter and memberList are trimmed at the same position. This only stays correct
            // while both hold the same items in the same order.
            memberAdapter.removeAt(position);
            memberList.remove(position);
        });


        copyMemberAdapter = new SelectMemberResultShowAdapter();
        mDataBinding.copyRv.setNestedScrollingEnabled(false);
        mDataBinding.copyRv.setLayoutManager(new GridLayoutManager(this, 4));
        mDataBinding.copyRv.setAdapter(copyMemberAdapter);
        // Copy chips are always persons, so only type 2 is handled here. copySelectResult cannot
        // be null at this point, because copyMemberList is only filled after that field is
        // assigned.
        copyMemberAdapter.setOnItemClickListener((adapter, view, position) -> {
            SelectMemberResultShowBean item = (SelectMemberResultShowBean) copyMemberAdapter.getItem(position);
            if (item.getType() == 2) {
                for (int i = 0; i < copyPersonList.size(); i++) {
                    if (copyPersonList.get(i).getAccountId().equals(item.getId())) {
                        copyPersonList.remove(i);
                        // Keeps the serialized selection in step with the list that submitProcess
                        // reads.
                        copySelectResult.setPersonList(copyPersonList);
                        break;
                    }
                }
            }
            copyMemberAdapter.removeAt(position);
            copyMemberList.remove(position);
        });

        mDataBinding.rvFile.setLayoutManager(new LinearLayoutManager(this));
        filePickerAdapter = new FilePickerListAdapter();
        mDataBinding.rvFile.setAdapter(filePickerAdapter);
        // Clicks are registered for both the delete and title views, but only delete acts: it
        // drops that attachment from the node-level list.
        filePickerAdapter.addChildClickViewIds(R.id.delete, R.id.title);
        filePickerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.delete) {
                filePickerAdapter.removeAt(position);
            }
        });
    }

    @Override
    public HandleNodeVM initViewModel() {
        return new ViewModelProvider(this).get(HandleNodeVM.class);
    }

    @Override
    public void initViewObservable() {
        // The form's last field, when it has fieldType 0, marks the node as submittable. For
        // fields [A(type 3), B(type 0)], B is removed, only A is listed, and the submit button is
        // shown. If the last field has any other type, submit is hidden. An empty field list
        // leaves submit as it is.
        mViewModel.formEvent.observe(this, item -> {
            if (item.getFields().size() > 0) {
                if (item.getFields().get(item.getFields().size() - 1).getFieldType() == 0) {
                    item.getFields().remove(item.getFields().size() - 1);
                    mDataBinding.submit.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.submit.setVisibility(View.GONE);
                }
            }
            processAdapter.setList(item.getFields());


            // 转交流程
            SelectResultBean sr = new SelectResultBean();
            // Builds preset approvers from the form. Accounts become person chips (type 2) and
            // institutions become department chips (type 1), so memberList lists persons first and
            // departments after.
            List<DepartmentBean> deps = new ArrayList<>();
            List<DepartmentPersonBean> persons = new ArrayList<>();
            for (int i = 0; i < item.getAccountInfos().size(); i++) {
                ProcessFormPageBean.AccountInfosBean ai = item.getAccountInfos().get(i);

                SelectMemberResultShowBean smr = new SelectMemberResultShowBean();
                smr.setType(2);
                smr.setAvatar(ai.getAvatar());
                smr.setId(ai.getAccountId());
                smr.setName(ai.getAccountName());
                memberList.add(smr);

                DepartmentPersonBean dp = new DepartmentPersonBean();
                // Presets are flagged as selected so the member picker opens with them already
                // ticked.
                dp.setSelected(true);
                dp.setAvatar(ai.getAvatar());
                dp.setAccountId(ai.getAccountId());
                dp.setAccountName(ai.getAccountName());
                persons.add(dp);
            }

            for (int i = 0; i < item.getInsInfos().size(); i++) {
                ProcessFormPageBean.InsInfosBean ii = item.getInsInfos().get(i);

                SelectMemberResultShowBean smr = new SelectMemberResultShowBean();
                smr.setType(1);
                smr.setAvatar("");
                smr.setId(ii.getId());
                smr.setName(ii.getName());
                memberList.add(smr);

                DepartmentBean dp = new DepartmentBean();
                dp.setSelected(true);
                dp.setInsId(ii.getId());
                dp.setInsName(ii.getName());
                deps.add(dp);
            }


            // memberList is appended to here, not cleared. The chips therefore show whatever was
            // already in it plus these presets.
            memberAdapter.setList(memberList);

            // The default empty selection is replaced only when the form brings at least one
            // preset. Otherwise selectResult stays as it was.
            if (deps.size() > 0 || persons.size() > 0) {
                sr.setPersonList(persons);
                sr.setDepartmentList(deps);
                this.selectResult = sr;

                this.departmentList.addAll(deps);
                this.personList.addAll(persons);
            }
        });
        // Routes row clicks from the form adapter. The handler chooses an action by the event's
        // type.
        LiveEventBus.Holder.INSTANCE
                .with("list_child_click")
                .observe(this, (Observer<ItemEvent>) this::onListChildClick);

        LiveEventBus.Holder.INSTANCE
                .with("choice_box_search_result")
                .observe(this, (Observer<ItemEvent>) this::onChoiceBoxSearchResult);

        LiveEventBus.Holder.INSTANCE
                .with("choice_box_more_static_result")
                .observe(this, (Observer<ItemEvent>) this::onChoiceBoxMoreStaticResult);

        // A file picked from the user's cloud files for a form row. It is added as a cloud entry
        // to the row at currentPosition, which was recorded when that row opened its file dialog.
        LiveEventBus.Holder.INSTANCE
                .with("select_cloud_file")
                .observe(this, (Observer<MyFileBean.RecordsBean>) val -> {
                    if (null != val) {
                        int tag = val.getTag();
                        if (this.tag != tag) {
                            return;
                        }
                        String fileName = val.getFileName();
                        String fileId = val.getFileId();
                        List<FilePickerBean> fileUrls = processAdapter.getItem(currentPosition).getFilePaths();
                        // The true flag marks the entry as a cloud file. uploadFiles later sends
                        // such entries by file id instead of reading them from local storage.
                        fileUrls.add(new FilePickerBean(true, fileId, fileName));
                        processAdapter.getItem(currentPosition).setFilePaths(fileUrls);
                        processAdapter.notifyItemChanged(currentPosition);
                    }
                });

        // 加入上传文件
        LiveEventBus.Holder.INSTANCE
                .with("select_handle_cloud_file")
                .observe(this, (Observer<MyFileBean.RecordsBean>) val -> {
                    if (null != val) {
                        int tag = val.getTag();
                        if (this.tag != tag) {
                            return;
                        }
                        String fileName = val.getFileName();
                        String fileId = val.getFileId();
                        FilePickerBean fb = new FilePickerBean(true, fileId, fileName);
                        filePickerAdapter.addData(fb);
                    }
                });

        // Replaces the whole approver selection. The department and person lists are taken over as
        // the event's own list objects, and the chips are rebuilt with departments first, then
        // persons.
        LiveEventBus.Holder.INSTANCE
                .with("select_member_result")
                .observe(this, (Observer<SelectResultBean>) val -> {
                    if (val.getTag() != tag) {
                        return;
                    }
                    selectResult = val;

                    departmentList = val.getDepartmentList();
                    personList = val.getPersonList();

                    memberList.clear();

                    for (int i = 0; i < val.getDepartmentList().size(); i++) {
                        DepartmentBean dp = val.getDepartmentList().get(i);

                        SelectMemberResultShowBean item = new SelectMemberResultShowBean();
                        item.setType(1);
                        item.setAvatar("");
                        item.setId(dp.getInsId());
                        item.setName(dp.getInsName());
                        memberList.add(item);
                    }

                    for (int i = 0; i < val.getPersonList().size(); i++) {
                        DepartmentPersonBean dp = val.getPersonList().get(i);

                        SelectMemberResultShowBean item = new SelectMemberResultShowBean();
                        item.setType(2);
                        item.setAvatar(dp.getAvatar());
                        item.setId(dp.getAccountId());
                        item.setName(dp.getAccountName());
                        memberList.add(item);
                    }

                    memberAdapter.setList(memberList);
                });

        // Replaces the copy-recipient selection. Only persons are read, because copy recipients
        // cannot be departments.
        LiveEventBus.Holder.INSTANCE
                .with("copy_select_member_result")
                .observe(this, (Observer<SelectResultBean>) val -> {
                    if (val.getTag() != tag) {
                        return;
                    }
                    copySelectResult = val;

                    copyPersonList = val.getPersonList();
                    copyMemberList.clear();

                    for (int i = 0; i < val.getPersonList().size(); i++) {
                        DepartmentPersonBean dp = val.getPersonList().get(i);

                        SelectMemberResultShowBean item = new SelectMemberResultShowBean();
                        item.setType(2);
                        item.setAvatar(dp.getAvatar());
                        item.setId(dp.getAccountId());
                        item.setName(dp.getAccountName());
                        copyMemberList.add(item);
                    }

                    copyMemberAdapter.setList(copyMemberList);
                });

        // Each finished upload continues the upload chain or ends it with a submit.
        mViewModel.resultEvent.observe(this, this::onFilesUploaded);

        LiveEventBus.Holder.INSTANCE
                .with("inspect_finish")
                .observe(this, (Observer<ItemEvent>) this::onInspectFinish);

        // Starts a submit: collects and validates the form, then uploads and sends it.
        mViewModel.dismissEvent.observe(this, item -> {
            collectFormData();
        });

        mViewModel.closeEvent.observe(this, item -> finish());
        // Opens the node-level attachment dialog when the view model asks for it.
        mViewModel.closeEvent2.observe(this, item -> showCloudFileSelectDialog());

        // Opens the approver picker with the current selection as JSON. isCopy false and pageType
        // 0 mark this as the approver picker, and the tag lets the result be matched to this
        // screen.
        mDataBinding.formConfigTv.setOnClickListener(v -> {
            String transferDataJson= (selectResult!=null?new Gson().toJson(selectResult):null);
            Bundle b = new Bundle();
            b.putString("data", transferDataJson);
            b.putBoolean("isCopy", false);
            b.putInt("pageType",0);
            b.putInt("tag", tag);
            SelectMemberList2Activity.startWithBundle(HandleNodeActivity.this, b);
        });

        // Same launch for copy recipients, with isCopy true. The data is null until a copy
        // selection has been received.
        mDataBinding.copyConfigTv.setOnClickListener(v -> {
            String copyTransferDataJson= (copySelectResult!=null?new Gson().toJson(copySelectResult):null);
            Bundle b = new Bundle();
            b.putString("data", copyTransferDataJson);
            b.putBoolean("isCopy", true);
            b.putInt("pageType", 0);
            b.putInt("tag", tag);
            SelectMemberList2Activity.startWithBundle(HandleNodeActivity.this, b);
        });
    }

    /**
     * Routes a row click by its type: 3 picks local images, 4 opens a single choice, 6 records a
     * map track, 7 opens a multiple choice, and 8 opens the file source dialog. Any other type is
     * ignored.
     */
    public void onListChildClick(ItemEvent val) {
        if (null != val) {
            int tag = val.getTag();
            if (this.tag != tag) {
                return;
            }
            int position = val.position;
            switch (val.type) {
                case 3:
                    openLocalFilePicker(position);
                    break;
                case 4:
                    openChoiceBoxSearch(position);
                    break;
                case 6:
                    openMapTrackRecord(position);
                    break;
                case 7:
                    openChoiceBoxMore(position);
                    break;
                case 8:
                    showFileSelectDialog(position);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Applies a chosen search result to the row at the event's position, taking its value and its
     * name as the key. Each extend entry then fills the first row whose fieldKey matches. Rows of
     * type 4 also get the key, and other rows only get the value. For example, an extend entry
     * with fieldKey "dept" fills only the first row keyed "dept" and refreshes that row.
     */
    public void onChoiceBoxSearchResult(ItemEvent val) {
        if (null != val) {
            int tag = val.getTag();
            if (this.tag != tag) {
                return;
            }
            int position = val.position;
            ChoiceBoxSearchBean.DataBean.ListBean item = (ChoiceBoxSearchBean.DataBean.ListBean) val.data;
            ProcessFormPageBean.FieldsBean fb = processAdapter.getItem(position);
            fb.setValue(item.getValue());
            fb.setKey(item.getName());
            processAdapter.notifyItemChanged(position);

            List<ChoiceBoxSearchBean.DataBean.ListBean.ExtendListBean> els = item.getExtendList();
            for (int i = 0; i < els.size(); i++) {
                ChoiceBoxSearchBean.DataBean.ListBean.ExtendListBean elb = els.get(i);
                for (int j = 0; j < processAdapter.getData().size(); j++) {
                    ProcessFormPageBean.FieldsBean tfb = processAdapter.getItem(j);
                    if (tfb.getFieldKey().equals(elb.getFieldKey())) {
                        if (tfb.getFieldType() == 4) {
                            tfb.setValue(elb.getValue());
                            tfb.setKey(elb.getFieldKey());
                        } else {
                            tfb.setValue(elb.getValue());
                        }
                        processAdapter.notifyItemChanged(j);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Keeps only the checked options as the row's chosen list. Unchecked ones are dropped, so [A✓,
     * B, C✓] stores [A, C].
     */
    public void onChoiceBoxMoreStaticResult(ItemEvent val) {
        if (null != val) {
            int tag = val.getTag();
            if (this.tag != tag) {
                return;
            }
            int position = val.position;
            List<MultipleChoiceBean> items = (List<MultipleChoiceBean>) val.getData();
            ProcessFormPageBean.FieldsBean fb = processAdapter.getItem(position);
            ArrayList<MultipleChoiceBean> cmlist = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                MultipleChoiceBean item = items.get(i);
                if (item.isChecked()) {
                    cmlist.add(item);
                }
            }
            fb.setChoiceMoreList(cmlist);
            processAdapter.notifyItemChanged(position);
        }
    }

    // 文件上传完成后记录结果并继续上传或提交
    public void onFilesUploaded(ItemEvent val) {
        // Moves the upload queue forward. Entries returned by the upload are merged into
        // paramValueMap and the head of uploadList is removed. The next entry is then uploaded, or
        // the form is submitted once the queue is empty. For the queue [row files, "files"], the
        // first result leaves ["files"], and the second result empties it and calls submitProcess.
        if (null != val) {
            Map<String, String> item = (Map<String, String>) val.data;
            if (item != null) {
                for (Map.Entry<String, String> entry : item.entrySet()) {
                    paramValueMap.put(entry.getKey(), entry.getValue());
                }
                uploadList.remove(0);
                if (uploadList.size() > 0) {
                    uploadFiles(uploadList.get(0));
                } else {
                    submitProcess();
                }
            }
        }
    }

    /**
     * Stores the track returned by the map screen on its row. collectFormData later flattens it
     * into a comma-separated value.
     */
    public void onInspectFinish(ItemEvent val) {
        if (null == val) return;
        int tag = val.getTag();
        if (this.tag != tag) {
            return;
        }

        int position = val.position;
        SaveLocusPointBean value = (SaveLocusPointBean) val.data;
        ProcessFormPageBean.FieldsBean fb = processAdapter.getItem(position);
        TrackRecordBean trackRecordBean = new TrackRecordBean();
        trackRecordBean.setSaveLocusPointBean(value);
        fb.setTrackRecordBean(trackRecordBean);
        processAdapter.notifyItemChanged(position);
    }

    // 收集表单数据
    public final void collectFormData() {
        // Resets all submit state first, so a repeated attempt does not reuse old values or a
        // stale upload queue. The view model's file id map is cleared and uploads are enabled
        // again.
        paramValueMap.clear();
        uploadList.clear();
        mViewModel.fileIdMap.clear();
        mViewModel.uploadEnabled = true;
        // Each row is read according to its adapter view type. A row only reaches paramValueMap
        // after passing the required and format checks.
        for (int i = 0; i < processAdapter.getData().size(); i++) {
            ProcessFormPageBean.FieldsBean fieldsBean = processAdapter.getItem(i);
            int itemViewType = processAdapter.getItemViewType(i);
            String fieldValue = "";
            switch (itemViewType) {
                case 1:
                    fieldValue = collectEditTextValue(i);
                    break;
                case 2:
                    fieldValue = collectEditValue(i);
                    break;
                case 3:
                    // 文件上传
                    fieldValue = collectFilePathsValue(i);
                    break;
                case 4:
                    // 选择框
                    fieldValue = collectSelectValue(i);
                    break;
                case 5:
                    // 静态文本
                    fieldValue = collectTextViewValue(i);
                    break;
                case 6:
                    // A track is sent as seven comma-joined parts: valid, fileId, duration,
                    // distance, startTime, endTime, trackId. A row with no track stays "".
                    TrackRecordBean trackRecordBean = processAdapter.getItem(i).getTrackRecordBean();
                    if (trackRecordBean != null) {
                        SaveLocusPointBean saveLocusPointBean = trackRecordBean.getSaveLocusPointBean();
                        if (saveLocusPointBean != null) {
                            fieldValue = saveLocusPointBean.getValid()
                                    + "," + saveLocusPointBean.getFileId()
                                    + "," + saveLocusPointBean.getDuration()
                                    + "," + saveLocusPointBean.getDistance()
                                    + "," + saveLocusPointBean.getStartTime()
                                    + "," + saveLocusPointBean.getEndTime()
                                    + "," + saveLocusPointBean.getTrackId();
                        }
                    }
                    break;
                case 7:
                    // 多选框
                    fieldValue = collectChoiceValues(i);
                    break;
                case 8:
                    // 我的文件
                    List<FilePickerBean> files = processAdapter.getItem(i).getFilePaths();
                    String fieldKey9 = processAdapter.getItem(i).getFieldKey();
                    // Files on a type 8 row are queued for upload under the row's field key. The
                    // placeholder only makes the value non-empty, so the required check passes.
                    // The placeholder is what enters paramValueMap here, and upload results are
                    // merged into the same map later.
                    if (files.size() > 0) {
                        NeedUploadFileBean needUploadFileBean = new NeedUploadFileBean();
                        needUploadFileBean.setList(files);
                        needUploadFileBean.setKey(fieldKey9);
                        uploadList.add(needUploadFileBean);
                        fieldValue = "有值";
                    }
                    break;
                // Other view types are neither validated nor put into paramValueMap.
                default:
                    // 其它类型不参与校验与提交
                    continue;

            }
            // A required field with an empty value stops the whole collection with a toast naming
            // the field. No loading dialog has been shown yet.
            if (fieldsBean.isRequired()) {
                if (TextUtils.isEmpty(fieldValue)) {
                    ToastUtils.showToast(new StringBuilder("请检查\"").append(fieldsBean.getFieldName()).append("\"").toString());
                    return;
                }
            }
            // Validators are alternatives: the first one the value passes ends the loop and the
            // value is accepted. Each failing validator adds its name to the message. For
            // validators [1, 2] and the value "a1", "数字" fails, then "字母" fails at the last index,
            // so the toast lists "数字或字母". "123" passes the first check. An empty validator list
            // accepts any value.
            if (!TextUtils.isEmpty(fieldValue)) {
                List<Integer> validators = fieldsBean.getValidator();
                StringBuilder validatorNames = null;
                validatorFor:
                for (int j = 0; j < validators.size(); j++) {
                    int code = validators.get(j);
                    switch (code) {
                        case 1:
                            // 数字
                            validatorNames = appendValidatorName(validatorNames, "数字");
                            if (AppUtils.isDigitsOnly(fieldValue)) {
                                break validatorFor;
                            }
                            break;
                        case 2:
                            // 字母
                            validatorNames = appendValidatorName(validatorNames, "字母");
                            if (AppUtils.isLetters(fieldValue)) {
                                break validatorFor;
                            }
                            break;
                        case 3:
                            validatorNames = appendValidatorName(validatorNames, "汉字");
                            if (AppUtils.isChinese(fieldValue)) {
                                break validatorFor;
                            }
                            break;
                        case 4:
                            validatorNames = appendValidatorName(validatorNames, "正整数");
                            if (AppUtils.isPositiveInteger(fieldValue)) {
                                break validatorFor;
                            }
                            break;
                        case 5:
                            validatorNames = appendValidatorName(validatorNames, "邮箱");
                            if (AppUtils.isEmail(fieldValue)) {
                                break validatorFor;
                            }
                            break;
                        case 6:
                            validatorNames = appendValidatorName(validatorNames, "手机");
                            if (AppUtils.isPhoneNumber(fieldValue)) {
                                break validatorFor;
                            }
                            break;
                        case 7:
                            validatorNames = appendValidatorName(validatorNames, "银行卡");
                            if (AppUtils.isBankCard(fieldValue)) {
                                break validatorFor;
                            }
                            break;
                        case 8:
                            validatorNames = appendValidatorName(validatorNames, "身份证");
                            if (AppUtils.isIdNumber(fieldValue)) {
                                break validatorFor;
                            }
                            break;
                        // A code outside 1 to 8 adds no name and does not accept the value.
                        default:
                            break;

                    }
                    // The error is shown only after the last validator has failed, so the message
                    // lists every rule that was tried.
                    if (j == validators.size() - 1) {
                        ToastUtils.showToast(new StringBuilder("请检查\"").append(fieldsBean.getFieldName()).append("\", 格式: ").append((Object) validatorNames).toString());
                        return;
                    }
                }
            }
            paramValueMap.put(fieldsBean.getFieldKey(), fieldValue);
        }

        // The loading dialog stays up through the uploads. submitProcess dismisses it when the
        // request finishes.
        showDialog("");
        // Node-level attachments go last in the queue under the key "files", so the form rows'
        // files upload first.
        List<FilePickerBean> allFiles = filePickerAdapter.getData();
        if (allFiles.size() > 0) {
            NeedUploadFileBean needUploadFileBean = new NeedUploadFileBean();
            needUploadFileBean.setKey("files");
            needUploadFileBean.setList(allFiles);
            uploadList.add(needUploadFileBean);
        }
        // Uploads run one entry at a time. Each one finishes in onFilesUploaded, which starts the
        // next.
        if (uploadList.size() > 0) {
            uploadFiles(uploadList.get(0));
        } else {
            submitProcess();
        }
    }

    /**
     * Joins validator names with "或". Starting from null with "数字" gives "数字", and then adding
     * "字母" gives "数字或字母". The same builder is returned so the caller keeps the running text.
     */
    public final StringBuilder appendValidatorName(StringBuilder validatorNames, String name) {
        if (validatorNames == null) {
            validatorNames = new StringBuilder();
        } else {
            validatorNames.append("或");
        }
        validatorNames.append(name);
        return validatorNames;
    }

    // 上传文件
    public final void uploadFiles(NeedUploadFileBean fileBean) {
        // Splits an entry into cloud file ids and local files. A local path that no longer exists
        // is dropped from the list without notice.
        List<File> files = new ArrayList<>();
        List<String> cloudFileIds = new ArrayList<>();
        for (int j = 0; j < fileBean.getList().size(); j++) {
            FilePickerBean fg = fileBean.getList().get(j);
            if (fg.isCloud()) {
                String cloudFileId = fg.getFileId();
                cloudFileIds.add(cloudFileId);
            } else {
                File file = new File(fg.getPath());
                if (file.exists()) {
                    files.add(file);
                }
            }
        }
        HandleNodeVM viewModel = mViewModel;
        String key = fileBean.getKey();
        // If any cloud files are present, they are first copied through the API with type "15". On
        // success, the copied ids are passed to the view model together with the local files and
        // the key. If uploadEnabled is false, nothing is sent for this entry.
        if (cloudFileIds.size() > 0) {
            if (viewModel.uploadEnabled) {
                ProcessParam param = new ProcessParam();
                param.setType("15");
                param.setFileIds(cloudFileIds);
                viewModel.addDisposable(ApiRepository.getInstance().copyFiles(BindingAdapters.toRequestBody(param))
                        .compose(BindingAdapters::transformResponse)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(fileIds -> viewModel.onCopyFilesSuccess(files, key, fileIds),
                                throwable -> viewModel.onCopyFilesError(throwable)));
            }
        } else {
            // With no cloud files, the local files are uploaded directly with null cloud ids. This
            // also happens when the list is empty.
            viewModel.uploadFiles(files, key, null);
        }
    }

    public final void openMapTrackRecord(int position) {
        // Recording a track needs location and storage permissions. On refusal, a dialog explains
        // why.
        new RxPermissions(this)
                .request("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(granted -> {
                    if (granted) {
                        // 通过权限申请
                        ProcessFormPageBean.FieldsBean fb = processAdapter.getItem(position);
                        Bundle b = new Bundle();
                        b.putString("title", fb.getFieldName());
                        // The map screen receives the field title, its extend data, the row
                        // position and the tag. When the row already holds a track, its trackId
                        // and fileId are passed as well.
                        b.putString("data", fb.getExtendData().getData());
                        b.putInt("position", position);
                        b.putInt("tag", tag);
                        TrackRecordBean trackRecordBean = fb.getTrackRecordBean();
                        if (trackRecordBean!=null) {
                            SaveLocusPointBean saveLocusPointBean = trackRecordBean.getSaveLocusPointBean();
                            if (saveLocusPointBean!=null) {
                                b.putString("trackId", saveLocusPointBean.getTrackId());
                                b.putString("fileId", saveLocusPointBean.getFileId());
                            }
                        }
                        startActivity(MapTrackRecordActivity.class, b);
                    } else {
                        AppUtils.showPermissionDialog(HandleNodeActivity.this, "我们需要存储、定位权限方可定位，请授权");
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    // 打开本地文件选择器
    public final void openLocalFilePicker(int position) {
        // The row is recorded before the asynchronous permission request, so the picked images are
        // attached to the row that was clicked.
        currentPosition = position;
        AppUtils.hideKeyboard(HandleNodeActivity.this);
        new RxPermissions(HandleNodeActivity.this)
                .request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new StoragePermissionHandler(),
                        new ErrorConsumer());
    }

    // 选择文件
    public final void showCloudFileSelectDialog() {
        // The node-level attachment list holds at most three files. At three, a toast is shown and
        // no dialog opens.
        if (filePickerAdapter.getData().size() >= 3) {
            ToastUtils.showToast(String.format("超过%s上限", 3));
            return;
        }
        // The dialog is built once. The left button leads through requestStoragePermission to the
        // system document chooser. The right button opens MyFileSearchActivity with from 2 and
        // this screen's tag.
        if (null == fileSelectDialog) {
            fileSelectDialog = new UplandSelectAddDialog(HandleNodeActivity.this);
            fileSelectDialog.leftText = "本地文件";
            fileSelectDialog.rightText = "我的文件";
            fileSelectDialog.firstListener = this::requestStoragePermission;
            fileSelectDialog.secondListener = () -> {
                Bundle bundle = new Bundle();
                bundle.putInt("from", 2);
                bundle.putInt("tag", tag);
                startActivity(MyFileSearchActivity.class, bundle);
            };
            fileSelectDialog.popupInfo = new PopupInfo();
        }
        fileSelectDialog.show();
    }

    /**
     * On grant, opens the image picker for the row in currentPosition. On refusal, shows the
     * permission dialog.
     */
    class StoragePermissionHandler implements Consumer<Boolean> {

        @Override
        public void accept(Boolean aBoolean) throws Exception {
            if (aBoolean) {
                // 外部读写权限已授权，打开图片选择器
                openImagePicker(HandleNodeActivity.this);
            } else {
                AppUtils.showPermissionDialog(HandleNodeActivity.this, "我们需要存储权限方可上传文件，请授权");
            }
        }
    }


    /**
     * Logs failures of the storage permission request made by openLocalFilePicker.
     */
    private class ErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
        }
    }

    // 选择本地文件
    public static void openFileChooser(HandleNodeActivity activity) {
        // Chooses ACTION_OPEN_DOCUMENT when the helper asks for it or on API 24 and above, and
        // ACTION_GET_CONTENT below 24. Any MIME type is accepted, only openable items are offered,
        // and the result comes back under request code 103 for the node-level list.
        Intent intent = new Intent();
        if (BindingAdapters.shouldUseOpenDocument()) {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        } else {
            if (Build.VERSION.SDK_INT < 24) {
                intent.setAction(Intent.ACTION_GET_CONTENT);
            } else {
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            }
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");

        activity.startActivityForResult(intent, 103);
    }

    // 动态权限请求
    public void requestStoragePermission() {
        // Requests write and read storage. PermissionHandler opens the document chooser when both
        // are granted.
        new RxPermissions(HandleNodeActivity.this)
                .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(new PermissionHandler(),
                        new TraceConsumer());
    }

    // 打开图片选择器
    public static void openImagePicker(HandleNodeActivity activity) {
        // The row's length field caps how many files it may hold. A non-numeric or null length
        // makes Integer.parseInt throw NumberFormatException, so the cap falls back to 3.
        int limit;
        try {
            limit = Integer.parseInt(activity.processAdapter.getItem(activity.currentPosition).getLength());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            limit = 3;
        }
        // Counts the remaining slots. A length of "5" with 2 files attached leaves 3, which is
        // passed to the picker configuration below.
        int size = limit - activity.processAdapter.getItem(activity.currentPosition).getFilePaths().size();
        // Builds the image picker, with the grid size taken from the grid_expected_size dimension
        // and Glide as the image loader.
        c_2 picker = new a(activity).a(b_2.f());
        b.s.a.f.a.c_2 spec = picker.b_4;
        spec.c = true;
        spec.f = true;
        picker.c(size);
        picker.a(new ImageTransformParams(320, 320, 5242880));
        int gridSize = activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size);
        spec = picker.b_4;
        spec.n = gridSize;
        spec.e = -1;
        picker.d(0.85F);
        picker.b_4.p = new GlideImageLoader();
        // 101 matches the onActivityResult case that reads picked image URIs into the current row.
        picker.b(101);
    }


    /**
     * Queues a file row for upload as a side effect and returns the non-empty placeholder "占位" so
     * required checks pass. Rows without files return "". collectFormData clears uploadList at its
     * start, so entries queued by other callers do not carry into a submit.
     */
    public final String collectFilePathsValue(int position) {
        List<FilePickerBean> files = processAdapter.getItem(position).getFilePaths();
        String fieldKey = processAdapter.getItem(position).getFieldKey();
        if (files.size() > 0) {
            NeedUploadFileBean needUploadFileBean = new NeedUploadFileBean();
            needUploadFileBean.setList(files);
            needUploadFileBean.setKey(fieldKey);
            uploadList.add(needUploadFileBean);
            return "占位";
        }
        return "";
    }

    /**
     * Joins the chosen option values with commas. [a, b, c] gives "a,b,c", and an empty choice
     * list gives "".
     */
    public final String collectChoiceValues(int position) {
        List<MultipleChoiceBean> choiceBoxMoreSaveBeans = processAdapter.getItem(position).getChoiceMoreList();
        StringBuffer fieldValue = null;
        for (int k = 0; k < choiceBoxMoreSaveBeans.size(); k++) {
            String value = choiceBoxMoreSaveBeans.get(k).getValue();
            if (null == fieldValue) {
                fieldValue = new StringBuffer(value);
            } else {
                fieldValue.append("," + value);
            }
        }
        return fieldValue == null ? "" : fieldValue.toString();
    }

    /**
     * Uses the row's current value when it is not empty. Otherwise the default data is parsed as a
     * single MultipleChoiceBean and its value is used. Empty or unparsable default data yields "".
     */
    public final String collectSelectValue(int position) {
        String fieldValue;
        String value = processAdapter.getItem(position).getValue();
        String df = processAdapter.getItem(position).getDefaultData();
        if (!TextUtils.isEmpty(value)) {
            fieldValue = value;
        } else {
            if (!TextUtils.isEmpty(df)) {
                try {
                    Gson gson = new Gson();
                    MultipleChoiceBean mb = gson.fromJson(df, MultipleChoiceBean.class);
                    fieldValue = mb.getValue();
                } catch (Exception e) {
                    e.printStackTrace();
                    fieldValue = "";
                }
            } else {
                fieldValue = "";
            }
        }
        return fieldValue;
    }

    // 提交数据
    public final void submitProcess() {
        // The remark is trimmed and sent together with the field values.
        paramValueMap.put("remark", mDataBinding.edit.getText().toString().trim());
        List<DepartmentBean> departmentList = this.departmentList;
        List<DepartmentPersonBean> personList = this.personList;
        List<DepartmentPersonBean> copyPersonList = this.copyPersonList;
        List<String> approveInsIds = new ArrayList<>();
        // Flattens each selection into id lists: approver institution ids, approver account ids
        // and copy account ids.
        for (int i = 0; i < departmentList.size(); i++) {
            DepartmentBean dp = departmentList.get(i);
            approveInsIds.add(dp.getInsId());
        }
        List<String> approveUserIds = new ArrayList<>();
        for (int i = 0; i < personList.size(); i++) {
            DepartmentPersonBean dp = personList.get(i);
            approveUserIds.add(dp.getAccountId());
        }
        List<String> ccUserIds = new ArrayList<>();
        for (int i = 0; i < copyPersonList.size(); i++) {
            DepartmentPersonBean dp = copyPersonList.get(i);
            ccUserIds.add(dp.getAccountId());
        }
        ProcessParam pp = new ProcessParam();
        pp.setApproveInsIds(approveInsIds);
        pp.setApproveUserIds(approveUserIds);
        pp.setCcUserIds(ccUserIds);
        pp.setTaskId(taskId);
        pp.setParamValueMap(paramValueMap);
        HandleNodeVM viewModel = mViewModel;
        ApiRepository.getInstance();
        RequestBody body = BindingAdapters.toRequestBody(pp);
        // Sends the node result. doFinally closes the loading dialog opened in collectFormData
        // whether the call succeeds or fails, and the view model handles the response and the
        // error.
        viewModel.addDisposable(RetrofitClient.getApiService().handleInstance(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> viewModel.dismissDialog())
                .subscribe(response -> viewModel.onSubmitSuccess(response),
                        throwable -> viewModel.onSubmitError(throwable)));
    }

    // 选择文件（点击）
    public final void showFileSelectDialog(int position) {
        // A form row holds at most three files from this dialog. At three, a toast is shown and
        // nothing opens.
        if (processAdapter.getItem(position).getFilePaths().size() >= 3) {
            ToastUtils.showToast(String.format("超过%s上限", 3));
            return;
        }
        currentPosition = position;
        // The dialog is built once and reused for every row. Its left action reads currentPosition
        // when clicked instead of capturing the position, so it always targets the row that opened
        // it most recently.
        if (null == fileSelectDialogForItem) {
            fileSelectDialogForItem = new UplandSelectAddDialog(HandleNodeActivity.this);
            fileSelectDialogForItem.leftText = "本地文件";
            fileSelectDialogForItem.rightText = "我的文件";
            fileSelectDialogForItem.firstListener = () -> checkStoragePermissionAndPick(currentPosition);
            // Opens the cloud file search with from 1, for a form row. The picked file arrives on
            // select_cloud_file.
            fileSelectDialogForItem.secondListener = () -> {
                Bundle bundle = new Bundle();
                bundle.putInt("from", 1);
                bundle.putInt("tag", tag);
                startActivity(MyFileSearchActivity.class, bundle);
            };
            fileSelectDialogForItem.popupInfo = new PopupInfo();
        }
        fileSelectDialogForItem.show();
    }

    // 动态权限请求
    public void checkStoragePermissionAndPick(int position) {
        // The handler carries the row position and sets currentPosition from it once permission is
        // granted.
        new RxPermissions(HandleNodeActivity.this)
                .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(new FilePickerPermissionHandler(position),
                        new ThrowableConsumer());
    }

    /**
     * Holds the row chosen when permission was requested. On grant, it restores that row as
     * currentPosition and opens the image picker. On refusal, it shows the permission dialog.
     */
    class FilePickerPermissionHandler implements Consumer<Boolean> {

        int position;

        FilePickerPermissionHandler(int position) {
            this.position = position;
        }

        @Override
        public void accept(Boolean aBoolean) throws Exception {
            if (aBoolean) {
                // 动态权限申请成功
                currentPosition = position;
                openImagePicker(HandleNodeActivity.this);
            } else {
                AppUtils.showPermissionDialog(HandleNodeActivity.this, "我们需要存储权限方可上传文件，请授权");
            }
        }
    }

    /**
     * Logs failures of the permission request made by checkStoragePermissionAndPick.
     */
    class ThrowableConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
        }
    }

    /**
     * Does nothing when the row has no extend data or no action type. Action type 1 offers static
     * options from the form. Action type 3 opens a search screen backed by a URL. Other types are
     * ignored.
     */
    public final void openChoiceBoxSearch(int position) {
        ProcessFormPageBean.FieldsBean.ExtendDataBean exb = processAdapter.getItem(position).getExtendData();
        if (null == exb) {
            return;
        }
        if (null == exb.getActionType()) {
            return;
        }
        switch (exb.getActionType()) {
            case 1:
                ProcessFormPageBean.FieldsBean fb1 = processAdapter.getItem(position);
                String data = fb1.getExtendData().getData();
                if (!TextUtils.isEmpty(data)) {
                    // The extend data is a bare JSON array, so it is wrapped under "data" to parse
                    // into FieldsExtendBean. If parsing fails, the error is logged and no dialog
                    // is shown.
                    String json = "{\"data\": " + data + "}";
                    final ArrayList<String> texts = new ArrayList<>();
                    try {
                        Gson gson = new Gson();
                        FieldsExtendBean feb = gson.fromJson(json, FieldsExtendBean.class);
                        for (FieldsExtendBean.DataBean dataBean : feb.getData()) {
                            texts.add(dataBean.getName());
                        }
                        ChoiceBoxItemProviderDialog dialog = new ChoiceBoxItemProviderDialog(HandleNodeActivity.this, texts);
                        // The chosen index points into the same parsed list, so the option's value
                        // and name are stored on the row as value and key.
                        dialog.listener = check -> {
                            FieldsExtendBean.DataBean dataBean = feb.getData().get(check);
                            fb1.setValue(dataBean.getValue());
                            fb1.setKey(dataBean.getName());
                            processAdapter.notifyItemChanged(position);
                        };
                        choiceDialog = dialog;
                        choiceDialog.popupInfo = new PopupInfo();
                        choiceDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 3:
                // Snapshots the current values of row types 1 to 5 so the search screen can use
                // them. Type 3 rows also add their files to uploadList through
                // collectFilePathsValue.
                HashMap<String, String> map = new HashMap<>();
                for (int i = 0; i < processAdapter.getData().size(); i++) {
                    ProcessFormPageBean.FieldsBean fieldsBean = processAdapter.getItem(i);
                    String fieldValue = "";
                    int itemViewType = processAdapter.getItemViewType(i);
                    switch (itemViewType) {
                        case 3:
                            fieldValue = collectFilePathsValue(i);
                            break;
                        case 1:
                            fieldValue = collectEditTextValue(i);
                            break;
                        case 2:
                            fieldValue = collectEditValue(i);
                            break;
                        case 4:
                            fieldValue = collectSelectValue(i);
                            break;
                        case 5:
                            fieldValue = collectTextViewValue(i);
                            break;
                        default:
                            // 其它类型不传递
                            continue;
                    }
                    map.put(fieldsBean.getFieldKey(), fieldValue);
                }
                Bundle b = new Bundle();
                // The search screen receives the extend data as a URL, together with the position
                // and tag that mark its result for this row.
                b.putString("url", exb.getData());
                b.putInt("position", position);
                b.putInt("tag", tag);
                // 传递已选值集合
                SerializableMap sm = new SerializableMap();
                sm.setMap(map);
                b.putSerializable("map", sm);
                startActivity(ChoiceBoxSearchActivity.class, b);
                break;
            default:
                break;
        }
    }

    /**
     * An editable row takes the trimmed text from its EditText. A read-only row takes its default
     * data instead.
     */
    public final String collectEditValue(int position) {
        EditText et = (EditText) processAdapter.getViewByPosition(position, R.id.edt_content);
        String fieldValue;
        boolean isEdit = processAdapter.getItem(position).isEdit();
        if (isEdit) {
            fieldValue = et.getText().toString().trim();
        } else {
            fieldValue = processAdapter.getItem(position).getDefaultData();
        }
        return fieldValue;
    }

    /**
     * Reads the text from the row's on-screen EditText, which getViewByPosition looks up by
     * position.
     */
    public final String collectEditTextValue(int position) {
        EditText et = (EditText) processAdapter.getViewByPosition(position, R.id.edt_content);
        return et.getText().toString().trim();
    }

    /**
     * Reads a static text row from its displayed TextView, without trimming.
     */
    public final String collectTextViewValue(int position) {
        TextView et = (TextView) processAdapter.getViewByPosition(position, R.id.item_text);
        return et.getText().toString();
    }

    /**
     * The row's length is the selection limit. It stays -1 when the length is empty or not a
     * number, and it is passed on to the picker screens.
     */
    public final void openChoiceBoxMore(int position) {
        ProcessFormPageBean.FieldsBean fb = processAdapter.getItem(position);
        ProcessFormPageBean.FieldsBean.ExtendDataBean exb = fb.getExtendData();
        String length2 = fb.getLength();
        int cLimit = -1;
        if (!TextUtils.isEmpty(length2)) {
            try {
                cLimit = Integer.parseInt(length2);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (null == exb) {
            return;
        }
        if (null == exb.getActionType()) {
            return;
        }
        switch (exb.getActionType()) {
            case 1:
                ProcessFormPageBean.FieldsBean fb1 = processAdapter.getItem(position);
                String data = fb1.getExtendData().getData();

                Gson gson1 = new Gson();
                List<MultipleChoiceBean> historyData;
                try {
                    // Parses the static option list. Malformed JSON falls back to an empty list.
                    historyData = gson1.fromJson(data, new ChoiceBoxMultiStaticDataResultType().getType());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    historyData = new ArrayList<>();
                }

                List<MultipleChoiceBean> newData = fb1.getChoiceMoreList();

                List<MultipleChoiceBean> compareList = new ArrayList<>();
                // Merges the current choice into the options. A chosen item equal in name and
                // value to an option ticks that option. A chosen item that matches none is ticked
                // and appended at the end. Options [A, B] with choice [B, C] become [A, B✓, C✓].
                // With no options, each chosen item is ticked and added directly.
                for (MultipleChoiceBean cb : newData) {
                    if (historyData.size() > 0) {
                        for (int i = 0; i < historyData.size(); i++) {
                            MultipleChoiceBean ocb = historyData.get(i);
                            if (ocb.getName().equals(cb.getName()) && ocb.getValue().equals(cb.getValue())) {
                                ocb.setChecked(true);
                                break;
                            } else {
                                if (i == historyData.size() - 1) {
                                    cb.setChecked(true);
                                    compareList.add(cb);
                                }
                            }
                        }
                    } else {
                        cb.setChecked(true);
                        historyData.add(cb);
                    }
                }
                try {
                    historyData.addAll(compareList);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ChoiceBoxMoreSaveBean cbmb = new ChoiceBoxMoreSaveBean();
                cbmb.setDataList(historyData);
                // The list screen opens only when the row has static data. It receives the merged
                // options as JSON, the tag, the position and the limit.
                if (!TextUtils.isEmpty(data)) {
                    Intent intent = new Intent(HandleNodeActivity.this, ChoiceBoxMoreStaticListActivity.class);
                    intent.putExtra("data", new Gson().toJson(cbmb));
                    intent.putExtra("tag", tag);
                    intent.putExtra("position", position);
                    intent.putExtra("limit", cLimit);
                    startActivity(intent);
                }
                break;
            case 3:
                // Snapshots the other rows for the search screen. Unlike openChoiceBoxSearch, it
                // includes multiple-choice rows (type 7), and it stores "" for every other type,
                // so every field key is present.
                HashMap<String, String> map = new HashMap<>();
                for (int i = 0; i < processAdapter.getData().size(); i++) {
                    ProcessFormPageBean.FieldsBean fieldsBean = processAdapter.getItem(i);
                    String fieldValue = "";
                    int itemViewType = processAdapter.getItemViewType(i);
                    switch (itemViewType) {
                        case 1:
                            fieldValue = collectEditTextValue(i);
                            break;
                        case 2:
                            fieldValue = collectEditValue(i);
                            break;
                        case 4:
                            fieldValue = collectSelectValue(i);
                            break;
                        case 5:
                            fieldValue = collectTextViewValue(i);
                            break;
                        case 7:
                            fieldValue = collectChoiceValues(i);
                            break;
                        default:
                            break;
                    }
                    map.put(fieldsBean.getFieldKey(), fieldValue);
                }
                ChoiceBoxMoreSaveBean checkedBean = new ChoiceBoxMoreSaveBean();
                checkedBean.setDataList(fb.getChoiceMoreList());
                Bundle b = new Bundle();
                b.putString("url", exb.getData());
                b.putInt("position", position);
                b.putInt("tag", tag);
                // 传递给弹层最大选择数
                b.putInt("max", cLimit);
                // 传递已选数据
                b.putString("checked", new Gson().toJson(checkedBean));
                // 传递已选值集合
                SerializableMap sm = new SerializableMap();
                sm.setMap(map);
                b.putSerializable("map", sm);
                startActivity(ChoiceBoxMoreSearchActivity.class, b);
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 101 adds images from the picker to the current row, and 102 adds one document to the
        // current row. 103 adds a document to the node-level list. Display names are the text
        // after the last "/", so "/storage/docs/a.pdf" is listed as "a.pdf".
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                // Only this case checks RESULT_OK. The document cases check that the intent data
                // is not null instead.
                if (resultCode == RESULT_OK) {
                    List<Uri> photos = data.getParcelableArrayListExtra("extra_result_selection");
                    List<FilePickerBean> fileUrls = processAdapter.getItem(currentPosition).getFilePaths();
                    for (int i = 0; i < photos.size(); i++) {
                        Uri uri = photos.get(i);
                        String path = AppUtils.getPathFromUri(HandleNodeActivity.this, uri);
                        fileUrls.add(new FilePickerBean(path, path.substring(path.lastIndexOf("/") + 1)));
                    }
                    processAdapter.getItem(currentPosition).setFilePaths(fileUrls);
                    processAdapter.notifyItemChanged(currentPosition);
                }
                break;
            case 102:
                if (data != null) {
                    Uri uri = data.getData();
                    List<FilePickerBean> fileUrls = processAdapter.getItem(currentPosition).getFilePaths();
                    if (uri != null) {
                        String path = AppUtils.getPathFromUri(this, uri);
                        // When the URI cannot be turned into a readable path, a fallback path from
                        // the helper is used.
                        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                            path = AppUtils.getPathFallback(uri, this);
                        }
                        fileUrls.add(new FilePickerBean(path, path.substring(path.lastIndexOf("/") + 1)));
                        processAdapter.getItem(currentPosition).setFilePaths(fileUrls);
                        processAdapter.notifyItemChanged(currentPosition);
                    }
                }
                break;
            case 103:
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        String path = AppUtils.getPathFromUri(this, uri);
                        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                            path = AppUtils.getPathFallback(uri, this);
                            filePickerAdapter.addData(new FilePickerBean(path, path.substring(path.lastIndexOf("/") + 1)));
                        } else {
                            FilePickerBean fb = new FilePickerBean(path, path.substring(path.lastIndexOf("/") + 1));
                            filePickerAdapter.addData(fb);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * On grant, opens the system document chooser for node-level attachments. On refusal, shows
     * the permission dialog.
     */
    class PermissionHandler implements Consumer<Boolean> {

        @Override
        public void accept(Boolean aBoolean) throws Exception {
            if (aBoolean) {
                // 外部读写权限已授权，打开文件选择器
                openFileChooser(HandleNodeActivity.this);
            } else {
                AppUtils.showPermissionDialog(HandleNodeActivity.this, "我们需要存储权限方可上传文件，请授权");
            }
        }
    }

    /**
     * Logs failures of the permission request made by requestStoragePermission.
     */
    private class TraceConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
        }
    }

    @Override
    public void dismissDialog() {
        if (null != loadingPopup) {
            if (loadingPopup.isShow()) {
                loadingPopup.dismiss();
            }
        }
    }

    @Override
    public void showDialog(String title) {
        // The first call builds a loading dialog that cannot be closed by touching outside or
        // pressing back. Later calls reuse it, so the title passed on the first call is the one
        // that stays.
        if (null == loadingPopup) {
            PopupInfo mBuilder = new PopupInfo();
            mBuilder.isDismissOnTouchOutside = false;
            mBuilder.isDismissOnBackPressed = false;
            loadingPopup = new LoadingPopupView(this, 0).setTitle(title);
            loadingPopup.popupInfo = mBuilder;
            loadingPopup.show();
        } else {
            loadingPopup.show();
        }
    }

    @Override
    public void onDestroy() {
        // Closes the loading, single-choice and node-level file dialogs if they are still showing.
        super.onDestroy();
        if (null != loadingPopup) {
            if (loadingPopup.isShow()) {
                loadingPopup.smartDismiss();
            }
        }
        if (null != choiceDialog) {
            if (choiceDialog.isShow()) {
                choiceDialog.smartDismiss();
            }
        }
        if (null != fileSelectDialog) {
            if (fileSelectDialog.isShow()) {
                fileSelectDialog.smartDismiss();
            }
        }
    }
}
