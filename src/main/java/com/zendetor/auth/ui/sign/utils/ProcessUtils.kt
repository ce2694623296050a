/*
 * Signs messages, typed data and transactions for the current chain with a key from
 * WalletManager.decryptWallet, and can also broadcast transactions. Methods that serve both chain
 * families branch on ParticleNetwork.isEvmChain(). EVM paths sign with Ecdsa and join r, s and v
 * with EthersUtils; other paths sign with EdDsa and return the Solana signature or transaction as
 * Base64. Some paths read shared state instead of their arguments: SignActivity.type selects
 * unique signing, SignService.solTransaction and SignService.transaction supply the transactions
 * that are signed or encoded, and AuthCore.solana supplies the signer address. Sending goes
 * through RPCApi.request, and the id, result and error are wrapped in a SendTransactionResult.
 */
package com.zendetor.auth.ui.sign.utils

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zendetor.auth.AuthCore
import com.zendetor.auth.WalletManager
import com.zendetor.auth.api.RPCApi
import com.zendetor.auth.data.SigTx
import com.zendetor.auth.data.SignedType
import com.zendetor.auth.data.UserData
import com.zendetor.auth.data.req.JsonRpcRequest
import com.zendetor.auth.data.req.SendTransactionResult
import com.zendetor.auth.ext.from
import com.zendetor.auth.ui.sign.SignActivity
import com.zendetor.auth.ui.sign.SignService
import com.zendetor.auth.utils.EthersUtils
import com.zendetor.auth.utils.SolanaUtils
import com.zendetor.auth.utils.TronUtils
import com.zendetor.base.isTron
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.Base64Utils
import com.zendetor.base.utils.HexUtils
import com.zendetor.base.utils.toHexStr
import com.zendetor.mpc.Ecdsa
import com.zendetor.mpc.EdDsa
import com.zendetor.mpc.data.AuthParam
import com.zendetor.mpc.utils.JSON
import com.zendetor.mpc.utils.stringify

import java.nio.ByteBuffer

import com.blankj.utilcode.util.LogUtils

import org.p2p.solanaj.core.PublicKey
import org.p2p.solanaj.core.SerializeConfig
import org.p2p.solanaj.core.Transaction
import org.p2p.solanaj.model.types.RpcSendTransactionConfig
import com.zendetor.base.utils.Base58Utils
import org.web3j.crypto.Sign
import org.web3j.crypto.StructuredDataEncoder
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric

object ProcessUtils {

    /**
     * On EVM chains the signature comes from Ecdsa and EthersUtils.concatSig joins r, s and v. On
     * other chains EdDsa signs and the joined signature is returned as Base64. SignActivity.type
     * must be set before the call, because it decides the unique flag.
     */
    suspend fun signMessage(hexUnSignedMessage: String, userData: UserData, paymentToken: String?): String {
        // Logs only whether a payment token was given, never the token itself.
        LogUtils.d("signMessage", "paymentToken present: ${!paymentToken.isNullOrEmpty()}")
        return if (ParticleNetwork.isEvmChain()) {
            val privateKey = WalletManager.decryptWallet(userData, userData.currChainWallet)
            val isUnique = SignActivity.type == SignedType.MessageUnique
            val signature = Ecdsa.from(privateKey).sign(
                "https://api.particle.network",
                AuthParam.from(userData, paymentToken), hexUnSignedMessage, isUnique
            )
            EthersUtils.concatSig(signature.r, signature.s, signature.v)
        } else {
            // On this branch the argument is Base58 text, not hex. It is re-encoded as hex because
            // EdDsa.sign takes a hex message.
            val hexMessage = HexUtils.encode(
                com.zendetor.base.utils.Base58Utils.decode(
                    hexUnSignedMessage
                )
            )
            val privateKey = WalletManager.decryptWallet(userData, userData.currChainWallet)
            val dsa = EdDsa.from(privateKey)
            val sig = dsa.sign(
                "https://api.particle.network",
                AuthParam.from(userData, paymentToken), hexMessage
            )
            Base64Utils.encode(SolanaUtils.concatSig(sig))
        }
    }

    /**
     * Expects hex of the typed-data JSON, with or without 0x. The bytes are turned back into a
     * String and hashed by web3j's StructuredDataEncoder (EIP-712), and only that hash goes to
     * Ecdsa. The unique flag is set when SignActivity.type is TypedDataUnique.
     */
    suspend fun signTyptedData(hexUnSignedMessage: String, userData: UserData, paymentToken: String?): String {
        val privateKey = WalletManager.decryptWallet(userData, userData.currChainWallet)
        val isUnique = (SignActivity.type == SignedType.TypedDataUnique)
        val hex = StructuredDataEncoder(String(HexUtils.decode(Numeric.cleanHexPrefix(hexUnSignedMessage)))).hashStructuredData()

        val signature = Ecdsa.from(privateKey).sign(
            "https://api.particle.network",
            AuthParam.from(userData, paymentToken), HexUtils.encode(hex), isUnique
        )
        return EthersUtils.concatSig(signature.r, signature.s, signature.v)
    }

