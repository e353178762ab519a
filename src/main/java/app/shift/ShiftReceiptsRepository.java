package app.shift;

import app.offline.api.ReceiptApi;

import com.fennerex.application.domain.managers.auth.AuthorizationProvider;
import com.fennerex.application.domain.models.receipt.Receipt;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Completable;
import kotlin.jvm.internal.Intrinsics;

/**
 * The receipts made during the current shift: kept in memory by receipt id, in the order they were
 * made, and written to the shift receipts store for the signed-in user. The memory cache is
 * cleared whenever a shift is opened or closed.
 */
public final class ShiftReceiptsRepository {
    private final ReceiptApi receiptApi;
    private final AuthorizationProvider authorizationProvider;
    private final Map<String, Receipt> cache = Collections.synchronizedMap(new LinkedHashMap<String, Receipt>());

    public ShiftReceiptsRepository(ReceiptApi receiptApi, AuthorizationProvider authorizationProvider) {
        Intrinsics.checkNotNullParameter(receiptApi, "receiptApi");
        Intrinsics.checkNotNullParameter(authorizationProvider, "authorizationProvider");
        this.receiptApi = receiptApi;
        this.authorizationProvider = authorizationProvider;
    }

    /**
     * The receipts of the current shift, keyed by receipt id.
     */
    public final Map<String, Receipt> cache() {
        return cache;
    }

    /**
     * Puts the receipt into the cache, replacing an earlier version with the same id, and stores
     * it for the current user; nothing happens until the Completable is subscribed. A missing user
     * id is stored as an empty string.
     */
    public final Completable save(final Receipt receipt) {
        Intrinsics.checkNotNullParameter(receipt, "receipt");
        return Completable.defer(() -> {
            cache.put(receipt.getId(), receipt);
            String userId = authorizationProvider.getCurrentUserId();
            return receiptApi.saveReceipt(receipt, userId != null ? userId : "");
        });
    }
}
