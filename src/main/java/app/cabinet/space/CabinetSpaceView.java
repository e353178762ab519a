package app.cabinet.space;

import app.view.PaymentFormatView;

import com.fennerex.application.domain.models.user.User;

/**
 * Screen contract for the cabinet space. It extends PaymentFormatView, so implementers must also
 * supply that interface's methods.
 */
public interface CabinetSpaceView extends PaymentFormatView {

    void showProgress();

    void hideProgress();

    void setOfflineMode(boolean isOfflineModeEnabled);

    void showEmptyState();

    void setBlocked(boolean isActive);

    void clearErrors();

    void refreshScreen();

    void openSettings();

    void showMessage2(String message);

    void closeScreen();

    void setLoading(boolean isLoading);

    void showDialog();

    void resetState();

    void showUser(User user);

    void setNetworkEnabled(boolean isEnabled);
}
