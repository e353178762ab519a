/*
 * Converts an OfflineReportReceipt into a ReportEntity by passing each of its values straight
 * through, unchanged, in the order the ReportEntity constructor expects them.
 */
package app.domain.model;

import com.fennerex.application.domain.models.offlinereport.OfflineReportReceipt;

import kotlin.jvm.internal.Intrinsics;

public abstract class OfflineReportMapperKt {

    /**
     * Throws if the receipt is null. The ReportEntity constructor also throws if the receipt's id,
     * user id, shift id or creation date is null.
     */
    public static final ReportEntity toReportEntity(OfflineReportReceipt receipt) {
        Intrinsics.checkNotNullParameter(receipt, "<this>");
        return new ReportEntity(receipt.getId(), receipt.getUserId(), receipt.getShiftId(), receipt.getSerial(), receipt.getSellReceiptsCount(), receipt.getSellReceiptsAmount(), receipt.getReturnReceiptsCount(), receipt.getReturnReceiptsAmount(), receipt.getLastReceiptDate(), receipt.getLastReceiptSerial(), receipt.getLastReceiptFiscalCode(), receipt.getInitial(), receipt.getBalance(), receipt.getServiceOutSum(), receipt.getServiceInSum(), receipt.getTotalCashSum(), receipt.getCreatedAt(), receipt.getFiscalDate(), receipt.getFiscalCode(), receipt.isZReport(), receipt.getPayments(), receipt.getTaxes());
    }
}
