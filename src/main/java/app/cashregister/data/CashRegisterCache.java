package app.cashregister.data;

import app.domain.model.CashRegisterDraft;
import zn.k_2;

/**
 * A draft saved here is read back per user through observeByUserId.
 */
public interface CashRegisterCache {
    void save(CashRegisterDraft offlineCode);

    k_2<CashRegisterDraft> observeByUserId(String userId);
}
