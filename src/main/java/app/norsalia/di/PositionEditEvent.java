/*
 * Holds one receipt position edit: the position, the LanvaDex item and optional UserPermissions.
 * equals and hashCode use all three fields. The getters and componentN accessors expose only the
 * position and the item.
 */
package app.norsalia.di;

import com.fennerex.application.domain.models.LanvaDex;
import com.fennerex.application.domain.models.user.UserPermissions;

import kotlin.jvm.internal.Intrinsics;

public final class PositionEditEvent {

    private final LanvaDex item;
    private final int pos;
    private final UserPermissions permissions;

    public PositionEditEvent(int pos, LanvaDex receiptItem, UserPermissions permissions) {
        // Only the item is null-checked; permissions may be null, and equals compares it with the
        // null-safe Intrinsics.areEqual.
        Intrinsics.checkNotNullParameter(receiptItem, "item");

        this.pos = pos;
        this.item = receiptItem;
        this.permissions = permissions;
    }

    public final int getPosition() {
        return this.pos;
    }

    public final LanvaDex getReceiptItem() {
        return this.item;
    }

    /**
     * component1 and component2 mirror getPosition and getReceiptItem for destructuring; no
     * accessor exists for permissions.
     */
    public final int component1() {
        return this.pos;
    }

    public final LanvaDex component2() {
        return this.item;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that)
            return true;

        if (!(that instanceof PositionEditEvent))
            return false;

        PositionEditEvent positionEditEvent = (PositionEditEvent) that;

        if (this.pos != positionEditEvent.pos)
            return false;

        if (!Intrinsics.areEqual(this.item, positionEditEvent.item))
            return false;

        if (!Intrinsics.areEqual(this.permissions, positionEditEvent.permissions))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hash chain over pos, item and permissions, with null permissions adding 0. For pos 2, an
        // item hash h and no permissions, the result is (62 + h) * 31.
        int result = Integer.hashCode(this.pos) * 31;
        LanvaDex item = this.item;
        result = (result + item.hashCode()) * 31;

        UserPermissions userPermissions = this.permissions;
        result += (userPermissions != null ? userPermissions.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PositionEditEvent(pos=");
        sb.append(this.pos);

        sb.append(", item");
        sb.append('=');
        sb.append(this.item);

        sb.append(", permissions");
        sb.append('=');
        sb.append(this.permissions);

        sb.append(')');

        return sb.toString();
    }
}
