/*
 * Covers the Mine tab and the screens behind it: the account shown, personal details with avatar
 * upload from the album or the camera, the phone visibility toggle, account cancellation, logout,
 * password change, and the about pages. Avatar tests build random-pixel PNGs in the cache, feed
 * them through the host's picker, and answer the uCrop intent by copying a file to its output URI.
 * They then check what the server stored by downloading the avatar URL. Each test starts with a
 * restarted backend because these tests change server files, records and accounts.
 */
package com.jw.smartcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jw.smartcloud.activity.AboutSystemActivity;
import com.jw.smartcloud.activity.LoginActivity;
import com.jw.smartcloud.activity.SchemeActivity;
import com.jw.smartcloud.activity.SetSystemPermissionActivity;
import com.jw.smartcloud.activity.mine.ChangePasswordActivity;
import com.jw.smartcloud.activity.mine.PersonalDetailsActivity;
import com.jw.smartcloud.bean.UserBean;
import com.jw.smartcloud.databinding.ActivityPersonalDetailsBinding;
import com.jw.smartcloud.databinding.FragmentMineBindingImpl;
import com.jw.smartcloud.fragment.HomeFragment;
import com.jw.smartcloud.fragment.MineFragment;
import com.jw.smartcloud.viewmodel.mine.PersonalDetailsVM;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Random;

import javax.imageio.ImageIO;

import backend.Store;

/** The Mine tab, personal details (avatar, phone, cancelling, logging out), password, about. */
public class MineTest extends AppTest {

    /** A fresh server for each test: the tests change its files, records and accounts. */
    @Before
    public void freshServer() throws Exception {
        // Stopping and then starting the backend gives each test the server's initial data again.
        Host.stopBackend();
        Host.startBackend();
    }

    /** Logs in as zhangsan and opens the Mine tab. */
    MineFragment mine() {
        // Taps the tab label, then looks up the Mine fragment in the top activity after the click.
        host.login("zhangsan");
        host.click("我的");
        return fragment(MineFragment.class);
    }

