/*
 * Shows the contents of a plain-text file in a WebView, with the same bottom menu and presenter as
 * the PDF viewer. setUpViews runs from onViewCreated, after the binding exists, and sets the click
 * listeners and the WebView settings. showShared wraps readText in an RxJava Single that reads on
 * the io scheduler and delivers on the main thread. There the subscriber either loads the text
 * into the WebView or logs the failure and shows the error view, so views are touched only on the
 * main thread.
 */
package com.fennerex.application.ui.screens.files.show.txt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import app.common.android.hide
import app.common.android.show
import app.files.FileActionsPresenter
import app.files.FileActionsView
import app.fragment.createBinding
import app.logging.Logger
import app.rx.subscriber.SubscriptionAdapter
import app.ui.binding.ShowTxtFileBinding as FragmentShowTxtFileBinding
import com.fennerex.application.ui.screens.files.show.base.BaseShowFileFragment
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException

class ShowTxtFileFragment : BaseShowFileFragment<FileActionsView, FileActionsPresenter>() {

    private var ui: FragmentShowTxtFileBinding by createBinding()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        ui = FragmentShowTxtFileBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    override fun getErrorAnchor(): View {
        return ui.root
    }

    override fun createPresenter(): FileActionsPresenter {
        return FileActionsPresenter()
    }

    private fun setUpViews() {
        with(ui.bottomMenu) {
            shareButton.setOnClickListener(::onFirstButtonClick)
            deleteButton.setOnClickListener(::onSecondButtonClick)
        }

        // Passing true makes clearCache drop the WebView's disk cache files as well as its
        // in-memory cache, and the back history is also cleared before the settings are applied.
        ui.webView.clearCache(true)
        ui.webView.clearHistory()

        ui.webView.settings.javaScriptEnabled = true
        ui.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        ui.webView.settings.allowContentAccess = true
        ui.webView.settings.mediaPlaybackRequiresUserGesture = true

        ui.webView.webChromeClient = object : WebChromeClient() {

            override fun onPermissionRequest(request: PermissionRequest) {
                requireActivity().runOnUiThread {
                    request.grant(request.resources)
                }
            }
        }

        val flags = requireActivity().applicationInfo.flags
    }

    private fun onFirstButtonClick(view: View) {
        presenter.printFile()
    }

    private fun onSecondButtonClick(view: View) {
        presenter.saveFile()
    }

    override fun showShared(file: File) {
        // Single.create hands its emitter to readText, and an exception thrown inside the create
        // block, such as an IOException, is routed to onError rather than crashing the app.
        Single.create<String> { readText(file, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriptionAdapter<String>() {

                override fun onSuccess(s: String) {
                    onTextLoaded(s)
                }

                override fun onError(t: Throwable) {
                    Logger.logWarning("An error occured when trying to read txt file", t)
                    ui.errorView.show()
                }

                // Clears any earlier error first, so a successful reload replaces a previous
                // failure message.
                private fun onTextLoaded(text: String) {
                    ui.errorView.hide()
                    // The text is passed with the "text/plain" MIME type and UTF-8 encoding, so
                    // the WebView shows it literally rather than parsing it as HTML. The base and
                    // history URLs are null.
                    ui.webView.loadDataWithBaseURL(null, text, "text/plain", "UTF-8", null)
                }
            })
    }

    /**
     * Reads the whole file into memory as one string, decoded as UTF-8 by Kotlin's default, and
     * emits it. An empty file still succeeds and emits an empty string.
     */
    @Throws(IOException::class)
    private fun readText(file: File, emitter: SingleEmitter<String>) {
        file.readText()
            .also(emitter::onSuccess)
    }

    companion object {

        fun getFragmentTag(): String = ShowTxtFileFragment::class.java.name

        /**
         * The arguments are built the same way as in the PDF viewer, with the file stored under
         * "file".
         */
        fun newInstance(file: File): ShowTxtFileFragment {
            return ShowTxtFileFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("file", file)
                arguments = bundle
            }
        }
    }
}
