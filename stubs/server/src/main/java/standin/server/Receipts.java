// Stand-in for the app's server: issued receipts searched, returned against their sale, cash withdrawn to a card
// holder, and a receipt's PDF and the organisation's text logo made from the stand-in's own state.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Works on the Store's receipts under the Store's lock, as the Store's own methods do. */
final class Receipts {
    private final Store store;

    Receipts(Store store) {
        this.store = store;
    }

    /** A sale draft whose goods are flagged is_return is a return of the sale named by related_receipt_id. */
    static boolean isReturn(JsonObject body) {
        if (body == null || !body.has("goods") || !body.get("goods").isJsonArray()) return false;
        for (JsonElement e : body.getAsJsonArray("goods")) {
            JsonElement flag = e.isJsonObject() ? e.getAsJsonObject().get("is_return") : null;
            if (flag != null && !flag.isJsonNull() && flag.getAsBoolean()) return true;
        }
        return false;
    }

    /**
     * receipts/search: the organisation's receipts whose fiscal code contains fiscal_code, made within [from, to],
     * only the cashier's own when selfReceipts, newest first when desc, then paged.
     */
    JsonObject search(Store.Cashier c, String fiscalCode, Date from, Date to, boolean selfReceipts, boolean desc, int limit, int offset) {
        synchronized (store) {
            Comparator<Store.Receipt> order = Comparator.comparing((Store.Receipt r) -> r.createdAt).thenComparingLong(r -> r.serial);
            List<JsonElement> found = new ArrayList<>();
            store.receipts.values().stream()
                    .filter(r -> fiscalCode == null || fiscalCode.isBlank() || (r.fiscalCode != null && r.fiscalCode.contains(fiscalCode.trim())))
                    .filter(r -> from == null || !r.createdAt.before(from))
                    .filter(r -> to == null || !r.createdAt.after(to))
                    .filter(r -> !selfReceipts || r.shift.cashier == c)
                    .sorted(desc ? order.reversed() : order)
                    .forEach(r -> found.add(store.receiptJson(r)));
            return Store.page(found, limit, offset);
        }
    }

    /**
     * POST receipts/sell flagged as a return: goods of a DONE sale (related_receipt_id) given back during the cashier's
     * OPENED shift on this register. No good may come back more often than it was sold, counting earlier returns of
     * that sale; the payments hand back exactly the return's sum (less its discounts), cash only as far as the drawer holds it. The shift
     * counts the receipt and its payments as returns.
     */
    JsonObject sellReturn(Store.Cashier c, Store.Register r, JsonObject body) {
        synchronized (store) {
            Store.Shift s = store.openedShiftOf(c, r);
            if (s == null) throw new ApiError(400, "No opened shift on this cash register");
            String id = Store.str(body, "id");
            if (id != null && store.receipts.containsKey(id)) throw new ApiError(400, "Receipt " + id + " already exists");
            Store.Receipt sale = store.receipts.get(String.valueOf(Store.str(body, "related_receipt_id")));
            if (sale == null || !sale.type.equals("SELL") || !sale.status.equals("DONE")) {
                throw new ApiError(400, "Validation error", "no fiscal sale receipt with this id", "value_error", "body", "related_receipt_id");
            }
            Map<String, Long> left = new LinkedHashMap<>();
            for (JsonElement e : sale.goods) add(left, e.getAsJsonObject(), 1);
            for (Store.Receipt earlier : store.receipts.values()) {
                if (sale.id.equals(earlier.relatedReceiptId)) for (JsonElement e : earlier.goods) add(left, e.getAsJsonObject(), -1);
            }
            JsonArray returned = new JsonArray();
            long total = 0;
            for (JsonElement e : body.getAsJsonArray("goods")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                JsonObject good = item.has("good") && item.get("good").isJsonObject() ? item.getAsJsonObject("good") : null;
                if (good == null || !good.has("price") || !item.has("quantity") || item.get("quantity").getAsLong() <= 0) {
                    throw new ApiError(400, "Validation error", "good price and quantity above 0 are required", "value_error", "body", "goods");
                }
                long quantity = item.get("quantity").getAsLong();
                Long sold = left.get(key(good));
                if (sold == null || sold < quantity) {
                    throw new ApiError(400, "Return of " + Store.str(good, "name") + " (" + quantity / 1000.0 + ") exceeds what is left of the sale ("
                            + (sold == null ? 0 : sold) / 1000.0 + ")");
                }
                left.put(key(good), sold - quantity);
                long sum = Catalogue.discounted(Catalogue.sum(good.get("price").getAsLong(), quantity), item.get("discounts"));
                item.addProperty("total_sum", sum);
                total += sum;
                returned.add(item);
            }
            total = Catalogue.discounted(total, body.get("discounts"));
            Store.Paid given = new Store.Paid(body);
            JsonArray payments = given.payments;
            long paid = given.all, cash = given.cash;
            if (paid != total) throw new ApiError(400, "Payments (" + ReportText.money(paid) + ") must hand back the return's sum (" + ReportText.money(total) + ")");
            if (cash > s.balance()) throw new ApiError(400, "Not enough cash in the drawer (" + ReportText.money(s.balance()) + ")");
            Store.Receipt receipt = new Store.Receipt("RETURN", ++r.receiptSerial, s, payments, total);
            if (id != null) receipt.id = id;
            receipt.goods = returned;
            receipt.relatedReceiptId = sale.id;
            receipt.cashierName = Store.str(body, "cashier_name");
            for (JsonElement e : payments) s.totals.addPayment(Store.str(e.getAsJsonObject(), "type"), e.getAsJsonObject().get("value").getAsLong(), true);
            s.totals.returnReceipts++;
            store.receipts.put(receipt.id, receipt);
            return store.receiptJson(receipt);
        }
    }

