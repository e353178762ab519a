package app.cabinet.fkch4;

import com.fennerex.application.domain.models.receipt.Receipt;

/**
 * The fiscal receipt the FKCH4 process uploaded, ready for the screen to open.
 */
public final class ReceiptState {
    private final Receipt receipt;

    public ReceiptState(Receipt receipt) {
        this.receipt = receipt;
    }

    public Receipt getReceipt() {
        return receipt;
    }
}
