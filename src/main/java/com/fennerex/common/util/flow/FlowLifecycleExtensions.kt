/*
 * Collects a flow in the owner's lifecycleScope only while the lifecycle is at least
 * lifecycleState, which is STARTED by default. Collection is cancelled when the lifecycle drops
 * below that state and restarts from the beginning each time it returns.
 */
package com.fennerex.common.util.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> LifecycleOwner.collectWithLifecycle(
    flow: Flow<T>,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    collect: suspend (value: T) -> Unit,
) {
    lifecycleScope.launch {
        repeatOnLifecycle(lifecycleState) {
            flow.collect {
                collect(it)
            }
        }
    }
}
