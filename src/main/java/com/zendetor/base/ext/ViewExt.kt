/*
 * Helpers for debounced clicks and for enabled or disabled looks; a disabled view also stops
 * taking clicks and drops to 40% opacity.
 */
package com.zendetor.base.ext

import android.view.View

/**
 * 给View添加一个超出规定间隔不能重复的单击事件,
 * 重写点击事件
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    // Uses the listener's default 1000 ms interval.
    setOnClickListener(SafeClickListener { onSafeClick(it) })
}

fun View.statusEnable() {
    isClickable = true
    isEnabled = true
    alpha = 1f
}

fun View.statusDisable() {
    isClickable = false
    isEnabled = false
    alpha = 0.4f
}

fun View.statusTextEnableAlpha() {
    alpha = 1f
}

fun View.statusTextDisableAlpha() {
    alpha = 0.4f
}
