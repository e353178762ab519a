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

import schedulers.SchedulersProvider;

import tn.c_2;

import yo.a_2;

/**
 * Builds a CabinetSpacePresenter from eighteen providers. None is called at construction, and
 * every call to get() resolves all eighteen again before building a new presenter.
 */
public final class CabinetSpacePresenterFactory implements c_2<CabinetSpacePresenter> {
  /**
   * Field order mirrors the constructor, create, newInstance and the presenter's own constructor.
   * Keep all of these lists aligned when adding or removing a dependency.
   */
  private final a_2<ProfileDataManager> profileDataManagerProvider;

  private final a_2<ConfigurationDataManager> configurationDataManagerProvider;

  private final a_2<AuthorizationDataManager> authorizationDataManagerProvider;

  private final a_2<PropertiesDataManager> propertiesDataManagerProvider;

  private final a_2<FeedbackDataManager> feedbackDataManagerProvider;

  private final a_2<SchedulersProvider> schedulersProvider;

  private final a_2<OfflineModeEnabler> offlineModeEnablerProvider;

  private final a_2<CashRegisterInfoDataManager> infoDataManagerProvider;

  private final a_2<RensaTroManager> rensaTroManagerProvider;

  private final a_2<OfflineReceiptsDataManager> offlineReceiptsDataManagerProvider;

  /**
   * Despite the field name, this holds an OfflineShiftApi provider. Go by the type.
   */
  private final a_2<OfflineShiftApi> offlineShiftManagerProvider;

  private final a_2<TaxesDataManager> taxesDataManagerProvider;

  private final a_2<ReplaySignal> replaySignalProvider;

  private final a_2<NetworkManager> networkManagerProvider;

  private final a_2<ProductsDataManager> productsDataManagerProvider;

  /**
   * Despite the field name, this holds a ReminderScheduler provider.
   */
  private final a_2<ReminderScheduler> remindersManagerProvider;

  private final a_2<ShiftDataManager> shiftDataManagerProvider;

  private final a_2<AuthorizationProvider> authorizationProvider;

  /**
   * Only stores the providers; no get() is called here, so building the factory does no dependency
   * work.
   */
  public CabinetSpacePresenterFactory(a_2<ProfileDataManager> profileDataManagerProvider,
      a_2<ConfigurationDataManager> configurationDataManagerProvider,
      a_2<AuthorizationDataManager> authorizationDataManagerProvider,
      a_2<PropertiesDataManager> propertiesDataManagerProvider,
      a_2<FeedbackDataManager> feedbackDataManagerProvider,
      a_2<SchedulersProvider> schedulersProvider,
      a_2<OfflineModeEnabler> offlineModeEnablerProvider,
      a_2<CashRegisterInfoDataManager> infoDataManagerProvider,
      a_2<RensaTroManager> rensaTroManagerProvider,
      a_2<OfflineReceiptsDataManager> offlineReceiptsDataManagerProvider,
      a_2<OfflineShiftApi> offlineShiftManagerProvider,
      a_2<TaxesDataManager> taxesDataManagerProvider,
      a_2<ReplaySignal> replaySignalProvider,
      a_2<NetworkManager> networkManagerProvider,
      a_2<ProductsDataManager> productsDataManagerProvider,
      a_2<ReminderScheduler> remindersManagerProvider,
      a_2<ShiftDataManager> shiftDataManagerProvider,
      a_2<AuthorizationProvider> authorizationProvider) {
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

  /**
   * Static entry point equivalent to the constructor. It passes the providers through in the same
   * positional order.
   */
  public static CabinetSpacePresenterFactory create(
      a_2<ProfileDataManager> profileDataManagerProvider,
      a_2<ConfigurationDataManager> configurationDataManagerProvider,
      a_2<AuthorizationDataManager> authorizationDataManagerProvider,
      a_2<PropertiesDataManager> propertiesDataManagerProvider,
      a_2<FeedbackDataManager> feedbackDataManagerProvider,
      a_2<SchedulersProvider> schedulersProvider,
      a_2<OfflineModeEnabler> offlineModeEnablerProvider,
      a_2<CashRegisterInfoDataManager> infoDataManagerProvider,
      a_2<RensaTroManager> rensaTroManagerProvider,
      a_2<OfflineReceiptsDataManager> offlineReceiptsDataManagerProvider,
      a_2<OfflineShiftApi> offlineShiftManagerProvider,
      a_2<TaxesDataManager> taxesDataManagerProvider,
      a_2<ReplaySignal> replaySignalProvider,
      a_2<NetworkManager> networkManagerProvider,
      a_2<ProductsDataManager> productsDataManagerProvider,
      a_2<ReminderScheduler> remindersManagerProvider,
      a_2<ShiftDataManager> shiftDataManagerProvider,
      a_2<AuthorizationProvider> authorizationProvider) {
    return new CabinetSpacePresenterFactory(profileDataManagerProvider, configurationDataManagerProvider, authorizationDataManagerProvider, propertiesDataManagerProvider, feedbackDataManagerProvider, schedulersProvider, offlineModeEnablerProvider, infoDataManagerProvider, rensaTroManagerProvider, offlineReceiptsDataManagerProvider, offlineShiftManagerProvider, taxesDataManagerProvider, replaySignalProvider, networkManagerProvider, productsDataManagerProvider, remindersManagerProvider, shiftDataManagerProvider, authorizationProvider);
  }

  /**
   * Lets callers that hold concrete instances build the presenter without providers. Parameters
   * map to the presenter constructor by position, not by name.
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
    // The i-th parameter here becomes the i-th constructor argument. Reordering either list
    // without the other changes which dependency lands in which slot.
    return new CabinetSpacePresenter(profileDataManager, configurationDataManager, authorizationDataManager, propertiesDataManager, feedbackDataManager, schedulersProvider, offlineModeEnabler, infoDataManager, rensaTroManager, offlineReceiptsDataManager, offlineShiftManager, taxesDataManager, replaySignal, networkManager, productsDataManager, remindersManager, shiftDataManager, authorizationProvider);
  }

  /**
   * Each call yields a new presenter built from freshly resolved provider values.
   */
  @Override
  public CabinetSpacePresenter get() {
    // Java calls each provider's get() left to right, in the written order. If one throws, the
    // later providers are not called and no presenter is created.
    return newInstance(profileDataManagerProvider.get(), configurationDataManagerProvider.get(), authorizationDataManagerProvider.get(), propertiesDataManagerProvider.get(), feedbackDataManagerProvider.get(), schedulersProvider.get(), offlineModeEnablerProvider.get(), infoDataManagerProvider.get(), rensaTroManagerProvider.get(), offlineReceiptsDataManagerProvider.get(), offlineShiftManagerProvider.get(), taxesDataManagerProvider.get(), replaySignalProvider.get(), networkManagerProvider.get(), productsDataManagerProvider.get(), remindersManagerProvider.get(), shiftDataManagerProvider.get(), authorizationProvider.get());
  }
}
