/*
 * Ethereum signing helpers built on web3j: they hash personal messages, pack and unpack 65-byte
 * r‖s‖v signatures, recover the signer address of personal or typed-data signatures, and turn app
 * transaction models into RawTransaction. Both recovery methods share getSignatureData, which
 * lifts v to 27/28 so that subtracting 27 gives the recovery id web3j expects. buildRawTransaction
 * parses the model's hex strings and picks EIP-1559 or legacy construction from the model's
 * runtime type.
 */
package com.zendetor.auth.utils

import android.text.TextUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.model.EIP1559TransactionData
import com.zendetor.base.model.EVMTransaction
import com.zendetor.base.model.LegacyTransactionData
import com.zendetor.base.utils.HexUtils
import java.io.IOException
import java.math.BigInteger
import org.apache.commons.codec.DecoderException
import org.web3j.crypto.ECDSASignature
import org.web3j.crypto.Hash
import org.web3j.crypto.Keys
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.Sign
import org.web3j.crypto.StructuredDataEncoder
import org.web3j.crypto.WalletUtils
import org.web3j.utils.Numeric
import org.web3j.utils.Strings

object EthersUtils {

    /**
     * Keccak-256 over the prefix, the decimal byte length of the hex-decoded message, then the
     * message itself; a 5-byte message gives a prefix ending in "5".
     */
    @JvmStatic
    fun hashPersonalMessage(data: String): ByteArray {
        val prefix = "\u0019Ethereum Signed Message:\n"
        val messageBytes =
            Numeric.hexStringToByteArray(data)
        val prefixBytes = (prefix + messageBytes.size).toByteArray()
        return Hash.sha3(prefixBytes + messageBytes)
    }

    /**
     * r and s are left-padded to 64 hex digits each. v below 27 is shifted up, so 0 and 1 become
     * hex 1b and 1c, giving 130 hex digits after 0x.
     */
    @JvmStatic
    fun concatSig(r: String, s: String, v: Int): String {
        return Numeric.prependHexPrefix(
            toHexStringZeroPadded(r, 64)
                .plus(toHexStringZeroPadded(s, 64))
                .plus(Integer.toHexString(if (v < 27) v + 27 else v))
        )
    }

    /**
     * Input longer than size throws instead of being trimmed.
     */
    private fun toHexStringZeroPadded(hexString: String, size: Int): String {
        val length = hexString.length
        if (length > size) {
            throw UnsupportedOperationException("Value ${hexString}is larger then length $size")
        }
        return if (length != size) Strings.zeros(size - length).plus(hexString) else hexString
    }

    /**
     * message is hex and signature is hex r‖s‖v; the result is the signer's address in checksummed
     * form.
     */
    @JvmStatic
    fun recoverPersonalSignature(message: String, signature: String): String {
        val clearMessage = Numeric.cleanHexPrefix(message)
        val messageHash = hashPersonalMessage(clearMessage)
        val signatureData = getSignatureData(signature)
        // After getSignatureData, standard signatures have v of 27 or 28, so this passes recovery
        // id 0 or 1.
        val recoverPublicKey = Sign.recoverFromSignature(
            (signatureData.v[0] - 27).toInt(),
            ECDSASignature(BigInteger(1, signatureData.r), BigInteger(1, signatureData.s)),
            messageHash
        )
        return Keys.toChecksumAddress(
            "0x" + Keys.getAddress(
                recoverPublicKey
            )
        )
    }

    @JvmStatic
    @Throws(IOException::class, DecoderException::class)
    fun recoverTypedSignature(typedData: String, signature: String): String {
        val jsonMapper = StructuredDataEncoder.mapper
        val structuredData: String = String(HexUtils.decode(Numeric.cleanHexPrefix(typedData)))
        val dataEncoder = StructuredDataEncoder(structuredData)
        val messageHash = dataEncoder.hashStructuredData()
        val signatureData = getSignatureData(signature)
        val recoverPublicKey = Sign.recoverFromSignature(
            (signatureData.v[0] - 27).toInt(),
            ECDSASignature(BigInteger(1, signatureData.r), BigInteger(1, signatureData.s)),
            messageHash
        )
        return Keys.toChecksumAddress(
            "0x" + Keys.getAddress(
                recoverPublicKey
            )
        )
    }

    /**
     * nonce is hex with or without 0x. Empty data becomes "0x" and empty value becomes 0, while a
     * null to throws.
     */
    fun buildRawTransaction(nonce: String, transaction: EVMTransaction): RawTransaction {
        val trNonce = BigInteger(nonce.removePrefix("0x"), 16)
        return if (transaction is EIP1559TransactionData) {
            // The chain id comes from the shared network setting, not from the transaction model.
            val chainId = ParticleNetwork.getChainId()
            val maxPriorityFeePerGas = Numeric.toBigInt(transaction.maxPriorityFeePerGas)
            val maxFeePerGas = Numeric.toBigInt(transaction.maxFeePerGas)
            val gasLimit = Numeric.toBigInt(transaction.gasLimit)
            val to = transaction.to!!
            val data: String =
                if (!TextUtils.isEmpty(transaction.data)) transaction.data else "0x"
            val value: BigInteger =
                if (TextUtils.isEmpty(transaction.value)) BigInteger.valueOf(0) else Numeric.toBigInt(
                    transaction.value
                )
            getRawTransactionByEip1559(
                trNonce,
                chainId,
                maxPriorityFeePerGas,
                maxFeePerGas,
                gasLimit,
                to,
                data,
                value
            )
        } else {
            // Any model that is not EIP1559TransactionData is cast here, so other EVMTransaction
            // types throw ClassCastException.
            val gasPrice = Numeric.toBigInt((transaction as LegacyTransactionData).gasPrice)
            val gasLimit = Numeric.toBigInt(transaction.gasLimit)
            val to = transaction.to!!
            val data: String =
                if (!TextUtils.isEmpty(transaction.data)) transaction.data else "0x"
            val value: BigInteger =
                if (TextUtils.isEmpty(transaction.value)) BigInteger.valueOf(0) else Numeric.toBigInt(
                    transaction.value
                )
            getRawTransactionByLegacyTransaction(
                trNonce,
                gasPrice,
                gasLimit,
                to,
                data,
                value
            )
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
        // The argument order follows web3j's EIP-1559 factory: chainId, nonce, gasLimit, to,
        // value, data, then the two fee caps; swapping the fee arguments would silently change the
        // fees.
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
        return RawTransaction.createTransaction(
            nonce,
            gasPrice,
            gasLimit,
            to,
            value,
            data
        )
    }

    /**
     * Expects at least 65 bytes: r at 0–31, s at 32–63 and v at 64. Shorter input throws an index
     * error, and bytes past 64 are ignored.
     */
    fun getSignatureData(signature: String): Sign.SignatureData {
        val sig = Numeric.hexStringToByteArray(signature)
        var v = sig[64]
        // Signatures that carry v as 0/1 become 27/28.
        if (v < 27) {
            v = (v + 27).toByte()
        }
        val r = sig.copyOfRange(0, 32)
        val s = sig.copyOfRange(32, 64)
        return Sign.SignatureData(v, r, s)
    }

    fun isValidAddress(address: String): Boolean {
        return WalletUtils.isValidAddress(address)
    }
}
