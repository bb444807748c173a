/*
 * Shows a recorded track on an AMap map. initParam reads the fileId extra, and initData requests
 * the track for that id through ApiRepository, passing the response to a WatchTrackBeanUpdater
 * built with the view model. The trackEvent observer then calls drawTrack, which builds a blue
 * polyline from the points, centers the camera on the first point and adds start and end markers.
 * The MapView in the binding receives every lifecycle callback this activity gets (create, resume,
 * pause, save state, destroy), which the AMap MapView needs in order to work.
 */
package com.jw.smartcloud.activity.workbench;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import data.api.ApiRepository;
import app.callback.workbench.WatchTrackBeanUpdater;
import app.util.StringFormatter;
import app.image.ToastUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.TrackBean;
import com.jw.smartcloud.databinding.ActivityWatchTrackBinding;
import com.jw.smartcloud.viewmodel.workbench.WatchTrackVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看轨迹 Activity
 */
public class WatchTrackActivity extends BaseActivity<ActivityWatchTrackBinding, WatchTrackVM> {
    /**
     * Read from the launching Intent in initParam; when it is null or empty, initData makes no
     * request.
     */
    public String fileId;
    /**
     * Taken from the MapView once in onCreate; drawTrack and addMarker both use it, so they depend
     * on onCreate having already run.
     */
    public AMap aMap;
    /**
     * Holds the first polyline drawn; once it is set, later drawTrack calls keep it and add no
     * further line.
     */
    public Polyline trackLine;

    @Override public int initContentView() {
        return 2131492960;
    }

    @Override public int initVariableId() {
        return 50;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView has to receive onCreate with the saved state before getMap is called on it.
        mDataBinding.mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mDataBinding.mapView.getMap();
        }
        // Zoom buttons are hidden and the camera animates to zoom level 16 over 1000 ms; drawTrack
        // later moves only the center, so this zoom level is kept.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.animateCamera(CameraUpdateFactory.zoomTo(16.0F), 1000L, null);
    }

    @Override public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，实现地图生命周期管理
        mDataBinding.mapView.onResume();
    }

    @Override public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，实现地图生命周期管理
        mDataBinding.mapView.onPause();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mDataBinding.mapView.onSaveInstanceState(outState);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        mDataBinding.mapView.onDestroy();
    }

    @Override public void initData() {
        mViewModel.setTitleText("查看轨迹");

        // 查看轨迹请求
        if (TextUtils.isEmpty(fileId)) {
            return;
        }
        WatchTrackVM viewModel = mViewModel;
        // The request passes through applySchedulers and StringFormatter.prepareObservable and is
        // handed to the view model's addDisposable. The view model's onSubscribe runs on
        // subscription, doFinally dismisses the dialog on completion, error or disposal, and
        // errors go to viewModel.onError.
        viewModel.addDisposable(StringFormatter.prepareObservable(ApiRepository.getInstance().getTrack(fileId)
                        .compose(BindingAdapters::applySchedulers))
                .doOnSubscribe(disposable -> viewModel.onSubscribe(disposable))
                .doFinally(() -> viewModel.dismissDialog())
                .subscribe(new WatchTrackBeanUpdater(viewModel), throwable -> viewModel.onError(throwable)));
    }

    @Override public void initParam() {
        Bundle bundle = getIntent().getExtras();
        // getExtras() is read without a null check; start() puts the caller's Bundle into the
        // Intent, so fileId should be stored there under the key fileId.
        fileId = bundle.getString("fileId");
    }

    /**
     * Copies the caller's Bundle into an explicit Intent for this activity and starts it from the
     * given Context.
     */
    public static void start(Context from, Bundle bundle) {
        Intent in = new Intent(from, WatchTrackActivity.class);
        in.putExtras(bundle);
        from.startActivity(in);
    }

    @Override public WatchTrackVM initViewModel() {
        return new ViewModelProvider(this).get(WatchTrackVM.class);
    }

    @Override public void initViewObservable() {
        // 查看轨迹请求监听
        mViewModel.trackEvent.observe(this, trackBean -> {
            // A null bean is ignored, so nothing is drawn and no toast is shown.
            if (trackBean != null) {
                List<TrackBean.TracksBean> tracks = trackBean.getTracks();
                drawTrack(tracks);
            }
        });
    }

    public final void drawTrack(List<TrackBean.TracksBean> tracks) {
        // An empty track shows a toast and returns before the camera or the markers are touched,
        // which also keeps get(0) from running on an empty list.
        if (tracks.size() == 0) {
            ToastUtils.show("无轨迹");
            return;
        }
        ArrayList<LatLng> list = new ArrayList<>();
        // Example: points (30.1, 120.2) and (30.2, 120.3) become two LatLng vertices in the same
        // order, latitude first.
        for (int i = 0; i < tracks.size(); i++) {
            TrackBean.TracksBean tracksBean = tracks.get(i);
            double la = tracksBean.getLat();
            double lo = tracksBean.getLon();
            LatLng loca = new LatLng(la, lo);
            list.add(loca);
        }
        if (trackLine == null) {
            // 获取一个Polyline实例，并在地图上添加
            PolylineOptions polylineOptions = new PolylineOptions();
            // 设置折线一段的宽度
            polylineOptions.width(10).color(Color.BLUE);
            // 添加折线的各个点。数据类型为：List<LatLng>
            polylineOptions.addAll(list);
            trackLine = aMap.addPolyline(polylineOptions);
        }
        // 第一个点设置为中心点
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(tracks.get(0).getLat(), tracks.get(0).getLon())));
        // 添加起点和终点的marker
        addMarker(tracks.get(0), 2131231065);
        // The first point gets one marker icon and the last point another; a track with a single
        // point places both markers on the same spot.
        addMarker(tracks.get(tracks.size() - 1), 2131231064);
    }

    /**
     * Decodes the given drawable resource into a bitmap on every call and adds a marker at the
     * point that is neither draggable nor flat; markers added here are not removed anywhere in
     * this class.
     */
    public final void addMarker(TrackBean.TracksBean tracksBean, int resource) {
        double la = tracksBean.getLat();
        double lo = tracksBean.getLon();
        LatLng loca = new LatLng(la, lo);
        MarkerOptions options = new MarkerOptions();
        options.position(loca);
        options.draggable(false);
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), resource)));
        options.setFlat(false);
        aMap.addMarker(options);
    }
}
