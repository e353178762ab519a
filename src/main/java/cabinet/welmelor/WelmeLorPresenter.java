/*
 * Runs a card payment for a receipt draft through the WelmeLor service. start() loads the
 * terminals, and onPayClicked() picks a terminal, works out the amount, requests a session token
 * and hands a WelmeLorModel to the view. Results come back through onPaymentResult(), which writes
 * the card details into the receipt's payments and submits them, or through onPaymentError(),
 * which builds a DetailError from the result Intent and reports it. The receipt must be set with
 * setReceipt() before start(), because every path dereferences getReceipt(). The presenter keeps
 * state between calls: requestId is reused across attempts, the chosen terminal is remembered, and
 * pendingRrn lets retryPayment() resume a return after bank authorisation.
 */
package cabinet.welmelor;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;

import app.bundle.StringResources;
import app.errors.di.TerminalErrorListener;
import app.logging.Logger;
import app.payment.CardBrandDetector;
import app.formatting.AmountFormatter;
import app.receipt.calc.ReceiptCalculator;
import app.terminal.Terminal;
import app.view.BasePresenter;
import error.ErrorMessage;
import welmelor.ErrorMessageMapper;

import com.fennerex.application.domain.managers.PropertiesDataManager;
import com.fennerex.application.domain.managers.WelmeLorManager;
import com.fennerex.application.domain.managers.errors.logger.TerminalErrorModel;
import com.fennerex.application.domain.models.payment.PaymentFormat;
import com.fennerex.application.domain.models.payment.PaymentItem;
import com.fennerex.application.domain.models.receipt.PaymentMethod;
import com.fennerex.application.domain.models.receipt.PaymentType;
import com.fennerex.application.domain.models.receipt.ReceiptDraft;
import com.fennerex.application.domain.models.receipt.ReceiptPayment;
import com.fennerex.application.domain.models.welmelor.WelmeLorReceipt;
import com.fennerex.common.datatypes.DetailError;
import com.fennerex.common.exceptions.RequestException;
import com.fennerex.common.models.ErrorResponse;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.common.util.SchedulersProvider;
import app.tracking.AnalyticsHolder;
import app.common.util.ResponseCallback;
import app.analytics.Analytics;

import ua.in.checkbox.R;

public final class WelmeLorPresenter extends BasePresenter<CardPaymentView> {

    private final WelmeLorManager welmeLorManager;
    private final SchedulersProvider schedulersProvider;
    private final StringResources resourceManager;
    private final PropertiesDataManager propertiesDataManager;
    private final TerminalErrorListener terminalErrorsManager;

    /**
     * Created lazily by the first payment start and reused by later attempts, so repeated token
     * requests carry the same id. Only onPaymentError() clears it, so the attempt after an error
     * gets a fresh UUID.
     */
    private String requestId;
    /**
     * Read through getReceipt() on every payment path without a null check, so setReceipt() has to
     * run before start(), onPayClicked() or saveReceiptPayment().
     */
    public ReceiptDraft receipt;
    /**
     * Starts as FullPayment. When cashless is false, it decides how much of the receipt is
     * charged.
     */
    private PaymentFormat paymentFormat;
    /**
     * When true, the amount and the saved payment come from the first Cashless entry in the
     * receipt's payments, not from ReceiptCalculator.
     */
    private boolean cashless;
    /**
     * Set to the first fetched terminal and overwritten by onPayClicked() with the user's choice.
     * applyBankSettings(), saveReceiptPayment() and retryPayment() read it, so it has to stay the
     * terminal the payment actually ran on.
     */
    private Terminal terminal;
    /**
     * The RRN held back while a bank connection token is shown, so retryPayment() can restart a
     * return with the same RRN.
     */
    private String pendingRrn;

    public WelmeLorPresenter(@NotNull WelmeLorManager welmeLorManager,
                              @NotNull SchedulersProvider schedulersProvider,
                              @NotNull StringResources resourceManager,
                              @NotNull PropertiesDataManager propertiesDataManager,
                              @NotNull TerminalErrorListener terminalErrorsManager) {
        super();
        this.welmeLorManager = welmeLorManager;
        this.schedulersProvider = schedulersProvider;
        this.resourceManager = resourceManager;
        this.propertiesDataManager = propertiesDataManager;
        this.terminalErrorsManager = terminalErrorsManager;
        this.paymentFormat = PaymentFormat.FullPayment.INSTANCE;
    }

