/*
 * Gives Kotlin callers receiver-style calls to static helpers, passing the receiver as the first
 * argument and returning the helper's result unchanged. The casts on lists and lambdas are
 * unchecked. Generics are erased at run time, so these casts never fail where they stand, and an
 * element of the wrong type would only show up later, where it is read.
 */
package app.common.extensions

/*
 * Kotlin extension forms of the helpers in TextUtilsKt, DimensionsKt and ListExtensionsKt, which
 * Kotlin code can only reach as plain Java static methods.
 */

fun Long.roundToTens(): Long = TextUtilsKt.roundToTens(this)

fun String?.nullIfBlank(): String? = TextUtilsKt.nullIfBlank(this)

fun String?.nullIfEmpty(): String? = TextUtilsKt.nullIfEmpty(this)

fun String.normalizePhone(): String? = TextUtilsKt.normalizePhone(this)

fun String.replaceFirst(oldValue: String, newValue: String): String =
    TextUtilsKt.replaceFirst(this, oldValue, newValue)

fun Int.dpToPx(): Int = DimensionsKt.dpToPx(this)

@Suppress("UNCHECKED_CAST")
fun <T> List<T>.setAt(index: Int, item: T): List<T> =
    ListExtensionsKt.setAt(this, index, item) as List<T>

@Suppress("UNCHECKED_CAST")
fun <T> List<T>.removeAtIndices(positions: List<Int>): List<T> =
    ListExtensionsKt.removeAtIndices(this, positions) as List<T>

/**
 * On a MutableList receiver, the member removeAt takes precedence over this extension. That member
 * removes the item in place and returns the element instead of a new list.
 */
@Suppress("UNCHECKED_CAST")
fun <T> List<T>.removeAt(index: Int): List<T> =
    ListExtensionsKt.removeAt(this, index) as List<T>

@Suppress("UNCHECKED_CAST")
fun <T> List<T>.removeFirstMatch(predicate: (T) -> Boolean): List<T> =
    ListExtensionsKt.removeFirstMatch(this, predicate as (Any?) -> Boolean) as List<T>

@Suppress("UNCHECKED_CAST")
fun <T> List<T>.replaceFirstMatch(item: T, predicate: (T) -> Boolean): List<T> =
    ListExtensionsKt.replaceFirstMatch(this, item, predicate as (Any?) -> Boolean) as List<T>

@Suppress("UNCHECKED_CAST")
fun <T> List<T>.updateAt(index: Int, block: (T) -> T): List<T> =
    ListExtensionsKt.updateAt(this, index, block as (Any?) -> Any?) as List<T>
