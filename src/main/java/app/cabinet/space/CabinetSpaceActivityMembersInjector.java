/*
 * Static setters that each assign one dependency to one field of a CabinetSpaceActivity. None
 * checks for null, and none depends on another having run first. Some method names differ from the
 * field they set: injectDeviceManager sets deeplinkHandler, and injectDataStore stores a
 * ReceiptsApi in injectedHelper. When tracing where a field is set, search by field name rather
 * than by method name.
 */
package app.cabinet.space;

import app.injection2.PresentersFactory;
import app.offline.api.ReceiptsApi;
import peripherals.PeripheralsStarter;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.ShiftDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;
import com.fennerex.application.domain.managers.network.NetworkManager;
import com.fennerex.application.ui.screens.cabinet.space.CabinetSpaceActivity;

import deeplink.DeeplinkHandler;

public abstract class CabinetSpaceActivityMembersInjector {
  public static void injectAuthorizationProvider(CabinetSpaceActivity instance,
      AuthorizationProvider authorizationProvider) {
    instance.authorizationProvider = authorizationProvider;
  }

  public static void injectDeviceManager(CabinetSpaceActivity instance,
      DeeplinkHandler deviceManager) {
    instance.deeplinkHandler = deviceManager;
  }

  public static void injectNetworkManager(CabinetSpaceActivity instance,
      NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectDataStore(CabinetSpaceActivity instance, ReceiptsApi injectedHelper) {
    instance.injectedHelper = injectedHelper;
  }

  /**
   * Writes the peripheralsStarter field.
   */
  public static void injectPreferences(CabinetSpaceActivity instance,
      PeripheralsStarter peripheralsStarter) {
    instance.peripheralsStarter = peripheralsStarter;
  }

  /**
   * Writes the presentersFactory field.
   */
  public static void injectNavigator(CabinetSpaceActivity instance, PresentersFactory presentersFactory) {
    instance.presentersFactory = presentersFactory;
  }

  public static void injectPropertiesManager(CabinetSpaceActivity instance,
      PropertiesDataManager propertiesDataManager) {
    instance.propertiesDataManager = propertiesDataManager;
  }

  public static void injectShiftManager(CabinetSpaceActivity instance,
      ShiftDataManager shiftDataManager) {
    instance.shiftDataManager = shiftDataManager;
  }
}
