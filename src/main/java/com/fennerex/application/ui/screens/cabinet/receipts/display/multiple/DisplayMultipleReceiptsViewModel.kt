/*
 * Holds a list of receipts, a checked flag for each receipt and a selected index, and derives two
 * boolean flows: one for bottom-wrapper visibility and one for return-button visibility.
 * setReceipts must be called first. Until then the receipts flow filters out the null, so the
 * return-button flow emits nothing and getReceipts throws. Each receipt list that is emitted
 * starts a profile load, and its returns permission joins the caller's return flag in the
 * return-button flow.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.display.multiple

import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.models.receipt.ReceiptType
import app.common.extensions.setAt as replaceAt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.logging.Logger
import app.di.profile.ObservableProfileUseCase
import app.navigation.CoroutineViewModel

class DisplayMultipleReceiptsViewModel(
	private val getProfileUseCase: ObservableProfileUseCase
) : CoroutineViewModel() {
	/**
	 * Null until setReceipts is called; receiptsFlow drops that null, so downstream flows only
	 * ever see a real list.
	 */
	private val receipts = MutableStateFlow<List<Receipt>?>(null)
	private val receiptsFlow = receipts.filterNotNull()
	private val returnsEnabled = MutableStateFlow(true)
	private val returnAllowed = MutableStateFlow(true)
	/**
	 * -1 means nothing is selected; both derived flows then yield false, since getOrNull(-1)
	 * returns null.
	 */
	private val selectedIndex = MutableStateFlow(-1)
	private val checkedStates = MutableStateFlow<List<Boolean>>(emptyList())

	// Return is offered only for a sell receipt that is not linked to a prepayment.
	private val returnButtonVisibleFlow = combine(
		receiptsFlow,
		selectedIndex,
		returnsEnabled,
		returnAllowed,
		{ list, index, returnsEnabled, isReturnAllowed ->
			if (returnsEnabled && isReturnAllowed) list.getOrNull(index)?.type == ReceiptType.Sell
				&& list.getOrNull(index)?.prePaymentRelationId == null
			else false
		}
	)

	private val bottomWrapperVisibleState = MutableStateFlow(false)
	private val bottomWrapperVisible = bottomWrapperVisibleState.asStateFlow()

	/**
	 * An out-of-range index gives false instead of throwing. For example, index 2 with two flags
	 * (lastIndex 1) yields false.
	 */
	private val bottomWrapperVisibleFlow = combine(selectedIndex, checkedStates) { index, list ->
		if (index < 0 || index > list.lastIndex) false
		else list[index]
	}

	private var printAllowed = false

	fun getReceipts(): List<Receipt> = receipts.value!!

	fun setReceipts(receipts: List<Receipt>, isReturnAllowed: Boolean, isPrintAllowed: Boolean) {
		this.receipts.value = receipts
		// Resets every item to unchecked, sized to the new list so the flag indexes line up with
		// the receipt indexes.
		checkedStates.value = MutableList(receipts.size) { false }
		returnAllowed.value = isReturnAllowed
		printAllowed = isPrintAllowed
	}

	fun getPrintAllowed() = printAllowed

	private fun loadUserPermissions() {
		getProfileUseCase(
			this,
			true,
			onError = { e, _ -> Logger.logWarningException(e) },
			onNext = {
				returnsEnabled.value =
					it.permissions?.returns ?: true
			}
		)
	}

	fun getBottomWrapperVisibleFlow() = bottomWrapperVisibleFlow
	fun getReturnButtonVisibleFlow() = returnButtonVisibleFlow

	fun setSelectedIndex(index: Int) {
		selectedIndex.value = index
	}

	fun setItemChecked(checked: Boolean, index: Int) {
		checkedStates.update { list ->
			list.replaceAt(index, checked)
		}
	}

	init {
		receiptsFlow.onEach {
			loadUserPermissions()
		}.launchIn(this)
	}
}
