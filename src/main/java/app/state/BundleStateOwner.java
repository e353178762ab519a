/*
 * Lets an owner keep its state in one Bundle that survives instance save and restore. saveState
 * nests the owner's bundle under "_state" in outState, and restoreState copies that nested bundle
 * back into the owner's bundle. bundleProperty creates properties that read and write keys of that
 * same bundle.
 */
package app.state;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public interface BundleStateOwner {

    abstract class StateHelper {
        public static void restoreState(BundleStateOwner $this, Bundle savedInstanceState) {
            // A null savedInstanceState leaves the owner's bundle unchanged.
            if (savedInstanceState != null) {
                $this.getStateBundle().putAll(savedInstanceState.getBundle("_state"));
            }
        }

        public static void saveState(BundleStateOwner $this, Bundle outState) {
            Intrinsics.checkNotNullParameter(outState, "outState");
            outState.putBundle("_state", $this.getStateBundle());
        }

        public static <T> app.state.BundleStateProperty.DefaultBundleStateProperty<T> bundleProperty(
            BundleStateOwner $this, T defaultValue) {
            return new app.state.BundleStateProperty.DefaultBundleStateProperty<>(
                $this.getStateBundle(), defaultValue
            );
        }
    }

    Bundle getStateBundle();
}
