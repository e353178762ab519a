/*
 * Wraps a CashRegisterApi service that Retrofit builds once in the constructor. Every getOrders
 * call hands back that service's cash-register info request as an RxJava Single, so the request's
 * result is a RemoteCashRegisterInfo.
 */
package app.network;

import com.fennerex.application.data.network.api.CashRegisterApi;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import io.reactivex.Single;
// provide API
public final class OrdersApiProvider {
    private final CashRegisterApi api;

    public OrdersApiProvider(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object service = retrofit.create(CashRegisterApi.class);
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        api = (CashRegisterApi) service;
    }

    public final Single<com.fennerex.application.domain.models.cashregister.RemoteCashRegisterInfo> getOrders() {
        return api.getCashRegisterInfo();
    }
}
