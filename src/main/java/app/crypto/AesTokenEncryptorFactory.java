/*
 * Dagger factory that builds an AesTokenEncryptor from the AuthorizationProvider its provider
 * supplies.
 */
package app.crypto;

import com.fennerex.application.domain.managers.auth.AuthorizationProvider;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class AesTokenEncryptorFactory implements Factory {
    private final Provider provider;

    public AesTokenEncryptorFactory(Provider provider) {
        this.provider = provider;
    }

    public static AesTokenEncryptorFactory create(Provider provider) {
        return new AesTokenEncryptorFactory(provider);
    }

    public static AesTokenEncryptor newInstance(AuthorizationProvider authorizationProvider) {
        return new AesTokenEncryptor(authorizationProvider);
    }

    @Override
    public AesTokenEncryptor get() {
        return newInstance((AuthorizationProvider) this.provider.get());
    }
}
