package app.cart.api;

import com.fennerex.application.domain.models.cart.CartGood;
import com.fennerex.common.datatypes.ProductCount;

import api.ApiRepository;

import app.zalbevan.ApiSelector;

import np.Intrinsics;

import zn.a_2;
import zn.u_2;

/**
 * Every call resolves the API through selectApi() at call time, so each cart request goes to
 * whichever API is selected at that moment.
 */
public final class CartService extends ApiRepository {
    public CartService(ApiSelector apiResolver) {
        super(apiResolver);
        Intrinsics.f(apiResolver, "apiResolver");
    }

    /**
     * Wraps only the id in a new CartGood; nothing else about the good is sent.
     */
    public final a_2 addToCart(String goodId) {
        Intrinsics.f(goodId, "goodId");
        return selectApi().addGood(new CartGood(goodId));
    }

    public final a_2 clearCart() {
        return selectApi().clearCart();
    }

    public final a_2 removeFromCart(String goodId) {
        Intrinsics.f(goodId, "goodId");
        return selectApi().removeGood(goodId);
    }

    public final u_2 getCart() {
        return selectApi().getCart();
    }

    public final a_2 checkout() {
        return selectApi().checkout();
    }

    /**
     * Sends the count as given and does no range check here.
     */
    public final a_2 updateCount(String goodId, ProductCount count) {
        Intrinsics.f(goodId, "goodId");
        Intrinsics.f(count, "count");
        return selectApi().updateGoodCount(goodId, count);
    }

}
