/*
 * Adds toast-based error and info messages to any view that can supply an Android Context. Each
 * default method hands off to a static helper in MessageDisplays. The resource variants look the
 * text up and then call back into showInfo or showError, so an implementer that overrides those
 * two methods also changes what the resource variants show.
 */
package app.ui.messages;

import android.content.Context;
import android.widget.Toast;

import app.mvp.BaseView;

import kotlin.jvm.internal.Intrinsics;

public interface MessageDisplay extends BaseView {
  default void showErrorResource(int resId) {
    MessageDisplays.showErrorResource(this, resId);
  }

  default void showError(String message) {
    MessageDisplays.showErrorToast(this, message);
  }

  default void showInfoResource(int resId) {
    MessageDisplays.showInfoResource(this, resId);
  }

  default void showInfo(String message) {
    MessageDisplays.showToast(this, message);
  }

  Context getContext();

  abstract class MessageDisplays {
    /**
     * Routes through showInfo rather than showing a toast directly, so an override of showInfo
     * applies here too.
     */
    public static void showInfoResource(MessageDisplay messageDisplay, int resId) {
      // Resource ids are resolved through getContext(), so that context must be usable whenever
      // these helpers run.
      String messageText = messageDisplay.getContext().getString(resId);
      Intrinsics.checkNotNullExpressionValue(messageText, "getString(...)");
      messageDisplay.showInfo(messageText);
    }

    public static void showErrorToast(MessageDisplay messageDisplay, String errorMessage) {
      Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
      // Errors and info messages both use the same short toast, so nothing here makes them look
      // different.
      Toast.makeText(messageDisplay.getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    public static void showErrorResource(MessageDisplay messageDisplay, int resId) {
      String messageText = messageDisplay.getContext().getString(resId);
      Intrinsics.checkNotNullExpressionValue(messageText, "getString(...)");
      messageDisplay.showError(messageText);
    }

    public static void showToast(MessageDisplay messageDisplay, String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      Toast.makeText(messageDisplay.getContext(), message, Toast.LENGTH_SHORT).show();
    }
  }
}
