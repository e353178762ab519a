package com.fennerex.application.domain.models

import em.c_2

enum class SignatureType {
    @c_2("AGENT") AGENT,
    @c_2("UKEY") UKEY,
    /**
     * The serialized name has no underscore, unlike the constant name.
     */
    @c_2("DEPOSITSIGN") DEPOSIT_SIGN
}
