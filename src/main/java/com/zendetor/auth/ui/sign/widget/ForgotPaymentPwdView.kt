package com.zendetor.auth.ui.sign.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zendetor.auth.AuthCore
import com.zendetor.auth.databinding.AcFragmentForgotPaymentpwdBinding

/**
 * Shown after too many wrong payment passwords (ac_fragment_forgot_paymentpwd): the time left
 * until the next try, and the way to reset the password on the account and security page.
 */
class ForgotPaymentPwdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = AcFragmentForgotPaymentpwdBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.btForgotPwd.setOnClickListener { AuthCore.openAccountAndSecurity(context) }
        binding.btSetPaymentPwd.setOnClickListener { AuthCore.openAccountAndSecurity(context) }
    }

    /** Shows the view with [time] (hh:mm:ss) left. */
    fun showCountDown(time: String) {
        visibility = View.VISIBLE
        binding.tvCountCown.text = time
    }

    fun gone() {
        visibility = View.GONE
    }
}
