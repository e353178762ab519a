/*
 * Static entry point that wraps a fragment in a new FragmentProperty, which needs the fragment so
 * it can watch its view lifecycle.
 */
package fragment.delegate;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentDelegatesKt {
    public static final FragmentProperty fragmentDelegate(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return new FragmentProperty(fragment);
    }
}
