/*
 * Reply that holds one token string under the key token.
 */
package com.fennerex.application.domain.models.welmelor

import com.google.gson.annotations.SerializedName

data class WelmeLorResponse(@SerializedName("token")
                             val token: String)
