// Stand-in for BRVAH's BaseItemProvider under the shrunk name the code uses (b.a.a.a.a.c.a).
package b.a.a.a.a.c;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Stand-in for BRVAH's BaseItemProvider under the shrunk name the code uses (b.a.a.a.a.c.a): a real BaseItemProvider
 * whose members the subclasses reach by the shrunk names a = addChildClickViewIds, b = convert, c = getContext,
 * d = getItemViewType, e = getLayoutId, f = onChildClick.
 */
public abstract class a<T> extends BaseItemProvider<T> {

    /** addChildClickViewIds */
    public final void a(int... ids) {
        addChildClickViewIds(ids);
    }

    /** convert */
    public abstract void b(BaseViewHolder helper, T item);

    /** getContext */
    public Context c() {
        return getContext();
    }

    /** getItemViewType */
    public abstract int d();

    /** getLayoutId */
    public abstract int e();

    /** onChildClick */
    public void f(BaseViewHolder helper, View view, T item, int position) {
    }

    @Override
    public final int getItemViewType() {
        return d();
    }

    @Override
    public final int getLayoutId() {
        return e();
    }

    @Override
    public final void convert(BaseViewHolder helper, T item) {
        b(helper, item);
    }

    @Override
    public final void onChildClick(BaseViewHolder helper, View view, T item, int position) {
        f(helper, view, item, position);
    }
}
