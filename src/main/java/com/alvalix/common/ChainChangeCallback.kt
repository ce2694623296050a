/*
 * Listener that ConnectManager.setChain notifies with the new chain after it changes.
 */
package com.alvalix.common

import com.alvalix.common.model.Chain

interface ChainChangeCallback {
    fun onChainChange(chain: Chain)
}
