/*
 * Builds a return receipt from an existing sale receipt. The original receipt is found by receipt
 * number, from nav arguments, search suggestions or a scanned code, within a chosen date range.
 * The user then selects positions, edits their quantities through a dialog, manages receipt-wide
 * discounts and confirms. Confirming starts the payment activity with the draft and the original
 * payment way. The fragment forwards input to NewReturnReceiptViewModel and renders its flows;
 * one-shot event flows are cleared by the view model right after they are handled. Adapters are
 * rebuilt on each permissions emission and released in onDestroyView.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.returns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.launch
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.common.android.hide
import app.dialogs.KeyboardHelper
import app.fragment.createBinding
import app.recycler.CompositeAdapter
import app.receipt.discount.ItemDiscountCallback
import app.receipt.discount.PositionDiscountCallback
import lanvadex.dialog.LanvaDexListener
import app.receipt.selection.LanvaDexAdapter
import app.common.util.SchedulersProvider
import app.ui.discount.DiscountsAdapter2
import app.ui.activityresult.PassThroughIntentContract
import app.returnreceipt.NewReturnReceiptFragmentArgs
import app.formatting.AmountFormatter
import component.ScreenComponents
import app.ui.binding.ReturnReceiptBinding as FragmentNewReturnReceiptBinding
import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager
import com.fennerex.application.domain.models.LanvaDex
import com.fennerex.application.domain.models.SelectableLanvaDex
import com.fennerex.application.domain.models.payment.PaymentWayList
import com.fennerex.application.domain.models.receipt.PaymentWay
import com.fennerex.application.domain.models.receipt.ReceiptDraft
import com.fennerex.application.domain.models.receipt.discount.DiscountItem
import com.fennerex.application.domain.models.receipt.discount.DiscountWithAmount
import com.fennerex.application.domain.models.user.UserPermissions
import com.fennerex.application.ui.dialogs.discount.NewDiscountDialog
import com.fennerex.application.ui.dialogs.discount.UpdateDiscountDialog
import com.fennerex.application.ui.dialogs.receipt_position.parameters.LanvaDexParametersDialog
import com.fennerex.application.ui.screens.cabinet.payment.PaymentReceiptActivity
import com.fennerex.application.ui.screens.cabinet.space.CabinetSpaceActivity
import com.fennerex.application.ui.util.lifecycle.InputModeLifecycleHelper
import com.fennerex.dagger.BaseDaggerFragment
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Date
import javax.inject.Inject
import ua.`in`.checkbox.R

/**
 * Also acts as the callback target for the position-parameter and discount dialogs opened below,
 * so their results arrive through the overridden methods rather than through fragment result
 * listeners.
 */
