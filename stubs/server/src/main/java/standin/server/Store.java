// Stand-in for the app's server: the in-memory state (seed data, sessions, shifts, reports) and its rules.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * All state lives here and every method is synchronized, so handler threads see one consistent state.
 * Amounts are whole kopecks (long), as the app's Balance model carries them.
 */
final class Store {
    /** The app's Gson date pattern (setDateFormat): the 'Z' is a literal, the time is the JVM's local time. */
    static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    static final class Cashier {
        final String id, login, password;
        final JsonObject profile;

        Cashier(JsonObject seed) {
            this.login = str(seed, "login");
            this.password = str(seed, "password");
            this.profile = seed.getAsJsonObject("profile");
            this.id = str(profile, "id");
        }
    }

    static final class Register {
        final String id, fiscalNumber;
        final boolean active, test;
        final JsonObject seed;
        long cash;            // cash in the drawer, carried from one shift to the next
        long shiftSerial, transactionSerial, reportSerial, receiptSerial;

        Register(JsonObject seed) {
            this.seed = seed;
            this.id = str(seed, "id");
            this.fiscalNumber = str(seed, "fiscal_number");
            this.active = seed.get("active").getAsBoolean();
            this.test = seed.get("is_test").getAsBoolean();
            this.cash = seed.has("cash_balance") ? seed.get("cash_balance").getAsLong() : 0;
        }
    }

    record Session(String token, Cashier cashier, long expiresAtMillis) {}

    static final class Transaction {
        final String id = UUID.randomUUID().toString(), type;
        final long serial;
        String status = "PENDING";

        Transaction(String type, long serial) {
            this.type = type;
            this.serial = serial;
        }
    }

    /** What a shift has taken in; receipts add to it through addPayment / addService. */
    static final class Totals {
        /** payment type (CASH, CASHLESS, ...) -> {sell sum, return sum, sell count, return count} */
        final Map<String, long[]> payments = new LinkedHashMap<>();
        long serviceIn, serviceOut;
        long sellReceipts, returnReceipts;

        Totals() {
            payments.put("CASH", new long[4]);
            payments.put("CASHLESS", new long[4]);
        }

        void addPayment(String type, long sum, boolean isReturn) {
            long[] row = payments.computeIfAbsent(type, t -> new long[4]);
            row[isReturn ? 1 : 0] += sum;
            row[isReturn ? 3 : 2]++;
        }

        void addService(long sum) {
            if (sum >= 0) serviceIn += sum; else serviceOut += -sum;
        }

        long cashSales() { return payments.get("CASH")[0]; }
        long cashReturns() { return payments.get("CASH")[1]; }
        long otherSales() { return payments.entrySet().stream().filter(e -> !e.getKey().equals("CASH")).mapToLong(e -> e.getValue()[0]).sum(); }
        long otherReturns() { return payments.entrySet().stream().filter(e -> !e.getKey().equals("CASH")).mapToLong(e -> e.getValue()[1]).sum(); }

        Totals copy() {
            Totals c = new Totals();
            payments.forEach((k, v) -> c.payments.put(k, v.clone()));
            c.serviceIn = serviceIn;
            c.serviceOut = serviceOut;
            c.sellReceipts = sellReceipts;
            c.returnReceipts = returnReceipts;
            return c;
        }
    }

    static final class Shift {
        final String id = UUID.randomUUID().toString();
        final long serial;
        final Register register;
        final Cashier cashier;
        final String clientName;
        final Date createdAt;
        final long initialCash;
        final Transaction initialTransaction;
        final Totals totals = new Totals();
        String status = "CREATED";
        Date openedAt, closedAt;
        Transaction closingTransaction;
        Report zReport;

        Shift(long serial, Register register, Cashier cashier, String clientName, Date createdAt, Transaction initial) {
            this.serial = serial;
            this.register = register;
            this.cashier = cashier;
            this.clientName = clientName;
            this.createdAt = createdAt;
            this.initialCash = register.cash;
            this.initialTransaction = initial;
        }

        long balance() {
            return initialCash + totals.cashSales() - totals.cashReturns() + totals.serviceIn - totals.serviceOut;
        }

