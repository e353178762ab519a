/*
 * Immutable pair of an int index and a non-null LanvaDex, with getters, component1 and component2
 * for destructuring, toString, equals and hashCode. Two instances are equal only when their
 * indexes match and their LanvaDex values are equal.
 */
package app.receipt;

import com.fennerex.application.domain.models.LanvaDex;

import kotlin.jvm.internal.Intrinsics;
public final class IndexedLanvaDex {
   private final int index;
   private final LanvaDex lanvaDex;

   public IndexedLanvaDex(int index, LanvaDex lanvaDex) {
      Intrinsics.checkNotNullParameter(lanvaDex, "lanvaDex");
      this.index = index;
      this.lanvaDex = lanvaDex;
   }

   public final int getIndex() {
      return this.index;
   }

   public final LanvaDex getLanvaDex() {
      return this.lanvaDex;
   }

   public final int component1() {
      return this.index;
   }

   public final LanvaDex component2() {
      return this.lanvaDex;
   }

   @Override
   public String toString() {
      return "IndexedLanvaDex(index=" + this.index + ", lanvaDex=" + this.lanvaDex + ")";
   }

   @Override
   public int hashCode() {
      int indexHash = Integer.hashCode(this.index);
      // For example, index 2 gives 2 * 31 + lanvaDex.hashCode(), so instances that are equal under
      // equals also hash alike.
      return indexHash * 31 + this.lanvaDex.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof IndexedLanvaDex)) {
         return false;
      } else if (this.index != ((IndexedLanvaDex) other).index) {
         return false;
      } else {
         return Intrinsics.areEqual(this.lanvaDex, ((IndexedLanvaDex) other).lanvaDex);
      }
   }
}
