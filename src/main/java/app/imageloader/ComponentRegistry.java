/*
 * Holds four ordered lists of Coil image-loading components: interceptors, mappers, fetchers and
 * decoders. To change a registry, copy it into a Builder with toBuilder, append components there,
 * and call build to get a new registry. Mappers and fetchers are stored as Kotlin pairs of a
 * component and the Class it handles, while decoders are stored bare.
 */
package app.imageloader;

import coil.decode.Decoder;
import coil.fetch.Fetcher;
import coil.map.Mapper;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentRegistry {

    private final List interceptors;
    private final List mappers;
    private final List fetchers;
    private final List decoders;

    /**
     * Private, so outside code gets registries only from the no-argument constructor or from a
     * Builder.
     */
    private ComponentRegistry(List interceptors, List mappers, List fetchers, List decoders) {
        this.interceptors = interceptors;
        this.mappers = mappers;
        this.fetchers = fetchers;
        this.decoders = decoders;
    }

    /**
     * Public starting point; a populated registry is reached through toBuilder, the add calls and
     * build.
     */
    public ComponentRegistry() {
        this(
            CollectionsKt.j(),
            CollectionsKt.j(),
            CollectionsKt.j(),
            CollectionsKt.j()
        );
    }

    public final List getDecoders() {
        return this.decoders;
    }

    public final List getFetchers() {
        return this.fetchers;
    }

    public final List getInterceptors() {
        return this.interceptors;
    }

    public final List getMappers() {
        return this.mappers;
    }

    public final Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * The Builder keeps its own list fields, filled from a registry's getters. Each add returns
     * the Builder so calls can be chained.
     */
    public static final class Builder {
        
        private final List interceptors;
        private final List mappers;
        private final List fetchers;
        private final List decoders;

        public Builder(ComponentRegistry registry) {
            Intrinsics.checkNotNullParameter(registry, "registry");
            this.interceptors = CollectionsKt.K0(registry.getInterceptors());
            this.mappers = CollectionsKt.K0(registry.getMappers());
            this.fetchers = CollectionsKt.K0(registry.getFetchers());
            this.decoders = CollectionsKt.K0(registry.getDecoders());
        }

        /**
         * Stores the fetcher and its type as one pair element, so the fetchers list holds pairs
         * rather than bare fetchers, appended in call order.
         */
        public final Builder addFetcher(Fetcher fetcher, Class type) {
            Intrinsics.checkNotNullParameter(fetcher, "fetcher");
            Intrinsics.checkNotNullParameter(type, "type");
            this.fetchers.add(TuplesKt.to(fetcher, type));
            return this;
        }

        /**
         * Decoders carry no type, unlike the fetchers and mappers, so each is appended alone.
         */
        public final Builder addDecoder(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            this.decoders.add(decoder);
            return this;
        }

        /**
         * Pairs the mapper with its Class the same way addFetcher does.
         */
        public final Builder addMapper(Mapper mapper, Class type) {
            Intrinsics.checkNotNullParameter(mapper, "mapper");
            Intrinsics.checkNotNullParameter(type, "type");
            this.mappers.add(TuplesKt.to(mapper, type));
            return this;
        }

        /**
         * Each call makes a fresh registry from the Builder's current lists. The Builder has no
         * add method for interceptors, so they come only from the source registry.
         */
        public final ComponentRegistry build() {
            return new ComponentRegistry(
                CollectionsKt.I0(this.interceptors),
                CollectionsKt.I0(this.mappers),
                CollectionsKt.I0(this.fetchers),
                CollectionsKt.I0(this.decoders)
            );
        }
    }
}
