package app.cashregister.data;

import app.domain.model.CashRegisterEntity;
import kotlinx.coroutines.flow.Flow;
import io.reactivex.Maybe;
/**
 * observeReceipts returns a Flow that callers collect for one id.
 */
public interface ReceiptStore {
    Flow observeReceipts(String id);

    Maybe findById(String id);

    void clear();

    void addFilter(CashRegisterEntity entity);
}
