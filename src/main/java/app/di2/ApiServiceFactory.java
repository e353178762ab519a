package app.di2;

import fenmetro.FenmeTroReader;
import fenmetro.FenmeTroStore;

public abstract class ApiServiceFactory implements tn.c_2 {
    /**
     * Static only: hands the FenmeTroStore to bindWriteRepository and returns a
     * FenmeTroReader.
     */
    public static FenmeTroReader provideApiService(RepositoryBindingsModule repositoryBindingsModule, FenmeTroStore repository) {
        return (FenmeTroReader) tn.f_2.f(repositoryBindingsModule.bindWriteRepository(repository));
    }
}
