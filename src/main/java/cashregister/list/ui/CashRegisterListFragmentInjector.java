/*
 * Writes the given ViewModelProvider.Factory straight into the fragment's viewModelsFactory field,
 * so it must be called before the fragment reads that field.
 */
package cashregister.list.ui;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.ui.screens.cabinet.settings.list.CashRegisterListFragment;

public abstract class CashRegisterListFragmentInjector
{
    public static  void injectViewModelFactory(CashRegisterListFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelsFactory = viewModelFactory;
    }
}
