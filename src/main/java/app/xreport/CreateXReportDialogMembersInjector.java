package app.xreport;

import androidx.lifecycle.ViewModelProvider;

import com.fennerex.application.ui.dialogs.x_report.CreateXReportDialog;

public abstract class CreateXReportDialogMembersInjector {

    public static void injectViewModelFactory(
            CreateXReportDialog instance,
            ViewModelProvider.Factory viewModelFactory
    ) {
        // Writes the field from another package, so viewModelsFactory must stay public in
        // CreateXReportDialog.
        instance.viewModelsFactory = viewModelFactory;
    }
}
