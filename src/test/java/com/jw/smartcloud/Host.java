package com.jw.smartcloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;
import backend.Backend;
import backend.Store;

/**
 * The host's part under Robolectric: the stand-in server, the chat server's accounts, the main looper, the activity
 * stack (an activity that another one starts is created here, a finished one is destroyed and its result handed to the
 * one that asked for it), and what Android does for the user: touches, keys, permission dialogs and pickers.
 */
public class Host {

    public static Backend backend;

    /** Starts the stand-in server (fresh seed) and registers its accounts with the chat stand-in. */
    public static Backend startBackend() throws Exception {
        backend = Backend.start();
        for (Store.Account account : backend.store.accounts) {
            EMClient.registerAccount(account.uuid, account.uuidPassWord);
        }
        return backend;
    }

    public static void stopBackend() {
        if (backend != null) {
            backend.stop();
            backend = null;
        }
    }

    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        stack.add(controller);
        controller.setup();
        settle();
        return controller.get();
    }

    /**
     * Logs in from the program's start through the app's own screens: Splash (privacy consent), Login, Main.
     * Every seeded account's password is Abc12345.
     */
    public com.jw.smartcloud.activity.MainActivity login(String loginName) {
        start(com.jw.smartcloud.activity.SplashActivity.class);
        click("同意");
        type("请输入账号", loginName);
        type("请输入密码", "Abc12345");
        click("checkbox");
        click("登录");
        waitUntil(() -> top() instanceof com.jw.smartcloud.activity.MainActivity);
        return (com.jw.smartcloud.activity.MainActivity) top();
    }

    /** The activity on top. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the main looper (and lets background requests finish) until nothing changes, starting the activities
     * that were asked for and destroying the finished ones.
     */
    public void settle() {
        boolean quiet = false;
        for (int round = 0; round < 200; round++) {
            idle();
            boolean changed = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    stack.remove(i);
                    c.pause().stop().destroy();
                    // as Android does, the result goes to the activity that started this one for a result
                    Activity to = resultTo.remove(c.get().getIntent());
                    if (to != null && !to.isDestroyed()) {
                        shadowOf(to).receiveResult(c.get().getIntent(), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                    }
                    if (i == stack.size() && !stack.isEmpty()) stack.get(stack.size() - 1).resume();
                    changed = true;
                }
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                started.add(next);
                // Robolectric logs each start twice, the second time with its request code (-1: no result asked for)
                ShadowActivity.IntentForResult asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
                if (asked != null && asked.intent == next && asked.requestCode >= 0 && top() != null) resultTo.put(next, top());
            }
            if (next != null && next.getComponent() != null) {
                try {
                    start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                changed = true;
            }
            if (!changed) {
                // a request just handed to a background thread may not be running yet: look twice
                if (!busy() && quiet) return;
                quiet = !busy();
                sleep(20);
            } else {
                quiet = false;
            }
        }
    }

    /** The activity that started another for a result, by the intent that started it. */
    private final Map<Intent, Activity> resultTo = new IdentityHashMap<>();

    /** Waits (running the main looper) until the condition holds. */
    public void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            settle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            sleep(30);
        }
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the fake clock pass, e.g. for a throttled second click. */
    public static void pass(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Requests on background threads not yet delivered to the main looper. */
    public static boolean busy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String name = t.getName();
            if ((name.startsWith("RxCachedThreadScheduler") || name.startsWith("OkHttp http")) && t.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /* ---------- the screen ---------- */

    /** The roots of what is on screen: the top activity's window and a dialog shown over it. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (top() != null) roots.add(top().getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        return roots;
    }

    public static List<View> find(View root, Predicate<View> test) {
        List<View> found = new ArrayList<>();
        collect(root, test, found);
        return found;
    }

    static void collect(View view, Predicate<View> test, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (test.test(view)) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), test, found);
        }
    }

    /** Every text shown (an empty one: its hint, in brackets), dialogs last. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            for (View v : find(root, v -> v instanceof TextView)) {
                TextView tv = (TextView) v;
                CharSequence text = tv.getText();
                if (text.length() == 0 && tv.getHint() != null) text = "[" + tv.getHint() + "]";
                if (text.length() > 0) texts.add(text.toString());
            }
        }
        return texts;
    }

    /**
     * The visible view showing exactly this text (an input, or an empty text: its hint), or with this id name, or with
     * this content description.
     */
    public View view(String textOrId) {
        List<View> hits = views(textOrId);
        if (hits.isEmpty()) throw new AssertionError("no view '" + textOrId + "' on screen: " + texts());
        return hits.get(0);
    }

    /** The views view() chooses from, in its order, in the topmost window that has any. */
    List<View> views(String textOrId) {
        for (int i = roots().size() - 1; i >= 0; i--) {
            View root = roots().get(i);
            int id = root.getResources().getIdentifier(textOrId, "id", root.getContext().getPackageName());
            List<View> hits = find(root, v -> v instanceof TextView && (textOrId.contentEquals(((TextView) v).getText())
                    || (v instanceof EditText || ((TextView) v).length() == 0) && ((TextView) v).getHint() != null && textOrId.contentEquals(((TextView) v).getHint())));
            hits.addAll(find(root, v -> id != 0 && v.getId() == id));
            hits.addAll(find(root, v -> v.getContentDescription() != null && textOrId.contentEquals(v.getContentDescription())));
            if (!hits.isEmpty()) return hits;
        }
        return new ArrayList<>();
    }

    /** Taps the first of those views that takes a tap (a label beside an image described alike: the image), else view(). */
    public void click(String textOrId) {
        click(views(textOrId).stream().filter(v -> tapped(v).isClickable()).findFirst().orElseGet(() -> view(textOrId)));
    }

    public void click(View view) {
        SystemClock.sleep(1100);
        tapped(view).performClick();
        settle();
    }

    /** What a tap on the view reaches: the view or its nearest clickable parent (the view itself when none is). */
    static View tapped(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        return target.isClickable() ? target : view;
    }

    public void type(String id, String text) {
        EditText edit = (EditText) view(id);
        edit.setText(text);
        settle();
    }

    /** Every intent an activity started, as settle took them (those naming no activity of the app too, e.g. the installer's). */
    public final List<Intent> started = new ArrayList<>();

    /**
     * Drags a finger over the screen from the view's middle by dy pixels (down when positive: pull to refresh; up when
     * negative: pull up to load more) once running animations are over, then lets the animations and requests finish.
     */
    public void pull(View view, int dy) {
        for (int i = 0; i < 10; i++) {
            pass(100);
            settle();
        }
        long t = SystemClock.uptimeMillis();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Robolectric runs view animations without drawing, so the frame that ends one (and calls the view's
        // onAnimationEnd, where e.g. SwipeRefreshLayout starts its refresh) is played here.
        List<View> animated = find(window, v -> v.getAnimation() != null);
        List<android.view.animation.Animation> animations = new ArrayList<>();
        for (View v : animated) animations.add(v.getAnimation());
        for (int i = 0; i < 10; i++) {
            pass(100);
            settle();
        }
        for (int i = 0; i < animated.size(); i++) {
            if (!animations.get(i).hasEnded()) continue;
            try {
                java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(animated.get(i));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        settle();
    }

    /**
     * Long-presses the row at position from of the list (or of the list the view is in) and drags it, a row at a time, to
     * position to, then lets go: the finger moves a quarter row past each row it passes, as ItemTouchHelper needs to swap.
     */
    public void drag(View list, int from, int to) {
        while (!(list instanceof RecyclerView)) list = (View) list.getParent(); // a view in the list: the list
        View row = ((RecyclerView) list).findViewHolderForAdapterPosition(from).itemView;
        int dir = Integer.signum(to - from);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        pass(1000);
        y += dir * row.getHeight() / 4f; // the list takes over the finger on its first move
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        for (int at = from; at != to; at += dir) {
            y += dir * row.getHeight();
            list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            pass(100);
            settle();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        pass(1000);
        settle();
    }

    /**
     * Answers an intent that the top activity started for a result (a picker, the camera, a screen of the app): the
     * activity that asked gets resultCode and data; when request started the top activity itself, that activity
     * returns them and finishes (settle hands its result down, as Android does).
     */
    public void answer(Intent request, int resultCode, Intent data) {
        Activity activity = top();
        if (new Intent.FilterComparison(activity.getIntent()).equals(new Intent.FilterComparison(request))) {
            activity.setResult(resultCode, data);
            activity.finish();
        } else {
            shadowOf(activity).receiveResult(request, resultCode, data);
        }
        settle();
    }

    /**
     * The user picks these files in the picker started last: several at once when it allows several, else the first;
     * for the camera, the first is the photo, written to the output the app gave.
     */
    public void pick(File... files) {
        Intent request = lastStarted();
        Intent data = new Intent();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
                Files.copy(files[0].toPath(), out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            data = null;
        } else if (request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)) {
            data.setClipData(ClipData.newRawUri("", Uri.fromFile(files[0])));
            for (int i = 1; i < files.length; i++) data.getClipData().addItem(new ClipData.Item(Uri.fromFile(files[i])));
        } else {
            data.setData(Uri.fromFile(files[0]));
        }
        answer(request, Activity.RESULT_OK, data);
    }

    /** Answers the top screen's pending permission request as the system dialog does when the user allows or denies it. */
    public void permit(boolean allow) {
        Activity activity = top();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) throw new AssertionError("no permission asked for");
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    /** The intent an activity started last (e.g. the system picker the top screen asked for), as settle took it. */
    public Intent lastStarted() {
        return started.get(started.size() - 1);
    }

    /** Presses Enter on the input (found as view() finds it), as a hardware keyboard does: a key down, then up. */
    public void enter(String textOrId) {
        enter(view(textOrId));
    }

    public void enter(View input) {
        input.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        settle();
    }

    // FileProvider reads its roots once and keeps them in a static cache for the whole run, but every test has its
    // own files directory: each new Host makes it read them again.
    {
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Five seconds later, a GPS fix at this position, as Android's location service reports it. */
    public static void fix(double lat, double lon) {
        pass(5000);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** Starts the app again: every screen closes, then the launcher activity starts; preferences, database and server data stay. */
    public void restart() {
        finishAll();
        start(com.jw.smartcloud.activity.SplashActivity.class);
    }

    private void finishAll() {
        for (int i = stack.size() - 1; i >= 0; i--) stack.get(i).get().finish();
        settle();
    }

    /** Closes every screen this host started (as Android does when the app's task goes) and leaves the chat. */
    public void close() {
        finishAll();
        if (EMClient.getInstance().isLoggedInBefore()) EMClient.getInstance().logout(true);
    }
}
