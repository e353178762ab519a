package app.invoice.di;

import app.api.CashRegisterApi;

import com.fennerex.application.domain.managers.invoice.InvoiceDataManager;

import tn.c_2;

import yo.a_2;

/**
 * Builds an InvoiceDataManager from a held CashRegisterApi provider. The API is fetched only when
 * get() runs, not when the factory is built.
 */
public final class InvoiceDataManagerFactory implements c_2<InvoiceDataManager> {
  private final a_2<CashRegisterApi> cashRegisterApiProvider;

  public InvoiceDataManagerFactory(a_2<CashRegisterApi> cashRegisterApiProvider) {
    this.cashRegisterApiProvider = cashRegisterApiProvider;
  }

  public static InvoiceDataManagerFactory create(a_2<CashRegisterApi> cashRegisterApiProvider) {
    return new InvoiceDataManagerFactory(cashRegisterApiProvider);
  }

  /**
   * Static, so callers that already hold an API can build the manager without a factory.
   */
  public static InvoiceDataManager provideInvoiceDataManager(CashRegisterApi cashRegisterApi) {
    return new InvoiceDataManager(cashRegisterApi);
  }

  @Override
  public InvoiceDataManager get() {
    return provideInvoiceDataManager(cashRegisterApiProvider.get());
  }
}
