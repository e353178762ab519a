package app.cashregister.data;

import app.domain.model.CashRegisterEntity;
import kotlinx.coroutines.flow.Flow;
import zn.k_2;

/**
 * observeReceipts returns a Flow that callers collect for one id.
 */
public interface ReceiptStore {
    Flow observeReceipts(String id);

    k_2 findById(String id);

    void clear();

    void addFilter(CashRegisterEntity entity);
}
