package app.di;

import com.fennerex.application.CashRegisterApplication;

/**
 * The application instance is passed to the builder before build() is called.
 */
public interface AppComponent extends dagger.android.a_2 {

    interface AppComponentBuilder {

        AppComponentBuilder application(CashRegisterApplication cashRegisterApplication);

        AppComponent build();
    }
}
