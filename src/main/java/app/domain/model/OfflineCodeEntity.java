/*
 * Represents one fiscal code held for a user, with a serial id and a flag telling whether the code
 * is in use. Instances are immutable, so a change such as marking a code as in use means building
 * a new instance through copy. copy$default lets a caller override only chosen fields by bit mask.
 * equals and hashCode cover all four fields.
 */
package app.domain.model;

import kotlin.jvm.internal.Intrinsics;

public final class OfflineCodeEntity {
   private final String userId;
   private final String fiscalCode;
   private final int serialId;
   private final boolean isUsing;

   public OfflineCodeEntity(String userId, String fiscalCode, int serialId, boolean isUsing) {
      super();
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(fiscalCode, "fiscalCode");
      this.userId = userId;
      this.fiscalCode = fiscalCode;
      this.serialId = serialId;
      this.isUsing = isUsing;
   }

   public final String getUserId() {
      return this.userId;
   }

   public final String getFiscalCode() {
      return this.fiscalCode;
   }

   public final int getSerialId() {
      return this.serialId;
   }

   public final boolean isUsing() {
      return this.isUsing;
   }

   /**
    * Rejects a null userId or fiscalCode before building the new instance, the same rule the
    * constructor keeps.
    */
   public final OfflineCodeEntity copy(String userId, String fiscalCode, int serialId, boolean isUsing) {
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(fiscalCode, "fiscalCode");
      return new OfflineCodeEntity(userId, fiscalCode, serialId, isUsing);
   }

   // Each set bit in mask takes the corresponding value from source instead of the argument.
   public static OfflineCodeEntity copy$default(OfflineCodeEntity source, String userId, String fiscalCode, int serialId, boolean isUsing, int mask, Object marker) {
      // The bits map 1 to userId, 2 to fiscalCode, 4 to serialId and 8 to isUsing. With mask 8,
      // userId, fiscalCode and serialId come from the arguments and isUsing comes from source.
      // Mask 15 reproduces source exactly.
      String newUserId = userId;
      if ((mask & 1) != 0) {
         newUserId = source.userId;
      }

      String newFiscalCode = fiscalCode;
      if ((mask & 2) != 0) {
         newFiscalCode = source.fiscalCode;
      }

      serialId = (mask & 4) != 0 ? source.serialId : serialId;
      isUsing = (mask & 8) != 0 ? source.isUsing : isUsing;
      return source.copy(newUserId, newFiscalCode, serialId, isUsing);
   }

   @Override
   public String toString() {
      String userId = this.userId;
      String fiscalCode = this.fiscalCode;
      int serialId = this.serialId;
      boolean isUsing = this.isUsing;
      StringBuilder builder = new StringBuilder();
      builder.append("OfflineCodeEntity(userId=");
      builder.append(userId);
      builder.append(", fiscalCode=");
      builder.append(fiscalCode);
      builder.append(", serialId=");
      builder.append(serialId);
      builder.append(", isUsing=");
      builder.append(isUsing);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // serialId enters the hash as its raw int value. For userId hash U, fiscalCode hash F,
      // serialId 5 and isUsing true, the result is ((U * 31 + F) * 31 + 5) * 31 + 1.
      int result = ((this.userId.hashCode() * 31 + this.fiscalCode.hashCode()) * 31 + this.serialId) * 31;
      // true contributes 1 to the hash and false contributes 0.
      int usingHash = this.isUsing ? 1 : 0;
      if (usingHash != 0) {
         usingHash = 1;
      }

      return result + usingHash;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OfflineCodeEntity)) {
         return false;
      } else {
         if (!Intrinsics.areEqual(this.userId, ((OfflineCodeEntity)other).userId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fiscalCode, ((OfflineCodeEntity)other).fiscalCode)) {
            return false;
         } else if (this.serialId != ((OfflineCodeEntity)other).serialId) {
            return false;
         } else {
            return this.isUsing == ((OfflineCodeEntity)other).isUsing;
         }
      }
   }
}
