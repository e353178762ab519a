/*
 * AlertDialog that shows its message in a LoadingItemBinding view instead of the built-in message
 * area. setMessage may come before or after onCreate: it stores the text and binds it at once only
 * when the binding exists. onCreate then applies any stored text after inflating the view.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import app.ui.binding2.LoadingItemBinding;

import kotlin.jvm.internal.Intrinsics;
import resources.ids.StyleIds;

public final class MessageDialog extends AlertDialog {
    private LoadingItemBinding binding;
    private CharSequence message;

    public MessageDialog(Context context) {
        super(context, StyleIds.styleId);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    private final void refreshMessage() {
        if (message != null) {
            bindMessage();
        }
    }

    private final void bindMessage() {
        LoadingItemBinding loadingItemBinding = this.binding;
        // Before onCreate the binding is null, so the text is only kept in message until onCreate
        // calls refreshMessage.
        if (loadingItemBinding != null) {
            if (loadingItemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
                loadingItemBinding = null;
            }
            loadingItemBinding.messageText.setText(message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LoadingItemBinding inflateDefault = LoadingItemBinding.inflateDefault(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflateDefault, "inflate(...)");
        this.binding = inflateDefault;
        if (inflateDefault == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
            inflateDefault = null;
        }
        // The view is set and filled before super.onCreate, which installs the AlertDialog's
        // content from the view set by then.
        setView(inflateDefault.getRoot());
        refreshMessage();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setMessage(CharSequence messageValue) {
        Intrinsics.checkNotNullParameter(messageValue, "messageValue");
        message = messageValue;
        bindMessage();
    }
}
