/*
 * Holds an access token and its type; fullToken joins them with a space, so type Bearer and token
 * abc give "Bearer abc".
 */
package com.fennerex.application.domain.models.authorization

import com.google.gson.annotations.SerializedName

class Token(
    @field:SerializedName("access_token")
    var accessToken: String,
    @field:SerializedName("type")
    var tokenType: String
) {

    fun fullToken() = "$tokenType $accessToken"
}
