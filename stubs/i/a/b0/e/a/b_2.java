// Stand-in for RxJava 2's FlowableEmpty under the shrunk name the code uses (i.a.b0.e.a.b_2).
package i.a.b0.e.a;

import io.reactivex.Flowable;

/**
 * Stand-in for RxJava 2's FlowableEmpty under the shrunk name the code uses (i.a.b0.e.a.b_2): field b is the empty
 * Flowable (FlowableEmpty.INSTANCE).
 */
public final class b_2 {

    public static final i.a.f_2<Object> b = i.a.f_2.wrap(Flowable.empty());

    private b_2() {
    }
}
