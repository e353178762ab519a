package app.di.usecases;

import com.fennerex.application.domain.managers.ProfileDataManager;
import com.fennerex.application.domain.usecase.cashregister.GetRemoteCashRegisterInfoUseCase;

/**
 * Builds a GetRemoteCashRegisterInfoUseCase around the ProfileDataManager from the provider.
 */
public final class GetRemoteCashRegisterInfoUseCaseFactory implements tn.c_2 {
  private final yo.a_2 managerProvider;

  public GetRemoteCashRegisterInfoUseCaseFactory(yo.a_2 managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static GetRemoteCashRegisterInfoUseCaseFactory create(
      yo.a_2 managerProvider) {
    return new GetRemoteCashRegisterInfoUseCaseFactory(managerProvider);
  }

  public static GetRemoteCashRegisterInfoUseCase provideUseCase(ProfileDataManager manager) {
    return new GetRemoteCashRegisterInfoUseCase(manager);
  }

  @Override
  public GetRemoteCashRegisterInfoUseCase get() {
    // Every call creates a new use case. The provider must yield a ProfileDataManager, or the cast
    // throws ClassCastException.
    return provideUseCase((ProfileDataManager) managerProvider.get());
  }
}
