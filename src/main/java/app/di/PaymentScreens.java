/*
 * Registers view model providers for the receipt payment, terminal payment, receipt processing,
 * IBAN, internet, QR and payment type screens, then attaches an injection routine to each payment
 * activity and fragment. Receipt-related use cases come from one ReceiptData bundle built at the
 * start, so several view models receive the same invoice and receipt providers. Activities go
 * through the component's alert helpers and fragments through DaggerFragmentMembersInjector or its
 * toolbar variant, and most then receive c.viewModelFactory(). The additional-info fragment
 * instead gets a presenter factory built at injection time, and the EPZ fragment gets only base
 * injection.
 */
package app.di;

import app.api2.ApiServiceFactory;
import app.di4.DaggerFragmentMembersInjector;
import app.di4.DaggerToolbarFragmentMembersInjector;
import app.iban.IbanPaymentFragmentMembersInjector;
import app.iban.IbanPaymentViewModelFactory;
import app.injection.receipt.ProcessReceiptActivity_MembersInjector;
import app.injection.receipt.ProcessReceiptViewModel_Factory;
import app.payment.PaymentReceiptActivity_MembersInjector;
import app.payment.PaymentReceiptViewModel_Factory;
import app.payment.internet.InternetPaymentFragmentInjector;
import app.payment.internet.InternetPaymentViewModelFactory;
import app.receipts.usecase.CreateReceiptUseCaseFactory;
import app.receipts.usecase.IsCreateReceiptsAvailableUseCaseFactory;
import app.receipts.usecase.SavePreliminaryReceiptUseCaseFactory;
import com.fennerex.application.ui.screens.cabinet.payment.PaymentReceiptActivity;
import com.fennerex.application.ui.screens.cabinet.payment.PaymentReceiptViewModel;
import com.fennerex.application.ui.screens.cabinet.payment.multi.PrideTorViewModel;
import com.fennerex.application.ui.screens.cabinet.payment.multi.TerminalPrideTorProcessActivity;
import com.fennerex.application.ui.screens.cabinet.payment.multi.terminal.TerminalPrideTorFragment;
import com.fennerex.application.ui.screens.cabinet.payment.multi.terminal.TerminalPrideTorViewModel;
import com.fennerex.application.ui.screens.cabinet.payment.multi.terminal.cash.TerminalCashPaymentFragment;
import com.fennerex.application.ui.screens.cabinet.payment.multi.terminal.cash.TerminalCashPaymentViewModel;
import com.fennerex.application.ui.screens.cabinet.payment.process.receipt.ProcessReceiptActivity;
import com.fennerex.application.ui.screens.cabinet.payment.process.receipt.ProcessReceiptViewModel;
import com.fennerex.application.ui.screens.cabinet.payment.way.iban.IbanPaymentFragment;
import com.fennerex.application.ui.screens.cabinet.payment.way.iban.IbanPaymentViewModel;
import com.fennerex.application.ui.screens.cabinet.payment.way.online.internet.InternetPaymentFragment;
import com.fennerex.application.ui.screens.cabinet.payment.way.online.internet.InternetPaymentViewModel;
import com.fennerex.application.ui.screens.cabinet.payment.way.online.qr.QrPaymentFragment;
import com.fennerex.application.ui.screens.cabinet.payment.way.online.qr.QrPaymentViewModel;
import com.fennerex.application.ui.screens.cabinet.payment.way.select.SelectPaymentTypeFragment;
import com.fennerex.application.ui.screens.cabinet.payment.way.select.SelectPaymentTypeViewModel;
import com.fennerex.application.ui.screens.cabinet.payment.way.select.additional.PaymentAdditionalInfoFragment;
import com.fennerex.application.ui.screens.cabinet.payment.way.select.additional.PaymentAdditionalInfoInjector;
import com.fennerex.application.ui.screens.cabinet.payment.way.select.additional.PaymentAdditionalInfoPresenterFactoryImpl;
import com.fennerex.application.ui.screens.cabinet.payment.way.select.additional.PaymentAdditionalInfoViewModel;
import com.fennerex.application.ui.screens.cabinet.payment.way.select.epz.AddEpzFragment;
import di.payment.TerminalCashPaymentFragmentInjector;
import di.payment.TerminalCashPaymentViewModelProvider;
import iban.factory.GetIbansUseCaseFactory;
import javax.inject.Provider;
import app.ui.payment.AdditionalInfoFactory;
import paymenttype.SelectPaymentTypeFragmentMembersInjector;
import paymenttype.SelectPaymentTypeViewModelFactory;
import pridetor.PrideTorProcessActivityInjector;
import pridetor.PrideTorViewModelProvider;
import qrpayment.QrPaymentFragmentInjector;
import qrpayment.QrPaymentViewModelFactory;

import static app.di.DaggerAppComponent.g;

/** The payment screens: receipt payment, terminal payment, IBAN / internet / QR payment and the payment type choice. Registered by DaggerAppComponent. */
@SuppressWarnings({"unchecked", "rawtypes"})
final class PaymentScreens implements ScreenGroup {

