package app.popup.base.config;

import com.lxj.xpopup.core.PopupInfo;

/**
 * 弹窗配置：除了 PopupInfo 本身的设置，还可以用 dismissOnBackPressed / dismissOnTouchOutside 决定返回键和点击外部
 * 能否关闭弹窗。Both default to true; setting either to false keeps the popup open for that gesture.
 */
public class PopupOptions extends PopupInfo {

    public Boolean dismissOnBackPressed = true;

    public Boolean dismissOnTouchOutside = true;

    @Override
    public boolean dismissesOnBackPressed() {
        return dismissOnBackPressed && super.dismissesOnBackPressed();
    }

    @Override
    public boolean dismissesOnTouchOutside() {
        return dismissOnTouchOutside && super.dismissesOnTouchOutside();
    }
}
