/*
 * Keeps one app-wide loading dialog with a Lottie animation. show dismisses any earlier dialog
 * before building a new one, so only one is ever held. hide dismisses the dialog and drops the
 * reference, and isShow reports whether the held dialog is showing.
 */
package com.zendetor.connectkit.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import com.airbnb.lottie.LottieAnimationView
import com.zendetor.connectkit.R

object LoadingDialog {

    /**
     * Holds a dialog built from the caller's context until hide or the next show replaces it.
     */
    private var loadingDialog: AlertDialog? = null

    val isShow: Boolean
        get() = loadingDialog?.isShowing ?: false


    /**
     * With no callback, back presses cannot cancel the dialog. With a callback, cancelling runs
     * it. Touches outside never cancel.
     */
    fun show(context: Context, cancelableCallBack: (() -> Unit)? = null) {
        try {
            // Dismisses the earlier dialog so repeated calls don't stack dialogs.
            loadingDialog?.dismiss()

            try {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // This throws for a non-Activity context or when no view has focus, and that is
                // swallowed.
                imm.hideSoftInputFromWindow((context as Activity).currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            } catch (e: Exception) {
                // keyboard hiding is best effort
            }

            loadingDialog = AlertDialog.Builder(context, R.style.CKDialogTheme).create()
            loadingDialog!!.apply {
                val layout = View.inflate(context, R.layout.connect_kit_dialog_loading, null)
                val lottieLoading = layout.findViewById<LottieAnimationView>(R.id.lottieLoading)
                lottieLoading.setAnimation(com.zendetor.base.R.raw.loading_light)

                setCanceledOnTouchOutside(false)
                setView(layout)

                if (cancelableCallBack == null) {
                    setCancelable(false)
                } else {
                    setCancelable(true)
                    setOnCancelListener {
                        cancelableCallBack.invoke()
                    }
                }
                show()

                // Window animations are set after show(), once the window exists.
                window!!.apply {
                    setWindowAnimations(R.style.CKLoadingDialog)
                }
            }
        } catch (e: Exception) {
            // Failures while building or showing are printed and not rethrown, so the caller gets
            // no signal that no dialog appeared.
            e.printStackTrace()
        }
    }


    /**
     * The reference is cleared after dismiss here, and isShow still relies on isShowing.
     */
    fun hide() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }
}