    /**
     * Tron, an EVM-flagged chain whose info reports isTron, goes to sendTronTx, and other EVM
     * chains go to sendEvmTx. For Solana the transaction argument is not read: the text signed is
     * SignService.solTransaction, which must be set beforehand or the !! throws.
     */
    suspend fun signAndSendTransaction(transaction: String, userData: UserData, paymentToken: String?): SendTransactionResult {
        return if (ParticleNetwork.isEvmChain()) {
            if (ParticleNetwork.getChainInfo().isTron()) {
                this.sendTronTx(transaction, userData, paymentToken)
            } else {
                this.sendEvmTx(transaction, userData, paymentToken)
            }
        } else {
            val privateKey = WalletManager.decryptWallet(userData, userData.currChainWallet)

            // sign transaction
            val rawTransaction = SignService.solTransaction!!
            // Tries the legacy solanaj format first. An IndexOutOfBoundsException while parsing or
            // signing sends the same text to the sol4k versioned path instead.
            val signedMessage = try {
                // solanaj
                val tx = org.p2p.solanaj.core.Transaction.from(
                    Base58Utils.decode(rawTransaction)
                )
                val transactionData = tx.compileMessage().serialize()
                val sig = EdDsa.from(privateKey).sign(
                    "https://api.particle.network",
                    AuthParam.from(userData, paymentToken), HexUtils.encode(transactionData)
                )
                // The signature is attached to the AuthCore.solana address, so that account must
                // be a signer in the compiled message.
                tx.addSignature(PublicKey(AuthCore.solana.getAddress()!!), SolanaUtils.concatSig(sig))
                // The result is Base64, the encoding passed to sendTransaction below.
                Base64Utils.encode(tx.serialize(org.p2p.solanaj.core.SerializeConfig(false, false)))
            } catch (e: IndexOutOfBoundsException) {
                // sol4k's VersionedTransaction.from takes Base64 text, so Base58 input is
                // re-encoded first and any other input is passed on unchanged.
                val signedTransaction = if (isBase58(rawTransaction)) {
                    org.sol4k.VersionedTransaction.from(
                        Base64Utils.encode(
                            Base58Utils.decode(
                                rawTransaction
                            )
                        )
                    )
                } else {
                    org.sol4k.VersionedTransaction.from(
                        rawTransaction
                    )
                }
                // Only the message bytes are signed, and the signature is then added in Base58
                // form.
                val transactionData = signedTransaction.message.serialize()
                val sig = EdDsa.from(privateKey).sign(
                    "https://api.particle.network",
                    AuthParam.from(userData, paymentToken), HexUtils.encode(transactionData)
                )
                signedTransaction.addSignature(Base58Utils.encode(SolanaUtils.concatSig(sig)))
                Base64Utils.encode(signedTransaction.serialize())
            }

            // sendTransaction
            val response = RPCApi.request(
                JsonRpcRequest(
                    "sendTransaction",
                    listOf(signedMessage, RpcSendTransactionConfig())
                )
            )
            // The request sends the Base64 transaction with a default RpcSendTransactionConfig.
            // The result holds the returned string, or null with error set.
            SendTransactionResult(response.id, response.result?.asString, response.error)
        }
    }

    /**
     * Uses the same two-format signing as the Solana branch of signAndSendTransaction, but on the
     * argument itself and without sending. Returns the signed transaction as Base64.
     */
    suspend fun signTransaction(transaction: String, userData: UserData, paymentToken: String?): String {
        val privateKey = WalletManager.decryptWallet(userData, userData.currChainWallet)

        try {
            val tx = Transaction.from(Base58Utils.decode(transaction))
            val transactionData = tx.compileMessage().serialize()
            val sig = EdDsa.from(privateKey).sign(
                "https://api.particle.network",
                AuthParam.from(userData, paymentToken), HexUtils.encode(transactionData)
            )
            tx.addSignature(PublicKey(AuthCore.solana.getAddress()!!), SolanaUtils.concatSig(sig))
            return Base64Utils.encode(tx.serialize(SerializeConfig(false, false)))
        } catch (e: IndexOutOfBoundsException) {
            // After the stack trace is printed, control falls through to the sol4k path below.
            e.printStackTrace()
        }
        val signedTransaction = if (isBase58(transaction)) {
            org.sol4k.VersionedTransaction.from(
                Base64Utils.encode(
                    Base58Utils.decode(
                        transaction
                    )
                )
            )
        } else {
            org.sol4k.VersionedTransaction.from(
                transaction
            )
        }
        val transactionData = signedTransaction.message.serialize()
        val sig = EdDsa.from(privateKey).sign(
            "https://api.particle.network",
            AuthParam.from(userData, paymentToken), HexUtils.encode(transactionData)
        )
        signedTransaction.addSignature(Base58Utils.encode(SolanaUtils.concatSig(sig)))
        return Base64Utils.encode(signedTransaction.serialize())
    }

