/*
 * Shows the outcome of a sign attempt. statusSuccess and statusFailed each make the view visible
 * and then set the title, the tip text, the status icon or the enable-face-pay button for that
 * outcome. The button's click action comes from the caller through
 * setBtEnableFacePayOnClickListener.
 */
package com.zendetor.auth.ui.sign.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.zendetor.auth.R
import com.zendetor.auth.databinding.AcFragmentSignSuccessFailedBinding
import com.zendetor.base.data.ErrorInfo

class SignSuccessFailedView : RelativeLayout {
    lateinit var binding: AcFragmentSignSuccessFailedBinding

    constructor(context: Context?) : super(context) {
        initView(context!!)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context!!)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context!!)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context!!)
    }

    private fun initView(context: Context) {
        // The view is the attached root, so the binding's views become children of this view.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.ac_fragment_sign_success_failed,
            this,
            true
        )

        setListeners()
    }

    fun setBtEnableFacePayOnClickListener(listener: OnClickListener) {
        binding.btEnableFacePay.setOnClickListener(listener)
    }

    /**
     * Three cases. With no payment password, the no-payment tip shows and the button hides. With a
     * password and showEnableFacePay, the button shows and the tip text is left as it was. With a
     * password but not showEnableFacePay, the button hides and the same no-payment tip shows.
     */
    fun statusSuccess(hasSetPaymentPassword: Boolean, showEnableFacePay: Boolean) {
        show()
        binding.tvSignTitle.visibility = GONE
        if (!hasSetPaymentPassword) {
            binding.tvSignSuccessTip1.text = context.getString(R.string.ac_nopayment_sign_success_tips1)
            binding.btEnableFacePay.visibility = GONE
        } else if (showEnableFacePay) {
            binding.btEnableFacePay.visibility = VISIBLE
        } else {
            binding.btEnableFacePay.visibility = GONE
            binding.tvSignSuccessTip1.text = context.getString(R.string.ac_nopayment_sign_success_tips1)
        }
    }

    fun statusFailed(errorInfo: ErrorInfo) {
        show()
        binding.tvSignTitle.visibility = VISIBLE
        // The tip line carries the raw error code and message. For example, code 7 with message
        // "timeout" gives "errorCode: 7 errorMsg: timeout".
        binding.tvSignSuccessTip1.text = "errorCode: ${errorInfo.code} errorMsg: ${errorInfo.message}"
        binding.ivStatus.setImageResource(R.drawable.ac_ic_sign_failed)
        binding.btEnableFacePay.visibility = GONE
    }

    private fun setListeners() {

    }

    fun show(){
        visibility = View.VISIBLE
    }

    fun hidden(){
        // INVISIBLE keeps the layout space, while gone releases it.
        visibility = View.INVISIBLE
    }

    fun gone(){
        visibility = View.GONE
    }
}
