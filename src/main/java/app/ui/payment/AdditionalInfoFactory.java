/*
 * Builds payment additional-info view models by wrapping a model object in a new
 * PaymentAdditionalInfoViewModel. The interface method and the static helper give the same result,
 * and create() returns a new factory on every call.
 */
package app.ui.payment;

import com.fennerex.application.domain.models.payment.PaymentAdditionalInfoModel;
import com.fennerex.application.ui.screens.cabinet.payment.way.select.additional.PaymentAdditionalInfoViewModel;
import paymentfactories.PaymentAdditionalInfoViewModelCreator;

public final class AdditionalInfoFactory implements PaymentAdditionalInfoViewModelCreator {
    public static AdditionalInfoFactory create() {
        return new AdditionalInfoFactory();
    }

    public static PaymentAdditionalInfoViewModel createAdditionalInfo(PaymentAdditionalInfoModel model) {
        return new PaymentAdditionalInfoViewModel(model);
    }

    @Override
    public PaymentAdditionalInfoViewModel createAdditionalInfoFor(PaymentAdditionalInfoModel model) {
        return createAdditionalInfo(model);
    }
}
