// Stand-in for the server's offline sessions of a cash register: going offline and back online, as the app's
// offline sync (OfflineReceiptsService) calls them. The register's offline_mode (cash-registers/info) is the state.
package standin.server;

import com.google.gson.JsonObject;

final class OfflineSessions {

    private OfflineSessions() {
    }

    /**
     * POST cash-registers/go-offline {go_offline_date, fiscal_code}: the register works offline from that date, the
     * fiscal code reserved for the session; a register already offline is refused with the server's own message.
     */
    static JsonObject goOffline(Store store, Store.Register r, JsonObject body) {
        synchronized (store) {
            for (String field : new String[]{"go_offline_date", "fiscal_code"}) {
                if (body == null || !body.has(field) || body.get(field).isJsonNull()) {
                    throw new ApiError(400, "Validation error", "field required", "value_error.missing", "body", field);
                }
            }
            if (offline(r)) throw new ApiError(400, "Каса вже в режимі офлайн");
            r.seed.addProperty("offline_mode", true);
            r.seed.add("go_offline_date", body.get("go_offline_date"));
            r.seed.add("offline_fiscal_code", body.get("fiscal_code"));
            return store.registerInfo(r);
        }
    }

    /** POST cash-registers/go-online: the register's offline session ends; one that is online is refused. */
    static JsonObject goOnline(Store store, Store.Register r) {
        synchronized (store) {
            if (!offline(r)) throw new ApiError(400, "Cash register is not in offline mode");
            r.seed.addProperty("offline_mode", false);
            r.seed.remove("go_offline_date");
            r.seed.remove("offline_fiscal_code");
            return store.registerInfo(r);
        }
    }

    /**
     * POST receipts/sell-offline: a sale the register made during its offline session, sent afterwards with the
     * offline fiscal code it was made under; it counts in the cashier's open shift as a sale made online does (no open
     * shift -> 400 "Змину не відкрито", the text the app's sync reads as "open a shift first").
     */
    static JsonObject sellOffline(Store store, Store.Cashier c, Store.Register r, JsonObject body) {
        synchronized (store) {
            if (!offline(r)) throw new ApiError(400, "Cash register is not in offline mode");
            if (body == null || !body.has("fiscal_code") || body.get("fiscal_code").isJsonNull()) {
                throw new ApiError(400, "Validation error", "field required", "value_error.missing", "body", "fiscal_code");
            }
            if (store.openedShiftOf(c, r) == null) throw new ApiError(400, "Змину не відкрито");
            JsonObject receipt = store.sellReceipt(c, r, body);
            receipt.add("fiscal_code", body.get("fiscal_code"));
            receipt.addProperty("status", "DONE");
            return receipt;
        }
    }

    /**
     * POST shifts: a shift opened as the usual call does; one sent during the register's offline session with the
     * offline fiscal code it was opened under (the sync's ShiftRequest) was opened offline already, so it is OPENED at
     * once.
     */
    static JsonObject openShift(Store store, Store.Cashier c, Store.Register r, String client, JsonObject body) {
        synchronized (store) {
            JsonObject shift = store.openShift(c, r, client);
            boolean openedOffline = offline(r) && body != null && body.has("fiscal_code") && !body.get("fiscal_code").isJsonNull();
            return openedOffline ? store.shift(shift.get("id").getAsString()) : shift;
        }
    }

    private static boolean offline(Store.Register r) {
        return r.seed.has("offline_mode") && !r.seed.get("offline_mode").isJsonNull() && r.seed.get("offline_mode").getAsBoolean();
    }
}
