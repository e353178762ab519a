/*
 * Stand-in for the library android-pdf-viewer (com.github.barteksc.pdfviewer), which cannot be had
 * for this build. Only the members the app calls are here.
 */
package com.github.barteksc.pdfviewer.listener;

/** Called when the document cannot be loaded. */
public interface OnErrorListener {
    void onError(Throwable t);
}
