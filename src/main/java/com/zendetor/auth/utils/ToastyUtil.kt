/*
 * Shows short success and error toasts near the top of the screen on the application context. The
 * init block sets the shared Toasty config once, when the object is first used and before either
 * toast shows.
 */
package com.zendetor.auth.utils

import android.view.Gravity
import android.widget.Toast
import com.zendetor.auth.R
import es.dmoral.toasty.Toasty
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.Utils

object ToastyUtil {
    fun showSuccess(message: String) {
        Toasty.custom(
            Utils.getApp(),
            message,
            R.drawable.ac_ic_toast_success,
            R.color.acToastSuccess,
            Toast.LENGTH_SHORT,
            true,
            false
        ).show()
    }

    fun showError(message: String) {
        // Unlike showSuccess, this call passes true as the last argument, so the toast is tinted
        // with the error color.
        Toasty.custom(
            Utils.getApp(),
            message,
            R.drawable.ac_ic_toast_error,
            network.particle.theme.R.color.pn_theme_light_textError,
            Toast.LENGTH_SHORT,
            true,
            true
        ).show()
    }

    init {
        Toasty.Config.getInstance().tintIcon(false).setGravity(Gravity.TOP, 0, ConvertUtils.dp2px(100f)).apply()
    }
}
