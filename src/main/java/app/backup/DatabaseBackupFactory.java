package app.backup;

import android.content.Context;

import app.crypto.AesTokenEncryptor;

import dagger.internal.Factory;

import schedulers.SchedulersProvider;

import yo.a_2;

/**
 * Dagger factory. Every get() resolves the three providers and builds a fresh DatabaseBackupper;
 * nothing is cached here.
 */
public final class DatabaseBackupFactory implements Factory {

    private final a_2 contextProvider;
    private final a_2 backupSchedulersProvider;
    private final a_2 cryptoProvider;

    public DatabaseBackupFactory(a_2 contextProvider, a_2 backupSchedulersProvider, a_2 cryptoProvider) {
        this.contextProvider = contextProvider;
        this.backupSchedulersProvider = backupSchedulersProvider;
        this.cryptoProvider = cryptoProvider;
    }

    public static DatabaseBackupFactory create(a_2 contextProvider, a_2 backupSchedulersProvider, a_2 cryptoProvider) {
        return new DatabaseBackupFactory(contextProvider, backupSchedulersProvider, cryptoProvider);
    }

    public static DatabaseBackupper provide(Context context, SchedulersProvider schedulersProvider, AesTokenEncryptor aesTokenEncryptor) {
        return new DatabaseBackupper(context, schedulersProvider, aesTokenEncryptor);
    }

    @Override
    public DatabaseBackupper get() {
        // The casts throw ClassCastException if a provider yields an object of another type.
        return provide((Context) contextProvider.get(), (SchedulersProvider) backupSchedulersProvider.get(), (AesTokenEncryptor) cryptoProvider.get());
    }
}
