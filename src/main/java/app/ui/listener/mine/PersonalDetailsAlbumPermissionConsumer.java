/*
 * Acts on a Boolean permission result. True opens the gallery picker on the personal details
 * screen, and false shows a dialog asking for storage permission.
 */
package app.ui.listener.mine;

import app.image.AppUtils;

import com.jw.smartcloud.activity.mine.PersonalDetailsActivity;

import io.reactivex.functions.Consumer;

public class PersonalDetailsAlbumPermissionConsumer implements Consumer {
    public final PersonalDetailsActivity activity;

    public PersonalDetailsAlbumPermissionConsumer(PersonalDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object granted) throws Exception {
        // A non-Boolean value throws ClassCastException, and null throws NullPointerException on
        // unboxing.
        if ((Boolean) granted) {
            PersonalDetailsActivity.openGalleryPicker(activity);
        } else {
            AppUtils.showPermissionDialog(activity, "需要存储权限才能打开相册，请授权！");
        }
    }
}
