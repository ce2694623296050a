package com.zendetor.auth.ui.sign.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.zendetor.auth.R

/**
 * Six boxes (ac_password_input, pwdItem1-6) showing how many payment-password digits are entered;
 * digits come from the virtual keyboard and the callback gets them once all six are in.
 */
class PasswordInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val pwd = StringBuilder()
    private var callback: PasswordInputLayoutCallback? = null
    private val items: List<View>

    init {
        LayoutInflater.from(context).inflate(R.layout.ac_password_input, this, true)
        items = listOf(R.id.pwdItem1, R.id.pwdItem2, R.id.pwdItem3, R.id.pwdItem4, R.id.pwdItem5, R.id.pwdItem6)
            .map { findViewById(it) }
        refresh()
    }

    fun setPasswordInputLayoutCallback(callback: PasswordInputLayoutCallback) {
        this.callback = callback
    }

    /** Appends a digit; the sixth one hands the password to the callback. */
    fun setPwd(digit: String) {
        if (pwd.length >= items.size) return
        pwd.append(digit)
        refresh()
        if (pwd.length == items.size) callback?.inputFinish(pwd.toString())
    }

    /** Removes the last digit. */
    fun delPwd() {
        if (pwd.isNotEmpty()) pwd.deleteCharAt(pwd.length - 1)
        refresh()
    }

    /** Removes all digits. */
    fun cleanPwd() {
        pwd.clear()
        refresh()
    }

    private fun refresh() {
        items.forEachIndexed { i, v -> v.isSelected = i < pwd.length }
    }
}