    /**
     * Loads the terminals on the io scheduler and handles the result on the ui scheduler. On
     * success the view is updated first, then the first terminal becomes the default. An empty
     * list leaves terminal as it was, and updateTerminals() disables the buttons. On error the
     * buttons are disabled as well.
     */
    private void fetchTerminals() {

        welmeLorManager.fetchPhoneState()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(new ResponseCallback<List<Terminal>, ErrorResponse>() {
                    @Override
                    public void onSuccess(@NotNull List<Terminal> result) {
                        List<Terminal> terminals = result;
                        updateTerminals(terminals);

                        // Both branches pick the first terminal. Only a list with more than one
                        // entry also shows the chooser, so a user who doesn't choose pays on the
                        // first one.
                        if (terminals.size() == 1) {
                            terminal = CollectionsKt.first(terminals);
                        } else if (terminals.size() > 1) {
                            terminal = CollectionsKt.first(terminals);
                            dispatchView(it -> it.showPaymentMethods(terminals));
                        }
                    }

                    @Override
                    public void onError(@NotNull RequestException e, @Nullable ErrorResponse errorResponse) {
                        Logger.logWarningException(e);
                        dispatchView(it -> it.setButtonsEnabled(false));
                    }
                });
    }

    /**
     * Picks the amount before the token request. In cashless mode, payments [Cash 500, Cashless
     * 1200] give index 1, so sum is 1200. With no Cashless entry, the receipt's discounted total
     * is used. Otherwise ReceiptCalculator charges the part of the receipt due under
     * paymentFormat.
     */
    private void startContactlessPayment(Terminal terminal, String authToken) {
        // Keeps an existing id, so a retry after a failed or cancelled token request stays the
        // same request.
        if (requestId == null) requestId = UUID.randomUUID().toString();
        long sum;
        if (cashless) {
            // position of the first cashless payment of the receipt
            List<ReceiptPayment> receiptPayments = getReceipt().getPayments();
            int index = -1;
            if (receiptPayments != null) {
                int position = 0;
                for (ReceiptPayment payment : receiptPayments) {
                    if (payment.getType() == PaymentType.Cashless) {
                        index = position;
                        break;
                    }
                    position++;
                }
            }
            if (index >= 0) {
                List<ReceiptPayment> currentPayments = getReceipt().getPayments();
                // The payments list is read again here. If it is null or the entry is null, the
                // method returns without a request and without hiding the progress shown by
                // onPayClicked().
                if (currentPayments == null) {
                    return;
                }
                ReceiptPayment card = currentPayments.get(index);
                if (card == null) {
                    return;
                }
                sum = card.getValue();
            } else {
                sum = getReceipt().getTotalSumWithDiscount();
            }
        } else {
            sum = ReceiptCalculator.INSTANCE.getPaymentAmount(getReceipt(), paymentFormat);
        }
        // Any spaces the formatter puts into the amount are stripped before it is sent. The mode
        // is "contactless" and the RRN argument is empty, because a sale has no earlier
        // transaction to refer to.
        welmeLorManager
                .fetchSessionToken(
                        StringsKt.replace(
                                AmountFormatter.format(sum),
                                " ",
                                "",
                                false),
                        requestId, terminal.getSerial(), "contactless", "")
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(new ResponseCallback<String, ErrorResponse>() {
                    @Override
                    public void onSuccess(@NotNull String result) {
                        // The session token, terminal id and support flag become the model the
                        // view uses to start the payment. isSupportedBank() is evaluated when the
                        // token arrives, so it sees any init flags set since the request.
                        dispatchView(it ->
                                it.showWelmeLor(new WelmeLorModel(result, terminal.getId(), isSupportedBank(terminal), authToken))
                        );
                    }

                    @Override
                    public void onError(@NotNull RequestException e, @Nullable ErrorResponse errorResponse) {
                        Logger.logWarningException(e);
                        Logger.info(String.valueOf(errorResponse));

                        // The user-facing message is resolved from the exception and the server's
                        // message, if any. Progress is hidden so the screen can show the details.
                        ErrorMessage resolvedError =
                                ErrorMessage.Companion.resolve(e, errorResponse != null ? errorResponse.getMessage() : null, resourceManager);
                        dispatchView(it -> {
                            it.setProgressVisible(false);
                            it.showPaymentDetails(resolvedError);
                        });
                    }
                });
    }

