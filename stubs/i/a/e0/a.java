// Stand-in for RxJava 2's Schedulers under the shrunk name the code uses (i.a.e0.a).
package i.a.e0;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for RxJava 2's Schedulers under the shrunk name the code uses (i.a.e0.a): field b is the io scheduler.
 * It hands on to Schedulers.io() on every use, so RxJavaPlugins hooks apply.
 */
public final class a extends Scheduler {

    public static final a b = new a();

    private a() {
    }

    @Override
    public Worker createWorker() {
        return Schedulers.io().createWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return Schedulers.io().scheduleDirect(run, delay, unit);
    }

    @Override
    public long now(TimeUnit unit) {
        return Schedulers.io().now(unit);
    }
}
