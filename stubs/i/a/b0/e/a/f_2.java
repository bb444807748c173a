// Stand-in for RxJava 2's FlowableMap under the shrunk name the code uses (i.a.b0.e.a.f_2).
package i.a.b0.e.a;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

/**
 * Stand-in for RxJava 2's FlowableMap under the shrunk name the code uses (i.a.b0.e.a.f_2): the source mapped by the
 * function.
 */
public final class f_2<T, U> extends i.a.f_2<U> {

    public f_2(Publisher<T> source, Function<? super T, ? extends U> mapper) {
        super(Flowable.fromPublisher(source).map(mapper));
    }
}
