package peripherals

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import app.printer.ui.PrintDialog2
import com.fennerex.feature.printer.model.PrintForm
import com.fennerex.peripherals.domain.usecases.DefaultScalesUseCase
import com.fennerex.peripherals.ui.screens.PeripheralsActivity
import com.fennerex.peripherals.ui.screens.printers.print.PrintDialog
import com.fennerex.peripherals.ui.screens.scales.weight.WeightDialog
import javax.inject.Provider

/**
 * What the app's screens use of the peripherals feature: the print dialog for print forms, the
 * weighing dialog, and the peripherals screen.
 */
class PeripheralsFeature(
    private val defaultScalesUseCase: DefaultScalesUseCase,
) : PrintDialog2 {

    override fun start(context: Context) {
        context.startActivity(
            PeripheralsActivity.newIntent(context).apply {
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }

    /** The long press on a print button: opens the peripherals screen from that context. */
    override fun setContext(context: Context) = start(context)

    /** Ready for weighing when default scales are chosen. */
    override fun isReady(): Boolean = defaultScalesUseCase.getDefaultScalesId() != null

    /**
     * Shows the print dialog for the forms, with the printer choice open; returns the dialog's
     * tag. The dialog itself shows the printing progress, so showProgressDialog needs no extra
     * step here.
     */
    override fun print(items: List<*>, fragmentManager: FragmentManager, showProgressDialog: Boolean): String {
        val dialog = PrintDialog.newInstance(printforms = items.filterIsInstance<PrintForm>())
        dialog.show(fragmentManager, PrintDialog.tag)
        return PrintDialog.tag
    }

    /**
     * Shows the weighing dialog under the tag restId, with receiptId as the unit price sent to the
     * scales (in coins); showProgressDialog lets the user type the weight when weighing is
     * cancelled. Returns the tag.
     */
    override fun printById(
        receiptId: Long?,
        fragmentManager: FragmentManager,
        restId: String,
        showProgressDialog: Boolean
    ): String {
        WeightDialog.newInstance(price = receiptId, withManualInputOnCancel = showProgressDialog)
            .show(fragmentManager, restId)
        return restId
    }

    companion object {
        /** A provider that makes one feature object per get(), for the peripherals component. */
        @JvmStatic
        fun provider(defaultScalesUseCase: Provider<DefaultScalesUseCase>): Provider<PeripheralsFeature> =
            Provider { PeripheralsFeature(defaultScalesUseCase.get()) }
    }
}
