/*
 * Shows a shimmering placeholder for the sign panel while its content loads. show makes it
 * visible, hides the set-password button when the stored user already has a payment password, and
 * starts the shimmer. hidden stops the shimmer and removes the placeholder from layout.
 */
package com.zendetor.auth.ui.sign.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.zendetor.auth.R
import com.zendetor.auth.databinding.AcFragmentSignSendContentLoadingBinding
import com.zendetor.auth.persist.AuthCorePersist

class SignSendContentViewLoading : RelativeLayout {
    lateinit var binding: AcFragmentSignSendContentLoadingBinding

    constructor(context: Context) : super(context) {
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.ac_fragment_sign_send_content_loading, this, true
        )
    }

    fun show() {
        visibility = View.VISIBLE
        // The button is only ever hidden here, never re-shown, so otherwise it keeps its
        // visibility from the layout.
        if (AuthCorePersist.getUserData()?.securityAccount?.hasSetPaymentPassword == true) {
            binding.btSetPaymentPwd.visibility = View.GONE
        }
        binding.shimmerLayout.startShimmerAnimation()
    }

    /**
     * GONE rather than INVISIBLE frees the placeholder's space for the real content.
     */
    fun hidden() {
        binding.shimmerLayout.stopShimmerAnimation()
        visibility = View.GONE
    }

}
