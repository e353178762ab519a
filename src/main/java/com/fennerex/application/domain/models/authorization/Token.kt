package com.fennerex.application.domain.models.authorization

import em.c_2

class Token(
    @field:c_2("access_token")
    var accessToken: String,
    @field:c_2("type")
    var tokenType: String
) {

    /**
     * Type, one space, then the token, e.g. "Bearer abc".
     */
    fun fullToken() = "$tokenType $accessToken"
}
