/*
 * Extra operations for an adapter that exposes a UserInfo: chain switching reported through a
 * ResultCallback, opening account and security with an optional web callback, and "Unique"
 * variants of message and typed-data signing. Three of these methods declare ServerException.
 */
package com.alvalix.common

import com.zendetor.base.data.WebOutput
import com.zendetor.base.data.WebServiceCallback
import com.zendetor.base.model.ResultCallback
import com.zendetor.base.model.UserInfo
import com.zendetor.mpc.data.ServerException
import network.particle.chains.ChainInfo

interface IParticleConnectAdapter {
    val userInfo: UserInfo?

    @Throws(ServerException::class)
    fun switchChain(chain: ChainInfo, callback: ResultCallback)

    fun openAccountAndSecurity(callback: WebServiceCallback<WebOutput>? = null)

    @Throws(ServerException::class)
    fun signMessageUnique(publicAddress: String, message: String, callback: SignCallback)

    @Throws(ServerException::class)
    fun signTypedDataUnique(publicAddress: String, data: String, callback: SignCallback)
}
