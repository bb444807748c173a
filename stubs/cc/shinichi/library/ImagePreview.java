// Stand-in for the image viewer's ImagePreview (the viewer is not served here).
package cc.shinichi.library;

import android.content.Context;

import cc.shinichi.library.bean.ImageInfo;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Stand-in for the image viewer's ImagePreview (the viewer is not served here): the shared settings of the next
 * preview (Holder.instance), which view.ImagePreviewActivity shows. Only the members this app sets.
 */
public class ImagePreview {

    public WeakReference<Context> contextRef;
    public List<ImageInfo> imageInfoList;
    public int index;
    public boolean showCloseButton;
    public boolean showDownButton;
    public boolean alwaysLoadOrigin;
    public long lastClickTime;

    public static class Holder {
        public static final ImagePreview instance = new ImagePreview();
    }

    /** Back to the defaults (before the next preview is set up). */
    public void reset() {
        contextRef = null;
        imageInfoList = null;
        index = 0;
        showCloseButton = false;
        showDownButton = false;
        alwaysLoadOrigin = false;
        lastClickTime = 0;
    }
}
