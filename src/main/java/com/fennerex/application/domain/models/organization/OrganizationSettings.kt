/*
 * Domain form of organization settings: four feature flags plus an optional default branch.
 */
package com.fennerex.application.domain.models.organization

data class OrganizationSettings(
    val useLeftovers: Boolean,
    val useDisadvantage: Boolean,
    val useAccountingSystem: Boolean,
    val useBranches: Boolean,
    val defaultBranch: String?,
)
