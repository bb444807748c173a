/*
 * Robolectric checks over the app's resources, run against the plain Application class. One test
 * walks the layout source folder and inflates and measures each file under the app theme. Another
 * inflates every layout known to the data-binding mapper through DataBindingUtil. The third
 * compares generated resource ids with fixed hex values and loads a few of those ids directly. The
 * tests share only the themed context helper, so they can run in any order.
 */
package com.jw.smartcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * The app's resources: every layout inflates with the app theme, every data-binding layout gives
 * its binding the views it casts, and the numbers the code writes as literals stay pinned.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    /**
     * Wraps the application in the app theme so that theme attributes referenced by a layout
     * resolve during inflation.
     */
    private Context themed() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    @Test
    public void everyLayoutInflates() {
        Context context = themed();
        // The path is relative to the working directory, so the test has to run from the module
        // root; listFiles returns null when the folder is not found, and the next assertion turns
        // that into a failure instead of an empty, passing loop.
        File[] files = new File("src/main/res/layout").listFiles();
        assertNotNull(files);
        for (File file : files) {
            // A file name such as layout_toolbar_white.xml becomes the resource name
            // layout_toolbar_white, which getIdentifier maps back to its generated id; 0 means no
            // layout of that name exists.
            String name = file.getName().replace(".xml", "");
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            assertTrue(name, id != 0);
            // With a parent but attachToRoot false, the root's layout params are built from its
            // XML attributes without adding the view to that parent.
            View view = LayoutInflater.from(context).inflate(id, new FrameLayout(context), false);
            // Measuring at an exact width of 1080 pixels and a height of at most 1920 runs each
            // view's onMeasure, so errors that only show during measuring fail here as well.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        }
    }

    @Test
    public void everyDataBindingLayoutBindsItsViews() {
        Context context = themed();
        SparseIntArray layouts = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP;
        // A change in the number of data-binding layouts fails here until the expected 56 is
        // changed with it.
        assertEquals(56, layouts.size());
        for (int i = 0; i < layouts.size(); i++) {
            // The implementation casts each tagged or id'd view, so a wrong view class fails here.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    layouts.keyAt(i), new FrameLayout(context), false);
            // The resource entry name is the failure message, so a null binding names its layout.
            assertNotNull(context.getResources().getResourceEntryName(layouts.keyAt(i)), binding);
        }
    }

    @Test
    public void numbersTheCodeWritesStayPinned() {
        // If adding or renaming a resource shifts the ids aapt assigns, these comparisons fail
        // before a literal used elsewhere silently points at another resource.
        assertEquals(0x7f0c00c7, R.layout.layout_toolbar_white);
        assertEquals(0x7f0c002f, R.layout.activity_app_center);
        assertEquals(0x7f0903d0, R.id.web_view);
        assertEquals(0x7f090388, R.id.title_text_view);
        assertEquals(0x7f09013a, R.id.fl_fragment);
        assertEquals(0x7f06003c, R.color.colorPrimary);
        assertEquals(0x7f0700c4, R.dimen.grid_expected_size);
        assertEquals(0x7f080161, R.drawable.img_default_avatar_white);
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // These ids are used raw, as literals, so the test checks that they still resolve to a
        // non-empty string and a positive pixel size; 0x7f0700c4 is the value pinned above for
        // grid_expected_size.
        assertTrue(resources.getString(0x7f1100cc).length() > 0);
        assertTrue(resources.getDimensionPixelSize(0x7f0700c4) > 0);
        // The map markers are decoded as bitmaps.
        assertNotNull(BitmapFactory.decodeResource(resources, 0x7f080151));
        // decodeResource returns null when the drawable cannot be decoded as a bitmap, for example
        // a vector or XML drawable.
        assertNotNull(BitmapFactory.decodeResource(resources, 0x7f080158));
        assertNotNull(BitmapFactory.decodeResource(resources, 0x7f080159));
    }
}
