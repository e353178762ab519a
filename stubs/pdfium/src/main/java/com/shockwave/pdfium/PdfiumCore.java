/*
 * Stand-in for the library PdfiumAndroid (com.shockwave.pdfium), which cannot be had for this build.
 * Documents are opened with the platform's android.graphics.pdf.PdfRenderer, which cannot open
 * password-protected files.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class PdfiumCore {

    public PdfiumCore(Context context) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws FileNotFoundException {
        return newDocument(fd, null);
    }

    /**
     * Opens the document; a password is not supported by the platform renderer and is refused. A
     * document that cannot be read is reported as FileNotFoundException, with the cause attached.
     */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws FileNotFoundException {
        if (password != null && !password.isEmpty()) {
            throw new FileNotFoundException("Password-protected documents are not supported");
        }
        try {
            return new PdfDocument(fd, new PdfRenderer(fd));
        } catch (IOException e) {
            FileNotFoundException notOpened = new FileNotFoundException("Cannot open document: " + e.getMessage());
            notOpened.initCause(e);
            throw notOpened;
        }
    }

    public int getPageCount(PdfDocument doc) {
        return doc.getPageCount();
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
