/*
 * Dagger factory that builds a CabinetSpacePresenter from eighteen dependencies. The constructor
 * and create only store one Provider per dependency. Each get() call reads every provider and
 * passes the values, in a fixed order, to newInstance. newInstance calls the presenter
 * constructor, so each get() yields a new presenter. To add or remove a dependency, the field
 * list, constructor, create, newInstance and get must all change together, in the same position.
 */
package app.cabinet.space;

import app.common.ReplaySignal;

import app.offline.api.OfflineShiftApi;

import app.offline2.RensaTroManager;
import app.offline2.OfflineModeEnabler;

import app.receiver.ReminderScheduler;

import com.fennerex.application.domain.managers.CashRegisterInfoDataManager;
import com.fennerex.application.domain.managers.ConfigurationDataManager;
import com.fennerex.application.domain.managers.FeedbackDataManager;
import com.fennerex.application.domain.managers.ProfileDataManager;
import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.ShiftDataManager;
import com.fennerex.application.domain.managers.TaxesDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;
import com.fennerex.application.domain.managers.network.NetworkManager;
import com.fennerex.application.domain.managers.offline.OfflineReceiptsDataManager;
import com.fennerex.application.domain.managers.products.ProductsDataManager;
import com.fennerex.application.ui.screens.cabinet.space.CabinetSpacePresenter;

