package views

import androidx.annotation.StringRes
import app.ui.messages.MessageDisplay

/**
 * The screen for adding a network printer, as AddNetworkPrinterPresenter drives it.
 */
interface AddPrinterView : MessageDisplay {

    /** The printer was saved; the screen tells so and closes. */
    fun onSaveSuccess()

    /** Shows or hides the progress dialog while the printer is saved. */
    fun showProgress(show: Boolean)

    fun showInstruction()

    // The presenter's names for the calls above.

    fun setLoading(isLoading: Boolean) = showProgress(isLoading)

    fun closeScreen() = onSaveSuccess()

    fun markInstructionShown() = showInstruction()

    fun showError(@StringRes messageRes: Int) = showErrorResource(messageRes)
}
