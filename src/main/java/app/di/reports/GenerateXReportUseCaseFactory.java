/*
 * Dagger factory that builds a GenerateXReportUseCase from a ReportsDataManager supplied by a
 * Provider. create and the constructor only keep the provider, and newInstance builds the use case
 * from a ready manager. get asks the provider for a manager on each call and passes it to
 * newInstance, so each get returns a new use case.
 */
package app.di.reports;

import com.fennerex.application.domain.managers.reports.ReportsDataManager;
import com.fennerex.application.domain.usecase.reports.GenerateXReportUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenerateXReportUseCaseFactory
  implements Factory<GenerateXReportUseCase>
{
  private final Provider<ReportsDataManager> managerProvider;
  
  public GenerateXReportUseCaseFactory(Provider<ReportsDataManager> paramProvider)
  {
    managerProvider = paramProvider;
  }
  
  public static GenerateXReportUseCaseFactory create(Provider<ReportsDataManager> paramProvider)
  {
    return new GenerateXReportUseCaseFactory(paramProvider);
  }
  
  public static GenerateXReportUseCase newInstance(ReportsDataManager paramReportsDataManager)
  {
    return new GenerateXReportUseCase(paramReportsDataManager);
  }
  
  @Override
  public GenerateXReportUseCase get()
  {
    return newInstance(managerProvider.get());
  }
}
