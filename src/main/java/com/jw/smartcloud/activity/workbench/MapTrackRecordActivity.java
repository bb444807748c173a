/*
 * Records a walking patrol track on an AMap map and uploads it as a JSON text file. After location
 * permission is requested, each successful location fix centres the map once; while recording,
 * each fix sends message 2 to the handler, which samples the map's current location into
 * tracksList, redraws the polyline and adds to totalDistance. When the view model's close event
 * fires, the code checks the minimum distance and duration and writes saveBean to a file. It then
 * asks the view model to upload the file, and the upload result is posted on the "inspect_finish"
 * bus channel before the screen closes. If the upload errors, finishRequested is set so the next
 * close event retries the save with the same timestamps.
 */
package com.jw.smartcloud.activity.workbench;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.data.DataHolder;
import app.data.LiveEventBus;
import app.callback.workbench.MapTrackRecordBeanUpdater;
import ui.dialog.LocationSettingsDialog;
import app.image.AppUtils;
import app.image.ToastUtils;
import app.net.RetrofitClient;
import app.repository.AppRepository;
import app.workbench.callback.MapTrackErrorConsumer;
import app.workbench.callback.MapTrackLocationPermissionHandler;
import com.lxj.xpopup.core.PopupInfo;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import app.util.StringFormatter;

