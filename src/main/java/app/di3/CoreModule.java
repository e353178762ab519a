/*
 * Supplies the code scanner wiring: a store backed by a Context, a store that defers to a dagger
 * Lazy, the feature's ComponentProvider and the ScreenComponents taken from it. The
 * ComponentProvider comes from the shared CodeScannerFeatureHolder singleton. provideService
 * accepts any ComponentProvider, such as the one provideApi returns. Each method that takes an
 * argument rejects null through Kotlin's Intrinsics before building anything.
 */
package app.di3;

import android.content.Context;

import app.codescanner.di.CodeScannerDependencies;
import app.codescanner.di.CodeScannerDependenciesProvider;
import app.codescanner.di.CodeScannerFeatureHolder;

import component.ComponentProvider;
import component.ScreenComponents;

import kotlin.jvm.internal.Intrinsics;
import dagger.Lazy;
public final class CoreModule {
    public final CodeScannerDependencies provideContextStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new ContextStore(context);
    }
    public final CodeScannerDependenciesProvider provideLazyStore(Lazy lazyDependencies) {
        Intrinsics.checkNotNullParameter(lazyDependencies, "lazyDependencies");
        return new LazyStore(lazyDependencies);
    }
    public final ScreenComponents provideService(ComponentProvider api) {
        Intrinsics.checkNotNullParameter(api, "api");
        return api.getComponent();
    }
    public final ComponentProvider provideApi() {
        return CodeScannerFeatureHolder.INSTANCE.getComponent();
    }
}
