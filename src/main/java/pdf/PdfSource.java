/*
 * Abstraction over where a PDF comes from, opened through Pdfium with an optional password.
 */
package pdf;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.FileNotFoundException;

public interface PdfSource {

    PdfDocument openDocument(Context context, PdfiumCore core, String password) throws FileNotFoundException;

}