    /**
     * Signs one at a time in list order, so the output keeps the input's order and size. The first
     * failure throws, and later items are not signed.
     */
    suspend fun signAllTransactions(transactions: List<String>, userData: UserData, paymentToken: String?): List<String> {
        return transactions.map { transaction ->
            signTransaction(transaction, userData, paymentToken)
        }
    }

    /**
     * Converts the JSON into a Tron transaction carrying txID and signs that ID as the hash. It
     * then appends the signature and submits the whole JSON, hex-encoded with a prefix, through
     * eth_sendRawTransaction.
     */
    suspend fun sendTronTx(transaction: String, userData: UserData, paymentToken: String?): SendTransactionResult {
        // receive raw tx
        val tx = JSON.fromJson<JsonObject>(transaction, object : TypeToken<JsonObject>() {}.type)
        val txWithID = TronUtils.buildTransaction(tx)
        val hashTx = txWithID.get("txID").asString

        val privateKey = WalletManager.decryptWallet(userData, userData.currChainWallet)

        // sign transaction
        val signature = Ecdsa.from(privateKey).sign(
            "https://api.particle.network",
            AuthParam.from(userData, paymentToken), hashTx
        )

        // add signature
        val sArray = JsonArray()
        // The signature text is r, then s, then "0" and v, so a v of "1" ends it in "01". It is
        // stored as a one-element array under the signature key.
        sArray.add(signature.r + signature.s + "0" + signature.v)
        txWithID.add("signature", sArray)

        // sendTransaction
        val txStr = JSON.stringify(txWithID)
        val txHex = HexUtils.encodeWithPrefix(txStr.toByteArray())
        val response = RPCApi.request(JsonRpcRequest("eth_sendRawTransaction", listOf(txHex)))
        return SendTransactionResult(response.id, response.result?.asString, response.error)
    }

    /**
     * Fills in defaults, signs the JSON with Ecdsa.signTx, then re-encodes the signed transaction
     * with web3j. The argument is used only for signing: the raw transaction rebuilt for sending
     * comes from SignService.transaction plus the nonce returned in SigTx.
     */
    suspend fun sendEvmTx(transaction: String, userData: UserData, paymentToken: String?): SendTransactionResult {
        val privateKey = WalletManager.decryptWallet(userData, userData.currChainWallet)

        val parameterMap = JSON.fromJson<JsonObject>(transaction, object : TypeToken<JsonObject>() {}.type)
        // A missing or empty nonce becomes 0x0. A chainId already present is kept; otherwise the
        // current chain id is added as hex.
        if (!parameterMap.has("nonce") || parameterMap.get("nonce").asString.isNullOrEmpty()) {
            parameterMap.addProperty("nonce", "0x0")
        }

        if (!parameterMap.has("chainId")) {
            parameterMap.addProperty("chainId", ParticleNetwork.getChainId().toString().toHexStr())
        }

        // sign transaction
        val tx = JSON.stringify(parameterMap)
        val signedTx = Ecdsa.from(privateKey).signTx(
            "https://api.particle.network",
            AuthParam.from(userData, paymentToken), tx
        )
        val sigTx = JSON.fromJson<SigTx>(signedTx, object : TypeToken<SigTx>() {}.type)

        // parse sig
        var v = Numeric.cleanHexPrefix(sigTx.v).toInt(16).toLong()
        if (!ParticleNetwork.getChainInfo().isEIP1559Supported()) {
            if (v < 37) {
                v += ParticleNetwork.getChainId() * 2 + 35
            }
        } else {
            if (v < 27) {
                v += 27
            }
        }
        // v is stored as eight big-endian bytes, the byte-array form that Sign.SignatureData
        // takes.
        val vArray = ByteBuffer.allocate(8).putLong(v).array()
        val r = HexUtils.decode(Numeric.cleanHexPrefix(sigTx.r))
        val s = HexUtils.decode(Numeric.cleanHexPrefix(sigTx.s))
        val signStr = Sign.SignatureData(vArray, r, s)

        val transaction = SignService.transaction!!
        val rawTx = EthersUtils.buildRawTransaction(sigTx.nonce, transaction)
        // TransactionEncoder.encode serializes the rebuilt transaction with the given signature.
        // The bytes are then hex-encoded with a prefix for eth_sendRawTransaction.
        val newSignStr = TransactionEncoder.encode(rawTx, signStr)
        val modifyTx = HexUtils.encodeWithPrefix(newSignStr)

        // sendTransaction
        val response = RPCApi.request(JsonRpcRequest("eth_sendRawTransaction", listOf(modifyTx)))
        return SendTransactionResult(response.id, response.result?.asString, response.error)
    }

    /**
     * Returns true when the Base58 decoder returns without throwing, and false when it raises any
     * exception.
     */
    private fun isBase58(input: String): Boolean {
        return try {
            com.zendetor.base.utils.Base58Utils.decode(input)
            true
        } catch (e: Exception) {
            false
        }
    }
}
