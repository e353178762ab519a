/*
 * Shows one receipt passed in through fragment arguments and relays user actions on it to
 * DisplayReceiptViewModel. After the view is created, the arguments go to the view model first,
 * and then the fragment collects its flows to draw the text, QR code, logo and loader. Error,
 * print, file and share events are handled and then cleared in the view model. Sharing goes from
 * the button, to an image saved from the receipt view, to a content URI, back through the view
 * model, and finally to a chooser. Load status is reported to the parent as a fragment result
 * carrying ReceiptLoadStatus.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.display

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.DisplayReceiptBinding as FragmentDisplayReceiptBinding
import com.fennerex.application.domain.managers.ConfigurationDataManager
import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.application.domain.models.file.download.FileDownloadParameters
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.ui.screens.cabinet.space.CabinetSpaceActivity
import com.fennerex.application.ui.screens.files.OpenFileActivity
import com.fennerex.application.ui.util.extensions.requireFragmentExtras
import com.fennerex.application.util.IntentUtil
import com.fennerex.dagger.BaseDaggerFragment
import app.bundle.getParcelableCompat
import app.fragment.createBinding
import app.printer.ui.PrintDialog2
import com.fennerex.feature.printer.model.PrintForm
import ua.`in`.checkbox.R
import app.common.android.saveAsImage
import app.common.android.hide
import app.sharing.ShareDirectory
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.io.File
import javax.inject.Inject

class DisplayReceiptFragment : BaseDaggerFragment() {

  private var binding by createBinding<FragmentDisplayReceiptBinding>()

  @Inject
  lateinit var configurationDataManager: ConfigurationDataManager

  @Inject
  lateinit var peripheralsStarter: PrintDialog2

  @Inject
  lateinit var propertiesDataManager: PropertiesDataManager

  @Inject
  lateinit var viewModelsFactory: ViewModelProvider.Factory

  /**
   * The factory is injected, so the view model can only be read after injection has happened.
   */
  private val viewModel: DisplayReceiptViewModel by viewModels { viewModelsFactory }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentDisplayReceiptBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Arguments are read before the flows are collected, so the view model already holds the
    // receipt when the first values are drawn.
    readArguments()
    initListeners()
  }

  private fun readArguments() {
    // The bundle must hold a receipt, or the !! throws a NullPointerException.
    requireFragmentExtras(BUNDLE_KEY_RECEIPT, BUNDLE_KEY_ALLOW_PRINT, BUNDLE_KEY_INDEX) { receiptExtras ->
      val receipt = receiptExtras.getParcelableCompat(BUNDLE_KEY_RECEIPT, Receipt::class.java)!!
      val allowPrint = receiptExtras.getBoolean(BUNDLE_KEY_ALLOW_PRINT)
      val index = receiptExtras.getInt(BUNDLE_KEY_INDEX)

      viewModel.setReceiptData(receipt, allowPrint, index)
    }
  }

  private fun initListeners() {
    // Each collector draws one piece of view state. The event collectors also clear their event in
    // the view model once it has been handled.
    inScope {
      viewModel
        .nonNullFlow
        .collectOnStarted{
          showError(it)
          viewModel.clearValue()
        }

      viewModel
        .getPrintEvents()
        .collectOnStarted{
          showItems(it.printForms)
          viewModel.clearPrintEvent()
        }

      viewModel
        .text
        .collectOnStarted{
          showReceiptText(it)
        }

      viewModel
        .url
        .collectOnStarted{
          showQrCode(it)
        }

      viewModel
        .logo
        .collectOnStarted{
          setLogo(it)
        }

      viewModel
        .isLoading
        .collectOnStarted{
          setLoading(it)
        }

      viewModel
        .getFileEvents()
        .collectOnStarted{
          openFileDownload(it.fileDownloadParameters)
          viewModel.clearFileEvent()
        }

      viewModel
        .getShareEvents()
        .collectOnStarted{
          startShare(it.shareIntent, it.receiptImageUri)
          viewModel.clearShareEvent()
        }
    }
  }

  // Reports to the parent whether the receipt text is shown
  private fun sendLoadStatus(isLoaded: Boolean) {
    // The parent gets the flag together with the fragment's index. A fragment built with the
    // default index reports -1.
    setFragmentResult(
      RESULT_KEY_RECEIPT_LOAD_STATUS_CHANGED,
      bundleOf(
        BUNDLE_KEY_RECEIPT_LOAD_STATUS to ReceiptLoadStatus(isLoaded, viewModel.getReceiptIndex())
      )
    )
  }

  private fun openFileDownload(fileDownloadParameters: FileDownloadParameters){
    startActivity(OpenFileActivity.createDownloadIntent(requireContext(), fileDownloadParameters))
  }

  fun reloadData() {
    viewModel.openAsFile()
  }

  fun clearData() {
    viewModel.printReceipt()
  }

  @Suppress("unused")
  fun onShareClicked() {
    // Sharing is refused only when the app is offline and the property for sending the receipt
    // image with a URL is off. In every other case the image is shared.
    if (!propertiesDataManager.isSendReceiptImageWithUrl && configurationDataManager.isOfflineMode) {
      Toast.makeText(requireContext(), R.string.error_disable_sharing_in_offline, Toast.LENGTH_LONG).show()
    } else {
      shareReceiptImage()
    }
  }

  private fun shareReceiptImage() {
    // The rendered receipt view is saved as a JPEG in the share directory. The file is then
    // exposed through FileProvider, because a plain file path cannot be handed to other apps.
    binding.receipt
      .saveAsImage(
        RECEIPT_IMAGE_NAME,
        ShareDirectory.getShareDir()
      )
      .subscribe(object : SingleObserver<File> {
        // The subscription is not stored, so nothing here disposes it when the view goes away.
        override fun onSubscribe(d: Disposable) = Unit

        override fun onSuccess(file: File) {
          val uri = FileProvider.getUriForFile(
            requireContext(),
            FILES_AUTHORITY,
            file
          )
          // Building the share intent is left to the view model. The intent comes back through
          // getShareEvents into startShare.
          viewModel.shareReceipt(uri!!)
        }

        override fun onError(e: Throwable) {
          // The exception message is shown if there is one, otherwise a generic unexpected-error
          // text.
          showSnackbar(e.message ?: getString(R.string.common_error_unexpected))
        }
      })
  }

  private fun setLogo(bitmap: Bitmap?) {
    binding.receipt.logoBitmap = bitmap
  }

  private fun showQrCode(url: String?) {
    binding.receipt.qrCode = url
  }

  private fun setLoading(isLoading: Boolean) {
    binding.loader.isVisible = isLoading
    // Only the loading state hides the receipt and reports it as not loaded. When loading ends,
    // visibility is left to showReceiptText.
    if (isLoading) {
      binding.receipt.hide()
      sendLoadStatus(isLoaded = false)
    }
  }

  private fun showReceiptText(text: String?) {
    binding.receipt.text = text

    // Null text hides the receipt and reports it as not loaded. Any non-null text, even an empty
    // one, counts as loaded.
    binding.receipt.isVisible = text != null
    sendLoadStatus(isLoaded = text != null)
  }

  private fun startShare(shareIntent: Intent, receiptImageUri: Uri?) {
    // If no app can handle the share intent, a toast is shown and no chooser is opened.
    if (IntentUtil.canResolveIntent(shareIntent, requireContext())) {
      val chooserIntent = Intent.createChooser(shareIntent, "")
      val resInfoList = requireContext().packageManager.queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY)
      // Read and write access to the image URI is granted to every package that the package
      // manager returns for the chooser intent.
      resInfoList.forEach { resolveInfo ->
        val packageName = resolveInfo.activityInfo.packageName
        requireContext().grantUriPermission(packageName, receiptImageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
      }
      startActivity(chooserIntent)
    } else {
      Toast.makeText(requireContext(), R.string.error_no_handler_application_found, Toast.LENGTH_SHORT).show()
    }

  }

  private fun showItems(printForm: List<PrintForm>) {
    peripheralsStarter.print(printForm, childFragmentManager, true)
  }

  /**
   * This class is sent to the parent inside the fragment result bundle. writeToParcel and
   * createFromParcel must keep the same field order.
   */
  data class ReceiptLoadStatus(val isLoaded: Boolean, val index: Int) : Parcelable {

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // The boolean is stored as an int. For example, isLoaded true with index 3 is written as the
      // ints 1 and 3.
      dest.writeInt(if (isLoaded) 1 else 0)
      dest.writeInt(index)
    }

    companion object CREATOR : Parcelable.Creator<ReceiptLoadStatus> {
      override fun createFromParcel(parcel: Parcel): ReceiptLoadStatus {
        // Kotlin evaluates arguments left to right, so the first int read becomes isLoaded and the
        // second becomes index.
        return ReceiptLoadStatus(parcel.readInt() != 0, parcel.readInt())
      }

      override fun newArray(size: Int): Array<ReceiptLoadStatus?> {
        return arrayOfNulls(size)
      }
    }
  }

  /**
   * The return intent is built from the receipt's fiscal code and fiscal date. A missing date is
   * passed on as null.
   */
  fun getCabinetIntent(): Intent = CabinetSpaceActivity.createReturnReceiptIntent(
    requireContext(),
    viewModel.getReceipt().fiscalCode,
    viewModel.getReceipt().fiscalDate?.time
  )

  companion object {

    private const val BUNDLE_KEY_RECEIPT = "EXTRA_KEY_RECEIPT"
    private const val BUNDLE_KEY_ALLOW_PRINT = "EXTRA_KEY_ALLOW_PRINT"
    private const val BUNDLE_KEY_INDEX = "EXTRA_KEY_INDEX"

    const val BUNDLE_KEY_RECEIPT_LOAD_STATUS = "EXTRA_KEY_RECEIPT_LOAD_STATUS"

    const val RESULT_KEY_RECEIPT_LOAD_STATUS_CHANGED = "RESULT_KEY_RECEIPT_LOAD_STATUS_CHANGED"

    private const val FILES_AUTHORITY = "ua.in.checkbox.provider"

    private const val RECEIPT_IMAGE_NAME = "receipt.jpg"

    // The index defaults to -1, and that value comes back unchanged in ReceiptLoadStatus.
    fun newInstance(
      receipt: Receipt, allowPrint: Boolean, index: Int = -1
    ): DisplayReceiptFragment =
      DisplayReceiptFragment().apply {
        arguments = bundleOf(
          BUNDLE_KEY_RECEIPT to receipt,
          BUNDLE_KEY_ALLOW_PRINT to allowPrint,
          BUNDLE_KEY_INDEX to index
        )
      }

    // This is meant for the parent's result listener. It throws if the bundle lacks the load
    // status entry.
    fun Bundle.getLoadStatus(): ReceiptLoadStatus =
      getParcelableCompat(BUNDLE_KEY_RECEIPT_LOAD_STATUS, ReceiptLoadStatus::class.java)!!
  }
}
