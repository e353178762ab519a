/*
 * Loads the product catalog for the signed-in user through ProductCatalogApi, reading the user id
 * from AuthorizationProvider at call time. It extends ApiRepository and hands the ApiSelector to
 * ApiRepository's constructor.
 */
package app.offline2;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.auth.AuthorizationProvider;

import api.ApiRepository;
import app.zalbevan.ApiSelector;
import app.offline.api.ProductCatalogApi;
import kotlin.jvm.internal.Intrinsics;
import app.common.util.SchedulersProvider;
import io.reactivex.Completable;
import io.reactivex.Single;
public final class RensaTroManager extends ApiRepository {
    private final SchedulersProvider schedulers;
    private final AuthorizationProvider authorization;
    private final ProductCatalogApi rensaTroRepository;
    private final PropertiesDataManager properties;

    /**
     * All five arguments must be non-null. The super call runs before the checks, so a null
     * apiResolver reaches ApiRepository first.
     */
    public RensaTroManager(ApiSelector apiResolver,
                               SchedulersProvider schedulersProvider,
                               AuthorizationProvider authorizationProvider,
                               ProductCatalogApi rensaTroRepository,
                               PropertiesDataManager propertiesDataManager) {
        super(apiResolver);
        Intrinsics.checkNotNullParameter(apiResolver, "apiResolver");
        Intrinsics.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        Intrinsics.checkNotNullParameter(authorizationProvider, "authorizationProvider");
        Intrinsics.checkNotNullParameter(rensaTroRepository, "rensaTroRepository");
        Intrinsics.checkNotNullParameter(propertiesDataManager, "propertiesDataManager");
        this.schedulers = schedulersProvider;
        this.authorization = authorizationProvider;
        this.rensaTroRepository = rensaTroRepository;
        this.properties = propertiesDataManager;
    }

    /**
     * Reads the user id on each call, so a later sign-in changes what the next call loads. A null
     * id is replaced by an empty string before loadProductCatalog. The raw Single carries whatever
     * that call yields.
     */
    public final Single getRensaTro() {
        ProductCatalogApi repository = this.rensaTroRepository;

        String s = this.authorization.getCurrentUserId();

        return repository.loadProductCatalog(s != null ? s : "");
    }

    /**
     * Returns an already-completed Completable with no side effects; subscribers get onComplete at
     * once.
     */
    public final Completable complete2() {
        Completable completable = Completable.complete();
        Intrinsics.checkNotNullExpressionValue(completable, "complete(...)");
        return completable;
    }
}
