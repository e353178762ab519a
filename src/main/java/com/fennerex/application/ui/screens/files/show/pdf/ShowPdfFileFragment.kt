/*
 * Shows a PDF file in a fragment built on the shared file-viewing base class, with a bottom menu
 * wired to a file-actions presenter. onCreateView inflates the layout binding into a delegated
 * property, and every later method reads the views through it, so they depend on the view having
 * been created first. The base class hands over the file through the showShared override, which
 * loads it into the PDF view or reveals the error view on failure. newInstance stores the file in
 * the arguments bundle under the key "file".
 */
package com.fennerex.application.ui.screens.files.show.pdf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.android.hide
import app.common.android.show
import app.files.FileActionsPresenter
import app.files.FileActionsView
import app.fragment.createBinding
import app.logging.Logger
import app.ui.binding.PdfFileBinding as FragmentShowPdfFileBinding
import com.fennerex.application.ui.screens.files.show.base.BaseShowFileFragment
import java.io.File

class ShowPdfFileFragment : BaseShowFileFragment<FileActionsView, FileActionsPresenter>() {

    private var ui: FragmentShowPdfFileBinding by createBinding()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ui = FragmentShowPdfFileBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
    }

    override fun getErrorAnchor(): View {
        return ui.root
    }

    override fun createPresenter(): FileActionsPresenter {
        return FileActionsPresenter()
    }

    override fun showShared(file: File) {
        // Hides any error left over from an earlier failed load before starting a new one.
        ui.errorView.hide()

        // Builds the load request with a spacing of 5 and sends failures to onOpenError, and
        // load() then starts it.
        ui.pdfView.fromFile(file)
            .spacing(5)
            .onError(::onOpenError)
            .load()
    }

    /**
     * Error callback of the PDF view: it logs the throwable as a warning and shows the error view
     * in place of the document.
     */
    private fun onOpenError(throwable: Throwable) {
        Logger.logWarning("An error occurred when trying to open pdf file", throwable)
        ui.errorView.show()
    }

    private fun setClickListeners() {
        with(ui.bottomMenu) {
            shareButton.setOnClickListener(::onFirstButtonClick)
            deleteButton.setOnClickListener(::onSecondButtonClick)
        }
    }

    private fun onFirstButtonClick(view: View) {
        presenter.printFile()
    }

    private fun onSecondButtonClick(view: View) {
        presenter.saveFile()
    }

    companion object {

        fun getFragmentTag(): String = ShowPdfFileFragment::class.java.name

        /**
         * File is Serializable, so it can go into the Bundle directly, and the arguments are set
         * on the new fragment before it is returned.
         */
        fun newInstance(file: File): ShowPdfFileFragment {
            return ShowPdfFileFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("file", file)
                arguments = bundle
            }
        }
    }
}
