package di.module;

import dagger.android.AndroidInjector;

/**
 * Injector of one PrintDialog of the peripherals graph; its Builder creates it for the dialog.
 */
public interface PrintDialogFragmentSubcomponent extends AndroidInjector {

    public interface Builder extends AndroidInjector.Factory {
    }
}
