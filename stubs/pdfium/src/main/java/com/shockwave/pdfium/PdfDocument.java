/*
 * Stand-in for the library PdfiumAndroid (com.shockwave.pdfium), which cannot be had for this build.
 * The document is opened with the platform's android.graphics.pdf.PdfRenderer.
 */
package com.shockwave.pdfium;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.IOException;

/** An opened PDF document. */
public class PdfDocument implements Closeable {
    final ParcelFileDescriptor parcelFileDescriptor;
    final PdfRenderer renderer;

    PdfDocument(ParcelFileDescriptor parcelFileDescriptor, PdfRenderer renderer) {
        this.parcelFileDescriptor = parcelFileDescriptor;
        this.renderer = renderer;
    }

    public int getPageCount() {
        return renderer.getPageCount();
    }

    @Override
    public void close() throws IOException {
        renderer.close();
        parcelFileDescriptor.close();
    }
}
