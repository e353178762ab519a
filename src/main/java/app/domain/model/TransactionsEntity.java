/*
 * Holds one stored transaction as an immutable value: its id, owning user, type, ReceiptStatus, a
 * data payload kept as a string, a fiscal date also kept as a string, and creation and update
 * dates. Only updatedAt may be null; the constructor rejects null for every other field. equals
 * and hashCode walk the fields in the same order, so equal entities hash alike. toString prints
 * every field, including the whole payload.
 */
package app.domain.model;

import com.fennerex.application.domain.models.receipt.ReceiptStatus;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionsEntity {
   private final String id;
   private final String userId;
   private final String type;
   private final ReceiptStatus status;
   private final String data;
   private final String fiscalDate;
   /**
    * Date objects are mutable and are stored as given. Changing one after construction changes
    * this entity's equals and hashCode results, so callers must leave the Date untouched while the
    * entity sits in a hash-based collection.
    */
   private final Date createdAt;
   /**
    * The only field allowed to be null; equals, hashCode and toString each handle that case.
    */
   private final Date updatedAt;

   /**
    * All seven checks run before any assignment, so a null required argument throws and no object
    * is created.
    */
   public TransactionsEntity(String id, String userId, String type, ReceiptStatus status, String data, String fiscalDate, Date createdAt, Date updatedAt) {
      super();
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(status, "status");
      Intrinsics.checkNotNullParameter(data, "data");
      Intrinsics.checkNotNullParameter(fiscalDate, "fiscalDate");
      Intrinsics.checkNotNullParameter(createdAt, "createdAt");
      this.id = id;
      this.userId = userId;
      this.type = type;
      this.status = status;
      this.data = data;
      this.fiscalDate = fiscalDate;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
   }

   public final String getId() {
      return this.id;
   }

   public final String getUserId() {
      return this.userId;
   }

   public final String getType() {
      return this.type;
   }

   public final ReceiptStatus getStatus() {
      return this.status;
   }

   public final String getData() {
      return this.data;
   }

   public final String getFiscalDate() {
      return this.fiscalDate;
   }

   public final Date getCreatedAt() {
      return this.createdAt;
   }

   public final Date getUpdatedAt() {
      return this.updatedAt;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TransactionsEntity)) {
         return false;
      } else {
         if (!Intrinsics.areEqual(this.id, ((TransactionsEntity)other).id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.userId, ((TransactionsEntity)other).userId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.type, ((TransactionsEntity)other).type)) {
            return false;
         } else if (this.status != ((TransactionsEntity)other).status) {
            return false;
         } else if (!Intrinsics.areEqual(this.data, ((TransactionsEntity)other).data)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fiscalDate, ((TransactionsEntity)other).fiscalDate)) {
            return false;
         } else if (!Intrinsics.areEqual(this.createdAt, ((TransactionsEntity)other).createdAt)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.updatedAt, ((TransactionsEntity)other).updatedAt);
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds each field in as result * 31 + hash, in the order equals uses. Every field but
      // updatedAt calls hashCode directly, since the constructor has already rejected null for
      // them.
      int result = this.id.hashCode();
      result = ((((((result * 31 + this.userId.hashCode()) * 31 + this.type.hashCode()) * 31 + this.status.hashCode()) * 31 + this.data.hashCode()) * 31 + this.fiscalDate.hashCode()) * 31 + this.createdAt.hashCode()) * 31;
      Date updatedAt = this.updatedAt;
      int updatedAtHash;
      // A null updatedAt contributes 0, the same as a Date whose own hash is 0, so null and a set
      // value usually hash apart but need not.
      if (updatedAt == null) {
         updatedAtHash = 0;
      } else {
         updatedAtHash = updatedAt.hashCode();
      }

      return result + updatedAtHash;
   }

   @Override
   public String toString() {
      String id = this.id;
      String userId = this.userId;
      String type = this.type;
      ReceiptStatus status = this.status;
      String data = this.data;
      String fiscalDate = this.fiscalDate;
      Date createdAt = this.createdAt;
      Date updatedAt = this.updatedAt;
      StringBuilder builder = new StringBuilder();
      builder.append("TransactionsEntity(id=");
      builder.append(id);
      builder.append(", userId=");
      builder.append(userId);
      builder.append(", type=");
      builder.append(type);
      builder.append(", status=");
      builder.append(status);
      builder.append(", data=");
      builder.append(data);
      builder.append(", fiscalDate=");
      builder.append(fiscalDate);
      builder.append(", createdAt=");
      builder.append(createdAt);
      builder.append(", updatedAt=");
      builder.append(updatedAt);
      builder.append(")");
      return builder.toString();
   }
}
