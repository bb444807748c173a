/*
 * Robolectric tests of the notice and news lists and their detail screens, reached from the home
 * screen after logging in. openNotices and openNews each return the list activity once its adapter
 * has rows. search and pullUp then drive the refresh layout and wait through await until the
 * layout is back to its idle state. Detail tests wait for the attachment URL, read the bound views
 * and the WebView's last loaded HTML, then download the attachment with storage granted. There is
 * no per-test backend restart in this class, so tests that add or remove notices undo the change
 * in a finally block.
 */
package com.jw.smartcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.View;

import com.jw.smartcloud.activity.NewsDetailActivity;
import com.jw.smartcloud.activity.NewsNoticeActivity;
import com.jw.smartcloud.activity.NoticeDetailActivity;
import com.jw.smartcloud.databinding.ActivityNewsDetailBinding;
import com.jw.smartcloud.databinding.ActivityNewsNoticeBinding;
import com.jw.smartcloud.databinding.ActivityNoticeDetailBinding;
import com.jw.smartcloud.viewmodel.NewsNoticeLVM;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Store;

/** H4 the notice list, H5 the news list (search, load-more), H6/H7 their native detail screens with the attachment. */
public class NewsNoticeTest extends AppTest {

    /** Waits while the fake clock runs on (the lists refresh through animations). */
    void await(java.util.function.BooleanSupplier condition) {
        // Host.pass(100) is called before every check, so the lists' animations can move on
        // between polls.
        host.waitUntil(() -> {
            Host.pass(100);
            return condition.getAsBoolean();
        });
    }

    NewsNoticeActivity openNotices() {
        host.login("zhangsan");
        // The notice shortcut is found by content description; views without one compare as an
        // empty string so contentEquals never gets null, and get(0) throws if no such view exists.
        host.click(Host.find(host.top().getWindow().getDecorView(), v -> "全部通知公告".contentEquals(v.getContentDescription() == null ? "" : v.getContentDescription())).get(0));
        NewsNoticeActivity list = (NewsNoticeActivity) host.top();
        await(() -> list.noticeAdapter.getData().size() > 0);
        return list;
    }

    NewsNoticeActivity openNews() {
        host.login("zhangsan");
        host.click("更多 ›");
        NewsNoticeActivity list = (NewsNoticeActivity) host.top();
        await(() -> list.newsAdapter.getData().size() > 0);
        return list;
    }

    /** Types the word into the search box and presses the hardware Enter key. */
    void search(NewsNoticeActivity list, String word) {
        Host.pass(2000);
        host.type("搜索标题", word);
        ActivityNewsNoticeBinding b = (ActivityNewsNoticeBinding) list.mDataBinding;
        // A hardware Enter key-down starts the search; the layout must already be in
        // PullDownToRefresh right after, which shows a refresh began, and the wait runs until it
        // returns to None.
        b.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(RefreshState.PullDownToRefresh, b.refreshLayout.getState());
        await(() -> b.refreshLayout.getState() == RefreshState.None);
    }

    void pullUp(NewsNoticeActivity list) {
        ActivityNewsNoticeBinding b = (ActivityNewsNoticeBinding) list.mDataBinding;
        // Scrolls to the last item first, so the upward pull on the layout triggers load-more.
        b.listView.scrollToPosition(b.listView.getAdapter().getItemCount() - 1);
        host.settle();
        host.pull(b.refreshLayout, -600);
        await(() -> b.refreshLayout.getState() == RefreshState.None);
    }

