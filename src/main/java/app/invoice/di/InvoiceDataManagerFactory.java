/*
 * Dagger factory that makes an InvoiceDataManager from a single CashRegisterApi provider. get()
 * reads the provider on each call and hands the API to provideInvoiceDataManager. That method
 * constructs a new manager every time, and this class caches none, so two get() calls return two
 * managers.
 */
package app.invoice.di;

import app.api.CashRegisterApi;

import com.fennerex.application.domain.managers.invoice.InvoiceDataManager;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class InvoiceDataManagerFactory implements Factory<InvoiceDataManager> {
  private final Provider<CashRegisterApi> cashRegisterApiProvider;

  public InvoiceDataManagerFactory(Provider<CashRegisterApi> cashRegisterApiProvider) {
    this.cashRegisterApiProvider = cashRegisterApiProvider;
  }

  public static InvoiceDataManagerFactory create(Provider<CashRegisterApi> cashRegisterApiProvider) {
    return new InvoiceDataManagerFactory(cashRegisterApiProvider);
  }

  /**
   * Usable without a provider by code that already holds the API.
   */
  public static InvoiceDataManager provideInvoiceDataManager(CashRegisterApi cashRegisterApi) {
    return new InvoiceDataManager(cashRegisterApi);
  }

  @Override
  public InvoiceDataManager get() {
    return provideInvoiceDataManager(cashRegisterApiProvider.get());
  }
}
