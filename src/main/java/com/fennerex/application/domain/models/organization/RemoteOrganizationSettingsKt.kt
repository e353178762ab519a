/*
 * Maps the network settings to the domain model field by field, leaving out the JSON annotations
 * and Parcelable support. The named arguments stop the four Boolean flags from being swapped.
 */
@file:JvmName("RemoteOrganizationSettingsKt")

package com.fennerex.application.domain.models.organization

fun RemoteOrganizationSettings.toDomainModel(): OrganizationSettings {
    return OrganizationSettings(
        useLeftovers = this.useLeftovers,
        useDisadvantage = this.useDisadvantage,
        useAccountingSystem = this.useAccountingSystem,
        useBranches = this.useBranches,
        defaultBranch = this.defaultBranch,
    )
}
