/*
 * Holds the cart screen's state as LiveData and sends every cart request through CartService. Each
 * mutating call (add, change count, remove, close, reset) sets loading to true, subscribes on the
 * io scheduler and delivers on the ui scheduler. Its doFinally then calls updateCartState, so the
 * cart is reloaded after success and after failure alike. updateCartState fetches the cart and
 * either publishes it or sets cartFailed; its doFinally is the only path that sets loading back to
 * false. Errors from mutating calls go to observeOnce with mutableError, while a failed reload
 * only sets cartFailed.
 */
package app.cart;

import androidx.lifecycle.LiveData;
import app.bundle.StringResources;
import app.callbacks.RequestCallback;
import app.common.util.ResponseCallback;
import app.cart.api.CartService;
import app.events.ObserveOnceKt;
import app.logging.Logger;
import app.navigation.CoroutineViewModel;
import app.common.util.SchedulersProvider;

import com.fennerex.application.domain.models.cart.Cart;
import com.fennerex.common.datatypes.ProductCount;
import com.fennerex.common.exceptions.RequestException;
import com.fennerex.common.models.ErrorResponse;

import io.reactivex.disposables.Disposable;
import error.ErrorMessage;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
public final class CartViewModel2 extends CoroutineViewModel {
   /**
    * cart, cartFailed, error and loading are the same objects as their mutable counterparts, typed
    * as LiveData so that getters hand out a read-only view.
    */
   private final LiveData cart;
   private final CartService cartDataManager;
   private final LiveData cartFailed;
   private final LiveData error;
   private final LiveData loading;
   /**
    * Created with no value, so cart observers receive nothing until the first successful
    * updateCartState.
    */
   private final MutableLiveData mutableCart = new MutableLiveData();
   private final MutableLiveData mutableCartFailed;
   private final MutableLiveData mutableError;
   private final MutableLiveData mutableLoading;
   private final StringResources resourceManager;
   private final SchedulersProvider schedulersProvider;

   public CartViewModel2(CartService cartDataManager, SchedulersProvider schedulersProvider, StringResources resourceManager) {
      super();
      Intrinsics.checkNotNullParameter(cartDataManager, "cartDataManager");
      Intrinsics.checkNotNullParameter(schedulersProvider, "schedulersProvider");
      Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
      this.cartDataManager = cartDataManager;
      this.schedulersProvider = schedulersProvider;
      this.resourceManager = resourceManager;
      this.cart = this.mutableCart;
      this.mutableLoading = new MutableLiveData();
      this.loading = this.mutableLoading;
      this.mutableError = new MutableLiveData();
      this.error = this.mutableError;
      // Unlike the other three, cartFailed starts with a value of false, so observers see "not
      // failed" before any load has finished.
      this.mutableCartFailed = new MutableLiveData(false);
      this.cartFailed = this.mutableCartFailed;
   }

   /**
    * Static accessors let AddGoodCallback, ChangeGoodCountCallback and RemoveGoodCallback, which
    * are separate classes, read these private fields.
    */
   public static final StringResources access$getResourceManager$p(CartViewModel2 viewModel) {
      return viewModel.resourceManager;
   }

   public static final MutableLiveData access$getMutableError$p(CartViewModel2 viewModel) {
      return viewModel.mutableError;
   }

