/*
 * Robolectric UI tests for the file screens, driven through the shared host helper: recent() logs
 * in and opens the recent list, all() continues from that list to the folder view, and each test
 * then taps rows, menus or dialogs and polls with waitUntil until the adapter, a toast or a
 * started intent shows the outcome. Results are checked on screen and also in the in-process
 * backend's store, where cloudFile looks records up by name. Downloads are compared byte for byte
 * against a direct HTTP fetch of the same id. Tests rename, delete and add records, so the backend
 * is restarted before every test, and all() needs recent() to have run first in the same test.
 */
package com.jw.smartcloud;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jw.smartcloud.activity.mine.MyFileActivity;
import com.jw.smartcloud.activity.mine.MyFileSearchActivity;
import com.jw.smartcloud.bean.MyFileBean;
import com.jw.smartcloud.databinding.ActivityMyFileBinding;
import com.jw.smartcloud.fragment.CloudSpaceFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Store;

/** My files (recent, all, search), rename, delete, new folder, upload, the cloud space tab. */
public class MyFileTest extends AppTest {

    /** A fresh server for each test: the tests change its files, records and accounts. */
    @Before
    public void freshServer() throws Exception {
        // Stop then start, so each test begins from the backend's initial store rather than one
        // where the previous test renamed, deleted or added files.
        Host.stopBackend();
        Host.startBackend();
    }

    /** Logs in as zhangsan, opens Mine, then 我的文件 (the recent files). */
    MyFileActivity recent() {
        // Granted before any screen opens, since opening a file writes the download under the
        // external files directory.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        host.login("zhangsan");
        host.click("我的");
        host.click("我的文件");
        MyFileActivity files = (MyFileActivity) host.top();
        // The list loads asynchronously; returning only once it has rows lets callers compare its
        // contents and lets row() find names straight away.
        host.waitUntil(() -> !files.fileAdapter.getData().isEmpty());
        return files;
    }

    /** From the recent files, the cloud icon opens all files and folders. */
    MyFileActivity all() {
        // Only works with the recent list on top; the activity is read from the top again after
        // the tap rather than reusing the one recent() returned.
        host.click("my_file_cloud");
        MyFileActivity files = (MyFileActivity) host.top();
        host.waitUntil(() -> !files.fileAdapter.getData().isEmpty());
        return files;
    }

    /**
     * Maps the adapter's records to their file names in display order, so contents and order can
     * be compared with plain string lists.
     */
    static List<String> names(List<MyFileBean.RecordsBean> records) {
        List<String> names = new ArrayList<>();
        for (MyFileBean.RecordsBean r : records) names.add(r.getFileName());
        return names;
    }

    /**
     * Linear search of the backend store by exact name; the first match wins on duplicates, and
     * null means no record has that name, which the delete test relies on.
     */
    static Store.CloudFile cloudFile(String name) {
        for (Store.CloudFile f : Host.backend.store.cloudFiles) if (f.name.equals(name)) return f;
        return null;
    }

