/*
 * Hands a view model factory to the payment-processing activity by writing it straight into that
 * activity's viewModelsFactory field, replacing any earlier value.
 */
package app.di.processservice;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.ui.screens.cabinet.payment.process.service.ProcessSelsaBexActivity;

public abstract class ProcessSelsaBexInjector {

    public static void injectViewModelFactory(ProcessSelsaBexActivity processSelsaBexActivity, ViewModelProvider.Factory processSelsaBexViewModelFactory) {
        processSelsaBexActivity.viewModelsFactory = processSelsaBexViewModelFactory;
    }
}
