package app.ui.statusbar;

import android.os.Build;
import android.view.View;
import android.view.Window;

import np.k_2;

import o1.c_2;
import o1.d_2;
import o1.j_2;

/**
 * Applies the requested status bar color and light flag while resumed, and puts the previous
 * values back on pause.
 */
public final class StatusBarLightObserver implements d_2 {
    private final boolean lightStatusBar;
    private final int statusBarColor;
    private Integer savedSystemUiVisibility;
    private Integer savedStatusBarColor;
    private final Window window;

    public StatusBarLightObserver(Window window, int statusBarColor, boolean lightStatusBar) {
        this.window = window;
        this.statusBarColor = statusBarColor;
        this.lightStatusBar = lightStatusBar;
    }

    @Override
    public void c(j_2 lifecycleOwner) {
        c_2.a(this, lifecycleOwner);
    }

    @Override
    public void onDestroy(j_2 lifecycleOwner) {
        c_2.b(this, lifecycleOwner);
    }

    // Restores the flags and color saved in onResume.
    @Override
    public void onPause(j_2 owner) {
        k_2.f(owner, "owner");
        // API levels below 23 lack the light status bar flag. Both hooks skip them, so saving and
        // restoring stay paired.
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
        if (decorView != null) {
            Integer savedVisibility = this.savedSystemUiVisibility;
            // Restoring relies on onResume having saved both values first.
            k_2.c(savedVisibility);
            decorView.setSystemUiVisibility(savedVisibility);
        }
        if (window != null) {
            Integer savedColor = this.savedStatusBarColor;
            k_2.c(savedColor);
            window.setStatusBarColor(savedColor);
        }
        // Cleared so a later pause cannot restore values saved by an earlier resume.
        this.savedSystemUiVisibility = null;
        this.savedStatusBarColor = null;
        c_2.c(this, owner);
    }

    @Override
    public void onResume(j_2 owner) {
        k_2.f(owner, "owner");
        // This runs before the API check, so it is called on every version.
        c_2.d(this, owner);
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        Window window = this.window;
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                int systemUiVisibility = decorView.getSystemUiVisibility();
                this.savedSystemUiVisibility = Integer.valueOf(systemUiVisibility);
                // The current flags and color are saved before they change, so onPause can restore
                // them.
                this.savedStatusBarColor = Integer.valueOf(this.window.getStatusBarColor());
                // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                if (this.lightStatusBar) {
                    // For example, flags 0x0100 become 0x2100 once the light bit is added.
                    if ((systemUiVisibility & 8192) != 8192) {
                        systemUiVisibility |= 8192;
                    }
                } else if ((systemUiVisibility & 8192) == 8192) {
                    // XOR clears the bit only because the check above confirmed it is set.
                    systemUiVisibility ^= 8192;
                }
                this.window.getDecorView().setSystemUiVisibility(systemUiVisibility);
                this.window.setStatusBarColor(this.statusBarColor);
            }
        }
    }

    @Override
    public void onStart(j_2 lifecycleOwner) {
        c_2.e(this, lifecycleOwner);
    }

    @Override
    public void onStop(j_2 lifecycleOwner) {
        c_2.f(this, lifecycleOwner);
    }
}
