/*
 * A view contract for a shift screen: toggle loading, show an error string, display a Shift, or
 * request the shift-open dialog.
 */
package app.shift;

import app.mvp.BaseView;

import com.fennerex.application.domain.models.shift.Shift;

public interface ShiftView2 extends BaseView {
    public abstract void setLoading(boolean isLoading);

    public abstract void showError(String error);

    public abstract void showShift(Shift shift);

    public abstract void showShiftOpenDialog();
}
