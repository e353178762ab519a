/*
 * Declares organization settings storage: a Flow that observes settings by id, and a save call in
 * Kotlin suspend-function form that takes a Continuation.
 */
package app.offline.api;

import com.fennerex.application.domain.models.organization.OrganizationSettings;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface OrganizationSettingsApi {
    Flow<app.domain.model.OrganizationSettingsEntity> observeOrganizationSettings(String id);

    Object saveOrganizationSettings(String id, OrganizationSettings organizationSettings, Continuation continuation);
}
