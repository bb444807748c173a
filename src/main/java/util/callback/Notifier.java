/*
 * Each constructor fills only one of the two callbacks. An instance built with an Action answers
 * only execute(), and one built with a Consumer answers only execute(T). The other overload does
 * nothing.
 */
package util.callback;

/**
 * 数据绑定使用的命令：点击、刷新、加载更多等事件由 BindingAdapters 交给它执行
 */
public class Notifier<T> {

    /**
     * 带参数的回调
     */
    public interface Consumer<T> {
        void call(T t);
    }

    /**
     * Both callbacks are public and writable, so either can be set or replaced after construction.
     */
    public Action execute;
    public Consumer<T> consumer;

    public Notifier(Action execute) {
        this.execute = execute;
    }

    public Notifier(Consumer<T> consumer) {
        this.consumer = consumer;
    }

    /**
     * 执行无参命令
     */
    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    /**
     * 执行带参数的命令
     */
    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
