// Stand-in for RxJava 2's Function under the shrunk name the code uses (i.a.a0.n_2).
package i.a.a0;

import io.reactivex.functions.Function;

/**
 * Stand-in for RxJava 2's Function under the shrunk name the code uses (i.a.a0.n_2).
 */
public interface n_2<T, R> extends Function<T, R> {
}
