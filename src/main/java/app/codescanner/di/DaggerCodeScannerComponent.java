/*
 * Builds the scanner feature component. The builder checks that dependencies were set and creates
 * the component. The component keeps a cached ScreenComponents provider and a map from the scanner
 * activity class to a subcomponent factory provider. Each request for the dispatching injector
 * wraps that map in a new DispatchingAndroidInjector. When that injector injects an activity, the
 * factory creates an ActivityInjectorImpl, which passes the same component's dispatching injector
 * into the activity's members.
 */
package app.codescanner.di;

import com.fennerex.code_scanner.ui.CodeScannerActivity;

import component.ScreenComponents;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.di4.DaggerActivityWithInjectorMembersInjector;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import scanner.factory.ScannerFactoryProvider;

@SuppressWarnings("unchecked")
public abstract class DaggerCodeScannerComponent {

  public static Builder builder() {
    return new Builder();
  }

  private static final class ActivityInjectorImpl implements CodeScannerActivitySubcomponent {
    private final CodeScannerFeatureComponentImpl component;

    private final ActivityInjectorImpl win;

    private ActivityInjectorImpl(CodeScannerFeatureComponentImpl component, CodeScannerActivity codeScannerActivity) {
      this.win = this;
      this.component = component;
    }

    @Override
    public void inject(Object instance) {
      // The cast throws ClassCastException if anything other than a CodeScannerActivity is passed.
      injectActivity((CodeScannerActivity) instance);
    }

    public void injectActivity(CodeScannerActivity instance) {
      injectCodeScannerActivity(instance);
    }

    private CodeScannerActivity injectCodeScannerActivity(CodeScannerActivity instance) {
      // Passes the activity and a newly built dispatching injector from the owning component to
      // the members injector.
      DaggerActivityWithInjectorMembersInjector.injectMembers(instance, this.component.getDispatchingInjector());
      return instance;
    }
  }

  public static final class Builder {
    private CodeScannerDependencies dependencies;

    private Builder() {
    }

    public Builder dependencies(CodeScannerDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public CodeScannerFeatureComponent build() {
      // Throws when build() runs before dependencies(...) was called.
      Preconditions.checkBuilderRequirement(dependencies, CodeScannerDependencies.class);
      return new CodeScannerFeatureComponentImpl(dependencies);
    }
  }

  private static final class CodeScannerFeatureComponentImpl extends CodeScannerFeatureComponent {
    private final CodeScannerFeatureComponentImpl win;

    private Provider<ScreenComponents> androidInjectorFactoryProvider;

    private Provider<CodeScannerActivitySubcomponent.Factory> subcomponentFactoryProvider;

    private CodeScannerFeatureComponentImpl(CodeScannerDependencies codeScannerDependencies) {
      this.win = this;
      initialize(codeScannerDependencies);
    }

    private void initialize(CodeScannerDependencies codeScannerDependencies) {
      // DoubleCheck wraps the provider so that getComponent() returns the same ScreenComponents on
      // every call for this component.
      this.androidInjectorFactoryProvider = DoubleCheck.provider(ScannerFactoryProvider.getInstance());
      // Each get() returns a new factory bound to this component; win is this same instance, read
      // from inside the anonymous class.
      this.subcomponentFactoryProvider = new Provider<CodeScannerActivitySubcomponent.Factory>() {
        @Override
        public CodeScannerActivitySubcomponent.Factory get() {
          return new SubcomponentFactoryImpl(win);
        }
      };
    }

    @Override
    public ScreenComponents getComponent() {
      return this.androidInjectorFactoryProvider.get();
    }

    @Override
    public DispatchingAndroidInjector getDispatchingInjector() {
      // Builds a new injector on each call; its only injector-factory entry is for
      // CodeScannerActivity, and the second map passed is empty.
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
    }

    private Map activityInjectorMap() {
      return Collections.singletonMap(CodeScannerActivity.class, subcomponentFactoryProvider);
    }
  }

  private static final class SubcomponentFactoryImpl implements CodeScannerActivitySubcomponent.Factory {
    private final CodeScannerFeatureComponentImpl component;

    private SubcomponentFactoryImpl(CodeScannerFeatureComponentImpl component) {
      this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
      return createSubcomponent((CodeScannerActivity) instance);
    }

    public CodeScannerActivitySubcomponent createSubcomponent(CodeScannerActivity codeScannerActivity) {
      // Rejects a null activity with a NullPointerException before any injector is created.
      Preconditions.checkNotNull(codeScannerActivity);
      return new ActivityInjectorImpl(component, codeScannerActivity);
    }
  }
}
