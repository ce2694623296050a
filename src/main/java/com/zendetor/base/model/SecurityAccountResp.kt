/*
 * Wraps a SecurityAccount under the JSON key security_account for Gson parsing.
 */
package com.zendetor.base.model

import com.google.gson.annotations.SerializedName

data class SecurityAccountResp(
    @SerializedName("security_account")
    val securityAccount: SecurityAccount
)
