/*
 * Dagger factory for FileDownloadPresenter that holds providers for the downloader, schedulers and
 * string resources. Each get resolves all three and passes them to newInstance, in the same order
 * the presenter constructor takes them.
 */
package ui.filedownload;

import dagger.internal.Factory;

import app.download.FileDownloader;

import javax.inject.Provider;

import app.bundle.StringResources;

import app.common.util.SchedulersProvider;

public final class FileDownloadPresenterFactory implements Factory<FileDownloadPresenter> {

    private final Provider<FileDownloader> downloadsDataManagerProvider;

    private final Provider<SchedulersProvider> schedulersProviderProvider;

    private final Provider<StringResources> resourceManagerProvider;

    public FileDownloadPresenterFactory(
        Provider<FileDownloader> downloadsDataManagerProvider,
        Provider<SchedulersProvider> schedulersProviderProvider,
        Provider<StringResources> resourceManagerProvider
    ) {
        this.downloadsDataManagerProvider = downloadsDataManagerProvider;
        this.schedulersProviderProvider = schedulersProviderProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static FileDownloadPresenterFactory create(
        Provider<FileDownloader> downloadsDataManagerProvider,
        Provider<SchedulersProvider> schedulersProviderProvider,
        Provider<StringResources> resourceManagerProvider
    ) {
        return new FileDownloadPresenterFactory(
            downloadsDataManagerProvider,
            schedulersProviderProvider,
            resourceManagerProvider
        );
    }

    /**
     * Builds from already-resolved dependencies, in the order downloader, schedulers, resources,
     * matching the presenter constructor.
     */
    public static FileDownloadPresenter newInstance(
        FileDownloader downloadsDataManager,
        SchedulersProvider schedulersProvider,
        StringResources resourceManager
    ) {
        return new FileDownloadPresenter(
            downloadsDataManager,
            schedulersProvider,
            resourceManager
        );
    }

    /**
     * Returns a new presenter on every call; its fileDownloadParameters still has to be set before
     * any download starts.
     */
    @Override
    public FileDownloadPresenter get() {
        return newInstance(
            downloadsDataManagerProvider.get(),
            schedulersProviderProvider.get(),
            resourceManagerProvider.get()
        );
    }
}
