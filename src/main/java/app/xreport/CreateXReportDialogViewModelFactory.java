/*
 * Dagger factory for CreateXReportDialogViewModel: it keeps a GenerateXReportUseCase provider and
 * a StringResources provider, and each get call resolves both and builds a new view model through
 * newInstance.
 */
package app.xreport;

import com.fennerex.application.domain.usecase.reports.GenerateXReportUseCase;
import com.fennerex.application.ui.dialogs.x_report.CreateXReportDialogViewModel;

import dagger.internal.Factory;

import app.bundle.StringResources;

import javax.inject.Provider;
public final class CreateXReportDialogViewModelFactory implements Factory<CreateXReportDialogViewModel> {
    private final Provider<GenerateXReportUseCase> generateXReportUseCaseProvider;
    /**
     * Named dialogDependencyProvider, it supplies the StringResources given to the view model as
     * its second argument.
     */
    private final Provider<StringResources> dialogDependencyProvider;

    public CreateXReportDialogViewModelFactory(
            Provider<GenerateXReportUseCase> generateXReportUseCaseProvider,
            Provider<StringResources> dialogDependencyProvider
    ) {
        this.generateXReportUseCaseProvider = generateXReportUseCaseProvider;
        this.dialogDependencyProvider = dialogDependencyProvider;
    }

    /**
     * Same as the constructor, offered as a static entry point.
     */
    public static CreateXReportDialogViewModelFactory create(
            Provider<GenerateXReportUseCase> generateXReportUseCaseProvider,
            Provider<StringResources> dialogDependencyProvider
    ) {
        return new CreateXReportDialogViewModelFactory(
                generateXReportUseCaseProvider,
                dialogDependencyProvider
        );
    }

    public static CreateXReportDialogViewModel newInstance(
            GenerateXReportUseCase generateXReportUseCase,
            StringResources stringResources
    ) {
        return new CreateXReportDialogViewModel(
                generateXReportUseCase,
                stringResources
        );
    }

    /**
     * The use case provider is queried first, since arguments are evaluated left to right; a fresh
     * view model is returned on every call.
     */
    @Override
    public CreateXReportDialogViewModel get() {
        return newInstance(
                generateXReportUseCaseProvider.get(),
                dialogDependencyProvider.get()
        );
    }
}
