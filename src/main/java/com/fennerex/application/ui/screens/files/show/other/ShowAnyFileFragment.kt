/*
 * Generic file screen built on BaseShowFileFragment, with its own layout and a directly
 * constructed FileActionsPresenter. It wires three buttons to presenter actions and shows the file
 * name when the share callback arrives.
 */
package com.fennerex.application.ui.screens.files.show.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.files.FileActionsPresenter
import app.files.FileActionsView
import app.fragment.createBinding
import app.ui.binding.FragmentShowAnyFileBinding
import com.fennerex.application.ui.screens.files.show.base.BaseShowFileFragment
import java.io.File

class ShowAnyFileFragment : BaseShowFileFragment<FileActionsView, FileActionsPresenter>() {

    private var ui: FragmentShowAnyFileBinding by createBinding()

    companion object Factory {
        val fragmentTag: String get() = ShowAnyFileFragment::class.java.name

        fun newInstance(file: File) = ShowAnyFileFragment().apply {
            arguments = Bundle().apply {
                // Stored under "file", the key the base class's initData reads back as a
                // Serializable File.
                putSerializable("file", file)
            }
        }
    }

    private fun setupClickListeners() {
        // The buttons only forward to the presenter; the view changes only when the presenter
        // calls back.
        ui.openButton.setOnClickListener { presenter.exportFile() }
        ui.bottomMenu.shareButton.setOnClickListener { presenter.printFile() }
        ui.bottomMenu.deleteButton.setOnClickListener { presenter.saveFile() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ui = FragmentShowAnyFileBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs the base initData first, so the presenter already has the file before any
        // click listener is attached.
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    override fun getErrorAnchor(): View =
        ui.root

    override fun createPresenter(): FileActionsPresenter = FileActionsPresenter()

    override fun showShared(file: File) {
        // Only updates the name label; the file itself is not opened or read here.
        ui.fileLayout.fileName.text = file.name
    }
}