        boolean isClosed() { return status.equals("CLOSED"); }
    }

    /** A receipt of a shift: CREATED when posted, DONE with its fiscal code once it is read again. */
    static final class Receipt {
        String id = UUID.randomUUID().toString();   // a sale keeps the id its client gave it
        final String type;
        final long serial;
        final Shift shift;
        /** Its payments, each with its type (CASH when the client sent none). */
        final JsonArray payments;
        final long value;
        String status = "CREATED";
        String fiscalCode;
        Date fiscalDate;
        /** A sale's goods (each with its computed total_sum); null for service receipts. */
        JsonArray goods;
        /** The change a sale gave back. */
        long rest;
        Date createdAt = new Date();
        /** The sale a return gives goods back from. */
        String relatedReceiptId;
        /** A sale's footer note and the e-mails it is delivered to (delivery.emails), as the client sent them. */
        String footer;
        JsonElement emails;
        /** The cashier's name a sale or return asked for on its receipt (cashier_name); none, no cashier line. */
        String cashierName;

        Receipt(String type, long serial, Shift shift, JsonArray payments, long value) {
            this.type = type;
            this.serial = serial;
            this.shift = shift;
            this.payments = payments;
            this.value = value;
        }
    }

    /** A report keeps a copy of its shift's numbers as they were when it was made. */
    record Report(String id, long serial, boolean z, Date createdAt, Shift shift, Totals totals, long initial, long balance) {}

    private final JsonObject organization, organizationSettings, branch;
    private final JsonArray taxes, goods;
    private final long tokenTtlMillis;
    private final Map<String, Cashier> cashiersByLogin = new LinkedHashMap<>();
    private final Map<String, Register> registers = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, Shift> shifts = new LinkedHashMap<>();
    private final Map<String, Report> reports = new LinkedHashMap<>();
    final Map<String, Receipt> receipts = new LinkedHashMap<>();
    /** Pre-payments, IBANs, acquiring invoices and tap-to-phone (Payments.java). */
    final Payments payments;
    final Orders orders;
    final PrePayments prePayments;
    /** Goods groups, the integration cart and sale discounts. */
    final Catalogue catalogue;

    Store(Path seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        organization = seed.getAsJsonObject("organization");
        organizationSettings = seed.getAsJsonObject("organization_settings");
        branch = seed.getAsJsonObject("branch");
        taxes = seed.getAsJsonArray("taxes");
        goods = seed.has("goods") ? seed.getAsJsonArray("goods") : new JsonArray();
        catalogue = new Catalogue(seed, goods);
        tokenTtlMillis = seed.get("token_ttl_seconds").getAsLong() * 1000;
        for (JsonElement e : seed.getAsJsonArray("cashiers")) {
            Cashier c = new Cashier(e.getAsJsonObject());
            cashiersByLogin.put(c.login, c);
        }
        for (JsonElement e : seed.getAsJsonArray("cash_registers")) {
            Register r = new Register(e.getAsJsonObject());
            registers.put(r.id, r);
        }
        payments = new Payments(this, seed);
        orders = new Orders(seed);
        prePayments = new PrePayments(this, seed);
    }

    // ---- sign-in and sessions ----

