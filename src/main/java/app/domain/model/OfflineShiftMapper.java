/*
 * Builds an OfflineShiftEntity from a DomainOfflineShift by copying fields one to one, with the
 * domain's shift taxes becoming the entity's taxes.
 */
package app.domain.model;

import com.fennerex.application.domain.models.offlineshift.DomainOfflineShift;

import kotlin.jvm.internal.Intrinsics;
public abstract class OfflineShiftMapper {
    public static final OfflineShiftEntity toEntity(DomainOfflineShift domainOfflineShift) {
        // A null input throws here, naming it "<this>"; a null id, fiscalId, userId or status on
        // the input makes the entity constructor throw instead.
        Intrinsics.checkNotNullParameter(domainOfflineShift, "<this>");
        return new OfflineShiftEntity(domainOfflineShift.getId(), domainOfflineShift.getFiscalId(), domainOfflineShift.getUserId(), domainOfflineShift.getSerial(), domainOfflineShift.getStatus(), domainOfflineShift.getOpenedAt(), domainOfflineShift.getClosedAt(), domainOfflineShift.getBalance(), domainOfflineShift.getShiftTaxes(), domainOfflineShift.getCashier());
    }
}