    @Test
    public void noticeListSearchesAndLoadsMoreUntilTheTotal() {
        List<Store.Notice> added = new ArrayList<>();
        // Adds seven notices with ids 101 to 107; the day is written after a fixed 0, which only
        // stays valid for i up to 9. Together with the store's own notices, the list totals 12.
        for (int i = 1; i <= 7; i++) {
            Store.Notice n = new Store.Notice();
            n.anId = String.valueOf(100 + i); n.anTitle = "巡查简报第" + i + "期"; n.shortContent = "简报"; n.anConText = "<p>简报</p>";
            n.insId = "100"; n.pushTime = "2024-05-0" + i + " 08:00:00"; n.createName = "王五"; n.anStatus = "1";
            added.add(n);
        }
        // Added before the list opens; the finally removes the same objects, since nothing
        // restarts the backend between tests here.
        Host.backend.store.notices.addAll(added);
        try {
            NewsNoticeActivity list = openNotices();
            assertEquals("通知公告", ((NewsNoticeLVM) list.mViewModel).titleText.get());
            // The first page holds 10 notices, headed by the duty notice.
            assertEquals(10, list.noticeAdapter.getData().size());
            assertEquals("关于做好汛期值班工作的通知", list.noticeAdapter.getData().get(0).getAnTitle());
            // One pull loads the remaining 2; a second pull at the total adds nothing and the page
            // number stays at 2.
            pullUp(list);
            assertEquals(12, list.noticeAdapter.getData().size());
            pullUp(list);
            assertEquals(2, ((NewsNoticeLVM) list.mViewModel).getPageNum());
            assertEquals(12, list.noticeAdapter.getData().size());

            // Searching 通知 reloads a filtered first page of 5, none of them the added briefs,
            // whose titles lack the word.
            search(list, "通知");
            assertEquals(5, list.noticeAdapter.getData().size());
            assertTrue(host.texts().contains("关于做好汛期值班工作的通知"));
            assertFalse(host.texts().contains("巡查简报第1期"));

            // With no match the list empties and the 暂无数据 toast is shown.
            search(list, "不存在的标题");
            assertEquals(0, list.noticeAdapter.getData().size());
            assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        } finally {
            Host.backend.store.notices.removeAll(added);
        }
    }

    @Test
    public void newsListSearchesByTitle() {
        NewsNoticeActivity list = openNews();
        assertEquals("热点资讯", ((NewsNoticeLVM) list.mViewModel).titleText.get());
        // Five news items are listed; the draft title is left out.
        assertEquals(5, list.newsAdapter.getData().size());
        assertTrue(host.texts().contains("我区全面启动汛期巡河工作"));
        assertTrue(host.texts().contains("清源区水利局"));
        assertFalse(host.texts().contains("（草稿）七月工作要点"));
        search(list, "工程");
        assertEquals(1, list.newsAdapter.getData().size());
        assertEquals("东湖港清淤工程开工", list.newsAdapter.getData().get(0).getNewsTitle());
        // the soft keyboard's search key sends its action with no key event
        Host.pass(2000);
        host.type("搜索标题", "水质");
        ActivityNewsNoticeBinding b = (ActivityNewsNoticeBinding) list.mDataBinding;
        // Uses onEditorAction with the search action instead of a key event; the PullDownToRefresh
        // check from search() is not made on this path.
        b.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> b.refreshLayout.getState() == RefreshState.None);
        assertEquals("水质监测站完成年度校准", list.newsAdapter.getData().get(0).getNewsTitle());
        search(list, "不存在的标题");
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Granted only just before a download, after the detail screen has loaded.
     */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Taps 下载 and waits until the app has fetched the file and tried to open it. */
    void download(File file) {
        // Clears the recorded intents and toasts first, so the wait only sees what this tap
        // produced, either an opened viewer or a toast; either one ends the wait, and the file
        // must exist in both cases.
        host.started.clear();
        ShadowToast.reset();
        host.click("下载");
        host.waitUntil(() -> !host.started.isEmpty() || ShadowToast.getTextOfLatestToast() != null);
        assertTrue(file.exists());
    }

