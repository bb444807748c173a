/*
 * Trims the activity's naviItems list back to the tapped entry and tells the adapter which rows
 * after it were removed.
 */
package app.ui.listener.contacts;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jw.smartcloud.activity.contacts.OrganizationalPersonnelListActivity;

public class OrganizationalPersonnelItemClickListener implements OnItemClickListener {
    public final OrganizationalPersonnelListActivity activity;

    public OrganizationalPersonnelItemClickListener(OrganizationalPersonnelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int removeCount = activity.naviItems.size() - position - 1;
        int down = activity.naviItems.size();
        // Removing from the end backwards keeps the lower indices valid. With five items and
        // position 1, down takes 4, 3 and 2, and removeCount is 3. Tapping the last item removes
        // nothing.
        while (--down > position) {
            activity.naviItems.remove(down);
        }
        // The count is the number of trailing levels removed.
        adapter.notifyItemRangeRemoved(position + 1, removeCount);
    }
}
