/*
 * Lets the user reorder the added apps by dragging rows in a vertical list, then save the order.
 * initData requests the added apps straight from ApiRepository, wraps the call with wrapRequest
 * and applySchedulers, and passes the list or the error to OrderAddedAppVM. The view model's
 * appList then fills the adapter. Drag and click handling live in separate listener classes that
 * receive this activity. When saveEvent fires, the adapter's current rows are turned into a list
 * of ids in order and sent to saveOrder.
 */
package com.jw.smartcloud.activity.appcenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.StringFormatter;
import app.ui.listener.appcenter.OrderAddedAppCallback;
import app.ui.listener.appcenter.OrderAddedAppItemClickListener;
import data.api.ApiRepository;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.adapter.OrderAppAdapter;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.AppCenterBean;
import com.jw.smartcloud.databinding.ActivityOrderAddedAppBinding;
import com.jw.smartcloud.viewmodel.appcenter.OrderAddedAppVM;

import java.util.ArrayList;
import java.util.List;

public class OrderAddedAppActivity extends BaseActivity {

    public OrderAppAdapter orderAdapter;

    /**
     * Opens this screen from any Context; no extras are passed.
     */
    public static void launch(final Context context) {
        final Intent intent = new Intent(context, OrderAddedAppActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return 2131492943;
    }


    @Override
    public int initVariableId() {
        return 35;
    }

    @Override
    public BaseViewModel initViewModel() {
        return new ViewModelProvider(this).get(OrderAddedAppVM.class);
    }

    @Override
    public void initViewObservable() {
        ((OrderAddedAppVM) mViewModel).appList.observe(this, appCenterBeans -> {
            orderAdapter.setList(appCenterBeans);
        });

        // Save the current order of the list
        ((OrderAddedAppVM) mViewModel).saveEvent.observe(this, empty -> {
            // The ids are taken in the adapter's list order at the moment of saving, e.g. rows
            // with ids 3 then 1 give ["3", "1"].
            List<AppCenterBean> orderList = orderAdapter.getData();
            // An empty list sends nothing, so no empty order is ever saved.
            if (orderList.size() > 0) {
                ArrayList<String> orders = new ArrayList<>();
                for (AppCenterBean app : orderList) {
                    orders.add(app.getId());
                }
                ((OrderAddedAppVM) mViewModel).saveOrder(orders);
            }
        });

    }

    @Override
    public void initData() {
        ((OrderAddedAppVM) mViewModel).setTitleText("已添加应用");
        ((OrderAddedAppVM) mViewModel).setRightText("确定");
        ((OrderAddedAppVM) mViewModel).setRightTextVisible(View.VISIBLE);
        // A typed final copy lets the callbacks below reach the view model without casting
        // mViewModel each time.
        final OrderAddedAppVM viewModel = (OrderAddedAppVM) mViewModel;
        // The subscription is registered through addDisposable so the view model holds it. The
        // result is passed on through a raw List cast, and errors go to onLoadFailed instead of
        // being thrown.
        viewModel.addDisposable(StringFormatter.wrapRequest(ApiRepository.getInstance().getAddedApps().compose(BindingAdapters::applySchedulers))
                .subscribe(list -> viewModel.onAppsLoaded((List) list), throwable -> viewModel.onLoadFailed((Throwable) throwable)));
    }


    @Override
    public void initView(final Bundle savedInstanceState) {
        orderAdapter = new OrderAppAdapter();
        // Dragging is enabled on the draggable module before the drag listener is attached at the
        // end of initView.
        orderAdapter.getDraggableModule().setDragEnabled(true);
        ((ActivityOrderAddedAppBinding) mDataBinding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by a vertical divider whose drawable comes from a resource.
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        final Drawable divider = ContextCompat.getDrawable(this, 2131230826);
        itemDecoration.setDrawable(divider);
        ((ActivityOrderAddedAppBinding) mDataBinding).recyclerView.addItemDecoration(itemDecoration);
        ((ActivityOrderAddedAppBinding) mDataBinding).recyclerView.setAdapter(orderAdapter);
        // Both listeners are given this activity so they can work with it when a drag or tap
        // happens.
        orderAdapter.getDraggableModule().setOnItemDragListener(new OrderAddedAppCallback(this));
        orderAdapter.setOnItemClickListener(new OrderAddedAppItemClickListener(this));
    }

}
