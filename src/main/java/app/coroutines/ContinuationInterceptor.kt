/*
 * Declares a context element, stored under the companion Key, that wraps continuations and later
 * releases them. Its get and minusKey overrides answer both the companion key, compared by
 * identity, and polymorphic keys that accept this element.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public interface ContinuationInterceptor : CoroutineContext.Element {

    public companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    public fun releaseInterceptedContinuation(continuation: Continuation<*>)

    // A polymorphic key matches this interceptor only when its base key covers this element's key.
    @Suppress("UNCHECKED_CAST")
    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        if (key is AbstractCoroutineContextKey<*, *>) {
            if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
        } else {
            if (ContinuationInterceptor === key) this as E else null
        }

    /**
     * Removing this element leaves an empty context, because an element is a context holding only
     * itself; any other key leaves it unchanged.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (key is AbstractCoroutineContextKey<*, *>) {
            if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        } else {
            if (ContinuationInterceptor === key) EmptyCoroutineContext else this
        }
}
