package app.di.prepayment;

import app.zalbevan.ApiSelector;
import com.fennerex.application.domain.managers.prepayment.PrePaymentsDataManager;

import tn.c_2;
import yo.a_2;

public final class PrePaymentsDataManagerFactory implements c_2 {
  private final a_2 provider;

  public PrePaymentsDataManagerFactory(a_2 provider) {
    this.provider = provider;
  }

  public static PrePaymentsDataManagerFactory create(a_2 provider) {
    return new PrePaymentsDataManagerFactory(provider);
  }

  public static PrePaymentsDataManager newInstance(ApiSelector apiSelector) {
    return new PrePaymentsDataManager(apiSelector);
  }

  @Override
  public PrePaymentsDataManager get() {
    // Each get() builds a fresh PrePaymentsDataManager and fetches the ApiSelector again. Nothing
    // is cached here.
    return newInstance((ApiSelector) provider.get());
  }
}
