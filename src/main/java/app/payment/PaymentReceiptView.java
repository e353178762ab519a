/*
 * Screen contract for toggling the loading and button state and for showing error messages.
 */
package app.payment;

import org.jetbrains.annotations.NotNull;

public interface PaymentReceiptView {
   void setLoading(boolean loading);

   void showError(@NotNull String message);

   void setButtonEnabled(boolean enabled);
}
