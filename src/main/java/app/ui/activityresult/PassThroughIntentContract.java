/*
 * Activity-result contract whose input is a ready-made Intent that is launched unchanged, and
 * whose result is true only when the launched activity returns RESULT_OK. The Companion's two
 * methods register it on a ComponentActivity or a Fragment and return the launcher, and register
 * is the static entry point for fragments. As AndroidX requires, the launcher must be registered
 * before the host reaches STARTED, and it is later launched with the Intent to start.
 */
package app.ui.activityresult;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class PassThroughIntentContract extends ActivityResultContract<Intent, Boolean> {
    public static final Companion Companion = new Companion(null);

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK; RESULT_CANCELED (0) or any other code gives false, and any
        // data in the result Intent is dropped.
        return resultCode == -1;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return passThrough(context, input);
    }

    public Intent passThrough(Context context, Intent input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // The caller's Intent object itself is returned, so its extras and flags are launched
        // exactly as set; context is only null-checked.
        return input;
    }

    /** The form fragments call; see {@link Companion#registerWithFragment}. */
    public static ActivityResultLauncher<Intent> register(Fragment fragment, ActivityResultCallback<Boolean> callback) {
        return Companion.registerWithFragment(fragment, callback);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static ActivityResultLauncher<Intent> registerWithActivity(ComponentActivity componentActivity, ActivityResultCallback<Boolean> callback) {
            Intrinsics.checkNotNullParameter(componentActivity, "<this>");
            Intrinsics.checkNotNullParameter(callback, "callback");
            ActivityResultLauncher<Intent> launcher = componentActivity.registerForActivityResult(new PassThroughIntentContract(), callback);
            // Fails fast if the platform call ever yields null.
            Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
            return launcher;
        }

        public static ActivityResultLauncher<Intent> registerWithFragment(Fragment fragment, ActivityResultCallback<Boolean> callback) {
            Intrinsics.checkNotNullParameter(fragment, "<this>");
            Intrinsics.checkNotNullParameter(callback, "callback");
            ActivityResultLauncher<Intent> launcher = fragment.registerForActivityResult(new PassThroughIntentContract(), callback);
            Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
            return launcher;
        }

        private Companion() {
        }
    }
}
