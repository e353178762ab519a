/*
 * Registers injectors for three background services, which get their dependencies through setters
 * rather than an Android injector. The offline receipts service takes the most, eleven values, one
 * of them the terminal errors manager provider kept in the component's parts map.
 */
package app.di;

import app.errors.di.TerminalErrorsManagerFactory;
import app.injection.OfflineReceiptsServiceInjector;
import app.injection.ProductsUpdateServiceInjector;
import com.fennerex.application.domain.service.FirebaseNotificationsService;
import com.fennerex.application.domain.service.OfflineReceiptsService;
import com.fennerex.application.domain.service.ProductsUpdateService;
import javax.inject.Provider;

import static app.di.DaggerAppComponent.g;

/** The background services besides PingService: product updates, offline receipts and Firebase notifications. Registered by DaggerAppComponent. */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ServiceInjectors implements ScreenGroup {

    @Override
    public void register(DaggerAppComponent c) {
        // One instance per component, shared with CardPaymentScreens.
        Provider terminalErrorsManager = (Provider) c.parts.computeIfAbsent(TerminalErrorsManagerFactory.class,
                key -> c.single(TerminalErrorsManagerFactory.create(c.propertiesDataManager)));
        // Each setter's value is obtained when the service is injected, not when the group
        // registers.
        c.screen(ProductsUpdateService.class, s -> {
            ProductsUpdateServiceInjector.setProductsDataManager(s, g(c.productsDataManager));
            ProductsUpdateServiceInjector.setPropertiesDataManager(s, g(c.propertiesDataManager));
            ProductsUpdateServiceInjector.setDispatcher(s, g(c.schedulers));
            ProductsUpdateServiceInjector.setAuthorizationProvider(s, g(c.authorizationProvider));
        });
        c.screen(OfflineReceiptsService.class, s -> {
            OfflineReceiptsServiceInjector.setProfileDataManager(s, g(c.profileDataManager));
            OfflineReceiptsServiceInjector.setReceiptsRepository(s, g(terminalErrorsManager));
            OfflineReceiptsServiceInjector.setDispatcher(s, g(c.schedulers));
            OfflineReceiptsServiceInjector.setOfflineReceiptsDataManager(s, g(c.offlineReceiptsDataManager));
            OfflineReceiptsServiceInjector.setSyncState(s, g(c.productCatalogApi));
            OfflineReceiptsServiceInjector.setShiftDataManager(s, g(c.shiftDataManager));
            OfflineReceiptsServiceInjector.setOfflineReceiptsCallback(s, g(c.offlineShiftApi));
            OfflineReceiptsServiceInjector.setReceiptsListener(s, g(c.reportingApi));
            OfflineReceiptsServiceInjector.setAuthorizationProvider(s, g(c.authorizationProvider));
            OfflineReceiptsServiceInjector.setPropertiesDataManager(s, g(c.propertiesDataManager));
            OfflineReceiptsServiceInjector.setConfigurationDataManager(s, g(c.configurationDataManager));
        });
        // The notifications service needs only the notifications manager, so its injector is a
        // single expression.
        c.screen(FirebaseNotificationsService.class, s ->
                app.injection.FirebaseNotificationsInjector.setNotificationsManager(s, g(c.notificationsManager)));
    }
}
