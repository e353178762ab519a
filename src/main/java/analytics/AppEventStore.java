/*
 * Collects app events per access-token/app-id pair, keeping one EventAccumulator per pair in a map
 * that gains an entry the first time a pair appears. Single events come in through addEvent and
 * bulk events arrive as a PersistedEvents entry set through addPersistedEvents. Both find their
 * accumulator via getOrCreateAccumulator. Every public method is synchronized on the instance, so
 * reads, counts and insertions on the shared map do not interleave.
 */
package analytics;

import android.content.Context;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.PersistedEvents;

import identifiers.DeviceIdentifiers;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import sdk.SdkContext;

public final class AppEventStore {
    /**
     * Keys are AccessTokenAppIdPair and values are EventAccumulator. An entry is added only once
     * an accumulator could be built.
     */
    private final HashMap stateMap = new HashMap();

    /**
     * Returns null when the pair has no accumulator yet and device identifiers cannot be read from
     * the application context. Callers then drop the event rather than failing.
     */
    private final synchronized EventAccumulator getOrCreateAccumulator(AccessTokenAppIdPair accessTokenAppIdPair) {
        EventAccumulator accumulator = (EventAccumulator) this.stateMap.get(accessTokenAppIdPair);
        if (accumulator == null) {
            Context context = SdkContext.getApplicationContext();
            DeviceIdentifiers identifiers = DeviceIdentifiers.Companion.fromContext(context);
            if (identifiers != null) {
                accumulator = new EventAccumulator(identifiers, AppEventsLogger.b.b(context));
            }
            if (accumulator == null) {
                return null;
            }
        }
        // This runs for both found and newly built accumulators, so an existing entry is simply
        // stored again under the same key.
        this.stateMap.put(accessTokenAppIdPair, accumulator);
        return accumulator;
    }

    public final synchronized void addEvent(AccessTokenAppIdPair accessTokenAppIdPair, AppEvent appEvent) {
        Intrinsics.checkNotNullParameter(accessTokenAppIdPair, "accessTokenAppIdPair");
        Intrinsics.checkNotNullParameter(appEvent, "appEvent");
        EventAccumulator accumulator = getOrCreateAccumulator(accessTokenAppIdPair);
        if (accumulator != null) {
            accumulator.addEvent(appEvent);
        }
    }

    public final synchronized void addPersistedEvents(PersistedEvents persistedEvents) {
        if (persistedEvents != null) {
            // Each entry maps one pair to its list of events. A pair with no accumulator skips its
            // whole list.
            for (Map.Entry entry : (Set<Map.Entry>) persistedEvents.b()) {
                EventAccumulator accumulator = getOrCreateAccumulator((AccessTokenAppIdPair) entry.getKey());
                if (accumulator != null) {
                    for (AppEvent appEvent : (List<AppEvent>) entry.getValue()) {
                        accumulator.addEvent(appEvent);
                    }
                }
            }
        }
    }

    public final synchronized EventAccumulator getAccumulator(AccessTokenAppIdPair accessTokenAppIdPair) {
        Intrinsics.checkNotNullParameter(accessTokenAppIdPair, "accessTokenAppIdPair");
        return (EventAccumulator) this.stateMap.get(accessTokenAppIdPair);
    }

    public final synchronized int getEventCount() {
        int i;
        i = 0;
        // Sums the counts of all accumulators, so an empty map yields 0.
        for (EventAccumulator accumulator : (Collection<EventAccumulator>) this.stateMap.values()) {
            i += accumulator.getEventCount();
        }
        return i;
    }

    public final synchronized Set getAccessTokenAppIdPairs() {
        Set keySet;
        // keySet is a view backed by the map, so the returned set reflects pairs added later.
        keySet = this.stateMap.keySet();
        Intrinsics.checkNotNullExpressionValue(keySet, "stateMap.keys");
        return keySet;
    }
}
