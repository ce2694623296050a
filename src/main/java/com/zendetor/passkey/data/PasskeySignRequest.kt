/*
 * Models a passkey assertion request that toJson serializes with Gson; create fills it from a
 * relying-party id, an optional challenge and an optional credential id.
 */
package com.zendetor.passkey.data

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils

data class PasskeySignRequest(
    val challenge: String? = null,
    val rpId: String,
    val allowCredentials: List<AllowCredential>
) {
    fun toJson(): String {
        return GsonUtils.toJson(this)
    }

    companion object {
        fun create(rpId: String, challenge:String? = null, rawId: String? = null): PasskeySignRequest {
            return PasskeySignRequest(
                challenge = challenge,
                rpId = rpId,
                allowCredentials = if (TextUtils.isEmpty(rawId)) {
                    emptyList()
                } else {
                    // TextUtils.isEmpty is true for both null and empty, so rawId is non-null here
                    // and becomes the only allowed credential.
                    listOf(AllowCredential("public-key", rawId!!))
                }
            )
        }
    }
}
