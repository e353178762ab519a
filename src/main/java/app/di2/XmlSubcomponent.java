/*
 * Extends AndroidInjector, with a Builder extending AndroidInjector.Factory and no members.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface XmlSubcomponent extends AndroidInjector {
    public interface Builder extends AndroidInjector.Factory {
    }
}
