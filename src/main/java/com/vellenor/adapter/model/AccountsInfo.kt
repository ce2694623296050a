/*
 * Wraps the account list so that its JSON has a top-level accounts field.
 */
package com.vellenor.adapter.model

data class AccountsInfo(
    val accounts: MutableList<AccountInfo>
)
