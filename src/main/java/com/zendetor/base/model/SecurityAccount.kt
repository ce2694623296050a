/*
 * Holds a user's security settings read by Gson from snake_case keys; email, phone and
 * paymentPasswordUpdatedAt may be null.
 */
package com.zendetor.base.model

import com.google.gson.annotations.SerializedName

/**
 * Only hasSetMasterPassword is var, so it can be changed after parsing.
 */
data class SecurityAccount(
    @SerializedName("email")
    val email: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("has_set_payment_password")
    val hasSetPaymentPassword: Boolean,
    @SerializedName("has_set_master_password")
    var hasSetMasterPassword: Boolean,
    @SerializedName("payment_password_updated_at")
    val paymentPasswordUpdatedAt: String?
)
