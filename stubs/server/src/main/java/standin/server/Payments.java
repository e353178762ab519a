// Stand-in for the app's server: the ways of paying beyond cash (pre-payment receipts, IBANs, acquiring terminals and
// their invoices, tap-to-phone terminals and their sessions).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Its state is guarded by the Store's lock, since paying makes the Store's receipts. Terminals belong to a register
 * (their cash_register_id), IBANs to the organisation; all come from the seed.
 */
final class Payments {

    /** An invoice of an acquiring terminal: CREATED, then SUCCESS when the bank pays it, or CANCELLED when deleted. */
    static final class Invoice {
        final String id = UUID.randomUUID().toString(), externalId = UUID.randomUUID().toString();
        final Store.Cashier cashier;
        final Store.Register register;
        final JsonObject draft;
        final String receiptId;
        String pageUrl;
        String status = "CREATED";

        Invoice(Store.Cashier cashier, Store.Register register, JsonObject draft, String receiptId) {
            this.cashier = cashier;
            this.register = register;
            this.draft = draft;
            this.receiptId = receiptId;
        }
    }

    private final Store store;
    private final JsonArray ibans, acquiringTerminals, tapToPhoneTerminals;
    private final Map<String, Invoice> invoices = new LinkedHashMap<>();
    /** Tap-to-phone tokens handed out: connection tokens and session tokens, each with its terminal id. */
    private final Map<String, String> tapToPhoneTokens = new LinkedHashMap<>();

    Payments(Store store, JsonObject seed) {
        this.store = store;
        ibans = seed.has("ibans") ? seed.getAsJsonArray("ibans") : new JsonArray();
        acquiringTerminals = seed.has("acquiring_terminals") ? seed.getAsJsonArray("acquiring_terminals") : new JsonArray();
        tapToPhoneTerminals = seed.has("tap2phone_terminals") ? seed.getAsJsonArray("tap2phone_terminals") : new JsonArray();
    }

    // ---- pre-payments ----

    /** POST prepayment-receipts: the draft's receipt for the part paid now; its new relation is kept by PrePayments. */
    JsonObject prePayment(Store.Cashier c, Store.Register r, JsonObject body) {
        synchronized (store) {
            JsonObject receipt = store.sellReceipt(c, r, body, true);
            long total = 0;
            for (JsonElement good : receipt.getAsJsonArray("goods")) total += good.getAsJsonObject().get("total_sum").getAsLong();
            String relationId = store.prePayments.created(store.receipts.get(receipt.get("id").getAsString()), total);
            receipt.addProperty("pre_payment_relation_id", relationId);
            return receipt;
        }
    }

    // ---- IBANs ----

    JsonArray ibans() {
        synchronized (store) {
            return ibans.deepCopy();
        }
    }

    // ---- acquiring (QR and internet) invoices ----

    /** terminals: the register's acquiring terminals. */
    JsonArray acquiringTerminals(Store.Register r) {
        synchronized (store) {
            return ofRegister(acquiringTerminals, r);
        }
    }

    /**
     * POST invoices/fiscalize: an invoice for the draft on one of the register's acquiring terminals (terminal_id),
     * during the cashier's opened shift. Its receipt is made (and counted in the shift) when the bank pays it.
     */
    JsonObject fiscalizeInvoice(Store.Cashier c, Store.Register r, JsonObject body, String baseUrl) {
        synchronized (store) {
            String terminalId = body == null ? null : Store.str(body, "terminal_id");
            if (terminalId == null || ofRegister(acquiringTerminals, r).asList().stream()
                    .noneMatch(t -> terminalId.equals(Store.str(t.getAsJsonObject(), "id")))) {
                throw new ApiError(400, "Validation error", "no acquiring terminal of this cash register", "value_error", "body", "terminal_id");
            }
            if (!store.verifyReceipt(c, r, body).get("receipt_verify_status").getAsBoolean()) throw new ApiError(400, "Receipt already exists");
            String receiptId = Store.str(body, "id") != null ? Store.str(body, "id") : UUID.randomUUID().toString();
            JsonObject draft = body.deepCopy();
            draft.addProperty("id", receiptId);
            Invoice invoice = new Invoice(c, r, draft, receiptId);
            invoice.pageUrl = baseUrl + "bank/invoices/" + invoice.id;
            invoices.put(invoice.id, invoice);
            return invoiceJson(invoice, true);
        }
    }

