/*
 * Concrete data binding for the new-shift dialog that sets button enablement and the visibility of
 * four views from five ObservableBoolean values on a NewShiftDialogViewState. The constructor maps
 * the inflated tree into an array, hands the views to the DialogShiftNewBinding superclass and
 * schedules a full bind. Observable changes arrive through onFieldChange, and setViewState
 * replaces the whole state; both only set bits in dirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits, reads only the observables whose bits are set, re-registers
 * listeners on them and pushes the results to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import ua.in.checkbox.R;

import com.fennerex.application.ui.dialogs.shift.NewShiftDialogViewState;

public class NewShiftDialogBinding extends DialogShiftNewBinding {

    /**
     * Maps the ids of views that have no binding expression to array slots 9 through 20; slots 0
     * through 8 hold the bound views, which mapBindings finds by their layout tags. Together they
     * make up the 21 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_icon, 9);
        sViewsWithIds.put(R.id.image_close, 10);
        sViewsWithIds.put(R.id.layout_content, 11);
        sViewsWithIds.put(R.id.layout_open_shift, 12);
        sViewsWithIds.put(R.id.text_open_shift_title, 13);
        sViewsWithIds.put(R.id.text_open_shift_message, 14);
        sViewsWithIds.put(R.id.layout_close_shift, 15);
        sViewsWithIds.put(R.id.text_close_shift_title, 16);
        sViewsWithIds.put(R.id.text_close_shift_message, 17);
        sViewsWithIds.put(R.id.layout_service_out, 18);
        sViewsWithIds.put(R.id.text_service_out_title, 19);
        sViewsWithIds.put(R.id.text_service_out_message, 20);
    }
    // views
    private final FrameLayout rootFrame;
    private final ProgressBar progressBar;

    public NewShiftDialogBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns a 21-element array indexed by slot, which the private
        // constructor below unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private NewShiftDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, one for each ObservableBoolean registered in
        // executeBindings, from slot 0 for closeInProgress to slot 4 for isNotUpdating.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // The bound views carried a tag in the layout so mapBindings could place them; the tags
        // are cleared once the array is built.
        this.closeButton.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.saveButton.setTag(null);
        this.contentLayout.setTag(null);
        this.fieldsLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // dirtyFlags starts with every bit set, but this call overwrites it with flag 6 alone. The
        // first executeBindings therefore reads every observable and sets every bound view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags is written from observable callbacks and from setters, so every read and
        // write takes the lock on this.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because flag 6 alone matches every mask in
                // executeBindings and other bits would add nothing.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each slot marks one bit; for
        // example, slot 2 (openInProgress) sets 0x4. Returning true makes the base class schedule
        // a rebind, while an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStateFlag0((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeStateFlag1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeStateFlag2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeStateFlag3((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeStateFlag4((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateFlag0(androidx.databinding.ObservableBoolean stateFlag0, int fieldId) {
        // Only fieldId 0, which an ObservableBoolean reports when its value changes, marks the
        // flag. Bit 0x1 feeds mask 0x61, which sets contentLayout visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateFlag1(androidx.databinding.ObservableBoolean stateFlag1, int fieldId) {
        // Slot 1, isIdle: bit 0x2 feeds mask 0x62, which sets rootLayout visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateFlag2(androidx.databinding.ObservableBoolean stateFlag2, int fieldId) {
        // Slot 2, openInProgress: bit 0x4 feeds mask 0x64, which sets fieldsLayout visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateFlag3(androidx.databinding.ObservableBoolean stateFlag3, int fieldId) {
        // Slot 3, updateInProgress: bit 0x8 feeds mask 0x68, which sets progressBar visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateFlag4(androidx.databinding.ObservableBoolean stateFlag4, int fieldId) {
        // Slot 4, isNotUpdating: bit 0x10 feeds mask 0x70, which enables or disables the four
        // buttons.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 9 is "viewState", the id setViewState reports through notifyPropertyChanged.
        if (9 == variableId) {
            // A value of another type throws ClassCastException here; ids other than 9 return
            // false, so the caller knows the variable was not accepted.
            setViewState((NewShiftDialogViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewState(NewShiftDialogViewState ViewState) {
        // A new state sets flag 5, which every mask in executeBindings contains. All five
        // observables are then read again from the new object and their listener slots moved to
        // it.
        this.viewState = ViewState;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        // Tells property listeners on this binding that variable 9 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives while the views
        // are being set marks fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Locals start as null, false or 0; when viewState is null and a block runs, each read
        // stays false, the matching views become GONE and the buttons are disabled.
        ObservableBoolean openInProgress = null;
        int viewStateOpenInProgressViewVISIBLEViewSte = 0;
        boolean openInProgressJ = false;
        ObservableBoolean closeInProgress = null;
        boolean closeInProgressJ = false;
        boolean isNotUpdatingJ = false;
        NewShiftDialogViewState viewState = this.viewState;
        ObservableBoolean isIdle1 = null;
        int viewStateIsIdleJViewVISIBLEViewStateIsI = 0;
        int viewStateUpdateInProgressJViewVISIBLEVie = 0;
        boolean isIdleJ = false;
        boolean updateInProgress = false;
        int viewStateCloseInProgressJViewVISIBLEViewS = 0;
        ObservableBoolean updateInProgress1 = null;
        ObservableBoolean isNotUpdating1 = null;


        // 0x7f covers flags 0 to 6; if none is set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Mask 0x61 is flag 6, flag 5 or flag 0: a full invalidate, a new state, or a
                // change of closeInProgress.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewState != null) {
                            // read ViewState.getCloseInProgress()
                            closeInProgress = viewState.getCloseInProgress();
                        }
                    // Points listener slot 0 at the current closeInProgress, or clears it when
                    // that is null, so later set calls on it reach onChangeStateFlag0.
                    updateRegistration(0, closeInProgress);


                        if (closeInProgress != null) {
                            // read ViewState.getCloseInProgress().get()
                            closeInProgressJ = closeInProgress.get();
                        }
                        if((dirtyFlags & 0x61L) != 0) {
                            if(closeInProgressJ) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }


                        // read ViewState.closeInProgress ? android.view.View.VISIBLE : android.view.View.GONE
                        viewStateCloseInProgressJViewVISIBLEViewS = ((closeInProgressJ) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Same pattern for isIdle in slot 1. Example: isIdle is set to true, so bit 0x2 is
                // set and only this block runs; rootLayout becomes VISIBLE while the other views
                // keep their values.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewState != null) {
                            // read ViewState.getIsIdle()
                            isIdle1 = viewState.getIsIdle();
                        }
                    updateRegistration(1, isIdle1);


                        if (isIdle1 != null) {
                            // read ViewState.getIsIdle().get()
                            isIdleJ = isIdle1.get();
                        }
                        if((dirtyFlags & 0x62L) != 0) {
                            if(isIdleJ) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }


                        // read ViewState.isIdle ? android.view.View.VISIBLE : android.view.View.GONE
                        viewStateIsIdleJViewVISIBLEViewStateIsI = ((isIdleJ) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // openInProgress in slot 2 decides fieldsLayout visibility, VISIBLE when true and
                // GONE otherwise.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewState != null) {
                            // read ViewState.getOpenInProgress()
                            openInProgress = viewState.getOpenInProgress();
                        }
                    updateRegistration(2, openInProgress);


                        if (openInProgress != null) {
                            // read ViewState.getOpenInProgress().get()
                            openInProgressJ = openInProgress.get();
                        }
                        if((dirtyFlags & 0x64L) != 0) {
                            if(openInProgressJ) {
                                    dirtyFlags |= 0x400L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                            }
                        }


                        // read ViewState.openInProgress ? android.view.View.VISIBLE : android.view.View.GONE
                        viewStateOpenInProgressViewVISIBLEViewSte = ((openInProgressJ) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // updateInProgress in slot 3 decides progressBar visibility in the same way.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewState != null) {
                            // read ViewState.getUpdateInProgress()
                            updateInProgress1 = viewState.getUpdateInProgress();
                        }
                    updateRegistration(3, updateInProgress1);


                        if (updateInProgress1 != null) {
                            // read ViewState.getUpdateInProgress().get()
                            updateInProgress = updateInProgress1.get();
                        }
                        if((dirtyFlags & 0x68L) != 0) {
                            if(updateInProgress) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }


                        // read ViewState.updateInProgress ? android.view.View.VISIBLE : android.view.View.GONE
                        viewStateUpdateInProgressJViewVISIBLEVie = ((updateInProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // isNotUpdating in slot 4 is used directly as a boolean rather than mapped to a
            // visibility.
            if ((dirtyFlags & 0x70L) != 0) {

                        if (viewState != null) {
                            // read ViewState.getIsNotUpdating()
                            isNotUpdating1 = viewState.getIsNotUpdating();
                        }
                    updateRegistration(4, isNotUpdating1);


                        if (isNotUpdating1 != null) {
                            // read ViewState.getIsNotUpdating().get()
                            isNotUpdatingJ = isNotUpdating1.get();
                        }
                }
        }

        // Views are written only after all reads and only where their mask matched, so an
        // unrelated change leaves them alone. All four buttons share one value, so when
        // isNotUpdating is false they are disabled together.
        if ((dirtyFlags & 0x70L) != 0) {

            this.closeButton.setEnabled(isNotUpdatingJ);
            this.cancelButton.setEnabled(isNotUpdatingJ);
            this.confirmButton.setEnabled(isNotUpdatingJ);
            this.saveButton.setEnabled(isNotUpdatingJ);
        }
        // contentLayout is VISIBLE only while closeInProgress is true.
        if ((dirtyFlags & 0x61L) != 0) {

            this.contentLayout.setVisibility(viewStateCloseInProgressJViewVISIBLEViewS);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.fieldsLayout.setVisibility(viewStateOpenInProgressViewVISIBLEViewSte);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.rootLayout.setVisibility(viewStateIsIdleJViewVISIBLEViewStateIsI);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.progressBar.setVisibility(viewStateUpdateInProgressJViewVISIBLEVie);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState.closeInProgress
        flag 1 (0x2L): viewState.isIdle
        flag 2 (0x4L): viewState.openInProgress
        flag 3 (0x8L): viewState.updateInProgress
        flag 4 (0x10L): viewState.isNotUpdating
        flag 5 (0x20L): viewState
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): viewState.isIdle ? android.view.View.VISIBLE : android.view.View.GONE
        flag 8 (0x100L): viewState.isIdle ? android.view.View.VISIBLE : android.view.View.GONE
        flag 9 (0x200L): viewState.openInProgress ? android.view.View.VISIBLE : android.view.View.GONE
        flag 10 (0x400L): viewState.openInProgress ? android.view.View.VISIBLE : android.view.View.GONE
        flag 11 (0x800L): viewState.closeInProgress ? android.view.View.VISIBLE : android.view.View.GONE
        flag 12 (0x1000L): viewState.closeInProgress ? android.view.View.VISIBLE : android.view.View.GONE
        flag 13 (0x2000L): viewState.updateInProgress ? android.view.View.VISIBLE : android.view.View.GONE
        flag 14 (0x4000L): viewState.updateInProgress ? android.view.View.VISIBLE : android.view.View.GONE
    flag mapping end*/
}
