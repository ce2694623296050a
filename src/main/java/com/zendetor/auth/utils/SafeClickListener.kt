/*
 * Forwards a click only when at least defaultInterval milliseconds of elapsed realtime have passed
 * since the last forwarded click.
 */
package com.zendetor.auth.utils

import android.os.SystemClock
import android.view.View

/**
 * OnClickListener helper avoid fast multi click
 * @param defaultInterval default 1000ms
 */
class SafeClickListener(
    private var defaultInterval: Int = 1000,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {

    private var lastTimeClicked: Long = 0


    override fun onClick(clickView: View) {
        // With 1000 ms, clicks at 5000 and 5600 forward only the first, and a click at 6100
        // forwards; ignored clicks do not reset the timer.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(clickView)
    }
}
