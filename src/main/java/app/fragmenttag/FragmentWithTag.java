/*
 * Value pair of a fragment and an optional tag, with equality, hashing and text form derived from
 * both fields.
 */
package app.fragmenttag;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentWithTag {

    private final Fragment fragment;
    private final String tag;

    public FragmentWithTag(Fragment fragment, String tag) {
        // The fragment must be non-null, while the tag may be null.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        this.tag = tag;
    }

    public final Fragment getFragment() {
        return this.fragment;
    }

    public final String getTag() {
        return this.tag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FragmentWithTag)) {
            return false;
        }
        FragmentWithTag other = (FragmentWithTag) o;
        if (!Intrinsics.areEqual(this.fragment, other.fragment)) {
            return false;
        }
        // areEqual treats two nulls as equal, so two instances with null tags and the same
        // fragment compare equal.
        if (!Intrinsics.areEqual(this.tag, other.tag)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is 31 times the fragment hash plus the tag hash, with 0 for a null tag; for
        // example, fragment hash 2 and a null tag give 62.
        int result = this.fragment.hashCode() * 31;
        String tag = this.tag;
        return result + (tag == null ? 0 : tag.hashCode());
    }

    @Override
    public String toString() {
        return "FragmentWithTag(fragment=" + this.fragment + ", tag=" + this.tag + ")";
    }
}
