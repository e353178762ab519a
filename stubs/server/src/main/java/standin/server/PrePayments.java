// Stand-in for the app's server: pre-payment relations (seed "prepayment_relations"), their post-payment and refund.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * A relation joins the pre-payment receipts taken for a total (its goods' sum) with the post-payment receipt that pays
 * the rest; it is PARTIAL_PAID until then and FULL_PAID after, and CANCELLED once its pre-payments are refunded.
 * Seeded relations carry receipts fiscalised before the stand-in started (the Store's receipts of a shift closed
 * before, so their view and text answer); a seeded relation without created_at was made when the stand-in started. New receipts are the Store's, counted in the cashier's shift.
 * All state is guarded by the Store's lock, since a new receipt is made there.
 */
final class PrePayments {

    static final class Relation {
        final String id = UUID.randomUUID().toString(), relationId;
        final long totalSum;
        final JsonArray goods;
        final Date createdAt;
        /** Pre-payment receipts fiscalised before the stand-in started (the Store's receipts too). */
        final List<Store.Receipt> seededReceipts = new ArrayList<>();
        /** Pre-payment receipts made here. */
        final List<Store.Receipt> receipts = new ArrayList<>();
        Store.Receipt afterPayment;
        boolean cancelled;
        Date updatedAt;

        Relation(String relationId, long totalSum, JsonArray goods, Date createdAt) {
            this.relationId = relationId;
            this.totalSum = totalSum;
            this.goods = goods;
            this.createdAt = createdAt;
        }

        long paid() {
            long paid = afterPayment == null ? 0 : afterPayment.value;
            for (Store.Receipt r : seededReceipts) paid += r.value;
            for (Store.Receipt r : receipts) paid += r.value;
            return paid;
        }

        String status() {
            return cancelled ? "CANCELLED" : paid() >= totalSum ? "FULL_PAID" : "PARTIAL_PAID";
        }
    }

    private final Store store;
    private final Map<String, Relation> relations = new LinkedHashMap<>();

    PrePayments(Store store, JsonObject seed) {
        this.store = store;
        if (!seed.has("prepayment_relations")) return;
        for (JsonElement e : seed.getAsJsonArray("prepayment_relations")) {
            JsonObject o = e.getAsJsonObject();
            Date created = o.has("created_at") ? Orders.date(Store.str(o, "created_at")) : new Date();
            Relation relation = new Relation(Store.str(o, "relation_id"), o.get("total_sum").getAsLong(), o.getAsJsonArray("goods").deepCopy(), created);
            for (JsonElement g : relation.goods) {
                JsonObject item = g.getAsJsonObject();
                // A seeded good's sum, as a receipt's goods carry it: price x quantity (in thousandths).
                if (!item.has("total_sum")) item.addProperty("total_sum", item.getAsJsonObject("good").get("price").getAsLong() * item.get("quantity").getAsLong() / 1000);
            }
            // The shift its seeded receipts were fiscalised in, on the seed's register.
            Store.Shift before = new Store.Shift(0, store.register(Store.str(o, "cash_register_id")), null, null, created, null);
            before.status = "CLOSED";
            for (JsonElement r : o.getAsJsonArray("receipts")) {
                JsonObject receipt = r.getAsJsonObject();
                long sum = 0;
                for (JsonElement p : receipt.getAsJsonArray("payments")) sum += p.getAsJsonObject().get("value").getAsLong();
                Store.Receipt kept = new Store.Receipt("SELL", receipt.get("serial").getAsLong(), before, receipt.getAsJsonArray("payments").deepCopy(), sum);
                kept.id = Store.str(receipt, "id");
                kept.status = "DONE";
                kept.fiscalCode = Store.str(receipt, "fiscal_code");
                kept.fiscalDate = kept.createdAt = Orders.date(Store.str(receipt, "fiscal_date"));
                kept.goods = new JsonArray();
                store.receipts.put(kept.id, kept);
                relation.seededReceipts.add(kept);
            }
            relations.put(relation.relationId, relation);
        }
    }

    /**
     * A pre-payment receipt just made (POST prepayment-receipts) starts a relation for its goods' total; answers the
     * relation's id.
     */
    String created(Store.Receipt receipt, long totalSum) {
        synchronized (store) {
            Relation relation = new Relation(String.format(Locale.ROOT, "PP-%04d", relations.size() + 1), totalSum,
                    receipt.goods == null ? new JsonArray() : receipt.goods.deepCopy(), new Date());
            relation.receipts.add(receipt);
            relations.put(relation.relationId, relation);
            return relation.relationId;
        }
    }

