/*
 * Wraps a single payment token, which Gson reads and writes under the key payment_token.
 */
package com.zendetor.auth.data

import com.google.gson.annotations.SerializedName

data class PaymentVerify(
    @SerializedName("payment_token")
    val paymentToken: String
)
