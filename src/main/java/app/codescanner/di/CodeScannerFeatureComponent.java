/*
 * Exposes a static build entry that turns the scanner dependencies into a component instance. It
 * also requires each component to hand out a dispatching injector, which is used for activity
 * injection.
 */
package app.codescanner.di;

import component.ComponentProvider;

import dagger.android.DispatchingAndroidInjector;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CodeScannerFeatureComponent implements ComponentProvider {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final CodeScannerFeatureComponent build(CodeScannerDependencies dependencies) {
            Intrinsics.checkNotNullParameter(dependencies, "dependencies");
            // Delegates to the Dagger builder; a null argument is already rejected by the check
            // above before it gets here.
            CodeScannerFeatureComponent component = DaggerCodeScannerComponent.builder()
                    .dependencies(dependencies)
                    .build();
            Intrinsics.checkNotNullExpressionValue(component, "build(...)");
            return component;
        }
    }

    public abstract DispatchingAndroidInjector getDispatchingInjector();
}
