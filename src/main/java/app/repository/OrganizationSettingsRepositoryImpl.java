/*
 * Keeps per-user organization settings in OrganizationSettingsDao. Observing returns the dao's
 * Flow for the given user. Saving turns the settings into an entity model tied to the user id and
 * upserts it as a suspending call.
 */
package app.repository;

import com.fennerex.application.domain.models.organization.OrganizationSettings;
import com.fennerex.application.domain.models.organization.OrganizationSettingsKt;

import app.cashregister.data.OrganizationSettingsDao;
import kotlin.coroutines.Continuation;
import app.offline.api.OrganizationSettingsApi;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
/**
 * Implementation of [OrganizationSettingsApi].
 */
public final class OrganizationSettingsRepositoryImpl implements OrganizationSettingsApi {

    private final OrganizationSettingsDao settingsDao;

    /**
     * Creates a repository with the provided [dao].
     */
    public OrganizationSettingsRepositoryImpl(OrganizationSettingsDao dao) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.settingsDao = dao;
    }

    @Override
    public Flow observeOrganizationSettings(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        return settingsDao.observeByUserId(userId);
    }

    @Override
    public Object saveOrganizationSettings(String userId, OrganizationSettings settings, Continuation continuation) {
        Object upsert = settingsDao.upsert(OrganizationSettingsKt.toEntityModel(settings, userId), continuation);
        // Follows the suspend-function calling convention: if the dao's upsert suspended, the
        // COROUTINE_SUSPENDED marker is passed up so the caller suspends too; otherwise the save
        // finished at once and Unit is returned.
        return upsert == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? upsert : Unit.INSTANCE;
    }
}
