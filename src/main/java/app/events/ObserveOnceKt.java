/*
 * Publishes the value wrapped in a fresh OneShotEvent through setValue, so observers can consume
 * it once.
 */
package app.events;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
public abstract class ObserveOnceKt {
    public static final void observeOnce(MutableLiveData liveData, Object value) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        liveData.setValue(new OneShotEvent(value));
    }
}
