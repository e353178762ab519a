/*
 * Decides what a download screen shows from two optional inputs set before start(): download
 * parameters and a local file. Parameters take precedence: their title and description are shown,
 * then the file is opened if one is already set, else the parameters are shown. With only a file,
 * its name becomes the title and the file is opened by extension. Every view call goes through
 * runOnView.
 */
package app.file.download;

import com.fennerex.application.domain.models.file.download.FileDownloadParameters;

import kotlin.io.FilesKt;

import app.view.BasePresenter;

import java.io.File;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class FileDownloadPresenter extends BasePresenter {
    private File file;
    private FileDownloadParameters downloadParameters;

    /**
     * setDownloadParameters or setFile must come first; with neither set, this throws
     * IllegalStateException.
     */
    public final void start() {
        if (downloadParameters != null) {
            openFromParameters(downloadParameters);
        } else if (file != null) {
            openFile(file);
        } else {
            throw new IllegalStateException("File or file download parameters required");
        }
    }

    private final void openFromParameters(FileDownloadParameters fileDownloadParameters) {
        runOnView(it -> {
            ((DownloadView) it).showTitleAndDescription(fileDownloadParameters.getTitle(), fileDownloadParameters.getDescription());
        });

        if (file != null) {
            openFileByType(file);
        } else {
            runOnView(it -> ((DownloadView) it).showDownloadParameters(fileDownloadParameters));
        }
    }

    private final void openFile(File file) {
        runOnView(it -> ((DownloadView) it).showTitleAndDescription(file.getName(), null));
        openFileByType(file);
    }

    /**
     * Lowercases with Locale.ROOT so "Report.PDF" opens as PDF whatever the device locale. A name
     * with no dot gives an empty extension and goes to openUnknownFile.
     */
    private final void openFileByType(File file) {
        String lowerCase = FilesKt.getExtension(file).toLowerCase(Locale.ROOT);
        if (Intrinsics.areEqual(lowerCase, "pdf")) {
            runOnView(it -> ((DownloadView) it).openPdfFile(file));
        } else if (Intrinsics.areEqual(lowerCase, "txt")) {
            runOnView(it -> ((DownloadView) it).openTextFile(file));
        } else {
            runOnView(it -> ((DownloadView) it).openUnknownFile(file));
        }
    }

    /**
     * Storing the file means a later start() with parameters opens it instead of showing the
     * parameters again.
     */
    public final void onFileSelected(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
        openFileByType(file);
    }

    public final void setFile(File file) {
        this.file = file;
    }

    public final void setDownloadParameters(FileDownloadParameters fileDownloadParameters) {
        this.downloadParameters = fileDownloadParameters;
    }
}
