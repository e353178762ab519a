/*
 * Callbacks the download presenter drives: loading and progress state, error text, target file
 * name, and showing the finished file.
 */
package ui.filedownload;

import java.io.File;

import app.view.PaymentFormatView;

public interface FileDownloadView extends PaymentFormatView {

    void hideProgress();

    void setProgress(double progress);

    void showError(String str);

    void showFile(File file);

    void showLoading();

    void showTargetFileName(String str);
}
