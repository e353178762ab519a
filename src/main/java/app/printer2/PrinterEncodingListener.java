/*
 * Callback interface that receives a selected PrinterEncoding through setEncoding.
 */
package app.printer2;

import com.fennerex.feature.printer.model.PrinterEncoding;

public interface PrinterEncodingListener {
    void setEncoding(PrinterEncoding printerEncoding);
}
