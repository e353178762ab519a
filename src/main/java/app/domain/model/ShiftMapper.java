/*
 * Turns a stored ShiftEntity into the domain Shift by copying the fields that Shift takes as
 * constructor arguments.
 */
package app.domain.model;

import com.fennerex.application.domain.models.CashRegister;
import com.fennerex.application.domain.models.reports.CommonReport;
import com.fennerex.application.domain.models.shift.Shift;
import com.fennerex.application.domain.models.shift.ShiftStatus;
import com.fennerex.application.domain.models.shift.ShiftTransaction;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public abstract class ShiftMapper {
    /**
     * userId and cashier are never read here, so a Shift built this way carries neither, and the
     * last three constructor arguments are always passed as null.
     */
    public static final Shift toShift(ShiftEntity shiftEntity) {
        // A null entity fails here with the receiver name "<this>".
        Intrinsics.checkNotNullParameter(shiftEntity, "<this>");
        String id = shiftEntity.getId();
        long serial = shiftEntity.getSerial();
        ShiftStatus status = shiftEntity.getStatus();
        Date openedAt = shiftEntity.getOpenedAt();
        Date closedAt = shiftEntity.getClosedAt();
        CashRegister cashRegister = shiftEntity.getCashRegister();
        CommonReport zReport = shiftEntity.getZReport();
        ShiftTransaction initialTransaction = shiftEntity.getInitialTransaction();
        // 7168 flags the last three parameters as taking their default values
        return new Shift(id, serial, status, openedAt, closedAt, cashRegister, zReport, initialTransaction, shiftEntity.getClosingTransaction(), shiftEntity.getBalance(), null, null, null);
    }
}
