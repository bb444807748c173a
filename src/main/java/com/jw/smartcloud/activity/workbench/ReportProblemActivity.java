/*
 * Screen that fetches a process start form for the flowId passed in the intent, shows its fields
 * in a RecyclerView, collects typed values, files, choices and approver and CC selections, and
 * submits them as one ProcessParam. Taps arrive on the "list_child_click" channel and picker
 * screens answer on other LiveEventBus channels; every LiveEventBus handler here drops events
 * whose tag differs from requestTag, and file or image results go into the field at
 * currentPosition. The ViewModel's closeEvent runs validateAndSubmit, which checks each field,
 * fills paramValueMap and queues file fields in pendingUploads. Uploads then run one queued field
 * at a time; each result reaches onFileUploaded, which starts the next one or calls submitForm
 * once the queue is empty, and submitEvent finishes the activity.
 */
package com.jw.smartcloud.activity.workbench;

import android.Manifest;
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

import data.api.ApiRepository;
import app.data.DataHolder;
import app.data.LiveEventBus;
import app.image.AppUtils;
import app.image.GlideImageLoader;
import app.image.ImageTransformParams;
import app.image.ToastUtils;
import app.net.RetrofitClient;
import app.workbench.callback.ReportProblemChoiceListType;
import app.workbench.callback.ReportProblemErrorConsumer;
import app.workbench.callback.ReportProblemPermissionHandler;
import app.workbench.callback.ReportProblemStoragePermissionHandler;
import app.workbench.callback.ReportProblemTraceConsumer;
import b.s.a.a;
import b.s.a.b_2;
import b.s.a.c_2;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import app.util.StringFormatter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jw.smartcloud.R;
import com.jw.smartcloud.activity.mine.MyFileSearchActivity;
import com.jw.smartcloud.adapter.InitiateProcessAdapter;
import com.jw.smartcloud.adapter.SelectMemberResultShowAdapter;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.base.BaseResponse;
import com.jw.smartcloud.base.BaseViewModel;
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
import com.jw.smartcloud.databinding.ActivityReportProblemBinding;
import com.jw.smartcloud.dialog.ChoiceBoxItemProviderDialog;
import com.jw.smartcloud.dialog.UplandSelectAddDialog;
import com.jw.smartcloud.viewmodel.workbench.ReportProblemVM;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import com.lxj.xpopup.core.PopupInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class ReportProblemActivity extends BaseActivity {

    /**
     * Created lazily by showDialog on its first call and reused after that; dismissDialog and
     * onDestroy only close it while it is showing.
     */
    public BasePopupView loadingPopup;

    /**
     * Read from the launching intent; initData skips the form request and shows a toast when it is
     * null or empty, and submitForm sends it as the flow id.
     */
    public String flowId;

    /**
     * Read from the launching intent and sent by submitForm as the event id of the new instance.
     */
    public String trackId;

    /**
     * Holds the form's field beans. Pickers and bus handlers change these beans in place and
     * redraw single rows, and validateAndSubmit reads them back, together with the live row views,
     * when the form is submitted.
     */
    public InitiateProcessAdapter processAdapter;

    /**
     * Stays null until the first "copy_select_member_result" event. Tiles in copyMemberAdapter
     * come only from that event, so it has been set whenever the copy tile click handler runs.
     */
    public SelectResultBean copySelectResult;
    /**
     * Shows the approver tiles in a 4-column grid; type 1 tiles are departments and type 2 tiles
     * are persons.
     */
    public SelectMemberResultShowAdapter memberAdapter;
    public SelectMemberResultShowAdapter copyMemberAdapter;
    /**
     * Adapter position of the field that the next file result goes into. selectFileAttachment and
     * pickLocalFile set it before a picker opens, and onActivityResult and the "select_cloud_file"
     * handler read it, so it must point at the right row before any picker starts.
     */
    public int currentPosition;
    /**
     * Last single-choice dialog shown by handleSingleSelectField; onDestroy dismisses it if it is
     * still showing.
     */
    public BasePopupView bottomPopup;
    /**
     * Built on the first call to selectFileAttachment and reused on later calls.
     */
    public UplandSelectAddDialog selectAddDialog;
    /**
     * Identifies this screen on the shared bus channels: it is passed as "tag" to every screen
     * launched here, and incoming events whose tag, or DataHolder total, differs from it are
     * ignored.
     */
    public int requestTag = 1;

    /**
     * Replaced by the list carried in each "select_member_result" event; submitForm turns its
     * insIds into approveInsIds.
     */
    public List<DepartmentBean> departmentList = new ArrayList<>(); // 选中的部门列表
    /**
     * Replaced by the event's person list in the same way; submitForm turns its accountIds into
     * approveUserIds.
     */
    public List<DepartmentPersonBean> personList = new ArrayList<>(); // 选中的人员列表
    /**
     * Replaced by each "copy_select_member_result" event; submitForm sends its accountIds as
     * ccUserIds.
     */
    public List<DepartmentPersonBean> copyPersonList = new ArrayList<>(); // 选中的抄送人员列表
    /**
     * Serialized with Gson and passed to the member picker as "data". It starts as an empty bean
     * and is replaced by the form's default members only when the form lists at least one person
     * or department.
     */
    public SelectResultBean selectResult = new SelectResultBean(); // 已选部门和人员

    /**
     * Mirrors the rows of memberAdapter index for index; the tile click handler removes the same
     * position from both so they stay aligned.
     */
    public List<SelectMemberResultShowBean> memberShowList = new ArrayList<>();
    /**
     * Mirrors copyMemberAdapter rows the same way memberShowList mirrors memberAdapter.
     */
    public List<SelectMemberResultShowBean> copyMemberShowList = new ArrayList<>();

    /**
     * Rebuilt on each validateAndSubmit run and used as a queue: the head entry is uploaded, and
     * onFileUploaded removes index 0 before it starts the next one.
     */
    public List<NeedUploadFileBean> pendingUploads = new ArrayList<>(); // 待上传文件列表
    /**
     * Cleared at the start of each validation. File fields first hold a placeholder value here,
     * and entries from each upload result map are put over it, so a result key equal to a field
     * key replaces that placeholder.
     */
    public Map<String, String> paramValueMap = new HashMap<>(); // 提交的字段值，包括文件上传之后返回的值

    /**
     * Called by requestLocationAndStoragePermission once RxPermissions reports every requested
     * permission as granted; it forwards to onStorageGranted on the given activity.
     */
    public static void handleLocationPermissionGranted(ReportProblemActivity activity, int position) {
        activity.onStorageGranted();
    }

    // 存储权限通过后打开图片选择
    public static void openImagePicker(ReportProblemActivity activity) {
        startImagePicker(activity);
    }

    /**
     * 打开图片选择，可选数量为字段上限减去已选数量
     */
    public static void startImagePicker(ReportProblemActivity activity) {
        // Upper bound of images for the field at currentPosition, taken from the field's length
        // text.
        int limit;
        try {
            // Integer.parseInt throws NumberFormatException both for null and for non-numeric
            // text, so either case falls back to a limit of 3.
            limit = Integer.parseInt(activity.processAdapter.getItem(activity.currentPosition).getLength());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            limit = 3;
        }
        // Free slots left in this field. Example: length "3" with one image already picked gives 3
        // - 1 = 2.
        int remaining = limit - activity.processAdapter.getItem(activity.currentPosition).getFilePaths().size();
        c_2 creator = new a(activity).a(b_2.f());
        b.s.a.f.a.c_2 spec = creator.b_4;
        spec.c = true;
        spec.f = true;
        creator.c(remaining);
        creator.a(new ImageTransformParams(320, 320, 5242880));
        int gridSize = activity.getResources().getDimensionPixelSize(2131165380);
        b.s.a.f.a.c_2 gridSpec = creator.b_4;
        gridSpec.n = gridSize;
        gridSpec.e = -1;
        creator.d(0.85F);
        GlideImageLoader imageLoader = new GlideImageLoader();
        creator.b_4.p = imageLoader;
        // Selected images come back through onActivityResult, whose request code 101 branch
        // appends each picked Uri to the field at currentPosition.
        creator.b(101);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_report_problem;
    }

    @Override
    public int initVariableId() {
        return 42;
    }

    @Override
    public void initParam() {
        // Either extra is null when the caller did not set it; flowId is checked in initData and
        // trackId is sent as is.
        flowId = getIntent().getStringExtra("flowId");
        trackId = getIntent().getStringExtra("trackId");
    }

    @Override
    public BaseViewModel initViewModel() {
        // ViewModelProvider scoped to this activity returns the same ReportProblemVM instance
        // across configuration changes.
        ReportProblemVM viewModel = new ViewModelProvider(this).get(ReportProblemVM.class);
        return viewModel;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ActivityReportProblemBinding binding = (ActivityReportProblemBinding) mDataBinding;
        // Field list adapter, built with requestTag; the form fields are filled in later by the
        // formPage observer.
        processAdapter = new InitiateProcessAdapter(requestTag);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(processAdapter);

        memberAdapter = new SelectMemberResultShowAdapter();
        // Nested scrolling is turned off so the grid scrolls along with its parent instead of on
        // its own.
        binding.memberRecyclerView.setNestedScrollingEnabled(false);
        binding.memberRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.memberRecyclerView.setAdapter(memberAdapter);
        // Tapping a tile deselects that member: a department is matched by insId, a person by
        // accountId, and only the first match is removed. The shortened list is written back into
        // selectResult so the member picker opens with the same selection next time.
        memberAdapter.setOnItemClickListener((adapter, view, position) -> {
            SelectMemberResultShowBean bean = (SelectMemberResultShowBean) memberAdapter.getItem(position);
            if (bean.getType() == 1) {
                for (int i = 0; i < departmentList.size(); i++) {
                    if (departmentList.get(i).getInsId().equals(bean.getId())) {
                        departmentList.remove(i);
                        selectResult.setDepartmentList(departmentList);
                        break;
                    }
                }
            } else if (bean.getType() == 2) {
                for (int i = 0;i < personList.size(); i ++) {
                    if (personList.get(i).getAccountId().equals(bean.getId())) {
                        personList.remove(i);
                        selectResult.setPersonList(personList);
                        break;
                    }
                }
            }
            // The adapter row and the mirror list lose the same index, which keeps later tile
            // positions matched to memberShowList.
            memberAdapter.removeAt(position);
            memberShowList.remove(position);
        });

        copyMemberAdapter = new SelectMemberResultShowAdapter();
        binding.copyMemberRecyclerView.setNestedScrollingEnabled(false);
        binding.copyMemberRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.copyMemberRecyclerView.setAdapter(copyMemberAdapter);
        // Copy tiles are all built as type 2, so only persons are matched and removed here, by
        // accountId.
        copyMemberAdapter.setOnItemClickListener((adapter, view, position) -> {
            SelectMemberResultShowBean bean = (SelectMemberResultShowBean) copyMemberAdapter.getItem(position);
            if (bean.getType() == 2) {
                for (int i = 0;i < copyPersonList.size(); i ++) {
                    if (copyPersonList.get(i).getAccountId().equals(bean.getId())) {
                        copyPersonList.remove(i);
                        copySelectResult.setPersonList(copyPersonList);
                        break;
                    }
                }
            }
            copyMemberAdapter.removeAt(position);
            copyMemberShowList.remove(position);
        });
    }

    @Override
    public void initData() {
        ReportProblemVM viewModel = (ReportProblemVM) this.mViewModel;
        String flowId = this.flowId;
        // With no flowId there is nothing to load: a toast is shown and the form stays empty.
        if (TextUtils.isEmpty(flowId)) {
            ToastUtils.showResMessage(2131820868);
        } else {
            ApiRepository.getInstance();
            // The start form request passes through transformResponse and applySchedulers.
            // Subscription is reported to onFormSubscribe, the ViewModel's dialog is dismissed
            // when the stream ends either way, and the page or the error is handed to the
            // ViewModel. The Disposable is registered with the ViewModel.
            viewModel.addDisposable(StringFormatter.applySchedulers(RetrofitClient.getApiService().getStartForm(flowId)
                    .compose(BindingAdapters::transformResponse))
                    .doOnSubscribe(disposable -> viewModel.onFormSubscribe(disposable))
                    .doFinally(() -> viewModel.dismissDialog())
                    .subscribe(page -> viewModel.onFormLoaded((ProcessFormPageBean) page),
                            throwable -> viewModel.onFormError((Throwable) throwable)));
        }
    }

    @Override
    public void initViewObservable() {
        ActivityReportProblemBinding binding = (ActivityReportProblemBinding) mDataBinding;
        ReportProblemVM viewModel = (ReportProblemVM) mViewModel;
        viewModel.formPage.observe(this, result -> {
            // A trailing field of fieldType 0 is not rendered as a row; it only switches on the
            // member section. Example: fields [text, select, type 0] give the adapter two rows and
            // a visible memberLayout. An empty field list leaves the visibility unchanged.
            if (result.getFields().size() > 0) {
                if (result.getFields().get(result.getFields().size() - 1).getFieldType() == 0) {
                    result.getFields().remove(result.getFields().size() - 1);
                    binding.memberLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.memberLayout.setVisibility(View.GONE);
                }
            }
            processAdapter.setList(result.getFields());

            SelectResultBean selectResultBean = new SelectResultBean();
            List<DepartmentBean> departmentBeans = new ArrayList<>();
            List<DepartmentPersonBean> departmentPersonBeans = new ArrayList<>();
            // Default approvers from the form: each account becomes a type 2 tile plus a
            // preselected DepartmentPersonBean, and each institution becomes a type 1 tile plus a
            // preselected DepartmentBean, so person tiles come first in memberShowList.
            List<ProcessFormPageBean.AccountInfosBean> accountInfos = result.getAccountInfos();
            for (ProcessFormPageBean.AccountInfosBean item : accountInfos) {
                SelectMemberResultShowBean showBean = new SelectMemberResultShowBean();
                showBean.setType(2);
                showBean.setAvatar(item.getAvatar());
                showBean.setId(item.getAccountId());
                showBean.setName(item.getAccountName());
                // Appended to, not cleared, so these default tiles are added after any tiles
                // already in the list.
                memberShowList.add(showBean);

                DepartmentPersonBean personBean = new DepartmentPersonBean();
                personBean.setSelected(true);
                personBean.setAvatar(item.getAvatar());
                personBean.setAccountId(item.getAccountId());
                personBean.setAccountName(item.getAccountName());
                departmentPersonBeans.add(personBean);
            }

            List<ProcessFormPageBean.InsInfosBean> insInfos = result.getInsInfos();
            for (ProcessFormPageBean.InsInfosBean item : insInfos) {
                SelectMemberResultShowBean showBean = new SelectMemberResultShowBean();
                showBean.setType(1);
                showBean.setAvatar("");
                showBean.setId(item.getId());
                showBean.setName(item.getName());
                memberShowList.add(showBean);

                DepartmentBean departmentBean = new DepartmentBean();
                departmentBean.setSelected(true);
                departmentBean.setInsId(item.getId());
                departmentBean.setInsName(item.getName());
                departmentBeans.add(departmentBean);
            }

            memberAdapter.setList(memberShowList);
            // selectResult and the member lists take the defaults only when the form supplies any;
            // otherwise the initial empty selection stays.
            if (departmentBeans.size() > 0 || departmentPersonBeans.size() > 0) {
                selectResultBean.setPersonList(departmentPersonBeans);
                selectResultBean.setDepartmentList(departmentBeans);
                selectResult = selectResultBean;
                // The default beans go into departmentList and personList as well, so tile clicks
                // and submitForm see the same members as the grid.
                departmentList.addAll(departmentBeans);
                personList.addAll(departmentPersonBeans);
            }

        });

        /**
         * 列表点击与下拉选择的结果
         */
        LiveEventBus.Holder.INSTANCE.with("list_child_click").observe(this, this::onListChildClick);
        // These channels carry single-choice search results and multi-choice results; both
        // handlers check the DataHolder total against requestTag before touching a field.
        LiveEventBus.Holder.INSTANCE.with("choice_box_search_result").observe(this, this::onChoiceBoxSearchResult);
        LiveEventBus.Holder.INSTANCE.with("choice_box_more_static_result").observe(this, this::onChoiceBoxMoreResult);

        // 选择我的云盘文件
        LiveEventBus.Holder.INSTANCE.<MyFileBean.RecordsBean>with("select_cloud_file").observe(this, myFileBean -> {
            // Null events are dropped, and so are events whose tag is not requestTag. Otherwise a
            // bean built from the file id and name is added to the file list of the field at
            // currentPosition.
            if (myFileBean != null) {
                int tag = myFileBean.getTag();
                if (requestTag != tag) return;
                String fileName = myFileBean.getFileName();
                String fileId = myFileBean.getFileId();
                List<FilePickerBean> beans = processAdapter.getItem(currentPosition).getFilePaths();
                FilePickerBean bean = new FilePickerBean(true, fileId, fileName);
                beans.add(bean);
                processAdapter.getItem(currentPosition).setFilePaths(beans);
                // Redraws only the changed row so it shows the newly added cloud file.
                processAdapter.notifyItemChanged(currentPosition);
            }
        });

        // 文件上传之后，执行提交表单
        viewModel.uploadResultEvent.observe(this, this::onFileUploaded);

        /**
         * 轨迹返回
         */
        LiveEventBus.Holder.INSTANCE.with("inspect_finish").observe(this, this::onInspectFinish);

        // Opens the member picker for approvers, with the current selection as Gson JSON under
        // "data" (null if selectResult is null), isCopy false, pageType 0 and requestTag.
        binding.addMemberView.setOnClickListener(v -> {
            String selectResultStr = null;
            if (selectResult != null) {
                selectResultStr = new Gson().toJson(selectResult);
            }
            Bundle bundle = new Bundle();
            bundle.putString("data", selectResultStr);
            bundle.putBoolean("isCopy", false);
            bundle.putInt("pageType", 0);
            bundle.putInt("tag", requestTag);
            SelectMemberList2Activity.startWithBundle(this, bundle);
        });

        // Same launch for CC members with isCopy true. Because copySelectResult starts as null,
        // the first launch passes a null "data" string.
        binding.addCopyMemberView.setOnClickListener(v -> {
            String selectResultStr = null;
            if (copySelectResult != null) {
                selectResultStr = new Gson().toJson(copySelectResult);
            }
            Bundle bundle = new Bundle();
            bundle.putString("data", selectResultStr);
            bundle.putBoolean("isCopy", true);
            bundle.putInt("pageType", 0);
            bundle.putInt("tag", requestTag);
            SelectMemberList2Activity.startWithBundle(this, bundle);
        });

        // Replaces the whole approver selection with the event's bean. departmentList and
        // personList become that bean's own lists, so later tile removals change them and push
        // them back into it. The grid is rebuilt with departments first and then persons, which is
        // the reverse of the order the form defaults use.
        LiveEventBus.Holder.INSTANCE.<SelectResultBean>with("select_member_result").observe(this, selectResultBean -> {
            if (selectResultBean.getTag() != requestTag) return;
            selectResult = selectResultBean;
            departmentList = selectResultBean.getDepartmentList();
            personList = selectResultBean.getPersonList();
            memberShowList.clear();
            List<DepartmentBean> departmentBeans = selectResultBean.getDepartmentList();
            for (DepartmentBean item : departmentBeans) {
                SelectMemberResultShowBean showBean = new SelectMemberResultShowBean();
                showBean.setType(1);
                showBean.setAvatar("");
                showBean.setId(item.getInsId());
                showBean.setName(item.getInsName());
                memberShowList.add(showBean);
            }

            List<DepartmentPersonBean> departmentPersonBeans = selectResultBean.getPersonList();
            for (DepartmentPersonBean item : departmentPersonBeans) {
                SelectMemberResultShowBean showBean = new SelectMemberResultShowBean();
                showBean.setType(2);
                showBean.setAvatar(item.getAvatar());
                showBean.setId(item.getAccountId());
                showBean.setName(item.getAccountName());
                memberShowList.add(showBean);
            }

            memberAdapter.setList(memberShowList);
        });

        // CC version of the selection handler: it keeps only persons, stores the event bean in
        // copySelectResult and rebuilds copyMemberShowList from its person list.
        LiveEventBus.Holder.INSTANCE.<SelectResultBean>with("copy_select_member_result").observe(this, selectResultBean -> {
            if (selectResultBean.getTag() != requestTag) return;
            copySelectResult = selectResultBean;
            copyPersonList = selectResultBean.getPersonList();
            copyMemberShowList.clear();
            List<DepartmentPersonBean> departmentPersonBeans = selectResultBean.getPersonList();
            for (DepartmentPersonBean item : departmentPersonBeans) {
                SelectMemberResultShowBean showBean = new SelectMemberResultShowBean();
                showBean.setType(2);
                showBean.setAvatar(item.getAvatar());
                showBean.setId(item.getAccountId());
                showBean.setName(item.getAccountName());
                copyMemberShowList.add(showBean);
            }

            copyMemberAdapter.setList(copyMemberShowList);
        });

        // closeEvent starts validation and submission, and submitEvent closes the screen; both are
        // raised by the ViewModel.
        viewModel.closeEvent.observe(this, v -> validateAndSubmit());
        viewModel.submitEvent.observe(this, v -> {
            finish();
        });
    }

    /**
     * 入参校验
     */
    public final void validateAndSubmit() {
        ReportProblemVM viewModel = (ReportProblemVM) mViewModel;
        // Clears state left by any earlier attempt. uploadEnabled is set to true so uploadFiles
        // will query cloud file info again for this run.
        paramValueMap.clear();
        pendingUploads.clear();
        viewModel.uploadedFileIds.clear();
        viewModel.uploadEnabled = true;
        // Each row's value is read according to its view type. Types outside 1 to 8 are skipped by
        // the continue below, so they are neither validated nor put into paramValueMap.
        for (int i = 0; i < processAdapter.getData().size(); i++) {
            ProcessFormPageBean.FieldsBean item = processAdapter.getItem(i);
            String value = "";
            switch (processAdapter.getItemViewType(i)) {
                case 1:
                    // Types 1 and 2 read the row's EditText; type 2 uses the field default when
                    // the field is not editable.
                    value = getEditTextValue(i);
                    break;
                case 2:
                    value = getEditValue(i);
                    break;
                case 3:
                    List<FilePickerBean> beans = processAdapter.getItem(i).getFilePaths();
                    String key = processAdapter.getItem(i).getFieldKey();
                    // A non-empty image list is queued for upload under the field key, and a
                    // placeholder value lets the required and format checks run. An empty list
                    // leaves value empty, which fails the check only if the field is required.
                    if (beans.size() > 0) {
                        NeedUploadFileBean needUploadFileBean = new NeedUploadFileBean();
                        needUploadFileBean.setList(beans);
                        needUploadFileBean.setKey(key);
                        pendingUploads.add(needUploadFileBean);
                        value = "占位";
                    }
                    break;
                case 4:
                    value = getFieldValue(i);
                    break;
                case 5:
                    value = getTextViewValue(i);
                    break;
                case 6:
                    TrackRecordBean trackRecordBean = processAdapter.getItem(i).getTrackRecordBean();
                    if (trackRecordBean != null) {
                        SaveLocusPointBean saveLocusPointBean = trackRecordBean.getSaveLocusPointBean();
                        if (saveLocusPointBean != null) {
                            // Track fields send seven comma-joined parts in the order valid,
                            // fileId, duration, distance, startTime, endTime, trackId. Example:
                            // true, f1, 60, 500, 1, 2, t1 gives "true,f1,60,500,1,2,t1". Without a
                            // track record or locus bean the value stays empty.
                            value = saveLocusPointBean.getValid() + "," +
                                    saveLocusPointBean.getFileId() + "," +
                                    saveLocusPointBean.getDuration() + "," +
                                    saveLocusPointBean.getDistance() + "," +
                                    saveLocusPointBean.getStartTime() + "," +
                                    saveLocusPointBean.getEndTime() + "," +
                                    saveLocusPointBean.getTrackId();
                        }
                    }
                    break;
                case 7:
                    value = joinMultiChoiceValues(i);
                    break;
                case 8:
                    List<FilePickerBean> beans1 = processAdapter.getItem(i).getFilePaths();
                    String key1 = processAdapter.getItem(i).getFieldKey();
                    // Attachment fields are queued the same way as image fields, with a different
                    // placeholder text.
                    if (beans1.size() > 0) {
                        NeedUploadFileBean needUploadFileBean = new NeedUploadFileBean();
                        needUploadFileBean.setList(beans1);
                        needUploadFileBean.setKey(key1);
                        pendingUploads.add(needUploadFileBean);
                        value = "有值";
                    }
                break;
                default:
                    // 其他类型的字段不参与校验和提交
                    continue;
            }
            // 必填校验
            if (item.isRequired()) {
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.showMessage("请检查\"" + item.getFieldName() + "\"");
                    return;
                }
            }

            // 格式校验：满足任意一个校验规则即通过
            if (!TextUtils.isEmpty(value)) {
                List<Integer> validator = item.getValidator();
                StringBuilder result = null;
                // The label lets a matching rule leave the for loop; a plain break inside the
                // switch only ends that one case.
                check:
                for (int k = 0; k < validator.size(); k++) {
                    switch (validator.get(k)) {
                        case 1:
                            result = appendOrText(result, "数字");
                            if (AppUtils.isDigitsOnly(value)) {
                                break check;
                            }
                            break;
                        case 2:
                            result = appendOrText(result, "字母");
                            if (AppUtils.isLetters(value)) {
                                break check;
                            }
                            break;
                        case 3:
                            result = appendOrText(result, "汉字");
                            if (AppUtils.isChinese(value)) {
                                break check;
                            }
                            break;
                        case 4:
                            result = appendOrText(result, "正整数");
                            if (AppUtils.isPositiveInteger(value)) {
                                break check;
                            }
                            break;
                        case 5:
                            result = appendOrText(result, "邮箱");
                            if (AppUtils.isEmail(value)) {
                                break check;
                            }
                            break;
                        case 6:
                            result = appendOrText(result, "手机");
                            if (AppUtils.isPhoneNumber(value)) {
                                break check;
                            }
                            break;
                        case 7:
                            result = appendOrText(result, "银行卡");
                            if (AppUtils.isBankCard(value)) {
                                break check;
                            }
                            break;
                        case 8:
                            result = appendOrText(result, "身份证");
                            if (AppUtils.isIdCard(value)) {
                                break check;
                            }
                            break;
                        default:
                            break;
                    }
                    // A failure is only reported after the last validator has been tried without a
                    // match.
                    if (k == validator.size() - 1) {
                        ToastUtils.showMessage("请检查\"" + item.getFieldName() + "\", 格式: " + result);
                        return;
                    }
                }
            }

            // Stored under the field key; if two fields share a key, the later one overwrites the
            // earlier.
            paramValueMap.put(item.getFieldKey(), value);
        }

        // The loading popup covers both the upload chain and the final request; the submit
        // request's doFinally dismisses it.
        showDialog("");
        // Only the first queued field is uploaded here; onFileUploaded moves the queue forward,
        // and submitForm runs directly when there is nothing to upload.
        if (pendingUploads.size() > 0) {
            uploadFiles(pendingUploads.get(0));
        } else {
            submitForm();
        }
    }

    /**
     * 提交表单
     */
    public final void submitForm() {
        // Only ids are sent: insIds from departmentList, accountIds from personList and from
        // copyPersonList, in list order.
        List<String> departmentIds = new ArrayList<>();
        for (DepartmentBean bean : departmentList) {
            departmentIds.add(bean.getInsId());
        }

        List<String> accountIds = new ArrayList<>();
        for (DepartmentPersonBean bean : personList) {
            accountIds.add(bean.getAccountId());
        }

        List<String> copyAccountIds = new ArrayList<>();
        for (DepartmentPersonBean bean : copyPersonList) {
            copyAccountIds.add(bean.getAccountId());
        }

        ProcessParam processParam = new ProcessParam();
        processParam.setApproveInsIds(departmentIds);
        processParam.setApproveUserIds(accountIds);
        processParam.setCcUserIds(copyAccountIds);
        processParam.setFlowId(flowId);
        // trackId is sent as the event id; both it and flowId can be null if the intent lacked
        // them.
        processParam.setEventId(trackId);
        processParam.setParamValueMap(paramValueMap);
        ReportProblemVM viewModel = (ReportProblemVM) this.mViewModel;
        ApiRepository.getInstance();
        RequestBody body = BindingAdapters.toRequestBody(processParam);
        // Ends the loading popup when the request finishes either way, and hands the response or
        // the error to the ViewModel.
        viewModel.addDisposable(StringFormatter.applySchedulers(RetrofitClient.getApiService().startInstance(body))
                .doFinally(() -> viewModel.dismissDialog())
                .subscribe(response -> viewModel.onSubmitSuccess((BaseResponse) response),
                        throwable -> viewModel.onSubmitError((Throwable) throwable)));
    }

    public void chooseFile() {
        Intent i = new Intent();
        // ACTION_OPEN_DOCUMENT is used when the flag allows it. Otherwise ACTION_GET_CONTENT is
        // used below API 24 (N) and ACTION_OPEN_DOCUMENT from API 24 on.
        if (BindingAdapters.isDocumentPickerEnabled()) {
            i.setAction(Intent.ACTION_OPEN_DOCUMENT);
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                i.setAction(Intent.ACTION_GET_CONTENT);
            } else {
                i.setAction(Intent.ACTION_OPEN_DOCUMENT);
            }
        }
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        // Request code 12 is handled in onActivityResult, which adds the single returned Uri to
        // the field at currentPosition.
        startActivityForResult(i, 12);
    }

    /**
     * 请求本地存储权限
     */
    public void requestStoragePermission(int position) {
        // Requests both storage permissions; the grant result goes to
        // ReportProblemPermissionHandler with the field position, and errors go to
        // ReportProblemTraceConsumer.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new ReportProblemPermissionHandler(this, position),
                        new ReportProblemTraceConsumer(this));
    }

    public final void requestLocationAndStoragePermission(final int position) {
        // RxPermissions emits a single true only when all three permissions are granted; any
        // denial shows the explanation dialog instead.
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // 判断是否获取定位权限
                    if (!granted) {
                        AppUtils.showPermissionDialog(ReportProblemActivity.this, "我们需要存储、定位权限方可定位，请授权");
                    } else {
                        handleLocationPermissionGranted(ReportProblemActivity.this, position);
                    }
                }, Throwable::printStackTrace);
    }

    public final void onStorageGranted() {

    }

    public final void handleChoiceMoreField(int position) {
        ProcessFormPageBean.FieldsBean fieldsBean = processAdapter.getItem(position);
        ProcessFormPageBean.FieldsBean.ExtendDataBean extendDataBean = fieldsBean.getExtendData();
        String length = fieldsBean.getLength();
        // -1 is the value sent as "limit" or "max" when the field has no length, or when the
        // length text is not a number.
        int limit = -1;
        if (!TextUtils.isEmpty(length)) {
            try {
                fieldsBean.getChoiceMoreList().size();
                limit = Integer.parseInt(length);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        if (extendDataBean != null) {
            if (extendDataBean.getActionType() != null) {
                int value = extendDataBean.getActionType();
                // The field's extend data is JSON for the full option list. Saved choices are
                // merged into it before the static multi-choice screen opens with the field
                // position, requestTag and limit.
                if (value == 1) { // 静态数组
                    ProcessFormPageBean.FieldsBean bean = processAdapter.getItem(position);
                    ProcessFormPageBean.FieldsBean.ExtendDataBean extendBean = bean.getExtendData();
                    String source = extendBean.getData();
                    List<MultipleChoiceBean> staticList = new ArrayList<>();
                    try {
                        // Malformed JSON leaves staticList as the empty list made above, so only
                        // the saved choices are shown.
                        staticList = new Gson().fromJson(source, new ReportProblemChoiceListType(this).getType());
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    List<MultipleChoiceBean> savedList = bean.getChoiceMoreList(); // 选中的
                    // 真实数据列表和保存的对比，选中的添加进去
                    List<MultipleChoiceBean> tempList = new ArrayList<>();
                    // Saved choices are matched to options by equal name and value. A match marks
                    // the option checked; a saved choice that matches none is marked checked and
                    // kept in tempList, and when there are no options at all it is added straight
                    // to staticList. Example: options [A, B] with saved [B, C] give [A, B checked,
                    // C checked].
                    for (MultipleChoiceBean item : savedList) {
                        if (staticList.size() > 0) {
                            for (int i = 0; i < staticList.size(); i++) {
                                MultipleChoiceBean source1 = staticList.get(i);
                                if (source1.getName().equals(item.getName()) && source1.getValue().equals(item.getValue())) {
                                    source1.setChecked(true);
                                    break;
                                } else {
                                    if (i == staticList.size() - 1) {
                                        item.setChecked(true);
                                        tempList.add(item);
                                    }
                                }
                            }
                        } else {
                            item.setChecked(true);
                            staticList.add(item);
                        }
                    }

                    try {
                        // Saved choices that are missing from the static options are appended
                        // after the options, so they stay visible and checked.
                        staticList.addAll(tempList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ChoiceBoxMoreSaveBean mutaleChoiceBean = new ChoiceBoxMoreSaveBean();
                    mutaleChoiceBean.setDataList(staticList);
                    // The screen only opens when the field has option data; otherwise the merged
                    // list is discarded and nothing is shown.
                    if (!TextUtils.isEmpty(source)) {
                        Intent intent = new Intent(this, ChoiceBoxMoreStaticListActivity.class);
                        intent.putExtra("data", new Gson().toJson(mutaleChoiceBean));
                        intent.putExtra("tag", requestTag);
                        intent.putExtra("position", position);
                        intent.putExtra("limit", limit);
                        startActivity(intent);
                    }
                } else if (value == 3) { // 参数
                    // Parameter-driven choices: the current values of types 1, 2, 4, 5 and 7 are
                    // sent under their field keys in "map", and every other type is sent as an
                    // empty string. "url" carries the extend data, "checked" the current choices
                    // as JSON, and "max" the limit.
                    Map<String, String> paramMap = new HashMap<>();
                    for (int k = 0; k < processAdapter.getData().size(); k++) {
                        ProcessFormPageBean.FieldsBean item = processAdapter.getItem(k);
                        String valueStr = "";
                        switch (processAdapter.getItemViewType(k)) {
                            case 1:
                                valueStr = getEditTextValue(k);
                                break;
                            case 2:
                                valueStr = getEditValue(k);
                                break;
                            case 4:
                                valueStr = getFieldValue(k);
                                break;
                            case 5:
                                valueStr = getTextViewValue(k);
                                break;
                            case 7:
                                valueStr = joinMultiChoiceValues(k);
                                break;
                        }
                        paramMap.put(item.getFieldKey(), valueStr);
                    }

                    ChoiceBoxMoreSaveBean dataBean = new ChoiceBoxMoreSaveBean();
                    dataBean.setDataList(fieldsBean.getChoiceMoreList());
                    Bundle bundle = new Bundle();
                    bundle.putString("url", extendDataBean.getData());
                    bundle.putInt("position", position);
                    bundle.putInt("tag", requestTag);
                    bundle.putInt("max", limit);
                    bundle.putString("checked", new Gson().toJson(dataBean));
                    SerializableMap serializableMap = new SerializableMap();
                    serializableMap.setMap(paramMap);
                    bundle.putSerializable("map", serializableMap);
                    startActivity(ChoiceBoxMoreSearchActivity.class, bundle);
                }
            }
        }
    }

    public final void handleSingleSelectField(int position) {
        ProcessFormPageBean.FieldsBean.ExtendDataBean extendDataBean = processAdapter.getItem(position).getExtendData();
        if (extendDataBean != null) {
            if (extendDataBean.getActionType() != null) {
                int value = extendDataBean.getActionType();
                // Static single choice: the option array is wrapped as {"data": ...} so Gson can
                // read it into FieldsExtendBean. Example: [{"name":"A","value":"1"}] becomes
                // {"data": [{"name":"A","value":"1"}]}. The dialog lists the names only.
                if (value == 1) { // 静态数组
                    ProcessFormPageBean.FieldsBean bean = processAdapter.getItem(position);
                    ProcessFormPageBean.FieldsBean.ExtendDataBean extendBean = bean.getExtendData();
                    String source = extendBean.getData();
                    if (!TextUtils.isEmpty(source)) {
                        String json = "{\"data\": " + source + "}";
                        List<String> strDataList = new ArrayList<>();
                        try {
                            FieldsExtendBean savedFieldExtendBean = new Gson().fromJson(json, FieldsExtendBean.class);
                            List<FieldsExtendBean.DataBean> dataList = savedFieldExtendBean.getData();
                            for (FieldsExtendBean.DataBean dataBean : dataList) {
                                strDataList.add(dataBean.getName());
                            }
                            ChoiceBoxItemProviderDialog dialog = new ChoiceBoxItemProviderDialog(ReportProblemActivity.this, strDataList);
                            bottomPopup = dialog;
                            bottomPopup.popupInfo = new PopupInfo();
                            // The picked index maps back to dataList: the field's value becomes
                            // the option value, its key becomes the option name, and the row is
                            // redrawn.
                            dialog.listener = pos -> {
                                FieldsExtendBean.DataBean data = dataList.get(pos);
                                bean.setValue(data.getValue());
                                bean.setKey(data.getName());
                                processAdapter.notifyItemChanged(position);
                            };
                            bottomPopup.show();
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (value == 3) { // 动态数据
                    // Dynamic single choice sends the same field-value map as the multi-choice
                    // case, together with url, position and requestTag, to
                    // ChoiceBoxSearchActivity.
                    Map<String, String> paramMap = new HashMap<>();
                    for (int i = 0; i < processAdapter.getData().size(); i++) {
                        ProcessFormPageBean.FieldsBean item = processAdapter.getItem(i);
                        String valueStr = "";
                        switch (processAdapter.getItemViewType(i)) {
                            case 1:
                                valueStr = getEditTextValue(i);
                                break;
                            case 2:
                                valueStr = getEditValue(i);
                                break;
                            case 4:
                                valueStr = getFieldValue(i);
                                break;
                            case 5:
                                valueStr = getTextViewValue(i);
                                break;
                            case 7:
                                valueStr = joinMultiChoiceValues(i);
                                break;
                        }
                        paramMap.put(item.getFieldKey(), valueStr);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("url", extendDataBean.getData());
                    bundle.putInt("position", position);
                    bundle.putInt("tag", requestTag);

                    SerializableMap serializableMap = new SerializableMap();
                    serializableMap.setMap(paramMap);
                    bundle.putSerializable("map", serializableMap);
                    startActivity(ChoiceBoxSearchActivity.class, bundle);
                }
            }
        }
    }

    public final void selectFileAttachment(int position) {
        List<FilePickerBean> fileAttachmentList = processAdapter.getItem(position).getFilePaths();
        // The cap here is a fixed 3 and ignores the field's length. Example: with three files
        // already attached, the toast reads "超过3上限" and no dialog opens.
        if (fileAttachmentList.size() >= 3) {
            ToastUtils.showMessage(String.format("超过%s上限", 3));
            return;
        }
        // Set before the dialog opens so that a local or cloud file chosen next lands in this
        // field.
        currentPosition = position;
        if (selectAddDialog == null) {
            selectAddDialog = new UplandSelectAddDialog(this);
            selectAddDialog.leftText = "本地文件";
            selectAddDialog.rightText = "我的文件";
            // The left button asks for storage permission first, and the right button opens
            // MyFileSearchActivity with from 1 and requestTag.
            selectAddDialog.firstListener = () -> {
                requestStoragePermission(position);
            };
            selectAddDialog.secondListener = () -> {
                Bundle bundle = new Bundle();
                bundle.putInt("from", 1);
                bundle.putInt("tag", requestTag);
                startActivity(MyFileSearchActivity.class, bundle);
            };
            selectAddDialog.popupInfo = new PopupInfo();
        }
        selectAddDialog.show();
    }


    // 个别控件需要特殊处理的
    public final String getFieldValue(int position) {
        // The field's own value wins. Otherwise the default text is parsed as one
        // MultipleChoiceBean and its value is returned. Example: no value and default
        // {"name":"A","value":"1"} give "1". A parse failure gives "".
        String value = processAdapter.getItem(position).getValue();
        String defaultFieldValue = processAdapter.getItem(position).getDefaultData();
        if (!TextUtils.isEmpty(value)) {
            return value;
        } else {
            if (!TextUtils.isEmpty(defaultFieldValue)) {
                try {
                    MultipleChoiceBean defaultValueBean = new Gson().fromJson(defaultFieldValue, MultipleChoiceBean.class);
                    String dataValue = defaultValueBean.getValue();
                    return dataValue;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    public final String getEditTextValue(int position) {
        // Reads the live, trimmed text from the row's EditText rather than from the field bean, so
        // it reflects what the user has typed.
        return ((EditText) processAdapter.getViewByPosition(position, R.id.edt_content)).getText().toString().trim();
    }

    public final String getEditValue(int position) {
        EditText editText = (EditText) processAdapter.getViewByPosition(position, R.id.edt_content);
        // Editable fields return the trimmed typed text. Read-only fields return defaultData,
        // which may be null; callers pass it to TextUtils.isEmpty, which treats null as empty.
        if (processAdapter.getItem(position).isEdit()) {
            return editText.getText().toString().trim();
        } else {
            return processAdapter.getItem(position).getDefaultData();
        }
    }

    public final String joinMultiChoiceValues(int position) {
        ProcessFormPageBean.FieldsBean bean = processAdapter.getItem(position);
        StringBuffer buffer = null;
        // Joins the value, not the name, of each chosen option with commas and no trailing comma.
        // Example: values 1, 2, 3 give "1,2,3", and an empty list gives "".
        for (MultipleChoiceBean checkedBean : bean.getChoiceMoreList()) {
            String keyName = checkedBean.getValue();
            if (buffer == null) {
                buffer = new StringBuffer(keyName);
            } else {
                buffer.append("," + keyName);
            }
        }
        return buffer == null ? "" : buffer.toString();
    }

    public final String getTextViewValue(int position) {
        TextView textView = (TextView) processAdapter.getViewByPosition(position, R.id.item_text);
        // Returned untrimmed, unlike the EditText readers.
        return textView.getText().toString();
    }

    /**
     * Builds the human-readable list of format rules. Example: null plus "数字" gives "数字", then
     * adding "手机" gives "数字或手机". The same builder is returned so the caller keeps accumulating
     * into it.
     */
    public final StringBuilder appendOrText(StringBuilder result, String text) {
        if (result == null) {
            result = new StringBuilder(text);
        } else {
            result.append("或").append(text);
        }
        return result;
    }

    public final void pickLocalFile(int position) {
        // currentPosition is set before the permission request so the chosen file can be stored on
        // this field; the keyboard is hidden first so it does not cover the picker.
        currentPosition = position;
        AppUtils.hideKeyboard(this);
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new ReportProblemStoragePermissionHandler(this),
                        new ReportProblemErrorConsumer(this));
    }

    /**
     * 上传文件，云盘文件先查询文件信息
     */
    public final void uploadFiles(NeedUploadFileBean bean) {
        List<File> fileList = new ArrayList<>();
        List<String> cloudFileIds = new ArrayList<>();
        // Splits the queued field's files: cloud entries contribute their file ids, and local
        // entries contribute a File only if the path exists. Missing local files are dropped
        // without any notice.
        for (FilePickerBean pickerBean : bean.getList()) {
            if (pickerBean.isCloud()) {
                cloudFileIds.add(pickerBean.getFileId());
            } else {
                File file = new File(pickerBean.getPath());
                if (file.exists()) {
                    fileList.add(file);
                }
            }
        }

        ReportProblemVM viewModel = (ReportProblemVM) this.mViewModel;
        String key = bean.getKey();
        if (cloudFileIds.size() > 0) {
            // When uploadEnabled is false, neither request is made for cloud files and the chain
            // stops here.
            if (viewModel.uploadEnabled) {
                ProcessParam param = new ProcessParam();
                // Looks up the cloud files by id first; the result, the local files and the field
                // key go to onCloudFilesLoaded, and a failure goes to onCloudFilesError.
                param.setType("15");
                param.setFileIds(cloudFileIds);
                viewModel.addDisposable(StringFormatter.applySchedulers(ApiRepository.getInstance()
                        .requestFileList(BindingAdapters.toRequestBody(param))
                        .compose(BindingAdapters::transformResponse))
                        .subscribe(files -> viewModel.onCloudFilesLoaded(fileList, key, (List) files),
                                throwable -> viewModel.onCloudFilesError((Throwable) throwable)));
            }
        } else {
            // With no cloud files, the local files are uploaded at once, even when none of them
            // exist.
            viewModel.uploadFiles(fileList, key, null);
        }
    }

    @Override
    public void showDialog(String message) {
        // The popup is built once and cannot be closed by an outside tap or by the back key. The
        // message is applied only when it is first built; later calls reshow the same popup with
        // its first title.
        if (loadingPopup == null) {
            PopupInfo options = new PopupInfo();
            options.isDismissOnTouchOutside = options.isDismissOnBackPressed = Boolean.FALSE;
            LoadingPopupView popupView = new LoadingPopupView(this, 0);
            popupView.title = message;
            if (popupView.tv_title != null) {
                StringFormatter.updateTitle(popupView);
            }
            popupView.popupInfo = options;
            popupView.show();
            loadingPopup = popupView;
        } else {
            loadingPopup.show();
        }
    }

    @Override
    public void dismissDialog() {
        // Safe to call repeatedly; it does nothing unless the popup exists and is showing.
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers return a result other than RESULT_OK and change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // Each picked image Uri is turned into a local path, with the name taken from
                    // the path by StringFormatter.lastSegment, and appended to the field at
                    // currentPosition.
                    List<Uri> mSelected = data.getParcelableArrayListExtra("extra_result_selection");
                    List<FilePickerBean> beans = processAdapter.getItem(currentPosition).getFilePaths();
                    int size = mSelected.size();
                    for (int i = 0; i < size; i++) {
                        String realLocalPath = AppUtils.getPathFromUri(this, mSelected.get(i));
                        FilePickerBean fileBean = new FilePickerBean(realLocalPath, StringFormatter.lastSegment(realLocalPath, "/", 1));
                        beans.add(fileBean);
                    }
                    processAdapter.getItem(currentPosition).setFilePaths(beans);
                    processAdapter.notifyItemChanged(currentPosition);
                    break;
                case 12:
                    if (data != null) {
                        Uri mUri = data.getData();
                        List<FilePickerBean> beans1 = processAdapter.getItem(currentPosition).getFilePaths();
                        FilePickerBean bean;
                        if (mUri != null) {
                            String realLocalPath = AppUtils.getPathFromUri(this, mUri);
                            // If the resolved path is empty or is not a local file, the Uri is
                            // resolved again through AppUtils.getPathFallback and that path is
                            // used instead.
                            if (TextUtils.isEmpty(realLocalPath) || !StringFormatter.isLocalFile(realLocalPath)) {
                                String path = AppUtils.getPathFallback(mUri, this);
                                bean = new FilePickerBean(path, StringFormatter.lastSegment(path, "/", 1));
                            } else {
                                bean = new FilePickerBean(realLocalPath, StringFormatter.lastSegment(realLocalPath, "/", 1));
                            }
                            beans1.add(bean);
                            processAdapter.getItem(currentPosition).setFilePaths(beans1);
                            processAdapter.notifyItemChanged(currentPosition);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Popups still showing when the screen is destroyed are closed with smartDismiss.
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.smartDismiss();
        }
        if (bottomPopup != null && bottomPopup.isShow()) {
            bottomPopup.smartDismiss();
        }
    }

    public void onListChildClick(DataHolder dataHolder) {
        if (dataHolder == null) return;
        // DataHolder is reused as a carrier: total holds the sender's tag, pageNumber the row
        // position and pageSize the row's view type. Example: total 1, pageNumber 2, pageSize 7
        // opens multi-choice for row 2.
        int total = dataHolder.getTotal();
        if (requestTag != total) return;
        int position = dataHolder.pageNumber;
        int viewId = dataHolder.pageSize;
        // Only the view types listed below start an action; any other tap is ignored.
        switch (viewId) {
            case 3:
                pickLocalFile(position);
                break;
            case 4:
                handleSingleSelectField(position);
                break;
            case 7:
                handleChoiceMoreField(position);
                break;
            case 8:
                selectFileAttachment(position);
                break;
            case 6:
                requestLocationAndStoragePermission(position);
                break;
        }
    }

    public void onChoiceBoxSearchResult(DataHolder dataHolder2) {
        if (dataHolder2 != null) {
            int total = dataHolder2.getTotal();
            if (requestTag != total) return;
            int position = dataHolder2.pageNumber;
            // The chosen item's value and name become the field's value and key. Each extend entry
            // then fills the first field with the same fieldKey; for fieldType 4 the key is also
            // set, to the fieldKey rather than a display name.
            ChoiceBoxSearchBean.DataBean.ListBean listBean = (ChoiceBoxSearchBean.DataBean.ListBean) dataHolder2.value;
            ProcessFormPageBean.FieldsBean fieldsBean = processAdapter.getItem(position);
            fieldsBean.setValue(listBean.getValue());
            fieldsBean.setKey(listBean.getName());
            processAdapter.notifyItemChanged(position);
            List<ChoiceBoxSearchBean.DataBean.ListBean.ExtendListBean> extendListBeans = listBean.getExtendList();
            for (ChoiceBoxSearchBean.DataBean.ListBean.ExtendListBean item : extendListBeans) {
                for (int i = 0; i < processAdapter.getData().size(); i++) {
                    ProcessFormPageBean.FieldsBean fieldsBeanItem = processAdapter.getItem(i);
                    if (fieldsBeanItem.getFieldKey().equals(item.getFieldKey())) {
                        if (fieldsBeanItem.getFieldType() == 4) {
                            fieldsBeanItem.setValue(item.getValue());
                            fieldsBeanItem.setKey(item.getFieldKey());
                        } else {
                            fieldsBeanItem.setValue(item.getValue());
                        }
                        processAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    public void onChoiceBoxMoreResult(DataHolder dataHolder3) {
        if (dataHolder3 != null) {
            int total = dataHolder3.getTotal();
            if (requestTag != total) return;
            int position = dataHolder3.pageNumber;
            ProcessFormPageBean.FieldsBean fieldsBean = processAdapter.getItem(position);
            // Only items still marked checked are kept, and they replace the field's previous
            // choices entirely.
            List<MultipleChoiceBean> checkedBeans1 = new ArrayList<>();
            for (MultipleChoiceBean bean : (List<MultipleChoiceBean>) dataHolder3.getItems()) {
                if (bean.isChecked()) {
                    checkedBeans1.add(bean);
                }
            }
            fieldsBean.setChoiceMoreList(checkedBeans1);
            processAdapter.notifyItemChanged(position);
        }
    }

    public void onFileUploaded(DataHolder dataHolder) {
        if (dataHolder != null) {
            // Upload results are merged into paramValueMap, the finished head of the queue is
            // removed, and the next queued field is uploaded; once the queue is empty the form is
            // submitted. Example: queue [images, attachments] gives two callbacks, and the second
            // one submits. A null map stops the chain.
            Map<String, String> map = (Map<String, String>) dataHolder.value;
            if (map != null) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    paramValueMap.put(entry.getKey(), entry.getValue());
                }
                pendingUploads.remove(0);
                if (pendingUploads.size() > 0) {
                    uploadFiles(pendingUploads.get(0));
                } else {
                    submitForm();
                }
            }
        }
    }

    public void onInspectFinish(DataHolder dataHolder4) {
        if (dataHolder4 == null) return;
        int total = dataHolder4.getTotal();
        if (requestTag != total) return;
        int position = dataHolder4.pageNumber;
        SaveLocusPointBean saveLocusPointBean = (SaveLocusPointBean) dataHolder4.value;
        ProcessFormPageBean.FieldsBean fieldsBean = processAdapter.getItem(position);
        // The returned locus data is wrapped in a new TrackRecordBean on that field, which
        // validateAndSubmit later reads back for type 6 rows.
        TrackRecordBean trackRecordBean = new TrackRecordBean();
        trackRecordBean.setSaveLocusPointBean(saveLocusPointBean);
        fieldsBean.setTrackRecordBean(trackRecordBean);
        processAdapter.notifyItemChanged(position);
    }
}
