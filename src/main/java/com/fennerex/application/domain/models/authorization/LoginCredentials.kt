/*
 * Pairs a username and password, which Gson maps to the JSON keys login and password.
 */
package com.fennerex.application.domain.models.authorization

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginCredentials(
    @field:SerializedName("login")
    val username: String,
    @field:SerializedName("password")
    val password: String
)
