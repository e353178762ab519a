/*
 * Holds fixed payment settings in one shared instance: an ordered list of payment ways and a
 * timeout in milliseconds, both set once when the class initializes.
 */
package app.config;

import com.fennerex.application.domain.models.receipt.PaymentWay;

import java.util.List;

import kotlin.collections.CollectionsKt;
public interface PaymentSettings {

    public static final PaymentSettingsImpl instance = PaymentSettingsImpl.instance5;

    List getTorlaNor();

    long getTimeoutMillis();

    public static final class PaymentSettingsImpl implements PaymentSettings {

        static final PaymentSettingsImpl instance5;

        static {
            PaymentSettingsImpl paymentSettingsImpl = new PaymentSettingsImpl();
            instance5 = paymentSettingsImpl;
            // Seven ways in this order, and getTorlaNor returns this same list on every call, so
            // callers that show or iterate them see this order.
            torlaNor = CollectionsKt.listOf(new PaymentWay[]{PaymentWay.Cash, PaymentWay.Card, PaymentWay.Other, PaymentWay.Iban, PaymentWay.Multiple, PaymentWay.QR, PaymentWay.Internet});
            // 5,000,000 ms is 5,000 seconds, about 83 minutes.
            timeoutMillis = 5000000L;
        }

        private PaymentSettingsImpl() {
        }

        private static final List torlaNor;
        private static final long timeoutMillis;
        @Override // app.config.PaymentSettings
        public List getTorlaNor() {
            return torlaNor;
        }

        @Override // app.config.PaymentSettings
        public long getTimeoutMillis() {
            return timeoutMillis;
        }
    }
}
