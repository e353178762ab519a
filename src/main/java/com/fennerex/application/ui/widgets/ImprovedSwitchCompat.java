/*
 * A switch that can change its checked state without notifying its listener. It remembers the
 * listener it was given so it can detach and restore it around a programmatic change.
 */
package com.fennerex.application.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

public class ImprovedSwitchCompat extends SwitchCompat {

    private CompoundButton.OnCheckedChangeListener userCheckedListener;

    public ImprovedSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing when the state already matches; otherwise the listener is removed, the state is
     * set, and the listener is put back.
     */
    public void setCheckedIgnoringListener(boolean checked) {
        if(isChecked() != checked) {
            super.setOnCheckedChangeListener(null);
            setChecked(checked);
            super.setOnCheckedChangeListener(userCheckedListener);
        }
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        userCheckedListener = listener;
        super.setOnCheckedChangeListener(listener);
    }
}
