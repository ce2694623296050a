/*
 * Ignores clicks that arrive within defaultInterval milliseconds of the last accepted click, timed
 * on the elapsed-realtime clock. Ignored clicks don't restart the interval.
 */
package com.zendetor.connectkit.utils

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var defaultInterval: Int = 1000,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
