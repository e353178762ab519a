/*
 * Counts consecutive taps on a view and reports the running count to a callback after each tap.
 * The constructor installs a touch listener that sends every event to handleTouch. handleTouch
 * records a single-pointer press in downEvent, cancels it on an early move past the touch slop,
 * and on release checks that the press was short. A short press close in time and place to
 * previousTapEvent raises tapCount; otherwise the count restarts at 1, so a double tap arrives as
 * 2. The listener returns true for every event, so the view's own touch handling, clicks included,
 * does not run.
 */
package app.widget2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
/**
 * Tracks double taps on a given [view] with a given [callback].
 */
public final class DoubleTapDetector {

    private final ViewConfiguration viewConfiguration;

    /**
     * A time of 0 marks that no press is pending; the mask 7 call sets all three fields to zero.
     */
    private DoubleTapDetector.TouchEvent downEvent = new TouchEvent(0L, 0.0F, 0.0F, 7, null);

    private DoubleTapDetector.TouchEvent previousTapEvent = new TouchEvent(0L, 0.0F, 0.0F, 7, null);

    /**
     * Length of the current tap series. It restarts at 1 whenever a tap does not continue the
     * previous one and never returns to 0.
     */
    private int tapCount;

    public DoubleTapDetector(View view, Function1 callback) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The double-tap window and the longest press that still counts as a tap are both fixed at
        // 700 ms, while tapTimeout limits how long after the press a move can still cancel it.
        this.doubleTapTimeout = 700L;
        this.clickTimeout = 700L;
        this.tapTimeout = ViewConfiguration.getTapTimeout();
        // The touch and double-tap slop values come from this configuration, scaled for the view's
        // screen.
        this.viewConfiguration = ViewConfiguration.get(view.getContext());
        view.setOnTouchListener((v, event) -> handleTouch(this, callback, v, event));
    }

    private static final boolean handleTouch(
            DoubleTapDetector this$0,
            Function1 callback,
            View v,
            MotionEvent event
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // only a single-pointer press can start a tap
            if (event.getPointerCount() == 1) {
                this$0.downEvent.record(event);
            } else {
                // A multi-pointer press clears downEvent, so its release is not counted as a tap.
                this$0.downEvent.reset();
            }
        } else if (action == MotionEvent.ACTION_UP) {
            TouchEvent down = this$0.downEvent;
            TouchEvent previous = this$0.previousTapEvent;
            // A tap needs a recorded press and a release less than 700 ms after the down time; for
            // example, a press at 1000 ms released at 1500 ms counts, but one released at 1800 ms
            // does not.
            if (down.getTime() > 0L && event.getEventTime() - event.getDownTime() < this$0.clickTimeout) {
                // a tap close in time and place to the previous one continues the series
                if (previous.getTime() > 0L
                        && event.getEventTime() - previous.getTime() < this$0.doubleTapTimeout
                        && Math.abs(event.getX() - previous.getX()) < this$0.viewConfiguration.getScaledDoubleTapSlop()
                        && Math.abs(event.getY() - previous.getY()) < this$0.viewConfiguration.getScaledDoubleTapSlop()) {
                    // Example: taps released at 1000 and 1400 ms within the slop give counts 1 and
                    // 2; a third released at 2200 ms is 800 ms after the second, so the count
                    // restarts at 1.
                    this$0.tapCount++;
                } else {
                    this$0.tapCount = 1;
                }
                // The release, not the press, becomes the reference for the next tap's time and
                // position.
                this$0.previousTapEvent.record(event);
                // The callback runs for every counted tap, the first one included, so callers must
                // check the count themselves.
                callback.invoke(this$0.tapCount);
            }
        } else if (action == MotionEvent.ACTION_MOVE
                && event.getEventTime() - event.getDownTime() < this$0.tapTimeout
                && (Math.abs(event.getX() - this$0.downEvent.getX()) > this$0.viewConfiguration.getScaledTouchSlop()
                || Math.abs(event.getY() - this$0.downEvent.getY()) > this$0.viewConfiguration.getScaledTouchSlop())) {
            // an early move beyond the touch slop cancels the tap
            this$0.downEvent.reset();
        }
        return true;
    }

    private final long doubleTapTimeout;

    private final long clickTimeout;

    private final long tapTimeout;

    public static final class TouchEvent {

        private long time;

        private float x;

        private float y;

        public TouchEvent(long time, float x, float y) {
            super();
            this.time = time;
            this.x = x;
            this.y = y;
        }

        /**
         * Only the time is cleared; the handler treats a zero time as no recorded event.
         */
        public final void reset() {
            this.time = 0L;
        }

        public final void record(MotionEvent motionEvent) {
            Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
            this.time = motionEvent.getEventTime();
            this.x = motionEvent.getX();
            this.y = motionEvent.getY();
        }

        public final long getTime() {
            return this.time;
        }


        public final float getX() {
            return this.x;
        }


        public final float getY() {
            return this.y;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TouchEvent)) {
                return false;
            }
            TouchEvent other = (TouchEvent) obj;
            return this.time != other.time
                    ? false
                    : Float.compare(x, other.x) != 0
                    ? false
                    : Float.compare(y, other.y) == 0;
        }

        @Override
        public int hashCode() {
            return (((Long.hashCode(time)) * 31 + Float.floatToIntBits(x)) * 31) + Float.floatToIntBits(y);
        }

        @Override
        public String toString() {
            return "Event(time=" + time + ", x=" + x + ", y=" + y + ")";
        }

        public TouchEvent(long time, float x, float y, int mask, DefaultConstructorMarker marker) {
            // Mask bits 1, 2 and 4 replace time, x and y with zero, so mask 7 zeroes all three
            // whatever values are passed.
            this((mask & 1) != 0 ? 0L : time, (mask & 2) != 0 ? 0.0F : x, (mask & 4) != 0 ? 0.0F : y);
        }

    }
}
