/*
 * Assigns the given ComponentLookup straight to the fragment's presentersFactory field; that is
 * its only effect.
 */
package ui.filedownload;

import com.fennerex.application.ui.screens.files.download.FileDownloadingFragment;

import app.injection2.ComponentLookup;

public abstract class FileDownloadingFragmentInjector {

    public static void injectPresenter(FileDownloadingFragment fragment, ComponentLookup presentersFactory) {
        fragment.presentersFactory = presentersFactory;
    }
}
