/*
 * Backs the reject screen. The right-text click and the reject command only fire events for the
 * view, and uploaded attachment ids are joined and posted on the event bus. The reject result
 * notifies listeners and closes the screen. The reject result and the error paths dismiss the
 * loading dialog, but a successful upload leaves it open.
 */
package com.jw.smartcloud.viewmodel.workbench;

import util.callback.Notifier;
import app.data.LiveEventBus;
import app.image.ToastUtils;
import com.orhanobut.logger.Logger;

import com.jw.smartcloud.base.BaseResponse;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.UploadFileResultBean;
import com.jw.smartcloud.event.SingleLiveEvent;

import java.util.List;

public class RejectProcessVM extends BaseViewModel {

    public SingleLiveEvent<Void> submitEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> rejectEvent = new SingleLiveEvent<>();
    public Notifier rejectCommand = new Notifier<>(this::emitReject);

    public final void onRejectResult(BaseResponse data) {
        // The dialog is closed before the code check, so it closes whether the reject succeeded or
        // not.
        dismissDialog();
        if (data.getCode() == 20000) {
            ToastUtils.show(data.getMessage());
            // Success posts true on two channels, the reject-success one and the workbench to-do
            // refresh, before the screen finishes.
            LiveEventBus.Holder.INSTANCE.with("reject_process_success").postValue(true);
            LiveEventBus.Holder.INSTANCE.with("fragment_workbench_to_do_refresh").postValue(true);
            finish();
        } else {
            requestFailed(data.getMessage());
        }
    }

    public void onRejectError(Throwable e) throws Exception {
        requestFailed(e.getMessage());
        dismissDialog();
    }

    public void onUploadError(Throwable e) throws Exception {
        Logger.e("throwable = " + e);
        dismissDialog();
        ToastUtils.show("图片上传失败");
    }

    public final void emitReject() {
        rejectEvent.setValue(null);
    }

    public final void onUploadFilesDone(List<UploadFileResultBean> datas) {
        if (datas != null) {
            // Ids are joined with commas in list order, for example "a,b". An empty list leaves
            // this null and, like a null list, ends in the error toast.
            StringBuffer combinedIds = null;
            for (UploadFileResultBean imageInfo : datas) {
                if (combinedIds == null) {
                    combinedIds = new StringBuffer(imageInfo.getId());
                } else {
                    combinedIds.append("," + imageInfo.getId());
                }
            }
            if (combinedIds != null) {
                LiveEventBus.Holder.INSTANCE.with("upload_file_success")
                        .postValue(combinedIds.toString());
            } else {
                dismissDialog();
                ToastUtils.show("文件返回错误");
            }
        } else {
            dismissDialog();
            ToastUtils.show("文件返回错误");
        }
    }

    @Override
    public void onRightTextClicked() {
        submitEvent.setValue(null);
    }

    public void onRejectSuccess(BaseResponse data) throws Exception {
        onRejectResult(data);
    }

    public void onUploadSuccess(List<UploadFileResultBean> datas) throws Exception {
        onUploadFilesDone(datas);
    }
}