import app.common.util.SchedulersProvider;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class CabinetSpacePresenterFactory implements Factory<CabinetSpacePresenter> {
  /**
   * First of the eighteen providers; field order here matches the argument order in every method
   * below.
   */
  private final Provider<ProfileDataManager> profileDataManagerProvider;

  private final Provider<ConfigurationDataManager> configurationDataManagerProvider;

  private final Provider<AuthorizationDataManager> authorizationDataManagerProvider;

  private final Provider<PropertiesDataManager> propertiesDataManagerProvider;

  private final Provider<FeedbackDataManager> feedbackDataManagerProvider;

  /**
   * Supplies a SchedulersProvider. This field is itself a Provider of that type, and get() unwraps
   * it once.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  /**
   * Supplies the OfflineModeEnabler, seventh in every argument list.
   */
  private final Provider<OfflineModeEnabler> offlineModeEnablerProvider;

  /**
   * Supplies the CashRegisterInfoDataManager. The infoDataManager name is the one used in
   * newInstance as well.
   */
  private final Provider<CashRegisterInfoDataManager> infoDataManagerProvider;

  /**
   * Ninth position in every argument list.
   */
  private final Provider<RensaTroManager> rensaTroManagerProvider;

  private final Provider<OfflineReceiptsDataManager> offlineReceiptsDataManagerProvider;

  /**
   * Supplies an OfflineShiftApi, despite the Manager in the field name.
   */
  private final Provider<OfflineShiftApi> offlineShiftManagerProvider;

  private final Provider<TaxesDataManager> taxesDataManagerProvider;

  /**
   * Supplies the ReplaySignal, thirteenth in every argument list.
   */
  private final Provider<ReplaySignal> replaySignalProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ProductsDataManager> productsDataManagerProvider;

  /**
   * Supplies a ReminderScheduler; in newInstance its parameter is called remindersManager.
   */
  private final Provider<ReminderScheduler> remindersManagerProvider;

  private final Provider<ShiftDataManager> shiftDataManagerProvider;

  /**
   * A Provider wrapping an AuthorizationProvider, not the AuthorizationProvider itself. It is last
   * in every list, and get() calls it after all the others.
   */
  private final Provider<AuthorizationProvider> authorizationProvider;

  /**
   * Stores the eighteen providers without calling any of them, so building the factory resolves no
   * dependencies. A null provider would surface only when get() dereferences it.
   */
  public CabinetSpacePresenterFactory(Provider<ProfileDataManager> profileDataManagerProvider,
      Provider<ConfigurationDataManager> configurationDataManagerProvider,
      Provider<AuthorizationDataManager> authorizationDataManagerProvider,
      Provider<PropertiesDataManager> propertiesDataManagerProvider,
      Provider<FeedbackDataManager> feedbackDataManagerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<OfflineModeEnabler> offlineModeEnablerProvider,
      Provider<CashRegisterInfoDataManager> infoDataManagerProvider,
      Provider<RensaTroManager> rensaTroManagerProvider,
      Provider<OfflineReceiptsDataManager> offlineReceiptsDataManagerProvider,
      Provider<OfflineShiftApi> offlineShiftManagerProvider,
      Provider<TaxesDataManager> taxesDataManagerProvider,
      Provider<ReplaySignal> replaySignalProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ProductsDataManager> productsDataManagerProvider,
      Provider<ReminderScheduler> remindersManagerProvider,
      Provider<ShiftDataManager> shiftDataManagerProvider,
      Provider<AuthorizationProvider> authorizationProvider) {
    this.profileDataManagerProvider = profileDataManagerProvider;
    this.configurationDataManagerProvider = configurationDataManagerProvider;
    this.authorizationDataManagerProvider = authorizationDataManagerProvider;
    this.propertiesDataManagerProvider = propertiesDataManagerProvider;
    this.feedbackDataManagerProvider = feedbackDataManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.offlineModeEnablerProvider = offlineModeEnablerProvider;
    this.infoDataManagerProvider = infoDataManagerProvider;
    this.rensaTroManagerProvider = rensaTroManagerProvider;
    this.offlineReceiptsDataManagerProvider = offlineReceiptsDataManagerProvider;
    this.offlineShiftManagerProvider = offlineShiftManagerProvider;
    this.taxesDataManagerProvider = taxesDataManagerProvider;
    this.replaySignalProvider = replaySignalProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.productsDataManagerProvider = productsDataManagerProvider;
    this.remindersManagerProvider = remindersManagerProvider;
    this.shiftDataManagerProvider = shiftDataManagerProvider;
    this.authorizationProvider = authorizationProvider;
  }

  public static CabinetSpacePresenterFactory create(
      Provider<ProfileDataManager> profileDataManagerProvider,
      Provider<ConfigurationDataManager> configurationDataManagerProvider,
      Provider<AuthorizationDataManager> authorizationDataManagerProvider,
      Provider<PropertiesDataManager> propertiesDataManagerProvider,
      Provider<FeedbackDataManager> feedbackDataManagerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<OfflineModeEnabler> offlineModeEnablerProvider,
      Provider<CashRegisterInfoDataManager> infoDataManagerProvider,
      Provider<RensaTroManager> rensaTroManagerProvider,
      Provider<OfflineReceiptsDataManager> offlineReceiptsDataManagerProvider,
      Provider<OfflineShiftApi> offlineShiftManagerProvider,
      Provider<TaxesDataManager> taxesDataManagerProvider,
      Provider<ReplaySignal> replaySignalProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ProductsDataManager> productsDataManagerProvider,
      Provider<ReminderScheduler> remindersManagerProvider,
      Provider<ShiftDataManager> shiftDataManagerProvider,
      Provider<AuthorizationProvider> authorizationProvider) {
    // Passes the providers straight through, in the same order the constructor declares them.
    return new CabinetSpacePresenterFactory(profileDataManagerProvider, configurationDataManagerProvider, authorizationDataManagerProvider, propertiesDataManagerProvider, feedbackDataManagerProvider, schedulersProvider, offlineModeEnablerProvider, infoDataManagerProvider, rensaTroManagerProvider, offlineReceiptsDataManagerProvider, offlineShiftManagerProvider, taxesDataManagerProvider, replaySignalProvider, networkManagerProvider, productsDataManagerProvider, remindersManagerProvider, shiftDataManagerProvider, authorizationProvider);
  }

  /**
   * Usable without providers by code that already holds all eighteen values. Each parameter has
   * its own declared type, so for unrelated types a mismatch between this list and the presenter
   * constructor fails to compile rather than silently swapping two arguments.
   */
  public static CabinetSpacePresenter newInstance(ProfileDataManager profileDataManager,
      ConfigurationDataManager configurationDataManager,
      AuthorizationDataManager authorizationDataManager,
      PropertiesDataManager propertiesDataManager, FeedbackDataManager feedbackDataManager,
      SchedulersProvider schedulersProvider, OfflineModeEnabler offlineModeEnabler,
      CashRegisterInfoDataManager infoDataManager, RensaTroManager rensaTroManager,
      OfflineReceiptsDataManager offlineReceiptsDataManager, OfflineShiftApi offlineShiftManager,
      TaxesDataManager taxesDataManager, ReplaySignal replaySignal,
      NetworkManager networkManager, ProductsDataManager productsDataManager,
      ReminderScheduler remindersManager, ShiftDataManager shiftDataManager,
      AuthorizationProvider authorizationProvider) {
    // Argument order must match the CabinetSpacePresenter constructor exactly.
    return new CabinetSpacePresenter(profileDataManager, configurationDataManager, authorizationDataManager, propertiesDataManager, feedbackDataManager, schedulersProvider, offlineModeEnabler, infoDataManager, rensaTroManager, offlineReceiptsDataManager, offlineShiftManager, taxesDataManager, replaySignal, networkManager, productsDataManager, remindersManager, shiftDataManager, authorizationProvider);
  }

  @Override
  public CabinetSpacePresenter get() {
    // Java evaluates these arguments left to right, so the profile provider is read first and the
    // authorization provider last. If any provider throws, the providers after it are not read,
    // and no presenter is built.
    return newInstance(profileDataManagerProvider.get(), configurationDataManagerProvider.get(), authorizationDataManagerProvider.get(), propertiesDataManagerProvider.get(), feedbackDataManagerProvider.get(), schedulersProvider.get(), offlineModeEnablerProvider.get(), infoDataManagerProvider.get(), rensaTroManagerProvider.get(), offlineReceiptsDataManagerProvider.get(), offlineShiftManagerProvider.get(), taxesDataManagerProvider.get(), replaySignalProvider.get(), networkManagerProvider.get(), productsDataManagerProvider.get(), remindersManagerProvider.get(), shiftDataManagerProvider.get(), authorizationProvider.get());
  }
}
