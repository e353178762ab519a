/*
 * Opens a PDF from a file on disk by wrapping the file in a read-only descriptor and handing that
 * to Pdfium together with the optional password.
 */
package pdf;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FilePdfSource implements PdfSource {

    private File file;

    public FilePdfSource(File file) {
        this.file = file;
    }

    @Override
    public PdfDocument openDocument(Context context, PdfiumCore core, String password) throws FileNotFoundException {
        ParcelFileDescriptor pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        boolean opened = false;
        // The descriptor is closed here only when newDocument throws; on success it stays open
        // with the returned document.
        try {
            PdfDocument document = core.newDocument(pfd, password);
            opened = true;
            return document;
        } finally {
            if (!opened) {
                try {
                    pfd.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
