/*
 * Fetches smart-account info from the AA service for all of the pair's account addresses in one
 * suspend call.
 */
package com.zendetor.connect.model

import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.SmartAccountInfo

suspend fun AdapterAccount.getSmartAccounts() : List<SmartAccountInfo?> {
    return ParticleNetwork.getAAService().getSmartAccounts(this.accounts.map { it.publicAddress })
}
