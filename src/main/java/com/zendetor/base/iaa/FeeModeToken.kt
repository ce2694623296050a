/*
 * Fee mode pairing a required fee quote with a token paymaster address.
 */
package com.zendetor.base.iaa

import com.zendetor.base.data.FeeQuote

data class FeeModeToken(val feeQuote: FeeQuote, val tokenPaymasterAddress: String) : FeeMode