    /**
     * Same flow as startContactlessPayment(), but for a return against an earlier transaction. An
     * empty RRN stops here with a message and sends no request, so no requestId is created.
     */
    private void startCardPayment(String RRN, Terminal terminal, String authToken) {
        if (RRN.length() == 0) {
            dispatchView(it -> it.showMessage(resourceManager.getString(R.string.welmelor_return_error)));
            return;
        }

        if (requestId == null) requestId = UUID.randomUUID().toString();
        long sum;
        if (cashless) {
            // position of the first cashless payment of the receipt
            List<ReceiptPayment> receiptPayments = getReceipt().getPayments();
            int index = -1;
            if (receiptPayments != null) {
                int position = 0;
                for (ReceiptPayment payment : receiptPayments) {
                    if (payment.getType() == PaymentType.Cashless) {
                        index = position;
                        break;
                    }
                    position++;
                }
            }
            if (index >= 0) {
                List<ReceiptPayment> currentPayments = getReceipt().getPayments();
                if (currentPayments == null) {
                    return;
                }
                ReceiptPayment card = currentPayments.get(index);
                if (card == null) {
                    return;
                }
                sum = card.getValue();
            } else {
                sum = getReceipt().getTotalSumWithDiscount();
            }
        } else {
            // As in startContactlessPayment, the non-cashless amount here is the part of the
            // receipt due under paymentFormat.
            sum = ReceiptCalculator.INSTANCE.getPaymentAmount(getReceipt(), paymentFormat);
        }

        // A terminal model that starts with "MT" (case-sensitive) sends mode "RRN", and any other
        // model sends "combo". Either way the RRN goes as the last argument.
        welmeLorManager.fetchSessionToken(
                StringsKt.replace(
                        AmountFormatter.format(sum),
                        " ",
                        "",
                        false),
                requestId,
                terminal.getSerial(),
                (StringsKt.startsWith(terminal.getModel(), "MT", false) ? "RRN" : "combo"),
                RRN)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(new ResponseCallback<String, ErrorResponse>() {
                    @Override
                    public void onSuccess(@NotNull String result) {

                        dispatchView(it ->
                                it.showWelmeLor(
                                        new WelmeLorModel(result, terminal.getId(), isSupportedBank(terminal),
                                                authToken)
                                )
                        );
                    }

                    @Override
                    public void onError(@NotNull RequestException e, @Nullable ErrorResponse errorResponse) {
                        Logger.logWarningException(e);
                        Logger.info(String.valueOf(errorResponse));

                        // Handled in the same way as a contactless token failure: the resolved
                        // message replaces the progress indicator.
                        ErrorMessage resolvedError =
                                ErrorMessage.Companion.resolve(e, errorResponse != null ? errorResponse.getMessage() : null, resourceManager);
                        dispatchView(it -> {
                            it.setProgressVisible(false);
                            it.showPaymentDetails(resolvedError);
                        });
                    }
                });
    }

    /**
     * Matches the terminal's bank name exactly. Concord and Аваль depend on the init flags stored
     * by applyBankSettings(). The listed Monobank spellings and Ощадбанк always count as
     * supported, and any other name does not.
     */
    private boolean isSupportedBank(Terminal terminal) {
        switch (terminal.getBankName()) {
            case "Concord Bank":
                return propertiesDataManager.isConcordWelmeLorInit();
            case "Аваль банк":
                return propertiesDataManager.isRaifWelmeLorInit();
            case "Monobank prod":
            case "Monobank":
            case "Monobank_prod":
            case "Ощадбанк":
                return true;
            default:
                return false;
        }
    }

    /**
     * Runs inside the view dispatch, so it only acts when a view is attached. The buttons are
     * enabled when at least one terminal exists. For a return whose first Cashless payment has a
     * non-empty RRN, the card result is shown with that RRN. Otherwise it is shown as absent with
     * an empty string.
     */
    private void updateTerminals(final List<Terminal> terminals) {
        dispatchView(it -> {

            it.setButtonsEnabled(!terminals.isEmpty());
            String token = null;
            ReceiptPayment paymentToken = null;
            List<ReceiptPayment> receiptPayments = getReceipt().getPayments();
            if (receiptPayments != null) {
                for (ReceiptPayment payment : receiptPayments) {
                    // Only the first Cashless entry is looked at; later card payments never supply
                    // the RRN.
                    if (payment.getType() == PaymentType.Cashless) {
                        paymentToken = payment;
                        break;
                    }
                }
                if (paymentToken != null) {
                    token = paymentToken.getRrn();
                }
            }
            if (!terminals.isEmpty() && getReceipt().isReturn() && token != null && token.length() > 0) {
                it.showCardResult(true, token);
            } else {
                it.showCardResult(false, "");
            }
        });
    }

