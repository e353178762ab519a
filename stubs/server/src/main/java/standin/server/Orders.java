// Stand-in for the app's server: the organisation's orders (seed "orders"), their sync, edits, client calls and sale.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Orders as the app's Order model reads them (id, order_id, created_at, status, payment_method, is_paid, receipt_draft,
 * delivery_details ...). An order seeded with "in_integration": true is still in the shop's integration: it is listed
 * once the orders are synced. Every method is synchronized; the Store calls in while holding its own lock, never the
 * other way round.
 */
final class Orders {
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final List<JsonObject> inIntegration = new ArrayList<>();

    Orders(JsonObject seed) {
        if (!seed.has("orders")) return;
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject().deepCopy();
            boolean waiting = order.has("in_integration") && order.remove("in_integration").getAsBoolean();
            if (waiting) inIntegration.add(order); else orders.put(Store.str(order, "id"), order);
        }
    }

    /**
     * GET orders: the orders whose status is one of `statuses` (all when none is given) and whose delivery time is within
     * [from, to] (each bound only when given); by delivery time, latest first, when deliveryDesc, else by creation time
     * (newest first when desc); then paged.
     */
    synchronized JsonObject list(List<String> statuses, boolean deliveryDesc, Date from, Date to, boolean desc, int limit, int offset) {
        Comparator<JsonObject> byCreation = Comparator.comparing(o -> date(Store.str(o, "created_at")));
        Comparator<JsonObject> order = deliveryDesc ? Comparator.comparing(Orders::deliveryTime, Comparator.nullsFirst(Comparator.naturalOrder())).reversed()
                : desc ? byCreation.reversed() : byCreation;
        List<JsonElement> found = new ArrayList<>();
        orders.values().stream()
                .filter(o -> statuses.isEmpty() || statuses.contains(Store.str(o, "status")))
                .filter(o -> from == null || (deliveryTime(o) != null && !deliveryTime(o).before(from)))
                .filter(o -> to == null || (deliveryTime(o) != null && !deliveryTime(o).after(to)))
                .sorted(order)
                .forEach(o -> found.add(o.deepCopy()));
        return Store.page(found, limit, offset);
    }

    /** POST orders/sync (for a bound register): the orders waiting in the integration join the list. */
    synchronized JsonObject sync() {
        for (JsonObject order : inIntegration) orders.put(Store.str(order, "id"), order);
        JsonObject answer = new JsonObject();
        answer.addProperty("synced", inIntegration.size());
        inIntegration.clear();
        return answer;
    }

    synchronized JsonObject get(String id) {
        return find(id).deepCopy();
    }

    /**
     * POST orders/integration/edit-order: the draft (with its order_id) replaces the goods, and the header, footer and
     * delivery when given, of a pending, unpaid order; answers the order's new receipt draft.
     */
    synchronized JsonObject edit(JsonObject draft) {
        JsonObject order = find(draft == null ? null : Store.str(draft, "order_id"));
        String status = Store.str(order, "status");
        if (status != null && !status.equals("PENDING") || order.get("is_paid").getAsBoolean()) {
            throw new ApiError(400, "Only a pending unpaid order can be edited");
        }
        JsonArray goods = draft.has("goods") && draft.get("goods").isJsonArray() ? draft.getAsJsonArray("goods") : null;
        if (goods == null || goods.isEmpty()) throw new ApiError(400, "Validation error", "at least one good is required", "value_error.missing", "body", "goods");
        JsonObject receipt = order.getAsJsonObject("receipt_draft");
        for (String key : new String[]{"goods", "header", "footer", "delivery"}) {
            if (draft.has(key) && !draft.get(key).isJsonNull()) receipt.add(key, draft.get(key).deepCopy());
        }
        JsonObject answer = receipt.deepCopy();
        answer.addProperty("order_id", Store.str(order, "id"));
        answer.addProperty("order_number", Store.str(order, "order_id"));
        return answer;
    }

    /**
     * POST telephony/call {innum, number}: calls the client of an order (number) from an operator line (innum, the
     * order's cashier_name); answers as text. Without a line -> 400.
     */
    synchronized String call(JsonObject body) {
        String innum = body == null ? null : Store.str(body, "innum");
        if (innum == null || innum.isBlank()) throw new ApiError(400, "Validation error", "an operator line is required", "value_error.missing", "body", "innum");
        String number = Store.str(body, "number");
        if (number == null || number.isBlank()) throw new ApiError(400, "Validation error", "field required", "value_error.missing", "body", "number");
        boolean client = orders.values().stream().anyMatch(o -> o.has("delivery_details") && o.get("delivery_details").isJsonObject()
                && number.equals(String.valueOf(Store.str(o.getAsJsonObject("delivery_details"), "client_phone_number")).replaceAll("\\s", "")));
        if (!client) throw new ApiError(404, "No order of a client with the phone " + number);
        return "Calling " + number;
    }

    /** Before a sale with this order_id: the order exists and is not done or cancelled yet. */
    synchronized void checkSellable(String id) {
        String status = Store.str(find(id), "status");
        if ("DONE".equals(status) || "CANCELLED".equals(status)) throw new ApiError(400, "Order " + id + " is already " + status);
    }

    /** PATCH orders/close?order_id= (an order not to fiscalise is closed without a receipt): the order is done. */
    synchronized JsonObject close(String id) {
        checkSellable(id);
        JsonObject order = find(id);
        order.addProperty("status", "DONE");
        return order.deepCopy();
    }

    /** After the sale: the order is done, paid and names its receipt. */
    synchronized void sold(String id, String receiptId) {
        JsonObject order = find(id);
        order.addProperty("status", "DONE");
        order.addProperty("is_paid", true);
        order.addProperty("receipt_id", receiptId);
    }

    private JsonObject find(String id) {
        JsonObject order = id == null ? null : orders.get(id);
        if (order == null) throw new ApiError(404, "Order not found");
        return order;
    }

    private static Date deliveryTime(JsonObject order) {
        JsonElement details = order.get("delivery_details");
        return details == null || !details.isJsonObject() ? null : date(Store.str(details.getAsJsonObject(), "delivery_time"));
    }

    static Date date(String text) {
        if (text == null) return null;
        try {
            return new SimpleDateFormat(Store.DATE_PATTERN, Locale.US).parse(text);
        } catch (ParseException e) {
            throw new IllegalStateException("seed date " + text, e);
        }
    }
}