    /**
     * Only the latest toast is kept, so it is read right after the action that should show it.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void recentFilesShowTheSpaceUsedAndOpenADownloadedFile() throws Exception {
        MyFileActivity files = recent();
        assertEquals(Arrays.asList("巡河记录.txt", "现场照片.png"), names(files.fileAdapter.getData()));
        // The title starts as a 0/0 placeholder, so waiting for it to change means the space query
        // has answered.
        host.waitUntil(() -> !"使用空间：0/0".equals(((ActivityMyFileBinding) files.mDataBinding).titleText.getText().toString()));
        // Only the format is checked, a number with optional K, M or G before B on each side of
        // the slash (for example 使用空间：1.5MB/10GB), so the test holds for whatever sizes the store
        // reports.
        assertTrue(host.texts().stream().anyMatch(t -> t.matches("使用空间：[0-9.]+[KMG]?B/[0-9.]+[KMG]?B")));

        // Tapping a recent row saves the file under file/ in the external files directory and then
        // opens it.
        host.click(row(files.fileAdapter, "现场照片.png"));
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "file/现场照片.png");
        // Waits on a non-zero length rather than on existence, so a file that has been created but
        // not yet written does not pass.
        host.waitUntil(() -> saved.length() > 0);
        // The saved bytes must match what the server returns for that file's id.
        assertArrayEquals(download("http://files.example:9527/cloud-app-api/minio/get/" + cloudFile("现场照片.png").id),
                Files.readAllBytes(saved.toPath()));
        // After saving, the app starts a view intent with a wildcard image type, and its data ends
        // with the name percent-encoded by Uri.encode.
        host.waitUntil(() -> Intent.ACTION_VIEW.equals(host.lastStarted().getAction()));
        assertEquals("image/*", host.lastStarted().getType());
        assertTrue(host.lastStarted().getData().toString().endsWith("/file/" + Uri.encode("现场照片.png")));
    }

    /** The sort sheet of the files screen (按名称/大小/时间) orders the folder list; the recent files, sent unordered, offer none. */
    @Test
    public void sortSheetOrdersTheFiles() {
        MyFileActivity recent = recent();
        // The recent screen hides the sort icon, since that list offers no sorting.
        assertEquals(android.view.View.GONE, ((ActivityMyFileBinding) recent.mDataBinding).leftIcon.getVisibility());
        MyFileActivity files = all();
        host.click("my_file_sort");
        host.click("按大小排序");
        // The reordered list arrives asynchronously, so the test waits for the first row to change
        // before checking that the three largest files lead, largest first.
        host.waitUntil(() -> names(files.fileAdapter.getData()).get(0).equals("汛期巡查.mp4"));
        assertEquals(Arrays.asList("汛期巡查.mp4", "会议录音.mp3", "数据备份.zip"), names(files.fileAdapter.getData()).subList(0, 3));
        host.click("my_file_sort");
        host.click("按时间排序");
        // By time, the two recent files come first, the text file ahead of the image.
        host.waitUntil(() -> names(files.fileAdapter.getData()).get(0).equals("巡河记录.txt"));
        assertEquals("现场照片.png", names(files.fileAdapter.getData()).get(1));
        host.click("my_file_sort");
        host.click("按名称排序");
        // The expected order is built from the current names with natural String order (sort(null)
        // compares UTF-16 code units), so only the set of names matters and not the order before
        // the request.
        List<String> sorted = new ArrayList<>(names(files.fileAdapter.getData()));
        sorted.sort(null);
        host.waitUntil(() -> names(files.fileAdapter.getData()).equals(sorted));
    }

    @Test
    public void allFilesOpenFoldersAndTheBreadcrumbGoesBack() {
        recent();
        MyFileActivity files = all();
        // The breadcrumb adapter uses the same record type; at the root it holds only the root
        // crumb.
        assertEquals(Arrays.asList("全部文件"), names(files.naviAdapter.getData()));
        assertEquals("项目资料", names(files.fileAdapter.getData()).get(0));
        // The root holds six entries, with the folder first.
        assertEquals(6, files.fileAdapter.getData().size());

        // Opening the folder replaces the list with its single entry and appends a crumb for it.
        host.click(row(files.fileAdapter, "项目资料"));
        host.waitUntil(() -> names(files.fileAdapter.getData()).equals(Arrays.asList("年度工作计划.docx")));
        assertEquals(Arrays.asList("全部文件", "项目资料"), names(files.naviAdapter.getData()));

        // Tapping the root crumb by its text reloads the six root entries and trims the breadcrumb
        // back to one crumb.
        host.click("全部文件");
        host.waitUntil(() -> files.fileAdapter.getData().size() == 6);
        assertEquals(Arrays.asList("全部文件"), names(files.naviAdapter.getData()));
    }

