package app.ui.listener.appcenter;

import b.a.a.a.a.p.e_2;

import com.jw.smartcloud.activity.appcenter.OrderAddedAppActivity;

/**
 * Keeps the owning activity and adds no members of its own.
 */
public class OrderAddedAppCallback implements e_2 {
    public final OrderAddedAppActivity activity;

    public OrderAddedAppCallback(OrderAddedAppActivity activity) {
        this.activity = activity;
    }

}
