/*
 * Holds an immutable catalog name and a list of items, assembled through a chaining builder that
 * starts with an empty name and an empty list.
 */
package app.model.value;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Catalog {
    private static final Catalog DEFAULT = new Builder().build();
    private final List items;
    private final String name;

    public static Builder builder() {
        return new Builder();
    }

    public List getItems() {
        return this.items;
    }

    public String getName() {
        return this.name;
    }

    Catalog(String name, List items) {
        this.name = name;
        this.items = items;
    }

    public static final class Builder {
        private List items = new ArrayList();
        private String name = "";

        Builder() {
        }

        public Builder setItems(List items) {
            this.items = items;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Wraps the stored list in a read-only view without copying it, so later changes made
         * through the list that was passed to setItems still show in the built catalog.
         */
        public Catalog build() {
            return new Catalog(this.name, Collections.unmodifiableList(this.items));
        }
    }
}
