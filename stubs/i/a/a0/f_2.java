// Stand-in for RxJava 2's Consumer under the shrunk name the code uses (i.a.a0.f_2).
package i.a.a0;

import io.reactivex.functions.Consumer;

/**
 * Stand-in for RxJava 2's Consumer under the shrunk name the code uses (i.a.a0.f_2).
 */
public interface f_2<T> extends Consumer<T> {
}
