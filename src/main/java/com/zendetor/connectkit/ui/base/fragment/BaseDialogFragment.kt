/*
 * Base for centred, non-cancellable dialogs whose content comes from a data-binding layout.
 * onCreateView inflates the binding, onViewCreated runs initView, setListeners and setObserver in
 * order, and onDestroyView releases the binding. Each onStart reapplies the window setup: dim
 * amount, size, centre gravity and fade animation. The values come from the overridable
 * getDimAmount, getWidth and getHeight.
 */
package com.zendetor.connectkit.ui.base.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

import com.zendetor.connectkit.R

import com.blankj.utilcode.util.ConvertUtils

/**
 * Dialog Fragment 的基类
 */
abstract class BaseDialogFragment<DB : ViewDataBinding>(
    @LayoutRes var contentLayoutId: Int,
) : DialogFragment() {

    private var _binding: DB? = null
    val binding: DB get() = _binding!!
    /**
     * Dims the content behind the dialog to 80 percent; subclasses change it through getDimAmount.
     */
    private val DEFAULT_DIM_AMOUNT = 0.8f

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(layoutInflater, contentLayoutId, viewGroup, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog and its window exist only after onCreateDialog; the
        // !! calls require the fragment to be shown as a dialog.
        dialog!!.run {
            // Back presses and outside touches do not cancel, so closing is left to code that
            // calls dismiss.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window!!.let { window ->
                window.attributes = window.attributes.apply {
                    dimAmount = getDimAmount()
                }
                // With the defaults, the width is 320 dp in pixels, such as 960 px at density 3,
                // and the height wraps the content.
                window.setLayout(getWidth(), getHeight())
                window.setGravity(Gravity.CENTER)
                window.setWindowAnimations(R.style.CKFadeDialogAnim)
            }
        }
    }

    protected open fun getWidth(): Int {
        return ConvertUtils.dp2px(320f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListeners()
        setObserver()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun getTheme(): Int {
        return R.style.CKBottomSheetDialogStyle
    }

    protected open fun getDimAmount(): Float {
        return DEFAULT_DIM_AMOUNT
    }

    protected open fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    open fun initView() {

    }

    open fun setListeners() {

    }

    open fun setObserver() {

    }
}
