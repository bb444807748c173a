/*
 * Records a patrol track on the map screen opened from the 巡河 form's track row, feeding GPS fixes
 * through Host.fix and checking points, polylines, markers and the summary sent back to the form.
 * The track settings live in the seeded patrol flow and are rewritten by limits before the form
 * opens. Other tests cover GPS being off, finishing under the minimum time or distance, reporting
 * a problem while recording, and viewing a stored track from a started process.
 */
package com.jw.smartcloud.activity.workbench;

import com.jw.smartcloud.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;
import com.jw.smartcloud.Host;
import com.jw.smartcloud.bean.SaveLocusPointBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.Store;

/** Record a patrol track from the 巡河 form, report a problem while patrolling, view a track. */
public class PatrolTrackTest extends AppTest {

    @Before
    public void grantAndEnableGps() {
        // Location and storage are granted and GPS turned on before each test; the GPS test
        // switches it off itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The 巡河 form's track row: the report flow and the minimums (metres, minutes). */
    static void limits(String flowId, int minDistance, int minDuration) {
        // The settings replace the "data" of the first field of flow 2001's first node, so this
        // must run before the form loads; get() fails if the seed lacks that flow.
        JsonObject data = new JsonObject();
        data.addProperty("flowId", flowId);
        data.addProperty("minDistance", minDistance);
        data.addProperty("minDuration", minDuration);
        Store.Flow patrol = Host.backend.store.flows.stream().filter(f -> f.flowId.equals("2001")).findFirst().get();
        patrol.nodes.get(0).fields.get(0).extendData.add("data", data);
    }

    /** Feeds the fix until the map has it and, recording, the screen took it as its last point. */
    void walkTo(MapTrackRecordActivity track, double lat, double lon) {
        Location before = track.aMap.getMyLocation();
        // Up to 20 tries with 300 ms sleeps, about six seconds, since fixes are handled on other
        // threads.
        for (int i = 0; i < 20; i++) {
            Host.fix(lat, lon);
            host.settle();
            Location now = track.aMap.getMyLocation();
            // Only the latitude is compared, so every walk here changes latitude.
            boolean moved = now != null && (before == null || now.getLatitude() != before.getLatitude());
            // While recording, the walk also waits until the last point of the track equals the
            // new latitude.
            if (moved && track.cameraMoved && (!track.recording
                    || track.tracksList.get(track.tracksList.size() - 1).getLat().equals(String.valueOf(now.getLatitude())))) {
                return;
            }
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** From the program's start: log in, open the 巡河 form, tap its track row, wait for the first fix. */
    MapTrackRecordActivity openTrack() {
        FlowSteps steps = new FlowSteps(host);
        host.login("zhangsan");
        host.click("工作台");
        steps.shows("巡河");
        host.click("巡河");
        steps.shows("巡查轨迹 ›");
        host.click("巡查轨迹 ›");
        MapTrackRecordActivity track = (MapTrackRecordActivity) host.top();
        // The first fix at the start point must move the camera before the screen is used.
        walkTo(track, 30.2741, 120.1551);
        assertTrue(track.cameraMoved);
        return track;
    }

    /** Start, then dismiss the keep-the-screen-on tip. */
    void startPatrol(MapTrackRecordActivity track) {
        host.click("开始巡查");
        host.waitUntil(() -> track.recording);
        // 1.5 seconds of the clock pass before the keep-the-screen-on tip is confirmed.
        Host.pass(1500);
        host.click("确定");
    }

    @Test
    public void recordATrackAndPatrolAgain() {
        limits("2002", 0, 0);
        MapTrackRecordActivity track = openTrack();
        assertEquals("巡河轨迹", host.texts().get(0));
        startPatrol(track);
        String trackId = track.saveBean.getTrackId();
        // Starting a patrol gives it a track id at once and a first point.
        assertFalse(trackId.isEmpty());
        assertFalse(track.tracksList.isEmpty());
        walkTo(track, 30.2751, 120.1551);
        walkTo(track, 30.2761, 120.1551);
        // a jump of more than 1 km (to 30.2961) is dropped
        for (int i = 0; i < 3; i++) Host.fix(30.2961, 120.1551);
        host.settle();
        assertTrue(track.tracksList.stream().allMatch(p -> Double.parseDouble(p.getLat()) < 30.28));
        // The line holds one point per kept point, and while recording there is one marker.
        assertEquals(track.tracksList.size(), track.aMap.getPolylines().get(0).getPoints().size());
        assertEquals(1, track.aMap.getMapScreenMarkers().size());
        int points = track.tracksList.size();

        host.click("结束巡查");
        host.waitUntil(() -> host.top() instanceof InitiateProcessActivity);
        // the row shows the summary; the uploaded file holds the points
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("巡河轨迹") && texts.stream().anyMatch(t -> t.matches("\\d+秒")));
        // From 30.2741 to 30.2761 is 0.002 degrees of latitude, about 222 m, so the summary reads
        // 2xx米.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("2\\d\\d米")));
        Store.Attachment file = Host.backend.store.attachments.get(Host.backend.store.attachments.size() - 1);
        SaveLocusPointBean saved = ((InitiateProcessActivity) host.top()).processAdapter.getItem(0)
                .getTrackRecordBean().getSaveLocusPointBean();
        assertEquals("y", saved.getValid());
        assertEquals(trackId, saved.getTrackId());
        // The row's saved data marks the track valid and points to the attachment just uploaded.
        assertEquals(file.id, saved.getFileId());

        // patrolling again draws the old track (from its file) and keeps the trackId after confirming
        host.click("巡查轨迹 ›");
        MapTrackRecordActivity again = (MapTrackRecordActivity) host.top();
        assertTrue(host.texts().contains("重新巡查"));
        assertEquals(file.id, again.fileId);
        assertEquals(points, again.aMap.getPolylines().get(0).getPoints().size());
        // The stored track is drawn again from its file, here with two markers.
        assertEquals(2, again.aMap.getMapScreenMarkers().size());
        walkTo(again, 30.2741, 120.1551);
        host.click("重新巡查");
        assertTrue(host.texts().contains("将会覆盖原轨迹, 是否继续?"));
        host.click("继续");
        assertTrue(again.recording);
        // After confirming the overwrite the patrol keeps the old track id, and only the new line
        // is drawn.
        assertEquals(trackId, again.saveBean.getTrackId());
        // the old track is cleared, the new one drawn
        assertEquals(1, again.aMap.getPolylines().size());
        assertEquals(again.tracksList.size(), again.aMap.getPolylines().get(0).getPoints().size());
    }

    @Test
    public void withGpsOffStartingAsksToOpenTheLocationSettings() {
        limits("2002", 0, 0);
        MapTrackRecordActivity track = openTrack();
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        host.click("开始巡查");
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("需要打开GPS", "去设置")));
        host.click("去设置");
        // host.started records launched intents; the last one must open the location settings.
        Intent settings = host.started.get(host.started.size() - 1);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        assertFalse(track.recording);
        // back from the settings with GPS on, location starts again and so does the patrol
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Returning from settings, even cancelled, with GPS back on lets the patrol start.
        shadowOf(track).receiveResult(settings, Activity.RESULT_CANCELED, null);
        startPatrol(track);
    }

