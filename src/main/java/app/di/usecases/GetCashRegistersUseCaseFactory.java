/*
 * Builds a GetCashRegistersUseCase for Dagger. The constructor and create only store the provider.
 * Each get call asks that provider for a ProfileDataManager and passes it to provideUseCase, so
 * every call returns a new use case around whatever manager the provider hands out.
 */
package app.di.usecases;

import com.fennerex.application.domain.managers.ProfileDataManager;
import com.fennerex.application.domain.usecase.cashregister.GetCashRegistersUseCase;

public final class GetCashRegistersUseCaseFactory implements dagger.internal.Factory {
  private final javax.inject.Provider managerProvider;

  public GetCashRegistersUseCaseFactory(javax.inject.Provider managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static GetCashRegistersUseCaseFactory create(
      javax.inject.Provider managerProvider) {
    return new GetCashRegistersUseCaseFactory(managerProvider);
  }

  public static GetCashRegistersUseCase provideUseCase(ProfileDataManager manager) {
    return new GetCashRegistersUseCase(manager);
  }

  @Override
  public GetCashRegistersUseCase get() {
    return provideUseCase((ProfileDataManager) managerProvider.get());
  }
}
