/*
 * Models the result of a permission check as a closed set of two cases: the shared Empty singleton
 * when nothing is missing, and Required holding the permission names still to grant. The private
 * constructor limits subclasses to the nested ones. Companion.of picks the case from a list, so
 * callers branch on type instead of on list size.
 */
package permissions;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public abstract class Permissions {
    public static final Companion Companion = new Companion(null);

    private Permissions() {
    }

    public /* synthetic */ Permissions(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    /**
     * No permissions are missing.
     */
    public static final class Empty extends Permissions {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super(null);
        }
    }

    public static final class Required extends Permissions {
        private final List<String> permissions;

        /**
         * @param permissions permissions that still have to be granted.
         */
        public Required(List<String> permissions) {
            super(null);
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            this.permissions = permissions;
        }

        public final List getPermissions() {
            return this.permissions;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Required)) {
                return false;
            }
            Required required2 = (Required) o;
            // Two Required values are equal when their lists are equal element by element in
            // order, so the same permissions in a different order differ; hashCode follows the
            // same list.
            if (!Intrinsics.areEqual(this.permissions, required2.permissions)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.permissions.hashCode();
        }

        @Override
        public String toString() {
            return "Permissions(permissions=" + this.permissions + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final Permissions of(List<String> permissions) {
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            // An empty list maps to the one Empty instance, so a Required built through this
            // method never holds an empty list.
            if (permissions.isEmpty()) {
                return Empty.INSTANCE;
            }
            return new Required(permissions);
        }
    }
}
