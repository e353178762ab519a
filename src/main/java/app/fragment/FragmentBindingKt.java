/*
 * Static form of a Fragment extension function: rejects a null fragment, then returns a new
 * FragmentProperty wrapping it.
 */
package app.fragment;

import fragment.delegate.FragmentProperty;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
public abstract class FragmentBindingKt {
    public static final FragmentProperty createBinding(Fragment $this$createBinding) {
        Intrinsics.checkNotNullParameter($this$createBinding, "<this>");
        return new FragmentProperty($this$createBinding);
    }
}
