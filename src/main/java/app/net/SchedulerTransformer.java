package app.net;

import i.a.l_2;
import i.a.q;
import i.a.r;

public final class SchedulerTransformer<T> implements r<T, T> {

    @Override
    public q a(l_2 upstream) {
        return upstream
                .subscribeOn(i.a.e0.a.b)
                .observeOn(i.a.x.b.a.a());
    }
}
