/*
 * Bundles a Bounds header, a list of Catalog items, a Schedule trailer and a name into one
 * immutable envelope, built through a chaining builder. Items are added one at a time with addItem
 * into a list the builder owns, and build takes a snapshot of that list. Turning an envelope into
 * bytes is handed to EnvelopeEncoder, which receives the whole envelope.
 */
package app.model.value;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.encoding.EnvelopeEncoder;

public final class MessageEnvelope {
    private static final MessageEnvelope DEFAULT = builder().build();
    private final Bounds header;
    private final List items;
    private final String name;
    private final Schedule trailer;

    public static Builder builder() {
        return new Builder();
    }

    public String getName() {
        return this.name;
    }

    public Schedule getTrailer() {
        return this.trailer;
    }

    public List getItems() {
        return this.items;
    }

    public Bounds getHeader() {
        return this.header;
    }

    MessageEnvelope(Bounds header, List items, Schedule trailer, String name) {
        this.header = header;
        this.items = items;
        this.trailer = trailer;
        this.name = name;
    }

    /**
     * Delegates to EnvelopeEncoder on every call; the envelope keeps no encoded bytes of its own.
     */
    public byte[] encode() {
        return EnvelopeEncoder.encode(this);
    }

    public static final class Builder {
        /**
         * Header and trailer start as null and build passes them through unchanged, so getHeader
         * and getTrailer return null unless their setters were called.
         */
        private Bounds header = null;
        private List items = new ArrayList();
        private String name = "";
        private Schedule trailer = null;

        Builder() {
        }

        public Builder addItem(Catalog item) {
            this.items.add(item);
            return this;
        }

        public MessageEnvelope build() {
            // The list is a read-only view of a copy of this builder's list, so items added to the
            // builder later do not show up in envelopes it has already built.
            return new MessageEnvelope(this.header, Collections.unmodifiableList(new ArrayList(this.items)), this.trailer, this.name);
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setTrailer(Schedule trailer) {
            this.trailer = trailer;
            return this;
        }

        public Builder setHeader(Bounds header) {
            this.header = header;
            return this;
        }
    }
}
