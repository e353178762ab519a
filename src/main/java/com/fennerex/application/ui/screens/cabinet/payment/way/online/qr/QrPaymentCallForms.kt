package com.fennerex.application.ui.screens.cabinet.payment.way.online.qr

import com.fennerex.application.domain.models.receipt.ReceiptDraft

// The getter and setter call forms QrPaymentFragment uses for the view model's properties and actions.

fun QrPaymentViewModel.getLoading() = loading

fun QrPaymentViewModel.getPageUrlFlow() = pageUrlFlow

fun QrPaymentViewModel.getErrorFlow() = errorFlow

fun QrPaymentViewModel.getReceiptFlow() = receiptFlow

fun QrPaymentViewModel.getDeletedFlow() = deletedFlow

fun QrPaymentViewModel.getPageUrl() = pageUrl

/** Stores the draft to pay as one cashless payment, which starts the invoice creation. */
fun QrPaymentViewModel.loadReceiptDraft(receiptDraft: ReceiptDraft) = setCashlessPayment(receiptDraft)

fun QrPaymentViewModel.resetError() = clearError()

/** Cancelling the payment deletes the invoice; deletedFlow reports when that is done. */
fun QrPaymentViewModel.cancelPayment() = deleteInvoice()
