/*
 * Drives one file download for a FileDownloadView. startDownload subscribes to the downloader's
 * status stream on the io scheduler and observes it on the ui scheduler, and handleStatus turns
 * each status into progress updates, file display or hiding the progress. The last status received
 * is cached in downloadStatus, so a repeated startDownload replays it instead of opening a new
 * stream; cancelDownload and a stream error clear it. fileDownloadParameters must be set before
 * startDownload or retryDownload, because reading it while unset throws.
 */
package ui.filedownload;

import com.fennerex.application.domain.models.file.download.DownloadStatus;
import com.fennerex.application.domain.models.file.download.FileDownloadParameters;

import app.download.FileDownloader;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Logger;

import app.bundle.StringResources;


import app.common.util.SchedulersProvider;

import ua.in.checkbox.R;

import app.view.BasePresenter;

import io.reactivex.subscribers.DisposableSubscriber;
public final class FileDownloadPresenter extends BasePresenter<FileDownloadView> {

    private final FileDownloader downloadsDataManager;

    private final StringResources resourceManager;

    private final SchedulersProvider schedulersProvider;

    /**
     * Public so injection code can assign it directly. It starts null, and reads through
     * getFileDownloadParameters fail until it is set.
     */
    public FileDownloadParameters fileDownloadParameters;

    /**
     * Handle on the current download subscription; it stays null until a startDownload finds no
     * cached status.
     */
    private DisposableSubscriber downloadDisposable;

    /**
     * Most recent status from the stream. A non-null value makes startDownload replay it and makes
     * cancelDownload ask the downloader to cancel its id.
     */
    private DownloadStatus downloadStatus;

    public FileDownloadPresenter(
        FileDownloader downloadsDataManager,
        SchedulersProvider schedulersProvider,
        StringResources resourceManager
    ) {
        Intrinsics.checkNotNullParameter(downloadsDataManager, "downloadsDataManager");
        Intrinsics.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        this.downloadsDataManager = downloadsDataManager;
        this.schedulersProvider = schedulersProvider;
        this.resourceManager = resourceManager;
    }

    /**
     * Returns the field when set; otherwise it throws an uninitialized-property exception, so the
     * trailing return null is never reached.
     */
    public final FileDownloadParameters getFileDownloadParameters() {
        FileDownloadParameters fileDownloadParameters = this.fileDownloadParameters;
        if (fileDownloadParameters != null) {
            return fileDownloadParameters;
        }

        Intrinsics.throwUninitializedPropertyAccessException("fileDownloadParameters");
        return null;
    }

    public final void setFileDownloadParameters(FileDownloadParameters fileDownloadParameters) {
        Intrinsics.checkNotNullParameter(fileDownloadParameters, "<set-?>");
        this.fileDownloadParameters = fileDownloadParameters;
    }

    /**
     * First the subscription is disposed, then the downloader cancels by the cached id and the
     * view hides progress. The cached status is cleared last, so the next startDownload subscribes
     * anew instead of replaying.
     */
    public final void cancelDownload() {
        DisposableSubscriber disposable = this.downloadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        DownloadStatus downloadStatus = this.downloadStatus;
        if (downloadStatus != null) {
            FileDownloader fileDownloader = this.downloadsDataManager;
            Intrinsics.checkNotNull(downloadStatus);
            fileDownloader.cancel(downloadStatus.getId());
        }
        runOnView(new BasePresenter.ViewAction<FileDownloadView>() {
            @Override
            public final void execute(FileDownloadView it) {
                Intrinsics.checkNotNullParameter(it, "it");
                it.hideProgress();
            }
        });
        this.downloadStatus = null;
    }

    /**
     * When a status is already cached, this only re-renders it and returns; for example, a cached
     * PROGRESS_CHANGED status reapplies its progress value and no second download begins.
     */
    public final void startDownload() {
        DownloadStatus downloadStatus = this.downloadStatus;
        if (downloadStatus != null) {
            handleStatus(downloadStatus);
            return;
        }
        // Loading state is shown before subscribing; onStart then resets progress to 0.
        runOnView(new BasePresenter.ViewAction<FileDownloadView>() {
            @Override
            public final void execute(FileDownloadView it) {
                Intrinsics.checkNotNullParameter(it, "it");
                it.showLoading();
            }
        });
        Logger.debug("File loading started " + getFileDownloadParameters().getRequest().getRemoteFile().getUri());
        // Any earlier subscription is disposed so that only the newest stream keeps updating the
        // view and the cache.
        DisposableSubscriber disposable = this.downloadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        this.downloadDisposable = this.downloadsDataManager.download(getFileDownloadParameters())
            .subscribeOn(this.schedulersProvider.io())
            .observeOn(this.schedulersProvider.ui())
            .subscribeWith(new DisposableSubscriber() {
                @Override
                protected void onStart() {
                    super.onStart();
                    FileDownloadPresenter.dispatchToView(FileDownloadPresenter.this, new BasePresenter.ViewAction<FileDownloadView>() {
                        @Override
                        public final void execute(FileDownloadView it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            it.setProgress(0.0d);
                        }
                    });
                }

                // Each emitted status is cached first and rendered second, so a later
                // startDownload replays the most recent one.
                public void onDownloadStatus(DownloadStatus downloadStatus) {
                    Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
                    FileDownloadPresenter.setDownloadStatus(FileDownloadPresenter.this, downloadStatus);
                    FileDownloadPresenter.dispatchStatus(FileDownloadPresenter.this, downloadStatus);
                }

                @Override
                public void onComplete() {
                    Logger.debug("File loading successfully finished");
                }

                @Override
                public void onError(Throwable t) {
                    Intrinsics.checkNotNullParameter(t, "t");
                    Logger.logWarning("An error occurred when trying to load file", t);
                    // Clearing the cache on failure lets a retry open a fresh stream. The view
                    // then receives the localized download error text.
                    FileDownloadPresenter.setDownloadStatus(FileDownloadPresenter.this, null);
                    final FileDownloadPresenter presenter = FileDownloadPresenter.this;
                    FileDownloadPresenter.dispatchToView(presenter, new BasePresenter.ViewAction<FileDownloadView>() {
                        @Override
                        public final void execute(FileDownloadView it) {
                            Intrinsics.checkNotNullParameter(presenter, "this$0");
                            Intrinsics.checkNotNullParameter(it, "it");
                            it.showError(FileDownloadPresenter.getResourceManager(presenter).getString(R.string.download_file_error));
                        }
                    });
                }

                // The subscriber is raw-typed, so each item arrives as Object and is cast to
                // DownloadStatus; any other item type would throw ClassCastException.
                @Override
                public void onNext(Object o) {
                    onDownloadStatus((DownloadStatus) o);
                }
            });
    }

