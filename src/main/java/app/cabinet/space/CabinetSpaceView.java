package app.cabinet.space;

import androidx.appcompat.app.AppCompatActivity;

import app.view.PaymentFormatView;

import com.fennerex.application.domain.models.user.User;

/**
 * Screen contract for the cabinet space. It extends PaymentFormatView, so implementers must also
 * supply that interface's methods.
 */
public interface CabinetSpaceView extends PaymentFormatView {

    /** Leaves the app: closes the cabinet and every screen below it. */
    void showProgress();

    /** Asks for a license key: the cash register has none and no opened shift supplies one. */
    void hideProgress();

    /** Marks the register parameters entry while no license key is stored. */
    void showParametersBadge(boolean show);

    /** Opens the sign-in screen once the user has signed out. */
    void showEmptyState();

    void onOfflineChanged(boolean isOffline);

    void setBlocked(boolean isBlocked);

    /** Shows the profile loading error with a retry action. */
    void clearErrors();

    void refreshReceipts();

    void resetState();

    void updateState(boolean enabled);

    void showNewShift();

    /** Shows that the opened shift belongs to the register with this fiscal number. */
    void showDialog(String fiscalNumber);

    void showRateAppDialog();

    void checkPermissions();

    void checkAdditionalPermissions();

    /** Shows or hides the profile loading indicator. */
    void setLoading(boolean isLoading);

    void showProfile(User user);

    void forwardActivityResult(AppCompatActivity activity, int requestCode, int resultCode);

    void registerForUpdates(AppCompatActivity activity);
}
