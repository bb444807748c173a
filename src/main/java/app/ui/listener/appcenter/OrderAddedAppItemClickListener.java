/*
 * Receives taps on rows of the added-apps ordering screen and keeps a reference to that activity.
 * The handler body is empty, so a tap on any row changes nothing.
 */
package app.ui.listener.appcenter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jw.smartcloud.activity.appcenter.OrderAddedAppActivity;

public class OrderAddedAppItemClickListener implements OnItemClickListener {
    public final OrderAddedAppActivity activity;

    public OrderAddedAppItemClickListener(OrderAddedAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

    }
}
