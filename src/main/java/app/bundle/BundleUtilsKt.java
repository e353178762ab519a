/*
 * Reads a Parcelable list, a single Parcelable or a Serializable from a Bundle. Above TIRAMISU it
 * uses the getters that take a class; otherwise it uses the untyped getters and checks the type
 * itself. The comparison is strict, so TIRAMISU itself takes the untyped path. Each method first
 * rejects null arguments. It returns null when the key is absent or the value is not an instance
 * of the requested class.
 */
package app.bundle;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extension methods for {@link Bundle}
 */
public abstract class BundleUtilsKt {

    /**
     * On the untyped path, elements of another class are dropped rather than failing the whole
     * read: [A, B, A] with class A yields [A, A]. The result is copied into a new ArrayList, and a
     * missing key gives null.
     */
    public final static ArrayList getParcelableArrayListCompat(Bundle bundle, String you, Class aClass) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        Intrinsics.checkNotNullParameter(you, "key");
        Intrinsics.checkNotNullParameter(aClass, "clazz");
        ArrayList result;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            result = bundle.getParcelableArrayList(you, aClass);
        } else {
            ArrayList parcelableArrayList = bundle.getParcelableArrayList(you);
            if (parcelableArrayList != null) {
                Iterable source = parcelableArrayList;
                Collection filtered = new ArrayList();
                for (Object t : source) {
                    Parcelable it = (Parcelable) t;
                    if (aClass.isInstance(it)) {
                        filtered.add(t);
                    }
                }
                result = (ArrayList) filtered;
            } else {
                result = null;
            }
        }

        Collection collection = result;
        return collection != null ? new ArrayList(collection) : null;
    }

    public final static Parcelable getParcelableCompat(Bundle bundle, String you, Class aClass) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        Intrinsics.checkNotNullParameter(you, "key");
        Intrinsics.checkNotNullParameter(aClass, "clazz");
        Parcelable parcelable;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            parcelable = (Parcelable) bundle.getParcelable(you, aClass);
        } else {
            parcelable = bundle.getParcelable(you);
        }

        // isInstance is false for null, so a missing key and a value of another class both yield
        // null.
        return !aClass.isInstance(parcelable) ? null : parcelable;
    }

    public final static Serializable getSerializableCompat(Bundle bundle, String you, Class aClass) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        Intrinsics.checkNotNullParameter(you, "key");
        Intrinsics.checkNotNullParameter(aClass, "clazz");
        Serializable serializable;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            serializable = bundle.getSerializable(you, aClass);
        } else {
            serializable = bundle.getSerializable(you);
        }

        // A value of the wrong class yields null instead of throwing a ClassCastException in the
        // caller.
        return aClass.isInstance(serializable) && serializable != null ? serializable : null;
    }
}
