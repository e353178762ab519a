/*
 * Lifecycle observer that applies a chosen status bar color and light-status-bar flag to a window
 * while its owner is resumed, and restores the previous settings on pause. onResume saves the
 * current visibility flags and color before changing them, and onPause writes those saved values
 * back and clears them. Both steps are skipped below API 23.
 */
package app.ui.statusbar;

import android.os.Build;
import android.view.View;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
public final class StatusBarLightObserver implements DefaultLifecycleObserver {
    private final boolean lightStatusBar;
    private final int statusBarColor;
    /**
     * Filled in by onResume and written back then cleared by onPause, and null means nothing is
     * saved.
     */
    private Integer savedSystemUiVisibility;
    private Integer savedStatusBarColor;
    private final Window window;

    public StatusBarLightObserver(Window window, int statusBarColor, boolean lightStatusBar) {
        this.window = window;
        this.statusBarColor = statusBarColor;
        this.lightStatusBar = lightStatusBar;
    }

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        // This override and the start, stop and destroy overrides only call the interface
        // defaults.
        DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
    }

    // Restores the flags and color saved in onResume.
    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Below API 23 onResume saves nothing, so there is nothing to restore.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        Window window = this.window;
        View decorView;
        if (window != null) {
            decorView = window.getDecorView();
        } else {
            decorView = null;
        }
        // Restoring needs an earlier onResume that saved values. If the saved values are still
        // null, checkNotNull throws.
        if (decorView != null) {
            Integer savedVisibility = this.savedSystemUiVisibility;
            Intrinsics.checkNotNull(savedVisibility);
            decorView.setSystemUiVisibility(savedVisibility);
        }
        if (window != null) {
            Integer savedColor = this.savedStatusBarColor;
            Intrinsics.checkNotNull(savedColor);
            window.setStatusBarColor(savedColor);
        }
        // Clearing pairs each save with one restore, and the next onResume captures fresh values.
        this.savedSystemUiVisibility = null;
        this.savedStatusBarColor = null;
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onResume(owner);
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        Window window = this.window;
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                // The flags and color are captured before any change, so that onPause can put back
                // exactly what was there.
                int systemUiVisibility = decorView.getSystemUiVisibility();
                this.savedSystemUiVisibility = Integer.valueOf(systemUiVisibility);
                this.savedStatusBarColor = Integer.valueOf(this.window.getStatusBarColor());
                // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                if (this.lightStatusBar) {
                    // Example: flags 0x0 with lightStatusBar true become 0x2000, and flags that
                    // already hold 0x2000 stay unchanged.
                    if ((systemUiVisibility & 8192) != 8192) {
                        systemUiVisibility |= 8192;
                    }
                } else if ((systemUiVisibility & 8192) == 8192) {
                    // XOR clears the bit only because the check above confirmed it is set. For
                    // example, 0x2010 becomes 0x0010.
                    systemUiVisibility ^= 8192;
                }
                // All other bits are kept as read, and the color is applied after the flags.
                this.window.getDecorView().setSystemUiVisibility(systemUiVisibility);
                this.window.setStatusBarColor(this.statusBarColor);
            }
        }
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStop(lifecycleOwner);
    }
}
