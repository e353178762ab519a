package events

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.events.OneShotEvent

/**
 * Observes one-shot events (posted with app.events.observeOnce) and hands each content to
 * [onEvent] once; an event already consumed by another observer is skipped.
 */
fun <T> LiveData<OneShotEvent<T>>.observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) {
    observe(owner) { event -> event?.consume()?.let(onEvent) }
}
