/*
 * Returns a fresh, unconfigured ad services measurement DeletionRequest builder on each call.
 */
package measurement;

import android.adservices.measurement.DeletionRequest;

public abstract class DeletionRequestBuilders {
   public static DeletionRequest.Builder create() {
      return new DeletionRequest.Builder();
   }
}
