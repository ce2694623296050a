/*
 * Draws a settings header whose icon area switches between a normal and a back layout, plus a
 * pay-mode label that offers a switch between face pay and password. Construction inflates the
 * layout, and refreshMode then reads the persisted user data to decide whether the label shows and
 * what it says. A tap on the label either flips isFaceMode and redraws, or switches to the back
 * layout, and both paths report through payModeChangeCallback.
 */
package com.zendetor.auth.ui.sign.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.zendetor.auth.R
import com.zendetor.auth.databinding.AcFragmentSignSettingBinding
import com.zendetor.auth.persist.AuthCorePersist
import com.zendetor.auth.utils.setSafeOnClickListener

class SignSettingView : RelativeLayout {
    lateinit var binding: AcFragmentSignSettingBinding
    /**
     * Receives true for face mode, false for password mode, or null when face pay is not set and
     * the view has switched to its back layout.
     */
    var payModeChangeCallback: ((Boolean?)->Unit)?= null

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

    /**
     * Kotlin runs this initializer before any secondary constructor body, so the first refreshMode
     * call from initView already sees true.
     */
    private var isFaceMode = true

    private fun initView(context: Context) {
        // attachToRoot is true, so the inflated layout becomes a child of this view rather than a
        // detached tree.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.ac_fragment_sign_setting,
            this,
            true
        )

        refreshMode()

        setListeners()
    }


    /**
     * The label names the mode the user can switch to. With both payment password and face pay
     * set, isFaceMode true shows the password text and false shows the face-pay text. Without face
     * pay, the label shows only if the device reports face pay ready, and then it offers face pay
     * in the normal layout. Missing user data or no payment password hides it.
     */
    fun refreshMode() {
        val userData = AuthCorePersist.getUserData()
        if (userData?.securityAccount?.hasSetPaymentPassword == true) {
            if (userData.hasSetFacePay()) {
                showPayMode()
                if (isFaceMode){
                    payModeTextPwd()
                } else {
                    payModeTextFacePay()
                }
            } else {
                if (userData.isDeviceFacePayReady()){
                    switchSettingMode()
                    showPayMode()
                    payModeTextFacePay()
                } else {
                    hiddenPayMode()
                }
            }
        } else {
            hiddenPayMode()
        }
    }

    fun setIvSettingClickListener(listener: OnClickListener) {
        binding.ivSetting.setOnClickListener(listener)
    }

    fun setIvSettingBackClickListener(listener: OnClickListener) {
        binding.rlSettingBack.setOnClickListener(listener)
    }

    fun showPayMode() {
        binding.tvPayMode.visibility = VISIBLE
    }

    fun hiddenPayMode() {
        binding.tvPayMode.visibility = GONE
    }

    fun switchSettingMode() {
        binding.rlSettingNormal.visibility = VISIBLE
        binding.rlSettingBack.visibility = GONE
    }

    fun switchBackMode() {
        binding.rlSettingNormal.visibility = GONE
        binding.rlSettingBack.visibility = VISIBLE
    }

    fun payModeTextPwd() {
        binding.tvPayMode.text = context.getString(R.string.ac_use_password)
    }

    fun payModeTextFacePay() {
        binding.tvPayMode.text = context.getString(R.string.ac_use_face_pay)
    }

    private fun setListeners() {
        binding.tvPayMode.setSafeOnClickListener {
            val userData = AuthCorePersist.getUserData()!!
            // refreshMode rewrites the label for the new mode before the callback hears it, so a
            // second tap returns both flag and label to where they started.
            if (userData.hasSetFacePay()) {
                isFaceMode = !isFaceMode
                refreshMode()
                payModeChangeCallback?.invoke(isFaceMode)
            } else {
                switchBackMode()
                payModeChangeCallback?.invoke(null)
            }
        }
    }

    fun show(){
        visibility = View.VISIBLE
    }

    fun hidden(){
        // INVISIBLE keeps the space this view takes in the layout, whereas gone releases it.
        visibility = View.INVISIBLE
    }

    fun gone(){
        visibility = View.GONE
    }

    fun setModeChangeCallback(callback: (Boolean?)-> Unit){
        payModeChangeCallback = callback
    }
}
