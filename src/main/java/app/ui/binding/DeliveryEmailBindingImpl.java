/*
 * Keeps a form's views in step with an ObservableFormState: two EditTexts are bound both ways to
 * two string observables, and layoutThird is shown or hidden by a boolean observable. Changes come
 * either through setViewState or through the observables, which are registered in slots 0 to 2;
 * each path only ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object lock and re-reads only the parts whose bits are set. User
 * edits travel the other way, through the two inverse listeners, into the observables of whichever
 * viewState is current.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.payment.ObservableFormState;
import ua.in.checkbox.R;

/**
 * The view fields it fills, such as fieldInput and layoutThird, are declared in the superclass;
 * this class adds the dirty-flag bookkeeping that drives them.
 */
public class DeliveryEmailBindingImpl extends FragmentPaymentAdditionalInfoBinding  {

    /**
     * Maps view ids to their slots in the 11-entry array built by mapBindings. Only slots 4 to 10
     * are listed, so the views in slots 0 to 3 are not located through this table.
     */
    @Nullable
    private static final SparseIntArray sViewIndexes;
    static {
        sViewIndexes = new SparseIntArray();
        sViewIndexes.put(R.id.image_close, 4);
        sViewIndexes.put(R.id.deliveryEmailInputLayout, 5);
        sViewIndexes.put(R.id.deliveryEmailEditText, 6);
        sViewIndexes.put(R.id.text_emails_label, 7);
        sViewIndexes.put(R.id.current_added_emails_list, 8);
        sViewIndexes.put(R.id.commentInputLayout, 9);
        sViewIndexes.put(R.id.button_save, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /** The phone field inside layoutThird, bound both ways to viewState.getEmailText(). */
    @NonNull
    private final EditText emailInput;
    // variables
    @Nullable
    private ObservableFormState mviewState;
    /**
     * Installed on fieldInput only when executeBindings runs with flag 0x10. On each text change
     * it copies the text into viewState.getFieldText(), and the edit is dropped if viewState or
     * that field is null at that moment.
     */
    private InverseBindingListener mFirstFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of fieldInput back into viewState.getFieldText()
            String fieldText = TextViewBindingAdapter.getTextString(fieldInput);
            // localize variables for thread safety
            // viewState
            ObservableFormState viewState = mviewState;
            // viewState != null
            boolean viewStateJavaLangObjectNull = false;
            // viewState.getFieldText()
            ObservableField<String> viewStateFieldText = null;
            // viewState.getFieldText() != null
            boolean viewStateJavaLangObjectNull1 = false;

            viewStateJavaLangObjectNull = (viewState) != (null);
            if (viewStateJavaLangObjectNull) {

                viewStateFieldText = viewState.getFieldText();

                viewStateJavaLangObjectNull1 = (viewStateFieldText) != (null);
                if (viewStateJavaLangObjectNull1) {

                    // Setting the observable notifies the listener registered in slot 0, so
                    // onFirstFieldChanged marks 0x1 and a later rebind passes the same text back
                    // to fieldInput.
                    viewStateFieldText.set(((String) (fieldText)));
                }
            }
        }
    };
    /**
     * The counterpart of mFirstFieldListener for emailInput and viewState.getEmailText(), with the
     * same null handling; its write comes back through slot 2 as flag 0x4.
     */
    private InverseBindingListener mSecondFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of emailInput back into viewState.getEmailText()
            String emailText = TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewState
            ObservableFormState viewState = mviewState;
            // viewState != null
            boolean viewStateJavaLangObjectNull = false;
            // viewState.getEmailText()
            ObservableField<String> viewStateEmailText = null;
            // viewState.getEmailText() != null
            boolean viewStateJavaLangObjectNull1 = false;

