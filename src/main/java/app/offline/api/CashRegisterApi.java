package app.offline.api;

import com.fennerex.application.domain.models.cashregister.CashRegisterInfo;

import kotlinx.coroutines.flow.Flow;

import zn.a_2;
import zn.k_2;

public interface CashRegisterApi {
    k_2 fetchCashRegister(String id);

    a_2 saveCashRegister(CashRegisterInfo cashRegisterInfo);

    a_2 clearCashRegister();
    /**
     * Unlike fetchCashRegister, this returns a kotlinx Flow, which can keep emitting values after
     * the first one.
     */
    Flow observeCashRegister(String id);
}
