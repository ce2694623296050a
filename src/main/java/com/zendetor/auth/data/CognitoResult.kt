/*
 * Gson-mapped record of region, identity id, id token and KMS key id, read from snake_case JSON
 * keys.
 */
package com.zendetor.auth.data

import com.google.gson.annotations.SerializedName

data class CognitoResult(
    @SerializedName("region")
    val region: String,

    @SerializedName("identity_id")
    val identityId: String,

    @SerializedName("id_token")
    val idToken: String,

    @SerializedName("kms_key_id")
    val kmsKeyId: String
)