    /**
     * GET prepayment-receipts/search: relations whose id contains `search` (any case), of `status` (when given), made
     * within [from, to] (each bound only when given), newest first when desc, then paged.
     */
    JsonObject search(String search, String status, Date from, Date to, boolean desc, int limit, int offset) {
        synchronized (store) {
            String q = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);
            Comparator<Relation> order = Comparator.comparing(r -> r.createdAt);
            List<JsonElement> found = new ArrayList<>();
            relations.values().stream()
                    .filter(r -> r.relationId.toLowerCase(Locale.ROOT).contains(q))
                    .filter(r -> status == null || status.isBlank() || status.equals(r.status()))
                    .filter(r -> from == null || !r.createdAt.before(from))
                    .filter(r -> to == null || !r.createdAt.after(to))
                    .sorted(desc ? order.reversed() : order)
                    .forEach(r -> found.add(json(r, false)));
            return Store.page(found, limit, offset);
        }
    }

    JsonObject get(String relationId) {
        synchronized (store) {
            return json(find(relationId), true);
        }
    }

    /**
     * POST prepayment-receipts/{relation_id}: a post-payment of a PARTIAL_PAID relation, in the cashier's opened shift;
     * it pays what its payments bring, at most what is left (cash over that is given back as change). The one that pays
     * the rest is the relation's after-payment receipt and makes it FULL_PAID; one that pays less joins its receipts.
     */
    JsonObject complete(Store.Cashier cashier, Store.Register register, String relationId, JsonObject body) {
        synchronized (store) {
            Relation relation = find(relationId);
            if (!relation.status().equals("PARTIAL_PAID")) throw new ApiError(400, "Pre-payment " + relationId + " is " + relation.status() + "; only a partly paid one can be completed");
            long left = relation.totalSum - relation.paid();
            Store.Paid given = new Store.Paid(body);
            JsonArray payments = given.payments;
            long paid = given.all, cash = given.cash;
            if (paid <= 0) throw new ApiError(400, "Validation error", "must be above 0", "value_error", "body", "payments", "value");
            long value = Math.min(paid, left);
            if (paid - value > cash) throw new ApiError(400, "Only cash can be given back as change");
            Store.Receipt receipt = store.countedReceipt(cashier, register, "SELL", body == null ? null : Store.str(body, "id"), relation.goods.deepCopy(), payments, value, paid - value);
            if (value == left) relation.afterPayment = receipt; else relation.receipts.add(receipt);
            relation.updatedAt = new Date();
            JsonObject answer = store.receiptJson(receipt);
            answer.addProperty("pre_payment_relation_id", relation.relationId);
            return answer;
        }
    }

    /**
     * POST prepayment-receipts/{relation_id}/return: each pre-payment receipt of a PARTIAL_PAID relation is paid back
     * in its own payment ways by a return receipt in the cashier's opened shift; the relation is CANCELLED.
     */
    JsonArray refund(Store.Cashier cashier, Store.Register register, String relationId) {
        synchronized (store) {
            Relation relation = find(relationId);
            if (!relation.status().equals("PARTIAL_PAID")) throw new ApiError(400, "Pre-payment " + relationId + " is " + relation.status() + "; only a partly paid one can be refunded");
            List<JsonObject> paidBefore = new ArrayList<>();
            for (Store.Receipt r : relation.seededReceipts) paidBefore.add(store.receiptJson(r));
            for (Store.Receipt r : relation.receipts) paidBefore.add(store.receiptJson(r));
            JsonArray answer = new JsonArray();
            for (JsonObject before : paidBefore) {
                JsonArray payments = before.getAsJsonArray("payments").deepCopy();
                Store.Receipt back = store.countedReceipt(cashier, register, "RETURN", null, relation.goods.deepCopy(), payments,
                        before.get("total_sum").getAsLong(), 0);
                back.status = "DONE";
                back.fiscalDate = new Date();
                back.fiscalCode = register.fiscalNumber + "-" + back.serial;
                JsonObject json = store.receiptJson(back);
                json.addProperty("related_receipt_id", Store.str(before, "id"));
                json.addProperty("pre_payment_relation_id", relation.relationId);
                answer.add(json);
            }
            relation.cancelled = true;
            relation.updatedAt = new Date();
            return answer;
        }
    }

    private Relation find(String relationId) {
        Relation relation = relations.get(relationId);
        if (relation == null) throw new ApiError(404, "Pre-payment not found");
        return relation;
    }

    /** The app's PrePaymentRelation (with its receipts_chain) or PrePaymentRelationSearch. */
    private JsonObject json(Relation r, boolean withChain) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("relation_id", r.relationId);
        o.addProperty("paid_sum", r.paid());
        o.addProperty("total_sum", r.totalSum);
        o.addProperty("left_to_pay", Math.max(0, r.totalSum - r.paid()));
        o.addProperty("receipt_chain_count", r.seededReceipts.size() + r.receipts.size() + (r.afterPayment == null ? 0 : 1));
        o.addProperty("is_debt_receipt", false);
        o.addProperty("pre_payment_status", r.status());
        o.addProperty("created_at", Store.date(r.createdAt));
        o.addProperty("updated_at", Store.date(r.updatedAt));
        if (withChain) {
            JsonObject chain = new JsonObject();
            JsonArray before = new JsonArray();
            for (Store.Receipt receipt : r.seededReceipts) {
                JsonObject seeded = store.receiptJson(receipt);
                seeded.addProperty("pre_payment_relation_id", r.relationId);
                before.add(seeded);
            }
            for (Store.Receipt receipt : r.receipts) before.add(store.receiptJson(receipt));
            chain.add("pre_payment_receipts", before);
            chain.add("after_payment_receipt", r.afterPayment == null ? JsonNull.INSTANCE : store.receiptJson(r.afterPayment));
            o.add("receipts_chain", chain);
        }
        return o;
    }
}
