/*
 * Checks rejecting a step with a remark and photos. photo and pickPhotos are static helpers that
 * ProcessActionRulesTest also uses: one writes a PNG, the other hands files to the reject screen's
 * picker. The test picks a large and a small photo, submits, and reads the result back from the
 * store. It expects three things: the instance back with the starter, a type "2" log carrying the
 * remark, and two attachments.
 */
package com.jw.smartcloud.activity.workbench;

import com.jw.smartcloud.AppTest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.jw.smartcloud.Host;
import com.jw.smartcloud.R;
import com.jw.smartcloud.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import backend.Store;

/** Rejecting a step with a remark and photos (compressed, uploaded, then the reject is sent). */
public class RejectProcessTest extends AppTest {

    final FlowSteps steps = new FlowSteps(host);

    /** A photo of the device: a noisy picture, big when asked (so that it gets compressed). */
    static File photo(String name, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Seeding from the name's hash gives each name the same pixels on every run.
        Random random = new Random(name.hashCode());
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) bitmap.setPixel(x, y, Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
        }
        // Written under cache/camera/. The parent directory is created first because
        // FileOutputStream cannot create missing folders.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "camera/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Rethrown as AssertionError so callers need not declare IOException.
            throw new AssertionError(e);
        }
        return file;
    }

    /** Taps the add cell of the photos and picks these in the system picker (through the image picker). */
    static void pickPhotos(Host host, File... photos) {
        RejectProcessActivity reject = (RejectProcessActivity) host.top();
        // The add cell sits at the adapter position equal to the number of photos, right after the
        // last one; with two photos that is position 2. Its view holder must be laid out, since
        // findViewHolderForAdapterPosition returns null otherwise.
        int count = reject.pictureAdapter.getData().size();
        host.click(reject.mDataBinding.recyclerView.findViewHolderForAdapterPosition(count).itemView.findViewById(R.id.iv_image));
        host.pick(photos);
    }

    @Test
    public void rejectingWithPhotosReturnsItToTheStarter() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        ProcessDetailActivity detail = steps.openTodo("lisi", "张三的请假");
        host.click(detail.mDataBinding.rejectButton);
        RejectProcessActivity reject = (RejectProcessActivity) host.top();
        // The 1000x750 photo is the large one and the 40x40 one the small.
        pickPhotos(host, photo("河道.png", 1000, 750), photo("护栏.png", 40, 40));
        assertEquals(2, reject.pictureAdapter.getData().size());
        host.type("请输入驳回意见", "照片显示未清理");
        host.click("提交");
        // The 已驳回 toast arrives after the uploads and the reject call, and the screen falls back
        // to MainActivity.
        steps.until(() -> "已驳回".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(host.top() instanceof MainActivity);

        // The instance's only handler is now 1001@0, in the format FlowSteps.handlers uses.
        assertEquals(Arrays.asList("1001@0"), FlowSteps.handlers(Host.backend.store.instances.get(0)));
        Store.Log log = FlowSteps.lastLog();
        assertEquals(Arrays.asList("2", "照片显示未清理"), Arrays.asList(log.type, log.remark));
        List<String> names = new ArrayList<>();
        // Maps the log's file ids to attachment names, keeping the log's order.
        for (String id : log.files) for (Store.Attachment a : Host.backend.store.attachments) if (a.id.equals(id)) names.add(a.name);
        // the big photo went up compressed (a JPEG), the small one as it was
        assertEquals(2, names.size());
        assertTrue(names.get(0), names.get(0).endsWith(".jpg"));
        assertEquals("护栏.png", names.get(1));
    }
}