    private static String key(JsonObject good) {
        String id = Store.str(good, "id"), code = Store.str(good, "code");
        return id != null ? id : code != null ? code : String.valueOf(Store.str(good, "name"));
    }

    private static void add(Map<String, Long> quantities, JsonObject item, int sign) {
        quantities.merge(key(item.getAsJsonObject("good")), sign * item.get("quantity").getAsLong(), Long::sum);
    }

    /**
     * POST receipts/cash-withdrawal {payment: {type, value}}: cash handed to a card holder out of the drawer during
     * the cashier's OPENED shift on this register, paid by card; the drawer must hold it. The shift counts it as cash
     * taken out. It is answered DONE with its fiscal code and date, as a receipt read again is: the app asks no more.
     */
    JsonObject cashWithdrawal(Store.Cashier c, Store.Register r, JsonObject body) {
        synchronized (store) {
            Store.Shift s = store.openedShiftOf(c, r);
            if (s == null) throw new ApiError(400, "No opened shift on this cash register");
            JsonObject payment = body != null && body.has("payment") && body.get("payment").isJsonObject() ? body.getAsJsonObject("payment").deepCopy() : null;
            if (payment == null || !payment.has("value") || payment.get("value").getAsLong() <= 0) {
                throw new ApiError(400, "Validation error", "a payment value above 0 is required", "value_error", "body", "payment", "value");
            }
            long value = payment.get("value").getAsLong();
            if (value > s.balance()) throw new ApiError(400, "Not enough cash in the drawer (" + ReportText.money(s.balance()) + ")");
            if (!payment.has("type") || payment.get("type").isJsonNull()) payment.addProperty("type", "CASHLESS");
            JsonArray payments = new JsonArray();
            payments.add(payment);
            Store.Receipt receipt = new Store.Receipt("CASH_WITHDRAWAL", ++r.receiptSerial, s, payments, value);
            s.totals.addService(-value);
            store.receipts.put(receipt.id, receipt);
            return store.receipt(receipt.id);
        }
    }

    /** GET receipts/{id}/pdf: the receipt's text (as receipts/{id}/text lays it out) on one A4 page of a PDF. */
    byte[] pdf(String id) {
        String text;
        synchronized (store) {
            Store.Receipt receipt = store.receipts.get(id);
            if (receipt == null) throw new ApiError(404, "Receipt not found");
            text = ReportText.renderReceipt(receipt, store.organizationTitle(), 48);
        }
        StringBuilder content = new StringBuilder("BT /F1 10 Tf 12 TL 56 800 Td\n");
        for (String line : text.split("\n")) {
            content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        content.append("ET\n");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + content.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + content + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Courier >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length);
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        // Characters outside Latin-1 (e.g. Cyrillic names) become '?', as a plain Type 1 font can't show them.
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * GET organization/text_logo.png: a PNG banner for the organisation, served only for a valid register key
     * (X-License-Key), as the app sends it with the logo request; a missing or unknown key is refused by
     * {@link Store#register(String)}.
     */
    byte[] textLogo(String licenseKey) {
        store.register(licenseKey);
        String title = store.organizationTitle();
        BufferedImage image = new BufferedImage(Math.max(40, title.length() * 12), 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                // A dark band per character of the title on white: a plain shape, no font needed.
                boolean mark = y > 12 && y < 36 && x % 12 < 9;
                image.setRGB(x, y, mark ? 0x202020 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }
}
