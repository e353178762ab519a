/*
 * Shows the user's postponed receipts in a pull-to-refresh list. Swiping a receipt left deletes
 * it, and tapping one opens a confirmation dialog; confirming opens CabinetSpaceActivity with that
 * receipt and closes this screen. The view model's loading, receipts and error flows are collected
 * once the screen starts and drive the spinner, the list and the error display. The dialog result
 * comes back through the fragment manager, matched by its tag, and carries the receipt in its
 * extras bundle.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.postpone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.bundle.getParcelableCompat
import ua.`in`.checkbox.R
import app.recycler.SwipeActionDecoration
import app.ui.binding.ActivityPostponeReceiptsBinding
import com.fennerex.application.domain.models.receipt.PreliminaryReceipt
import com.fennerex.application.ui.adapters.receipts.PostponedReceiptsAdapter
import com.fennerex.application.ui.adapters.receipts.ReceiptListItem
import com.fennerex.application.ui.adapters.receipts.receipt
import com.fennerex.application.ui.common.BaseAlertDaggerToolbarActivity
import com.fennerex.application.ui.dialogs.base.dialog.AppDialogFragment
import com.fennerex.application.ui.screens.cabinet.space.CabinetSpaceActivity
import com.fennerex.application.ui.util.dialog.observeDialog
import javax.inject.Inject

class PostponeReceiptsActivity : BaseAlertDaggerToolbarActivity() {

    @Inject lateinit var viewModelsFactory: ViewModelProvider.Factory

    /**
     * The factory is used on the first access to viewModel, so injection has to finish before
     * initListeners reads viewModel.
     */
    private val viewModel by viewModels<PostponeReceiptsViewModel> { viewModelsFactory }

    /**
     * The binding is created on first access without locking, so it must only be read on the main
     * thread. createContentView returns this same instance.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityPostponeReceiptsBinding.inflate(layoutInflater) }

    /**
     * This is null until initUi creates it. showReceipts uses a safe call, so a list that arrives
     * earlier is ignored.
     */
    private var adapter: PostponedReceiptsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
        initListeners()
    }

    private fun initUi() {
        toolbar.setTitle(getString(R.string.postpone_receipts_title))
        binding.apply {
            // взаимодействие c pull to refresh
            refreshLayout.apply {
                setColorSchemeColors(ContextCompat.getColor(this@PostponeReceiptsActivity, R.color.colorAccent))
                setOnRefreshListener { refreshReceipts() }
            }
            // настраиваем адаптер
            adapter = PostponedReceiptsAdapter(
                onPostponedReceiptClick = { showUseReceiptDialog(it) }
            )
            receiptsRecyclerView.adapter = adapter

            // поведение при свайпе по чеку
            val swipeHandler = object : SwipeActionDecoration(this@PostponeReceiptsActivity) {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    (viewHolder as? PostponedReceiptsAdapter.ReceiptViewHolder)?.clickedItem?.receipt?.let {
                        selectReceipt(it)
                    }
                }

                override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                    // Only receipt rows can be swiped, and only to the left. Other row types get
                    // zero flags, so dragging and swiping are both off for them.
                    return if (viewHolder is PostponedReceiptsAdapter.ReceiptViewHolder) {
                        makeMovementFlags(/* dragDirs */ 0, /* swipeDirs */ ItemTouchHelper.LEFT)
                    } else {
                        makeMovementFlags(0, 0)
                    }
                }
            }
            ItemTouchHelper(swipeHandler).attachToRecyclerView(receiptsRecyclerView)
        }
    }

    private fun initListeners() {
        // This tag and the extras key must match the ones set in showUseReceiptDialog. If the
        // extras or the receipt are missing, nothing happens.
        supportFragmentManager.observeDialog(this, "DIALOG_ACTION_USE_RECEIPT") { extras ->
            extras?.getParcelableCompat("EXTRA_KEY_PRELIMINARY_RECEIPT", PreliminaryReceipt::class.java)?.let { receipt ->
                val intent = CabinetSpaceActivity.createPreliminaryReceiptIntent(this, receipt)
                startActivity(intent)
                // The screen finishes so that back navigation from the cabinet screen does not
                // return to this list.
                finish()
            }
        }
        launchOnLifecycle {
            viewModel.apply {
                loading.collectFlow(this@launchOnLifecycle) { showLoading(it) }
                receipts.collectFlow(this@launchOnLifecycle) { showReceipts(it) }
                nonNullFlow.collectFlow(this@launchOnLifecycle) { showErrorData(it); viewModel.clearValue() }
            }
        }
    }

    override fun createContentView() = binding

    // -------------------------------------------------------------------------------------------------------------------- LOADING
    private fun showLoading(loading: Boolean) {
        // The spinner follows the view model's loading state, so it also shows for loads that a
        // pull did not start.
        binding.refreshLayout.isRefreshing = loading
    }

    // -------------------------------------------------------------------------------------------------------------------- RECEIPTS
    private fun refreshReceipts() {
        // The spinner turns off again only when the loading flow emits false.
        viewModel.loadReceipts()
    }

    private fun showReceipts(receipts: List<ReceiptListItem>) {
        // An empty list shows the placeholder and is still submitted, so rows from an earlier list
        // are cleared.
        binding.noDataWrapper.isVisible = receipts.isEmpty()
        adapter?.submitList(receipts)
    }

    private fun selectReceipt(receipt: PreliminaryReceipt) {
        viewModel.deleteReceipt(receipt)
    }

    private fun showUseReceiptDialog(receipt: PreliminaryReceipt) {
        // The receipt travels inside the dialog's extras bundle and is read back by the
        // observeDialog listener in initListeners.
        AppDialogFragment.createDefault(
            icon = R.drawable.ic_raccoon_cart,
            title = R.string.postpone_receipt_use_receipt_title,
            message = R.string.postpone_receipt_use_receipt_message,
            buttonText = R.string.postpone_receipt_use_receipt_button,
            extras = bundleOf("EXTRA_KEY_PRELIMINARY_RECEIPT" to receipt),
            tag = "DIALOG_ACTION_USE_RECEIPT"
        ).showDialog(supportFragmentManager)
    }

    companion object Launcher {
        /**
         * The intent carries no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, PostponeReceiptsActivity::class.java)
        }
    }

}
