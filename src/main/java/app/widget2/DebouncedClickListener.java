package app.widget2;

import android.os.SystemClock;
import android.view.View;

import java.util.WeakHashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
/**
 * Click listener that prevents too fast clicks on views. The minimum time between the clicks
 * is set as a debounceMillis param in the constructor.
 * @param listener Click listener
 * @param debounceMillis minimal duration between the clicks on a single view
 */
public final class DebouncedClickListener implements View.OnClickListener {

    public static final Companion Companion = new Companion(null);

    private final View.OnClickListener listener;

    private final long debounceMillis;

    /**
     * Weak keys let views that are gone drop out of the map. One listener debounces each view it
     * serves separately.
     */
    private final WeakHashMap<View, Long> lastClickTimes;

    public DebouncedClickListener(View.OnClickListener listener, long debounceMillis) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.debounceMillis = debounceMillis;
        this.lastClickTimes = new WeakHashMap<>();
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        Long lastClickTime;
        long currentTime;
        // The read and the update happen under the view's lock, so two concurrent clicks on one
        // view see each other's time.
        synchronized (v) {
            lastClickTime = lastClickTimes.get(v);
            currentTime = SystemClock.uptimeMillis();
            this.lastClickTimes.put(v, currentTime);
        }
        // The time is recorded even for suppressed clicks, so steady tapping keeps being
        // suppressed. With 1000 ms, clicks at 0, 600 and 1200 fire only at 0. A gap of exactly
        // debounceMillis is also suppressed.
        if (lastClickTime == null || Math.abs(currentTime - lastClickTime) > debounceMillis)
            listener.onClick(v);
    }


    /**
     * Click listener companion object.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}


    }
}
