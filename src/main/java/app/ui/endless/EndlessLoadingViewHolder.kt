/*
 * Shows the footer row of an endless list in one of three states: empty, loading, or an error with
 * a retry button. Its views are looked up by id through property delegates. The retry click calls
 * the callback given by the owner, and showState switches visibility for each reported state.
 */
package app.ui.endless

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.android.hide
import app.common.android.show
import ua.`in`.checkbox.R.layout as ItemDimens
import ua.`in`.checkbox.R.id as ViewIds
import com.fennerex.application.ui.adapters.endless.EndlessLoadingState
import com.fennerex.application.ui.util.extensions.bindViewHolderView
import com.google.android.material.button.MaterialButton

class EndlessLoadingViewHolder(itemView: View, callback: () -> Unit) : RecyclerView.ViewHolder(itemView) {

    private val loaderWrapper: LinearLayout by bindViewHolderView(ViewIds.loaderWrapper)
    private val retryButton: MaterialButton by bindViewHolderView(ViewIds.retryButton)
    private val errorWrapper: LinearLayout by bindViewHolderView(ViewIds.errorWrapper)

    init {
        retryButton.setOnClickListener { callback.invoke() }
    }

    fun showState(endlessLoadingState: EndlessLoadingState) {
        // Each branch sets both wrappers, so the result never depends on the previous state.
        when (endlessLoadingState) {
            EndlessLoadingState.NONE -> {
                loaderWrapper.hide()
                errorWrapper.hide()
            }
            EndlessLoadingState.ERROR -> {
                loaderWrapper.hide()
                errorWrapper.show()
            }
            EndlessLoadingState.LOADING -> {
                errorWrapper.hide()
                loaderWrapper.show()
            }
        }
    }

    companion object {
        /**
         * Layout resource used to inflate the item view this holder expects.
         */
        val layoutRes = ItemDimens.endlessLoadingLayout
    }
}