    /**
     * A terminal needs a connection token first in two cases. One is a Monobank terminal (name
     * match ignores case) whose model starts with "MT" and whose Mono flag is still unset. The
     * other is an Ощадбанк terminal whose Oschad flag is still unset. Setting the flag through
     * applyBankSettings() or retryPayment() skips this step on later payments.
     */
    private boolean requiresBankAuth(Terminal terminal) {
        return
                (StringsKt.contains(terminal.getBankName(), "Monobank", true) && !propertiesDataManager.isMonoWelmeLorInit() && StringsKt.startsWith(terminal.getModel(), "MT", false))
                        ||
                        (StringsKt.contains(terminal.getBankName(), "Ощадбанк", true) && !propertiesDataManager.isOschadWelmeLorInit());
    }


    /**
     * Passes the status, the code description, the full Intent dump and the device manufacturer
     * and model to the terminal error listener. It also records an analytics event, so every
     * payment error is both stored and counted.
     */
    private void reportPaymentError(String status, String intentResult, String codeDescription) {
        terminalErrorsManager.onError(
                new TerminalErrorModel(
                        "welmelor error",
                        "status==" + status + "\n" +
                                "codeDesc==" + codeDescription,
                        null,
                        intentResult,
                        null,
                        null,
                        null,
                        null,
                        Build.MANUFACTURER + " " + Build.MODEL
                )
        );
        Analytics.get(AnalyticsHolder.INSTANCE).logEvent("welmelor_payment_error", null);
    }