    /** invoices/{id}: the invoice as it stands; once paid (SUCCESS), with the amount the bank took. */
    JsonObject invoice(String id) {
        synchronized (store) {
            return invoiceJson(invoiceOf(id), false);
        }
    }

    /** DELETE invoices/{id}: a CREATED invoice is CANCELLED, and the bank can no longer pay it. */
    void deleteInvoice(String id) {
        synchronized (store) {
            Invoice invoice = invoiceOf(id);
            if (!invoice.status.equals("CREATED")) throw new ApiError(400, "Invoice is " + invoice.status);
            invoice.status = "CANCELLED";
        }
    }

    /**
     * POST bank/invoices/{id}/pay (the customer's bank, not the app): pays a CREATED invoice, which makes its receipt
     * (one card payment for the draft's sum) in the cashier's opened shift.
     */
    JsonObject payInvoice(String id) {
        synchronized (store) {
            Invoice invoice = invoiceOf(id);
            if (!invoice.status.equals("CREATED")) throw new ApiError(400, "Invoice is " + invoice.status);
            store.sellReceipt(invoice.cashier, invoice.register, invoice.draft, false);
            invoice.status = "SUCCESS";
            return invoiceJson(invoice, false);
        }
    }

    private Invoice invoiceOf(String id) {
        Invoice invoice = invoices.get(id);
        if (invoice == null) throw new ApiError(404, "Invoice not found");
        return invoice;
    }

    private static JsonObject invoiceJson(Invoice invoice, boolean withReceipt) {
        JsonObject o = new JsonObject();
        o.addProperty("id", invoice.id);
        o.addProperty("external_id", invoice.externalId);
        o.addProperty("status", invoice.status);
        o.addProperty("page_url", invoice.pageUrl);
        if (withReceipt) o.addProperty("receipt_id", invoice.receiptId);
        if (invoice.status.equals("SUCCESS")) {
            JsonObject payment = invoice.draft.getAsJsonArray("payments").get(0).getAsJsonObject();
            o.addProperty("final_amount", payment.get("value").getAsLong());
        }
        return o;
    }

    // ---- tap-to-phone ----

    /** tap2phone/terminals: the register's tap-to-phone terminals. */
    JsonArray tapToPhoneTerminals(Store.Register r) {
        synchronized (store) {
            return ofRegister(tapToPhoneTerminals, r);
        }
    }

    /** PUT tap2phone/connection_intent/{terminal_id} (X-License-Key names the register): a connection token for one of its terminals. */
    JsonObject connectionIntent(Store.Register r, String terminalId) {
        synchronized (store) {
            return token(tapToPhoneTerminal(r, terminalId));
        }
    }

    /** POST tap2phone/get_session_token/{terminal_id} {amount, operation, ...}: a session token for one payment. */
    JsonObject sessionToken(Store.Register r, String terminalId, JsonObject body) {
        synchronized (store) {
            String terminal = tapToPhoneTerminal(r, terminalId);
            if (body == null || Store.str(body, "amount") == null || Store.str(body, "operation") == null) {
                throw new ApiError(400, "Validation error", "amount and operation are required", "value_error.missing", "body", "amount");
            }
            return token(terminal);
        }
    }

    /** The app names a tap-to-phone terminal by its serial (the id is accepted too). */
    private String tapToPhoneTerminal(Store.Register r, String terminalId) {
        boolean known = ofRegister(tapToPhoneTerminals, r).asList().stream()
                .anyMatch(t -> terminalId.equals(Store.str(t.getAsJsonObject(), "id")) || terminalId.equals(Store.str(t.getAsJsonObject(), "serial")));
        if (!known) throw new ApiError(404, "Terminal not found");
        return terminalId;
    }

    private JsonObject token(String terminalId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tapToPhoneTokens.put(token, terminalId);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        return o;
    }

    /** The terminals whose cash_register_id is this register's. */
    private static JsonArray ofRegister(JsonArray terminals, Store.Register r) {
        JsonArray found = new JsonArray();
        for (JsonElement e : terminals) {
            if (r.id.equals(Store.str(e.getAsJsonObject(), "cash_register_id"))) found.add(e.deepCopy());
        }
        return found;
    }
}