    @Override
    public void register(DaggerAppComponent c) {
        // ReceiptData.of(c) groups receipt, preliminary receipt and invoice providers derived from
        // the component; since one bundle is used, getReceipt and the invoice use cases passed
        // below are the same objects for every view model that takes them.
        ReceiptData r = ReceiptData.of(c);
        // The save use case is built here from the bundle's preliminary receipts data manager,
        // while the delete use case comes ready-made from the bundle.
        c.viewModels.put(PaymentReceiptViewModel.class, PaymentReceiptViewModel_Factory.create(
                SavePreliminaryReceiptUseCaseFactory.create(r.preliminaryReceiptsDataManager), r.deletePreliminaryReceipt, c.observableProfile,
                c.propertiesDataManager, c.stringResources));
        // This view model is registered through a shared provider instance, with no dependencies
        // passed in.
        c.viewModels.put(PrideTorViewModel.class, PrideTorViewModelProvider.getInstance());
        // The lambda resolves the observable profile and string resources with g on each call, so
        // every request constructs a new TerminalPrideTorViewModel.
        c.viewModels.put(TerminalPrideTorViewModel.class, (Provider) () -> new TerminalPrideTorViewModel(g(c.observableProfile), g(c.stringResources)));
        // Terminal cash payment depends on the active shift provider, the same one the payment
        // type view model receives below.
        c.viewModels.put(TerminalCashPaymentViewModel.class, TerminalCashPaymentViewModelProvider.create(c.activeShift, c.stringResources));
        // Receipt creation uses the bundle's receipts data manager, and getReceipt is the same
        // bundle provider the internet and QR view models receive.
        c.viewModels.put(ProcessReceiptViewModel.class, ProcessReceiptViewModel_Factory.create(
                CreateReceiptUseCaseFactory.create(r.receiptsDataManager), r.getReceipt, c.stringResources));
        // Internet and QR payment get identical arguments in the same order: string resources,
        // then create, get and delete invoice, then get receipt.
        c.viewModels.put(InternetPaymentViewModel.class, InternetPaymentViewModelFactory.create(c.stringResources, r.createInvoice, r.getInvoice,
                r.deleteInvoice, r.getReceipt));
        c.viewModels.put(QrPaymentViewModel.class, QrPaymentViewModelFactory.create(c.stringResources, r.createInvoice, r.getInvoice, r.deleteInvoice,
                r.getReceipt));
        // Receipt availability is derived from the profile data manager here, alongside the
        // profile, remote cash register info, active shift and configuration providers.
        c.viewModels.put(SelectPaymentTypeViewModel.class, SelectPaymentTypeViewModelFactory.create(c.observableProfile, c.remoteCashRegisterInfo,
                IsCreateReceiptsAvailableUseCaseFactory.create(c.profileDataManager), c.activeShift, c.configurationDataManager, c.stringResources));
        // The API service is built inside a lambda, so g(c.apiSelector) is read and
        // ApiServiceFactory.create runs each time that provider is asked for the service, not once
        // during register.
        c.viewModels.put(IbanPaymentViewModel.class, IbanPaymentViewModelFactory.create(
                GetIbansUseCaseFactory.create((Provider) () -> ApiServiceFactory.create(g(c.apiSelector)), c.profileDataManager), c.stringResources));
        // Activities use the component's injectAlertToolbarActivity or injectAlertActivity helper
        // for base injection before their view model factory is set.
        c.screen(PaymentReceiptActivity.class, a -> {
            c.injectAlertToolbarActivity(a);
            PaymentReceiptActivity_MembersInjector.injectViewModelFactory(a, c.viewModelFactory());
        });
        // This is the only payment activity that uses the alert helper without a toolbar.
        c.screen(TerminalPrideTorProcessActivity.class, a -> {
            c.injectAlertActivity(a);
            PrideTorProcessActivityInjector.injectViewModelFactory(a, c.viewModelFactory());
        });
        // The view model factory is written straight to the fragment's viewModelsFactory field
        // rather than through an injector class.
        c.screen(TerminalPrideTorFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, c.androidInjector);
            f.viewModelsFactory = c.viewModelFactory();
        });
        c.screen(TerminalCashPaymentFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, c.androidInjector);
            TerminalCashPaymentFragmentInjector.injectViewModelFactory(f, c.viewModelFactory());
        });
        c.screen(ProcessReceiptActivity.class, a -> {
            c.injectAlertToolbarActivity(a);
            ProcessReceiptActivity_MembersInjector.injectViewModelFactory(a, c.viewModelFactory());
        });
        // Among the payment fragments only the IBAN one uses the toolbar fragment base injector.
        c.screen(IbanPaymentFragment.class, f -> {
            DaggerToolbarFragmentMembersInjector.injectMembers(f, c.androidInjector);
            IbanPaymentFragmentMembersInjector.injectViewModelFactory(f, c.viewModelFactory());
        });
        c.screen(InternetPaymentFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, c.androidInjector);
            InternetPaymentFragmentInjector.injectViewModelFactory(f, c.viewModelFactory());
        });
        c.screen(QrPaymentFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, c.androidInjector);
            // QR receives the same view model factory under a differently named injector method,
            // injectFactory.
            QrPaymentFragmentInjector.injectFactory(f, c.viewModelFactory());
        });
        c.screen(SelectPaymentTypeFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, c.androidInjector);
            // Besides the view model factory, this fragment receives the configuration data
            // manager directly, resolved through g at injection time.
            SelectPaymentTypeFragmentMembersInjector.injectConfigurationDataManager(f, g(c.configurationDataManager));
            SelectPaymentTypeFragmentMembersInjector.injectViewModelFactory(f, c.viewModelFactory());
        });
        // The EPZ fragment has no registered view model and receives only base injection.
        c.screen(AddEpzFragment.class, f -> DaggerFragmentMembersInjector.injectMembers(f, c.androidInjector));
        c.screen(PaymentAdditionalInfoFragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, c.androidInjector);
            // create and get run inside the routine, so a presenter factory is built on every
            // injection rather than once at registration, and the result is cast to
            // PaymentAdditionalInfoViewModel.Factory.
            PaymentAdditionalInfoInjector.injectPresenterFactory(f, (PaymentAdditionalInfoViewModel.Factory)
                    PaymentAdditionalInfoPresenterFactoryImpl.create(AdditionalInfoFactory.create()).get());
        });
    }
}
