/*
 * Shows a file under a toolbar, either by downloading it first or by opening one already on disk.
 * The launch extras pick the mode: initData hands either download parameters or a File to
 * FileDownloadPresenter, and only then is presenter.start() called. The presenter answers through
 * the DownloadView callbacks, which set the toolbar text and swap the container to a download,
 * text, PDF or generic viewer fragment. openFile passes a file chosen elsewhere back to the
 * presenter, and close finishes the screen.
 */
package com.fennerex.application.ui.screens.files

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.bundle.getParcelableCompat
import app.bundle.getSerializableCompat
import com.fennerex.application.domain.models.file.download.FileDownloadParameters
import com.fennerex.application.ui.screens.base.mvp.BaseMvpToolbarActivity
import com.fennerex.application.ui.screens.files.download.FileDownloadingFragment
import com.fennerex.application.ui.screens.files.show.other.ShowAnyFileFragment
import com.fennerex.application.ui.screens.files.show.pdf.ShowPdfFileFragment
import com.fennerex.application.ui.screens.files.show.txt.ShowTxtFileFragment
import com.fennerex.application.ui.util.extensions.ifExtrasPresent
import app.ui.binding.DownloadFileBinding
import app.file.download.DownloadView
import app.file.download.FileDownloadPresenter
import java.io.File
import kotlin.LazyThreadSafetyMode
import ua.`in`.checkbox.R

class OpenFileActivity: BaseMvpToolbarActivity<FileDownloadPresenter>(), DownloadView {

    companion object {

        /**
         * These extra keys must match the ones read back in initData.
         */
        fun createDownloadIntent(context: Context, parameters: FileDownloadParameters): Intent = Intent(context, OpenFileActivity::class.java)
                .putExtra("file_download_parameters", parameters)

        fun createFileIntent(context: Context, file: File): Intent = Intent(context, OpenFileActivity::class.java)
                .putExtra("file", file)
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        return@lazy DownloadFileBinding.inflate(layoutInflater)
    }

    override fun getErrorAnchor(): View {
        return binding.root
    }

    override fun createPresenter(): FileDownloadPresenter {
        return FileDownloadPresenter()
    }

    override fun createViewBinding(): DownloadFileBinding {
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before presenter.start() so that the presenter begins with its input
        // already set.
        initData()

        presenter.start()
    }

    // Either download parameters or an already available file is passed in the extras
    private fun initData() {

        ifExtrasPresent {
            val downloadParameters = it.getParcelableCompat("file_download_parameters", FileDownloadParameters::class.java)
            if (downloadParameters != null) {
                presenter.setDownloadParameters(downloadParameters)
            }
            else {

                // This branch is reached when no download parameters were passed, and it expects
                // the extra that createFileIntent puts.
                val file = it.getSerializableCompat("file", File::class.java) as File
                presenter.setFile(file)
            }
        }
    }

    private fun findContainerFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(R.id.container)
    }

    /**
     * The container is replaced only when the current fragment's tag differs. A repeated callback
     * for the same kind of content, such as a second openPdfFile, keeps the existing fragment
     * instead of recreating it. The producer lambda runs only when a replacement actually happens.
     */
    private fun showFragment(tag: String, fragmentProducingFunction: () -> Fragment) {

        val containerFragment = findContainerFragment()
        if (containerFragment == null || containerFragment.tag != tag) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, fragmentProducingFunction.invoke(), tag)
                    .commit()
        }
    }

    override fun showDownloadParameters(fileDownloadParameters: FileDownloadParameters) {
        val tag = FileDownloadingFragment.fragmentTag
        showFragment(tag) {
            FileDownloadingFragment.newInstance(fileDownloadParameters)
        }
    }

    override fun showTitleAndDescription(title: String?, description: String?) {
        // A null title becomes empty text, while the subtitle is set as given, including null.
        toolbar.title = title.orEmpty()
        toolbar.subtitle = description
    }

    override fun openUnknownFile(file: File) {
        val tag = ShowAnyFileFragment.fragmentTag
        showFragment(tag) {
            ShowAnyFileFragment.newInstance(file)
        }
    }

    override fun openTextFile(file: File) {

        val tag = ShowTxtFileFragment.getFragmentTag()
        showFragment(tag) {
            ShowTxtFileFragment.newInstance(file)
        }
    }

    override fun openPdfFile(file: File) {

        val tag = ShowPdfFileFragment.getFragmentTag()
        showFragment(tag) {
            ShowPdfFileFragment.newInstance(file)
        }
    }

    fun close() {
        finish()

    }

    fun openFile(file: File) {

        // The choice goes to the presenter instead of switching fragments here.
        presenter.onFileSelected(file)
    }
}
