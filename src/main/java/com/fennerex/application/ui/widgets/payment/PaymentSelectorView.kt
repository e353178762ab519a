/*
 * A frame layout that lists payment ways in a recycler and reports which way the user picks. Any
 * change to the available ways or to the per-way messages goes through refreshAdapter, which
 * reloads the adapter's items, passes every way that has a message entry to setSelectedWays, and
 * posts a click for a position. Tapping a way that has a non-blank message shows that message as a
 * short toast. The selected position is saved with the view state, and on restore it is replayed
 * through refreshAdapter.
 */
package com.fennerex.application.ui.widgets.payment

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast
import app.torlanor.PaymentWayAdapter
import app.ui.decoration.SpacingDecoration
import androidx.recyclerview.widget.RecyclerView
import com.fennerex.application.domain.models.receipt.PaymentWay
import com.fennerex.application.ui.util.extensions.bindTagView
import java.util.EnumMap
import kotlin.properties.Delegates
import ua.`in`.checkbox.R

class PaymentSelectorView : FrameLayout {

    /**
     * Bound through bindTagView with the TAG_TYPES tag; setup reads it only after inflating the
     * layout.
     */
    private val torlaNorRecyclerView: RecyclerView by bindTagView(TAG_TYPES)

    /**
     * A way stored with a null message is still a key, so setWayMessage(CASH) with no text still
     * puts CASH into the set given to setSelectedWays.
     */
    private val wayMessages = EnumMap<PaymentWay, String?>(PaymentWay::class.java)

    /**
     * A missing, null or blank message shows no toast; the second callback forwards the chosen way
     * to the listener if one is set.
     */
    private val adapter = PaymentWayAdapter(
            null, {
                wayMessages[it]?.takeIf(String::isNotBlank)?.run { Toast.makeText(context, this, Toast.LENGTH_SHORT).show() }
            },
            {
                selectedItemChangedListener?.invoke(it)
            }
    )

    /**
     * Every assignment triggers refreshAdapter with position -1, even if the new list equals the
     * old one.
     */
    var availableWays: List<PaymentWay> by Delegates.observable(listOf()) { _, _, _ ->
        refreshAdapter()
    }

    /**
     * Null until setSelectedItemChangedListener is called, so selections made before then are not
     * reported.
     */
    private var selectedItemChangedListener: ((PaymentWay) -> Unit)? = null

    val selected: PaymentWay?
        get() = adapter.getSelectedWay()

    fun setSelectedItemChangedListener(listener: (PaymentWay) -> Unit) {
        selectedItemChangedListener = listener
    }

    fun setWayMessage(way: PaymentWay, message: String? = null) {
        wayMessages[way] = message
        refreshAdapter()
    }

    fun clearWayMessages() {
        wayMessages.clear()
        refreshAdapter()
    }

    fun select(type: PaymentWay) {
        adapter.onWayClick(type)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(context, -1)
    }


    /**
     * State objects of any other type are ignored entirely, including the super call.
     */
    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        if (parcelable is State) {
            super.onRestoreInstanceState(parcelable.parent)
            // Re-applies the saved position so it gets selected
            if (parcelable.selectedPosition > -1) {
                refreshAdapter(parcelable.selectedPosition)
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val parcelable = super.onSaveInstanceState()
        // -1 means nothing was selected. The restore skips it.
        return State(parcelable, adapter.getSelectedPosition() ?: -1)
    }

    /**
     * In the layout editor all ways are shown; that assignment fires refreshAdapter before the
     * recycler is inflated and gets its adapter.
     */
    private fun setup(context: Context, selectedWayPosition: Int) {
        if (isInEditMode) {
            availableWays = PaymentWay.values().toList()
        }

        LayoutInflater.from(context).inflate(R.layout.view_payment_way_selector, this)

        torlaNorRecyclerView.adapter = adapter
        torlaNorRecyclerView.addItemDecoration(
                SpacingDecoration(resources.getDimensionPixelSize(R.dimen.margin_base))
        )

        // The constructor passes -1, so this branch is skipped on construction.
        if (selectedWayPosition > -1) {
            refreshAdapter(selectedWayPosition)
        }
    }

    /**
     * The click is posted so it runs after setItems has taken effect. For example, a restore with
     * position 2 loads the items and then clicks item 2 later on the UI thread; with the default,
     * -1 is posted as is.
     */
    private fun refreshAdapter(selectedPosition: Int = -1) {

        adapter.setItems(availableWays)
        adapter.setSelectedWays(wayMessages.keys.toSet())
        post { adapter.onItemClick(selectedPosition) }
    }

    /**
     * Writes the parent state first and then the position; createFromParcel must read them in that
     * same order.
     */
    private data class State(val parent: Parcelable?, val selectedPosition: Int) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(parent, flags)
            out.writeInt(selectedPosition)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<State> {
                override fun createFromParcel(parcel: Parcel): State {
                    return State(parcel.readParcelable(State::class.java.classLoader), parcel.readInt())
                }

                override fun newArray(size: Int): Array<State?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        private const val TAG_TYPES = "typesRecyclerView"
    }
}
