/*
 * Forwards plain messages to the orhanobut logger's debug level and errors to its error level.
 */
package lib.logger.core;

/**
 * 日志输出
 */
public final class Logger {

    public static void log(String message) {
        com.orhanobut.logger.Logger.d(message);
    }

    public static void error(String message) {
        com.orhanobut.logger.Logger.e(message);
    }
}
