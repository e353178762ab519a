/*
 * Sets the excises dialog's screen components field to the object passed in, a direct
 * member-injection step.
 */
package app.excise;

import com.fennerex.application.ui.dialogs.receipt_position.excises.LanvaDexExcisesDialog;

import component.ScreenComponents;

public abstract class ExcisesDialogInjector {

    public static void injectPresenter(LanvaDexExcisesDialog component, ScreenComponents s) {
        component.screenComponents = s;
    }
}
