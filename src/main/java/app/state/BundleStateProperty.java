/*
 * Delegated properties that keep their value in a shared Bundle under the property's name, with an
 * in-memory cache in front. setValue updates the cache and writes the value with the put method
 * that matches its runtime type. getStoredValue returns the cache and reads the bundle only while
 * the cache is null. DefaultBundleStateProperty adds getValue: when no value is found it writes
 * the default into the bundle and returns it, so a later save includes the default.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.bundle2.ParcelableListBundler;

public abstract class BundleStateProperty<T> {

    private final Bundle stateStorage;

    /**
     * There is one cache per property object and it ignores the key, so each object should serve a
     * single property name; otherwise a value cached under one name is returned for another.
     */
    private Object cachedValue;

    public BundleStateProperty(Bundle stateStorage) {
        Intrinsics.checkNotNullParameter(stateStorage, "stateStorage");
        this.stateStorage = stateStorage;
    }

    public final void setValue(Object thisRef, KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(property, "property");
        cachedValue = value;
        // Null removes the key instead of storing null, so the next getValue falls back to the
        // default.
        if (value == null) {
            stateStorage.remove(property.getName());
        } else if (value instanceof Integer) {
            stateStorage.putInt(property.getName(), ((Number)value).intValue());
        } else if (value instanceof Long) {
            stateStorage.putLong(property.getName(), ((Number)value).longValue());
        } else if (value instanceof Float) {
            stateStorage.putFloat(property.getName(), ((Number)value).floatValue());
        } else if (value instanceof String) {
            stateStorage.putString(property.getName(), (String)value);
        } else if (value instanceof Bundle) {
            stateStorage.putBundle(property.getName(), (Bundle)value);
        } else if (value instanceof ArrayList) {
            ParcelableListBundler.instance.putParcelableList(
                property.getName(), (ArrayList)value, stateStorage
            );
        } else if (value instanceof Serializable) {
            stateStorage.putSerializable(property.getName(), (Serializable)value);
        } else if (value instanceof Parcelable) {
            stateStorage.putParcelable(property.getName(), (Parcelable)value);
        } else {
            // Only values that are neither Serializable nor Parcelable reach this point.
            throw new IllegalArgumentException(
                "This class not supported for saving in instance state"
            );
        }
    }

    protected final Object getStoredValue(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Object result = this.cachedValue;
        // A cached null looks the same as an empty cache, so an absent key is read from the bundle
        // again on every call.
        if (result == null) {
            result = stateStorage.get(key);
            this.cachedValue = result;
        }
        return result;
    }

    public static final class DefaultBundleStateProperty<T> extends BundleStateProperty<T> {

        private final T defaultValue;

        public DefaultBundleStateProperty(Bundle savable, T defaultValue) {
            super(savable);
            Intrinsics.checkNotNullParameter(savable, "savable");
            this.defaultValue = defaultValue;
        }

        @SuppressWarnings("unchecked")
        public final T getValue(Object thisRef, KProperty<?> property) {
            Intrinsics.checkNotNullParameter(property, "property");
            Object value = getStoredValue(property.getName());
            // Example: if the key is absent and the default is 0, putInt stores 0 and 0 is
            // returned; a null default removes the key and returns null.
            if (value == null) {
                setValue(thisRef,
                        property,
                        this.defaultValue
                );
                value = this.defaultValue;
            }
            return (T) value;
        }
    }
}
