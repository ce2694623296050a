/*
 * Looks up a drawable resource ID by name in the app's own package; Android returns 0 when no such
 * resource exists.
 */
package com.zendetor.base.utils

import com.zendetor.base.ParticleNetwork

object ResUtils {
    fun getChainIconId(drawableResName: String): Int {
        return ParticleNetwork.context.resources.getIdentifier(drawableResName, "drawable", ParticleNetwork.context.packageName);
    }
}
