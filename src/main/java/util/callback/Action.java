/*
 * The callback type of Notifier's commands that take no argument.
 */
package util.callback;

/**
 * 无参回调
 */
public interface Action {
    void call();
}