    /**
     * Writes the payment outcome into the receipt and then asks the view to submit it. With no
     * result and cashless, the first Cashless entry keeps only its type, value and label. With no
     * result and not cashless, the payments become one Card item for the amount due. With a
     * result, the card details fill the first Cashless entry or a single new payment. In cashless
     * mode with no Cashless entry, the payments stay unchanged but are still submitted.
     */
    private void saveReceiptPayment(WelmeLorReceipt welmeLorReceipt) {
        int index = -1;
        if (welmeLorReceipt == null) {
            if (cashless) {
                // position of the first cashless payment of the receipt
                List<ReceiptPayment> receiptPayments = getReceipt().getPayments();
                if (receiptPayments != null) {
                    int position = 0;
                    for (ReceiptPayment payment : receiptPayments) {
                        if (payment.getType() == PaymentType.Cashless) {
                            index = position;
                            break;
                        }
                        position++;
                    }
                }
                if (index >= 0) {
                    List<ReceiptPayment> currentPayments = getReceipt().getPayments();
                    if (currentPayments == null) {
                        // These early returns leave the method before submitPayment, so the view
                        // gets no submit call when the payments vanish between reads.
                        return;
                    }
                    ReceiptPayment card = currentPayments.get(index);
                    if (card == null) {
                        return;
                    }

                    List<ReceiptPayment> sourcePayments = getReceipt().getPayments();
                    if (sourcePayments == null) return;
                    // The update goes into a mutable copy, and setPayments() then installs that
                    // copy as the receipt's list.
                    List<ReceiptPayment> payments = CollectionsKt.toMutableList(sourcePayments);
                    if (payments == null) return;

                    PaymentType type = card.getType();
                    String label = card.getLabel();
                    long value = card.getValue();
                    // Only type, value and label are kept, so card details from an earlier attempt
                    // in this slot are dropped.
                    ReceiptPayment it = new ReceiptPayment(
                            type,
                            value,
                            label,
                            null, null, null, null, null, null,
                            null, null, null, null, null,
                            null, false
                    );
                    payments.set(index, it);

                    getReceipt().setPayments(payments);
                }

            } else {
                PaymentItem paymentItem = new PaymentItem(
                        PaymentMethod.Card,
                        ReceiptCalculator.INSTANCE.getPaymentAmount(getReceipt(), paymentFormat), null);

                // Replaces every existing payment, so a mixed split on a non-cashless receipt
                // becomes one card payment.
                getReceipt().setPayments(CollectionsKt.listOf(paymentItem.asReceiptPayment()));
            }
        } else {
            PaymentType paymentType;
            if (cashless) {
                // position of the first cashless payment of the receipt
                List<ReceiptPayment> receiptPayments = getReceipt().getPayments();
                if (receiptPayments != null) {
                    int position = 0;
                    for (ReceiptPayment payment : receiptPayments) {
                        if (payment.getType() == PaymentType.Cashless) {
                            index = position;
                            break;
                        }
                        position++;
                    }
                }
                if (index >= 0) {
                    List<ReceiptPayment> currentPayments = getReceipt().getPayments();
                    if (currentPayments == null) {
                        return;
                    }
                    ReceiptPayment card = currentPayments.get(index);
                    if (card == null) {
                        return;
                    }

                    paymentType = PaymentType.Cashless;
                    long value = card.getValue();
                    String label = card.getLabel();
                    String cardNumber = welmeLorReceipt.getCardMask();
                    // For an Ощадбанк terminal, the terminal's own bank name is stored. For other
                    // banks, the bank owner from the payment result is stored.
                    String customBank = Objects.equals(terminal != null ? terminal.getBankName() : null, "Ощадбанк") ?
                            (terminal != null ? (terminal.getBankName() == null ? welmeLorReceipt.getBankOwner() : terminal.getBankName()) : welmeLorReceipt.getBankOwner())
                            : welmeLorReceipt.getBankOwner();
                    String authCode = welmeLorReceipt.getAuthCode();
                    // The card brand comes from the masked card number, and an empty string is
                    // used when the result has no mask.
                    String terminalName = CardBrandDetector.INSTANCE.detectBrand(welmeLorReceipt.getCardMask() == null ? "" : welmeLorReceipt.getCardMask());
                    String transactionId = welmeLorReceipt.getPmtTerminal();
                    String systemTransactionUid = welmeLorReceipt.getRrn();
                    String cardHolder = welmeLorReceipt.getPmtDest();
                    String terminalId = terminal != null ? terminal.getSerial() : null;
                    // The value and label come from the existing cashless entry, so the amount
                    // charged is the one the token request used. Positionally, the constant
                    // "WELMELOR" and the terminal serial, or "" without a terminal, come next.
                    ReceiptPayment it = new ReceiptPayment(
                            paymentType,
                            value,
                            label,
                            cardNumber,
                            systemTransactionUid,
                            customBank,
                            authCode,
                            terminalName,
                            cardHolder,
                            transactionId,
                            null,
                            null,
                            "WELMELOR",
                            terminalId != null ? terminalId : "",
                            null,
                            false
                    );

                    List<ReceiptPayment> sourcePayments = getReceipt().getPayments();
                    if (sourcePayments == null) {
                        return;
                    }
                    List<ReceiptPayment> payments = CollectionsKt.toMutableList(sourcePayments);
                    if (payments == null) {
                        return;
                    }

                    payments.set(index, it);
                    getReceipt().setPayments(payments);
                }
            } else {
                paymentType = PaymentType.Cashless;
                // The value is recomputed from paymentFormat here. It matches the charged amount
                // only if the receipt and format haven't changed since the token request.
                long value = ReceiptCalculator.INSTANCE.getPaymentAmount(getReceipt(), paymentFormat);
                String label = PaymentMethod.Card.getLabel();
                String cardNumber = welmeLorReceipt.getCardMask();
                String customBank = Objects.equals(terminal != null ? terminal.getBankName() : null, "Ощадбанк") ?
                        (terminal != null ? (terminal.getBankName() == null ? welmeLorReceipt.getBankOwner() : terminal.getBankName()) : welmeLorReceipt.getBankOwner())
                        : welmeLorReceipt.getBankOwner();
                String authCode = welmeLorReceipt.getAuthCode();
                String terminalName = CardBrandDetector.INSTANCE.detectBrand(welmeLorReceipt.getCardMask() == null ? "" : welmeLorReceipt.getCardMask());
                String transactionId = welmeLorReceipt.getPmtTerminal();
                String systemTransactionUid = welmeLorReceipt.getRrn();
                String terminalId = terminal != null ? terminal.getSerial() : null;
                String cardHolder = welmeLorReceipt.getPmtDest();

                ReceiptPayment receiptPayment = new ReceiptPayment(
                        paymentType,
                        value,
                        label,
                        cardNumber,
                        systemTransactionUid,
                        customBank,
                        authCode,
                        terminalName,
                        cardHolder,
                        transactionId,
                        null,
                        null,
                        "WELMELOR",
                        terminalId != null ? terminalId : "",
                        null,
                        false
                );

                getReceipt().setPayments(CollectionsKt.listOf(receiptPayment));
            }
        }

        // Reached after all four cases, except the early returns, and hands the updated receipt
        // and the format to the view.
        dispatchView(it -> it.submitPayment(getReceipt(), paymentFormat));
    }

