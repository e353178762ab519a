package app.di;

import com.fennerex.application.CashRegisterApplication;

/**
 * The application instance is passed to the builder before build() is called.
 */
public interface AppComponent extends dagger.android.AndroidInjector {

    interface AppComponentBuilder {

        AppComponentBuilder application(CashRegisterApplication cashRegisterApplication);

        AppComponent build();
    }
}