class NewReturnReceiptFragment : BaseDaggerFragment(), LanvaDexListener, ItemDiscountCallback,
    PositionDiscountCallback {

    /**
     * The factory lambda reads the injected viewModelsFactory on first access, so the view model
     * must not be touched before injection has run.
     */
    private val viewModel: NewReturnReceiptViewModel by viewModels { viewModelsFactory }

    /**
     * Assigned in onCreateView; every ui access in this class runs from onViewCreated onward,
     * either directly or inside flow collectors.
     */
    private var ui: FragmentNewReturnReceiptBinding by createBinding()

    /**
     * Lazy, so the activity window is read on first use in onViewCreated, when the fragment is
     * attached; the same instance is later removed in onDestroyView.
     */
    private val inputModeLifecycleHelper by lazy {
        InputModeLifecycleHelper(
            activity?.window, InputModeLifecycleHelper.Mode.ADJUST_PAN
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ui = FragmentNewReturnReceiptBinding.inflate(inflater, container, false)
        return ui.root
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so adapters tied to the old RecyclerView are dropped
        // here and recreated by initAdapters after the next view creation.
        productsAdapter = null
        discountAdapter = null
        concatAdapter = null
        searchAdapter = null
        // Paired with addObserver in onViewCreated, because the observer is attached to the
        // fragment lifecycle rather than to the view lifecycle.
        lifecycle.removeObserver(inputModeLifecycleHelper)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(inputModeLifecycleHelper)
        // initUI must come first: it creates the search adapter and registers the scanner launcher
        // before initData writes into the search field and initListeners starts the collectors.
        initUI()
        initData()
        initListeners()
    }

    override fun onPositionSelected(position: Int, item: LanvaDex) {
        KeyboardHelper.hide(ui.root)
        // Only the new count is forwarded; the view model looks the position up by its index.
        viewModel.setLanvaDexCount(position, item.count)
    }

    override fun applyDiscountToPosition(position: Int, index: Int, discount: DiscountItem) {
        // The discount dialogs on this screen are always opened with GENERAL_POSITION, so only
        // those results are applied; the index argument is not used.
        if (position == GENERAL_POSITION) {
            viewModel.updateDiscount(discount)
        }
    }

    override fun applyItemDiscount(position: Int, discount: DiscountItem) {
        if (position == GENERAL_POSITION) {
            viewModel.addDiscount(discount)
        }
    }

    companion object {
        /**
         * Passed to every discount dialog and checked in both discount callbacks, so the value
         * sent and the value compared must stay identical.
         */
        private const val GENERAL_POSITION = 1000
    }

    /**
     * Initialized as a property, so it exists as soon as the fragment is constructed; the Boolean
     * result decides whether closeCabinetIfNeeded leaves the cabinet.
     */
    private val paymentLauncher =
        PassThroughIntentContract.register(this) { b -> closeCabinetIfNeeded(b) }

    private fun showPositionParametersDialog(position: Int, current: LanvaDex, original: LanvaDex) {
        // Reads the current permissions snapshot to decide whether the dialog allows editing the
        // goods sum.
        val p = viewModel.permissionsFlow.value
        LanvaDexParametersDialog.newInstance(
            position,
            current,
            original.count,
            editingGoodsSum = p.editingGoodsSum,
            withoutBarcodeAdding = false
        ).show(childFragmentManager, LanvaDexParametersDialog.requestKey(position))
    }

    private var productsAdapter: LanvaDexAdapter? = null

    private var discountAdapter: DiscountsAdapter2? = null

    private var concatAdapter: CompositeAdapter? = null

    private var searchAdapter: ReceiptsSearchAdapter? = null

    /**
     * Runs on every permissionsFlow emission and replaces all adapters. Each new adapter is seeded
     * with the current flow value so the list is not empty until the next emission. With null
     * permissions, tapping a position does nothing and no discount adapter is added.
     */
    private fun initAdapters(permissions: UserPermissions?) {
        concatAdapter = CompositeAdapter()
        productsAdapter = LanvaDexAdapter(
            { position ->
                if (permissions?.editingGoodsSum == true) {
                    viewModel.editLanvaDex(position)
                }
            },
            viewModel::toggleSelection
        ).also {
            // Assigned inside also because the outer assignment only completes after this block,
            // and updateProducts on the next line submits through the productsAdapter field.
            productsAdapter = it
            updateProducts(viewModel.selectablePositionsFlow.value)
            concatAdapter?.addAdapter(it)
        }
        // Discount rows are only added to the composite list when the user may add discounts.
        if (permissions?.addDiscounts == true) {
            // Editing reopens the dialog with index -1, and the result returns through
            // applyDiscountToPosition; removal goes straight to the view model.
            val adapter = DiscountsAdapter2(onEditClick = {
                UpdateDiscountDialog.newInstance(
                    position = GENERAL_POSITION,
                    positionIndex = -1,
                    discount = it.discount
                ).show(childFragmentManager, UpdateDiscountDialog.getFragmentTag(GENERAL_POSITION))
            }, onRemoveClick = {
                viewModel.removeDiscount(it.discount)
            })
            discountAdapter = adapter
            updateDiscountsList(viewModel.receiptDiscountsWithAmountFlow.value)
            concatAdapter?.addAdapter(adapter)
        }
        ui.productsRecyclerView.adapter = concatAdapter
        ui.shadow.attachTo(ui.productsRecyclerView)
    }

    @Inject
    lateinit var codeScannerStarter: ScreenComponents

    /**
     * initUI runs on every view creation, so registration is guarded to happen only once per
     * fragment instance.
     */
    private lateinit var scanReceiptUrl: ActivityResultLauncher<Any?>

    private fun initData() {
        val arguments by navArgs<NewReturnReceiptFragmentArgs>()
        val number = arguments.receiptNumber
        val date = arguments.receiptDate
        // The date range is updated before the number search starts, so the lookup runs after the
        // range change.
        if (date != null) {
            viewModel.updateDateRange(date)
        }
        if (number != null) {
            ui.searchView.setText(number)
            viewModel.findReceiptData(number)
        }
    }

    /**
     * Each event collector handles its event and then clears it, so a later collection of the same
     * flow does not replay the dialog, payment screen or snackbar.
     */
    private fun initListeners() {
        launchInScope {
            collectFlow(viewModel.permissionsFlow, this) { permissions ->
                initAdapters(permissions)
            }
            collectFlow(viewModel.loadingFlow, this) { isLoading ->
                setProductsLoading(isLoading)
            }
            collectFlow(viewModel.notSupportedEventFlow, this) {
                showUnsupportedType()
                viewModel.clearNotSupportedEvent()
            }
            collectFlow(viewModel.selectablePositionsFlow, this) { positions ->
                updateProducts(positions)
            }
            collectFlow(viewModel.receiptDiscountsWithAmountFlow, this) { discounts ->
                updateDiscountsList(discounts)
            }
            collectFlow(viewModel.receiptDraftFlow, this) { draft ->
                bindDraft(draft)
            }
            collectFlow(viewModel.noDataWrapperVisibleFlow, this) { isNoDataWrapperVisible ->
                ui.noDataWrapper.isVisible = isNoDataWrapperVisible
            }
            // Drives the same wrapper that showInstructions forces visible.
            collectFlow(viewModel.dataWrapperEnabledFlow, this) { isInstructionWrapperVisible ->
                ui.instructionWrapper.isVisible = isInstructionWrapperVisible
            }
            collectFlow(viewModel.editEventFlow, this) { event ->
                showPositionParametersDialog(event.position, event.current, event.original)
                viewModel.clearEditEvent()
            }
            collectFlow(viewModel.returnEventFlow, this) { event ->
                openPaymentScreen(event.receipt, event.originalPaymentWay)
                viewModel.clearReturnEvent()
            }
            collectFlow(viewModel.searchIdEventFlow, this) { event ->
                applySearch(event.searchId, event.fromDate)
                viewModel.clearSearchIdEvent()
            }
            collectFlow(viewModel.formattedDateRangeFlow, this) { dateRange ->
                ui.dateRangeText.text = dateRange
            }
            collectFlow(viewModel.errorEventFlow, this) { errorEvent ->
                showSnackbar(errorEvent.message)
                viewModel.clearErrorEvent()
            }
        }
    }

    private fun initUI() {
        ui.totalWrapper.totalTitle.text = getString(R.string.receipt_return_button_description)
        ui.actionToolbar.toolbarTitle.text = getString(R.string.create_return_receipt_title)
        // The adapter gets lambdas rather than values, so it reads the current permission and date
        // range whenever it calls them.
        searchAdapter = context?.let { context ->
            ReceiptsSearchAdapter(context, receiptsDataManager, {
                // A null selfReturn counts as allowed; only an explicit false disables it.
                viewModel.permissionsFlow.value.selfReturn != false
            }, {
                viewModel.fromDate2 to viewModel.toDate2
            })
        }?.also {
            ui.searchView.setAdapter(it)
        }
        ui.searchView.setOnItemClickListener { parent, view, position, id ->
            onReceiptSelected(parent, view, position, id)
        }
        ui.totalWrapper.submitButton.setOnClickListener { view -> onConfirmClick(view) }
        if (!::scanReceiptUrl.isInitialized) {
            // A null scan result, for example a cancelled scan, is ignored in onSearchTextChanged.
            scanReceiptUrl = registerForActivityResult(codeScannerStarter.fragmentComponent) { s -> onSearchTextChanged(s) }
        }
        ui.scanQrButton.setOnClickListener { view -> onScanClick(view) }
        ui.dateRangeText.setOnClickListener { view -> showDatePicker(view) }
        ui.buttonAddDiscount.setOnClickListener { view -> onAddDiscountClick(view) }
    }

    private fun showDatePicker(view: View) {
        // The picker is preselected with the current range in epoch milliseconds, and a confirmed
        // selection is converted back to Dates.
        MaterialDatePicker.Builder.dateRangePicker()
            .setSelection(androidx.core.util.Pair(viewModel.fromDate2.time, viewModel.toDate2.time))
            .setTitleText(R.string.receipt_return_choose_date_title).build()
            .apply {
                addOnPositiveButtonClickListener { selection ->
                    viewModel.updateDateRange(Date(selection.first), Date(selection.second))
                }
            }.show(parentFragmentManager, "Picker")
    }

    private fun onAddDiscountClick(view: View) {
        NewDiscountDialog.newInstance(GENERAL_POSITION)
            .show(childFragmentManager, NewDiscountDialog.getFragmentTag(GENERAL_POSITION))
    }

    private fun onReceiptSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Selection itself is not read; showInstructions searches with whatever text the search
        // field holds.
        showInstructions()
    }

    private fun onConfirmClick(view: View) {
        val options = viewModel.selectedPositions
        val discounts = viewModel.discountsFlow.value
        // Nothing happens without a selection. A selected set whose discounted total is zero or
        // below, for example 0, shows an error snackbar instead of starting the return.
        if (options.isNotEmpty()) {
            if (viewModel.receiptDraftFlow.value.totalSumWithDiscount > 0) {
                viewModel.returnFenmeTro(options, discounts)
            } else {
                showSnackbar(R.string.receipt_error_amount_value_less_zero)
            }
        }
    }

    private fun onSearchTextChanged(url: String?) {
        if (url != null) {
            viewModel.handleScannedUrl(url)
        }
    }

    /**
     * The scanner contract takes no input, so null is passed.
     */
    private fun onScanClick(view: View) = scanReceiptUrl.launch(null)

    private fun bindDraft(draft: ReceiptDraft) {
        updateTotal(draft)
        // Null items are treated like an empty list and hide the button.
        ui.buttonAddDiscount.isVisible = draft.items?.isNotEmpty() == true
    }

    private fun showUnsupportedType() = showSnackbar(R.string.receipt_type_not_supported)

    private fun setProductsLoading(isLoading: Boolean) {
        ui.productsLoader.isVisible = isLoading
        if (isLoading) {
            // Only hidden while loading; reshowing it is left to noDataWrapperVisibleFlow.
            ui.noDataWrapper.hide()
        }
    }

    private fun openPaymentScreen(draft: ReceiptDraft, way: PaymentWay?) {
        val context = requireContext()
        val intent = PaymentReceiptActivity.newIntent(
            context,
            draft,
            paymentWay = way,
            paymentWayList = PaymentWayList(list = listOfNotNull(way))
        )
        paymentLauncher.launch(intent)
    }

    private fun applySearch(text: String, date: Date?) {
        // Fills the field first because showInstructions reads the search text to run the lookup.
        ui.searchView.setText(text)
        if (date != null) {
            viewModel.updateDateRange(date)
        }
        showInstructions()
    }

    private fun updateDiscountsList(discounts: List<DiscountWithAmount>) {
        discountAdapter?.submitList(discounts)
    }

    private fun updateProducts(positions: List<SelectableLanvaDex>) {
        ui.layoutButtonsWrapper.isVisible = positions.isNotEmpty()
        productsAdapter?.submitList(positions)
    }

    private fun showInstructions() {
        ui.instructionWrapper.isVisible = true
        KeyboardHelper.hide(ui.root)
        val text = ui.searchView.text
        // Blank or empty text skips the lookup.
        if (!text.isNullOrBlank()) {
            viewModel.findReceiptData(text.toString())
        }
    }

    private fun closeCabinetIfNeeded(b: Boolean) {
        if (b) {
            (requireActivity() as CabinetSpaceActivity).navigateToStartHome()
        }
    }

    @Inject
    lateinit var receiptsDataManager: ReceiptsDataManager

    @Inject
    lateinit var barcodeHelper: SchedulersProvider

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    private fun updateTotal(receiptDraft: ReceiptDraft) {
        // Empty and null items behave differently: both disable the total and hide the amount, but
        // only an empty list centers the title, because isEmpty() on null yields null, not true.
        ui.totalWrapper.root.isEnabled = receiptDraft.items?.isNotEmpty() == true
        ui.totalWrapper.totalAmountMessage.isVisible = receiptDraft.items?.isNotEmpty() == true
        ui.totalWrapper.totalTitle.textAlignment =
            if (receiptDraft.items?.isEmpty() == true) View.TEXT_ALIGNMENT_CENTER
            else View.TEXT_ALIGNMENT_TEXT_START
        // The subtitle always shows totalSumWithDiscount formatted by AmountFormatter, even while
        // it is hidden.
        ui.totalWrapper.totalAmountMessage.text = getString(
            R.string.select_products_add_button_subtitle,
            AmountFormatter.format(receiptDraft.totalSumWithDiscount)
        )
    }
}