    /**
     * For banks that need authorisation first, it fetches a connection token instead of paying. It
     * stores the RRN in pendingRrn and has the view show the token, so retryPayment() can
     * continue. Otherwise it pays at once: a return needs a non-null token and runs as a card
     * payment, and a sale runs contactless.
     */
    private void startBankPayment(String token, Terminal terminal) {

        if (requiresBankAuth(terminal))
            welmeLorManager.fetchConnectionToken(terminal.getSerial())
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribe(new ResponseCallback<String, ErrorResponse>() {
                        @Override
                        public void onSuccess(@NotNull String result) {
                            String connectionToken = result;

                            // Stored only on success, so a failed token fetch leaves any earlier
                            // pendingRrn in place.
                            pendingRrn = token;
                            dispatchView(it -> {
                                it.showTokenError(terminal.getId(), connectionToken);
                            });
                        }

                        @Override
                        public void onError(@NotNull RequestException e,
                                              @Nullable ErrorResponse errorResponse) {
                            Logger.logWarningException(e);
                            Logger.info("errorResponse==" + errorResponse);
                            ErrorMessage resolvedError =
                                    ErrorMessage.Companion.resolve(e, errorResponse != null ? errorResponse.getMessage() : null, resourceManager);
                            dispatchView(it -> {
                                it.setProgressVisible(false);
                                it.showPaymentDetails(resolvedError);
                            });
                        }
                    });
        else {
            if (getReceipt().isReturn()) {
                if (token != null) startCardPayment(token, terminal, null);
            } else startContactlessPayment(terminal, null);
        }
    }

    /**
     * Marks the terminal's bank as initialised, which changes later isSupportedBank() and
     * requiresBankAuth() results. It is called after both successful and failed payments. Bank
     * names not listed here change nothing.
     */
    private void applyBankSettings() {
        if (terminal != null)
            switch (terminal.getBankName()) {
                case "Concord Bank":
                    propertiesDataManager.setConcordWelmeLorInit(true);
                    break;
                case "Аваль банк":
                    propertiesDataManager.setRaifWelmeLorInit(true);
                    break;
                case "Monobank prod":
                case "Monobank":
                case "Monobank_prod":
                    propertiesDataManager.setMonoWelmeLorInit(true);
                    break;
                case "Ощадбанк":
                    propertiesDataManager.setOschadWelmeLorInit(true);
                    break;
            }
    }

    private static final void showProcessing(CardPaymentView it) {
        it.setProgressVisible(true);
    }

    private static final void showDetailError(DetailError detailError, CardPaymentView it) {
        it.showError(detailError);
    }

    /**
     * Asks the view to open the payment request for the current receipt and format. start() calls
     * it.
     */
    private static final void showReceiptView(WelmeLorPresenter this$0, CardPaymentView it) {
        it.requestPayment(this$0.getReceipt(), this$0.paymentFormat);
    }

    /**
     * Sets both the Mono and Oschad flags before restarting, so requiresBankAuth() is false for
     * those banks from now on. A return restarts only when an RRN was stored by
     * startBankPayment(). Without a remembered terminal, nothing happens.
     */
    public final void retryPayment() {

        if (terminal != null) {
            propertiesDataManager.setMonoWelmeLorInit(true);
            propertiesDataManager.setOschadWelmeLorInit(true);
            if (getReceipt().isReturn()) {
                if (pendingRrn != null) startCardPayment(pendingRrn, terminal, null);
            } else startContactlessPayment(terminal, null);
        }
    }

    /**
     * Returns the field as is, so this is null until setReceipt() runs.
     */
    public final ReceiptDraft getReceipt() {
        return receipt;
    }

