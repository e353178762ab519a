package com.fennerex.application.ui.dialogs.base.dialog;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog base whose results are posted as fragment results under its dialog tag; the same tag is
 * the fragment tag it is shown with.
 */
public abstract class NewBaseDialogFragment extends AppCompatDialogFragment {

    /**
     * The key results are posted under, and the fragment tag used by showDialog.
     */
    @NonNull
    public abstract String getDialogTag();

    /**
     * Shows this dialog in the given manager under its dialog tag.
     */
    public void showDialog(@NonNull FragmentManager manager) {
        show(manager, getDialogTag());
    }

    @Override
    public void onStart() {
        super.onStart();
        applyWindowLayout();
    }

    /**
     * Stretches the dialog window to the screen width with the height of its content. Dialogs
     * that size their own window override this.
     */
    protected void applyWindowLayout() {
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
