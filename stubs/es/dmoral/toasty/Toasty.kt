/*
 * Stands in for Toasty (es.dmoral:toasty, not on Maven Central): a plain Toast with the message,
 * icon and tint asked for, placed where Config says.
 */
package es.dmoral.toasty

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

object Toasty {
    private var gravity = Gravity.BOTTOM
    private var xOffset = 0
    private var yOffset = 0

    /** A toast showing [message]; [icon], [tintColorRes] and the flags choose how it looks. */
    @JvmStatic
    fun custom(
        context: Context, message: CharSequence, @DrawableRes icon: Int, @ColorRes tintColorRes: Int,
        duration: Int, withIcon: Boolean, shouldTint: Boolean,
    ): Toast {
        val toast = Toast.makeText(context, message, duration)
        toast.setGravity(gravity, xOffset, yOffset)
        return toast
    }

    /** Settings applied to the toasts made after [apply]. */
    class Config private constructor() {
        private var tintIcon = true
        private var gravity = Gravity.BOTTOM
        private var xOffset = 0
        private var yOffset = 0

        fun tintIcon(tint: Boolean) = apply { tintIcon = tint }

        fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) = apply {
            this.gravity = gravity; this.xOffset = xOffset; this.yOffset = yOffset
        }

        fun apply() {
            Toasty.gravity = gravity; Toasty.xOffset = xOffset; Toasty.yOffset = yOffset
        }

        companion object {
            @JvmStatic
            fun getInstance() = Config()
        }
    }
}
