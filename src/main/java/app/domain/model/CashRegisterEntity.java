/*
 * Holds one cash register's record as an immutable value: owner and register ids, title, fiscal
 * and tax identifiers, address, timestamps kept as strings, cashier, branch details, three
 * acquiring flags and a licence plate. The constructor rejects null for nine of the eighteen
 * fields and accepts null for the rest. No setter exists, so the state is fixed once the object is
 * built. equals, hashCode and toString all walk the fields in the same declaration order, so equal
 * objects hash alike. CashRegisterMapperKt reads every getter to build a CashRegisterInfo.
 */
package app.domain.model;

import kotlin.jvm.internal.Intrinsics;

public final class CashRegisterEntity {
   private final String userId;
   private final String id;
   private final String title;
   /**
    * Reported under the name "fn" in both the constructor's null-check message and the toString
    * output, not under its field name.
    */
   private final String fiscalNumber;
   /**
    * May be null. The nullable fields are address, number, additionalInfo, branch, branchType, the
    * three acquiring flags and vehicleLicencePlate.
    */
   private final String address;
   private final String taxNumber;
   private final String edrpou;
   private final String createdAt;
   private final String updatedAt;
   private final String number;
   private final String additionalInfo;
   private final String cashier;
   private final String branch;
   private final String branchType;
   /**
    * Boxed, so each flag has three states: true, false or null. equals counts null as equal only
    * to null, and hashCode maps null to 0, TRUE to 1231 and FALSE to 1237.
    */
   private final Boolean hasQrAcquiring;
   private final Boolean hasInternetAcquiring;
   private final Boolean hasIbanAcquiring;
   private final String vehicleLicencePlate;

   /**
    * Every null check runs before any field is assigned, so a null required argument throws and no
    * partly built object escapes. The checked arguments are userId, id, title, fiscalNumber,
    * taxNumber, edrpou, createdAt, updatedAt and cashier.
    */
   public CashRegisterEntity(String userId, String id, String title, String fiscalNumber, String address, String taxNumber, String edrpou, String createdAt, String updatedAt, String number, String additionalInfo, String cashier, String branch, String branchType, Boolean hasQrAcquiring, Boolean hasInternetAcquiring, Boolean hasIbanAcquiring, String vehicleLicencePlate) {
      super();
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(title, "title");
      // The name given here is "fn", so a null fiscal number produces an error that names "fn"
      // rather than fiscalNumber.
      Intrinsics.checkNotNullParameter(fiscalNumber, "fn");
      Intrinsics.checkNotNullParameter(taxNumber, "taxNumber");
      Intrinsics.checkNotNullParameter(edrpou, "edrpou");
      Intrinsics.checkNotNullParameter(createdAt, "createdAt");
      Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
      Intrinsics.checkNotNullParameter(cashier, "cashier");
      this.userId = userId;
      this.id = id;
      this.title = title;
      this.fiscalNumber = fiscalNumber;
      this.address = address;
      this.taxNumber = taxNumber;
      this.edrpou = edrpou;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.number = number;
      this.additionalInfo = additionalInfo;
      this.cashier = cashier;
      this.branch = branch;
      this.branchType = branchType;
      this.hasQrAcquiring = hasQrAcquiring;
      this.hasInternetAcquiring = hasInternetAcquiring;
      this.hasIbanAcquiring = hasIbanAcquiring;
      this.vehicleLicencePlate = vehicleLicencePlate;
   }

   public final String getUserId() {
      return this.userId;
   }

