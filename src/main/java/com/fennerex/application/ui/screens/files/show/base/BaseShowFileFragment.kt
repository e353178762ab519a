/*
 * Base for screens that act on a single local File: it reads the file from the fragment arguments
 * into a FileActionsPresenter and implements the resulting view callbacks. Saving and exporting
 * build a share or view intent synchronously and start it only if an installed app can handle it,
 * otherwise showing an error. Printing goes through the system PrintManager.
 */
package com.fennerex.application.ui.screens.files.show.base

import android.content.Context
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import app.bundle.getSerializableCompat
import app.files.FileActionsPresenter
import app.files.FileActionsView
import app.print.FilePrintAdapter
import com.fennerex.application.ui.screens.base.mvp.BaseMvpFragment
import com.fennerex.application.ui.util.extensions.requireFragmentExtras
import com.fennerex.application.util.IntentUtil
import java.io.File
import ua.`in`.checkbox.R

abstract class BaseShowFileFragment<V, P> :
    BaseMvpFragment<V, P>(), FileActionsView where V : FileActionsView, P : FileActionsPresenter {

    companion object {}

    private fun initData() {
        requireFragmentExtras("file_download_parameters") {
            // The as-cast throws if the stored value is absent or is not a File.
            val file = it.getSerializableCompat("file", File::class.java) as File
            presenter.setFile(file)
        }
    }

    override fun showSaved(file: File) {
        // blockingGet holds the calling thread until the Single emits, and an error from the
        // Single is rethrown here.
        val intent = IntentUtil.createShareIntentSingle(requireContext(), file).blockingGet()
        // resolveActivity returns null when no installed app matches, so an error message is shown
        // instead of letting startActivity throw ActivityNotFoundException.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        } else {
            showErrorCode(R.string.error_no_handler_application_found)
        }
    }

    override fun showPrinted(file: File) {
        val printManager = requireContext().getSystemService(Context.PRINT_SERVICE) as PrintManager

        val printAdapter = FilePrintAdapter(file)

        // Default attributes leave media size and margins to the system print dialog; the print
        // job is named after the file.
        val printAttributes = PrintAttributes.Builder().build()

        printManager.print(file.name, printAdapter, printAttributes)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the presenter's share step runs again each time the fragment
        // returns to the foreground.
        presenter.shareFile()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclasses that call super.onViewCreated get the file into the presenter here, before
        // their own view setup continues.
        initData()
    }

    override fun showExported(file: File) {
        val intent = IntentUtil.createViewIntentSingle(requireContext(), file).blockingGet()
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        } else {
            showErrorCode(R.string.file_open_handler_not_found)
        }
    }
}
