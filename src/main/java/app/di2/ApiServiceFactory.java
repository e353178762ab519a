package app.di2;

import fenmetro.FenmeTroReader;
import fenmetro.FenmeTroStore;

public abstract class ApiServiceFactory implements dagger.internal.Factory {
    /**
     * Static only: hands the FenmeTroStore to bindWriteRepository and returns a
     * FenmeTroReader.
     */
    public static FenmeTroReader provideApiService(RepositoryBindingsModule repositoryBindingsModule, FenmeTroStore repository) {
        return (FenmeTroReader) dagger.internal.Preconditions.checkNotNullFromProvides(repositoryBindingsModule.bindWriteRepository(repository));
    }
}
