package com.fennerex.application.domain.models.prepayment

/**
 * A pre-payment as listed by the search: the same model the search endpoint returns.
 */
typealias PrePayment = PrePaymentRelationSearch
