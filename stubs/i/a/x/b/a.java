// Stand-in for RxAndroid's AndroidSchedulers under the shrunk name the code uses (i.a.x.b.a).
package i.a.x.b;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for RxAndroid's AndroidSchedulers under the shrunk name the code uses (i.a.x.b.a): a() is the main-thread
 * scheduler. It hands on to AndroidSchedulers.mainThread() on every use, so RxAndroidPlugins hooks apply.
 */
public final class a extends Scheduler {

    private static final a MAIN_THREAD = new a();

    private a() {
    }

    /** mainThread */
    public static a a() {
        return MAIN_THREAD;
    }

    @Override
    public Worker createWorker() {
        return AndroidSchedulers.mainThread().createWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return AndroidSchedulers.mainThread().scheduleDirect(run, delay, unit);
    }

    @Override
    public long now(TimeUnit unit) {
        return AndroidSchedulers.mainThread().now(unit);
    }
}
