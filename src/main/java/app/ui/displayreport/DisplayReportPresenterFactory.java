/*
 * Dagger factory for DisplayReportPresenter that holds one Provider for each of the four
 * constructor arguments. create and the constructor only store the providers. get asks each
 * provider for an instance and hands them to newInstance, which calls the presenter constructor
 * directly, so every get yields a new presenter.
 */
package app.ui.displayreport;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.reports.ReportsDataManager;

import app.bundle.StringResources;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.common.util.SchedulersProvider;

public final class DisplayReportPresenterFactory
  implements Factory<DisplayReportPresenter>
{
  private final Provider<PropertiesDataManager> propertiesProvider;
  private final Provider<ReportsDataManager> reportsManagerProvider;
  private final Provider<SchedulersProvider> schedulersProvider;
  private final Provider<StringResources> resourceManagerProvider;
  
  /**
   * Parameter order matches the presenter constructor: properties, reports manager, schedulers,
   * string resources.
   */
  public DisplayReportPresenterFactory(Provider<PropertiesDataManager> paramProvider, Provider<ReportsDataManager> paramProvider1, Provider<SchedulersProvider> paramProvider2, Provider<StringResources> paramProvider3)
  {
    propertiesProvider = paramProvider;
    reportsManagerProvider = paramProvider1;
    schedulersProvider = paramProvider2;
    resourceManagerProvider = paramProvider3;
  }
  
  public static DisplayReportPresenterFactory create(Provider<PropertiesDataManager> paramProvider, Provider<ReportsDataManager> paramProvider1, Provider<SchedulersProvider> paramProvider2, Provider<StringResources> paramProvider3)
  {
    return new DisplayReportPresenterFactory(paramProvider, paramProvider1, paramProvider2, paramProvider3);
  }
  
  public static DisplayReportPresenter newInstance(PropertiesDataManager paramPropertiesDataManager, ReportsDataManager paramReportsDataManager, SchedulersProvider paramSchedulersProvider, StringResources paramStringResources)
  {
    return new DisplayReportPresenter(paramPropertiesDataManager, paramReportsDataManager, paramSchedulersProvider, paramStringResources);
  }
  
  @Override
  public DisplayReportPresenter get()
  {
    // The providers are queried on every call, so whether the dependencies are shared between
    // presenters depends on the providers, not on this factory.
    return newInstance(propertiesProvider.get(), reportsManagerProvider.get(), schedulersProvider.get(), resourceManagerProvider.get());
  }
}
