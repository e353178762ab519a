@file:JvmName("ReceiptBindingCalls")

package app.ui.receipts2

import app.ui.binding.ReceiptBinding
import com.fennerex.application.domain.models.LanvaDex

/** The Kotlin call form of [ReceiptBindingsKt.bindLanvaDex]: shows [position] in this receipt row. */
fun ReceiptBinding.bindReceiptItem(position: LanvaDex) = ReceiptBindingsKt.bindLanvaDex(this, position)

/** The Kotlin call form of [ReceiptBindingsKt.clearReceiptView]. */
fun ReceiptBinding.clearReceiptView() = ReceiptBindingsKt.clearReceiptView(this)
