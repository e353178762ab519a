/*
 * Converts a SelsaBexEntity into an OfflineSelsaBex, passing receipt id, payment, user id, shift
 * id and fiscal date in that order. The fiscal id is not passed on.
 */
package app.domain.model;

import com.fennerex.application.domain.models.offlineservice.OfflineSelsaBex;

import kotlin.jvm.internal.Intrinsics;

public abstract class SelsaBexMapperKt {
    public static final OfflineSelsaBex toOfflineSelsaBex(SelsaBexEntity selsaBexEntity) {
        Intrinsics.checkNotNullParameter(selsaBexEntity, "<this>");
        return new OfflineSelsaBex(selsaBexEntity.getReceiptId(), selsaBexEntity.getReceiptPayment(), selsaBexEntity.getUserId(), selsaBexEntity.getShiftId(), selsaBexEntity.getFiscalDate());
    }
}
