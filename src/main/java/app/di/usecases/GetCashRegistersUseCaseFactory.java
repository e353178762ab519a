package app.di.usecases;

import com.fennerex.application.domain.managers.ProfileDataManager;
import com.fennerex.application.domain.usecase.cashregister.GetCashRegistersUseCase;

/**
 * Builds a GetCashRegistersUseCase around the ProfileDataManager from the provider.
 */
public final class GetCashRegistersUseCaseFactory implements tn.c_2 {
  private final yo.a_2 managerProvider;

  public GetCashRegistersUseCaseFactory(yo.a_2 managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static GetCashRegistersUseCaseFactory create(
      yo.a_2 managerProvider) {
    return new GetCashRegistersUseCaseFactory(managerProvider);
  }

  public static GetCashRegistersUseCase provideUseCase(ProfileDataManager manager) {
    return new GetCashRegistersUseCase(manager);
  }

  @Override
  public GetCashRegistersUseCase get() {
    // Every call creates a new use case. The provider must yield a ProfileDataManager, or the cast
    // throws.
    return provideUseCase((ProfileDataManager) managerProvider.get());
  }
}
