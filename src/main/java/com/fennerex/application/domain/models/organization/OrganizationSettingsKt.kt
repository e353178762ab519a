/*
 * Converts domain settings into the storage entity and tags it with the owning user id. The
 * arguments are positional, so they must follow the entity constructor's parameter order.
 */
@file:JvmName("OrganizationSettingsKt")

package com.fennerex.application.domain.models.organization

import app.domain.model.OrganizationSettingsEntity

fun OrganizationSettings.toEntityModel(userId: String): OrganizationSettingsEntity {
    return OrganizationSettingsEntity(
        userId,
        this.useLeftovers,
        this.useDisadvantage,
        this.useAccountingSystem,
        this.useBranches,
        this.defaultBranch,
    )
}
