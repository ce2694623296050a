/*
 * View helpers: one wraps a click callback in SafeClickListener, and two toggle interactivity,
 * dimming disabled views to 40% opacity.
 */
package com.zendetor.auth.utils

import android.view.View

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

fun View.statusEnable() {

    isClickable = true
    isEnabled = true
    alpha = 1.0f
}

fun View.statusDisable() {

    isClickable = false
    isEnabled = false
    alpha = 0.4f
}
