package extensions

import app.view.BasePresenter
import routing.ReceiptRouter

/**
 * Performs the action on the presenter's view; while no view is attached it waits for the next
 * one (see BasePresenter.sendAction). The action's view type must be the presenter's view type.
 */
@Suppress("UNCHECKED_CAST")
fun <V> BasePresenter<*>.dispatch(action: ReceiptRouter.ViewAction<V>) {
    (this as BasePresenter<V>).sendAction(BasePresenter.ViewAction { view -> action.perform(view) })
}
