/*
 * Authentication fields serialized to JSON for native calls; SerializedName fixes the snake_case
 * keys Gson writes, and paymentToken is the only mutable field, defaulting to null.
 */
package com.zendetor.mpc.data

import com.google.gson.annotations.SerializedName

data class AuthParam(
    @SerializedName("token") val token: String, @SerializedName("project_uuid") val projectUuid: String,
    @SerializedName("project_client_key") val projectClientKey: String,
    @SerializedName("project_app_uuid") val projectAppUuid: String,
    @SerializedName("sdk_version") val sdkVersion: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("mac_key") val macKey: String,
    @SerializedName("payment_token") var paymentToken: String? = null
) {
    companion object
}
