/*
 * Exposes the peripherals graph as a PrintDialogFactory that also offers androidInjector().
 * Callers obtain one through FACTORY.create(dependencies), which assembles a new component with
 * its module built from the same dependencies.
 */
package peripherals.di;

import di.module.PeripheralsModule;

import app.printer.ui.PrintDialogFactory;

import dagger.android.DispatchingAndroidInjector;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public abstract class PeripheralsInjector implements PrintDialogFactory {
    /**
     * The single shared factory instance; the null it passes is ignored by the constructor.
     */
    public static final PeripheralsInjector.PeripheralsInjectorFactory FACTORY = new PeripheralsInjector.PeripheralsInjectorFactory(null);

    public abstract DispatchingAndroidInjector androidInjector();

    public static final class PeripheralsInjectorFactory {
        public final PeripheralsInjector create(Dependencies dependencies) {
            Intrinsics.checkNotNullParameter(dependencies, "dependencies");
            // Every call builds a whole new graph. The module is built from
            // dependencies.getContext(), the same source ContextProvider reads.
            return PeripheralsComponent.builder().dependencies(dependencies).module(new PeripheralsModule(dependencies.getContext())).build();
        }

        private PeripheralsInjectorFactory() {
        }

        /**
         * Ignores the marker and delegates to the private constructor.
         */
        public PeripheralsInjectorFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
