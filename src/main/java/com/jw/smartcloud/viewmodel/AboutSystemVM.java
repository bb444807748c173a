/*
 * Holds the about screen's commands: two open SchemeActivity with a bundled asset page under the
 * "url" key, and the third delegates to AboutSystemPermissionAction built with this view model.
 */
package com.jw.smartcloud.viewmodel;

import android.os.Bundle;

import app.callback.AboutSystemPermissionAction;
import util.callback.Notifier;

import com.jw.smartcloud.activity.SchemeActivity;
import com.jw.smartcloud.base.BaseViewModel;

public class AboutSystemVM extends BaseViewModel {

    /**
     * Method references are bound to this instance, so the commands call back into this view
     * model.
     */
    public Notifier schemeCommand = new Notifier<>(this::openScheme);

    public Notifier privacyCommand = new Notifier<>(this::openPrivacy);

    public Notifier actionCommand = new Notifier<>(new AboutSystemPermissionAction(this));

    public final void openPrivacy() {
        Bundle bundle = new Bundle();
        bundle.putString("url","file:///android_asset/user_privacy.html");
        startActivity(SchemeActivity.class,bundle);
    }

    public final void openScheme() {
        Bundle bundle = new Bundle();
        bundle.putString("url","file:///android_asset/scheme.html");
        startActivity(SchemeActivity.class,bundle);
    }
}
