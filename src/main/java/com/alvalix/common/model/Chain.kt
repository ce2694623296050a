/*
 * Pairs a numeric chain id with its ChainType as a value object.
 */
package com.alvalix.common.model

import com.zendetor.base.model.ChainType

data class Chain(val id: Long, val type: ChainType)