    @Test
    public void searchFilesByCategoryAndName() throws Exception {
        recent();
        host.click("搜索文件");
        MyFileSearchActivity search = (MyFileSearchActivity) host.top();
        // The search screen opens on the document category, which lists the text file and the Word
        // file.
        host.waitUntil(() -> names(search.adapter.getData()).equals(Arrays.asList("巡河记录.txt", "年度工作计划.docx")));
        // Each pair is a category tab and the only file that tab should list; the loop taps each
        // tab and waits for exactly that file.
        String[][] tabs = {{"图片", "现场照片.png"}, {"视频", "汛期巡查.mp4"}, {"音频", "会议录音.mp3"}, {"其他", "数据备份.zip"}};
        for (String[] tab : tabs) {
            host.click(tab[0]);
            // The enhanced-for variable is a new effectively final variable on each pass, so the
            // lambda can capture it.
            host.waitUntil(() -> names(search.adapter.getData()).equals(Arrays.asList(tab[1])));
        }
        // Back on the document tab before typing, so the name filter narrows the two documents.
        host.click("文档");
        host.waitUntil(() -> search.adapter.getData().size() == 2);
        host.type("搜索文件名", "计划");
        // The typed word is submitted with enter, which narrows the two documents to the one whose
        // name contains it.
        host.enter("计划");
        host.waitUntil(() -> names(search.adapter.getData()).equals(Arrays.asList("年度工作计划.docx")));

        // Opening a file from search also downloads it; the wait keys on the Word MIME type of the
        // view intent rather than on the file length.
        host.click(row(search.adapter, "年度工作计划.docx"));
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "file/年度工作计划.docx");
        host.waitUntil(() -> "application/msword".equals(host.lastStarted().getType()));
        // The saved copy is compared with the file fetched from the storage-api path for the same
        // id.
        assertArrayEquals(download("http://files.example:9527/storage-api/minio/get/" + cloudFile("年度工作计划.docx").id),
                Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void renameKeepsTheExtension() {
        MyFileActivity files = recent();
        host.click(menu(files.fileAdapter, "巡河记录.txt"));
        host.click("重命名");
        // The dialog's field starts with the full current name, extension included.
        assertEquals("巡河记录.txt", ((android.widget.TextView) host.view("dir_name_et")).getText().toString());
        host.type("dir_name_et", "6月巡河记录.txt");
        host.click("确定");
        host.waitUntil(() -> names(files.fileAdapter.getData()).contains("6月巡河记录.txt"));
        // The record keeps id 2007, so the rename changed the existing record rather than adding
        // one.
        assertEquals("2007", cloudFile("6月巡河记录.txt").id);
    }

    /** Without the extension the dialog shows its error first; confirming again, the server refuses. */
    @Test
    public void renameWithoutTheExtensionIsRefused() {
        MyFileActivity files = recent();
        host.click(menu(files.fileAdapter, "现场照片.png"));
        host.click("重命名");
        host.type("dir_name_et", "现场照片");
        // The first confirm stops in the dialog, which shows its own error and stays open.
        host.click("确定");
        assertTrue(host.texts().contains("请保留原文件的后缀名"));
        // The second confirm sends the request anyway; the server answers with its refusal toast,
        // and both the store record (still id 2003) and the list stay unchanged.
        host.click("确定");
        host.waitUntil(() -> "不能修改文件后缀名.png".equals(toast()));
        assertEquals("2003", cloudFile("现场照片.png").id);
        assertEquals(Arrays.asList("巡河记录.txt", "现场照片.png"), names(files.fileAdapter.getData()));
    }

    @Test
    public void deleteAfterConfirming() {
        recent();
        MyFileActivity files = all();
        host.click(menu(files.fileAdapter, "数据备份.zip"));
        host.click("删除");
        // A confirmation prompt appears before any request is sent.
        assertTrue(host.texts().contains("是否确认删除"));
        host.click("确定");
        host.waitUntil(() -> !names(files.fileAdapter.getData()).contains("数据备份.zip"));
        // cloudFile returns null once the record is gone from the store.
        assertEquals(null, cloudFile("数据备份.zip"));
    }

    @Test
    public void newFolderInTheOpenFolderAndAnEmptyNameIsRefused() {
        recent();
        MyFileActivity files = all();
        host.click(row(files.fileAdapter, "项目资料"));
        // Waiting for the folder's single entry makes sure the folder is open, so the new folder
        // is created inside it and not at the root.
        host.waitUntil(() -> files.fileAdapter.getData().size() == 1);
        host.click("上传");
        host.click("新建文件夹");
        host.type("dir_name_et", "巡查照片");
        host.click("确定");
        host.waitUntil(() -> names(files.fileAdapter.getData()).contains("巡查照片"));
        Store.CloudFile folder = cloudFile("巡查照片");
        // The new record is a directory whose parent id is the id of the folder that was open.
        assertTrue(folder.dir);
        assertEquals(cloudFile("项目资料").id, folder.parentId);

        // The count is taken before the empty attempt, so the assertion below shows that nothing
        // was added.
        int count = Host.backend.store.cloudFiles.size();
        host.click("上传");
        host.click("新建文件夹");
        // Confirming a fresh dialog with nothing typed gives the empty-name toast and sends no
        // create.
        host.click("确定");
        host.waitUntil(() -> "文件夹名称不能为空".equals(toast()));
        assertEquals(count, Host.backend.store.cloudFiles.size());
    }

    @Test
    public void uploadAFileIntoTheOpenFolderAndDownloadIt() throws Exception {
        // The file to pick is written into the cache directory before the screens open; these
        // UTF-8 bytes are the content expected back from the server.
        byte[] content = "汛期值班表：6月21日 张三".getBytes(StandardCharsets.UTF_8);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "值班表.txt");
        Files.write(picked.toPath(), content);
        recent();
        MyFileActivity files = all();
        host.click(row(files.fileAdapter, "项目资料"));
        host.waitUntil(() -> files.fileAdapter.getData().size() == 1);
        host.click("上传");
        host.click("选择文件");
        // 选择文件 starts the system document picker; host.pick then answers it with the prepared
        // file.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, host.lastStarted().getAction());
        host.pick(picked);
        host.waitUntil(() -> names(files.fileAdapter.getData()).contains("值班表.txt"));
        Store.CloudFile stored = cloudFile("值班表.txt");
        // The upload lands in the open folder, and the server returns the same bytes for the new
        // id.
        assertEquals(cloudFile("项目资料").id, stored.parentId);
        assertArrayEquals(content, download("http://files.example:9527/cloud-app-api/minio/get/" + stored.id));
    }

