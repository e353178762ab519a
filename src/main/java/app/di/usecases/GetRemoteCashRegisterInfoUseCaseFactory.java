/*
 * Builds a GetRemoteCashRegisterInfoUseCase for Dagger. The constructor and create only store the
 * provider. Each get call reads a ProfileDataManager from it and wraps it in a new use case
 * through provideUseCase.
 */
package app.di.usecases;

import com.fennerex.application.domain.managers.ProfileDataManager;
import com.fennerex.application.domain.usecase.cashregister.GetRemoteCashRegisterInfoUseCase;

public final class GetRemoteCashRegisterInfoUseCaseFactory implements dagger.internal.Factory {
  private final javax.inject.Provider managerProvider;

  public GetRemoteCashRegisterInfoUseCaseFactory(javax.inject.Provider managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static GetRemoteCashRegisterInfoUseCaseFactory create(
      javax.inject.Provider managerProvider) {
    return new GetRemoteCashRegisterInfoUseCaseFactory(managerProvider);
  }

  /**
   * Static so the use case can be built without a factory instance when a manager is already at
   * hand.
   */
  public static GetRemoteCashRegisterInfoUseCase provideUseCase(ProfileDataManager manager) {
    return new GetRemoteCashRegisterInfoUseCase(manager);
  }

  @Override
  public GetRemoteCashRegisterInfoUseCase get() {
    return provideUseCase((ProfileDataManager) managerProvider.get());
  }
}
