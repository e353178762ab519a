package app.di;

import app.di4.DaggerFragmentMembersInjector;
import com.fennerex.application.ui.screens.cabinet.fkch4.process.ProcessFkch4Fragment;

/** The FKCh4 payment-processing screen, apart from MoreScreens so that its screens load without it. Registered by DaggerAppComponent. */
final class Fkch4ProcessScreens implements ScreenGroup {

    @Override
    public void register(DaggerAppComponent c) {
        c.screen(ProcessFkch4Fragment.class, f -> {
            DaggerFragmentMembersInjector.injectMembers(f, c.androidInjector);
            app.cabinet.fkch4.ProcessFkch4FragmentInjector.injectViewModelFactory(f, c.viewModelFactory());
        });
    }
}
