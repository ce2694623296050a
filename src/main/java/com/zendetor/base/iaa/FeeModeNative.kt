/*
 * Fee mode holding an optional native paymaster value, null by default.
 */
package com.zendetor.base.iaa

import com.zendetor.base.data.VerifyingPaymasterNative

data class FeeModeNative(
    val verifyingPaymasterNative: VerifyingPaymasterNative? = null
) : FeeMode
