// Stand-in for BRVAH's OnItemClickListener under the shrunk name the code uses (b.a.a.a.a.p.d_2).
package b.a.a.a.a.p;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Stand-in for BRVAH's OnItemClickListener under the shrunk name the code uses (b.a.a.a.a.p.d_2): implementers write
 * a (onItemClick).
 */
public interface d_2 extends OnItemClickListener {

    void a(BaseQuickAdapter<?, ?> adapter, View view, int position);

    @Override
    default void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        a(adapter, view, position);
    }
}
