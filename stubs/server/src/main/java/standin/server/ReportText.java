// Stand-in for the app's server: lays out an X or Z report as plain text for the app's printer width.
package standin.server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Every line of the text is computed from the report's own numbers; width is characters per line. */
final class ReportText {
    private ReportText() {}

    static String render(Store.Report rep, String organizationTitle, int width) {
        int w = Math.max(24, Math.min(width, 120));
        Store.Shift shift = rep.shift();
        StringBuilder out = new StringBuilder();
        center(out, organizationTitle, w);
        String title = Store.str(shift.register.seed, "title");
        if (title != null) center(out, title, w);
        String address = Store.str(shift.register.seed, "address");
        if (address != null) center(out, address, w);
        pair(out, "Fiscal number", shift.register.fiscalNumber, w);
        pair(out, "Cashier", Store.str(shift.cashier.profile, "full_name"), w);
        rule(out, w);
        center(out, (rep.z() ? "Z" : "X") + " REPORT No. " + rep.serial(), w);
        pair(out, "Shift No.", String.valueOf(shift.serial), w);
        pair(out, "Shift opened", time(shift.openedAt), w);
        rule(out, w);
        rep.totals().payments.forEach((type, row) -> {
            out.append(type).append('\n');
            pair(out, "  Sales (" + row[2] + ")", money(row[0]), w);
            pair(out, "  Returns (" + row[3] + ")", money(row[1]), w);
        });
        rule(out, w);
        pair(out, "Sale receipts", String.valueOf(rep.totals().sellReceipts), w);
        pair(out, "Return receipts", String.valueOf(rep.totals().returnReceipts), w);
        pair(out, "Service in", money(rep.totals().serviceIn), w);
        pair(out, "Service out", money(rep.totals().serviceOut), w);
        pair(out, "Initial cash", money(rep.initial()), w);
        pair(out, "Cash balance", money(rep.balance()), w);
        rule(out, w);
        pair(out, "Created", time(rep.createdAt()), w);
        center(out, rep.z() ? "Z REPORT" : "X REPORT", w);
        return out.toString();
    }

    /** A service receipt: the cash put into or taken out of the drawer, with its fiscal code once it is done. */
    static String renderReceipt(Store.Receipt receipt, String organizationTitle, int width) {
        int w = Math.max(24, Math.min(width, 120));
        StringBuilder out = new StringBuilder();
        center(out, organizationTitle, w);
        String title = Store.str(receipt.shift.register.seed, "title");
        if (title != null) center(out, title, w);
        pair(out, "Fiscal number", receipt.shift.register.fiscalNumber, w);
        // A sale or return names the cashier only when its draft asked (cashier_name), with that name.
        String cashier = receipt.goods == null ? Store.str(receipt.shift.cashier.profile, "full_name") : receipt.cashierName;
        if (cashier != null) pair(out, "Cashier", cashier, w);
        rule(out, w);
        if (receipt.goods != null) {
            center(out, (receipt.type.equals("RETURN") ? "RETURN" : "SALE") + " No. " + receipt.serial, w);
            for (com.google.gson.JsonElement e : receipt.goods) {
                com.google.gson.JsonObject item = e.getAsJsonObject(), good = item.getAsJsonObject("good");
                long quantity = item.get("quantity").getAsLong();
                out.append(quantity / 1000).append(quantity % 1000 == 0 ? "" : String.format(Locale.US, ".%03d", quantity % 1000))
                        .append(" x ").append(money(good.get("price").getAsLong())).append('\n');
                pair(out, String.valueOf(Store.str(good, "name")), money(item.get("total_sum").getAsLong()), w);
            }
            rule(out, w);
            pair(out, "SUM", money(receipt.value), w);
            for (com.google.gson.JsonElement e : receipt.payments) {
                com.google.gson.JsonObject p = e.getAsJsonObject();
                String type = Store.str(p, "type");
                String label = Store.str(p, "label") != null ? Store.str(p, "label") : "CASH".equals(type) ? "Cash" : "CASHLESS".equals(type) ? "Card" : type;
                pair(out, label, money(p.get("value").getAsLong()), w);
                if (Store.str(p, "card_mask") != null) pair(out, "Card " + Store.str(p, "card_mask"), "RRN " + Store.str(p, "rrn"), w);
            }
            pair(out, "Change", money(receipt.rest), w);
            if (receipt.footer != null && !receipt.footer.isBlank()) center(out, receipt.footer, w);
            if (receipt.emails != null && receipt.emails.isJsonArray()) {
                for (com.google.gson.JsonElement email : receipt.emails.getAsJsonArray()) pair(out, "Sent to", email.getAsString(), w);
            }
        } else {
            center(out, receipt.type.replace('_', ' ') + " No. " + receipt.serial, w);
            pair(out, "Cash", money(Math.abs(receipt.value)), w);
        }
        rule(out, w);
        pair(out, "Fiscal code", receipt.fiscalCode, w);
        pair(out, "Date", time(receipt.fiscalDate), w);
        return out.toString();
    }

    static String money(long kopecks) {
        String sign = kopecks < 0 ? "-" : "";
        long abs = Math.abs(kopecks);
        return sign + (abs / 100) + "." + String.format(Locale.US, "%02d", abs % 100);
    }

    private static String time(Date d) {
        return d == null ? "-" : new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US).format(d);
    }

    private static void center(StringBuilder out, String text, int w) {
        for (String line : wrap(text, w)) {
            out.append(" ".repeat((w - line.length()) / 2)).append(line).append('\n');
        }
    }

    /** Label on the left, value on the right; a pair too long for one line puts the value on its own line. */
    private static void pair(StringBuilder out, String label, String value, int w) {
        String v = value == null ? "-" : value;
        if (label.length() + 1 + v.length() <= w) {
            out.append(label).append(" ".repeat(w - label.length() - v.length())).append(v).append('\n');
        } else {
            for (String line : wrap(label, w)) out.append(line).append('\n');
            for (String line : wrap(v, w)) out.append(" ".repeat(w - line.length())).append(line).append('\n');
        }
    }

    private static void rule(StringBuilder out, int w) {
        out.append("-".repeat(w)).append('\n');
    }

    private static String[] wrap(String text, int w) {
        if (text == null) return new String[0];
        int n = (text.length() + w - 1) / w;
        String[] lines = new String[Math.max(n, 1)];
        for (int i = 0; i < lines.length; i++) lines[i] = text.substring(Math.min(i * w, text.length()), Math.min((i + 1) * w, text.length()));
        return lines;
    }
}
