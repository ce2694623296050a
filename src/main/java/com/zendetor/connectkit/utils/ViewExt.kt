/*
 * View helpers: a click setter with SafeClickListener's default 1000 ms debounce, and enable and
 * disable toggles that also set opacity to 1 or 0.4.
 */
package com.zendetor.connectkit.utils

import android.view.View

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener {
        onSafeClick(it)
    })
}

fun View.statusEnable() {
    try {
        isClickable = true
        isEnabled = true
        alpha = 1f
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun View.statusDisable() {
    try {
        isClickable = false
        isEnabled = false
        alpha = 0.4f
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
