/*
 * Converts a domain CashRegisterInfo plus a separately supplied license key into a
 * CashRegisterUiInfo, taking the fiscal number from getFn; both inputs must be non-null.
 */
package cashregister.info;

import com.fennerex.application.domain.models.cashregister.CashRegisterInfo;

import kotlin.jvm.internal.Intrinsics;
public abstract class CashRegisterUiInfoMapper {
    public static final CashRegisterUiInfo toUiInfo(CashRegisterInfo info, String licenseKey) {
        Intrinsics.checkNotNullParameter(info, "<this>");
        Intrinsics.checkNotNullParameter(licenseKey, "licenseKey");
        return new CashRegisterUiInfo(licenseKey, info.getFn(), info.getNumber(), info.getVehicleLicensePlate(), info.getAddress());
    }
}
