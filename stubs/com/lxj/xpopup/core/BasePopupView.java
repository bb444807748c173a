// Stand-in for XPopup's BasePopupView (XPopup is not served here).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's BasePopupView (XPopup is not served here): only the members this app calls.
 * Showing adds the popup over the activity's content (the window's android.R.id.content frame), on a dimmed backdrop,
 * with its content built on the first show (the layout of getImplLayoutId, or the content a built-in popup makes);
 * onCreate() runs once after that. Dismissing removes it. The back key and a touch on the backdrop close it unless the
 * PopupInfo says otherwise.
 */
public class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo;

    private View content;
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(Color.argb(0x7f, 0, 0, 0));
        setOnClickListener(v -> {
            if (info().dismissesOnTouchOutside()) {
                dismiss();
            }
        });
        setFocusableInTouchMode(true);
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && info().dismissesOnBackPressed()) {
                dismiss();
            }
            return true;
        });
    }

    /** The layout of a popup's own content; 0 for the built-in popups, which make theirs in createContent. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** onCreate: the content exists; runs once, on the first show. */
    protected void onCreate() {
    }

    /** The popup's content: the layout of getImplLayoutId by default. */
    protected View createContent() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** Where the content sits on the backdrop. */
    protected LayoutParams contentLayoutParams(View content) {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The options in force: popupInfo if set, else the defaults. */
    protected PopupInfo info() {
        return popupInfo != null ? popupInfo : new PopupInfo();
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        boolean firstShow = !created;
        if (firstShow) {
            content = createContent();
            content.setClickable(true);
            addView(content, contentLayoutParams(content));
            created = true;
        }
        ViewGroup host = activity().getWindow().getDecorView().findViewById(android.R.id.content);
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        if (firstShow) {
            onCreate();
        }
        return this;
    }

    public boolean isShow() {
        return showing;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    /** smartDismiss: hides the soft keyboard, then dismisses. */
    public void smartDismiss() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        dismiss();
    }

    public void destroy() {
        dismiss();
    }

    private Activity activity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    protected int dp(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
