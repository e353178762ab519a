/*
 * Forwards each cart operation to the API object returned by selectApi(), which is fetched anew on
 * every call. Each method null-checks its arguments and returns the resulting Rx Completable or
 * Single without subscribing to it.
 */
package app.cart.api;

import com.fennerex.application.domain.models.cart.CartGood;
import com.fennerex.common.datatypes.ProductCount;

import api.ApiRepository;

import app.zalbevan.ApiSelector;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.Single;
public final class CartService extends ApiRepository {
    public CartService(ApiSelector apiResolver) {
        // Java requires the super call first, so a null apiResolver reaches ApiRepository before
        // the check below can throw.
        super(apiResolver);
        Intrinsics.checkNotNullParameter(apiResolver, "apiResolver");
    }

    public final Completable addToCart(String goodId) {
        Intrinsics.checkNotNullParameter(goodId, "goodId");
        return selectApi().addToCart(new CartGood(goodId));
    }

    public final Completable clearCart() {
        return selectApi().clearCart();
    }

    public final Completable removeFromCart(String goodId) {
        Intrinsics.checkNotNullParameter(goodId, "goodId");
        return selectApi().removeFromCart(goodId);
    }

    public final Single getCart() {
        return selectApi().getProducts();
    }

    public final Completable checkout() {
        return selectApi().getSession();
    }

    public final Completable updateCount(String goodId, ProductCount count) {
        Intrinsics.checkNotNullParameter(goodId, "goodId");
        Intrinsics.checkNotNullParameter(count, "count");
        // The count travels with the id to addCartGood, whereas addToCart sends only a CartGood
        // built from the id.
        return selectApi().addCartGood(goodId, count);
    }

}
