/*
 * Robolectric tests of the operations list, its history view, and the detail screen where a
 * pending record is handled. operations() grants permissions, logs in, opens the list and hands
 * over to loaded(), which waits until the view model's listEvent holds a value; the history is
 * opened from the list and read through the same loaded(). Detail tests wait for the detail
 * LiveData before touching fields. Outcomes are checked on screen and in the backend store through
 * record(). The backend restarts before each test, so records added or changed in one test do not
 * carry over.
 */
package com.jw.smartcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.MediaStore;
import android.view.View;

import com.jw.smartcloud.activity.operation.OperationDetailActivity;
import com.jw.smartcloud.activity.operation.OperationListActivity;
import com.jw.smartcloud.bean.OperationListBean;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store;

/** My operations, the history, an operation's detail and handling. */
public class OperationTest extends AppTest {

    /** A fresh server for each test: the tests change its files, records and accounts. */
    @Before
    public void freshServer() throws Exception {
        // Restarting resets the operations store, which tests add to or mark handled.
        Host.stopBackend();
        Host.startBackend();
    }

    /** Logs in, opens Mine, then 我的运维, and waits for its first page (the list refreshes itself). */
    OperationListActivity operations(String loginName) {
        // Camera is granted along with storage for the take-photo path in the handling test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        host.login(loginName);
        host.click("我的");
        host.click("我的运维");
        return loaded();
    }

    /** The list on top, once its refresh has answered. */
    OperationListActivity loaded() {
        OperationListActivity list = (OperationListActivity) host.top();
        // A non-null listEvent means the refresh has answered even when the page is empty, which
        // anEmptyListSaysSo needs; waiting on the adapter size would never end for an empty list.
        host.waitUntil(() -> {
            Host.pass(100);
            return list.mViewModel.listEvent.getValue() != null;
        });
        return list;
    }

    static List<String> devices(OperationListActivity list) {
        List<String> names = new ArrayList<>();
        // The adapter's data is read as plain objects here, so each item is cast to ListBean.
        for (Object item : list.adapter.getData()) names.add(((OperationListBean.ListBean) item).getDeviceName());
        return names;
    }

    /**
     * Throws instead of returning null, so a missing id fails the test with that id as its
     * message.
     */
    static Store.Operation record(String id) {
        for (Store.Operation o : Host.backend.store.operations) if (o.id.equals(id)) return o;
        throw new AssertionError(id);
    }

    @Test
    public void myOperationsListThePendingRecordsPageByPage() {
        // Adds ten pending records for account id 1001, with ids 601 to 609 and then 6010 ("60" +
        // 10) and start days 11 to 20; with the store's own pending records, the list splits into
        // pages of 10 and 2.
        for (int i = 1; i <= 10; i++) {
            Store.Operation o = new Store.Operation();
            o.id = "60" + i;
            o.accountId = "1001";
            o.deviceName = "巡检点" + i;
            o.startTime = "2024-05-" + (10 + i) + " 09:00:00";
            o.status = "0";
            Host.backend.store.operations.add(o);
        }
        OperationListActivity list = operations("zhangsan");
        assertEquals("我的运维", list.mViewModel.titleText.get());
        assertEquals(10, list.adapter.getData().size());
        // The order follows start time, latest first: the two seeded records lead, then the added
        // record with day 20.
        assertEquals(Arrays.asList("1号泵站水泵", "城东闸门启闭机", "巡检点10"), devices(list).subList(0, 3));
        assertTrue(host.texts().containsAll(Arrays.asList("1号泵站水泵", "2024-06-18 08:00:00", "待处理")));
        // The status chip is the first tv_apply view in the list, and its text is white.
        com.jw.smartcloud.view.CustomTextView chip = (com.jw.smartcloud.view.CustomTextView) Host.find(
                list.mDataBinding.recyclerView, v -> v.getId() == R.id.tv_apply).get(0);
        assertEquals(android.graphics.Color.WHITE, chip.getCurrentTextColor());

        // Scrolls to the tenth row and pulls up to load the second page of two, the two oldest
        // added records.
        list.mDataBinding.recyclerView.scrollToPosition(9);
        host.settle();
        host.pull(list.mDataBinding.refreshLayout, -600);
        host.waitUntil(() -> list.adapter.getData().size() == 12);
        assertEquals(Arrays.asList("巡检点2", "巡检点1"), devices(list).subList(10, 12));
        // the last page: the app-wide footer says that all is loaded
        host.waitUntil(() -> host.texts().contains(list.getString(R.string.srl_footer_nothing)));

        // Back to the top so the first record's row is laid out before it is tapped.
        list.mDataBinding.recyclerView.scrollToPosition(0);
        host.settle();
        host.click("1号泵站水泵");
        assertTrue(host.top() instanceof OperationDetailActivity);
        // The detail screen gets the record's id as the id extra.
        assertEquals("501", host.top().getIntent().getStringExtra("id"));
    }

