/*
 * Saves a CashRegisterDraft and reads one back by user ID as a Maybe.
 */
package app.cashregister.data;

import app.domain.model.CashRegisterDraft;
import io.reactivex.Maybe;
public interface CashRegisterCache {
    void save(CashRegisterDraft offlineCode);

    Maybe<CashRegisterDraft> observeByUserId(String userId);
}
