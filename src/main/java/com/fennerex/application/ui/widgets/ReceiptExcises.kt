/*
 * Shows one row per excise barcode string in a vertical list, rebuilt from scratch on each
 * assignment of exciseBarcodes; assigning null or an empty list leaves it empty.
 */
package com.fennerex.application.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ViewReceiptExciseItemBinding

class ReceiptExcises @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var exciseBarcodes: List<String>? = null
        set(value) {
            field = value
            renderExcises()
        }

    init {
        orientation = VERTICAL
    }

    /**
     * The row is inflated unattached, with its text set to the barcode, and renderExcises adds it
     * in list order.
     */
    private fun createExciseView(exciseBarcode: String): View {
        val binding = ViewReceiptExciseItemBinding.inflate(
            LayoutInflater.from(context), 
            this, 
            false
        ).apply {
            barcodeText.text = exciseBarcode
        }
        return binding.root
    }

    private fun renderExcises() {
        removeAllViews()
        exciseBarcodes?.forEach {
            val itemView = createExciseView(it)
            addView(itemView)
        }
    }
}
