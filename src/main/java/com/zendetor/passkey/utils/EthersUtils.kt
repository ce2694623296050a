/*
 * Provides Ethereum helpers that hash personal messages, join and split 65-byte r|s|v signatures,
 * recover the signer's checksum address, and build web3j RawTransaction objects from
 * EVMTransaction models. Both recover methods follow one path: hash the message, split the
 * signature with getSignatureData, which lifts v to 27 or 28, then subtract 27 to get the recovery
 * id for Sign.recoverFromSignature. The object keeps no state.
 */
package com.zendetor.passkey.utils

import android.text.TextUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.EVMTransaction
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.utils.HexUtils
import java.io.IOException
import java.math.BigInteger
import java.util.Arrays
import org.apache.commons.codec.DecoderException
import org.web3j.crypto.ECDSASignature
import org.web3j.crypto.Hash
import org.web3j.crypto.Keys
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.Sign
import org.web3j.crypto.StructuredDataEncoder
import org.web3j.utils.Numeric
import org.web3j.utils.Strings

object EthersUtils {

    @JvmStatic
    fun hashPersonalMessage(data: String): ByteArray {
        val messageData = Numeric.hexStringToByteArray(data)
        val prefix = "\u0019Ethereum Signed Message:\n" + messageData.size
        val prefixBytes = prefix.toByteArray(Charsets.UTF_8)
        return Hash.sha3(prefixBytes + messageData)
    }

    @JvmStatic
    fun concatSig(r: String, s: String, v: Int): String {
        var signature = ArrayList<String>()
        signature.add(toHexStringZeroPadded(r, 64))
        signature.add(toHexStringZeroPadded(s, 64))
        // A v of 0 or 1 becomes 27 or 28, so v = 0 is written as 1b; r and s must be bare hex, and
        // each is padded to 64 digits.
        signature.add(Integer.toHexString(if (v < 27) v + 27 else v))
        return Numeric.prependHexPrefix(signature.joinToString(""))
    }

    /**
     * Left-pads hex with zeros up to size characters, so abc with size 64 gets 61 zeros; longer
     * input throws.
     */
    private fun toHexStringZeroPadded(hexString: String, size: Int): String {
        val hexLen = hexString.length
        if (hexLen > size) {
            throw UnsupportedOperationException("Value ${hexString}is larger then length $size")
        }
        if (hexLen == size) {
            return hexString
        }
        val zeros = size - hexLen
        return Strings.zeros(zeros) + hexString
    }

    @JvmStatic
    fun recoverPersonalSignature(message: String, signature: String): String {
        val messageHash = hashPersonalMessage(Numeric.cleanHexPrefix(message))
        val signatureData = getSignatureData(signature)
        // getSignatureData has already raised v to at least 27, so v[0] - 27 gives recovery id 0
        // or 1 for a standard signature.
        val key = Sign.recoverFromSignature(
            signatureData.v[0] - 27,
            ECDSASignature(
                BigInteger(1, signatureData.r),
                BigInteger(1, signatureData.s)
            ), messageHash
        )
        return Keys.toChecksumAddress("0x" + Keys.getAddress(key))
    }

    @JvmStatic
    @Throws(IOException::class, DecoderException::class)
    fun recoverTypedSignature(typedData: String, signature: String): String {
        val mapper = StructuredDataEncoder.mapper
        // typedData is hex-encoded UTF-8 JSON, which is decoded to text and then hashed as EIP-712
        // structured data.
        val messageHash =
            StructuredDataEncoder(HexUtils.decode(Numeric.cleanHexPrefix(typedData)).toString(Charsets.UTF_8))
                .hashStructuredData()

        val signatureData = getSignatureData(signature)
        val key = Sign.recoverFromSignature(
            signatureData.v[0] - 27,
            ECDSASignature(
                BigInteger(1, signatureData.r),
                BigInteger(1, signatureData.s)
            ), messageHash
        )
        return Keys.toChecksumAddress("0x" + Keys.getAddress(key))
    }

