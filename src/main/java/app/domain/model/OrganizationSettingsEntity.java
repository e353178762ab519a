/*
 * Holds, in final fields, one user's organization settings: four feature switches and an optional
 * default branch. Only userId is checked for null; the booleans are primitive and always set.
 * equals and hashCode cover all six fields, and OrganizationSettingsMapper copies every field
 * except userId into OrganizationSettings.
 */
package app.domain.model;

import kotlin.jvm.internal.Intrinsics;
public final class OrganizationSettingsEntity {
    private final String userId;
    private final boolean useLeftovers;
    private final boolean useDisadvantage;
    private final boolean useAccountingSystem;
    private final boolean useBranches;
    /**
     * Nullable whatever useBranches holds, since the constructor does not tie the two together.
     */
    private final String defaultBranch;

    /**
     * Throws via Intrinsics.checkNotNullParameter when userId is null; no other argument is
     * checked.
     */
    public OrganizationSettingsEntity(String userId, boolean useLeftovers, boolean useDisadvantage, boolean useAccountingSystem, boolean useBranches, String defaultBranch) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        this.useLeftovers = useLeftovers;
        this.useDisadvantage = useDisadvantage;
        this.useAccountingSystem = useAccountingSystem;
        this.useBranches = useBranches;
        this.defaultBranch = defaultBranch;
    }

    public final String getDefaultBranch() {
        return this.defaultBranch;
    }

    public final boolean isUseAccountingSystem() {
        return this.useAccountingSystem;
    }

    public final boolean isUseBranches() {
        return this.useBranches;
    }

    public final boolean isUseDisadvantage() {
        return this.useDisadvantage;
    }

    public final boolean isUseLeftovers() {
        return this.useLeftovers;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrganizationSettingsEntity)) {
            return false;
        }
        OrganizationSettingsEntity organizationSettingsEntity = (OrganizationSettingsEntity) other;
        if (!Intrinsics.areEqual(this.userId, organizationSettingsEntity.userId)) {
            return false;
        }
        // The switches are compared directly, and any single difference makes the settings
        // unequal.
        if (this.useLeftovers != organizationSettingsEntity.useLeftovers) {
            return false;
        }
        if (this.useDisadvantage != organizationSettingsEntity.useDisadvantage) {
            return false;
        }
        if (this.useAccountingSystem != organizationSettingsEntity.useAccountingSystem) {
            return false;
        }
        if (this.useBranches != organizationSettingsEntity.useBranches) {
            return false;
        }
        if (!Intrinsics.areEqual(this.defaultBranch, organizationSettingsEntity.defaultBranch)) {
            return false;
        }
        return true;
    }

    public final String getUserId() {
        return this.userId;
    }

    @Override
    public int hashCode() {
        // Each switch adds 1 or 0 before the remaining multiplies by 31, so its position matters.
        // With a userId hash of 0, useLeftovers alone true gives 31^4 = 923521 at this point,
        // while useBranches alone true gives 31.
        int iHashCode = ((((((((this.userId.hashCode() * 31) + (this.useLeftovers ? 1 : 0)) * 31) + (this.useDisadvantage ? 1 : 0)) * 31) + (this.useAccountingSystem ? 1 : 0)) * 31) + (this.useBranches ? 1 : 0)) * 31;
        String str = this.defaultBranch;
        // defaultBranch adds 0 when null.
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        // Includes userId, which the mapper leaves out.
        return "OrganizationSettingsEntity(userId=" + this.userId + ", useLeftovers=" + this.useLeftovers + ", useDisadvantage=" + this.useDisadvantage + ", useAccountingSystem=" + this.useAccountingSystem + ", useBranches=" + this.useBranches + ", defaultBranch=" + this.defaultBranch + ')';
    }
}