    /**
     * Shows the target file name again, then runs startDownload. Only cancel and error clear the
     * cache, so a retry after SUCCESS replays that status instead of downloading again.
     */
    public final void retryDownload() {
        runOnView(new BasePresenter.ViewAction<FileDownloadView>() {
            @Override
            public final void execute(FileDownloadView it) {
                Intrinsics.checkNotNullParameter(FileDownloadPresenter.this, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                it.showTargetFileName(FileDownloadPresenter.this.getFileDownloadParameters().getRequest().getTargetFileName());
            }
        });
        startDownload();
    }

    /**
     * Disposes the subscription before the base teardown. The downloader is not asked to cancel,
     * and the cached status is kept.
     */
    @Override
    public void onDestroy() {
        DisposableSubscriber disposable = this.downloadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * STARTED sets progress to 0, PROGRESS_CHANGED sets the status's own progress, and SUCCESS
     * sets 100 and opens the file. CANCELLED hides progress, and any other status type changes
     * nothing.
     */
    private final void handleStatus(final DownloadStatus status) {
        final double progress = status.getProgress();
        DownloadStatus.Status statusType = status.getStatus();
        if (statusType == DownloadStatus.Status.STARTED) {
            runOnView(new BasePresenter.ViewAction<FileDownloadView>() {
                @Override
                public final void execute(FileDownloadView it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    it.setProgress(0.0d);
                }
            });
            return;
        }
        if (statusType == DownloadStatus.Status.PROGRESS_CHANGED) {
            runOnView(new BasePresenter.ViewAction<FileDownloadView>() {
                @Override
                public final void execute(FileDownloadView it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    it.setProgress(progress);
                }
            });
            return;
        }
        if (statusType == DownloadStatus.Status.SUCCESS) {
            runOnView(new BasePresenter.ViewAction<FileDownloadView>() {
                @Override
                public final void execute(FileDownloadView it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    it.setProgress(100.0d);
                }
            });
            Logger.debug("File " + status.getFilePath() + " successfully loaded");
            final String filePath = status.getFilePath();
            // A SUCCESS without a file path only updates progress; nothing is shown or notified.
            if (filePath != null) {
                // Shows the file on the view, or falls back to a notification when no view is attached
                withViewOrElse(new BasePresenter.ViewAction<FileDownloadView>() {
                    @Override
                    public final void execute(FileDownloadView it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        it.showFile(new File(filePath));
                    }
                }, () -> downloadsDataManager.showDownloadedFileNotification(filePath));
            }
            return;
        }
        if (statusType != DownloadStatus.Status.CANCELLED) {
            return;
        }
        Logger.debug("File downloading cancelled");
        runOnView(new BasePresenter.ViewAction<FileDownloadView>() {
            @Override
            public final void execute(FileDownloadView it) {
                Intrinsics.checkNotNullParameter(it, "it");
                it.hideProgress();
            }
        });
    }

    /**
     * These static helpers let the anonymous subscriber reach the presenter's private state and
     * handleStatus through an explicit instance.
     */
    public static final StringResources getResourceManager(FileDownloadPresenter presenter) {
        return presenter.resourceManager;
    }

    public static final void setDownloadStatus(FileDownloadPresenter presenter, DownloadStatus downloadStatus) {
        presenter.downloadStatus = downloadStatus;
    }

    public static final void dispatchToView(FileDownloadPresenter presenter, BasePresenter.ViewAction viewAction) {
        presenter.runOnView(viewAction);
    }

    public static final void dispatchStatus(FileDownloadPresenter presenter, DownloadStatus downloadStatus) {
        presenter.handleStatus(downloadStatus);
    }
}
