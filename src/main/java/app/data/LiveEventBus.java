/*
 * Keyed event bus built on LiveData: with(key) returns one shared Channel per key and creates it
 * on first use, and get, channel and getChannel make the same call. Each Channel counts setValue
 * calls in version. observe wraps the observer in a VersionObserver that remembers the count at
 * subscription and drops anything not newer, so a late subscriber never receives the value
 * LiveData replays when it becomes active.
 */
package app.data;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 key 分发事件的总线：同一个 key 对应同一个频道，频道只把订阅之后发出的值交给观察者
 */
public class LiveEventBus {

    // The one bus lives in this class's own field and the holders read it, so the same instance is there whichever
    // of the classes is touched first (a holder making it would find this field still null while it is being made).
    public static final class Holder {
        public static final LiveEventBus INSTANCE = LiveEventBus.instance;
    }

    public static final class SingletonHolder {
        public static final LiveEventBus INSTANCE = LiveEventBus.instance;
    }

    public static final LiveEventBus instance = new LiveEventBus();

    /**
     * In the shown code this map is only touched inside the synchronized with(), which lets a
     * plain HashMap be used from several threads.
     */
    public final Map<String, Channel<Object>> channels = new HashMap<>();

    public static LiveEventBus get() {
        return Holder.INSTANCE;
    }

    public static LiveEventBus getInstance() {
        return Holder.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Channel<T> with(String key) {
        Channel<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new Channel<>();
            channels.put(key, channel);
        }
        return (Channel<T>) channel;
    }

    public <T> Channel<T> get(String key) {
        return with(key);
    }

    public <T> Channel<T> channel(String key) {
        return with(key);
    }

    public <T> Channel<T> getChannel(String key) {
        return with(key);
    }

    /**
     * 频道：记录发出的次数，观察者只收到订阅之后发出的值
     */
    public static class Channel<T> {

        public int version = 0;

        public final MutableLiveData<T> liveData = new MutableLiveData<T>() {
            @Override
            public void setValue(T value) {
                // Counted before super.setValue because LiveData dispatches to observers inside
                // that call, and they compare against this count. postValue also ends up here, on
                // the main thread.
                version++;
                super.setValue(value);
            }
        };

        public void postValue(T value) {
            liveData.postValue(value);
        }

        /**
         * 观察者按它收取的类型订阅
         */
        @SuppressWarnings("unchecked")
        public <S extends T> void observe(@NonNull LifecycleOwner owner, @NonNull Observer<S> observer) {
            liveData.observe(owner, new VersionObserver<>(this, (Observer<T>) observer));
        }
    }

    public static class VersionObserver<T> implements Observer<T> {

        public final Channel<T> channel;
        public final Observer<T> observer;
        public int lastVersion;

        public VersionObserver(Channel<T> channel, Observer<T> observer) {
            this.channel = channel;
            this.observer = observer;
            this.lastVersion = channel.version;
        }

        @Override
        public void onChanged(T t) {
            // Example: subscribing while version is 2 sets lastVersion to 2, so the replayed
            // current value is skipped. The next setValue makes version 3, which is delivered and
            // becomes the new lastVersion.
            if (channel.version > lastVersion) {
                lastVersion = channel.version;
                observer.onChanged(t);
            }
        }
    }
}
