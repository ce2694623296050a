package com.zendetor.auth.ui.sign.widget

/** Told when all six digits of the payment password are entered. */
interface PasswordInputLayoutCallback {
    fun inputFinish(pwd: String)
}
