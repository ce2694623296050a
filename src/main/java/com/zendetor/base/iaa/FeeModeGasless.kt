/*
 * Fee mode holding an optional gasless paymaster value, null by default.
 */
package com.zendetor.base.iaa

import com.zendetor.base.data.VerifyingPaymasterGasless

data class FeeModeGasless(
    val verifyingPaymasterGasless: VerifyingPaymasterGasless? = null
) : FeeMode