    @Test
    public void finishingTooEarlyIsInvalid() {
        limits("2002", 0, 1);
        MapTrackRecordActivity track = openTrack();
        assertTrue(host.texts().contains("有效巡查时长:1分钟"));
        startPatrol(track);
        // the remaining time counts down from the minimum
        assertTrue(host.texts().contains("剩余时长 "));
        long remain = track.mDataBinding.countdownView.getRemainTime();
        // The countdown starts at the one-minute minimum; after the 1.5 seconds of startPatrol it
        // is between 50 and 60 seconds.
        assertTrue(String.valueOf(remain), remain > 50000 && remain < 60000);
        host.click("结束巡查");
        assertTrue(host.texts().toString(), host.texts().contains("此记录为无效巡查，是否结束巡查？\n时长不达标"));
        // Choosing to continue keeps recording on the same screen.
        host.click("继续巡河");
        assertTrue(track.recording && host.top() == track);
    }

    @Test
    public void finishingTooShortADistanceIsInvalid() {
        limits("2002", 500, 0);
        MapTrackRecordActivity track = openTrack();
        assertTrue(host.texts().contains("有效巡查距离:500m"));
        startPatrol(track);
        walkTo(track, 30.2751, 120.1551);
        assertTrue(host.texts().toString(), host.texts().contains(" / 500m"));
        // One step of 0.001 degrees is about 111 m, so the distance shows as 1xxm against 500m.
        assertTrue(host.texts().toString(), host.texts().stream().anyMatch(t -> t.matches("1\\d\\dm")));
        host.click("结束巡查");
        assertTrue(host.texts().toString(), host.texts().contains("此记录为无效巡查，是否结束巡查？\n距离不达标"));
        int files = Host.backend.store.attachments.size();
        host.click("结束巡查");
        assertTrue(host.top() instanceof InitiateProcessActivity);
        // Ending an invalid patrol returns to the form without uploading a file.
        assertEquals(files, Host.backend.store.attachments.size());
    }

