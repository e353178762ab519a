@file:JvmName("BundleExtensionsKt")

package app.bundle

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/*
 * Kotlin extension forms of the typed Bundle getters in BundleUtilsKt, which Kotlin code can only
 * reach as plain Java static methods. Each gives null for a missing key or a value of another class.
 */

@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    BundleUtilsKt.getParcelableCompat(this, key, clazz) as T?

/** The same getter in plain-function form, for callers that pass the bundle as the first argument. */
@JvmName("getParcelableCompatFrom")
fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? =
    bundle.getParcelableCompat(key, clazz)

@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> Bundle.getParcelableArrayListCompat(key: String, clazz: Class<T>): ArrayList<T>? =
    BundleUtilsKt.getParcelableArrayListCompat(this, key, clazz) as ArrayList<T>?

@Suppress("UNCHECKED_CAST")
fun <T : Serializable> Bundle.getSerializableCompat(key: String, clazz: Class<T>): T? =
    BundleUtilsKt.getSerializableCompat(this, key, clazz) as T?