            viewStateJavaLangObjectNull = (viewState) != (null);
            if (viewStateJavaLangObjectNull) {

                viewStateEmailText = viewState.getEmailText();

                viewStateJavaLangObjectNull1 = (viewStateEmailText) != (null);
                if (viewStateJavaLangObjectNull1) {

                    viewStateEmailText.set(((String) (emailText)));
                }
            }
        }
    };
    // state
    private long mDirtyFlags = -1L;

    public DeliveryEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views under root into an 11-slot array, using sViewIndexes for the id-based
        // slots, and forwards it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewIndexes));
    }
    private DeliveryEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the number of observable slots, matching the three cases of onFieldChange.
        // The casts are positional, so each slot index must stay paired with the superclass
        // parameter it feeds.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // bindings[2] is also the seventh argument given to the superclass, so emailInput and that
        // superclass field refer to one view.
        this.emailInput = (android.widget.EditText) bindings[2];
        this.fieldInput.setTag(null);
        this.emailInput.setTag(null);
        this.layoutThird.setTag(null);
        // initialize root
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh flag, so the first executeBindings sets both texts, the visibility
        // and the text watchers.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock that every writer uses; any set bit, including the
        // initial -1, means executeBindings still has work to do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10 instead of ORing it in. Nothing is lost, because every mask tested in
            // executeBindings (0x19, 0x1a, 0x1c, 0x10) contains 0x10, so a full refresh covers
            // every part.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot each observable was registered in with updateRegistration: 0 for
        // the field text, 1 for the third-layout flag and 2 for the email text; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onFirstFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onBooleanChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onSecondFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onFirstFieldChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        // Only a notification with field id 0 marks flag 0x1; any other id returns false and marks
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        // Same rule for the third-layout flag, which marks 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondFieldChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        // Same rule for the email text, which marks 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 9 is the id setViewState notifies with; viewState is the only variable of this layout.
        if (9 == variableId) {
            setViewState((ObservableFormState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewState(@Nullable ObservableFormState ViewState) {
        // Stores the new state before marking 0x8, so executeBindings reads the new object.
        // Registering on its observables is left to executeBindings, whose updateRegistration
        // calls replace whatever each slot held for the previous state.
        this.mviewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Applies pending changes in one pass: it re-reads and re-registers each observable whose
        // mask matches, then updates only the views whose masks match.
        long dirtyFlags = 0;
        // Swapping the flags to 0 under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewState
        ObservableFormState viewState = mviewState;
        // viewState.getFieldText().get()
        String viewStateFieldTextGet = null;
        // viewState.getThirdLayoutVisible().get() ? View.VISIBLE : View.GONE
        int viewStateThirdLayoutVisibleViewVISIBLEViewGONE = 0;
        // viewState.getEmailText().get()
        String viewStateEmailTextGet = null;

        // 0x1f covers flags 0 to 4; when none of them is set, no observable is read.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 is flags 0, 3 and 4, so the field text is re-read when it changed, when
                // viewState was replaced, or on a full refresh. Example: after setViewState alone,
                // dirtyFlags is 0x8, and 0x8 & 0x19 = 0x8, so this block runs.
                if((dirtyFlags & 0x19L) != 0) {

                        // viewState.getFieldText()
                        ObservableField<String> viewStateFieldText = null;
                        if (viewState != null) {
                            viewStateFieldText = viewState.getFieldText();
                        }
                        // Slot 0 ties this observable to onFirstFieldChanged; when viewState is
                        // null a null is registered, so no observable stays attached to that slot.
                        updateRegistration(0, viewStateFieldText);

                        if (viewStateFieldText != null) {
                            viewStateFieldTextGet = viewStateFieldText.get();
                        }
                }
                if((dirtyFlags & 0x1aL) != 0) {

                        // viewState.getThirdLayoutVisible()
                        ObservableBoolean viewStateThirdLayoutVisible = null;
                        if (viewState != null) {
                            viewStateThirdLayoutVisible = viewState.getThirdLayoutVisible();
                        }
                        updateRegistration(1, viewStateThirdLayoutVisible);

                        // Stays false when viewState or its flag is null, which hides layoutThird.
                        boolean viewStateThirdLayoutVisibleGet = false;
                        if (viewStateThirdLayoutVisible != null) {
                            viewStateThirdLayoutVisibleGet = viewStateThirdLayoutVisible.get();
                        }

                        if((dirtyFlags & 0x1aL) != 0) {
                            if(viewStateThirdLayoutVisibleGet) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }

                        // true gives View.VISIBLE; false gives View.GONE, which also removes the
                        // layout's space from the parent.
                        viewStateThirdLayoutVisibleViewVISIBLEViewGONE = ((viewStateThirdLayoutVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x1c is flags 2, 3 and 4: the email text's own flag plus the two shared ones.
                if((dirtyFlags & 0x1cL) != 0) {

                        // viewState.getEmailText()
                        ObservableField<String> viewStateEmailText = null;
                        if (viewState != null) {
                            viewStateEmailText = viewState.getEmailText();
                        }
                        updateRegistration(2, viewStateEmailText);

                        if (viewStateEmailText != null) {
                            viewStateEmailTextGet = viewStateEmailText.get();
                        }
                }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            // viewStateFieldTextGet stays null when viewState or its field is null, and that null
            // is what is passed here.
            TextViewBindingAdapter.setText(this.fieldInput, viewStateFieldTextGet);
        }
        // Watchers are installed only on a full refresh (0x10), which includes the first pass
        // because mDirtyFlags starts at -1. A bare setViewState (0x8) keeps the existing watchers,
        // which read mviewState at every change anyway.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.fieldInput, null, null, null, mFirstFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, mSecondFieldListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, viewStateEmailTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Example: an ObservableBoolean change notified with id 0 leaves dirtyFlags at 0x2;
            // 0x2 & 0x1a is non-zero while 0x2 & 0x19 and 0x2 & 0x1c are zero, so only this
            // visibility update runs and both texts stay untouched.
            this.layoutThird.setVisibility(viewStateThirdLayoutVisibleViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewState.getFieldText()
        flag 1 (0x2L): viewState.getThirdLayoutVisible()
        flag 2 (0x4L): viewState.getEmailText()
        flag 3 (0x8L): viewState
        flag 4 (0x10L): null
        flag 5 (0x20L): viewState.getThirdLayoutVisible() ? VISIBLE : GONE
        flag 6 (0x40L): viewState.getThirdLayoutVisible() ? VISIBLE : GONE
    flag mapping end*/
}