    @Test
    public void newsRowOpensTheNativeDetailAndItsAttachment() throws Exception {
        openNews();
        host.click("我区全面启动汛期巡河工作");
        assertTrue(host.top() instanceof NewsDetailActivity);
        NewsDetailActivity detail = (NewsDetailActivity) host.top();
        // attachUrl is set once the detail response arrives, so waiting on it means the bound
        // fields are filled.
        host.waitUntil(() -> detail.attachUrl != null);
        ActivityNewsDetailBinding b = detail.mDataBinding;
        // As bound here, authorText shows the title, dateText the unit and sourceText the publish
        // time.
        assertEquals("我区全面启动汛期巡河工作", b.authorText.getText().toString());
        assertEquals("清源区水利局", b.dateText.getText().toString());
        assertEquals("2024-06-18 09:00:00", b.sourceText.getText().toString());
        // The body reaches the WebView through loadDataWithBaseURL, and the shadow keeps the last
        // data passed.
        String html = shadowOf(b.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("各街道河长按要求开展汛前巡查。") && html.contains("重点检查堤防"));
        assertEquals(View.VISIBLE, b.rootLayout.getVisibility());
        assertEquals("防汛工作方案.txt", b.contentText.getText().toString());

        grantStorage();
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "download/防汛工作方案.txt");
        // Deleted first, so the existence check in download() shows that this run wrote it.
        file.delete();
        download(file);
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).startsWith("一、组织领导"));
        // no viewer for a text file: the app says where it is
        assertEquals("无法在应用中查看，请在文件夹中自行打开查看,路径为：" + file.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        // A second download leaves the modified time unchanged, so an existing file is not written
        // again.
        long downloaded = file.lastModified();
        download(file);
        assertEquals(downloaded, file.lastModified());
    }

    @Test
    public void newsWithoutAttachmentHidesTheAttachmentRow() {
        openNews();
        host.click("清源河城东段生态修复完工");
        NewsDetailActivity detail = (NewsDetailActivity) host.top();
        // Waits on the title because attachUrl stays unset for news without an attachment.
        host.waitUntil(() -> "清源河城东段生态修复完工".contentEquals(detail.mDataBinding.authorText.getText()));
        assertEquals(View.GONE, detail.mDataBinding.rootLayout.getVisibility());
        assertFalse(host.texts().contains("下载"));
    }

    @Test
    public void noticeRowOpensTheNativeDetailCountsTheReaderAndOpensTheAttachment() throws Exception {
        openNotices();
        host.click("关于做好汛期值班工作的通知");
        assertTrue(host.top() instanceof NoticeDetailActivity);
        NoticeDetailActivity detail = (NoticeDetailActivity) host.top();
        host.waitUntil(() -> detail.attachUrl != null);
        ActivityNoticeDetailBinding b = (ActivityNoticeDetailBinding) detail.mDataBinding;
        assertEquals("关于做好汛期值班工作的通知", b.titleText.getText().toString());
        assertEquals("清源区水利局", b.unitText.getText().toString());
        assertEquals("2024-06-19 08:30:00", b.timeText.getText().toString());
        // Opening the notice counts this reader, giving one reader.
        assertEquals("1人已读", b.readCountText.getText().toString());
        assertTrue(shadowOf(b.webView).getLastLoadDataWithBaseURL().data.contains("汛期实行24小时值班制度"));
        assertEquals("汛期值班要求.pdf", b.attachmentNameText.getText().toString());

        grantStorage();
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "download/汛期值班要求.pdf");
        file.delete();
        download(file);
        assertEquals("%PDF-1.4\n汛期值班要求\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // The first intent started after the download is the viewer: a view action with the PDF
        // type and a content URI whose path ends in the download location.
        Intent open = host.started.get(0);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        assertEquals("content", open.getData().getScheme());
        assertTrue(open.getData().getPath().endsWith("/download/汛期值班要求.pdf"));
    }

    @Test
    public void noticeTheServerNoLongerKnowsShowsTheServersMessage() {
        NewsNoticeActivity list = openNotices();
        // The notice is removed from the store after the list has loaded, so its row is still
        // shown while the detail request finds nothing; it is put back in finally.
        Store.Notice gone = null;
        for (Store.Notice n : Host.backend.store.notices) if (n.anTitle.equals("端午节放假安排通知")) gone = n;
        Host.backend.store.notices.remove(gone);
        try {
            host.click("端午节放假安排通知");
            assertTrue(host.top() instanceof NoticeDetailActivity);
            host.waitUntil(() -> "公告不存在".equals(ShadowToast.getTextOfLatestToast()));
            // The title stays empty when the server answers with its error.
            assertEquals("", ((ActivityNoticeDetailBinding) ((NoticeDetailActivity) host.top()).mDataBinding).titleText.getText().toString());
        } finally {
            Host.backend.store.notices.add(gone);
        }
    }
}
