/*
 * Stand-in for the library BottomSheetSpinner (com.nestoleh.bottomsheetspinner), which cannot be had
 * for this build. It is a plain spinner: the choices drop down instead of opening a bottom sheet,
 * with the same adapter, selection and listener calls the app uses.
 */
package com.nestoleh.bottomsheetspinner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class BottomSheetSpinner extends AppCompatSpinner {

    public BottomSheetSpinner(Context context) {
        super(context);
    }

    public BottomSheetSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
