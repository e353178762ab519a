package peripherals.di

import app.printer.ui.PrintDialogFactory
import com.fennerex.application.CashRegisterApplication
import dagger.android.AndroidInjector

/**
 * The peripherals feature's graph, built on first use from the dependencies the application
 * holds (CashRegisterApplication.peripheralsDependencies, set when the application is injected).
 * Its screens inject through moduleAndroidInjector; the app gets the print dialog through getApi.
 */
object RepositoryDefaults {

    private val injector: PeripheralsInjector by lazy {
        val dependencies = CashRegisterApplication.j().peripheralsDependencies
            ?: throw IllegalStateException("Peripherals dependencies are not injected yet")
        PeripheralsInjector.FACTORY.create(dependencies.get())
    }

    fun getApi(): PrintDialogFactory = injector

    fun moduleAndroidInjector(): AndroidInjector<*> = injector.androidInjector()
}
