/*
 * Acts on a Boolean permission result. True opens the camera from the personal details screen, and
 * false shows a dialog asking for camera and storage permission.
 */
package app.ui.listener.mine;

import app.image.AppUtils;

import com.jw.smartcloud.activity.mine.PersonalDetailsActivity;

import io.reactivex.functions.Consumer;

public class PersonalDetailsCameraPermissionConsumer implements Consumer {
    public final PersonalDetailsActivity activity;

    public PersonalDetailsCameraPermissionConsumer(PersonalDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object granted) throws Exception {
        // Unboxing means a null value throws NullPointerException, and any other type fails the
        // cast.
        if ((Boolean) granted) {
            //成功授权后拉起相机
            PersonalDetailsActivity.openCamera(activity);
        } else {
            AppUtils.showPermissionDialog(activity, "我们需要拍照和存储权限才能拍照，请授权");
        }
    }
}
