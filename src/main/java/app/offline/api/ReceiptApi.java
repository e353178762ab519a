package app.offline.api;

import com.fennerex.application.domain.models.receipt.Receipt;

import zn.a_2;
import zn.u_2;

public interface ReceiptApi {
    u_2 loadReceiptsByShift(String shiftId);

    u_2 loadReceiptEntry(String id, String receiptId);

    /**
     * Takes a full Receipt plus id, unlike ReceiptsApi.saveReceipt, which takes only an id.
     */
    a_2 saveReceipt(Receipt receipt, String id);

    a_2 clearReceiptEntries();
}
