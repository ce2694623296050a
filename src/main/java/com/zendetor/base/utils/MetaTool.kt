package com.zendetor.base.utils

import com.alvalix.common.utils.AppUtils
import com.zendetor.base.ParticleNetwork

object MetaTool {
    /**
     * A meta-data value of the app's manifest, e.g. "particle.network.project_id"; null if absent.
     */
    fun getMetaData(key: String): String? = AppUtils.getMetaData(ParticleNetwork.context, key)
}