    synchronized JsonObject signIn(JsonObject body) {
        String login = body == null ? null : str(body, "login");
        String password = body == null ? null : str(body, "password");
        if (login == null || login.isEmpty()) throw new ApiError(400, "Validation error", "field required", "value_error.missing", "body", "login");
        if (password == null || password.isEmpty()) throw new ApiError(400, "Validation error", "field required", "value_error.missing", "body", "password");
        Cashier cashier = cashiersByLogin.get(login);
        if (cashier == null || !cashier.password.equals(password)) throw new ApiError(403, "Invalid login or password");
        String token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(token, cashier, System.currentTimeMillis() + tokenTtlMillis));
        JsonObject answer = new JsonObject();
        answer.addProperty("type", "Bearer");
        answer.addProperty("access_token", token);
        return answer;
    }

    /** The cashier of a valid "Bearer <token>" header; 401 when it is missing, unknown or expired. */
    synchronized Cashier authorize(String header) {
        if (header == null || header.isBlank()) throw new ApiError(401, "Not authenticated");
        String[] parts = header.trim().split("\\s+", 2);
        if (parts.length != 2 || !parts[0].equalsIgnoreCase("bearer")) throw new ApiError(401, "Invalid authorization scheme");
        Session session = sessions.get(parts[1]);
        if (session == null) throw new ApiError(401, "Invalid token");
        if (System.currentTimeMillis() >= session.expiresAtMillis()) {
            sessions.remove(session.token());
            throw new ApiError(401, "Token expired");
        }
        return session.cashier();
    }

    /** Ends every session at once (tests use it to act out an expired sign-in). */
    synchronized void expireSessions() {
        sessions.clear();
    }

    /** The register named by X-License-Key; 400 when the header is missing or names no register. */
    synchronized Register register(String licenseKey) {
        if (licenseKey == null || licenseKey.isBlank()) {
            throw new ApiError(400, "Cash register license key is required", "header missing", "value_error.missing", "header", "X-License-Key");
        }
        Register r = registers.get(licenseKey.trim());
        if (r == null) throw new ApiError(400, "Invalid cash register license key", "unknown license key", "value_error.license_key", "header", "X-License-Key");
        return r;
    }

    // ---- cashier, organization, registers ----

    synchronized JsonObject cashierJson(Cashier c) {
        JsonObject user = c.profile.deepCopy();
        user.add("organization", organization.deepCopy());
        return user;
    }

    synchronized JsonObject organizationSettings() {
        return organizationSettings.deepCopy();
    }

    synchronized JsonArray taxes() {
        return taxes.deepCopy();
    }

    /**
     * goods: the organisation's goods whose name or code contains `query` (any case) or whose barcode is `query`, whose barcode equals `barcode`,
     * in group `groupId` / in no group when `withoutGroupOnly` (each filter only when given), in seed order or ordered
     * by name/code (asc/desc), then limit/offset paging.
     */
    synchronized JsonObject goods(String query, String barcode, String groupId, boolean withoutGroupOnly, String nameSort, String codeSort, int limit, int offset) {
        List<JsonObject> found = new ArrayList<>();
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            boolean matches = q.isEmpty() || String.valueOf(str(g, "name")).toLowerCase(Locale.ROOT).contains(q)
                    || String.valueOf(str(g, "code")).toLowerCase(Locale.ROOT).contains(q) || q.equals(str(g, "barcode"));
            String group = str(g, "group_id");
            boolean inGroup = (groupId == null || groupId.isBlank() || groupId.equals(group)) && (!withoutGroupOnly || group == null);
            if (matches && inGroup && (barcode == null || barcode.equals(str(g, "barcode")))) found.add(g.deepCopy());
        }
        for (String[] sort : new String[][]{{nameSort, "name"}, {codeSort, "code"}}) {
            if (sort[0] == null || sort[0].isBlank()) continue;
            Comparator<JsonObject> by = Comparator.comparing(g -> String.valueOf(str(g, sort[1])));
            found.sort("desc".equalsIgnoreCase(sort[0]) ? by.reversed() : by);
        }
        return page(new ArrayList<>(found), limit, offset);
    }

    synchronized JsonObject registerInfo(Register r) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "fiscal_number", "created_at", "updated_at", "number", "address", "title",
                "offline_mode", "stay_offline", "has_qr_acquiring", "has_internet_acquiring", "has_iban_acquiring", "vehicle_license_plate"}) {
            o.add(key, r.seed.has(key) ? r.seed.get(key).deepCopy() : JsonNull.INSTANCE);
        }
        o.addProperty("has_shift", currentShiftOf(r) != null);
        return o;
    }

    /** cash-registers: the organisation's registers, fiscal number filter as a substring, then limit/offset paging. */
    synchronized JsonObject registerList(String fiscalNumber, int limit, int offset) {
        List<JsonElement> all = new ArrayList<>();
        for (Register r : registers.values()) {
            if (fiscalNumber != null && !fiscalNumber.isBlank() && !r.fiscalNumber.contains(fiscalNumber.trim())) continue;
            JsonObject o = new JsonObject();
            for (String key : new String[]{"id", "active", "fiscal_number", "created_at", "updated_at", "number", "is_test",
                    "address", "offline_mode", "stay_offline"}) {
                o.add(key, r.seed.has(key) ? r.seed.get(key).deepCopy() : JsonNull.INSTANCE);
            }
            Shift shift = currentShiftOf(r);
            o.add("shift", shift == null ? JsonNull.INSTANCE : shiftJson(shift));
            JsonObject b = branch.deepCopy();
            b.add("organization", organization.deepCopy());
            if (r.seed.has("vehicle_license_plate")) b.add("vehicle_license_plate", r.seed.get("vehicle_license_plate").deepCopy());
            o.add("branch", b);
            all.add(o);
        }
        return page(all, limit, offset);
    }

    // ---- shifts ----

    /** cashier/shift: the cashier's shift that is not closed yet, or null. Reading it completes a pending step. */
    synchronized JsonElement currentShift(Cashier c) {
        Shift s = currentShiftOf(c);
        if (s == null) return JsonNull.INSTANCE;
        advance(s);
        return shiftJson(s);
    }

    synchronized JsonObject shift(String id) {
        Shift s = shifts.get(id);
        if (s == null) throw new ApiError(404, "Shift not found");
        advance(s);
        return shiftJson(s);
    }

    /**
     * POST shifts: a new shift of this cashier on this register, CREATED until it is read again. A shift of theirs
     * still CLOSING completes first, as any later request would see it.
     */
    synchronized JsonObject openShift(Cashier c, Register r, String clientName) {
        if (!r.active) throw new ApiError(400, "Cash register is not active");
        for (Shift s : new Shift[]{currentShiftOf(c), currentShiftOf(r)}) {
            if (s != null && s.status.equals("CLOSING")) advance(s);
        }
        if (currentShiftOf(c) != null) throw new ApiError(400, "Cashier already has an open shift");
        if (currentShiftOf(r) != null) throw new ApiError(400, "Cash register already has an open shift");
        Date now = new Date();
        Transaction opening = new Transaction("SHIFT_OPEN", ++r.transactionSerial);
        Shift s = new Shift(++r.shiftSerial, r, c, clientName, now, opening);
        shifts.put(s.id, s);
        return shiftJson(s);
    }

    /**
     * POST shifts/close: the cashier's OPENED shift on this register goes CLOSING with its Z report made now;
     * the next read of it gives CLOSED. Without skip_client_name_check only the client that opened it may close it.
     */
    synchronized JsonObject closeShift(Cashier c, Register r, JsonObject body, String clientName) {
        Shift s = currentShiftOf(c);
        if (s == null) throw new ApiError(400, "Cashier has no open shift");
        if (s.register != r) throw new ApiError(400, "The open shift belongs to another cash register (" + s.register.fiscalNumber + ")");
        if (!s.status.equals("OPENED")) throw new ApiError(400, "Shift is not opened (status " + s.status + ")");
        boolean skipCheck = body != null && body.has("skip_client_name_check") && body.get("skip_client_name_check").getAsBoolean();
        if (!skipCheck && s.clientName != null && !s.clientName.equals(clientName)) {
            throw new ApiError(400, "Shift was opened by another client (" + s.clientName + ")",
                    "set skip_client_name_check to close it anyway", "value_error.client_name", "body", "skip_client_name_check");
        }
        s.zReport = newReport(s, true);
        s.closingTransaction = new Transaction("Z_REPORT", ++r.transactionSerial);
        s.status = "CLOSING";
        return shiftJson(s);
    }

    /** CREATED -> OPENED and CLOSING -> CLOSED: a pending step completes when the shift is read again. */
    private void advance(Shift s) {
        Date now = new Date();
        if (s.status.equals("CREATED")) {
            s.status = "OPENED";
            s.openedAt = now;
            s.initialTransaction.status = "DONE";
        } else if (s.status.equals("CLOSING")) {
            s.status = "CLOSED";
            s.closedAt = now;
            s.closingTransaction.status = "DONE";
            s.register.cash = s.balance();
        }
    }

    private Shift currentShiftOf(Cashier c) {
        return shifts.values().stream().filter(s -> s.cashier == c && !s.isClosed()).findFirst().orElse(null);
    }

    /** The cashier's OPENED shift when it is on this register, else null. */
    Shift openedShiftOf(Cashier c, Register r) {
        Shift s = currentShiftOf(c);
        return s != null && s.register == r && s.status.equals("OPENED") ? s : null;
    }

    private Shift currentShiftOf(Register r) {
        return shifts.values().stream().filter(s -> s.register == r && !s.isClosed()).findFirst().orElse(null);
    }

    // ---- receipts ----

    /**
     * POST receipts/service: cash put into (payment value above 0) or taken out of (below 0) the drawer during the
     * cashier's OPENED shift on this register; more than the drawer holds can't be taken out.
     */
    synchronized JsonObject serviceReceipt(Cashier c, Register r, JsonObject body) {
        Shift s = openedShiftOf(c, r);
        if (s == null) throw new ApiError(400, "No opened shift on this cash register");
        JsonElement payment = body == null ? null : body.get("payment");
        if (payment == null || !payment.isJsonObject() || !payment.getAsJsonObject().has("value")) {
            throw new ApiError(400, "Validation error", "field required", "value_error.missing", "body", "payment", "value");
        }
        long value = payment.getAsJsonObject().get("value").getAsLong();
        if (value == 0) throw new ApiError(400, "Validation error", "must not be 0", "value_error", "body", "payment", "value");
        if (s.balance() + value < 0) throw new ApiError(400, "Not enough cash in the drawer (" + ReportText.money(s.balance()) + ")");
        JsonObject paid = payment.getAsJsonObject().deepCopy();
        if (!paid.has("type") || paid.get("type").isJsonNull()) paid.addProperty("type", "CASH");
        JsonArray payments = new JsonArray();
        payments.add(paid);
        Receipt receipt = new Receipt(value > 0 ? "SERVICE_IN" : "SERVICE_OUT", ++r.receiptSerial, s, payments, value);
        s.totals.addService(value);
        receipts.put(receipt.id, receipt);
        return receiptJson(receipt);
    }

    /**
     * POST receipts/sell: a sale during the cashier's OPENED shift on this register. Each good's sum is its price (kopecks)
     * times its quantity (thousandths), rounded half up, less its discounts; the receipt's discounts apply to the sum
     * of its goods (Catalogue.discounted). The payments must cover the total, and cash over it is given
     * back as change. The shift counts the receipt and its payments (cash less the change), so its balance and reports
     * follow.
     */
    synchronized JsonObject sellReceipt(Cashier c, Register r, JsonObject body) {
        return sellReceipt(c, r, body, false);
    }

    /** A pre-payment's payments cover part of the goods' sum (not all of it), and its receipt's sum is what they pay. */
    synchronized JsonObject sellReceipt(Cashier c, Register r, JsonObject body, boolean prePayment) {
        Shift s = openedShiftOf(c, r);
        if (s == null) throw new ApiError(400, "No opened shift on this cash register");
        String id = body == null ? null : str(body, "id");
        if (id != null && receipts.containsKey(id)) throw new ApiError(400, "Receipt " + id + " already exists");
        String orderId = str(body, "order_id");
        if (orderId != null) orders.checkSellable(orderId);
        JsonArray items = body != null && body.has("goods") && body.get("goods").isJsonArray() ? body.getAsJsonArray("goods") : null;
        if (items == null || items.isEmpty()) throw new ApiError(400, "Validation error", "at least one good is required", "value_error.missing", "body", "goods");
        JsonArray sold = new JsonArray();
        long total = 0;
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject().deepCopy();
            JsonObject good = item.has("good") && item.get("good").isJsonObject() ? item.getAsJsonObject("good") : null;
            if (good == null || !good.has("price") || !item.has("quantity")) {
                throw new ApiError(400, "Validation error", "good price and quantity are required", "value_error.missing", "body", "goods", String.valueOf(i));
            }
            long price = good.get("price").getAsLong(), quantity = item.get("quantity").getAsLong();
            if (price < 0 || quantity <= 0) throw new ApiError(400, "Validation error", "price must not be negative and quantity must be above 0", "value_error", "body", "goods", String.valueOf(i));
            long sum = Catalogue.discounted(Catalogue.sum(price, quantity), item.get("discounts"));
            item.addProperty("total_sum", sum);
            total += sum;
            sold.add(item);
        }
        total = Catalogue.discounted(total, body.get("discounts"));
        Paid given = new Paid(body);
        JsonArray payments = given.payments;
        long paid = given.all, cash = given.cash;
        if (prePayment && paid >= total) throw new ApiError(400, "A pre-payment must be less than the receipt's sum (" + ReportText.money(total) + ")");
        if (prePayment) total = paid;
        if (paid < total) throw new ApiError(400, "Payments (" + ReportText.money(paid) + ") do not cover the receipt's sum (" + ReportText.money(total) + ")");
        long rest = paid - total;
        if (rest > cash) throw new ApiError(400, "Only cash can be given back as change");
        Receipt receipt = new Receipt("SELL", ++r.receiptSerial, s, payments, total);
        if (id != null) receipt.id = id;
        receipt.goods = sold;
        receipt.rest = rest;
        receipt.footer = str(body, "footer");
        receipt.cashierName = str(body, "cashier_name");
        receipt.emails = body.has("delivery") && body.get("delivery").isJsonObject() ? body.getAsJsonObject("delivery").get("emails") : null;
        long change = rest;
        for (JsonElement e : payments) {
            JsonObject p = e.getAsJsonObject();
            long value = p.get("value").getAsLong();
            if (str(p, "type").equals("CASH")) {
                long back = Math.min(change, value);
                value -= back;
                change -= back;
            }
            s.totals.addPayment(str(p, "type"), value, false);
        }
        s.totals.sellReceipts++;
        receipts.put(receipt.id, receipt);
        if (orderId != null) orders.sold(orderId, receipt.id);
        return receiptJson(receipt);
    }

    /** A request's payments (one without a type is cash), each above 0, with what they pay in all and in cash. */
    static final class Paid {
        final JsonArray payments;
        long all, cash;

        Paid(JsonObject body) {
            payments = body != null && body.has("payments") && body.get("payments").isJsonArray() ? body.getAsJsonArray("payments").deepCopy() : new JsonArray();
            for (JsonElement e : payments) {
                JsonObject p = e.getAsJsonObject();
                if (!p.has("type") || p.get("type").isJsonNull()) p.addProperty("type", "CASH");
                long value = p.has("value") ? p.get("value").getAsLong() : 0;
                if (value <= 0) throw new ApiError(400, "Validation error", "must be above 0", "value_error", "body", "payments", "value");
                all += value;
                if (str(p, "type").equals("CASH")) cash += value;
            }
        }
    }

    /**
     * A sale (SELL) or a return (RETURN) made elsewhere (a post-payment, a pre-payment refund) in the cashier's OPENED
     * shift on this register, under the client's id when given, counted in the shift with its payments (cash less the
     * change it gave back).
     */
    synchronized Receipt countedReceipt(Cashier c, Register r, String type, String id, JsonArray goods, JsonArray payments, long value, long rest) {
        Shift s = openedShiftOf(c, r);
        if (s == null) throw new ApiError(400, "No opened shift on this cash register");
        if (id != null && receipts.containsKey(id)) throw new ApiError(400, "Receipt " + id + " already exists");
        boolean isReturn = type.equals("RETURN");
        Receipt receipt = new Receipt(type, ++r.receiptSerial, s, payments, value);
        if (id != null) receipt.id = id;
        receipt.goods = goods;
        receipt.rest = rest;
        long change = rest;
        for (JsonElement e : payments) {
            JsonObject p = e.getAsJsonObject();
            long back = str(p, "type").equals("CASH") ? Math.min(change, p.get("value").getAsLong()) : 0;
            change -= back;
            s.totals.addPayment(str(p, "type"), p.get("value").getAsLong() - back, isReturn);
        }
        if (isReturn) s.totals.returnReceipts++; else s.totals.sellReceipts++;
        receipts.put(receipt.id, receipt);
        return receipt;
    }

    /**
     * POST receipts/verify {id}: whether the cashier may make a receipt now (an OPENED shift of theirs on this register)
     * under this id (none of that id yet). Without an opened shift -> 400 "Зміну не відкрито", the message the app
     * reads as "no open shift".
     */
    synchronized JsonObject verifyReceipt(Cashier c, Register r, JsonObject body) {
        Shift s = openedShiftOf(c, r);
        if (s == null) throw new ApiError(400, "Зміну не відкрито");
        String id = body == null ? null : str(body, "id");
        JsonObject o = new JsonObject();
        // A cashier whose key's certificate has ended can't sign receipts.
        Date certificateEnd = Orders.date(str(c.profile, "certificate_end"));
        boolean canSign = certificateEnd == null || certificateEnd.after(new Date());
        o.addProperty("receipt_verify_status", canSign && (id == null || !receipts.containsKey(id)));
        return o;
    }

    /** receipts/{id}: a CREATED receipt is DONE, with its fiscal code, when it is read. */
    synchronized JsonObject receipt(String id) {
        Receipt receipt = receipts.get(id);
        if (receipt == null) throw new ApiError(404, "Receipt not found");
        if (receipt.status.equals("CREATED")) {
            receipt.status = "DONE";
            receipt.fiscalDate = new Date();
            receipt.fiscalCode = receipt.shift.register.fiscalNumber + "-" + receipt.serial;
        }
        return receiptJson(receipt);
    }

    synchronized String organizationTitle() {
        return str(organization, "title");
    }

    synchronized String receiptText(String id, int width) {
        Receipt receipt = receipts.get(id);
        if (receipt == null) throw new ApiError(404, "Receipt not found");
        return ReportText.renderReceipt(receipt, str(organization, "title"), width);
    }

    JsonObject receiptJson(Receipt receipt) {
        JsonObject o = new JsonObject();
        o.addProperty("id", receipt.id);
        o.addProperty("type", receipt.type);
        o.addProperty("serial", receipt.serial);
        o.addProperty("status", receipt.status);
        o.add("goods", receipt.goods == null ? new JsonArray() : receipt.goods.deepCopy());
        o.add("payments", receipt.payments.deepCopy());
        o.addProperty("total_sum", Math.abs(receipt.value));
        o.addProperty("total_payment", Math.abs(receipt.value) + receipt.rest);
        o.addProperty("total_rest", receipt.rest);
        o.addProperty("fiscal_code", receipt.fiscalCode);
        o.addProperty("fiscal_date", date(receipt.fiscalDate));
        o.add("discounts", new JsonArray());
        o.addProperty("related_receipt_id", receipt.relatedReceiptId);
        return o;
    }

    // ---- reports ----

    /** POST reports: an X report of the cashier's OPENED shift on this register. */
    synchronized JsonObject xReport(Cashier c, Register r) {
        Shift s = openedShiftOf(c, r);
        if (s == null) throw new ApiError(400, "No opened shift on this cash register");
        return reportJson(newReport(s, false));
    }

    private Report newReport(Shift s, boolean z) {
        Report report = new Report(UUID.randomUUID().toString(), ++s.register.reportSerial, z, new Date(), s,
                s.totals.copy(), s.initialCash, s.balance());
        reports.put(report.id(), report);
        return report;
    }

    /** reports/search: this register's reports made within [from, to], newest first when desc, then paged. */
    synchronized JsonObject searchReports(Register r, Date from, Date to, boolean desc, int limit, int offset) {
        Comparator<Report> order = Comparator.comparing(Report::createdAt).thenComparingLong(Report::serial);
        List<JsonElement> found = new ArrayList<>();
        reports.values().stream()
                .filter(rep -> rep.shift().register == r)
                .filter(rep -> from == null || !rep.createdAt().before(from))
                .filter(rep -> to == null || !rep.createdAt().after(to))
                .sorted(desc ? order.reversed() : order)
                .forEach(rep -> found.add(reportJson(rep)));
        return page(found, limit, offset);
    }

    synchronized String reportText(String id, int width) {
        Report rep = reports.get(id);
        if (rep == null) throw new ApiError(404, "Report not found");
        return ReportText.render(rep, str(organization, "title"), width);
    }

    // ---- JSON shapes (field names as in the app's Shift, CommonReport, Balance, ShiftTransaction models) ----

    private JsonObject shiftJson(Shift s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("serial", s.serial);
        o.addProperty("status", s.status);
        o.addProperty("created_at", date(s.createdAt));
        o.addProperty("opened_at", date(s.openedAt));
        o.addProperty("closed_at", date(s.closedAt));
        JsonObject register = new JsonObject();
        register.addProperty("id", s.register.id);
        register.addProperty("fiscal_number", s.register.fiscalNumber);
        register.add("type", s.register.seed.has("type") ? s.register.seed.get("type") : JsonNull.INSTANCE);
        o.add("cash_register", register);
        o.add("z_report", s.zReport == null ? JsonNull.INSTANCE : reportJson(s.zReport));
        o.add("initial_transaction", transactionJson(s.initialTransaction));
        o.add("closing_transaction", transactionJson(s.closingTransaction));
        JsonObject balance = new JsonObject();
        balance.addProperty("initial", s.initialCash);
        balance.addProperty("balance", s.balance());
        balance.addProperty("cash_sales", s.totals.cashSales());
        balance.addProperty("card_sales", s.totals.otherSales());
        balance.addProperty("cash_returns", s.totals.cashReturns());
        balance.addProperty("card_returns", s.totals.otherReturns());
        balance.addProperty("service_in", s.totals.serviceIn);
        balance.addProperty("service_out", s.totals.serviceOut);
        o.add("balance", balance);
        o.add("taxes", taxes.deepCopy());
        o.add("cashier", cashierJson(s.cashier));
        return o;
    }

    private static JsonElement transactionJson(Transaction t) {
        if (t == null) return JsonNull.INSTANCE;
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("type", t.type);
        o.addProperty("serial", t.serial);
        o.addProperty("status", t.status);
        o.add("response_error_message", JsonNull.INSTANCE);
        return o;
    }

    /** id, serial, is_z_report, created_at and taxes are what the app reads; the sums follow for the text and later use. */
    private JsonObject reportJson(Report rep) {
        JsonObject o = new JsonObject();
        o.addProperty("id", rep.id());
        o.addProperty("serial", rep.serial());
        o.addProperty("is_z_report", rep.z());
        o.addProperty("created_at", date(rep.createdAt()));
        o.add("taxes", taxes.deepCopy());
        o.addProperty("shift_id", rep.shift().id);
        o.addProperty("shift_serial", rep.shift().serial);
        o.addProperty("fiscal_number", rep.shift().register.fiscalNumber);
        JsonArray payments = new JsonArray();
        rep.totals().payments.forEach((type, row) -> {
            JsonObject p = new JsonObject();
            p.addProperty("type", type);
            p.addProperty("sell_sum", row[0]);
            p.addProperty("return_sum", row[1]);
            p.addProperty("sell_count", row[2]);
            p.addProperty("return_count", row[3]);
            payments.add(p);
        });
        o.add("payments", payments);
        o.addProperty("sell_receipts_count", rep.totals().sellReceipts);
        o.addProperty("return_receipts_count", rep.totals().returnReceipts);
        o.addProperty("service_in", rep.totals().serviceIn);
        o.addProperty("service_out", rep.totals().serviceOut);
        o.addProperty("initial", rep.initial());
        o.addProperty("balance", rep.balance());
        return o;
    }

    /** The app's ListResponse: {"meta": {limit, offset, total_items}, "results": [...]}. */
    static JsonObject page(List<JsonElement> all, int limit, int offset) {
        JsonArray results = new JsonArray();
        for (int i = Math.max(offset, 0); i < all.size() && results.size() < limit; i++) results.add(all.get(i));
        JsonObject meta = new JsonObject();
        meta.addProperty("limit", limit);
        meta.addProperty("offset", offset);
        meta.addProperty("total_items", all.size());
        JsonObject o = new JsonObject();
        o.add("meta", meta);
        o.add("results", results);
        return o;
    }

    static String date(Date d) {
        return d == null ? null : new SimpleDateFormat(DATE_PATTERN, Locale.US).format(d);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
