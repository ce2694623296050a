/*
 * Keeps at most one app-wide loading dialog. show replaces any current dialog with a new one that
 * plays a Lottie animation and ignores outside touches, and hide dismisses it and drops the
 * reference. Failures while showing are printed and swallowed, so callers get no error.
 */
package com.zendetor.auth.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import com.airbnb.lottie.LottieAnimationView
import com.zendetor.auth.R

object LoadingDialog {

    private var loadingDialog: AlertDialog? = null

    fun isShow(): Boolean {
        return loadingDialog?.isShowing ?: false
    }

    /**
     * Back press cancels the dialog only when cancelableCallBack is given, and that callback then
     * runs on cancel.
     */
    fun show(context: Context, cancelableCallBack: (() -> Unit)? = null) {

        try {
            loadingDialog?.dismiss()

            // Hiding the keyboard is best effort: a non-Activity context or no focused view skips
            // it.
            try {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow((context as Activity).currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            } catch (ignored: Exception) {
            }

            loadingDialog = AlertDialog.Builder(context, R.style.ACDialogTheme).create()
            val view = View.inflate(context, R.layout.ac_dialog_loading, null)
            view.findViewById<LottieAnimationView>(R.id.lottieLoading)
                .setAnimation(com.zendetor.base.R.raw.loading_light)

            loadingDialog!!.setCanceledOnTouchOutside(false)
            loadingDialog!!.setView(view)
            if (cancelableCallBack == null) {
                loadingDialog!!.setCancelable(false)
            } else {
                loadingDialog!!.setCancelable(true)
                loadingDialog!!.setOnCancelListener { cancelableCallBack.invoke() }
            }
            loadingDialog!!.show()

            // Window animations are set after show; a null window throws and ends in the catch
            // below.
            loadingDialog!!.window!!.setWindowAnimations(R.style.ac_loading_dialog)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With nothing shown, this has no effect.
     */
    fun hide() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
