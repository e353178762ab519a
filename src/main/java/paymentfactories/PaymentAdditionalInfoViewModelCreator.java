package paymentfactories;

import com.fennerex.application.domain.models.payment.PaymentAdditionalInfoModel;
import com.fennerex.application.ui.screens.cabinet.payment.way.select.additional.PaymentAdditionalInfoViewModel;

/**
 * Builds the additional-info view model for the model the screen was opened with; implemented by
 * app.ui.payment.AdditionalInfoFactory.
 */
public interface PaymentAdditionalInfoViewModelCreator {
    PaymentAdditionalInfoViewModel createAdditionalInfoFor(PaymentAdditionalInfoModel model);
}
