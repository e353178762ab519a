/*
 * Keeps nine values fixed at construction, reads them back through getters and gives the class
 * value semantics: equals and hashCode both go over every field in declaration order, and toString
 * prints each one. The constructor's null checks are what let hashCode dereference six of the
 * fields without guards.
 */
package app.domain.model;

import com.fennerex.application.data.database.rro.entity.UserPermissionsEntity;
import com.fennerex.application.domain.models.SignatureType;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable value holder for a signed-in user as stored in the users table: identity, signing key,
 * organization and permission flags. The organization and permissions are kept as the references
 * given.
 */
public final class CashRegisterDraft {
    private final String id;
    private final String fullName;
    private final String nin;
    private final String keyId;
    private final SignatureType signatureType;
    private final boolean isTest;
    private final OrganizationEntity organization;
    private final UserPermissionsEntity permissions;
    private final Date certificateEnd;

    /**
     * id, fullName, nin and keyId are hashed without a null guard and must be non-null, as must
     * organization and permissions. signatureType and certificateEnd may be null.
     */
    public CashRegisterDraft(String id, String fullName, String nin, String keyId, SignatureType signatureType, boolean isTest, OrganizationEntity organization, UserPermissionsEntity permissions, Date certificateEnd) {
        // Each check throws, naming the parameter, before any field is assigned, so no instance
        // ever holds null in these six fields.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        Intrinsics.checkNotNullParameter(nin, "nin");
        Intrinsics.checkNotNullParameter(keyId, "keyId");
        Intrinsics.checkNotNullParameter(organization, "organization");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        this.id = id;
        this.fullName = fullName;
        this.nin = nin;
        this.keyId = keyId;
        this.signatureType = signatureType;
        this.isTest = isTest;
        this.organization = organization;
        this.permissions = permissions;
        this.certificateEnd = certificateEnd;
    }

    public final String getId() {
        return this.id;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final String getNin() {
        return this.nin;
    }

    public final String getKeyId() {
        return this.keyId;
    }

    public final SignatureType getSignatureType() {
        return this.signatureType;
    }

    public final boolean isTest() {
        return this.isTest;
    }

    public final OrganizationEntity getOrganization() {
        return this.organization;
    }

    public final UserPermissionsEntity getPermissions() {
        return this.permissions;
    }

    public final Date getCertificateEnd() {
        return this.certificateEnd;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CashRegisterDraft)) {
            return false;
        }
        CashRegisterDraft draft = (CashRegisterDraft) other;
        // Intrinsics.areEqual treats two nulls as equal, so drafts that both lack a certificateEnd
        // still match. signatureType is compared by reference with ==, and two null values match
        // as well.
        return Intrinsics.areEqual(this.id, draft.id) && Intrinsics.areEqual(this.fullName, draft.fullName) && Intrinsics.areEqual(this.nin, draft.nin) && Intrinsics.areEqual(this.keyId, draft.keyId) && this.signatureType == draft.signatureType && this.isTest == draft.isTest && Intrinsics.areEqual(this.organization, draft.organization) && Intrinsics.areEqual(this.permissions, draft.permissions) && Intrinsics.areEqual(this.certificateEnd, draft.certificateEnd);
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals checks them, so equal
        // drafts give equal hashes; int overflow simply wraps. For example, two drafts that differ
        // only in isTest differ by 1 after the next step. That gap is then multiplied by 31 three
        // more times, once each for organization, permissions and certificateEnd, so the final
        // hashes differ by 29791 (mod 2^32).
        int result = (((((this.id.hashCode() * 31) + this.fullName.hashCode()) * 31) + this.nin.hashCode()) * 31) + this.keyId.hashCode();
        // A null signatureType contributes 0, as a null certificateEnd does below.
        result = (result * 31) + (this.signatureType == null ? 0 : this.signatureType.hashCode());
        result = (result * 31) + (this.isTest ? 1 : 0);
        result = (((result * 31) + this.organization.hashCode()) * 31) + this.permissions.hashCode();
        return (result * 31) + (this.certificateEnd == null ? 0 : this.certificateEnd.hashCode());
    }

    @Override
    public String toString() {
        // Concatenation prints nullable fields as "null".
        return "CashRegisterDraft(id=" + this.id + ", fullName=" + this.fullName + ", nin=" + this.nin + ", keyId=" + this.keyId + ", signatureType=" + this.signatureType + ", isTest=" + this.isTest + ", organization=" + this.organization + ", permissions=" + this.permissions + ", certificateEnd=" + this.certificateEnd + ')';
    }
}
