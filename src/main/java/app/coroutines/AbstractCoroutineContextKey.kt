package app.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * A key for context elements of a subtype of [B]: it matches elements stored under [baseKey] (or
 * under the topmost key of a chain of such keys) that [safeCast] accepts. [ContinuationInterceptor]
 * asks it through [isSubKey] and [tryCast].
 */
public abstract class AbstractCoroutineContextKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    private val safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {
    private val topmostKey: CoroutineContext.Key<*> =
        if (baseKey is AbstractCoroutineContextKey<*, *>) baseKey.topmostKey else baseKey

    internal fun tryCast(element: CoroutineContext.Element): E? = safeCast(element)

    internal fun isSubKey(key: CoroutineContext.Key<*>): Boolean = key === this || topmostKey === key
}
