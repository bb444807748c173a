// Stand-in for RxJava 2's internal Functions under the shrunk name the code uses (i.a.b0.b.a).
package i.a.b0.b;

import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

/**
 * Stand-in for RxJava 2's internal Functions under the shrunk name the code uses (i.a.b0.b.a): only the nested
 * function that answers every input with one fixed value (JustValue, shrunk u).
 */
public final class a {

    private a() {
    }

    public static final class u<T, U> implements Callable<U>, Function<T, U> {

        final U value;

        public u(U value) {
            this.value = value;
        }

        @Override
        public U call() {
            return value;
        }

        @Override
        public U apply(T input) {
            return value;
        }
    }
}
