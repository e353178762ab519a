/*
 * Shows one receipt passed in the launching intent, hosting a receipt fragment above a bar of
 * action buttons. createIntent packs the receipt and a Configuration as extras. onCreate reads
 * them into the view model, wires the buttons to the hosted fragment, and adds the fragment only
 * on a fresh start. The bottom bar follows the fragment's load status through a fragment result,
 * and the return button follows a view model flow.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.display.single

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.bundle.getParcelableCompat
import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.ui.common.BaseAlertDaggerActivity
import com.fennerex.application.ui.screens.cabinet.receipts.display.DisplayReceiptFragment
import com.fennerex.application.ui.util.extensions.requireExtras
import app.ui.binding.DisplayReceiptBinding2 as DisplayReceiptBinding
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import app.printer.ui.PrintDialog2
import ua.`in`.checkbox.R

class DisplaySingleReceiptActivity : BaseAlertDaggerActivity() {

  @Inject
  lateinit var propertiesDataManager: PropertiesDataManager

  @Inject
  lateinit var peripheralsStarter: PrintDialog2

  @Inject
  lateinit var viewModelsFactory: ViewModelProvider.Factory

  /**
   * The view model comes from the injected factory, so the factory must be set before the first
   * access in initData.
   */
  private val viewModel by viewModels<DisplaySingleReceiptViewModel> {
    viewModelsFactory
  }

  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    DisplayReceiptBinding.inflate(layoutInflater)
  }

  /**
   * The cast throws if the container holds no DisplayReceiptFragment, so the button handlers rely
   * on the fragment having been committed or restored.
   */
  val fragment: DisplayReceiptFragment
    get() = supportFragmentManager.findFragmentById(binding.receiptContainer.id) as DisplayReceiptFragment

  /**
   * Both parcelables are force-unwrapped, so a missing receipt or configuration extra throws;
   * createIntent always puts both.
   */
  private fun initData() = requireExtras("receipt") {
    val receipt = it.getParcelableCompat("receipt", Receipt::class.java)!!
    val configuration = it.getParcelableCompat("configuration", Configuration::class.java)!!
    viewModel.showReceipt(receipt, configuration.allowReturn, configuration.allowPrint)
  }

  private fun addReceiptFragment(savedInstanceState: Bundle?) {
    // On recreation the fragment manager restores the existing fragment, so replacing only when
    // there is no saved state avoids a second instance.
    if (savedInstanceState == null) {
      supportFragmentManager.commit {
        replace(
          R.id.receipt_display_container,
          DisplayReceiptFragment.newInstance(
            viewModel.getReceipt(),
            viewModel.isPrintAllowed
          )
        )
      }
    }
  }

  private fun initListeners() {
    supportFragmentManager.setFragmentResultListener("RESULT_KEY_RECEIPT_LOAD_STATUS_CHANGED",
                                                     this) { _, bundle ->
      binding.bottomWrapper.isVisible = with(DisplayReceiptFragment) { bundle.getLoadStatus() }.isLoaded
    }
    launchWhenStarted {
      // Each non-null error is shown and then cleared, so collecting again after a restart does
      // not show it a second time.
      viewModel.nonNullFlow.collectOnView(this) {
        showErrorData(it)
        viewModel.clearValue()
      }
      viewModel.isReturnButtonVisibleFlow.collectOnView(this) {
        binding.returnButton.isVisible = it
      }
    }
  }

  private fun initClickListeners() {
    binding.printButton.setOnClickListener { fragment.clearData() }
    binding.printButton.setOnLongClickListener {
      peripheralsStarter.setContext(this)
      true
    }
    binding.shareButton.setOnClickListener { fragment.onShareClicked() }
    binding.fileButton.setOnClickListener { fragment.reloadData() }
    binding.okButton.setOnClickListener { closeWithResult() }
    // Starts hidden; the isReturnButtonVisibleFlow collector sets the real visibility once the
    // screen is started.
    binding.returnButton.isGone = true
    binding.returnButton.setOnClickListener {
      startActivity(fragment.getCabinetIntent())
    }
  }

  private fun closeWithResult() {
    setResult(RESULT_OK)
    finish()
  }

  /**
   * Back skips the default handling and returns RESULT_OK, the same as OK.
   */
  override fun onBackPressed() = closeWithResult()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    initData()
    initClickListeners()
    initListeners()
    // Runs after initData, because the fragment is built from viewModel.receipt and
    // isPrintAllowed, which showReceipt sets from the extras.
    addReceiptFragment(savedInstanceState)
  }

  @Parcelize
  data class Configuration(
    val allowReturn: Boolean = false,
    val allowPrint: Boolean = false,
    /** Set by callers that finish themselves behind this screen; OK and back close it in any case. */
    val forceClose: Boolean = false,
  ) : Parcelable

  companion object {
    /**
     * Without a configuration every flag is false, so return and print are both disabled.
     */
    fun createIntent(
      context: Context,
      receipt: Receipt,
      configuration: Configuration = Configuration(),
    ): Intent = Intent(context, DisplaySingleReceiptActivity::class.java)
      .putExtra("receipt", receipt)
      .putExtra("configuration", configuration)
  }
}
