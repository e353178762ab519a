/*
 * Builds the CodeScannerDependencies that are backed by a Context, on demand. get pulls a Context
 * from the injected Provider and passes it, with the CoreModule, to the static provideStore. That
 * method delegates to the module and rejects a null result.
 */
package app.di3;

import android.content.Context;

import app.codescanner.di.CodeScannerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class CoreStoreFactory implements Factory {
    private final CoreModule module;
    private final Provider contextProvider;
    public CoreStoreFactory(CoreModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }
    public static CoreStoreFactory create(CoreModule module, Provider contextProvider) {
        return new CoreStoreFactory(module, contextProvider);
    }
    public static CodeScannerDependencies provideStore(CoreModule module, Context context) {

        CodeScannerDependencies value = module.provideContextStore(context);
        return (CodeScannerDependencies) Preconditions.checkNotNull(value);
    }

    @Override
    public CodeScannerDependencies get() {
        // The module creates a new ContextStore on every call because the factory caches nothing;
        // the cast assumes the provider yields a Context.
        return provideStore(module, (Context) contextProvider.get());
    }
}
