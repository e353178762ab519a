/*
 * Makes radio buttons that are direct children of a flexbox act as one exclusive group, tracking
 * the checked button by its view id. A hierarchy listener set at construction gives each added
 * radio button an id and the shared checked listener, and detaches that listener when the button
 * is removed. User taps arrive through that listener. check, addView and onFinishInflate change
 * buttons themselves while protectFromCheckedChange is set, so the callbacks those changes fire
 * are ignored. Each path ends in setCheckedId, which reports the new id to the external listener.
 */
package com.fennerex.application.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.google.android.flexbox.FlexboxLayout;

import ua.in.checkbox.R;

/**
 * A radio group laid out as a {@link FlexboxLayout}.
 */
public class FlexRadioGroup extends FlexboxLayout {

    /**
     * NO_ID means nothing is checked. The XML attribute may preset an id before any child exists;
     * onFinishInflate applies it.
     */
    private int checkedId = View.NO_ID;
    //avoids circular updates
    private boolean protectFromCheckedChange = false;
    private CheckedChangeListener checkedChangeListener;
    private CompoundButton.OnCheckedChangeListener internalCheckedListener;
    private InternalHierarchyListener internalHierarchyListener;

    public FlexRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.FlexRadioGroup);
        final int auxId = arr.getResourceId(R.styleable.FlexRadioGroup_checkedButton, View.NO_ID);
        if (auxId != View.NO_ID) {
            checkedId = auxId;
        }
        arr.recycle();
        initListeners();
    }

    private void initListeners() {
        internalCheckedListener = new InternalCheckedListener();
        // Goes through super because this class's own override only stores a delegate.
        super.setOnHierarchyChangeListener(internalHierarchyListener = new InternalHierarchyListener());
    }

    /**
     * findViewById searches all descendants; a missing id or a view that is not a radio button is
     * ignored.
     */
    private void setButtonChecked(int viewId, boolean isChecked) {
        final View view = findViewById(viewId);
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(isChecked);
        }
    }

    /**
     * Notifies even when the id is unchanged; onFinishInflate relies on this to report the initial
     * selection.
     */
    private void setCheckedId(int id) {
        checkedId = id;
        if (null != checkedChangeListener) {
            checkedChangeListener.onCheckedChanged2(this, checkedId);
        }
    }

    /**
     * Rechecking the current id returns with no callback, while check(NO_ID) clears the selection
     * and still notifies. For example, with 5 checked, check(7) unchecks 5 and checks 7 under the
     * flag, then reports 7 once.
     */
    public void check(int id) {
        if (id != View.NO_ID && (id == checkedId)) {
            return;
        }
        protectFromCheckedChange = true;
        if (checkedId != View.NO_ID) {
            setButtonChecked(checkedId, false);
        }
        if (id != View.NO_ID) {
            setButtonChecked(id, true);
        }
        protectFromCheckedChange = false;
        setCheckedId(id);
    }

    /**
     * A radio button that arrives already checked takes over the selection. The old button is
     * unchecked, the new one gets an id if it lacks one, and the new id is reported before
     * super.addView runs.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof RadioButton) {
            final RadioButton button = (RadioButton) child;
            if (button.isChecked()) {
                protectFromCheckedChange = true;
                if (checkedId != View.NO_ID) {
                    setButtonChecked(checkedId, false);
                }
                protectFromCheckedChange = false;
                if (button.getId() == View.NO_ID) {
                    button.setId(View.generateViewId());
                }
                setCheckedId(button.getId());
            }
        }
        super.addView(child, index, params);
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    /**
     * Children exist only after inflation, so this is the first point where a preset id can be
     * applied to its button.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (checkedId != View.NO_ID) {
            protectFromCheckedChange = true;
            setButtonChecked(checkedId, true);
            protectFromCheckedChange = false;
            setCheckedId(checkedId);
        }
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    /**
     * The caller's listener becomes a delegate instead of replacing the internal one, so radio
     * buttons added later are still wired.
     */
    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        internalHierarchyListener.delegate = listener;
    }

    public interface CheckedChangeListener {
        void onCheckedChanged2(FlexRadioGroup group, int checkedId);
    }

    //trigger only one checked change at a time
    private class InternalCheckedListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The flag stops the group's own check and uncheck calls from re-entering here.
            if (protectFromCheckedChange) {
                return;
            }
            // An uncheck clears the selection only if it hits the tracked button; unchecking any
            // other button leaves checkedId as it is.
            if (!isChecked) {
                if (buttonView.getId() == checkedId) {
                    setCheckedId(View.NO_ID);
                }
                return;
            }
            // A newly checked button unchecks the previous one under the flag, then becomes the
            // tracked id.
            protectFromCheckedChange = true;
            if (checkedId != View.NO_ID) {
                setButtonChecked(checkedId, false);
            }
            protectFromCheckedChange = false;
            final int id = buttonView.getId();
            setCheckedId(id);
        }
    }

    //inject radio listener on radio add
    private class InternalHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

        /**
         * The caller's listener; it is forwarded every add and remove, radio or not, after the
         * internal handling.
         */
        private ViewGroup.OnHierarchyChangeListener delegate;

        @Override
        public void onChildViewAdded(View parent, View child) {
            // Only direct radio children are wired. A missing id is generated because the
            // selection is tracked by id.
            if (parent == FlexRadioGroup.this && child instanceof RadioButton) {
                if (child.getId() == View.NO_ID) {
                    child.setId(View.generateViewId());
                }
                ((RadioButton) child).setOnCheckedChangeListener(internalCheckedListener);
            }
            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            // A removed button is detached so its later changes no longer reach the group.
            if (parent == FlexRadioGroup.this && child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }
            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }
    }
}
