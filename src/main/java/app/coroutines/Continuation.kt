/*
 * Defines a callback that receives a coroutine's result within its context.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

interface Continuation<in T> {
    public val context: CoroutineContext

    public fun resumeWith(result: Result<T>)
}
