/*
 * Builds PrePaymentsDataManager instances for dependency injection: get asks the held provider for
 * an ApiSelector and passes it to newInstance, so every get call creates a new manager, while
 * create and the constructor only store the provider.
 */
package app.di.prepayment;

import app.zalbevan.ApiSelector;
import com.fennerex.application.domain.managers.prepayment.PrePaymentsDataManager;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class PrePaymentsDataManagerFactory implements Factory {
  private final Provider provider;

  public PrePaymentsDataManagerFactory(Provider provider) {
    this.provider = provider;
  }

  public static PrePaymentsDataManagerFactory create(Provider provider) {
    return new PrePaymentsDataManagerFactory(provider);
  }

  public static PrePaymentsDataManager newInstance(ApiSelector apiSelector) {
    return new PrePaymentsDataManager(apiSelector);
  }

  @Override
  public PrePaymentsDataManager get() {
    return newInstance((ApiSelector) provider.get());
  }
}
