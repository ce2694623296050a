package com.partice.theme.utils

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

object PnThemeUtils {
    /**
     * The colour a theme attribute (network.particle.theme.R.attr.pn…) has in the context's theme.
     */
    @ColorInt
    fun getThemeColor(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }

    /**
     * [color] with its alpha scaled by [factor] (0..1).
     */
    @ColorInt
    fun adjustAlpha(@ColorInt color: Int, factor: Float): Int {
        val alpha = Math.round(android.graphics.Color.alpha(color) * factor)
        return android.graphics.Color.argb(
            alpha, android.graphics.Color.red(color), android.graphics.Color.green(color), android.graphics.Color.blue(color)
        )
    }
}
