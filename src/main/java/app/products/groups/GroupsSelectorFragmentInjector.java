/*
 * Assigns dependencies straight into GroupsSelectorFragment fields. One method stores a
 * PropertiesDataManager and the other stores a ViewModelProvider.Factory into viewModelsFactory.
 * Each method writes exactly one field of the target.
 */
package app.products.groups;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.ui.screens.cabinet.products.selector.group.GroupsSelectorFragment;

public abstract class GroupsSelectorFragmentInjector {
    public static void injectPropertiesManager(GroupsSelectorFragment target, PropertiesDataManager propertiesDataManager) {
        target.propertiesDataManager = propertiesDataManager;
    }

    public static void injectViewModelFactory(GroupsSelectorFragment target, ViewModelProvider.Factory viewModelsFactory) {
        target.viewModelsFactory = viewModelsFactory;
    }
}
