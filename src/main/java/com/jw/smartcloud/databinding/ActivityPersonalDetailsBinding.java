/*
 * Abstract binding for the personal details screen. It holds the avatar image, the name text and
 * the bindable PersonalDetailsVM that the generated subclass reads.
 */
package com.jw.smartcloud.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jw.smartcloud.viewmodel.mine.PersonalDetailsVM;

// 我的-个人信息的界面
public abstract class ActivityPersonalDetailsBinding extends ViewDataBinding {

    /**
     * Only these two views are shared with the subclass; the subclass keeps the remaining views as
     * its own fields.
     */
    public ActivityPersonalDetailsBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView avatarImage
            , TextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;// 头像
        this.nameText = nameText;// 姓名
    }

    @NonNull
    public final ImageView avatarImage;// 头像
    @NonNull
    public final TextView nameText;// 姓名
    @Bindable
    public PersonalDetailsVM viewModel;// 绑定的View Model
}
