/*
 * Wraps an optional passkey setting as an account's extra options.
 */
package com.zendetor.erc4337.aa

import com.zendetor.base.data.PasskeyOptions

data class AccountConfigOptions(val passkeyOption: PasskeyOptions?)
