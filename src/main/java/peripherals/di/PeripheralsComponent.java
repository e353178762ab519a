/*
 * Builds the object graph for the peripherals screens from a PeripheralsModule and a Dependencies
 * object, and Builder.build() requires both. PeripheralsComponentImpl wires the component-wide
 * providers once, in initialize(). Some are pass-through providers that query Dependencies on
 * every get(), some are DoubleCheck-cached DAO and data-source providers built from the module,
 * and there is one provider per screen that hands out a subcomponent factory. androidInjector()
 * maps eight screen classes to those factories. A factory casts its screen, builds a subcomponent
 * that assembles its own use-case and view-model or presenter providers over the component's
 * shared ones, and inject() fills the screen's fields. createPrintDialog() returns one cached
 * PrintDialog2 per component.
 */
package peripherals.di;

import android.content.Context;

import com.fennerex.common.preferrences.SharedPreferenceManager;
import com.fennerex.peripherals.ui.screens.PeripheralsActivity;
import com.fennerex.peripherals.ui.screens.PeripheralsViewModel;
import com.fennerex.peripherals.ui.screens.printers.add.bluetooth.AddBluetoothPrinterActivity;
import com.fennerex.peripherals.ui.screens.printers.add.bluetooth.AddBluetoothPrinterPresenter;
import com.fennerex.peripherals.ui.screens.printers.add.network.AddNetworkPrinterActivity;
import com.fennerex.peripherals.ui.screens.printers.add.network.AddNetworkPrinterPresenter;
import com.fennerex.peripherals.ui.screens.printers.edit.EditPrinterDialog;
import com.fennerex.peripherals.ui.screens.printers.edit.EditPrinterDialogPresenter;
import com.fennerex.peripherals.ui.screens.printers.print.PrintDialog;
import com.fennerex.peripherals.ui.screens.printers.print.PrintDialogPresenter;
import com.fennerex.peripherals.ui.screens.scales.add.AddUsbScalesActivity;
import com.fennerex.peripherals.ui.screens.scales.add.AddUsbScalesViewModel;
import com.fennerex.peripherals.ui.screens.scales.edit.EditScalesDialog;
import com.fennerex.peripherals.ui.screens.scales.edit.EditScalesDialogMembersInjector;
import com.fennerex.peripherals.ui.screens.scales.edit.EditScalesViewModel;
import com.fennerex.peripherals.ui.screens.scales.edit.EditScalesViewModelFactory;
import com.fennerex.peripherals.ui.screens.scales.weight.WeightDialog;
import com.fennerex.peripherals.ui.screens.scales.weight.WeightDialogMembersInjector;
import com.fennerex.peripherals.ui.screens.scales.weight.WeightViewModel;
import com.fennerex.peripherals.ui.screens.scales.weight.WeightViewModelFactory;

import dagger.android.DispatchingAndroidInjector;

import di.module.BluetoothPrintersDaoProvider;
import di.module.NetworkPrinterDaoProvider;
import di.module.PeripheralsModule;
import di.module.PrinterFragmentSubcomponent;
import di.module.PrintDialogFragmentSubcomponent;
import di.module.PrintersDataSourceProvider;
import di.module.PrintersFragmentSubcomponent;
import di.module.ReceiptFragmentSubcomponent;
import di.module.ScalesDaoProvider;
import di.module.ScalesDataSourceProvider;
import di.module.ScalesFragmentSubcomponent;
import di.module.ScannerFragmentSubcomponent;
import di.module.SettingsFragmentSubcomponent;
import di.module.WeightDialogFragmentSubcomponent;

import app.peripherals.AddPrinterUseCaseFactory;
import app.peripherals.AddScalesUseCaseFactory;
import app.peripherals.DefaultPrinterUseCaseFactory;
import app.peripherals.DefaultScalesUseCaseFactory;
import app.peripherals.GetAllDevicesUseCaseFactory;
import app.peripherals.GetAllPrintersUseCaseFactory;
import app.peripherals.GetAllScalesUseCaseFactory;
import app.peripherals.IsNeedToShowAddPrinterInstructionUseCaseFactory;
import app.peripherals.IsNeedToShowAddScalesInstructionUseCaseFactory;
import app.peripherals.PrintCenterSettingsFactory;
import app.peripherals.RemovePrinterUseCaseFactory;
import app.peripherals.RemoveScalesUseCaseFactory;

import app.printer.ui.PrintDialog2;

import app.printers.ui.PrintDialogInjector;
import app.printers.ui.PrintDialogPresenterFactory;

import app.bundle.StringResources;

import app.di4.DaggerBottomSheetMembersInjector;
import app.di4.DaggerModuleBottomSheetMembersInjector;
import app.di4.DaggerToolbarActivityWithInjectorMembersInjector;

import app.injection2.CallbackBottomSheetInjector;
import app.injection2.CallbackToolbarActivityInjector;
import app.injection2.ModuleBottomSheetFragmentInjector;
import app.injection2.PresentersFactory;

import app.config.Config;

import peripherals.PeripheralsFeature;

import peripherals.PeripheralsActivityInjector;
import peripherals.PeripheralsViewModelFactory;

import bluetooth.AddBluetoothPrinterActivityInjector;
import bluetooth.AddBluetoothPrinterPresenterFactory;

import network.AddNetworkPrinterActivityInjector;
import network.AddNetworkPrinterPresenterFactory;

import editprinter.EditPrinterDialogInjector;
import editprinter.EditPrinterDialogPresenterFactory;

import app.common.util.SchedulersProvider;

import usbscales.AddUsbScalesActivityInjector;
import usbscales.AddUsbScalesViewModelFactory;

import editscales.EditScalesViewModelProvider;

import weight.WeightViewModelProvider;

import viewmodel.ViewModelFactory;

import java.util.Collections;
import java.util.Map;

/**
 * Abstract holder whose only entry point is builder(). The concrete graph lives in the nested
 * PeripheralsComponentImpl, which build() returns typed as PeripheralsInjector, so callers work
 * through that type.
 */
public abstract class PeripheralsComponent
{
  /**
   * Returns a new, empty Builder on every call; the Builder constructor is private, so this is the
   * only way to obtain one from outside.
   */
  public static Builder builder()
  {
    return new Builder();
  }

  /**
   * Collects the two required inputs in any order, and calling a setter again replaces the earlier
   * value. One Builder may call build() several times; each resulting graph then reads the same
   * module and dependencies objects.
   */
  public static final class Builder
  {
    private Builder()
    {
      super();
    }

    /**
     * Both inputs stay null until their setters run. The module feeds only the three DAO and two
     * data-source providers in initialize(), while dependencies feeds the five pass-through
     * providers that query it on every get().
     */
    private PeripheralsModule module;
    private Dependencies dependencies;

    /**
     * Each call constructs a new PeripheralsComponentImpl, so component-level providers are never
     * shared between two built injectors. Both fields are handed to dagger.internal.Preconditions.checkBuilderRequirement together with their
     * class before anything is constructed.
     */
    public PeripheralsInjector build()
    {
      dagger.internal.Preconditions.checkBuilderRequirement(this.module, PeripheralsModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(this.dependencies, Dependencies.class);
      return new PeripheralsComponent.PeripheralsComponentImpl(module, dependencies);
    }

    /**
     * The argument goes through dagger.internal.Preconditions.checkNotNull before it is stored; returns this so calls can be
     * chained.
     */
    public Builder module(PeripheralsModule module)
    {
      // A null module therefore fails at this call, before build() is ever reached.
      this.module = ((PeripheralsModule) dagger.internal.Preconditions.checkNotNull(module));
      return this;
    }

    /**
     * The argument goes through dagger.internal.Preconditions.checkNotNull before it is stored; returns this so calls can be
     * chained.
     */
    public Builder dependencies(Dependencies dependencies)
    {
      // The stored reference is what all five pass-through providers of every component built from
      // this Builder query on each get().
      this.dependencies = ((Dependencies) dagger.internal.Preconditions.checkNotNull(dependencies));
      return this;
    }
  }

