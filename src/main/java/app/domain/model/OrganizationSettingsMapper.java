/*
 * Builds an OrganizationSettings from the settings entity by passing the four switches and the
 * default branch in order; userId is not passed.
 */
package app.domain.model;

import com.fennerex.application.domain.models.organization.OrganizationSettings;

import kotlin.jvm.internal.Intrinsics;
public abstract class OrganizationSettingsMapper {
    public static final OrganizationSettings toOrganizationSettings(OrganizationSettingsEntity organizationSettingsEntity) {
        // A null entity throws, naming it "<this>".
        Intrinsics.checkNotNullParameter(organizationSettingsEntity, "<this>");
        return new OrganizationSettings(organizationSettingsEntity.isUseLeftovers(), organizationSettingsEntity.isUseDisadvantage(), organizationSettingsEntity.isUseAccountingSystem(), organizationSettingsEntity.isUseBranches(), organizationSettingsEntity.getDefaultBranch());
    }
}
