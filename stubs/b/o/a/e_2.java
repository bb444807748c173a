// Stand-in for orhanobut Logger under the shrunk name the code uses (b.o.a.e_2).
package b.o.a;

import com.orhanobut.logger.Logger;

/**
 * Stand-in for orhanobut Logger under the shrunk name the code uses (b.o.a.e_2): a = Logger.e, b = Logger.d, and the
 * static field a is the printer, whose c(priority, throwable, message, args) logs one message.
 * Everything is handed on to com.orhanobut.logger.Logger, so it prints through the adapters added there.
 */
public final class e_2 {

    public static final Printer a = new Printer();

    private e_2() {
    }

    /** Logger.e */
    public static void a(String message, Object... args) {
        Logger.e(message, args);
    }

    /** Logger.d */
    public static void b(String message, Object... args) {
        Logger.d(message, args);
    }

    /** The logger's printer. */
    public static final class Printer {

        Printer() {
        }

        /** log(priority, throwable, message, args) */
        public void c(int priority, Throwable throwable, String message, Object... args) {
            Logger.log(priority, null, args == null || args.length == 0 ? message : String.format(message, args), throwable);
        }
    }
}
