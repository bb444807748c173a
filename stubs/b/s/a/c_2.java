// Stand-in for Matisse's SelectionCreator under the shrunk name the code uses (b.s.a.c_2).
package b.s.a;

import android.content.Intent;

import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

/**
 * Stand-in for Matisse's SelectionCreator under the shrunk name the code uses (b.s.a.c_2): b_4 = the selection spec,
 * c = maxSelectable, a = addFilter, d = thumbnailScale, b = forResult. forResult starts the picker
 * (com.zhihu.matisse.ui.MatisseActivity) for a result; the picked Uris come back in the result's
 * "extra_result_selection".
 */
public final class c_2 {

    private final a matisse;
    /** the selection spec */
    public final b.s.a.f.a.c_2 b_4 = new b.s.a.f.a.c_2();

    c_2(a matisse, Set<b_2> mimeTypes) {
        this.matisse = matisse;
        b_4.mimeTypes = mimeTypes;
    }

    /** maxSelectable */
    public c_2 c(int maxSelectable) {
        b_4.maxSelectable = maxSelectable;
        return this;
    }

    /** addFilter: the system picker used here applies no filter */
    public c_2 a(b.s.a.e.a filter) {
        return this;
    }

    /** thumbnailScale: the system picker draws its own thumbnails */
    public c_2 d(float scale) {
        return this;
    }

    /** forResult */
    public void b(int requestCode) {
        String[] types = new String[b_4.mimeTypes.size()];
        int index = 0;
        for (b_2 type : b_4.mimeTypes) {
            types[index++] = type.mimeType;
        }
        Intent intent = new Intent(matisse.activity, MatisseActivity.class)
                .putExtra(MatisseActivity.EXTRA_MIME_TYPES, types)
                .putExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, b_4.maxSelectable);
        matisse.activity.startActivityForResult(intent, requestCode);
    }
}
