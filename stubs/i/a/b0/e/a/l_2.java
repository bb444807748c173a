// Stand-in for RxJava 2's FlowableOnErrorNext under the shrunk name the code uses (i.a.b0.e.a.l_2).
package i.a.b0.e.a;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

/**
 * Stand-in for RxJava 2's FlowableOnErrorNext under the shrunk name the code uses (i.a.b0.e.a.l_2): on an error the
 * source continues with the Publisher the function returns for it (with allowFatal, only for Exceptions).
 * The parameters are raw, as the callers pass raw values and then subscribe with typed consumers.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class l_2<T> extends i.a.f_2<T> {

    public l_2(Publisher source, Function nextSupplier, boolean allowFatal) {
        super(Flowable.fromPublisher((Publisher<T>) source).onErrorResumeNext((Function<Throwable, Publisher<T>>) error ->
                !allowFatal || error instanceof Exception
                        ? (Publisher<T>) nextSupplier.apply(error) : Flowable.<T>error(error)));
    }
}
