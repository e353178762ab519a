/*
 * Dagger factory that builds a DatabaseBackupper from three injected providers. get() pulls a
 * Context, a SchedulersProvider and an AesTokenEncryptor from the providers on each call and hands
 * them to provide. provide constructs a new DatabaseBackupper every time, so every get() yields a
 * separate instance.
 */
package app.backup;

import android.content.Context;

import app.crypto.AesTokenEncryptor;

import dagger.internal.Factory;

import app.common.util.SchedulersProvider;

import javax.inject.Provider;
public final class DatabaseBackupFactory implements Factory {

    /**
     * Raw Provider fields whose values are cast in get(), so a provider that yields another type
     * fails there with ClassCastException.
     */
    private final Provider contextProvider;
    private final Provider backupSchedulersProvider;
    private final Provider cryptoProvider;

    public DatabaseBackupFactory(Provider contextProvider, Provider backupSchedulersProvider, Provider cryptoProvider) {
        this.contextProvider = contextProvider;
        this.backupSchedulersProvider = backupSchedulersProvider;
        this.cryptoProvider = cryptoProvider;
    }

    public static DatabaseBackupFactory create(Provider contextProvider, Provider backupSchedulersProvider, Provider cryptoProvider) {
        return new DatabaseBackupFactory(contextProvider, backupSchedulersProvider, cryptoProvider);
    }

    public static DatabaseBackupper provide(Context context, SchedulersProvider schedulersProvider, AesTokenEncryptor aesTokenEncryptor) {
        return new DatabaseBackupper(context, schedulersProvider, aesTokenEncryptor);
    }

    @Override
    public DatabaseBackupper get() {
        return provide((Context) contextProvider.get(), (SchedulersProvider) backupSchedulersProvider.get(), (AesTokenEncryptor) cryptoProvider.get());
    }
}