  /**
   * Holds every component-wide provider. All fields are assigned once, in initialize(), and the
   * nested subcomponents read them through their component reference only after construction has
   * finished. A provider added here must therefore be assigned in initialize() before any
   * subcomponent can be built.
   */
  private static final class PeripheralsComponentImpl
      extends PeripheralsInjector
  {
    /**
     * Read by defaultScalesUseCaseProvider here and by DefaultPrinterUseCaseFactory in every
     * subcomponent, so both default use cases draw on the same SharedPreferenceManager source.
     */
    private javax.inject.Provider sharedPreferenceManagerProvider;
    /**
     * Not wrapped in DoubleCheck, so no caching is added at this level. Subcomponents pass this
     * same provider into their GetAllScales, AddScales and RemoveScales use cases and into the
     * edit-scales view model provider.
     */
    private javax.inject.Provider defaultScalesUseCaseProvider;
    private javax.inject.Provider wrapperProvider;
    private javax.inject.Provider printDialogProvider;
    /**
     * Each of these eight providers returns a new subcomponent factory on every get(). A factory
     * holds only this component, so building a screen's providers costs nothing until
     * create(Object) is called for that screen.
     */
    private javax.inject.Provider peripheralsActivityInjectorFactoryProvider;
    private javax.inject.Provider addUsbScalesActivityInjectorFactoryProvider;
    private javax.inject.Provider addBluetoothPrinterActivityInjectorFactoryProvider;
    private javax.inject.Provider addNetworkPrinterActivityInjectorFactoryProvider;
    private javax.inject.Provider printDialogInjectorFactoryProvider;
    private javax.inject.Provider editPrinterDialogInjectorFactoryProvider;
    private javax.inject.Provider editScalesDialogInjectorFactoryProvider;
    private javax.inject.Provider weightDialogInjectorFactoryProvider;
    /**
     * The three DAO providers and the two data-source providers are the only DoubleCheck-wrapped
     * providers besides printDialogProvider. Within one component, every get() on them returns the
     * same object to every subcomponent.
     */
    private javax.inject.Provider bluetoothPrintersDaoProvider;
    private javax.inject.Provider networkPrinterDaoProvider;
    private javax.inject.Provider printersDataSourceProvider;
    private javax.inject.Provider deviceRepositoryProvider;
    private javax.inject.Provider scalesDaoProvider;
    private javax.inject.Provider scalesDataSourceProvider;
    /**
     * Pass-through providers read only by subcomponents. contextProvider feeds the Bluetooth
     * printer presenter, the print dialog presenter, the USB scales view model and the weight view
     * model. dcServiceProvider feeds the print dialog presenter and the weight view model, and
     * scServiceProvider feeds the print dialog presenter.
     */
    private javax.inject.Provider contextProvider;
    private javax.inject.Provider dcServiceProvider;
    private javax.inject.Provider scServiceProvider;
    /**
     * Java runs this field initializer after super() returns and before the constructor body, so
     * self is already set when initialize() creates the anonymous providers that capture it.
     */
    private final PeripheralsComponentImpl self = this;

    private PeripheralsComponentImpl(
        PeripheralsModule module,
        Dependencies dependencies
    )
    {
        super();
        // Everything is wired inside the constructor, so the instance that build() returns has all
        // twenty-one provider fields assigned before any caller can touch it.
        initialize(module, dependencies);
    }

    /**
     * Assignment order follows the dependencies: each create(...) receives the value a field holds
     * at that moment, so a field read before its own assignment would be passed as null. For
     * example, defaultScalesUseCaseProvider reads sharedPreferenceManagerProvider, wrapperProvider
     * reads defaultScalesUseCaseProvider, and printDialogProvider reads wrapperProvider, which
     * fixes the first four assignments in exactly this sequence.
     */
    private void initialize(final PeripheralsModule module, final Dependencies dependencies)
    {
      this.sharedPreferenceManagerProvider = new PeripheralsComponent.PeripheralsComponentImpl.SharedPreferenceManagerProvider(
          dependencies);
      this.defaultScalesUseCaseProvider = DefaultScalesUseCaseFactory.create(sharedPreferenceManagerProvider);
      this.wrapperProvider = PeripheralsFeature.provider(defaultScalesUseCaseProvider);
      // DoubleCheck.provider memoizes: the first get() calls wrapperProvider.get() and stores the
      // result, and every later get() returns that stored object. createPrintDialog() therefore
      // hands out one shared object per component.
      this.printDialogProvider = dagger.internal.DoubleCheck.provider(wrapperProvider);
      // These anonymous providers capture self instead of reading another provider field, so they
      // need nothing else from initialize(). Their declared return types are the Builder
      // interfaces that the matching factory classes implement.
      this.peripheralsActivityInjectorFactoryProvider = new javax.inject.Provider() {
        @Override
        public ScannerFragmentSubcomponent.Builder get() {
          return new PeripheralsComponentImpl.PeripheralsSubcomponentFactory(self);
        }
      };
      this.addUsbScalesActivityInjectorFactoryProvider = new javax.inject.Provider() {
        @Override
        public ReceiptFragmentSubcomponent.Builder get() {
          return new PeripheralsComponentImpl.AddUsbScalesSubcomponentFactory(self);
        }
      };
      this.addBluetoothPrinterActivityInjectorFactoryProvider = new javax.inject.Provider() {
        @Override
        public PrinterFragmentSubcomponent.Builder get() {
          return new PeripheralsComponentImpl.AddBluetoothPrinterSubcomponentFactory(self);
        }
      };
      this.addNetworkPrinterActivityInjectorFactoryProvider = new javax.inject.Provider() {
        @Override
        public ScalesFragmentSubcomponent.Builder get() {
          return new PeripheralsComponentImpl.AddNetworkPrinterSubcomponentFactory(self);
        }
      };
      this.printDialogInjectorFactoryProvider = new javax.inject.Provider() {
        @Override
        public PrintDialogFragmentSubcomponent.Builder get() {
          return new PeripheralsComponentImpl.PrintDialogSubcomponentFactory(self);
        }
      };
      this.editPrinterDialogInjectorFactoryProvider = new javax.inject.Provider() {
        @Override
        public SettingsFragmentSubcomponent.Builder get() {
          return new PeripheralsComponentImpl.EditPrinterDialogSubcomponentFactory(self);
        }
      };
      this.editScalesDialogInjectorFactoryProvider = new javax.inject.Provider() {
        @Override
        public PrintersFragmentSubcomponent.Builder get() {
          return new PeripheralsComponentImpl.EditScalesDialogSubcomponentFactory(self);
        }
      };
      this.weightDialogInjectorFactoryProvider = new javax.inject.Provider() {
        @Override
        public WeightDialogFragmentSubcomponent.Builder get() {
          return new PeripheralsComponentImpl.WeightDialogSubcomponentFactory(self);
        }
      };
      // The printer DAO providers and the data source pass through dagger.internal.DoubleCheck.provider.
      // printersDataSourceProvider must come after both DAO providers it consumes.
      this.bluetoothPrintersDaoProvider = dagger.internal.DoubleCheck.provider(
          BluetoothPrintersDaoProvider.create(module));
      this.networkPrinterDaoProvider = dagger.internal.DoubleCheck.provider(
          NetworkPrinterDaoProvider.create(module));
      // Because it is DoubleCheck-cached, the data source it returns is one object shared by the
      // GetAllPrinters, AddPrinter and RemovePrinter use case providers of every subcomponent of
      // this component.
      this.printersDataSourceProvider = dagger.internal.DoubleCheck.provider(
          PrintersDataSourceProvider.create(module, bluetoothPrintersDaoProvider,
          networkPrinterDaoProvider));
      // Read only in subcomponents, by GetAllPrintersUseCaseFactory and
      // PrintCenterSettingsFactory.
      this.deviceRepositoryProvider = new PeripheralsComponent.PeripheralsComponentImpl.DeviceRepositoryProvider(
          dependencies);
      // Must be assigned before scalesDataSourceProvider on the next statement, which is built
      // from its current value. Both are cached, so all scales use cases in this component share
      // one DAO and one data source.
      this.scalesDaoProvider = dagger.internal.DoubleCheck.provider(ScalesDaoProvider.create(module));
      this.scalesDataSourceProvider = dagger.internal.DoubleCheck.provider(
          ScalesDataSourceProvider.create(module, scalesDaoProvider));
      // Nothing in initialize() reads the last three providers. Placing them at the end works only
      // because subcomponents, their sole readers, are created after the constructor has returned.
      this.contextProvider = new PeripheralsComponent.PeripheralsComponentImpl.ContextProvider(
          dependencies);
      this.dcServiceProvider = new PeripheralsComponent.PeripheralsComponentImpl.DcServiceProvider(
          dependencies);
      this.scServiceProvider = new PeripheralsComponent.PeripheralsComponentImpl.ScServiceProvider(
          dependencies);
    }

    /**
     * Returns the memoized object from printDialogProvider, so repeated calls on one component
     * yield the same instance. The cast throws ClassCastException if the wrapper provider supplies
     * something that is not a PrintDialog2.
     */
    @Override
    public PrintDialog2 createPrintDialog()
    {
      return (PrintDialog2) printDialogProvider.get();
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call, from a freshly built class-keyed map
     * of the eight screen factory providers and an empty string-keyed map. Each subcomponent's
     * inject path calls this once, so every injected screen gets its own dispatcher over this
     * component's same factories.
     */
    @Override
    public DispatchingAndroidInjector androidInjector()
    {
      return dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    // Maps each injectable screen to the provider of its subcomponent factory.
    private Map injectorMap()
    {
      // The 8 passed first equals the number of entries below. Each key must be the exact class
      // its factory casts to in create(Object); pairing a key with another screen's factory ends in
      // ClassCastException.
      return dagger.internal.MapBuilder.newMapBuilder(8)
          .put(PeripheralsActivity.class, peripheralsActivityInjectorFactoryProvider)
          .put(AddUsbScalesActivity.class, addUsbScalesActivityInjectorFactoryProvider)
          .put(AddBluetoothPrinterActivity.class, addBluetoothPrinterActivityInjectorFactoryProvider)
          .put(AddNetworkPrinterActivity.class, addNetworkPrinterActivityInjectorFactoryProvider)
          .put(PrintDialog.class, printDialogInjectorFactoryProvider)
          .put(EditPrinterDialog.class, editPrinterDialogInjectorFactoryProvider)
          .put(EditScalesDialog.class, editScalesDialogInjectorFactoryProvider)
          .put(WeightDialog.class, weightDialogInjectorFactoryProvider)
          .build();
    }

    /**
     * Built fresh for each EditScalesDialog by EditScalesDialogSubcomponentFactory. It layers its
     * own providers, none of them DoubleCheck-wrapped, over the component's shared ones. During
     * inject it hands the dialog an Android injector, a ViewModelFactory and an edit-scales
     * assisted factory.
     */
    private static final class EditScalesDialogSubcomponent
        implements PrintersFragmentSubcomponent
    {
      private javax.inject.Provider getAllDevicesUseCaseProvider;
      private javax.inject.Provider getAllPrintersUseCaseProvider;
      private javax.inject.Provider getAllScalesUseCaseProvider;
      private javax.inject.Provider defaultPrinterUseCaseProvider;
      private javax.inject.Provider printCenterSettingsProvider;
      private javax.inject.Provider peripheralsViewModelProvider;
      private javax.inject.Provider isNeedToShowAddScalesInstructionUseCaseProvider;
      private javax.inject.Provider addScalesUseCaseProvider;
      private javax.inject.Provider addUsbScalesViewModelProvider;
      private javax.inject.Provider removeScalesUseCaseProvider;
      /**
       * Kept as the concrete EditScalesViewModelProvider type; its only use is being passed to
       * EditScalesViewModelFactory.provide in initialize().
       */
      private EditScalesViewModelProvider editScalesViewModelProvider;
      private javax.inject.Provider editScalesViewModelFactoryProvider;
      /**
       * Parent graph whose shared providers initialize() reads and whose androidInjector() is
       * called during injection.
       */
      private final PeripheralsComponentImpl component;
      private final EditScalesDialogSubcomponent self;

      private EditScalesDialogSubcomponent(
          PeripheralsComponentImpl component, EditScalesDialog dialog)
      {
        super();
        this.self = this;
        this.component = component;
        // component must be assigned before this call, because initialize() reads this.component
        // in its first statement; swapping the two lines would throw NullPointerException.
        initialize(dialog);
      }

      /**
       * Builds the providers in dependency order, each from fields already set. The
       * default-printer and two get-all use cases feed GetAllDevices, which together with
       * PrintCenterSettings feeds the peripherals view model. AddScales and the add-scales
       * instruction check feed the USB scales view model. RemoveScales and the component's
       * default-scales provider feed the edit-scales view model provider, which is then wrapped
       * into the assisted-factory provider.
       */
      private void initialize(final EditScalesDialog dialog)
      {
        // Created per subcomponent from the component's preference provider, so two injected
        // screens never share this use-case provider, though both read the same
        // SharedPreferenceManager source.
        this.defaultPrinterUseCaseProvider = DefaultPrinterUseCaseFactory.create(
            this.component.sharedPreferenceManagerProvider);
        this.getAllPrintersUseCaseProvider = GetAllPrintersUseCaseFactory.create(
            defaultPrinterUseCaseProvider,
            this.component.printersDataSourceProvider,
            this.component.deviceRepositoryProvider);
        this.getAllScalesUseCaseProvider = GetAllScalesUseCaseFactory.create(
            this.component.scalesDataSourceProvider,
            this.component.defaultScalesUseCaseProvider);
        this.getAllDevicesUseCaseProvider = GetAllDevicesUseCaseFactory.create(
            getAllPrintersUseCaseProvider,
            getAllScalesUseCaseProvider);
        this.printCenterSettingsProvider = PrintCenterSettingsFactory.create(
            this.component.deviceRepositoryProvider);
        this.peripheralsViewModelProvider = PeripheralsViewModelFactory.create(
            getAllDevicesUseCaseProvider,
            printCenterSettingsProvider);
        this.addScalesUseCaseProvider = AddScalesUseCaseFactory.create(
            this.component.scalesDataSourceProvider,
            this.component.defaultScalesUseCaseProvider);
        // Reads getAllScalesUseCaseProvider, so it has to stay after the GetAllScales assignment;
        // moved above it, it would receive null.
        this.isNeedToShowAddScalesInstructionUseCaseProvider = IsNeedToShowAddScalesInstructionUseCaseFactory.create(getAllScalesUseCaseProvider);
        this.addUsbScalesViewModelProvider = AddUsbScalesViewModelFactory.create(
            this.component.contextProvider,
            addScalesUseCaseProvider,
            isNeedToShowAddScalesInstructionUseCaseProvider);
        this.removeScalesUseCaseProvider = RemoveScalesUseCaseFactory.create(
            this.component.scalesDataSourceProvider,
            this.component.defaultScalesUseCaseProvider);
        this.editScalesViewModelProvider = EditScalesViewModelProvider.create(
            this.component.defaultScalesUseCaseProvider,
            this.removeScalesUseCaseProvider);
        this.editScalesViewModelFactoryProvider = EditScalesViewModelFactory.provide(
            this.editScalesViewModelProvider);
      }

      /**
       * Entry point used by the dispatching injector. The cast throws ClassCastException for
       * anything that is not an EditScalesDialog; for calls routed through androidInjector(), the
       * EditScalesDialog.class key in injectorMap() rules that out.
       */
      @Override
      public void inject(Object instance)
      {
        inject((EditScalesDialog) instance);
      }

      public void inject(EditScalesDialog dialog)
      {
        injectEditScalesDialog(dialog);
      }

      /**
       * Runs three steps in order: the bottom-sheet members injector receives a fresh Android
       * injector, then the lifecycle ViewModelFactory is set, then the assisted factory is fetched
       * and cast. If the provider yields another type, the cast throws ClassCastException after
       * the first two steps have already been applied.
       */
      private EditScalesDialog injectEditScalesDialog(EditScalesDialog dialog)
      {
        DaggerBottomSheetMembersInjector.injectMembers(dialog, this.component.androidInjector());
        EditScalesDialogMembersInjector.injectLifecycleFactory(dialog, this.viewModelFactory());
        EditScalesDialogMembersInjector.injectViewModelFactory(dialog,
            (EditScalesViewModel.AssistedFactory) this.editScalesViewModelFactoryProvider.get());
        return dialog;
      }

      /**
       * Returns a new ViewModelFactory over a freshly built map on each call, so no factory object
       * is shared between two injected dialogs.
       */
      private ViewModelFactory viewModelFactory()
      {
        return new ViewModelFactory(this.viewModelMap());
      }

      /**
       * Only PeripheralsViewModel and AddUsbScalesViewModel are keyed here; EditScalesViewModel
       * reaches the dialog through the assisted factory instead. The 2 passed first matches the
       * two entries.
       */
      private Map viewModelMap()
      {
        return dagger.internal.MapBuilder.newMapBuilder(2)
            .put(PeripheralsViewModel.class, this.peripheralsViewModelProvider)
            .put(AddUsbScalesViewModel.class, this.addUsbScalesViewModelProvider)
            .build();
      }

    }

    /**
     * Holds only the component. Each create(Object) builds a whole new
     * EditScalesDialogSubcomponent, so every dialog instance gets its own set of subcomponent
     * providers.
     */
    private static final class EditScalesDialogSubcomponentFactory
        implements PrintersFragmentSubcomponent.Builder
    {
      private final PeripheralsComponentImpl component;

      private EditScalesDialogSubcomponentFactory(
          PeripheralsComponentImpl component)
      {
        super();
        this.component = component;
      }

      @Override
      public dagger.android.AndroidInjector create(Object instance)
      {
        // Casts to EditScalesDialog; any other type throws ClassCastException here, before a
        // subcomponent is built.
        return createSubcomponent((EditScalesDialog) instance);
      }

      public PrintersFragmentSubcomponent createSubcomponent(EditScalesDialog dialog)
      {
        // The dialog goes through dagger.internal.Preconditions.checkNotNull before the subcomponent is built around it.
        dagger.internal.Preconditions.checkNotNull(dialog);
        return new PeripheralsComponent.PeripheralsComponentImpl.EditScalesDialogSubcomponent(this.component, dialog);
      }
    }

    /**
     * Each get() calls dependencies.getResourceManager() again and keeps nothing. A null result
     * therefore surfaces only when get() is first called, not when the component is built.
     */
    private static final class DcServiceProvider
        implements javax.inject.Provider
    {
      private final Dependencies dependencies;

      private DcServiceProvider(Dependencies dependencies)
      {
        super();
        this.dependencies = dependencies;
      }

      @Override
      public StringResources get()
      {
        // The value goes through dagger.internal.Preconditions.checkNotNullFromComponent before the cast.
        return (StringResources) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getResourceManager());
      }
    }

    /**
     * Same shape as the other factories: each create(Object) casts to WeightDialog and wraps it in
     * a new WeightDialogSubcomponent tied to this component.
     */
    private static final class WeightDialogSubcomponentFactory
        implements WeightDialogFragmentSubcomponent.Builder
    {
      private final PeripheralsComponentImpl component;

      private WeightDialogSubcomponentFactory(
          PeripheralsComponentImpl component)
      {
        super();
        this.component = component;
      }

      @Override
      public dagger.android.AndroidInjector create(Object instance)
      {
        return createSubcomponent((WeightDialog) instance);
      }

      /**
       * A null dialog stops at the null check, before any subcomponent provider is created.
       */
      public WeightDialogFragmentSubcomponent createSubcomponent(WeightDialog dialog)
      {
        dagger.internal.Preconditions.checkNotNull(dialog);
        return new PeripheralsComponent.PeripheralsComponentImpl.WeightDialogSubcomponent(this.component, dialog);
      }
    }

    /**
     * Factory for PeripheralsActivity, keyed by PeripheralsActivity.class in injectorMap(); each
     * call yields a new PeripheralsSubcomponent.
     */
    private static final class PeripheralsSubcomponentFactory
        implements ScannerFragmentSubcomponent.Builder
    {
      private final PeripheralsComponentImpl component;

      private PeripheralsSubcomponentFactory(
          PeripheralsComponentImpl component)
      {
        super();
        this.component = component;
      }

      @Override
      public dagger.android.AndroidInjector create(Object instance)
      {
        return createSubcomponent((PeripheralsActivity) instance);
      }

      public ScannerFragmentSubcomponent createSubcomponent(PeripheralsActivity activity)
      {
        dagger.internal.Preconditions.checkNotNull(activity);
        return new PeripheralsComponent.PeripheralsComponentImpl.PeripheralsSubcomponent(this.component, activity);
      }
    }

    /**
     * Factory for AddNetworkPrinterActivity; each create(Object) casts the instance and yields a
     * new AddNetworkPrinterSubcomponent.
     */
    private static final class AddNetworkPrinterSubcomponentFactory
        implements ScalesFragmentSubcomponent.Builder
    {
      private final PeripheralsComponentImpl component;

      private AddNetworkPrinterSubcomponentFactory(
          PeripheralsComponentImpl component)
      {
        super();
        this.component = component;
      }

      @Override
      public dagger.android.AndroidInjector create(Object instance)
      {
        return createSubcomponent((AddNetworkPrinterActivity) instance);
      }

      public ScalesFragmentSubcomponent createSubcomponent(AddNetworkPrinterActivity activity)
      {
        dagger.internal.Preconditions.checkNotNull(activity);
        return new PeripheralsComponent.PeripheralsComponentImpl.AddNetworkPrinterSubcomponent(this.component, activity);
      }
    }

    /**
     * Per-WeightDialog graph with the same scales, devices and USB-scales chain as
     * EditScalesDialogSubcomponent. It adds a weight view model provider built from the context,
     * the local get-all-scales provider and the component's dcServiceProvider.
     */
    private static final class WeightDialogSubcomponent
        implements WeightDialogFragmentSubcomponent
    {
      private javax.inject.Provider getAllDevicesUseCaseProvider;
      private javax.inject.Provider getAllPrintersUseCaseProvider;
      private javax.inject.Provider getAllScalesUseCaseProvider;
      private javax.inject.Provider defaultPrinterUseCaseProvider;
      private javax.inject.Provider printCenterSettingsProvider;
      private javax.inject.Provider peripheralsViewModelProvider;
      private javax.inject.Provider isNeedToShowAddScalesInstructionUseCaseProvider;
      private javax.inject.Provider addScalesUseCaseProvider;
      private javax.inject.Provider addUsbScalesViewModelProvider;
      private javax.inject.Provider weightViewModelFactoryProvider;
      private final PeripheralsComponentImpl component;
      private final WeightDialogSubcomponent self;
      private WeightViewModelProvider weightViewModelProvider;

      private WeightDialogSubcomponent(
          PeripheralsComponentImpl component, WeightDialog dialog)
      {
        super();
        this.self = this;
        this.component = component;
        initialize(dialog);
      }

      private void initialize(final WeightDialog dialog)
      {
        this.defaultPrinterUseCaseProvider = DefaultPrinterUseCaseFactory.create(
            this.component.sharedPreferenceManagerProvider);
        this.getAllPrintersUseCaseProvider = GetAllPrintersUseCaseFactory.create(
            defaultPrinterUseCaseProvider,
            this.component.printersDataSourceProvider,
            this.component.deviceRepositoryProvider);
        this.getAllScalesUseCaseProvider = GetAllScalesUseCaseFactory.create(
            this.component.scalesDataSourceProvider,
            this.component.defaultScalesUseCaseProvider);
        this.getAllDevicesUseCaseProvider = GetAllDevicesUseCaseFactory.create(
            getAllPrintersUseCaseProvider,
            getAllScalesUseCaseProvider);
        this.printCenterSettingsProvider = PrintCenterSettingsFactory.create(
            this.component.deviceRepositoryProvider);
        this.peripheralsViewModelProvider = PeripheralsViewModelFactory.create(
            getAllDevicesUseCaseProvider,
            printCenterSettingsProvider);
        this.addScalesUseCaseProvider = AddScalesUseCaseFactory.create(
            this.component.scalesDataSourceProvider,
            this.component.defaultScalesUseCaseProvider);
        this.isNeedToShowAddScalesInstructionUseCaseProvider = IsNeedToShowAddScalesInstructionUseCaseFactory.create(getAllScalesUseCaseProvider);
        this.addUsbScalesViewModelProvider = AddUsbScalesViewModelFactory.create(
            this.component.contextProvider,
            addScalesUseCaseProvider,
            isNeedToShowAddScalesInstructionUseCaseProvider);
        // Must follow the GetAllScales assignment, whose current value it receives; the two
        // component providers it reads were already set when the component was built.
        this.weightViewModelProvider = WeightViewModelProvider.create(
            this.component.contextProvider,
            getAllScalesUseCaseProvider,
            this.component.dcServiceProvider);
        // Wrapped last, since provide() takes the weight view model provider just assigned. The
        // result is fetched and cast to WeightViewModel.AssistedFactory only during injection.
        this.weightViewModelFactoryProvider = WeightViewModelFactory.provide(
            this.weightViewModelProvider);
      }

      @Override
      public void inject(Object instance)
      {
        inject((WeightDialog) instance);
      }

      public void inject(WeightDialog dialog)
      {
        injectWeightDialog(dialog);
      }

      /**
       * Differs from the edit-scales injection in the members injector used first
       * (DaggerModuleBottomSheetMembersInjector) and in the assisted factory type. A wrong
       * provider type fails the final cast after the first two fields are already set.
       */
      private WeightDialog injectWeightDialog(WeightDialog dialog)
      {
        DaggerModuleBottomSheetMembersInjector.injectMembers(dialog,
            this.component.androidInjector());
        WeightDialogMembersInjector.injectLifecycleFactory(dialog, this.viewModelFactory());
        WeightDialogMembersInjector.injectViewModelFactory(dialog,
            (WeightViewModel.AssistedFactory) this.weightViewModelFactoryProvider.get());
        return dialog;
      }

      private ViewModelFactory viewModelFactory()
      {
        return new ViewModelFactory(this.viewModelMap());
      }

      private Map viewModelMap()
      {
        return dagger.internal.MapBuilder.newMapBuilder(2)
            .put(PeripheralsViewModel.class, this.peripheralsViewModelProvider)
            .put(AddUsbScalesViewModel.class, this.addUsbScalesViewModelProvider)
            .build();
      }

    }

    /**
     * Re-reads dependencies.getPreferenceManager() on each get(). It is the source for
     * defaultScalesUseCaseProvider and for every subcomponent's default-printer use case.
     */
    private static final class SharedPreferenceManagerProvider
        implements javax.inject.Provider
    {
      private final Dependencies dependencies;

      private SharedPreferenceManagerProvider(Dependencies dependencies)
      {
        super();
        this.dependencies = dependencies;
      }

      @Override
      public SharedPreferenceManager get()
      {
        // The value goes through dagger.internal.Preconditions.checkNotNullFromComponent before the cast.
        return (SharedPreferenceManager) dagger.internal.Preconditions.checkNotNullFromComponent(this.dependencies.getPreferenceManager());
      }
    }

    /**
     * Per-AddBluetoothPrinterActivity graph on the printer side. It builds the default-printer,
     * get-all-printers, add, remove and instruction-check use cases and four presenter providers.
     * The activity is injected with a PresentersFactory keyed by all four presenter classes.
     */
    private static final class AddBluetoothPrinterSubcomponent
        implements PrinterFragmentSubcomponent
    {
      private javax.inject.Provider getAllPrintersUseCaseProvider;
      private javax.inject.Provider defaultPrinterUseCaseProvider;
      private javax.inject.Provider addNetworkPrinterPresenterProvider;
      private javax.inject.Provider printDialogPresenterProvider;
      private javax.inject.Provider removePrinterUseCaseProvider;
      private javax.inject.Provider isNeedToShowAddPrinterInstructionUseCaseProvider;
      private javax.inject.Provider addPrinterUseCaseProvider;
      private javax.inject.Provider addBluetoothPrinterPresenterProvider;
      private javax.inject.Provider editPrinterDialogPresenterProvider;
      private final PeripheralsComponentImpl component;
      private final AddBluetoothPrinterSubcomponent self;

      private AddBluetoothPrinterSubcomponent(
          PeripheralsComponentImpl component, AddBluetoothPrinterActivity activity)
      {
        super();
        this.self = this;
        this.component = component;
        initialize(activity);
      }

      /**
       * Order matters here. Default-printer comes first because the get-all, add and remove use
       * cases and the edit-dialog presenter read it. Get-all-printers precedes the instruction
       * check and the print dialog presenter. Add-printer and the instruction check precede both
       * add-printer presenters, and remove-printer precedes the edit-dialog presenter.
       */
      private void initialize(AddBluetoothPrinterActivity activity)
      {
        this.defaultPrinterUseCaseProvider = DefaultPrinterUseCaseFactory.create(
            this.component.sharedPreferenceManagerProvider);
        this.getAllPrintersUseCaseProvider = GetAllPrintersUseCaseFactory.create(
            defaultPrinterUseCaseProvider,
            this.component.printersDataSourceProvider,
            this.component.deviceRepositoryProvider);
        this.isNeedToShowAddPrinterInstructionUseCaseProvider = IsNeedToShowAddPrinterInstructionUseCaseFactory.create(getAllPrintersUseCaseProvider);
        this.addPrinterUseCaseProvider = AddPrinterUseCaseFactory.create(
            this.component.printersDataSourceProvider,
            this.defaultPrinterUseCaseProvider);
        this.addBluetoothPrinterPresenterProvider = AddBluetoothPrinterPresenterFactory.create(
            this.component.contextProvider,
            isNeedToShowAddPrinterInstructionUseCaseProvider,
            addPrinterUseCaseProvider);
        this.addNetworkPrinterPresenterProvider = AddNetworkPrinterPresenterFactory.create(
            addPrinterUseCaseProvider,
            isNeedToShowAddPrinterInstructionUseCaseProvider);
        // Reads the context, the local get-all-printers provider, and the component's
        // dcServiceProvider and scServiceProvider; the print dialog presenter is the only consumer
        // of scServiceProvider.
        this.printDialogPresenterProvider = PrintDialogPresenterFactory.create(
            this.component.contextProvider,
            getAllPrintersUseCaseProvider,
            this.component.dcServiceProvider,
            this.component.scServiceProvider);
        this.removePrinterUseCaseProvider = RemovePrinterUseCaseFactory.create(
            this.component.printersDataSourceProvider,
            this.defaultPrinterUseCaseProvider);
        this.editPrinterDialogPresenterProvider = EditPrinterDialogPresenterFactory.create(
            this.defaultPrinterUseCaseProvider,
            this.removePrinterUseCaseProvider);
      }

      @Override
      public void inject(Object instance)
      {
        inject((AddBluetoothPrinterActivity) instance);
      }

      public void inject(AddBluetoothPrinterActivity activity)
      {
        injectAddBluetoothPrinterActivity(activity);
      }

      /**
       * Sets the toolbar activity's Android injector first, then the PresentersFactory; each call
       * builds a new dispatcher and a new presenter map.
       */
      private AddBluetoothPrinterActivity injectAddBluetoothPrinterActivity(AddBluetoothPrinterActivity activity)
      {
        CallbackToolbarActivityInjector.injectCallbackToolbarActivity(activity,
            this.component.androidInjector());
        AddBluetoothPrinterActivityInjector.injectPresenterFactory(activity, this.viewModelFactory());
        return activity;
      }

      private PresentersFactory viewModelFactory()
      {
        return new PresentersFactory(this.viewModelMap());
      }

      /**
       * Maps four presenter classes to their providers; the 4 matches the entry count, and every
       * printer-side subcomponent builds this same map.
       */
      private Map viewModelMap()
      {
        return dagger.internal.MapBuilder.newMapBuilder(4)
            .put(AddBluetoothPrinterPresenter.class, this.addBluetoothPrinterPresenterProvider)
            .put(AddNetworkPrinterPresenter.class, this.addNetworkPrinterPresenterProvider)
            .put(PrintDialogPresenter.class, this.printDialogPresenterProvider)
            .put(EditPrinterDialogPresenter.class, this.editPrinterDialogPresenterProvider)
            .build();
      }

    }

    /**
     * Supplies Config from dependencies.getConfig(), asked again on each get().
     */
    private static final class DeviceRepositoryProvider
        implements javax.inject.Provider
    {
      private final Dependencies dependencies;

      private DeviceRepositoryProvider(Dependencies dependencies)
      {
        super();
        this.dependencies = dependencies;
      }

      @Override
      public Config get()
      {
        return (Config) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getConfig());
      }
    }

    /**
     * Per-PeripheralsActivity graph. It builds the printers, scales and combined-devices chain
     * plus the USB scales chain, and injects the activity with a ViewModelFactory keyed by
     * PeripheralsViewModel and AddUsbScalesViewModel.
     */
    private static final class PeripheralsSubcomponent
        implements ScannerFragmentSubcomponent
    {
      private javax.inject.Provider getAllDevicesUseCaseProvider;
      private javax.inject.Provider getAllPrintersUseCaseProvider;
      private javax.inject.Provider getAllScalesUseCaseProvider;
      private javax.inject.Provider defaultPrinterUseCaseProvider;
      private javax.inject.Provider printCenterSettingsProvider;
      private javax.inject.Provider peripheralsViewModelProvider;
      private javax.inject.Provider isNeedToShowAddScalesInstructionUseCaseProvider;
      private javax.inject.Provider addScalesUseCaseProvider;
      private javax.inject.Provider addUsbScalesViewModelProvider;
      private final PeripheralsComponentImpl component;
      private final PeripheralsSubcomponent self;

      private PeripheralsSubcomponent(
          PeripheralsComponentImpl component, PeripheralsActivity activity)
      {
        super();
        this.self = this;
        this.component = component;
        initialize(activity);
      }

      /**
       * Same dependency order as the other scales-side subcomponents: default-printer,
       * get-all-printers, get-all-scales, get-all-devices, print-center settings, then the
       * peripherals view model. Add-scales and the instruction check come before the USB scales
       * view model.
       */
      private void initialize(PeripheralsActivity activity)
      {
        this.defaultPrinterUseCaseProvider = DefaultPrinterUseCaseFactory.create(
            this.component.sharedPreferenceManagerProvider);
        this.getAllPrintersUseCaseProvider = GetAllPrintersUseCaseFactory.create(
            defaultPrinterUseCaseProvider,
            this.component.printersDataSourceProvider,
            this.component.deviceRepositoryProvider);
        this.getAllScalesUseCaseProvider = GetAllScalesUseCaseFactory.create(
            this.component.scalesDataSourceProvider,
            this.component.defaultScalesUseCaseProvider);
        this.getAllDevicesUseCaseProvider = GetAllDevicesUseCaseFactory.create(
            getAllPrintersUseCaseProvider,
            getAllScalesUseCaseProvider);
        this.printCenterSettingsProvider = PrintCenterSettingsFactory.create(
            this.component.deviceRepositoryProvider);
        this.peripheralsViewModelProvider = PeripheralsViewModelFactory.create(
            getAllDevicesUseCaseProvider,
            printCenterSettingsProvider);
        this.addScalesUseCaseProvider = AddScalesUseCaseFactory.create(
            this.component.scalesDataSourceProvider,
            this.component.defaultScalesUseCaseProvider);
        this.isNeedToShowAddScalesInstructionUseCaseProvider = IsNeedToShowAddScalesInstructionUseCaseFactory.create(getAllScalesUseCaseProvider);
        this.addUsbScalesViewModelProvider = AddUsbScalesViewModelFactory.create(
            this.component.contextProvider,
            addScalesUseCaseProvider,
            isNeedToShowAddScalesInstructionUseCaseProvider);
      }

      @Override
      public void inject(Object instance)
      {
        inject((PeripheralsActivity) instance);
      }

      public void inject(PeripheralsActivity activity)
      {
        injectPeripheralsActivity(activity);
      }

      /**
       * Hands the activity a fresh Android injector, then a ViewModelFactory over a newly built
       * two-entry map.
       */
      private PeripheralsActivity injectPeripheralsActivity(PeripheralsActivity activity)
      {
        DaggerToolbarActivityWithInjectorMembersInjector.injectMembers(activity,
            this.component.androidInjector());
        PeripheralsActivityInjector.setViewModelFactory(activity, this.viewModelFactory());
        return activity;
      }

      private ViewModelFactory viewModelFactory()
      {
        return new ViewModelFactory(this.viewModelMap());
      }

      private Map viewModelMap()
      {
        return dagger.internal.MapBuilder.newMapBuilder(2)
            .put(PeripheralsViewModel.class, this.peripheralsViewModelProvider)
            .put(AddUsbScalesViewModel.class, this.addUsbScalesViewModelProvider)
            .build();
      }

    }

    /**
     * Each get() goes back to dependencies, so a null Context fails the component null check at
     * that moment rather than at build time.
     */
    private static final class ContextProvider
        implements javax.inject.Provider
    {
      private final Dependencies dependencies;

      private ContextProvider(Dependencies dependencies)
      {
        super();
        this.dependencies = dependencies;
      }

      @Override
      public Context get()
      {
        return (Context) dagger.internal.Preconditions.checkNotNullFromComponent(this.dependencies.getContext());
      }
    }

    /**
     * Per-AddUsbScalesActivity graph with the same providers and two-entry ViewModelFactory map as
     * PeripheralsSubcomponent; only the final setter,
     * AddUsbScalesActivityInjector.setViewModelFactory, differs.
     */
    private static final class AddUsbScalesSubcomponent
        implements ReceiptFragmentSubcomponent
    {
      private javax.inject.Provider getAllDevicesUseCaseProvider;
      private javax.inject.Provider getAllPrintersUseCaseProvider;
      private javax.inject.Provider getAllScalesUseCaseProvider;
      private javax.inject.Provider defaultPrinterUseCaseProvider;
      private javax.inject.Provider printCenterSettingsProvider;
      private javax.inject.Provider peripheralsViewModelProvider;
      private javax.inject.Provider isNeedToShowAddScalesInstructionUseCaseProvider;
      private javax.inject.Provider addScalesUseCaseProvider;
      private javax.inject.Provider addUsbScalesViewModelProvider;
      private final PeripheralsComponentImpl component;
      private final AddUsbScalesSubcomponent self;

      private AddUsbScalesSubcomponent(
          PeripheralsComponentImpl component, AddUsbScalesActivity activity)
      {
        super();
        this.self = this;
        this.component = component;
        initialize(activity);
      }

      private void initialize(AddUsbScalesActivity activity)
      {
        this.defaultPrinterUseCaseProvider = DefaultPrinterUseCaseFactory.create(
            this.component.sharedPreferenceManagerProvider);
        this.getAllPrintersUseCaseProvider = GetAllPrintersUseCaseFactory.create(
            defaultPrinterUseCaseProvider,
            this.component.printersDataSourceProvider,
            this.component.deviceRepositoryProvider);
        this.getAllScalesUseCaseProvider = GetAllScalesUseCaseFactory.create(
            this.component.scalesDataSourceProvider,
            this.component.defaultScalesUseCaseProvider);
        this.getAllDevicesUseCaseProvider = GetAllDevicesUseCaseFactory.create(
            getAllPrintersUseCaseProvider,
            getAllScalesUseCaseProvider);
        this.printCenterSettingsProvider = PrintCenterSettingsFactory.create(
            this.component.deviceRepositoryProvider);
        this.peripheralsViewModelProvider = PeripheralsViewModelFactory.create(
            getAllDevicesUseCaseProvider,
            printCenterSettingsProvider);
        this.addScalesUseCaseProvider = AddScalesUseCaseFactory.create(
            this.component.scalesDataSourceProvider,
            this.component.defaultScalesUseCaseProvider);
        this.isNeedToShowAddScalesInstructionUseCaseProvider = IsNeedToShowAddScalesInstructionUseCaseFactory.create(getAllScalesUseCaseProvider);
        this.addUsbScalesViewModelProvider = AddUsbScalesViewModelFactory.create(
            this.component.contextProvider,
            addScalesUseCaseProvider,
            isNeedToShowAddScalesInstructionUseCaseProvider);
      }

      @Override
      public void inject(Object instance)
      {
        inject((AddUsbScalesActivity) instance);
      }

      public void inject(AddUsbScalesActivity activity)
      {
        injectAddUsbScalesActivity(activity);
      }

      private AddUsbScalesActivity injectAddUsbScalesActivity(AddUsbScalesActivity activity)
      {
        DaggerToolbarActivityWithInjectorMembersInjector.injectMembers(activity,
            this.component.androidInjector());
        AddUsbScalesActivityInjector.setViewModelFactory(activity, this.viewModelFactory());
        return activity;
      }

      private ViewModelFactory viewModelFactory()
      {
        return new ViewModelFactory(this.viewModelMap());
      }

      private Map viewModelMap()
      {
        return dagger.internal.MapBuilder.newMapBuilder(2)
            .put(PeripheralsViewModel.class, this.peripheralsViewModelProvider)
            .put(AddUsbScalesViewModel.class, this.addUsbScalesViewModelProvider)
            .build();
      }

    }

    /**
     * Factory for EditPrinterDialog; it casts in create(Object) and builds a new
     * EditPrinterDialogSubcomponent for each dialog.
     */
    private static final class EditPrinterDialogSubcomponentFactory
        implements SettingsFragmentSubcomponent.Builder
    {
      private final PeripheralsComponentImpl component;

      private EditPrinterDialogSubcomponentFactory(
          PeripheralsComponentImpl component)
      {
        super();
        this.component = component;
      }

      @Override
      public dagger.android.AndroidInjector create(Object instance)
      {
        return createSubcomponent((EditPrinterDialog) instance);
      }

      public SettingsFragmentSubcomponent createSubcomponent(EditPrinterDialog dialog)
      {
        dagger.internal.Preconditions.checkNotNull(dialog);
        return new PeripheralsComponent.PeripheralsComponentImpl.EditPrinterDialogSubcomponent(this.component, dialog);
      }
    }

    /**
     * Per-EditPrinterDialog graph with the same printer-side providers and four-entry presenter
     * map as AddBluetoothPrinterSubcomponent. Injection goes through CallbackBottomSheetInjector
     * before the presenter factory is set.
     */
    private static final class EditPrinterDialogSubcomponent
        implements SettingsFragmentSubcomponent
    {
      private javax.inject.Provider getAllPrintersUseCaseProvider;
      private javax.inject.Provider defaultPrinterUseCaseProvider;
      private javax.inject.Provider addNetworkPrinterPresenterProvider;
      private javax.inject.Provider printDialogPresenterProvider;
      private javax.inject.Provider removePrinterUseCaseProvider;
      private javax.inject.Provider isNeedToShowAddPrinterInstructionUseCaseProvider;
      private javax.inject.Provider addPrinterUseCaseProvider;
      private javax.inject.Provider addBluetoothPrinterPresenterProvider;
      private javax.inject.Provider editPrinterDialogPresenterProvider;
      private final PeripheralsComponentImpl component;
      private final EditPrinterDialogSubcomponent self;

      private EditPrinterDialogSubcomponent(
          PeripheralsComponentImpl component, EditPrinterDialog dialog)
      {
        super();
        this.self = this;
        this.component = component;
        initialize(dialog);
      }

      private void initialize(EditPrinterDialog dialog)
      {
        this.defaultPrinterUseCaseProvider = DefaultPrinterUseCaseFactory.create(
            this.component.sharedPreferenceManagerProvider);
        this.getAllPrintersUseCaseProvider = GetAllPrintersUseCaseFactory.create(
            defaultPrinterUseCaseProvider,
            this.component.printersDataSourceProvider,
            this.component.deviceRepositoryProvider);
        this.isNeedToShowAddPrinterInstructionUseCaseProvider = IsNeedToShowAddPrinterInstructionUseCaseFactory.create(getAllPrintersUseCaseProvider);
        this.addPrinterUseCaseProvider = AddPrinterUseCaseFactory.create(
            this.component.printersDataSourceProvider,
            this.defaultPrinterUseCaseProvider);
        this.addBluetoothPrinterPresenterProvider = AddBluetoothPrinterPresenterFactory.create(
            this.component.contextProvider,
            isNeedToShowAddPrinterInstructionUseCaseProvider,
            addPrinterUseCaseProvider);
        this.addNetworkPrinterPresenterProvider = AddNetworkPrinterPresenterFactory.create(
            addPrinterUseCaseProvider,
            isNeedToShowAddPrinterInstructionUseCaseProvider);
        this.printDialogPresenterProvider = PrintDialogPresenterFactory.create(
            this.component.contextProvider,
            getAllPrintersUseCaseProvider,
            this.component.dcServiceProvider,
            this.component.scServiceProvider);
        this.removePrinterUseCaseProvider = RemovePrinterUseCaseFactory.create(
            this.component.printersDataSourceProvider,
            this.defaultPrinterUseCaseProvider);
        this.editPrinterDialogPresenterProvider = EditPrinterDialogPresenterFactory.create(
            this.defaultPrinterUseCaseProvider,
            this.removePrinterUseCaseProvider);
      }

      @Override
      public void inject(Object instance)
      {
        inject((EditPrinterDialog) instance);
      }

      public void inject(EditPrinterDialog dialog)
      {
        injectEditPrinterDialog(dialog);
      }

      private EditPrinterDialog injectEditPrinterDialog(EditPrinterDialog dialog)
      {
        CallbackBottomSheetInjector.injectCallbackBottomSheet(dialog,
            this.component.androidInjector());
        EditPrinterDialogInjector.injectPresenterFactory(dialog, this.viewModelFactory());
        return dialog;
      }

      private PresentersFactory viewModelFactory()
      {
        return new PresentersFactory(this.viewModelMap());
      }

      private Map viewModelMap()
      {
        return dagger.internal.MapBuilder.newMapBuilder(4)
            .put(AddBluetoothPrinterPresenter.class, this.addBluetoothPrinterPresenterProvider)
            .put(AddNetworkPrinterPresenter.class, this.addNetworkPrinterPresenterProvider)
            .put(PrintDialogPresenter.class, this.printDialogPresenterProvider)
            .put(EditPrinterDialogPresenter.class, this.editPrinterDialogPresenterProvider)
            .build();
      }

    }

    /**
     * Re-reads dependencies.getSchedulersProvider() on each get(); only the print dialog presenter
     * factories in the printer-side subcomponents read it.
     */
    private static final class ScServiceProvider
        implements javax.inject.Provider
    {
      private final Dependencies dependencies;

      private ScServiceProvider(Dependencies dependencies)
      {
        super();
        this.dependencies = dependencies;
      }

      @Override
      public SchedulersProvider get()
      {
        return (SchedulersProvider) dagger.internal.Preconditions.checkNotNullFromComponent(dependencies.getSchedulersProvider());
      }
    }

    /**
     * Factory for PrintDialog; it casts in create(Object) and builds a new PrintDialogSubcomponent
     * for each dialog.
     */
    private static final class PrintDialogSubcomponentFactory
        implements PrintDialogFragmentSubcomponent.Builder
    {
      private final PeripheralsComponentImpl component;

      private PrintDialogSubcomponentFactory(
          PeripheralsComponentImpl component)
      {
        super();
        this.component = component;
      }

      @Override
      public dagger.android.AndroidInjector create(Object instance)
      {
        return createSubcomponent((PrintDialog) instance);
      }

      public PrintDialogFragmentSubcomponent createSubcomponent(PrintDialog dialog)
      {
        dagger.internal.Preconditions.checkNotNull(dialog);
        return new PeripheralsComponent.PeripheralsComponentImpl.PrintDialogSubcomponent(this.component, dialog);
      }
    }

    /**
     * Per-PrintDialog graph with the shared printer-side providers. Injection runs the module
     * bottom-sheet injector first and then PrintDialogInjector.injectPresenter with the four-entry
     * PresentersFactory.
     */
    private static final class PrintDialogSubcomponent
        implements PrintDialogFragmentSubcomponent
    {
      private javax.inject.Provider getAllPrintersUseCaseProvider;
      private javax.inject.Provider defaultPrinterUseCaseProvider;
      private javax.inject.Provider addNetworkPrinterPresenterProvider;
      private javax.inject.Provider printDialogPresenterProvider;
      private javax.inject.Provider removePrinterUseCaseProvider;
      private javax.inject.Provider isNeedToShowAddPrinterInstructionUseCaseProvider;
      private javax.inject.Provider addPrinterUseCaseProvider;
      private javax.inject.Provider addBluetoothPrinterPresenterProvider;
      private javax.inject.Provider editPrinterDialogPresenterProvider;
      private final PeripheralsComponentImpl component;
      private final PrintDialogSubcomponent self;

      private PrintDialogSubcomponent(
          PeripheralsComponentImpl component, PrintDialog dialog)
      {
        super();
        this.self = this;
        this.component = component;
        initialize(dialog);
      }

      private void initialize(PrintDialog dialog)
      {
        this.defaultPrinterUseCaseProvider = DefaultPrinterUseCaseFactory.create(
            this.component.sharedPreferenceManagerProvider);
        this.getAllPrintersUseCaseProvider = GetAllPrintersUseCaseFactory.create(
            defaultPrinterUseCaseProvider,
            this.component.printersDataSourceProvider,
            this.component.deviceRepositoryProvider);
        this.isNeedToShowAddPrinterInstructionUseCaseProvider = IsNeedToShowAddPrinterInstructionUseCaseFactory.create(getAllPrintersUseCaseProvider);
        this.addPrinterUseCaseProvider = AddPrinterUseCaseFactory.create(
            this.component.printersDataSourceProvider,
            this.defaultPrinterUseCaseProvider);
        this.addBluetoothPrinterPresenterProvider = AddBluetoothPrinterPresenterFactory.create(
            this.component.contextProvider,
            isNeedToShowAddPrinterInstructionUseCaseProvider,
            addPrinterUseCaseProvider);
        this.addNetworkPrinterPresenterProvider = AddNetworkPrinterPresenterFactory.create(
            addPrinterUseCaseProvider,
            isNeedToShowAddPrinterInstructionUseCaseProvider);
        this.printDialogPresenterProvider = PrintDialogPresenterFactory.create(
            this.component.contextProvider,
            getAllPrintersUseCaseProvider,
            this.component.dcServiceProvider,
            this.component.scServiceProvider);
        this.removePrinterUseCaseProvider = RemovePrinterUseCaseFactory.create(
            this.component.printersDataSourceProvider,
            this.defaultPrinterUseCaseProvider);
        this.editPrinterDialogPresenterProvider = EditPrinterDialogPresenterFactory.create(
            this.defaultPrinterUseCaseProvider,
            this.removePrinterUseCaseProvider);
      }

      @Override
      public void inject(Object instance)
      {
        inject((PrintDialog) instance);
      }

      public void inject(PrintDialog dialog)
      {
        injectPrintDialog(dialog);
      }

      private PrintDialog injectPrintDialog(PrintDialog dialog)
      {
        ModuleBottomSheetFragmentInjector.injectModuleBottomSheet(dialog,
            this.component.androidInjector());
        PrintDialogInjector.injectPresenter(dialog, this.viewModelFactory());
        return dialog;
      }

      private PresentersFactory viewModelFactory()
      {
        return new PresentersFactory(this.viewModelMap());
      }

      private Map viewModelMap()
      {
        return dagger.internal.MapBuilder.newMapBuilder(4)
            .put(AddBluetoothPrinterPresenter.class, this.addBluetoothPrinterPresenterProvider)
            .put(AddNetworkPrinterPresenter.class, this.addNetworkPrinterPresenterProvider)
            .put(PrintDialogPresenter.class, this.printDialogPresenterProvider)
            .put(EditPrinterDialogPresenter.class, this.editPrinterDialogPresenterProvider)
            .build();
      }

    }

    /**
     * Factory for AddBluetoothPrinterActivity; builds a new AddBluetoothPrinterSubcomponent for
     * each activity instance.
     */
    private static final class AddBluetoothPrinterSubcomponentFactory
        implements PrinterFragmentSubcomponent.Builder
    {
      private final PeripheralsComponentImpl component;

      private AddBluetoothPrinterSubcomponentFactory(
          PeripheralsComponentImpl component)
      {
        super();
        this.component = component;
      }

      @Override
      public dagger.android.AndroidInjector create(Object instance)
      {
        return createSubcomponent((AddBluetoothPrinterActivity) instance);
      }

      public PrinterFragmentSubcomponent createSubcomponent(AddBluetoothPrinterActivity activity)
      {
        dagger.internal.Preconditions.checkNotNull(activity);
        return new PeripheralsComponent.PeripheralsComponentImpl.AddBluetoothPrinterSubcomponent(this.component, activity);
      }
    }

    /**
     * Per-AddNetworkPrinterActivity graph with the same printer-side providers as the other
     * printer subcomponents. The activity receives a toolbar Android injector and then its
     * PresentersFactory.
     */
    private static final class AddNetworkPrinterSubcomponent
        implements ScalesFragmentSubcomponent
    {
      private javax.inject.Provider getAllPrintersUseCaseProvider;
      private javax.inject.Provider defaultPrinterUseCaseProvider;
      private javax.inject.Provider addNetworkPrinterPresenterProvider;
      private javax.inject.Provider printDialogPresenterProvider;
      private javax.inject.Provider removePrinterUseCaseProvider;
      private javax.inject.Provider isNeedToShowAddPrinterInstructionUseCaseProvider;
      private javax.inject.Provider addPrinterUseCaseProvider;
      private javax.inject.Provider addBluetoothPrinterPresenterProvider;
      private javax.inject.Provider editPrinterDialogPresenterProvider;
      private final PeripheralsComponentImpl component;
      private final AddNetworkPrinterSubcomponent self;

      private AddNetworkPrinterSubcomponent(
          PeripheralsComponentImpl component, AddNetworkPrinterActivity activity)
      {
        super();
        this.self = this;
        this.component = component;
        initialize(activity);
      }

      private void initialize(AddNetworkPrinterActivity activity)
      {
        this.defaultPrinterUseCaseProvider = DefaultPrinterUseCaseFactory.create(
            this.component.sharedPreferenceManagerProvider);
        this.getAllPrintersUseCaseProvider = GetAllPrintersUseCaseFactory.create(
            defaultPrinterUseCaseProvider,
            this.component.printersDataSourceProvider,
            this.component.deviceRepositoryProvider);
        this.isNeedToShowAddPrinterInstructionUseCaseProvider = IsNeedToShowAddPrinterInstructionUseCaseFactory.create(getAllPrintersUseCaseProvider);
        this.addPrinterUseCaseProvider = AddPrinterUseCaseFactory.create(
            this.component.printersDataSourceProvider,
            this.defaultPrinterUseCaseProvider);
        this.addBluetoothPrinterPresenterProvider = AddBluetoothPrinterPresenterFactory.create(
            this.component.contextProvider,
            isNeedToShowAddPrinterInstructionUseCaseProvider,
            addPrinterUseCaseProvider);
        this.addNetworkPrinterPresenterProvider = AddNetworkPrinterPresenterFactory.create(
            addPrinterUseCaseProvider,
            isNeedToShowAddPrinterInstructionUseCaseProvider);
        this.printDialogPresenterProvider = PrintDialogPresenterFactory.create(
            this.component.contextProvider,
            getAllPrintersUseCaseProvider,
            this.component.dcServiceProvider,
            this.component.scServiceProvider);
        this.removePrinterUseCaseProvider = RemovePrinterUseCaseFactory.create(
            this.component.printersDataSourceProvider,
            this.defaultPrinterUseCaseProvider);
        this.editPrinterDialogPresenterProvider = EditPrinterDialogPresenterFactory.create(
            this.defaultPrinterUseCaseProvider,
            this.removePrinterUseCaseProvider);
      }

      @Override
      public void inject(Object instance)
      {
        inject((AddNetworkPrinterActivity) instance);
      }

      public void inject(AddNetworkPrinterActivity activity)
      {
        injectAddNetworkPrinterActivity(activity);
      }

      private AddNetworkPrinterActivity injectAddNetworkPrinterActivity(AddNetworkPrinterActivity activity)
      {
        CallbackToolbarActivityInjector.injectCallbackToolbarActivity(activity,
            this.component.androidInjector());
        AddNetworkPrinterActivityInjector.injectPresenterFactory(activity, this.viewModelFactory());
        return activity;
      }

      private PresentersFactory viewModelFactory()
      {
        return new PresentersFactory(this.viewModelMap());
      }

      private Map viewModelMap()
      {
        return dagger.internal.MapBuilder.newMapBuilder(4)
            .put(AddBluetoothPrinterPresenter.class, this.addBluetoothPrinterPresenterProvider)
            .put(AddNetworkPrinterPresenter.class, this.addNetworkPrinterPresenterProvider)
            .put(PrintDialogPresenter.class, this.printDialogPresenterProvider)
            .put(EditPrinterDialogPresenter.class, this.editPrinterDialogPresenterProvider)
            .build();
      }

    }

    /**
     * Factory for AddUsbScalesActivity; a null instance fails the check in createSubcomponent, and
     * any other type fails the cast in create(Object).
     */
    private static final class AddUsbScalesSubcomponentFactory
        implements ReceiptFragmentSubcomponent.Builder
    {
      private final PeripheralsComponentImpl component;

      private AddUsbScalesSubcomponentFactory(
          PeripheralsComponentImpl component)
      {
        super();
        this.component = component;
      }

      @Override
      public dagger.android.AndroidInjector create(Object instance)
      {
        return createSubcomponent((AddUsbScalesActivity) instance);
      }

      public ReceiptFragmentSubcomponent createSubcomponent(AddUsbScalesActivity activity)
      {
        dagger.internal.Preconditions.checkNotNull(activity);
        return new PeripheralsComponent.PeripheralsComponentImpl.AddUsbScalesSubcomponent(this.component, activity);
      }
    }
  }
}
