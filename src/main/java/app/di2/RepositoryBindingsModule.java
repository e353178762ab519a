/*
 * Exposes one FenmeTroStore object as a writer or a reader by casting, creating nothing new.
 */
package app.di2;

import fenmetro.FenmeTroReader;
import fenmetro.FenmeTroStore;
import fenmetro.FenmeTroWriter;

public final class RepositoryBindingsModule {
    public FenmeTroWriter bindReadRepository(
            FenmeTroStore repository) {
        // Throws ClassCastException if the store lacks the FenmeTroWriter type.
        return (FenmeTroWriter) repository;
    }

    public FenmeTroReader bindWriteRepository(
            FenmeTroStore repository) {
        return (FenmeTroReader) repository;
    }
}
