package dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.ui.dialog.MessageDialog
import ui.dialog.DialogHelper

/** The dialog factories of [DialogHelper] under the names the cart receipt screen calls. */
object DialogUtil {

    /** A non-cancelable progress dialog with the given title and message resources; shown by the caller. */
    @JvmStatic
    fun showProgressDialog(context: Context, titleRes: Int, messageRes: Int): MessageDialog =
        DialogHelper.createProgressDialogFromResources(context, titleRes, messageRes)

    /** A yes/no question that runs [onConfirm] on the positive button; shown by the caller. */
    @JvmStatic
    fun createConfirmDialog(
        context: Context,
        title: String,
        message: String,
        onConfirm: DialogInterface.OnClickListener,
    ): AlertDialog = DialogHelper.createTwoButtonDialog(context, title, message, onConfirm, null)
}
