package presentation

import app.view.BasePresenter

/**
 * Runs the action with the attached view as receiver. Without an attached view the action is
 * dropped.
 */
fun <V> BasePresenter<V>.runWhenAttachedToView(action: V.() -> Unit) {
    runOnView { view -> view.action() }
}
