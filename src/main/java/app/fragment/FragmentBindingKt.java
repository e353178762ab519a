package app.fragment;

import fragment.delegate.FragmentProperty;

import androidx.fragment.app.Fragment;

import np.k_2;

/**
 * Each call wraps the fragment in a new FragmentProperty.
 */
public abstract class FragmentBindingKt {
    public static final FragmentProperty createBinding(Fragment $this$createBinding) {
        k_2.f($this$createBinding, "<this>");
        return new FragmentProperty($this$createBinding);
    }
}
