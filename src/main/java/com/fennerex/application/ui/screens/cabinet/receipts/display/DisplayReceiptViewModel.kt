/*
 * Drives a screen that shows one receipt. Once setReceiptData stores a receipt, the init collector
 * loads its text, and displayReceipt then builds a link for it, may fetch a logo and may start
 * printing. Results are published through state flows (text, url, logo, isLoading). Print, file
 * and share actions are one-shot events held in nullable state flows, and the observer must clear
 * them with the clear methods. cashRegisterInfo, filled in asynchronously, is shared by
 * displayReceipt and printReceipt. getReceipt throws until setReceiptData has run.
 */
package com.fennerex.application.ui.screens.cabinet.receipts.display

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.bundle.StringResources
import ua.`in`.checkbox.R
import app.common.util.RequestErrorMapper
import app.formatting.AmountFormatter
import app.logging.Logger
import app.navigation.CoroutineViewModel
import com.fennerex.application.domain.managers.PropertiesDataManager
import com.fennerex.application.domain.managers.receipts.ReceiptsDataManager
import com.fennerex.application.domain.models.cashregister.CashRegisterInfo
import com.fennerex.application.domain.models.file.download.FileDownloadParameters
import com.fennerex.application.domain.models.receipt.Receipt
import com.fennerex.application.domain.usecase.cashregister.GetRemoteCashRegisterInfoUseCase
import com.fennerex.application.domain.usecase.receipt.GetReceiptFileDownloadParametersUseCase
import com.fennerex.application.domain.usecase.receipt.GetReceiptLogoUseCase
import com.fennerex.application.domain.usecase.receipt.GetReceiptTextUseCase
import com.fennerex.common.exceptions.RequestException
import com.fennerex.common.models.ErrorResponse
import com.fennerex.feature.printer.model.PrintForm
import error.ErrorMessage
import java.math.BigInteger
import java.security.SecureRandom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DisplayReceiptViewModel(
    private val receiptTextUseCase: GetReceiptTextUseCase,
    private val remoteCashRegisterInfoUseCase: GetRemoteCashRegisterInfoUseCase,
    private val receiptLogoUseCase: GetReceiptLogoUseCase,
    private val fileDownloadParametersUseCase: GetReceiptFileDownloadParametersUseCase,
    private val resourceManager: StringResources,
    private val propertiesDataManager: PropertiesDataManager,
    private val receiptsDataManager: ReceiptsDataManager
) : CoroutineViewModel() {
    /**
     * Stays null until setReceiptData runs, and filterNotNull keeps the init collector from firing
     * on that initial null. Because StateFlow drops a value equal to the current one, setting an
     * equal receipt again does not reload the text.
     */
    private val receiptState = MutableStateFlow<Receipt?>(null)
    private val receiptFlow = receiptState.filterNotNull()

    private val logoState = MutableStateFlow<Bitmap?>(null)
    val logo = logoState.asStateFlow()

    private val loadingState = MutableStateFlow<Boolean>(false)
    val isLoading: StateFlow<Boolean> = loadingState.asStateFlow()
    private val textState = MutableStateFlow<String?>(null)
    val text = textState.asStateFlow()

    private val urlState = MutableStateFlow<String?>(null)
    val url = urlState.asStateFlow()

    /**
     * Each event flow holds the last event until it is cleared to null, and filterNotNull hides
     * that null. An event equal to the uncleared one would be dropped as a duplicate, so observers
     * call the matching clear method after handling it.
     */
    private val printEventState = MutableStateFlow<PrintEvent?>(null)
    private val printEvents = printEventState.filterNotNull()

    private val fileEventState = MutableStateFlow<DownloadFileEvent?>(null)
    private val fileEvents = fileEventState.filterNotNull()

    private val shareEventState = MutableStateFlow<StartShareEvent?>(null)
    private val shareEvents = shareEventState.filterNotNull()

    /**
     * Set only when the remote cash register info call succeeds, and read later by printReceipt.
     * Until then it is null and the printed QR code uses the bare sfsUrl.
     */
    private var cashRegisterInfo: CashRegisterInfo? = null

    /**
     * Printing starts on its own only when this flag and the isPrintReceiptAutomatically property
     * are both true.
     */
    private var autoPrint = false

    fun getPrintEvents(): Flow<PrintEvent> = printEvents
    fun getReceipt(): Receipt = receiptState.value!!

    /**
     * Keeps -1 until setReceiptData runs, and getReceiptIndex returns it unchanged.
     */
    private var receiptIndex = -1

    /**
     * The ViewModel is itself the coroutine scope, so collection lasts as long as that scope does.
     * Each non-null receipt starts a text load.
     */
    init {
        receiptFlow.onEach {
            loadReceiptText()
        }.launchIn(this)
    }


    /**
     * Both callbacks reset the loading flag. A failure is mapped to an ErrorMessage and pushed to
     * the inherited stateFlow, and a success hands the text to displayReceipt.
     */
    private fun loadReceiptText() {
        loadingState.value = true
        receiptTextUseCase(
            this,
            getReceipt().id, onError = { e: RequestException, r: ErrorResponse? ->
                loadingState.value = false
                Logger.logWarning("An error occurred when trying to download receipt txt", e)
                val errorMessage: ErrorMessage =
                    RequestErrorMapper.toError(resourceManager, e, r)
                stateFlow.value = errorMessage
            }, onResult = {
                loadingState.value = false
                displayReceipt(it)
            }
        )
    }

    /**
     * The logo is fetched only while none is cached; otherwise the cached bitmap is reused. When
     * printAfter is true, printing follows either callback, so a failed logo load still prints,
     * just without a logo.
     */
    private fun showReceiptLogo(printAfter: Boolean) {
        if (logo.value == null) {
            receiptLogoUseCase(
                this,
                onError = { e: RequestException, r: ErrorResponse? ->
                    Logger.logWarning("An error occurred when trying to load receipt logo", e)
                    logoState.value = null
                    if (printAfter)
                        printReceipt()
                },
                onResult = { bitmap: Bitmap ->
                    logoState.value = bitmap
                    if (printAfter)
                        printReceipt()
                }
            )
        } else if (printAfter) {
            printReceipt()
        }
    }

    /**
     * The text is published first, and the link is built only when sfsUrl is present. If the
     * remote info fails, the bare sfsUrl is shown; if it succeeds, fn, the formatted sum with
     * spaces stripped (for example "1 234.50" becomes "1234.50") and 64 random hex digits are
     * appended.
     */
    private fun displayReceipt(receiptText: String) {
        val receiptUrl = getReceipt().sfsUrl
        textState.value = receiptText
        if (receiptUrl != null) {
            remoteCashRegisterInfoUseCase(
                this,
                onError = { e: RequestException, r: ErrorResponse? ->
                    Logger.logWarningException(e)
                    urlState.value = receiptUrl
                },
                onResult = { cashRegisterInfo: CashRegisterInfo ->
                    this.cashRegisterInfo = cashRegisterInfo
                    val url =
                        "${receiptUrl}&fn=${cashRegisterInfo.fn}&sm=${AmountFormatter.format(getReceipt().totalSum).replace(" ", "")}&mac=${
                            randomHex(
                                64
                            )
                        }"
                    urlState.value = url
                }
            )
        }

        // This branch does not wait for the cash register call above. An automatic print may
        // therefore run before cashRegisterInfo is set.
        if (propertiesDataManager.isShowOrganizationLogo) {
            showReceiptLogo(autoPrint && propertiesDataManager.isPrintReceiptAutomatically)
        } else if (autoPrint && propertiesDataManager.isPrintReceiptAutomatically) {
            printReceipt()
        }
    }

    // Zero-padded random hex string with the given number of digits
    private fun randomHex(digits: Int) = String.format(
        "%0${digits}x",
        BigInteger(digits * 4, SecureRandom())
    )

    /**
     * The receipt is stored first, and that emission is what starts loading through the init
     * collector.
     */
    fun setReceiptData(receipt: Receipt, autoPrint: Boolean, receiptIndex: Int) {
        receiptState.value = receipt
        this.autoPrint = autoPrint
        this.receiptIndex = receiptIndex
    }

    /**
     * Errors are resolved with the generic unexpected-error text as the fallback. A success emits
     * a DownloadFileEvent for the observer to handle and then clear.
     */
    fun openAsFile() {
        fileDownloadParametersUseCase(
            this,
            getReceipt(),
            onError = { e: RequestException, _: ErrorResponse? ->
                Logger.logWarning("An error occurred when trying to download receipt file", e)
                val errorMessage: ErrorMessage = ErrorMessage.resolve(
                    e,
                    resourceManager.getString(R.string.common_error_unexpected),
                    resourceManager
                )
                stateFlow.value = errorMessage
            }, onResult = { fileDownloadParameters: FileDownloadParameters ->
                fileEventState.value = DownloadFileEvent(fileDownloadParameters)
            })
    }

    fun clearPrintEvent() {
        printEventState.value = null
    }

    /**
     * Needs the loaded text; without it, only a generic error is emitted. The forms are ordered
     * logo (if cached), then text, then an optional QR code.
     */
    fun printReceipt() {
        val receiptText: String? = text.value
        if (receiptText == null) {
            val errorMessage: ErrorMessage = ErrorMessage(
                message = resourceManager.getString(R.string.common_error_unexpected)
            )
            stateFlow.value = errorMessage
        } else {
            val printForms = ArrayList<PrintForm>()
            logo.value?.let { logo ->
                printForms += PrintForm.Logo(logo)
            }
            printForms += PrintForm.LinedText(receiptText)
            // No QR code is added when isSelsaBex is true. The url falls back in steps: a null
            // sfsUrl gives "", which is blank and skipped; a null fn gives the bare sfsUrl;
            // otherwise the full link is built with a new random suffix. That suffix differs from
            // the one in the displayed url.
            if (!getReceipt().isSelsaBex) {
                val sfsUrl = getReceipt().sfsUrl
                val fn = cashRegisterInfo?.fn
                val url = if (sfsUrl == null) "" else if (fn == null) sfsUrl else
                    "${sfsUrl}&fn=${fn}&sm=${AmountFormatter.format(getReceipt().totalSum).replace(" ", "")}&mac=${
                        randomHex(
                            64
                        )
                    }"
                if (url.isNotBlank()) {
                    printForms += PrintForm.QrCode(url)
                }
            }
            printEventState.value = PrintEvent(printForms)
        }
    }

    fun shareReceipt(receiptImageUri: Uri) {
        // A null stored text becomes an empty string, so the formatted message always gets an
        // argument.
        val sfsStatus: String = receiptsDataManager.getReceiptText(getReceipt().id) ?: ""

        val message: String = resourceManager.getFormattedString(
            R.string.receipt_share_message,
            sfsStatus
        )
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, message)
        val intentType: String?
        if (propertiesDataManager.isSendReceiptImageWithUrl) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, receiptImageUri)
            intentType = "image/*"
        } else {
            intentType = "text/plain"
        }
        shareIntent.type = intentType
        // The read-permission flag is added in both branches.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareEventState.value = StartShareEvent(shareIntent, receiptImageUri)
    }

    fun clearShareEvent() {
        shareEventState.value = null
    }

    fun clearFileEvent() {
        fileEventState.value = null
    }

    fun getShareEvents(): Flow<StartShareEvent> = shareEvents

    fun getFileEvents(): Flow<DownloadFileEvent> = fileEvents

    fun getReceiptIndex(): Int = receiptIndex

    /**
     * These are data classes, so two events with equal contents compare equal, which matters for
     * the deduplication in the event state flows.
     */
    data class PrintEvent(val printForms: ArrayList<PrintForm>)
    data class DownloadFileEvent(val fileDownloadParameters: FileDownloadParameters)
    data class StartShareEvent(val shareIntent: Intent, val receiptImageUri: Uri)
}
