// Stand-in for the app's server: the organisation's goods groups, its integration cart and the discounts of a sale.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Groups (`groups` of the seed, each with an optional parent_id) and the integration cart, which an outside system
 * fills and the app works: its goods and their quantities (thousandths) in memory, keyed by good id.
 */
final class Catalogue {
    private final JsonArray groups, goods;
    /** The cart's goods: good id -> quantity in thousandths, in the order they joined. */
    private final Map<String, Long> cart = new LinkedHashMap<>();
    private int closedCarts;

    Catalogue(JsonObject seed, JsonArray goods) {
        this.groups = seed.has("groups") ? seed.getAsJsonArray("groups") : new JsonArray();
        this.goods = goods;
        if (seed.has("integration_cart")) {
            for (JsonElement e : seed.getAsJsonArray("integration_cart")) {
                JsonObject item = e.getAsJsonObject();
                cart.put(good(Store.str(item, "good_id")).get("id").getAsString(), item.get("quantity").getAsLong());
            }
        }
    }

    /**
     * goods/groups: the groups whose name contains `search` (any case), only those without a parent when
     * `parentGroupsOnly`, only the children of `parentId` when given; by name (asc/desc) when asked, then paged.
     */
    synchronized JsonObject groups(String search, boolean parentGroupsOnly, String parentId, String nameSort, int limit, int offset) {
        String q = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : groups) {
            JsonObject g = e.getAsJsonObject();
            String parent = Store.str(g, "parent_id");
            boolean matches = q.isEmpty() || String.valueOf(Store.str(g, "name")).toLowerCase(Locale.ROOT).contains(q);
            boolean placed = parentId != null && !parentId.isBlank() ? parentId.equals(parent) : !parentGroupsOnly || parent == null;
            if (matches && placed) found.add(g.deepCopy());
        }
        if (nameSort != null && !nameSort.isBlank()) {
            Comparator<JsonObject> byName = Comparator.comparing(g -> String.valueOf(Store.str(g, "name")));
            found.sort("desc".equalsIgnoreCase(nameSort) ? byName.reversed() : byName);
        }
        return Store.page(new ArrayList<>(found), limit, offset);
    }

    // ---- integration cart ----

    /** GET integration/cart: {goods: [{good, good_id, quantity, total_sum}]}. */
    synchronized JsonObject cart() {
        JsonArray items = new JsonArray();
        cart.forEach((id, quantity) -> {
            JsonObject good = good(id), item = new JsonObject();
            item.add("good", good.deepCopy());
            item.addProperty("good_id", id);
            item.addProperty("quantity", quantity);
            item.addProperty("total_sum", sum(good.get("price").getAsLong(), quantity));
            items.add(item);
        });
        JsonObject o = new JsonObject();
        o.add("goods", items);
        return o;
    }

    /** PUT integration/cart {good_id}: one more of the good (named by its id or its barcode). */
    synchronized void putGood(JsonObject body) {
        String id = good(body == null ? null : Store.str(body, "good_id")).get("id").getAsString();
        cart.merge(id, 1000L, Long::sum);
    }

    /** DELETE integration/cart/{good}: the good leaves the cart. */
    synchronized void removeGood(String idOrBarcode) {
        if (cart.remove(good(idOrBarcode).get("id").getAsString()) == null) throw new ApiError(404, "Good is not in the cart");
    }

    /** POST integration/cart/{good}/quantity?count: the good's quantity (thousandths, above 0). */
    synchronized void setQuantity(String idOrBarcode, long count) {
        String id = good(idOrBarcode).get("id").getAsString();
        if (!cart.containsKey(id)) throw new ApiError(404, "Good is not in the cart");
        if (count <= 0) throw new ApiError(400, "Validation error", "must be above 0", "value_error", "query", "count");
        cart.put(id, count);
    }

    /** DELETE integration/cart empties the cart; POST integration/cart/close ends it (counted) and starts an empty one. */
    synchronized void clear(boolean close) {
        cart.clear();
        if (close) closedCarts++;
    }

    synchronized int closedCarts() {
        return closedCarts;
    }

    private JsonObject good(String idOrBarcode) {
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            if (idOrBarcode != null && (idOrBarcode.equals(Store.str(g, "id")) || idOrBarcode.equals(Store.str(g, "barcode")))) return g;
        }
        throw new ApiError(404, "Good not found");
    }

    // ---- discounts ----

    /** Price (kopecks) x quantity (thousandths) / 1000, rounded half up. */
    static long sum(long price, long quantity) {
        return BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(quantity))
                .divide(BigDecimal.valueOf(1000), 0, RoundingMode.HALF_UP).longValueExact();
    }

    /**
     * The sum after the discounts [{type: DISCOUNT|EXTRA_CHARGE, mode: PERCENT|VALUE, value}] (null: none), each
     * taken from the sum as it was given: a percent of it (rounded half even) or a value in kopecks; an extra
     * charge adds.
     */
    static long discounted(long sum, JsonElement discounts) {
        long result = sum;
        if (discounts == null || !discounts.isJsonArray()) return result;
        for (JsonElement e : discounts.getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            BigDecimal value = d.get("value").getAsBigDecimal();
            long amount = "PERCENT".equals(Store.str(d, "mode"))
                    ? BigDecimal.valueOf(sum).multiply(value).divide(BigDecimal.valueOf(100), 0, RoundingMode.HALF_EVEN).longValueExact()
                    : value.setScale(0, RoundingMode.HALF_EVEN).longValueExact();
            result += "EXTRA_CHARGE".equals(Store.str(d, "type")) ? amount : -amount;
        }
        if (result < 0) throw new ApiError(400, "Validation error", "discounts exceed the sum", "value_error", "body", "discounts");
        return result;
    }
}
