/*
 * Dagger Android injector interface with no own members; Builder just extends
 * AndroidInjector.Factory.
 */
package di.module;

import dagger.android.AndroidInjector;

public interface PrintersFragmentSubcomponent extends AndroidInjector {

    public interface Builder extends AndroidInjector.Factory {
    }
}