    public final boolean isCashless() {
        return cashless;
    }

    /**
     * Saves the payment with no card result, using the bare-entry or plain Card-item cases of
     * saveReceiptPayment().
     */
    public final void savePaymentWithoutReceipt() {
        saveReceiptPayment(null);
    }

    /**
     * Shows progress and records the click before anything else. With no selected or remembered
     * terminal, it returns with progress still shown. A terminal passed in replaces the remembered
     * one.
     */
    public final void onPayClicked(@NotNull String rrn, Terminal selectedTerminal) {
        Analytics.get(AnalyticsHolder.INSTANCE).logEvent("welmelor_button_click", null);
        dispatchView(it -> showProcessing(it));
        if (selectedTerminal == null) {
            selectedTerminal = terminal;
            if (selectedTerminal == null) {
                return;
            }
        }
        Terminal current = selectedTerminal;
        terminal = current;
        // Bank names are matched here ignoring case, which differs from the exact match in
        // isSupportedBank(). Terminals that aren't Monobank or Ощадбанк skip the authorisation
        // check. A return runs as a card payment with the given RRN, even when it is empty.
        if (!StringsKt.contains(current.getBankName(), "Monobank", true)
                && !StringsKt.contains(current.getBankName(), "Ощадбанк", true)) {
            if (getReceipt().isReturn()) {
                startCardPayment(rrn, current, null);
            } else {
                startContactlessPayment(current, null);
            }
        } else {
            startBankPayment(rrn, current);
        }
    }

    /**
     * Resets requestId so the next attempt starts a new request, and marks the bank as initialised
     * as a result does. All Intent extras are dumped as key=value lines separated by "\n\r",
     * between dashed rules, with the optional prefix on top. The dump stays null when there are no
     * extras.
     */
    public final void onPaymentError(@NotNull Intent intent, String status, String prefix) {
        String intentResult = null;
        requestId = null;
        applyBankSettings();
        BaseBundle extras = intent.getExtras();
        if (extras != null) {
            Set<String> keys = extras.keySet();
            StringBuilder builder = new StringBuilder();
            if (prefix != null) {
                builder.append(prefix);
                builder.append("\n\r");
            }
            builder.append("IntentResult \n\r");
            builder.append("-------------------------------------------------------------------\n\r");
            for (String key : keys) {
                builder.append(key);
                builder.append("=");
                builder.append(extras.get(key));
                builder.append("\n\r");
            }
            intentResult = builder.append("-------------------------------------------------------------------\n\r").toString();
        }
        // The status is mapped to a readable code description. That description goes into the
        // shown details and the error report.
        String codeDescription = ErrorMessageMapper.INSTANCE.getErrorMessage(status, resourceManager);
        String title = resourceManager.getString(R.string.welmelor_error);
        String statusText = resourceManager.getString(R.string.welmelor_status) + status;
        String dataString = intent.getDataString();
        String details = status + "\n" + codeDescription;
        String recommendation = resourceManager.getString(R.string.pos_error_recommendation);
        // Title, status line, Intent data, status plus description, recommendation and the raw
        // dump become the error shown to the user, with false as its last argument.
        DetailError detailError = new DetailError(title, statusText, dataString, details, recommendation, intentResult,
                false);
        reportPaymentError(status, intentResult, codeDescription);
        dispatchView(it -> showDetailError(detailError, it));
    }

    /**
     * Ignored when the result is null or no terminal was chosen, so the receipt is neither updated
     * nor submitted in those cases.
     */
    public final void onPaymentResult(String result, WelmeLorReceipt welmeLorReceipt) {
        if (result != null && terminal != null) {
            applyBankSettings();
            saveReceiptPayment(welmeLorReceipt);
        }
    }

    public final void setCashless(boolean cashless) {
        this.cashless = cashless;
    }

    public final void setPaymentFormat(@NotNull PaymentFormat paymentFormat) {
        this.paymentFormat = paymentFormat;
    }

    public final void setReceipt(@NotNull ReceiptDraft receipt) {
        this.receipt = receipt;
    }

    /**
     * Terminals load asynchronously, and the payment view is requested at once without waiting for
     * them. The view may therefore show before the buttons are enabled or the chooser appears.
     */
    public final void start() {
        fetchTerminals();
        dispatchView(it -> showReceiptView(this, it));
    }
}
