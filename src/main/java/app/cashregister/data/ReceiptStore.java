/*
 * Declares receipt access: a Flow of entities for an id, a Maybe lookup by id, clearing, and
 * adding a filter entity.
 */
package app.cashregister.data;

import app.domain.model.CashRegisterEntity;
import kotlinx.coroutines.flow.Flow;
import io.reactivex.Maybe;
public interface ReceiptStore {
    Flow<CashRegisterEntity> observeReceipts(String id);

    Maybe<CashRegisterEntity> findById(String id);

    void clear();

    void addFilter(CashRegisterEntity entity);
}
