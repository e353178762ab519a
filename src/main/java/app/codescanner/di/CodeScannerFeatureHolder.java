/*
 * Holds the scanner feature's component as a process-wide singleton created on first use. init()
 * must run first to store the dependency provider. The first call to moduleAndroidInjector() or
 * getComponent() then builds the component once, and later calls reuse it. Calling either before
 * init() throws IllegalStateException.
 */
package app.codescanner.di;

import component.ComponentProvider;

import dagger.android.AndroidInjector;

import app.di4.HasModuleAndroidInjector;

import feature.FeatureDependenciesProvider;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.logging.Logger;

public final class CodeScannerFeatureHolder implements HasModuleAndroidInjector {

    public static final CodeScannerFeatureHolder INSTANCE = new CodeScannerFeatureHolder();

    private static FeatureDependenciesProvider dependencies = null;

    /**
     * Volatile so that the unlocked null check in requireComponent() sees a fully published
     * component.
     */
    private static volatile CodeScannerFeatureComponent component = null;

    private CodeScannerFeatureHolder() { }

    // Lazily builds the component once, from the dependencies passed to init()
    private CodeScannerFeatureComponent requireComponent() {
        if (component == null) {
            synchronized (CodeScannerFeatureHolder.class) {
                // The second check, made under the class lock, keeps two threads from both
                // building a component.
                if (component == null) {
                    FeatureDependenciesProvider deps = dependencies;
                    if (deps != null) {
                        Logger.debug("provideComponent()");
                        // The provider's result is cast, so a value that is not
                        // CodeScannerDependencies throws ClassCastException here.
                        component = CodeScannerFeatureComponent.Companion
                                .build((CodeScannerDependencies) deps.get());
                    } else {
                        throw new IllegalStateException("CodeScannerFeatureModuleComponentHolder "
                                + "not initialized");
                    }
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        CodeScannerFeatureComponent comp = component;
        if (comp != null) {
            return comp;
        } else {
            throw new IllegalStateException("CodeScannerFeatureModuleComponentHolder not "
                    + "initialized");
        }
    }

    @Override
    public AndroidInjector moduleAndroidInjector() {
        return requireComponent().getDispatchingInjector();
    }

    public ComponentProvider getComponent() {
        return requireComponent();
    }

    /**
     * Later calls replace the stored provider but do not rebuild a component that already exists.
     */
    public void init(CodeScannerDependenciesProvider dependenciesProvider) {
        Intrinsics.checkNotNullParameter(dependenciesProvider, "dependenciesProvider");
        Logger.debug("init()");
        dependencies = dependenciesProvider;
    }
}
