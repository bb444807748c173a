package shared.smart.app.ui.operation;

import com.jw.smartcloud.activity.operation.OperationDetailActivity;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * 图片来源菜单：0 拍照（先申请相机和存储权限），1 从相册选择（先申请存储权限）。
 * The positions follow the order of the menu entries built in OperationDetailActivity.initView.
 */
public class ImageSourceSelectListener implements OnSelectListener {

    public final OperationDetailActivity activity;

    public ImageSourceSelectListener(OperationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int position, String text) {
        switch (position) {
            case 0:
                OperationDetailActivity.requestCameraPermission(activity);
                break;
            case 1:
                OperationDetailActivity.requestStoragePermission(activity);
                break;
        }
    }
}