    @Test
    public void cloudSpaceTabShowsTheUnitsUsage() {
        host.login("zhangsan");
        host.click("云空间");
        // Searches the top activity's fragments for the cloud space tab; the last match wins, and
        // space stays null if no such fragment is present.
        CloudSpaceFragment space = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof CloudSpaceFragment) space = (CloudSpaceFragment) f;
        }
        // Copied into a final local so the lambdas below can capture it.
        CloudSpaceFragment tab = space;
        host.waitUntil(() -> !"机构已用容量：0/0".equals(tab.viewModel.capacityText.get()));
        assertTrue(tab.viewModel.capacityText.get().matches("机构已用容量：[0-9.]+[KMG]?B/[0-9.]+[KMG]?B"));
        // The view model's text and the bound view must agree, and getGlobalVisibleRect returns
        // true only when part of the view is on screen.
        assertEquals(tab.viewModel.capacityText.get(), tab.binding.capacityText.getText().toString());
        assertTrue(tab.binding.capacityText.getGlobalVisibleRect(new android.graphics.Rect()));
        assertEquals("清源区水利局", tab.binding.spaceText.getText().toString());
    }

    /** A file whose name climbs out of the download folder ("../") is not downloaded, from either list. */
    @Test
    public void aDownloadWhoseNameHoldsDotDotIsRefused() {
        // The record is renamed directly in the store before the list loads, so the server sends a
        // name that climbs two levels.
        cloudFile("巡河记录.txt").name = "../../巡河记录.txt";
        MyFileActivity files = recent();
        host.click(row(files.fileAdapter, "../../巡河记录.txt"));
        // The recent list refuses with a generic failure toast, while the search screen below uses
        // its own message.
        assertEquals("操作失败", toast());
        File outside = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "../巡河记录.txt");
        assertFalse(outside.exists());

        host.click("搜索文件");
        MyFileSearchActivity search = (MyFileSearchActivity) host.top();
        // The renamed text file still appears under the default document tab.
        host.waitUntil(() -> names(search.adapter.getData()).contains("../../巡河记录.txt"));
        host.click(row(search.adapter, "../../巡河记录.txt"));
        assertEquals("文件名无效", toast());
        assertFalse(outside.exists());
    }

    /* ---------- helpers ---------- */

    /** The row of the list that shows the file, scrolled into view. */
    View row(com.chad.library.adapter.base.BaseQuickAdapter<MyFileBean.RecordsBean, ?> adapter, String name) {
        // indexOf gives -1 for a missing name, and assertNotEquals then fails with the name as its
        // message.
        int position = names(adapter.getData()).indexOf(name);
        assertNotEquals(name, -1, position);
        RecyclerView list = adapter.getRecyclerView();
        // Scrolling and settling lays the row out, so findViewHolderForAdapterPosition returns a
        // holder instead of null for an off-screen row.
        list.scrollToPosition(position);
        host.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row's "⋯" menu. */
    View menu(com.chad.library.adapter.base.BaseQuickAdapter<MyFileBean.RecordsBean, ?> adapter, String name) {
        // The menu view is looked up inside that row by its id.
        return row(adapter, name).findViewById(R.id.menu);
    }

    /**
     * Reads the whole response body and closes the stream; used to get the server's copy for byte
     * comparisons.
     */
    static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
