package app.offline.api;

import com.fennerex.application.domain.models.receipt.PreliminaryReceipt;

import zn.a_2;
import zn.u_2;

public interface PreliminaryReceiptsApi {
    u_2 loadPreliminaryReceipts(String id);

    a_2 storePreliminaryReceipt(String id, PreliminaryReceipt preliminaryReceipt);

    /**
     * Deletion needs both id and receiptId; receiptId alone is not enough.
     */
    a_2 deletePreliminaryReceipt(String id, String receiptId);
}
