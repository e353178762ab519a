/*
 * Declares cash-register storage by id: a one-shot lookup as an RxJava Maybe, save and clear as
 * Completables, and a coroutine Flow for observing changes.
 */
package app.offline.api;

import com.fennerex.application.domain.models.cashregister.CashRegisterInfo;

import kotlinx.coroutines.flow.Flow;

import io.reactivex.Completable;
import io.reactivex.Maybe;
public interface CashRegisterApi {
    Maybe<CashRegisterInfo> fetchCashRegister(String id);

    Completable saveCashRegister(CashRegisterInfo cashRegisterInfo);

    Completable clearCashRegister();
    Flow<CashRegisterInfo> observeCashRegister(String id);
}
