/*
 * Shows a list of receipts in a swipeable pager with tabs, one receipt fragment per page. The
 * receipts and a return/print configuration arrive as intent extras and are stored in the view
 * model before any view is built. Bottom buttons act on whichever receipt fragment is on screen,
 * which is looked up by its pager tag. Visibility of the return button and bottom bar follows view
 * model flows. Fragments report load status back through a fragment result, and leaving by back or
 * OK always sets RESULT_OK.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.display.multiple

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.bundle.getParcelableArrayListCompat
import app.bundle.getParcelableCompat
import app.di4.DaggerActivity
import app.printer.ui.PrintDialog2
import app.receipts.display.ReceiptsPagerAdapter
import app.ui.binding.MultipleReceiptsBinding
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.ui.screens.cabinet.receipts.display.DisplayReceiptFragment
import com.fennerex.application.ui.util.extensions.requireExtras
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject

class DisplayMultipleReceiptsActivity : DaggerActivity() {

    companion object {

        fun createIntent(
            context: Context,
            receipts: List<Receipt>,
            configuration: Configuration = Configuration()
        ): Intent {
            // The list is copied into an ArrayList because intent extras take a concrete list
            // type, not a Kotlin List.
            return Intent(context, DisplayMultipleReceiptsActivity::class.java)
                .putExtra("EXTRA_KEY_RECEIPTS", ArrayList(receipts))
                .putExtra("EXTRA_KEY_CONFIGURATION", configuration)
        }
    }

    @Inject
    lateinit var viewModelsFactory: ViewModelProvider.Factory

    @Inject
    lateinit var peripheralsStarter: PrintDialog2

    /**
     * Both flags default to false, so a caller passing no configuration gets a screen without
     * return or print.
     */
    data class Configuration(
        val allowReturn: Boolean = false,
        val allowPrint: Boolean = false
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Booleans are written as ints, 1 for true and 0 for false, in a fixed order that
            // createFromParcel must read back in the same order.
            dest.writeInt(if (allowReturn) 1 else 0)
            dest.writeInt(if (allowPrint) 1 else 0)
        }

        class ConfigurationCreator : Parcelable.Creator<Configuration> {

            override fun createFromParcel(source: Parcel): Configuration {
                // Arguments are evaluated left to right, so the first int becomes allowReturn; for
                // example, a parcel holding 1 then 0 yields allowReturn true and allowPrint false.
                return Configuration(source.readInt() != 0, source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Configuration?> {
                return arrayOfNulls(size)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Configuration> = ConfigurationCreator()
        }
    }

    /**
     * NONE skips locking because the binding is only touched from the main thread during lifecycle
     * and click callbacks.
     */
    private val viewBinding: MultipleReceiptsBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        MultipleReceiptsBinding.inflate(layoutInflater)
    }

    private val viewModel: DisplayMultipleReceiptsViewModel by viewModels { viewModelsFactory }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        // initViews reads viewModel.receipts and printAllowed, so initData has to run first.
        initData()
        initViews()
        initListeners()
    }

    override fun onBackPressed() {
        closeWithResult()
    }

    private fun initData() {
        // Both extras are force-unwrapped, so starting this screen without createIntent throws
        // rather than showing an empty pager.
        requireExtras("EXTRA_KEY_RECEIPTS") {
            val receipts: List<Receipt> =
                it.getParcelableArrayListCompat("EXTRA_KEY_RECEIPTS", Receipt::class.java)!!
            val configuration: Configuration =
                it.getParcelableCompat("EXTRA_KEY_CONFIGURATION", Configuration::class.java)!!

            viewModel.setReceipts(
                receipts = receipts,
                isReturnAllowed = configuration.allowReturn,
                isPrintAllowed = configuration.allowPrint
            )
        }
    }

    private fun initListeners() {

        supportFragmentManager.setFragmentResultListener(
            "RESULT_KEY_RECEIPT_LOAD_STATUS_CHANGED", this, ::onReceiptLoadStatusChanged
        )

        launchScoped {

            // Each non-null value is shown as an error and then cleared in the view model.
            viewModel.nonNullFlow.collectFlow(this) {
                showErrorData(it)
                viewModel.clearValue()
            }

            // This runs after initViews has hidden the return button, so the flow's value decides
            // its final visibility.
            viewModel.getReturnButtonVisibleFlow().collectFlow(this) { viewBinding.returnButton.isVisible = it }

            // isInvisible keeps the bar's space in the layout, so the pager does not resize when
            // the bar is hidden.
            viewModel.getBottomWrapperVisibleFlow().collectFlow(this) { viewBinding.bottomWrapper.isInvisible = !it }
        }
    }

    private fun onReceiptLoadStatusChanged(requestKey: String, bundle: Bundle) {
        // The load status carries the page index, which lets the view model mark the matching
        // receipt as loaded or not.
        val data: DisplayReceiptFragment.ReceiptLoadStatus =
            with(DisplayReceiptFragment) { bundle.getLoadStatus() }
        viewModel.setItemChecked(checked = data.isLoaded, index = data.index)
    }

    private fun initViews() {
        val receipts: List<Receipt> = viewModel.getReceipts()
        val printAllowed: Boolean = viewModel.getPrintAllowed()

        val adapter = ReceiptsPagerAdapter(receipts, printAllowed, supportFragmentManager, lifecycle)

        // The pager opens on page 0, so the selected index is set to match before the adapter is
        // attached.
        viewModel.setSelectedIndex(0)
        viewBinding.pager.adapter = adapter
        viewBinding.pager.registerOnPageChangeCallback(pageChangeCallback)

        TabLayoutMediator(viewBinding.tabLayout, viewBinding.pager, ::onTabConfigured).attach()

        viewBinding.printButton.setOnClickListener { onFirstButtonClick() }
        viewBinding.printButton.setOnLongClickListener { onFirstButtonLongClick() }
        viewBinding.shareButton.setOnClickListener { onSecondButtonClick() }
        viewBinding.fileButton.setOnClickListener { onThirdButtonClick() }
        viewBinding.okButton.setOnClickListener { onCloseClick() }
        // The return button starts hidden and is only shown once the return-visibility flow emits
        // true.
        viewBinding.returnButton.isGone = true
        viewBinding.returnButton.setOnClickListener { onOpenIntentClick() }
    }

    private fun onTabConfigured(tab: TabLayout.Tab, position: Int) {
        // do nothing
    }

    private fun onFirstButtonClick() {
        // When no receipt fragment is found for the current page, the safe call makes each of
        // these buttons do nothing.
        currentReceiptFragment?.clearData()
    }

    private fun onFirstButtonLongClick(): Boolean {
        // A long press only hands this activity to the print dialog as its context and consumes
        // the event by returning true.
        peripheralsStarter.setContext(this)
        return true
    }

    private fun onSecondButtonClick() {
        currentReceiptFragment?.onShareClicked()
    }

    private fun onThirdButtonClick() {
        currentReceiptFragment?.reloadData()
    }

    private fun onCloseClick() {
        closeWithResult()
    }

    private fun onOpenIntentClick() {
        // Only starts an activity when the current fragment supplies an intent; a null intent is
        // ignored.
        currentReceiptFragment
            ?.getCabinetIntent()
            ?.also(::startActivity)
    }


    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Keeps the view model's selected index in step with the page the user swiped to.
            viewModel.setSelectedIndex(position)
        }
    }

    private fun closeWithResult() {
        // Back and OK both end here, so the caller receives RESULT_OK whichever way the screen is
        // closed.
        setResult(RESULT_OK)
        finish()
    }

    // ViewPager2's FragmentStateAdapter tags its fragments as "f" + item id
    private val currentReceiptFragment: DisplayReceiptFragment?
        get() {
            val position: Int = viewBinding.pager.currentItem
            val fragmentTag = "f${position}"
            // Returns null if the fragment for this page has not been created yet or is not a
            // DisplayReceiptFragment.
            return supportFragmentManager.findFragmentByTag(fragmentTag) as? DisplayReceiptFragment
        }
}
