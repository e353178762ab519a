/*
 * A frame layout that lists AdditionalSelsaBexEnum values in a recycler and exposes the adapter's
 * current choice as selected. The binding and adapter are created as properties, and init then
 * attaches the adapter and fills it with availableTypes. By default that is every enum value, and
 * reassigning availableTypes refills it. The selected position is written into the saved view
 * state and reapplied by position on restore.
 */
package com.fennerex.application.ui.widgets.service

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import additionalservice.AdditionalServiceAdapter
import app.ui.binding.ViewServiceTypeSelectorBinding
import app.ui.decoration.SpacingDecoration
import com.fennerex.application.domain.models.receipt.AdditionalSelsaBexEnum
import kotlin.properties.Delegates
import ua.`in`.checkbox.R

class ServiceTypeSelectorView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attr, defStyleAttr) {

    /**
     * Inflated straight into this view, so the layout exists before init runs.
     */
    private val binding: ViewServiceTypeSelectorBinding = ViewServiceTypeSelectorBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = AdditionalServiceAdapter(null)

    /**
     * The initial value does not fire the observer, so the first fill comes from the refresh call
     * in setupRecycler.
     */
    var availableTypes: List<AdditionalSelsaBexEnum> by Delegates.observable(AdditionalSelsaBexEnum.values().toList()) { _, _, _ ->
        refresh()
    }

    /**
     * Runs after the property initializers above, so binding and adapter already exist here.
     */
    init {
        setupRecycler()
    }

    private fun refresh() {
        adapter.setItems(availableTypes)
    }

    private fun setupRecycler() {
        binding.recyclerTypes.adapter = adapter
        binding.recyclerTypes.addItemDecoration(
                SpacingDecoration(resources.getDimensionPixelSize(R.dimen.margin_base))
        )
        refresh()
    }

    val selected: AdditionalSelsaBexEnum?
        get() = adapter.getSelectedType()

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        if (parcelable is State) {
            super.onRestoreInstanceState(parcelable.parent)
            // The saved position is passed as is, so -1 reaches selectItemAt when nothing was
            // selected.
            adapter.selectItemAt(parcelable.selectedPosition)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val parcelable = super.onSaveInstanceState()
        // -1 is stored when the adapter reports no selected position.
        return State(parcelable, adapter.getSelectedPosition() ?: -1)
    }

    /**
     * The parent state is written before the position, and createFromParcel reads them back in
     * that order.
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
}
