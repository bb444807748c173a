package com.jw.smartcloud.activity.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jw.smartcloud.Host;
import com.jw.smartcloud.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** What the form tests do on a process form and its pickers, over Host. */
class Form {

    final Host host;

    /**
     * Each test starts on a fresh event bus: the bus is static, and screens that tests of other classes left open
     * would otherwise still receive what this test's screens post.
     */
    Form(Host host) {
        this.host = host;
        app.data.LiveEventBus.instance.channels.clear();
    }

    /** Logs in as zhangsan and opens the form of 请假 from the workbench. */
    void openLeave() {
        host.login("zhangsan");
        tap("工作台");
        tap("请假");
    }

    /** Fills the rows 请假 requires: the reason, the days, and the start date the picker offers. */
    void fillLeave() {
        type(row("请假事由", R.id.edt_content), "测试事项");
        type(row("请假天数", R.id.edt_content), "2");
        host.click(row("开始日期", R.id.item_text));
        tap("确定");
    }

    /** 请假 with its required rows filled. */
    void openLeaveForm() {
        openLeave();
        fillLeave();
    }

    /**
     * Adds a flow of 行政办公 whose one step has these fields, logs in as zhangsan and opens its form from the
     * workbench.
     */
    void openNewFlow(String flowId, String flowName, List<backend.Store.Field> fields) {
        backend.Store.Flow flow = new backend.Store.Flow();
        flow.flowId = flowId;
        flow.flowName = flowName;
        flow.className = "行政办公";
        backend.Store.Node node = new backend.Store.Node();
        node.nodeId = flowId + "-0";
        node.nodeName = flowName;
        node.fields.addAll(fields);
        flow.nodes.add(node);
        Host.backend.store.flows.add(flow);
        host.login("zhangsan");
        tap("工作台");
        tap(flowName);
    }

    InitiateProcessActivity screen() {
        return (InitiateProcessActivity) host.top();
    }

    /** A view in the form row showing this field name. */
    View row(String fieldName, int id) {
        InitiateProcessActivity a = screen();
        for (int i = 0; i < a.processAdapter.getData().size(); i++) {
            if (fieldName.equals(a.processAdapter.getItem(i).getFieldName())) {
                return a.processAdapter.getViewByPosition(i, id);
            }
        }
        throw new AssertionError("no row " + fieldName);
    }

    /** The view with this id in the list row (or group) that shows this text. */
    View besides(String text, int id) {
        shows(text);
        View view = host.view(text);
        while (view.getParent() instanceof View) {
            view = (View) view.getParent();
            View found = view.findViewById(id);
            if (found != null && found.getVisibility() == View.VISIBLE) return found;
        }
        throw new AssertionError("nothing with that id besides " + text);
    }

    List<String> rows() {
        List<String> names = new ArrayList<>();
        InitiateProcessActivity a = screen();
        for (int i = 0; i < a.processAdapter.getData().size(); i++) names.add(a.processAdapter.getItem(i).getFieldName());
        return names;
    }

    String title() {
        return screen().mViewModel.titleText.get();
    }

    View addButton(boolean copy) {
        return copy ? screen().mDataBinding.addCopy : screen().mDataBinding.addApprover;
    }

    /** Turns the wheel on screen to this item. */
    void wheel(int index) {
        for (View root : host.roots()) {
            for (View v : Host.find(root, v -> v instanceof NumberPicker)) ((NumberPicker) v).setValue(index);
        }
    }

    void type(View edit, String text) {
        ((EditText) edit).setText(text);
        host.settle();
    }

    /** What the start request sent, once the uploads and the request are through and the form has closed. */
    backend.Store.Instance submitted() {
        host.waitUntil(() -> !(host.top() instanceof InitiateProcessActivity));
        org.junit.Assert.assertEquals("发起成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        return Host.backend.store.instances.get(Host.backend.store.instances.size() - 1);
    }

    /** Waits until these texts are all on screen (the requests behind them answer on other threads). */
    boolean shows(String... texts) {
        try {
            host.waitUntil(() -> host.texts().containsAll(java.util.Arrays.asList(texts)));
            return true;
        } catch (AssertionError timedOut) {
            System.out.println("on screen: " + host.texts());
            return false;
        }
    }

    /** Scrolls a list to its last row, as a finger would; a list that loads more does so at its end. */
    void scrollToEnd(androidx.recyclerview.widget.RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        animate();
    }

    /** Taps the view showing this text once it is on screen. */
    void tap(String text) {
        shows(text);
        host.click(text);
    }

    /** Lets a second of the clock pass, step by step, so the pull-to-refresh animations run and their loads finish. */
    void animate() {
        for (int i = 0; i < 10; i++) {
            Host.pass(100);
            host.settle();
        }
    }

    /** Presses the hardware Enter key in an input (search boxes search on it). */
    void enter(View edit) {
        host.enter(edit);
        animate();
    }

    /** The instance ids of one of the to-do lists (myTodo, myHandled, ccMe, myStarted) as that person sees it. */
    static List<String> todoOf(String loginName, String list) {
        OkHttpClient client = new OkHttpClient();
        try {
            JsonObject login = new JsonObject();
            login.addProperty("account", loginName);
            login.addProperty("password", "Abc12345");
            login.addProperty("loginDevice", "2");
            login.addProperty("projectCode", "1");
            String body = client.newCall(new Request.Builder()
                    .url(Backend.BASE_URL + "/cloud-zzyapp-api/app_account/app/login")
                    .post(RequestBody.create(MediaType.parse("application/json"), login.toString())).build())
                    .execute().body().string();
            String token = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
            String page = client.newCall(new Request.Builder()
                    .url(Backend.BASE_URL + "/cloud-zzyapp-api/instanceManage/" + list + "?pageNum=1&pageSize=50")
                    .header("token", token).build()).execute().body().string();
            List<String> ids = new ArrayList<>();
            for (JsonElement row : JsonParser.parseString(page).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list")) {
                ids.add(row.getAsJsonObject().get("instanceId").getAsString());
            }
            return ids;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** An attachment the server stores: its name, and its bytes as the server serves them. */
    static String attachmentName(String id) {
        for (backend.Store.Attachment attachment : Host.backend.store.attachments) {
            if (attachment.id.equals(id)) return attachment.name;
        }
        throw new AssertionError("no attachment " + id);
    }

    static byte[] attachmentBytes(String id) {
        try {
            return new OkHttpClient().newCall(new Request.Builder()
                    .url(Backend.FILES_URL + "/cloud-attc-api/attc/get/" + id).build()).execute().body().bytes();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