    @Test
    public void anEmptyListSaysSo() {
        // This account has no pending records, so the empty answer shows 暂无数据.
        operations("lisi");
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyShowsTheHandledRecordsReadOnly() {
        operations("zhangsan");
        host.click("历史记录");
        // The history opens as another list screen, read from the top by loaded().
        OperationListActivity history = loaded();
        assertEquals("历史运维", history.mViewModel.titleText.get());
        assertEquals(Arrays.asList("西溪水位监测站"), devices(history));
        assertTrue(host.texts().contains("已处理"));

        host.click("西溪水位监测站");
        OperationDetailActivity detail = (OperationDetailActivity) host.top();
        host.waitUntil(() -> detail.mViewModel.detail.getValue() != null);
        assertEquals("设备维修", detail.mDataBinding.title.getText().toString());
        assertEquals("已更换水位传感器，运行正常。", detail.mDataBinding.searchInput.getText().toString());
        // A handled record is read-only: the feedback field is disabled and the container layout
        // is hidden.
        assertFalse(detail.mDataBinding.searchInput.isEnabled());
        assertEquals(View.GONE, detail.mDataBinding.containerLayout.getVisibility());
        assertEquals(1, detail.pictureAdapter.getData().size());
        // Each picture URL ends with the stored image id.
        assertTrue(detail.pictureAdapter.getData().get(0).endsWith("/82"));
    }

    /** Deal type, feedback and photos from the album and the camera; the record moves to the history. */
    @Test
    public void handleAnOperationWithPhotos() throws Exception {
        OperationListActivity list = operations("zhangsan");
        host.click("1号泵站水泵");
        OperationDetailActivity detail = (OperationDetailActivity) host.top();
        host.waitUntil(() -> detail.mViewModel.detail.getValue() != null);
        // Tapping the title opens the deal-type choices, four in all.
        host.click(detail.mDataBinding.title);
        assertTrue(host.texts().containsAll(Arrays.asList("设备维修", "设备换新", "设备过期", "其他")));
        host.click("设备换新");
        host.type("请输入您的反馈", "已更换新泵");

        // The add cell follows the photos, so its position equals the photo count, here 0.
        host.click(addCell(detail));
        host.click("从相册选择");
        // With no photos yet, the album allows the full 9.
        assertEquals(9, host.top().getIntent().getIntExtra(MatisseActivity.EXTRA_MAX_SELECTABLE, 0));
        // Two album photos plus one camera photo give the 3 in the grid.
        host.pick(MineTest.image("pump1.png", 800, 600), MineTest.image("pump2.png", 300, 200));
        host.click(addCell(detail));
        host.click("拍照");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, host.lastStarted().getAction());
        host.pick(MineTest.image("site.png", 400, 400));
        assertEquals(3, detail.pictureAdapter.getData().size());

        host.click("提交");
        // Submitting returns to the same list instance opened earlier, with a success toast.
        host.waitUntil(() -> host.top() == list);
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        Store.Operation handled = record("501");
        assertEquals("1", handled.status);
        // The second type in the list is stored as "2", and the record's status becomes "1".
        assertEquals("2", handled.dealType);
        assertEquals("已更换新泵", handled.defendAdvice);
        assertEquals(3, handled.images.size());
        // The list refreshes on its own; once the handled record leaves it, one pending record
        // remains.
        host.waitUntil(() -> {
            Host.pass(100);
            return devices(list).equals(Arrays.asList("城东闸门启闭机"));
        });

        host.click("历史记录");
        OperationListActivity history = loaded();
        // The history now leads with the newly handled record.
        assertEquals(Arrays.asList("1号泵站水泵", "西溪水位监测站"), devices(history));
        host.click("1号泵站水泵");
        OperationDetailActivity done = (OperationDetailActivity) host.top();
        host.waitUntil(() -> done.mViewModel.detail.getValue() != null);
        assertEquals("设备换新", done.mDataBinding.title.getText().toString());
        assertEquals(3, done.pictureAdapter.getData().size());
        // Byte 1 is 0xD8, the second byte of the JPEG start marker, and the stored file is smaller
        // than the picked PNG, so photos are re-encoded before upload.
        byte[] first = MineTest.download(done.pictureAdapter.getData().get(0));
        assertEquals(0xD8, first[1] & 0xFF);
        assertTrue(first.length < new File(RuntimeEnvironment.getApplication().getCacheDir(), "pump1.png").length());
    }

    /** The album takes at most the 9 photos left; with 9 the grid offers no further cell. */
    @Test
    public void aTenthPhotoIsNotTaken() throws Exception {
        operations("zhangsan");
        host.click("城东闸门启闭机");
        OperationDetailActivity detail = (OperationDetailActivity) host.top();
        host.waitUntil(() -> detail.mViewModel.detail.getValue() != null);
        host.click(addCell(detail));
        host.click("从相册选择");
        // Ten images with different widths are picked, but only 9 are kept.
        File[] ten = new File[10];
        for (int i = 0; i < 10; i++) ten[i] = MineTest.image("p" + i + ".png", 40 + i, 40);
        host.pick(ten);
        assertEquals(9, detail.pictureAdapter.getData().size());
        // The item count equals the photo count, so no add cell remains once the grid is full.
        assertEquals(9, detail.pictureAdapter.getItemCount());
    }

    @Test
    public void submittingWithoutADealTypeIsRefused() {
        operations("zhangsan");
        host.click("城东闸门启闭机");
        OperationDetailActivity detail = (OperationDetailActivity) host.top();
        host.waitUntil(() -> detail.mViewModel.detail.getValue() != null);
        host.type("请输入您的反馈", "未处理");
        host.click("提交");
        // The refusal toast keeps the detail open, and record 502 stays pending.
        host.waitUntil(() -> "请选择处理类型".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(host.top() == detail);
        assertEquals("0", record("502").status);
        // 返回 closes the detail and leaves the list on top.
        host.click("返回");
        assertTrue(host.top() instanceof OperationListActivity);
    }

    /* ---------- helpers ---------- */

    /** The photo grid's add cell (after the photos). */
    View addCell(OperationDetailActivity detail) {
        // The add cell's adapter position is the photo count; settling first lays the grid out so
        // the holder exists.
        int position = detail.pictureAdapter.getData().size();
        host.settle();
        return detail.mDataBinding.listView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_image);
    }
}
