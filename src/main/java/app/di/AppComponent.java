/*
 * Declares the injector that supplies dependencies to the application object and to the shift
 * view; its nested builder takes the application instance, then build produces the component.
 */
package app.di;

import com.fennerex.application.CashRegisterApplication;
import com.fennerex.application.ui.widgets.shift.ShiftView;

public interface AppComponent extends dagger.android.AndroidInjector {

    void inject(CashRegisterApplication cashRegisterApplication);

    void inject(ShiftView shiftView);

    interface AppComponentBuilder {

        AppComponentBuilder application(CashRegisterApplication cashRegisterApplication);

        AppComponent build();
    }
}
