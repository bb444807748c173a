// Stand-in for BRVAH's OnItemDragListener under the shrunk name the code uses (b.a.a.a.a.p.e_2).
package b.a.a.a.a.p;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;

/**
 * Stand-in for BRVAH's OnItemDragListener under the shrunk name the code uses (b.a.a.a.a.p.e_2). Its one implementer
 * in the app declares the drag start and end only, so a move reaches the empty default.
 */
public interface e_2 extends OnItemDragListener {

    @Override
    default void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
    }

    @Override
    default void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
    }

    @Override
    default void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
    }
}
