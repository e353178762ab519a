/*
 * Immutable value holding a token, a uid, an init flag and an optional connection token. Equality
 * and hashing use all four fields, so two instances built from the same values are interchangeable
 * in comparisons and as map or set keys.
 */
package cabinet.welmelor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WelmeLorModel {

    private final String token;
    private final String uid;
    private final boolean init;
    private final String connectionToken;

    public WelmeLorModel(@NonNull String token, @NonNull String uid, boolean init, @Nullable String connectionToken) {
        this.token = token;
        this.uid = uid;
        this.init = init;
        this.connectionToken = connectionToken;
    }

    @Nullable
    public String getConnectionToken() {
        return connectionToken;
    }

    public boolean isInit() {
        return init;
    }

    @NonNull
    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WelmeLorModel)) return false;

        WelmeLorModel that = (WelmeLorModel) o;

        if (!token.equals(that.token)) return false;
        if (!uid.equals(that.uid)) return false;
        if (init != that.init) return false;
        // connectionToken is the only field compared null-safely. token and uid are dereferenced
        // directly, so a null in either of them makes equals throw NullPointerException.
        return connectionToken == null ? that.connectionToken == null : connectionToken.equals(that.connectionToken);
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals, using multiplier 31. init adds 1 or 0
        // and a null connectionToken adds 0, which keeps equal instances at equal hash codes.
        int result = token.hashCode();
        result = 31 * result + uid.hashCode();
        result = 31 * result + (init ? 1 : 0);
        result = 31 * result + (connectionToken == null ? 0 : connectionToken.hashCode());
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "WelmeLorModel(" +
                "token=" + token +
                ", uid=" + uid +
                ", init=" + init +
                ", connectionToken=" + connectionToken +
                ')';
    }

}
