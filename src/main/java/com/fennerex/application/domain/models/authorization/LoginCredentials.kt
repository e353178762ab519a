package com.fennerex.application.domain.models.authorization

import androidx.annotation.Keep
import em.c_2

/**
 * Keeps this class and its fields from being removed or renamed by shrinking.
 */
@Keep
data class LoginCredentials(
    @field:c_2("login")
    val username: String,
    @field:c_2("password")
    val password: String
)