    <T extends Fragment> T fragment(Class<T> type) {
        // Searches the top activity's fragment manager in order; the top activity must be a
        // FragmentActivity or the cast fails.
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The Mine tab's avatar opens the personal details. */
    PersonalDetailsActivity details() {
        // mboundView2 is the generated binding's view that the avatar tap goes to. Waiting for the
        // phone number makes sure the details are loaded before the test goes on.
        host.click(((FragmentMineBindingImpl) mine().binding).mboundView2);
        host.waitUntil(() -> host.texts().contains("13800001001"));
        return (PersonalDetailsActivity) host.top();
    }

    static Store.Account account(String loginName) {
        // Optional.get throws if no account has this login name.
        return Host.backend.store.accounts.stream().filter(a -> a.loginName.equals(loginName)).findFirst().get();
    }

    static String toast() {
        // Returns only the latest toast, so a test must read it right after the action that raised
        // it.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void mineTabShowsTheAccountAndItsAvatarOpensTheDetails() {
        mine();
        // Waits for all five texts of the account to be on screen before tapping the avatar.
        host.waitUntil(() -> host.texts().containsAll(java.util.Arrays.asList("张三", "办公室科员", "清源区水利局", "办公室", "科员")));
        host.click(((FragmentMineBindingImpl) fragment(MineFragment.class).binding).mboundView2);
        assertTrue(host.top() instanceof PersonalDetailsActivity);
    }

    @Test
    public void personalDetailsShowNamePhoneAndUserNumber() {
        details();
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("个人信息", "张三", "13800001001", "u1001")));
        // The phone number shown is also saved in the local user row.
        assertEquals("13800001001", DataSupport.findFirst(UserBean.class).phone);
    }

    /** Album, uCrop 1:1, a crop over 1 MB is compressed before the upload; Home and Mine show the new avatar. */
    @Test
    public void avatarFromTheAlbumIsCroppedCompressedAndShownOnHomeAndMine() throws Exception {
        // Permissions are granted up front so permission dialogs do not hold up the album and
        // camera paths.
        grantStorageAndCamera();
        PersonalDetailsActivity details = details();
        host.click(((ActivityPersonalDetailsBinding) details.mDataBinding).avatarImage);
        host.click("从手机相册选择");
        // the album (Matisse, then Android's picker) gives a photo
        host.pick(image("album.png", 400, 300));
        Intent crop = host.lastStarted();
        // The crop intent asks for a 9 by 9 aspect ratio, which is 1:1.
        assertEquals(9f, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(9f, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        // the user crops: uCrop answers with its output (the crop itself is uCrop's native code), here 1200x1200, over 1 MB
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // 1200x1200 random pixels is about 4.3 MB raw (1200*1200*3 bytes), and PNG barely shrinks
        // noise, so the file is over 1 MB and the compression branch must run.
        copy(image("square.png", 1200, 1200), new File(cropped.getPath()));
        assertTrue(new File(cropped.getPath()).length() > 1024 * 1024);
        // Keeps the old avatar id so newAvatar can wait for the server's id to change.
        String before = account("zhangsan").avatarId;
        host.answer(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        String avatar = newAvatar(details, before);

        byte[] uploaded = download(avatar);
        // The upload is under 1 MB and starts with 0xFF 0xD8, the JPEG start marker, so the app
        // re-encoded the PNG.
        assertTrue(uploaded.length < 1024 * 1024);
        assertEquals(0xFF, uploaded[0] & 0xFF);
        assertEquals(0xD8, uploaded[1] & 0xFF);
        assertEquals(avatar, DataSupport.findFirst(UserBean.class).getAvatar());
        // Back on main, the Mine view model's userName and the Home view model's nameText must
        // both carry the new avatar URL.
        host.top().onBackPressed();
        host.settle();
        assertEquals(avatar, fragment(MineFragment.class).viewModel.userName.get());
        assertEquals(avatar, fragment(HomeFragment.class).viewModel.nameText.get());
    }

    @Test
    public void avatarFromTheCamera() throws Exception {
        grantStorageAndCamera();
        PersonalDetailsActivity details = details();
        host.click(((ActivityPersonalDetailsBinding) details.mDataBinding).avatarImage);
        host.click("拍照");
        // The camera intent is started first; after pick, the crop intent is the latest one
        // started.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, host.lastStarted().getAction());
        host.pick(image("photo.png", 300, 300));
        Intent crop = host.lastStarted();
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // 300x300 is about 270 KB raw, under 1 MB, so no compression runs and the server holds
        // exactly the cropped file's bytes.
        copy(image("square.png", 300, 300), new File(cropped.getPath()));
        String before = account("zhangsan").avatarId;
        host.answer(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        assertEquals(new File(cropped.getPath()).length(), download(newAvatar(details, before)).length);
    }

    @Test
    public void phoneIsShownOrHiddenToOthers() {
        android.widget.TextView toggle = ((ActivityPersonalDetailsBinding) details().mDataBinding).nameText;
        // isPublic starts as "0", which the toggle shows with the green-dot icon. Each tap flips
        // the server value and the icon follows once the reply arrives, hence the waits.
        assertEquals("0", account("zhangsan").isPublic);
        // the dot is green while others see the phone, grey once it is hidden
        assertEquals(R.drawable.mine_selector_state_permission_are, iconOf(toggle));
        assertEquals(0xFF3CAB63, dotColour(toggle));
        host.click("切换");
        host.waitUntil(() -> "1".equals(account("zhangsan").isPublic));
        host.waitUntil(() -> iconOf(toggle) == R.drawable.mine_selector_state_permission);
        // The dot turns grey once the phone is hidden.
        assertEquals(0xFF8A8F99, dotColour(toggle));
        host.click("切换");
        host.waitUntil(() -> "0".equals(account("zhangsan").isPublic));
        host.waitUntil(() -> iconOf(toggle) == R.drawable.mine_selector_state_permission_are);
    }

    @Test
    public void cancellingTheAccountIsAskedOnce() {
        details();
        host.click("注销账号");
        assertTrue(host.texts().contains("确认要注销账号？"));
        // Confirming gives the reply-time toast; a second tap only reports that the request was
        // already sent and does not show the dialog again.
        host.click("确定");
        assertEquals("我们将会在15个工作日内回复您的请求", toast());
        host.click("注销账号");
        assertEquals("您已提交申请", toast());
        assertFalse(host.texts().contains("确认要注销账号？"));
    }

    @Test
    public void logOutReturnsToLoginAndForgetsTheUser() {
        details();
        host.click("退出登录");
        assertTrue(host.top() instanceof LoginActivity);
        // Logout leaves only the login screen on the stack, deletes the local user row and empties
        // the token.
        assertEquals(1, host.stack.size());
        assertNull(DataSupport.findFirst(UserBean.class));
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("spData", Context.MODE_PRIVATE).getString("token", ""));
    }

    @Test
    public void changePassword() {
        details();
        host.click("修改密码");
        host.type("请输入原密码", "Abc12345");
        host.type("请输入新密码", "Abcd1234");
        host.type("请再次输入新密码", "Abcd1234");
        host.click("确定");
        host.waitUntil(() -> host.top() instanceof PersonalDetailsActivity);
        assertEquals("密码修改成功", toast());
        // The new password is stored both on the server and in the preferences.
        assertEquals("Abcd1234", account("zhangsan").password);
        assertEquals("Abcd1234", RuntimeEnvironment.getApplication().getSharedPreferences("spData", Context.MODE_PRIVATE).getString("password", ""));
    }

    @Test
    public void changePasswordChecksEachFieldInOrder() {
        details();
        host.click("修改密码");
        // Each tap stops at the first failing check, in this order: wrong old password, no new
        // password, format, no confirmation, mismatch.
        host.type("请输入原密码", "Abc99999");
        host.click("确定");
        assertEquals("请输入正确的原密码", toast());
        host.type("请输入原密码", "Abc12345");
        host.click("确定");
        assertEquals("请输入新密码", toast());
        // This value differs from the accepted one only by its lower-case first letter, and the
        // format check refuses it.
        host.type("请输入新密码", "abcd1234");
        host.click("确定");
        assertEquals("请检查新密码格式", toast());
        host.type("请输入新密码", "Abcd1234");
        host.click("确定");
        assertEquals("请确认新密码", toast());
        host.type("请再次输入新密码", "Abcd1235");
        host.click("确定");
        assertEquals("两次新密码不一致", toast());
        assertTrue(host.top() instanceof ChangePasswordActivity);
        // After every refusal the server's password is unchanged.
        assertEquals("Abc12345", account("zhangsan").password);
    }

    @Test
    public void aboutOpensThePrivacyPolicyAndTheUserAgreement() {
        mine();
        host.click("关于系统");
        assertTrue(host.top() instanceof AboutSystemActivity);
        host.click("隐私政策");
        assertTrue(host.top() instanceof SchemeActivity);
        // Both pages are the same activity; the asset page arrives in the "url" extra.
        assertEquals("file:///android_asset/user_privacy.html", host.top().getIntent().getStringExtra("url"));
        host.top().onBackPressed();
        host.settle();
        host.click("用户协议");
        assertEquals("file:///android_asset/scheme.html", host.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void systemPermissionRowsOpenTheAppsSettingsOncePerTwoSeconds() {
        mine();
        host.click("关于系统");
        host.click("系统权限设置");
        assertTrue(host.top() instanceof SetSystemPermissionActivity);
        // Counts intents from here, so earlier starts are ignored.
        int before = host.started.size();
        for (String row : new String[]{"相机权限：去设置 ›", "存储权限：去设置 ›", "定位权限：去设置 ›"}) {
            host.click(row);
        }
        // A second tap on the same row right after the first starts nothing, so four taps give
        // three intents.
        host.click("定位权限：去设置 ›");
        assertEquals(3, host.started.size() - before);
        Intent settings = host.lastStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Each row opens the app's own details page in the system settings.
        assertEquals("package:com.jw.smartcloud", settings.getData().toString());
    }

    /* ---------- helpers ---------- */

    /** Waits until the server's avatar is a new one and the details show it; its URL. */
    String newAvatar(PersonalDetailsActivity details, String before) {
        // Waits for two conditions: the server's avatar id differs from before, and the details
        // view model's avatar URL ends with "/" plus that id. The URL is then returned for
        // download.
        host.waitUntil(() -> !account("zhangsan").avatarId.equals(before)
                && ((PersonalDetailsVM) details.mViewModel).avatar.get().endsWith("/" + account("zhangsan").avatarId));
        return ((PersonalDetailsVM) details.mViewModel).avatar.get();
    }

    static int iconOf(android.widget.TextView view) {
        // Returns the resource id the left compound drawable was created from, which tells the two
        // toggle states apart.
        return shadowOf(view.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    static int dotColour(android.widget.TextView view) {
        // The drawable's current state is a GradientDrawable, and its fill colour is the dot
        // colour.
        return ((android.graphics.drawable.GradientDrawable) view.getCompoundDrawables()[0].getCurrent()).getColor().getDefaultColor();
    }

    static void grantStorageAndCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    /** A PNG of random pixels (so it does not shrink much), in the app's cache. */
    static File image(String name, int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Seeding with the width means an image of a given width always gets the same pixels;
        // random colours keep PNG compression low.
        Random random = new Random(width);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) image.setRGB(x, y, random.nextInt(0xFFFFFF));
        }
        // The file is written to the app's cache dir under the given name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    static void copy(File from, File to) throws Exception {
        // Overwrites the crop output file if it already exists.
        java.nio.file.Files.copy(from.toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    static byte[] download(String url) throws Exception {
        // Reads the whole body the server returns for the URL.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
