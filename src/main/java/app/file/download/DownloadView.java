/*
 * Contract a download presenter drives: show a title and description or download parameters, and
 * open a local file as PDF, text or another type.
 */
package app.file.download;

import com.fennerex.application.domain.models.file.download.FileDownloadParameters;

import app.view.PaymentFormatView;

import java.io.File;

public interface DownloadView extends PaymentFormatView {

    void showTitleAndDescription(String title, String description);

    void showDownloadParameters(FileDownloadParameters downloadParameters);

    void openPdfFile(File file);

    void openTextFile(File file);

    void openUnknownFile(File file);
}