    fun buildRawTransaction(nonce: String, transaction: EVMTransaction): RawTransaction {
        val cleanedNonce = nonce.removePrefix("0x")
        // The nonce is hex with an optional 0x, so 0x1a parses to 26.
        val n = BigInteger(cleanedNonce, 16)
        // A transaction that is not EIP1559TransactionData is cast to LegacyTransactionData, so
        // any other subtype throws ClassCastException.
        if (transaction is EIP1559TransactionData) {
            val chainID = ParticleNetwork.getChainId()
            val maxPriorityFeePerGas = Numeric.toBigInt(transaction.maxPriorityFeePerGas)
            val maxFeePerGas = Numeric.toBigInt(transaction.maxFeePerGas)
            val gasLimit = Numeric.toBigInt(transaction.gasLimit)
            val to = transaction.to!!
            // Empty or null data is sent as 0x and an empty value as zero, while a null to makes
            // !! throw.
            val data = if (TextUtils.isEmpty(transaction.data)) "0x" else transaction.data

            val value = if (TextUtils.isEmpty(transaction.value))
                BigInteger.valueOf(0)
            else
                Numeric.toBigInt(transaction.value)

            return getRawTransactionByEip1559(n, chainID, maxPriorityFeePerGas, maxFeePerGas, gasLimit, to, data, value)
        } else {
            transaction as LegacyTransactionData
            val gasPrice = Numeric.toBigInt(transaction.gasPrice)
            val gasLimit = Numeric.toBigInt(transaction.gasLimit)
            val to = transaction.to!!
            val data = if (TextUtils.isEmpty(transaction.data)) "0x" else transaction.data
            val value = if (TextUtils.isEmpty(transaction.value))
                BigInteger.valueOf(0)
            else Numeric.toBigInt(transaction.value)

            return getRawTransactionByLegacyTransaction(n, gasPrice, gasLimit, to, data, value)
        }
    }

    private fun getRawTransactionByEip1559(
        nonce: BigInteger,
        chainId: Long,
        maxPriorityFeePerGas: BigInteger,
        maxFeePerGas: BigInteger,
        gasLimit: BigInteger,
        to: String,
        data: String,
        value: BigInteger
    ): RawTransaction {
        // The overload that takes chainId first creates an EIP-1559 transaction, and its arguments
        // must stay in this order.
        return RawTransaction.createTransaction(
            chainId,
            nonce,
            gasLimit,
            to,
            value,
            data,
            maxPriorityFeePerGas,
            maxFeePerGas
        )
    }


    private fun getRawTransactionByLegacyTransaction(
        nonce: BigInteger,
        gasPrice: BigInteger,
        gasLimit: BigInteger,
        to: String,
        data: String,
        value: BigInteger
    ): RawTransaction {
        // This overload has no chain id and builds a legacy gas-price transaction.
        return RawTransaction.createTransaction(
            nonce,
            gasPrice,
            gasLimit,
            to,
            value,
            data
        )
    }

    fun getSignatureData(signature: String): Sign.SignatureData {
        // Like 781dba6a32fc3b0e08375d33da5fe7d76b039d858d5dd0fff0048f65b254ca9b6c2b13d1cf40ca120034e0d97a67e8fed40cedaf9fb663490548da89365c7d1e1b
        val signatureBytes = Numeric.hexStringToByteArray(signature)
        var v = signatureBytes[64]
        // Signers that emit v as 0 or 1 are moved to 27 or 28, so the recover methods can subtract
        // 27.
        if (v < 27) {
            v = (v + 27).toByte()
        }
        val r = Arrays.copyOfRange(signatureBytes, 0, 32)
        val s = Arrays.copyOfRange(signatureBytes, 32, 64)

        return Sign.SignatureData(v, r, s)
    }
}
