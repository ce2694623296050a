/*
 * Click listener that ignores any tap arriving within defaultInterval ms of the last accepted tap.
 */
package com.zendetor.base.ext

import android.os.SystemClock
import android.view.View

/**
 * 防暴力点击
 * defaultInterval 事件间隔，单位 ms
 * onSafeCLick 点击后事件
 */
class SafeClickListener(
    private var defaultInterval: Int = 1000,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        // Only accepted taps reset the window, so rapid repeated tapping cannot keep extending it.
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
