/*
 * Lazily creates one shared AppRepository with double-checked locking. The volatile field makes a
 * fully built instance visible to threads that skip the synchronized block.
 */
package app.repository;

/**
 * 应用级仓库的单例入口（请求由 data.api.ApiRepository 发出）。
 */
public class AppRepository {

    private static volatile AppRepository instance;

    public static AppRepository getInstance() {
        if (instance == null) {
            synchronized (AppRepository.class) {
                if (instance == null) {
                    instance = new AppRepository();
                }
            }
        }
        return instance;
    }
}
