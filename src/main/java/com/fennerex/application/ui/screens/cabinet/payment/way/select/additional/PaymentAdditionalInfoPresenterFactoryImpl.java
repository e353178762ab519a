/*
 * Implements PaymentAdditionalInfoViewModel.Factory by forwarding each create call to a
 * PaymentAdditionalInfoViewModelCreator held from construction. The static create method builds
 * one instance and returns it as a DependencyProvider.
 */
package com.fennerex.application.ui.screens.cabinet.payment.way.select.additional;

import com.fennerex.application.domain.models.payment.PaymentAdditionalInfoModel;

import paymentfactories.PaymentAdditionalInfoViewModelCreator;

import factories.InstanceProviders;

import providers.DependencyProvider;

public final class PaymentAdditionalInfoPresenterFactoryImpl implements PaymentAdditionalInfoViewModel.Factory {
    private final PaymentAdditionalInfoViewModelCreator provider;

    /**
     * Package-private, so code outside this package can get an instance only through the static
     * create method.
     */
    PaymentAdditionalInfoPresenterFactoryImpl(PaymentAdditionalInfoViewModelCreator provider) {
        this.provider = provider;
    }

    // Wraps a single factory instance for injection.
    public static DependencyProvider create(PaymentAdditionalInfoViewModelCreator provider) {
        return InstanceProviders.of(new PaymentAdditionalInfoPresenterFactoryImpl(provider));
    }

    @Override
    public PaymentAdditionalInfoViewModel create(PaymentAdditionalInfoModel additionalInfo) {
        return provider.createAdditionalInfoFor(additionalInfo);
    }
}
