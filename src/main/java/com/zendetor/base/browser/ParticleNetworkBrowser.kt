/*
 * Keeps the fraction of screen height that browser tabs open at, checked to lie in (0,1] before it
 * is stored. The ParticleNetwork extension only forwards to the plain setter.
 */
package com.zendetor.base.browser

import com.zendetor.base.ParticleNetwork
import com.blankj.utilcode.util.LogUtils

object ParticleNetworkBrowser {
    internal var percent = .9f

    /**
     * Set the height percentage of browser (0,1]
     */
    @JvmStatic
    fun ParticleNetwork.setBrowserHeightPercent(percent: Float) {
        ParticleNetworkBrowser.setBrowserHeightPercent(percent)
    }

    /**
     * Set the height percentage of browser (0,1]
     */
    @JvmStatic
    fun setBrowserHeightPercent(percent: Float) {
        LogUtils.d("setBrowserHeightPercent", "percent = $percent")
        // The log call comes first, so a rejected value is still logged before the
        // IllegalArgumentException.
        require(percent > 0 && percent <= 1) { "percent must be in (0,1]" }
        ParticleNetworkBrowser.percent = percent
    }
}
