/*
 * Checks that an extras bundle is present before passing it to a callback, and throws an exception
 * whose message is built from the required extra names.
 */
package com.fennerex.application.ui.util.extras;

import android.os.Bundle;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExtrasValidator {

    public static final ExtrasValidator INSTANCE = new ExtrasValidator();

    private ExtrasValidator() {
    }

    /**
     * Only a null bundle is rejected; the required names only feed the message and are not looked
     * up in the bundle.
     */
    public final void requireExtras(Bundle bundle, String[] requiredExtras, Function1<? super Bundle, Unit> onExtraExist) {
        if (bundle == null) {
            String buildMessage = ExtrasExpectsException.Companion.buildMessage(Arrays.copyOf(requiredExtras, requiredExtras.length));
            throw new ExtrasExpectsException(buildMessage);
        }

        onExtraExist.invoke(bundle);
    }
}