import cn.iwgang.countdownview.CountdownView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.jw.smartcloud.R;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.FieldsExtendBean;
import com.jw.smartcloud.bean.SaveLocusPointBean;
import com.jw.smartcloud.bean.TrackBean;
import com.jw.smartcloud.bean.UploadFileResultBean;
import com.jw.smartcloud.databinding.ActivityMapTrackRecordBinding;
import com.jw.smartcloud.viewmodel.workbench.MapTrackRecordVM;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MapTrackRecordActivity extends BaseActivity<ActivityMapTrackRecordBinding, MapTrackRecordVM> {

    /**
     * Map instance taken from the bound MapView in onCreate; every marker, polyline and camera
     * call goes through it.
     */
    public AMap aMap;

    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;

    /**
     * Payload that is written to the track file: flow id, limits, track id, times, distance,
     * duration, validity flag, points and file id are filled in across the recording lifecycle.
     */
    public SaveLocusPointBean saveBean = new SaveLocusPointBean();
    /**
     * Accepted track points in order; the handler appends to it, drawLine renders all of it, and
     * saveTrackFile attaches it to saveBean.
     */
    public List<SaveLocusPointBean.TracksBean> tracksList = new ArrayList<>();
    public Polyline polyline;
    /**
     * Set once the start marker is drawn, so drawLine places it only on its first successful run.
     */
    public boolean startMarkerAdded;
    /**
     * Turns location fixes into recorded points and makes back navigation ask for confirmation.
     */
    public boolean recording;
    public String title;
    public String dataJson;
    public int position;
    public int tagType;
    public Integer minDistance;
    public Integer minDuration;
    public MyLocationStyle myLocationStyle;
    public BasePopupView loadingPopup;
    /**
     * False until the first successful fix; refreshEvent refuses to start recording before then.
     */
    public boolean cameraMoved;
    /**
     * Running sum of straight-line segment lengths in metres between consecutive accepted points.
     */
    public float totalDistance = 0;

    public String flowId;
    public String trackId;
    public String endTime;
    public String fileName;
    public String fileId;
    /**
     * Set by the view model's error event; the next close event then skips validation and re-saves
     * with the endTime and fileName already computed.
     */
    public boolean finishRequested;

    /**
     * Runs on the thread that created the activity, so point sampling and UI updates share state
     * without locking. What 2 samples a point, what 3 shows the keep-screen-on tip.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    boolean flag = false;
                    // Samples the map's own location overlay rather than the fix that triggered
                    // the message.
                    Location location = aMap.getMyLocation();
                    if (location != null) {
                        SaveLocusPointBean.TracksBean trackBean = new SaveLocusPointBean.TracksBean();
                        trackBean.setLat(String.valueOf(location.getLatitude()));
                        trackBean.setLon(String.valueOf(location.getLongitude()));
                        trackBean.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
                        // The first point is always kept. Each later point is kept only if it lies
                        // within 1000 m of the last kept point, so a jump of, say, 1500 m is
                        // dropped, and the next fix is compared with the same earlier point.
                        if (tracksList.size() == 0) {
                            tracksList.add(trackBean);
                            flag = true;
                        } else {
                            SaveLocusPointBean.TracksBean pointBean = tracksList.get(tracksList.size() - 1);
                            LatLng pro = new LatLng(Double.parseDouble(pointBean.getLat()), Double.parseDouble(pointBean.getLon()));
                            float distance = AMapUtils.calculateLineDistance(pro, new LatLng(Double.parseDouble(trackBean.getLat()), Double.parseDouble(trackBean.getLon())));
                            if (distance <= 1000) {
                                tracksList.add(trackBean);
                                flag = true;
                            }
                        }
                    }
                    if (flag) {
                        drawLine();
                        // Only the newest segment is added, because earlier segments were summed
                        // on earlier messages.
                        if (tracksList.size() >= 2) {
                            int index = tracksList.size();
                            SaveLocusPointBean.TracksBean last1Point = tracksList.get(index - 1);
                            SaveLocusPointBean.TracksBean last2Point = tracksList.get(index - 2);
                            totalDistance = totalDistance + AMapUtils.calculateLineDistance(new LatLng(Double.parseDouble(last1Point.getLat()), Double.parseDouble(last1Point.getLon())), new LatLng(Double.parseDouble(last2Point.getLat()), Double.parseDouble(last2Point.getLon())));
                            // Above 1000 m the total is shown in whole kilometres, truncated:
                            // 1534.7 m gives "1km", 999.9 m gives "999m", and exactly 1000 m still
                            // shows "1000m".
                            String unit = totalDistance > 1000 ? "%dkm" : "%dm";
                            int value = (int) (totalDistance > 1000 ? totalDistance / 1000f : totalDistance);
                            mDataBinding.tvDistance.setText(String.format(Locale.getDefault(), unit, value));
                        }
                    }
                    break;
                case 3:
                    showKeepScreenOnTip(MapTrackRecordActivity.this);
                    break;
            }
        }
    };
    /**
     * Both formats take the same Date in closeEvent, so the file name and the end time match to
     * the second.
     */
    public SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault());
    public SimpleDateFormat timeFormat  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    @Override
    public int initContentView() {
        return R.layout.activity_map_track_record;
    }

    @Override
    public int initVariableId() {
        return 24;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView must receive onCreate before getMap is used; the later lifecycle overrides
        // forward the other callbacks.
        mDataBinding.mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mDataBinding.mapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.animateCamera(CameraUpdateFactory.zoomTo(16), 1000, null);
        myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW);
        // The marker bitmap is scaled to 70x70 pixels. A 140x140 source gives a scale factor of
        // 0.5 on each axis, applied through the Matrix in createBitmap.
        Bitmap markBitmap = BitmapFactory.decodeResource(getResources(), 2131231057);
        int width = markBitmap.getWidth();
        int height = markBitmap.getHeight();
        int newWidth = 70;
        int newHeight = 70;
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap= Bitmap.createBitmap(markBitmap, 0, 0, width, height, matrix, true);
        width = resizedBitmap.getWidth();
        height = resizedBitmap.getHeight();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(resizedBitmap));
        // A fully transparent stroke hides the accuracy circle outline, leaving only the
        // translucent fill.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(38, 223, 21, 20));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        com.tbruyelle.rxpermissions2.RxPermissions permissionRequester = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        // The results go to the two callback objects built from this activity.
        permissionRequester.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new MapTrackLocationPermissionHandler(this), new MapTrackErrorConsumer(this));
    }

    /**
     * Requires the launching intent to carry extras; title, data, position, tag, trackId and
     * fileId are read from them.
     */
    @Override
    public void initParam() {
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        dataJson = bundle.getString("data");
        position = bundle.getInt("position");
        tagType = bundle.getInt("tag");
        trackId = bundle.getString("trackId");
        fileId = bundle.getString("fileId");
        // The limits and flow id come only from the JSON in "data". When it is empty they stay
        // unset and saveBean gets no flow id or limits.
        if (!TextUtils.isEmpty(dataJson)) {
            Gson gson = new Gson();
            FieldsExtendBean.DataBean dataBean = gson.fromJson(dataJson, FieldsExtendBean.DataBean.class);
            flowId = dataBean.getFlowId();
            minDistance = dataBean.getMinDistance();
            minDuration = dataBean.getMinDuration();
            saveBean.setFlowId(flowId);
            saveBean.setMinDistance(String.valueOf(minDistance));
            saveBean.setMinDuration(String.valueOf(minDuration));
        }
    }

    public final boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled (LocationManager.GPS_PROVIDER);
        return gps;
    }

    public final void showGpsDialog() {
        // The OK button opens the system location settings with request code 105, which
        // onActivityResult uses to restart location.
        LocationSettingsDialog locationDialog = new LocationSettingsDialog(this, 2131886830, "需要打开GPS", new LocationSettingsDialog.Listener() {
            @Override
            public void onOK() {
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 105);
            }
        });
        locationDialog.buttonText = "去设置";
        locationDialog.setCancelable(false);
        locationDialog.show();
    }

    @Override
    public void initViewObservable() {
        mViewModel.trackEvent.observe(this, trackBean -> {
            if (trackBean != null) {
                drawTrack(trackBean.getTracks());
            }
        });
        // Checks run in order: GPS enabled, then a first fix received, then either a fresh track
        // id is requested or the user confirms overwriting the existing one.
        mViewModel.refreshEvent.observe(this, o -> {
            if (!isGpsEnabled()) {
                showGpsDialog();
                return;
            }
            if (!cameraMoved) {
                ToastUtils.show("定位中，请稍候...");
                return;
            }
            if (TextUtils.isEmpty(trackId)) {
                mViewModel.queryTrack();
            } else {
                confirmOverwriteTrack();
            }
        });
        // The event's payload is passed to startRecording, which uses it as the track id and
        // ignores an empty value.
        mViewModel.errorMessageEvent.observe(this, o -> {
            startRecording((String) o);
        });
        mViewModel.closeEvent.observe(this, o -> {
            if (finishRequested) {
                saveTrackFile();
                return;
            }
            Date now = new Date();
            endTime = timeFormat.format(now);
            fileName = fileNameFormat.format(now);

            // Passes when totalDistance >= minDistance. For example, minimum 500 with 499.6
            // travelled fails. Distance is stored truncated to whole
            // metres.
            saveBean.setDistance(String.valueOf((int) totalDistance));
            // The limit check applies only for a positive minimum; the stored distance is the same
            // truncated value either way.
            if (minDistance > 0) {
                boolean ok = totalDistance - minDistance >= 0;
                if (!ok) {
                    showInvalidTrackDialog("距离不达标");
                    return;
                } else {
                    saveBean.setDistance(String.valueOf((int) totalDistance));
                }
            }
            // Treated as milliseconds: it is divided by 1000 for the stored duration and compared
            // with minutes times 60000.
            long time = AppUtils.getTimeDifference(saveBean.getStartTime(), endTime);
            saveBean.setDuration(String.valueOf(time / 1000));
            if (minDuration > 0) {
                // Strictly greater: with minDuration 30 the limit is 1,800,000 ms, so exactly 30
                // minutes fails and 30 minutes 1 second passes.
                boolean ok = time > (minDuration * 60 * 1000);
                if (!ok) {
                    showInvalidTrackDialog("时长不达标");
                    return;
                } else {
                    int seconds = (int) time;
                    seconds /= 1000;
                    saveBean.setDuration(String.valueOf(seconds));
                }
            }
            // Reached only when both limits are met or not configured; a failing check returns
            // before this and shows the invalid-track dialog instead.
            saveBean.setValid("y");
            saveTrackFile();
        });
        mViewModel.uploadResultEvent.observe(this, t -> {
            onTrackUploaded(t);
        });
        mViewModel.errorEvent.observe(this, o -> {
            finishRequested = true;
        });
        mViewModel.backEvent.observe(this, o -> onBackPressed());
        mViewModel.recordEvent.observe(this, o -> reportProblem());
    }

    /**
     * Needs a flow id from the launch data. The track id comes from saveBean, so it is set only
     * after recording has started.
     */
    public final void reportProblem() {
        if (TextUtils.isEmpty(flowId)) {
            ToastUtils.show("配置错误");
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("flowId", flowId);
        extras.putString("trackId", saveBean.getTrackId());
        startActivity(ReportProblemActivity.class, extras);
    }

    public final void confirmOverwriteTrack() {
        new AlertDialog.Builder(this)
                .setMessage("将会覆盖原轨迹, 是否继续?")
                .setTitle("提示")
                .setNegativeButton("取消", null)
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reuses the existing track id, so the new recording replaces the old
                        // track under the same id.
                        startRecording(trackId);
                    }
                }).show();
    }

    /**
     * The negative button closes the screen without saving, and the positive button dismisses the
     * dialog so recording goes on.
     */
    public final void showInvalidTrackDialog(String msg) {
        msg = StringFormatter.concat("此记录为无效巡查，是否结束巡查？\n", msg);
        new AlertDialog.Builder(this).setMessage(msg)
                .setTitle("提示")
                .setNegativeButton("结束巡查", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton("继续巡河", null)
                .show();
    }

    /**
     * Static entry point that lets outside code restart location on a given activity instance.
     */
    public static void restartLocation(MapTrackRecordActivity me) {
        me.startLocation();
    }

    public static void showKeepScreenOnTip(MapTrackRecordActivity me) {
        new AlertDialog.Builder(me).setTitle("提示")
                .setMessage("请停留在当前界面并保持屏幕长亮")
                .setPositiveButton("确定", null).create().show();
    }

    /**
     * Attaches the uploaded file id to saveBean and hands the whole bean to listeners on
     * "inspect_finish". The DataHolder carries the caller's list position and tag so the receiver
     * can tell which item finished.
     */
    public void onTrackUploaded(UploadFileResultBean result) {
        if (finishRequested) {
            finishRequested = false;
        }
        saveBean.setFileId(result.getId());
        DataHolder<SaveLocusPointBean> data = new DataHolder<>();
        data.setPageNumber(position);
        data.setValue(saveBean);
        data.total = tagType;
        LiveEventBus.getInstance().with("inspect_finish").postValue(data);
        finish();
    }

    @Override
    public MapTrackRecordVM initViewModel() {
        return new ViewModelProvider(this).get(MapTrackRecordVM.class);
    }

    @Override
    public void initData() {
        // Appending an empty string turns a null title into the text "null" instead of passing
        // null.
        mViewModel.setTitleText(title + "");
        // Each limit row is shown only for a positive limit; startRecording later swaps visible
        // rows for the live distance and countdown rows.
        if (minDistance > 0) {
            mDataBinding.llMinDistance.setVisibility(View.VISIBLE);
            mDataBinding.tvMinDistance.setText(String.format(Locale.getDefault(), "有效巡查距离:%dm", minDistance));
            mDataBinding.tvDistanceTarget.setText(String.format(Locale.getDefault(), " / %dm", minDistance));
        } else {
            mDataBinding.llMinDistance.setVisibility(View.GONE);
        }
        if (minDuration > 0) {
            mDataBinding.llMinDuration.setVisibility(View.VISIBLE);
            mDataBinding.tvMinDuration.setText(String.format(Locale.getDefault(), "有效巡查时长:%d分钟", minDuration));
        } else {
            mDataBinding.llMinDuration.setVisibility(View.GONE);
        }
        // A file id from the launch extras marks an already-recorded track: the start button is
        // relabelled, and the stored track is fetched and passed to the updater.
        if (!TextUtils.isEmpty(fileId)) {
            mDataBinding.btnStart.setText("重新巡查");
            MapTrackRecordVM viewModel = mViewModel;
            String trackFileId = fileId;
            AppRepository.getInstance();
            // 加载已有轨迹文件，结果交给 trackEvent 绘制
            viewModel.addDisposable(StringFormatter.wrapRequest(RetrofitClient.getApiService().getTrack(trackFileId).compose(BindingAdapters::applySchedulers))
                    .doOnSubscribe(disposable -> viewModel.onRequestStart(disposable))
                    .doFinally(() -> viewModel.dismissDialog())
                    .subscribe(new MapTrackRecordBeanUpdater(viewModel), throwable -> viewModel.onRequestError(throwable)));
        }
    }

    /**
     * Each call builds a new client with a 5-second continuous interval, high accuracy and GPS
     * first. If the constructor throws, the client stays null, a toast is shown and no listener is
     * registered.
     */
    public final void startLocation() {
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(true);
        option.setHttpTimeOut(30000);
        option.setInterval(5000);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        option.setOnceLocationLatest(false);
        // Static setting: it changes the protocol for the whole location library, not only this
        // client.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        option.setSensorEnable(false);
        option.setWifiScan(true);
        option.setLocationCacheEnable(false);
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        locationOption = option;

        if (null == locationClient) {
            ToastUtils.show("mLocationClient为null");
            return;
        }
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    public AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Error code 0 means a successful fix; any other code goes to the else branch and is
            // not used for the map or recording.
            if (amapLocation.getErrorCode() == 0) {
                StringBuffer sb = new StringBuffer();

                sb.append("经    度    : " + amapLocation.getLongitude() + "\n");
                sb.append("纬    度    : " + amapLocation.getLatitude() + "\n");
                sb.append("精    度    : " + amapLocation.getAccuracy() + "米" + "\n");

                // Only the first fix moves the camera and recolours the start button, so later
                // panning by the user is not overridden.
                if (!cameraMoved) {
                    cameraMoved = true;
                    LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    mDataBinding.btnStart.setSolidColor(Color.parseColor("#3cab63"));
                }
                // While recording, every fix of the 5-second interval produces one sampling
                // message.
                if (recording) {
                    handler.sendEmptyMessage(2);
                }
            } else {
                //定位失败时，可通过错误码、错误信息和错误描述确定失败原因
                StringBuffer sb = new StringBuffer();
                sb.append("错误码:" + amapLocation.getErrorCode() + "\n");
                sb.append("错误信息:" + amapLocation.getErrorInfo() + "\n");
                sb.append("错误描述:" + amapLocation.getLocationDetail() + "\n");
            }
        }
    };

    /**
     * Draws a previously saved track with start and end markers. An empty list draws nothing, and
     * a polyline that already exists is left as it is.
     */
    public final void drawTrack(List<TrackBean.TracksBean> points) {
        int count = points.size();
        if (count == 0) {
            return;
        }
        ArrayList<LatLng> latLngs = new ArrayList<LatLng>();
        for (int i = 0; i < points.size(); i++) {
            TrackBean.TracksBean item = points.get(i);
            double lat = item.getLat();
            double lng = item.getLon();
            latLngs.add(new LatLng(lat, lng));
        }

        if (polyline == null) {
            PolylineOptions options = new PolylineOptions();
            options.width(10).color(Color.BLUE);
            options.addAll(latLngs);
            polyline = aMap.addPolyline(options);
        }
        // The first and last points get different icons; a one-point track gets both markers at
        // the same place.
        addTrackMarker(points.get(0), 2131231065);
        addTrackMarker(points.get(points.size() - 1), 2131231064);
    }

    public final void addTrackMarker(TrackBean.TracksBean point, int res) {
        double lat = point.getLat();
        double lng = point.getLon();
        LatLng latLng = new LatLng(lat, lng);
        MarkerOptions markOptions = new MarkerOptions();
        markOptions.position(latLng);
        markOptions.draggable(false);//设置Marker不可拖动
        markOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), res)));
        markOptions.setFlat(false);
        aMap.addMarker(markOptions);
    }

    /**
     * Unlike addTrackMarker, the recorded points hold coordinates as strings, so they are parsed
     * first.
     */
    public final void addStartMarker(SaveLocusPointBean.TracksBean point) {
        double lat = Double.parseDouble(point.getLat());
        double lng = Double.parseDouble(point.getLon());
        LatLng latLng = new LatLng(lat, lng);
        MarkerOptions markOptions = new MarkerOptions();
        markOptions.position(latLng);
        markOptions.draggable(false);//设置Marker不可拖动
        markOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), 2131231065)));
        markOptions.setFlat(false);
        aMap.addMarker(markOptions);
    }

    /**
     * Rebuilds the whole coordinate list from tracksList on each call and replaces the polyline's
     * points, so the line always matches the list. A parse failure is printed and leaves the
     * previous drawing in place.
     */
    private void drawLine() {
        try {
            int count = tracksList.size();
            ArrayList<LatLng> latLngs = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                SaveLocusPointBean.TracksBean item = tracksList.get(i);
                double lat = Double.parseDouble(item.getLat());
                double lng = Double.parseDouble(item.getLon());
                latLngs.add(new LatLng(lat, lng));
            }

            // A null polyline, as after startRecording clears the map, makes a new line instead of
            // updating a removed one.
            if (polyline == null) {
                PolylineOptions options = new PolylineOptions();
                options.width(10).color(Color.BLUE);
                options.addAll(latLngs);
                polyline = aMap.addPolyline(options);
            } else {
                polyline.setPoints(latLngs);
            }
            if (!startMarkerAdded) {
                addStartMarker(tracksList.get(0));
                startMarkerAdded = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startRecording(String trackId) {
        if (TextUtils.isEmpty(trackId)) {
            return;
        }
        // The map is cleared of earlier drawings and polyline is reset to null, so drawLine
        // creates a fresh line for this recording.
        aMap.clear(true);
        polyline = null;
        saveBean.setStartTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        saveBean.setTrackId(trackId);
        // Queued before recording is set, but the handler runs it only after this method returns,
        // when recording is already true.
        handler.sendEmptyMessage(2);
        recording = true;
        // A visible limit row means a positive limit, so the live distance and countdown rows
        // appear only when a limit exists.
        if (mDataBinding.llMinDistance.getVisibility() == View.VISIBLE) {
            mDataBinding.llMinDistance.setVisibility(View.GONE);
            mDataBinding.llDistance.setVisibility(View.VISIBLE);
        }
        if (mDataBinding.llMinDuration.getVisibility() == View.VISIBLE) {
            mDataBinding.llMinDuration.setVisibility(View.GONE);
            mDataBinding.llCountdown.setVisibility(View.VISIBLE);
            CountdownView countdownView  = mDataBinding.countdownView;
            // Minutes to milliseconds: a 30-minute minimum starts the countdown at 1,800,000 ms.
            long millisInFuture = minDuration * 60 * 1000;
            countdownView.start(millisInFuture);
        }
        mDataBinding.btnStart.setVisibility(View.GONE);
        mDataBinding.btnFinish.setVisibility(View.VISIBLE);
        mDataBinding.btnReport.setVisibility(View.VISIBLE);
        aMap.animateCamera(CameraUpdateFactory.zoomTo(19), 1000, null);
        // Shows the keep-screen-on tip 1.5 seconds after recording starts.
        handler.sendEmptyMessageDelayed(3, 1500);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch ((requestCode)) {
            // Returning from the GPS settings screen restarts location whatever the result code.
            case 105:
                startLocation();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While recording, leaving needs confirmation because exiting loses the current record.
        // Otherwise normal back handling applies.
        if (recording) {
            new AlertDialog.Builder(this)
                    .setMessage("退出本页面将导致本次无效，仍然退出？")
                    .setTitle("提示")
                    .setPositiveButton("取消", null)
                    .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mDataBinding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mDataBinding.mapView.onSaveInstanceState(outState);
    }

    /**
     * Stops and destroys the location client if one was created. It then removes pending handler
     * messages before dropping the handler, so no queued sample or tip runs after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mDataBinding.mapView.onDestroy();
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        handler.removeCallbacksAndMessages(null);
        handler = null;
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.smartDismiss();
        }
    }

    /**
     * Writes saveBean as JSON to track/<fileName>.txt under the storage directory, then asks the
     * view model to upload that single file. The loading dialog stays up on success and is
     * dismissed only when writing fails. A failed createNewFile is printed and writing is still
     * attempted.
     */
    public final void saveTrackFile() {
        saveBean.setEndTime(endTime);
        saveBean.setTracks(tracksList);
        String filePath = BindingAdapters.getStorageDir(this) + "track/";
        File file = new File(filePath,  fileName + ".txt");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            showDialog("");
            try (FileOutputStream fouts = new FileOutputStream(file)) {
                String value = new Gson().toJson(saveBean);
                // getBytes uses the platform default charset.
                byte[] bytes = value.getBytes();
                fouts.write(bytes);
            }
            mViewModel.uploadTrackFiles(Arrays.asList(file));
        } catch (Exception e) {
            e.printStackTrace();
            dismissDialog();
        }
    }

    /**
     * One loading popup is created lazily and reused. Outside touches and the back key do not
     * dismiss it, so it stays up until dismissDialog is called.
     */
    @Override
    public void showDialog(String message) {
        if (loadingPopup == null) {
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = false;
            LoadingPopupView popupView = new LoadingPopupView(this, 0);
            popupView.title = message;
            if (popupView.tv_title != null) {
                StringFormatter.refreshTitle(popupView);
            }
            popupView.popupInfo = popupInfo;
            popupView.show();
            loadingPopup = popupView;
        } else {
            loadingPopup.show();
        }
    }

    @Override
    public void dismissDialog() {
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }
}