   public final String getId() {
      return this.id;
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getFiscalNumber() {
      return this.fiscalNumber;
   }

   public final String getAddress() {
      return this.address;
   }

   public final String getTaxNumber() {
      return this.taxNumber;
   }

   public final String getEdrpou() {
      return this.edrpou;
   }

   public final String getCreatedAt() {
      return this.createdAt;
   }

   public final String getUpdatedAt() {
      return this.updatedAt;
   }

   public final String getNumber() {
      return this.number;
   }

   public final String getAdditionalInfo() {
      return this.additionalInfo;
   }

   public final String getCashier() {
      return this.cashier;
   }

   public final String getBranch() {
      return this.branch;
   }

   public final String getBranchType() {
      return this.branchType;
   }

   /**
    * Returns the boxed value as stored. A caller that unboxes it to boolean must handle null
    * first, or the unboxing throws.
    */
   public final Boolean getHasQrAcquiring() {
      return this.hasQrAcquiring;
   }

   public final Boolean getHasInternetAcquiring() {
      return this.hasInternetAcquiring;
   }

   public final Boolean getHasIbanAcquiring() {
      return this.hasIbanAcquiring;
   }

   public final String getVehicleLicencePlate() {
      return this.vehicleLicencePlate;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CashRegisterEntity)) {
         return false;
      } else {
         if (!Intrinsics.areEqual(this.userId, ((CashRegisterEntity)other).userId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.id, ((CashRegisterEntity)other).id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, ((CashRegisterEntity)other).title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fiscalNumber, ((CashRegisterEntity)other).fiscalNumber)) {
            return false;
         } else if (!Intrinsics.areEqual(this.address, ((CashRegisterEntity)other).address)) {
            return false;
         } else if (!Intrinsics.areEqual(this.taxNumber, ((CashRegisterEntity)other).taxNumber)) {
            return false;
         } else if (!Intrinsics.areEqual(this.edrpou, ((CashRegisterEntity)other).edrpou)) {
            return false;
         } else if (!Intrinsics.areEqual(this.createdAt, ((CashRegisterEntity)other).createdAt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.updatedAt, ((CashRegisterEntity)other).updatedAt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.number, ((CashRegisterEntity)other).number)) {
            return false;
         } else if (!Intrinsics.areEqual(this.additionalInfo, ((CashRegisterEntity)other).additionalInfo)) {
            return false;
         } else if (!Intrinsics.areEqual(this.cashier, ((CashRegisterEntity)other).cashier)) {
            return false;
         } else if (!Intrinsics.areEqual(this.branch, ((CashRegisterEntity)other).branch)) {
            return false;
         } else if (!Intrinsics.areEqual(this.branchType, ((CashRegisterEntity)other).branchType)) {
            return false;
         } else if (!Intrinsics.areEqual(this.hasQrAcquiring, ((CashRegisterEntity)other).hasQrAcquiring)) {
            return false;
         } else if (!Intrinsics.areEqual(this.hasInternetAcquiring, ((CashRegisterEntity)other).hasInternetAcquiring)) {
            return false;
         } else if (!Intrinsics.areEqual(this.hasIbanAcquiring, ((CashRegisterEntity)other).hasIbanAcquiring)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.vehicleLicencePlate, ((CashRegisterEntity)other).vehicleLicencePlate);
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds each field in as result * 31 + fieldHash, in the same order that equals compares
      // them, so equal objects always produce the same hash. Required fields call hashCode
      // directly, and int overflow simply wraps. For two fields a and b the pattern gives a * 31 +
      // b.
      int result = (((this.userId.hashCode() * 31 + this.id.hashCode()) * 31 + this.title.hashCode()) * 31 + this.fiscalNumber.hashCode()) * 31;
      // Nullable fields are read into a local and contribute 0 when null, so an entity with a null
      // address hashes without throwing.
      String address = this.address;
      result = (((((result + (address == null ? 0 : address.hashCode())) * 31 + this.taxNumber.hashCode()) * 31 + this.edrpou.hashCode()) * 31 + this.createdAt.hashCode()) * 31 + this.updatedAt.hashCode()) * 31;
      String number = this.number;
      result = (result + (number == null ? 0 : number.hashCode())) * 31;
      String additionalInfo = this.additionalInfo;
      result = ((result + (additionalInfo == null ? 0 : additionalInfo.hashCode())) * 31 + this.cashier.hashCode()) * 31;
      String branch = this.branch;
      result = (result + (branch == null ? 0 : branch.hashCode())) * 31;
      String branchType = this.branchType;
      result = (result + (branchType == null ? 0 : branchType.hashCode())) * 31;
      Boolean hasQrAcquiring = this.hasQrAcquiring;
      result = (result + (hasQrAcquiring == null ? 0 : hasQrAcquiring.hashCode())) * 31;
      Boolean hasInternetAcquiring = this.hasInternetAcquiring;
      result = (result + (hasInternetAcquiring == null ? 0 : hasInternetAcquiring.hashCode())) * 31;
      Boolean hasIbanAcquiring = this.hasIbanAcquiring;
      result = (result + (hasIbanAcquiring == null ? 0 : hasIbanAcquiring.hashCode())) * 31;
      String vehicleLicencePlate = this.vehicleLicencePlate;
      // The last field is added without a trailing multiplication by 31, which closes the chain.
      return result + (vehicleLicencePlate != null ? vehicleLicencePlate.hashCode() : 0);
   }

   @Override
   public String toString() {
      String userId = this.userId;
      String id = this.id;
      String title = this.title;
      String fiscalNumber = this.fiscalNumber;
      String address = this.address;
      String taxNumber = this.taxNumber;
      String edrpou = this.edrpou;
      String createdAt = this.createdAt;
      String updatedAt = this.updatedAt;
      String number = this.number;
      String additionalInfo = this.additionalInfo;
      String cashier = this.cashier;
      String branch = this.branch;
      String branchType = this.branchType;
      Boolean hasQrAcquiring = this.hasQrAcquiring;
      Boolean hasInternetAcquiring = this.hasInternetAcquiring;
      Boolean hasIbanAcquiring = this.hasIbanAcquiring;
      String vehicleLicencePlate = this.vehicleLicencePlate;
      StringBuilder builder = new StringBuilder();
      builder.append("CashRegisterEntity(userId=");
      builder.append(userId);
      builder.append(", id=");
      builder.append(id);
      builder.append(", title=");
      builder.append(title);
      // Labelled "fn" instead of fiscalNumber, matching the constructor's null-check name, so
      // searches in log output for this field must use that label.
      builder.append(", fn=");
      builder.append(fiscalNumber);
      builder.append(", address=");
      builder.append(address);
      builder.append(", taxNumber=");
      builder.append(taxNumber);
      builder.append(", edrpou=");
      builder.append(edrpou);
      builder.append(", createdAt=");
      builder.append(createdAt);
      builder.append(", updatedAt=");
      builder.append(updatedAt);
      builder.append(", number=");
      builder.append(number);
      builder.append(", additionalInfo=");
      builder.append(additionalInfo);
      builder.append(", cashier=");
      builder.append(cashier);
      builder.append(", branch=");
      builder.append(branch);
      builder.append(", branchType=");
      builder.append(branchType);
      builder.append(", hasQrAcquiring=");
      builder.append(hasQrAcquiring);
      builder.append(", hasInternetAcquiring=");
      builder.append(hasInternetAcquiring);
      builder.append(", hasIbanAcquiring=");
      builder.append(hasIbanAcquiring);
      builder.append(", vehicleLicencePlate=");
      builder.append(vehicleLicencePlate);
      builder.append(")");
      return builder.toString();
   }
}
