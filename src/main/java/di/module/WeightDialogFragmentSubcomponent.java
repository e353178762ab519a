package di.module;

import dagger.android.AndroidInjector;

/**
 * Injector of one WeightDialog of the peripherals graph; its Builder creates it for the dialog.
 */
public interface WeightDialogFragmentSubcomponent extends AndroidInjector {

    public interface Builder extends AndroidInjector.Factory {
    }
}
