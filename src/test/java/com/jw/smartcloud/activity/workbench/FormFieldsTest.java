/*
 * Drives the process-start form through each kind of row (text, single choice, dates in several
 * formats, photos, files, preset choices and a track row) and checks what the backend store
 * recorded for the new instance. Each test works through the shared Form helper: it opens the
 * leave form or a flow built here from fields of one kind, fills rows by their field name, taps
 * submit, and then waits for the form to close before reading the last stored instance. Files to
 * pick are first written into the app cache directory.
 */
package com.jw.smartcloud.activity.workbench;

import com.jw.smartcloud.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.jw.smartcloud.R;
import com.jw.smartcloud.activity.mine.MyFileSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store;
import cc.shinichi.library.view.ImagePreviewActivity;

/** The form rows of every kind fill what the start request sends. */
public class FormFieldsTest extends AppTest {

    /**
     * Building the helper per test clears the static event bus, so no screen left open by an
     * earlier test receives this test's posts.
     */
    final Form form = new Form(host);

    /**
     * Storage access is granted before every test, ahead of any row that picks files from the
     * device.
     */
    @Before
    public void allowStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Writes the bytes to a file of that name in the cache directory, overwriting any earlier one,
     * and returns the file for host.pick or for a later byte comparison.
     */
    static File file(String name, byte[] bytes) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /**
     * Saves an 8 by 8 PNG filled with one colour, so pictures of different colours have different
     * content.
     */
    static File picture(String name, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void textRowsSingleChoiceAndDatesAreSent() {
        form.openLeaveForm();
        form.type(form.row("联系电话", R.id.edt_content), "13800001234");
        form.type(form.row("详细说明", R.id.edt_content), "第一行\n第二行");
        // Tapping the preset choice opens the wheel; index 2 is the third item, and the form sends
        // it as "3" (the value is the index plus one, as index 1 gives "2" in the start test).
        form.tap("事假");
        form.wheel(2);
        form.tap("确定");
        // The end row takes a date with a time; confirming the picker keeps what it first shows.
        host.click(form.row("结束时间", R.id.item_text));
        form.tap("确定");
        // The shown texts are read before submitting, so the asserts below compare the sent values
        // with exactly what the rows displayed.
        String start = ((android.widget.TextView) form.row("开始日期", R.id.item_text)).getText().toString();
        String end = ((android.widget.TextView) form.row("结束时间", R.id.item_text)).getText().toString();

        form.tap("提交");

        Store.Instance sent = form.submitted();
        assertEquals("测试事项", sent.values.get("title"));
        assertEquals("13800001234", sent.values.get("phone"));
        assertEquals("第一行\n第二行", sent.values.get("detail"));
        assertEquals("3", sent.values.get("leaveType"));
        // The notify row was never touched, so its preset value "sms" is sent.
        assertEquals("sms", sent.values.get("notify"));
        assertTrue(start, start.matches("\\d{4}-\\d{2}-\\d{2}"));
        assertTrue(end, end.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        assertEquals(start, sent.values.get("startDate"));
        assertEquals(end, sent.values.get("endTime"));
    }

    @Test
    public void dateRowsShowTheirFiveFormats() {
        // The k-th pattern is the format the k-th date field must send: index 0 is year and month,
        // index 4 is a date with hours and minutes.
        String[] patterns = {"\\d{4}-\\d{2}", "\\d{4}-\\d{2}-\\d{2}", "\\d{2}:\\d{2}", "\\d{2}:\\d{2}:\\d{2}",
                "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"};
        List<Store.Field> fields = new ArrayList<>();
        for (int k = 0; k < patterns.length; k++) {
            Store.Field field = new Store.Field();
            field.fieldKey = "d" + k;
            field.fieldName = "日期" + k;
            field.fieldType = 5;
            field.required = true;
            // Each field is type 5 and carries its index as extendData "data"; that index is what
            // picks the format matched below.
            field.extendData = com.google.gson.JsonParser.parseString("{\"actionType\":1,\"data\":\"" + k + "\"}").getAsJsonObject();
            fields.add(field);
        }
        // Flow 9002 exists only in this test's store, with a single step holding the five date
        // fields.
        form.openNewFlow("9002", "日期格式", fields);

        for (int k = 0; k < patterns.length; k++) {
            // Every picker is confirmed with its first value; only the shape of the sent text is
            // checked, not the date chosen.
            host.click(form.row("日期" + k, R.id.item_text));
            form.tap("确定");
        }
        form.tap("提交");

        Store.Instance sent = form.submitted();
        for (int k = 0; k < patterns.length; k++) {
            assertTrue(sent.values.get("d" + k), sent.values.get("d" + k).matches(patterns[k]));
        }
    }

    @Test
    public void photoRowPicksPreviewsAndUploadsPictures() throws IOException {
        File red = picture("red.png", Color.RED);
        File blue = picture("blue.png", Color.BLUE);
        form.openLeaveForm();
        host.click(form.row("证明材料", R.id.root));
        // Both files are returned from one pick, and the row lists them by file name.
        host.pick(red, blue);
        assertTrue(form.shows("red.png", "blue.png"));

        // A tap on a thumbnail opens the image preview; it is closed and the looper settled so the
        // submit tap lands on the form again.
        form.tap("blue.png");
        assertTrue(host.top() instanceof ImagePreviewActivity);
        host.top().finish();
        host.settle();
        form.tap("提交");

        Store.Instance sent = form.submitted();
        // The photo row sends attachment ids joined by commas, in picking order, so the first id
        // belongs to red.png and its served bytes must equal the written file.
        String[] ids = sent.values.get("photos").split(",");
        assertEquals(2, ids.length);
        assertEquals("red.png", Form.attachmentName(ids[0]));
        assertTrue(Arrays.equals(Files.readAllBytes(red.toPath()), Form.attachmentBytes(ids[0])));
    }

    @Test
    public void fileRowTakesFilesFromTheDeviceAndFromMyFilesUpToThree() throws IOException {
        File report = file("report.txt", "周报".getBytes(StandardCharsets.UTF_8));
        form.openLeaveForm();
        // The first file comes from the device picker, the second from My files (which returns to
        // the form), the third again from the device.
        host.click(form.row("附件", R.id.root));
        form.tap("本地文件");
        host.pick(report);
        host.click(form.row("附件", R.id.root));
        form.tap("我的文件");
        assertTrue(host.top() instanceof MyFileSearchActivity);
        form.tap("巡河记录.txt");
        host.click(form.row("附件", R.id.root));
        form.tap("本地文件");
        host.pick(file("plan.txt", "计划".getBytes(StandardCharsets.UTF_8)));
        assertTrue(form.shows("report.txt", "巡河记录.txt", "plan.txt"));

        // With three files the row is full; a fourth tap only shows a toast naming the limit of 3.
        host.click(form.row("附件", R.id.root));
        assertEquals("超过3上限", ShadowToast.getTextOfLatestToast());
        form.tap("提交");

        Store.Instance sent = form.submitted();
        String[] ids = sent.values.get("attachment").split(",");
        assertEquals(3, ids.length);
        // Names are compared as a set, since the order of ids across the two sources is not part
        // of the check.
        java.util.Set<String> names = new java.util.HashSet<>();
        for (String id : ids) names.add(Form.attachmentName(id));
        assertEquals(new java.util.HashSet<>(Arrays.asList("report.txt", "巡河记录.txt", "plan.txt")), names);
    }

    @Test
    public void everyChoiceRowSendsItsDefaults() {
        List<Store.Field> fields = new ArrayList<>();
        String[][] defaults = {{"短信", "sms"}, {"电话", "tel"}};
        for (int k = 0; k < defaults.length; k++) {
            Store.Field field = new Store.Field();
            field.fieldKey = "c" + k;
            field.fieldName = "通知" + k;
            field.fieldType = 7;
            // Each type 7 field has a preset list of one name and value; the form shows the name
            // and, untouched, sends the value.
            field.defaultData = com.google.gson.JsonParser.parseString(
                    "[{\"name\":\"" + defaults[k][0] + "\",\"value\":\"" + defaults[k][1] + "\"}]");
            fields.add(field);
        }
        form.openNewFlow("9004", "两项通知", fields);
        assertTrue(form.shows("短信", "电话"));
        form.tap("提交");

        Store.Instance sent = form.submitted();
        assertEquals("sms", sent.values.get("c0"));
        assertEquals("tel", sent.values.get("c1"));
    }

    @Test
    public void trackRowOpensTheRecorderWithItsSettings() {
        host.login("zhaoliu");
        // Location is granted before the track row is tapped, because that row opens the recorder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        form.tap("工作台");
        form.tap("巡河");
        form.tap("提交");
        // With its track row still empty the 巡河 form refuses to submit and names the row.
        assertEquals("请检查\"巡河轨迹\"", ShadowToast.getTextOfLatestToast());

        host.click(form.row("巡河轨迹", 2131297060));

        assertTrue(host.top() instanceof MapTrackRecordActivity);
        assertEquals("巡河轨迹", host.top().getIntent().getStringExtra("title"));
        // The recorder receives the row's title and its settings JSON: the report flow 2002 and
        // both minimums at zero.
        assertEquals("{\"flowId\":\"2002\",\"minDistance\":0,\"minDuration\":0}", host.top().getIntent().getStringExtra("data"));
    }
}
