/*
 * Wraps a map of named entries in a value whose equality, hash and text all come from that map.
 * Edits go through a builder that starts from a mutable copy of an existing instance's map and
 * builds a new instance from a read-only copy. As a result, later builder changes never reach an
 * instance that was already built.
 */
package app.image.request;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class Parameters implements Iterable, kotlin.jvm.internal.markers.KMappedMarker {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared instance over an empty map; it equals any Parameters whose map is empty.
     */
    public static final Parameters EMPTY = new Parameters();
    private final Map map;

    public Parameters(Map map, DefaultConstructorMarker defaultConstructorMarker) {
        this(map);
    }

    /**
     * Static accessor that lets the builder read another instance's private map.
     */
    public static final Map getMap(Parameters parameters) {
        return parameters.map;
    }

    public final Map toMap() {
        Map result;
        // An empty instance returns the library's shared empty map instead of allocating a new
        // one.
        if (isEmpty()) {
            result = MapsKt.emptyMap();
        } else {
            Map map = this.map;
            LinkedHashMap linkedHashMap = new LinkedHashMap<>();
            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                // Each entry is copied into the result, keeping insertion order.
                Map.Entry entry = (Map.Entry) iterator.next();
                android.support.v4.media.session.b_2.a(entry.getValue());
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
            result = linkedHashMap;
        }
        return result;
    }

    public final ParametersBuilder newBuilder() {
        return new ParametersBuilder(this);
    }

    @Override
    public boolean equals(Object other) {
        // Equality rests only on map contents, so two distinct instances built from equal entries
        // compare equal.
        return this == other || other instanceof Parameters && Intrinsics.areEqual(this.map, ((Parameters) other).map);
    }

    @Override
    public int hashCode() {
        return this.map.hashCode();
    }

    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public Iterator iterator() {
        Map map = this.map;
        ArrayList arrayList = new ArrayList<>(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Keys are cast to String, so a map with non-String keys throws ClassCastException
            // during iteration.
            String key = (String) entry.getKey();
            android.support.v4.media.session.b_2.a(entry.getValue());
            arrayList.add(kotlin.TuplesKt.to(key, entry.getValue()));
        }
        return arrayList.iterator();
    }

    @Override
    public String toString() {
        return "Parameters(map=" + this.map + ")";
    }

    /**
     * Stores the given map reference as is; the builder path hands it a fresh read-only copy.
     */
    private Parameters(Map map) {
        this.map = map;
    }

    public Parameters() {
        this(MapsKt.emptyMap());
    }

    public static final class ParametersBuilder {
        private final Map map;

        public ParametersBuilder(Parameters parameters) {
            Intrinsics.checkNotNullParameter(parameters, "parameters");
            // Works on a mutable copy, so the source instance keeps its map unchanged.
            this.map = MapsKt.toMutableMap(Parameters.getMap(parameters));
        }

        public final Parameters build() {
            // Builds from a read-only copy, so later changes to this builder's map do not reach
            // the new instance.
            return new Parameters(MapsKt.toMap(this.map), null);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
