/*
 * Lazily loads a user ID string from the default shared preferences and serves it under a
 * read-write lock. The load runs once, guarded by the volatile initialized flag, which is checked
 * both before and after taking the write lock. It happens either in the background via
 * initStoreAsync or on demand in getUserId.
 */
package analytics;

import android.preference.PreferenceManager;
import android.util.Log;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import sdk.SdkContext;

public final class UserIdStore {
    public static final UserIdStore INSTANCE = new UserIdStore();
    private static String userId;
    private static volatile boolean initialized = false;

    private static final String TAG = UserIdStore.class.getSimpleName();
    private static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    private UserIdStore() {
    }

    public static final String getUserId() {
        // If the store is not initialised yet, the load runs synchronously on the calling thread
        // before the read, and a warning is logged.
        if (!initialized) {
            Log.w(TAG, "initStore should have been called before calling setUserID");
            INSTANCE.loadUserId();
        }
        ReentrantReadWriteLock reentrantReadWriteLock = lock;
        reentrantReadWriteLock.readLock().lock();
        try {
            return userId;
        } finally {
            reentrantReadWriteLock.readLock().unlock();
        }
    }

    private final void loadUserId() {
        if (!initialized) {
            ReentrantReadWriteLock reentrantReadWriteLock = lock;
            reentrantReadWriteLock.writeLock().lock();
            try {
                if (!initialized) {
                    // The value is null when the preference key was never written. initialized
                    // still becomes true, so the read is not retried.
                    userId = PreferenceManager.getDefaultSharedPreferences(SdkContext.getApplicationContext()).getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null);
                    initialized = true;
                }
            } catch (Throwable th) {
                lock.writeLock().unlock();
                throw th;
            }
            reentrantReadWriteLock.writeLock().unlock();
        }
    }

    public static final void initStoreAsync() {
        if (!initialized) {
            AnalyticsExecutor.Companion.getExecutor().execute(() -> initStoreTask());
        }
    }

    private static final void initStoreTask() {
        INSTANCE.loadUserId();
    }
}
