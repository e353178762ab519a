/*
 * Handles the end of one count-change request made by CartViewModel2.changeGoodCount. Success only
 * logs. On error it logs with the barcode, resolves an ErrorMessage with the view model's string
 * resources and passes its message to observeOnce with the view model's mutableError. The cart
 * reload happens in the view model's doFinally.
 */
package app.cart;

import app.callbacks.RequestCallback;
import app.events.ObserveOnceKt;
import app.logging.Logger;

import com.fennerex.common.exceptions.RequestException;
import com.fennerex.common.models.ErrorResponse;

import error.ErrorMessage;

import kotlin.jvm.internal.Intrinsics;
public final class ChangeGoodCountCallback extends RequestCallback {
   final String barcode;
   final CartViewModel2 viewModel;

   ChangeGoodCountCallback(String barcode, CartViewModel2 viewModel) {
      this.barcode = barcode;
      this.viewModel = viewModel;
   }

   @Override
   public void onError(RequestException e, Object o) {
      this.onError(e, (ErrorResponse) o);
   }

   @Override
   public void onComplete() {
      Logger.verbose("Goods count successfully changed in cart");
   }

   public void onError(RequestException e, ErrorResponse errorResponse) {
      Intrinsics.checkNotNullParameter(e, "e");
      // The barcode is put into the warning so a failed change can be matched to its item in the
      // log.
      Logger.logWarning("An error occurred when trying to change good count with barcode = " + this.barcode + " in cart", e);
      ErrorMessage errorMessage = ErrorMessage.Companion.resolve(e, null, CartViewModel2.access$getResourceManager$p(this.viewModel));
      ObserveOnceKt.observeOnce(CartViewModel2.access$getMutableError$p(this.viewModel), errorMessage.getMessage());
   }
}
