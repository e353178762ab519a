package app.cashregister.data;

import app.domain.model.OrganizationSettingsEntity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

/**
 * The organization_settings table, one row per user. The SQL is in OrganizationSettingsDaoImpl.
 */
public interface OrganizationSettingsDao {
    /**
     * Emits the user's settings, or null while there are none, and again after every write.
     */
    Flow<OrganizationSettingsEntity> observeByUserId(String userId);

    Object upsert(OrganizationSettingsEntity settings, Continuation<? super Unit> continuation);
}
