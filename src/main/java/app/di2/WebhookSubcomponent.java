/*
 * Extends AndroidInjector and nests a Builder extending AndroidInjector.Factory; nothing else.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface WebhookSubcomponent extends AndroidInjector {
    public interface Builder extends AndroidInjector.Factory {
    }
}