    @Test
    public void reportAProblemWhilePatrolling() {
        limits("2002", 0, 0);
        MapTrackRecordActivity track = openTrack();
        startPatrol(track);
        host.click("上报问题");
        assertTrue(host.top() instanceof ReportProblemActivity);
        assertTrue(host.texts().toString(), host.texts().contains("问题描述"));
        host.type("edt_content", "河道有垃圾");
        host.click("提交");
        host.waitUntil(() -> host.top() == track);
        assertEquals("发起成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() == track && track.recording);
        Store.Instance report = Host.backend.store.instances.get(Host.backend.store.instances.size() - 1);
        assertEquals("2002", report.flowId);
        assertEquals("河道有垃圾", report.values.get("problem"));
        // The report instance goes to flow 2002 and carries the patrol's track id as its event id.
        assertEquals(track.saveBean.getTrackId(), report.eventId);
    }

    @Test
    public void reportingWithoutAReportFlowIsAConfigurationError() {
        // An empty report flow id makes reporting refuse with a configuration error and stay on
        // the map.
        limits("", 0, 0);
        MapTrackRecordActivity track = openTrack();
        startPatrol(track);
        host.click("上报问题");
        assertEquals("配置错误", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() == track);
    }

    /** zhaoliu's patrol of the seed (its track file has four points), opened from 已发起. */
    ProcessDetailActivity openPatrol() {
        FlowSteps steps = new FlowSteps(host);
        steps.openTab("zhaoliu", "已发起");
        steps.shows("工作流主题：赵六的巡河");
        host.click("工作流主题：赵六的巡河");
        steps.shows("查看轨迹 ›");
        return (ProcessDetailActivity) host.top();
    }

    @Test
    public void viewATrack() {
        openPatrol();
        host.click("查看轨迹 ›");
        WatchTrackActivity watch = (WatchTrackActivity) host.top();
        host.waitUntil(() -> watch.trackLine != null);
        assertTrue(host.texts().contains("查看轨迹"));
        List<LatLng> line = watch.aMap.getPolylines().get(0).getPoints();
        // The seeded track file has four points; the line runs from the first to the last and the
        // camera sits on the start.
        assertEquals(4, line.size());
        LatLng start = new LatLng(30.2741, 120.1551);
        LatLng end = new LatLng(30.2879, 120.1725);
        assertEquals(Arrays.asList(start, line.get(3)), Arrays.asList(line.get(0), end));
        List<Marker> markers = watch.aMap.getMapScreenMarkers();
        assertEquals(Arrays.asList(start, end), Arrays.asList(markers.get(0).getPosition(), markers.get(1).getPosition()));
        assertEquals(start, watch.aMap.getCameraPosition().target);
    }

    @Test
    public void aTrackRowWithoutFileOrWithBadDataOpensNoMap() {
        // The seeded patrol value is saved and put back in finally, so later tests see the seed
        // unchanged.
        Store.Instance patrol = Host.backend.store.instances.stream().filter(i -> i.flowId.equals("2001")).findFirst().get();
        String value = patrol.values.get("patrol");
        try {
            // A well-formed value without a track file gives 无轨迹 and leaves the detail on top.
            patrol.values.put("patrol", "n,,0,0,2024-06-20 09:00:00,2024-06-20 09:00:00,T1");
            ProcessDetailActivity detail = openPatrol();
            host.click("查看轨迹 ›");
            assertEquals("无轨迹", ShadowToast.getTextOfLatestToast());
            assertTrue(host.top() == detail);

            patrol.values.put("patrol", "");
            // The detail is closed and reopened so it reloads the now empty value, which gives
            // 数据异常.
            detail.finish();
            host.settle();
            host.click("工作流主题：赵六的巡河");
            new FlowSteps(host).shows("查看轨迹 ›");
            host.click("查看轨迹 ›");
            assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
            assertTrue(host.top() instanceof ProcessDetailActivity);
        } finally {
            patrol.values.put("patrol", value);
        }
    }
}
