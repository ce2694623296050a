/*
 * Solana counterpart of the EVM wallet. Each operation first requires the current chain to be a
 * Solana chain, throwing IllegalArgumentException otherwise, then hands off to SignService or
 * RPCApi. Only signMessage also checks that a user is stored.
 */
package com.zendetor.auth

import com.google.gson.JsonElement
import com.zendetor.auth.api.RPCApi
import com.zendetor.auth.data.AuthCoreSignCallback
import com.zendetor.auth.data.req.JsonRpcRequest
import com.zendetor.auth.data.req.JsonRpcResponse
import com.zendetor.auth.persist.AuthCorePersist
import com.zendetor.auth.ui.sign.SignService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.SignAllOutput
import com.zendetor.base.data.SignOutput
import com.zendetor.mpc.data.ServerException

class SolanaWallet {
    fun getAddress(): String? {
        // Null when no user is stored or the user has no Solana wallet.
        return AuthCorePersist.getUserData()?.solanaWallet?.publicAddress
    }

    // signMessage
    @Throws(ServerException::class, IllegalArgumentException::class)
    fun signMessage(
        message: String,
        callback: AuthCoreSignCallback<SignOutput>
    ) {
        require(ParticleNetwork.getChainInfo().isSolanaChain) { "current chain is not a Solana chain" }
        AuthCorePersist.getUserData() ?: throw IllegalArgumentException("wallet not connected")
        // Unlike the EVM path, the message is not hashed; the same string is passed both as the
        // payload and as the third argument.
        SignService.personalSign(message, callback, message)
    }

    // signTransaction
    @Throws(ServerException::class, IllegalArgumentException::class)
    fun signTransaction(
        transaction: String,
        callback: AuthCoreSignCallback<SignOutput>
    ) {
        require(ParticleNetwork.getChainInfo().isSolanaChain) { "current chain is not a Solana chain" }
        SignService.signTransaction(transaction, callback)
    }

    @Throws(ServerException::class, IllegalArgumentException::class)
    fun signAllTransactions(
        serializedTransactions: List<String>,
        callback: AuthCoreSignCallback<SignAllOutput>
    ) {
        require(ParticleNetwork.getChainInfo().isSolanaChain) { "current chain is not a Solana chain" }
        // The whole list goes to SignService in one call, and the callback receives a
        // SignAllOutput.
        SignService.signAllTransaction(serializedTransactions, callback)
    }

    // signAndSendTransaction
    @Throws(ServerException::class, IllegalArgumentException::class)
    fun signAndSendTransaction(
        serializedTransaction: String,
        callback: AuthCoreSignCallback<SignOutput>
    ) {
        require(ParticleNetwork.getChainInfo().isSolanaChain) { "current chain is not a Solana chain" }
        SignService.sendTx(serializedTransaction, callback)
    }

    suspend fun request(payload: JsonRpcRequest): JsonRpcResponse<JsonElement> {
        // The chain check throws before any request is made, so the caller sees the exception from
        // this suspend call.
        require(ParticleNetwork.getChainInfo().isSolanaChain) { "current chain is not a Solana chain" }
        return RPCApi.request(payload)
    }
}