   /**
    * The five refreshCartAfter helpers are identical; each serves as the doFinally action of one
    * request and calls updateCartState.
    */
   private static final void refreshCartAfterAdd(CartViewModel2 this$0) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.updateCartState();
   }

   private static final void refreshCartAfterChange(CartViewModel2 this$0) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.updateCartState();
   }

   private static final void refreshCartAfterClose(CartViewModel2 this$0) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.updateCartState();
   }

   private static final void refreshCartAfterRemove(CartViewModel2 this$0) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.updateCartState();
   }

   private static final void refreshCartAfterReset(CartViewModel2 this$0) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.updateCartState();
   }

   public final void addGood(String barcode) {
      Intrinsics.checkNotNullParameter(barcode, "barcode");
      // Loading is raised here and lowered only when the follow-up updateCartState request ends,
      // so it stays true across both the add and the reload.
      this.mutableLoading.setValue(true);
      // doFinally runs after the request completes, fails or is disposed, so the reload happens in
      // each case; because it sits after observeOn, it runs where results are delivered.
      this.cartDataManager.addToCart(barcode)
         .subscribeOn(this.schedulersProvider.io())
         .observeOn(this.schedulersProvider.ui())
         .doFinally(() -> refreshCartAfterAdd(this))
         .subscribe(new AddGoodCallback(barcode, this));
   }

   /**
    * Follows the same flow as addGood; newCount is passed to updateCount with no checks beyond the
    * null check.
    */
   public final void changeGoodCount(String barcode, ProductCount newCount) {
      Intrinsics.checkNotNullParameter(barcode, "barcode");
      Intrinsics.checkNotNullParameter(newCount, "newCount");
      this.mutableLoading.setValue(true);
      this.cartDataManager.updateCount(barcode, newCount)
         .subscribeOn(this.schedulersProvider.io())
         .observeOn(this.schedulersProvider.ui())
         .doFinally(() -> refreshCartAfterChange(this))
         .subscribe(new ChangeGoodCountCallback(barcode, this));
   }

   /**
    * Calls clearCart and reports through an inline callback that logs and resolves errors the same
    * way as the barcode callbacks, but without a barcode in the log text.
    */
   public final void closeCart() {
      this.mutableLoading.setValue(true);
      this.cartDataManager.clearCart()
         .subscribeOn(this.schedulersProvider.io())
         .observeOn(this.schedulersProvider.ui())
         .doFinally(() -> refreshCartAfterClose(this))
         .subscribe(new RequestCallback() {
            @Override
            public void onError(RequestException e, Object o) {
               this.onError(e, (ErrorResponse) o);
            }

            @Override
            public void onComplete() {
               Logger.verbose("Cart successfully closed");
            }

            public void onError(RequestException e, ErrorResponse errorResponse) {
               Intrinsics.checkNotNullParameter(e, "e");
               Logger.logWarning("An error occurred when trying to close cart", e);
               ErrorMessage errorMessage = ErrorMessage.Companion.resolve(e, null, CartViewModel2.this.resourceManager);
               ObserveOnceKt.observeOnce(CartViewModel2.this.mutableError, errorMessage.getMessage());
            }
         });
   }

   public final LiveData<Cart> getCart() {
      return this.cart;
   }

   public final LiveData getCartFailed() {
      return this.cartFailed;
   }

   public final LiveData getError() {
      return this.error;
   }

   public final LiveData getLoading() {
      return this.loading;
   }

   /**
    * Serves as updateCartState's doFinally action and is the only place loading returns to false;
    * it runs whether the load succeeded or failed.
    */
   private static final void hideLoading(CartViewModel2 this$0) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.mutableLoading.setValue(false);
   }

   /**
    * Follows the same flow as addGood, using removeFromCart and RemoveGoodCallback.
    */
   public final void removeGood(String barcode) {
      Intrinsics.checkNotNullParameter(barcode, "barcode");
      this.mutableLoading.setValue(true);
      this.cartDataManager.removeFromCart(barcode)
         .subscribeOn(this.schedulersProvider.io())
         .observeOn(this.schedulersProvider.ui())
         .doFinally(() -> refreshCartAfterRemove(this))
         .subscribe(new RemoveGoodCallback(barcode, this));
   }

   /**
    * Sends checkout() and then reloads the cart through doFinally like the other requests; errors
    * go to mutableError with a reset-specific log line.
    */
   public final void resetCart() {
      this.mutableLoading.setValue(true);
      this.cartDataManager.checkout()
         .subscribeOn(this.schedulersProvider.io())
         .observeOn(this.schedulersProvider.ui())
         .doFinally(() -> refreshCartAfterReset(this))
         .subscribe(new RequestCallback() {
            @Override
            public void onError(RequestException e, Object o) {
               this.onError(e, (ErrorResponse) o);
            }

            @Override
            public void onComplete() {
               Logger.verbose("Cart successfully reset");
            }

            public void onError(RequestException e, ErrorResponse errorResponse) {
               Intrinsics.checkNotNullParameter(e, "e");
               Logger.logWarning("An error occurred when trying to reset cart", e);
               ErrorMessage errorMessage = ErrorMessage.Companion.resolve(e, null, CartViewModel2.this.resourceManager);
               ObserveOnceKt.observeOnce(CartViewModel2.this.mutableError, errorMessage.getMessage());
            }
         });
   }

   /**
    * Reached from every mutating call's doFinally and also callable directly; it raises loading
    * itself, so a direct call also shows loading until the fetch ends.
    */
   public final void updateCartState() {
      this.mutableLoading.setValue(true);
      this.cartDataManager.getCart()
         .subscribeOn(this.schedulersProvider.io())
         .observeOn(this.schedulersProvider.ui())
         .doFinally(() -> hideLoading(this))
         .subscribe(new ResponseCallback() {
            @Override
            public void onError(RequestException e, Object o) {
               this.onError(e, (ErrorResponse) o);
            }

            public void onCartLoaded(Cart cart) {
               Intrinsics.checkNotNullParameter(cart, "cart");
               // cartFailed is cleared before the cart is set, so an observer reacting to the new
               // cart already sees cartFailed as false.
               CartViewModel2.this.mutableCartFailed.setValue(false);
               CartViewModel2.this.mutableCart.setValue(cart);
            }

            public void onError(RequestException e, ErrorResponse errorResponse) {
               Intrinsics.checkNotNullParameter(e, "e");
               Logger.logWarning("An error occurred when trying to update cart state", e);
               // On failure the previously loaded cart stays in cart and only cartFailed changes;
               // nothing is sent to mutableError.
               CartViewModel2.this.mutableCartFailed.setValue(true);
            }

            @Override
            public void onSubscribe(Disposable d) {
               Intrinsics.checkNotNullParameter(d, "d");
               // Adds this subscription to the base view model's disposables so it is held with
               // the view model's other subscriptions.
               CartViewModel2.this.getDisposables().add(d);
            }

            @Override
            public void onSuccess(Object o) {
               // Casts the raw success value to Cart and routes it to onCartLoaded, whose null
               // check throws on a null cart.
               this.onCartLoaded((Cart) o);
            }
         });
   }
}
