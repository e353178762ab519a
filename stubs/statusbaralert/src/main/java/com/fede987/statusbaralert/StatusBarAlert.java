/*
 * Stand-in for the library StatusBarAlert (com.fede987.statusbaralert), which cannot be had for this
 * build. Only the members the app calls are here: a coloured strip with a text, laid over the top of
 * the activity's window.
 */
package com.fede987.statusbaralert;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class StatusBarAlert {

    private final Activity activity;
    private final TextView view;
    private final boolean autoHide;
    private final long duration;

    private StatusBarAlert(Builder builder) {
        this.activity = builder.activity;
        this.autoHide = builder.autoHide;
        this.duration = builder.duration;
        view = new TextView(activity);
        view.setText(builder.text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                activity.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        if (builder.alertColor != 0) {
            view.setBackgroundColor(ContextCompat.getColor(activity, builder.alertColor));
        }
        if (builder.textColor != 0) {
            view.setTextColor(ContextCompat.getColor(activity, builder.textColor));
        }
    }

    /** Lays the alert over the top of the window; with autoHide it goes away after the duration. */
    public void show() {
        if (view.getParent() != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        decor.addView(view, params);
        if (autoHide) {
            view.postDelayed(this::hide, duration);
        }
    }

    public void updateText(CharSequence text) {
        view.setText(text);
    }

    /** Removes the alert; does nothing when it is not shown. */
    public void hide() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public boolean isShown() {
        return view.getParent() != null && view.getVisibility() == View.VISIBLE;
    }

    public static class Builder {
        private final Activity activity;
        private CharSequence text = "";
        @ColorRes
        private int alertColor;
        @ColorRes
        private int textColor;
        private boolean autoHide = true;
        private long duration = 2000;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder withText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder withText(int textRes) {
            this.text = activity.getText(textRes);
            return this;
        }

        public Builder withAlertColor(@ColorRes int alertColor) {
            this.alertColor = alertColor;
            return this;
        }

        public Builder withTextColor(@ColorRes int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder autoHide(boolean autoHide) {
            this.autoHide = autoHide;
            return this;
        }

        public Builder withDuration(long millis) {
            this.duration = millis;
            return this;
        }

        public StatusBarAlert build() {
            return new StatusBarAlert(this);
        }
    }
}
