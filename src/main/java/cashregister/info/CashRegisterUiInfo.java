/*
 * Holds the display-ready details of one cash register (license key, fiscal number, register
 * number, vehicle plate and point address) as an immutable value with field-by-field equality. The
 * has checks treat null and blank strings alike as absent, and the layout-facing getters pass
 * those checks and values through under the names the binding uses. License key and fiscal number
 * must be non-null in the main constructor, while the other three may be null; the Kotlin
 * default-argument constructor fills missing required values with empty strings.
 */
package cashregister.info;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ua.in.checkbox.R;

public final class CashRegisterUiInfo {
    private final String licenseKey;
    private final String fiscalNumber;
    private final String number;
    private final String pointAddress;
    private final String vehicleLicensePlate;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CashRegisterUiInfo)) {
            return false;
        }
        CashRegisterUiInfo cashRegisterUiInfo = (CashRegisterUiInfo) obj;
        if (!Intrinsics.areEqual(this.licenseKey, cashRegisterUiInfo.licenseKey) || !Intrinsics.areEqual(this.fiscalNumber, cashRegisterUiInfo.fiscalNumber) || !Intrinsics.areEqual(this.number, cashRegisterUiInfo.number) || !Intrinsics.areEqual(this.vehicleLicensePlate, cashRegisterUiInfo.vehicleLicensePlate) || !Intrinsics.areEqual(this.pointAddress, cashRegisterUiInfo.pointAddress)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash over the same five fields equals compares; licenseKey and
        // fiscalNumber are hashed directly because the constructor rejects null for them, while
        // the optional fields count as 0 when null. Example: with number, plate and address all
        // null the result is (licenseKey.hashCode() * 31 + fiscalNumber.hashCode()) times 31
        // cubed, with int overflow wrapping.
        int result = ((this.licenseKey.hashCode() * 31) + this.fiscalNumber.hashCode()) * 31;
        String str = this.number;
        int i = 0;
        int hashCode = (result + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.vehicleLicensePlate;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.pointAddress;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return "CashRegisterUiInfo(licenseKey=" + this.licenseKey + ", fiscalNumber=" + this.fiscalNumber + ", number=" + this.number + ", vehicleLicensePlate=" + this.vehicleLicensePlate + ", pointAddress=" + this.pointAddress + ')';
    }

    public CashRegisterUiInfo(String licenseKey, String fiscalNumber, String number, String vehicleLicensePlate, String pointAddress) {
        // Only the two required fields are checked; a null here throws before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(licenseKey, "licenseKey");
        Intrinsics.checkNotNullParameter(fiscalNumber, "fiscalNumber");
        this.licenseKey = licenseKey;
        this.fiscalNumber = fiscalNumber;
        this.number = number;
        this.vehicleLicensePlate = vehicleLicensePlate;
        this.pointAddress = pointAddress;
    }

    public final boolean hasLicenseKey() {
        // No null check is needed since the constructor guarantees a non-null key; a key of only
        // spaces counts as missing.
        return !StringsKt.isBlank(this.licenseKey);
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getVehicleLicensePlate() {
        return this.vehicleLicensePlate;
    }

    public final boolean hasNumber() {
        String str = this.number;
        return !(str == null || StringsKt.isBlank(str));
    }

    public final boolean hasVehicleLicensePlate() {
        String str = this.vehicleLicensePlate;
        return !(str == null || StringsKt.isBlank(str));
    }

    public final boolean hasPointAddress() {
        String str = this.pointAddress;
        return !(str == null || StringsKt.isBlank(str));
    }

    public final String getPointAddress() {
        return this.pointAddress;
    }

    public final String getFiscalNumber() {
        return this.fiscalNumber;
    }

    // A vehicle plate marks a mobile register, shown with the car icon
    public final int getIconRes() {
        return !hasVehicleLicensePlate() ? R.drawable.ic_cash_register : R.drawable.ic_car;
    }

    /*
     * What the info layout (CashRegisterInfoBinding) reads, in the layout's order: the fiscal
     * number under the icon, then the number, the vehicle plate and the point address, each in a
     * row shown only when the value is there.
     */
    public final String getThirdText() {
        return getFiscalNumber();
    }

    public final boolean isOptionsVisible() {
        return hasNumber();
    }

    public final String getFirstText() {
        return getNumber();
    }

    public final boolean isDetailsVisible() {
        return hasVehicleLicensePlate();
    }

    public final String getTitle() {
        return getVehicleLicensePlate();
    }

    public final boolean isRemainingSumVisible() {
        return hasPointAddress();
    }

    public final String getFourthText() {
        return getPointAddress();
    }

    /**
     * All defaults: empty license key and fiscal number, no number, plate or address.
     */
    public CashRegisterUiInfo() {
        this(null, null, null, null, null, 31, null);
    }

    /**
     * Kotlin default-argument bridge: each set bit in the mask replaces that position with its
     * default, from bit 1 for licenseKey to bit 16 for pointAddress; the mask 31 used above sets
     * all five bits, so every passed value is ignored.
     */
    public CashRegisterUiInfo(String str, String str2, String str3, String str4, String str5, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : str4, (i & 16) != 0 ? null : str5);
    }
}
