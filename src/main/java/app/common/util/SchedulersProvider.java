package app.common.util;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Hands out the RxJava schedulers: {@link #io()} for network, database and file work,
 * {@link #ui()} for delivering results on the Android main thread.
 */
public class SchedulersProvider {

    public Scheduler io() {
        return Schedulers.io();
    }

    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
