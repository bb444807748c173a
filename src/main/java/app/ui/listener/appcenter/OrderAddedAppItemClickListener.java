package app.ui.listener.appcenter;

import android.view.View;

import androidx.annotation.NonNull;

import b.a.a.a.a.p.d_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jw.smartcloud.activity.appcenter.OrderAddedAppActivity;

/**
 * Item-click handler that keeps the activity; a click leaves the list unchanged.
 */
public class OrderAddedAppItemClickListener implements d_2 {
    public final OrderAddedAppActivity activity;

    public OrderAddedAppItemClickListener(OrderAddedAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

    }
}
