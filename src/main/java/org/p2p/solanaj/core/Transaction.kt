package org.p2p.solanaj.core

import com.zendetor.base.utils.Base58Utils
import org.sol4k.Binary
import org.p2p.solanaj.utils.TweetNaclFast

/**
 * A legacy Solana transaction: the signatures, one per required signer in account order, and the
 * message they sign.
 */
class Transaction private constructor(
    private val signatures: MutableList<ByteArray>,
    private val message: Message,
) : SolanaTransaction {

    /**
     * A legacy message: its bytes, and the accounts whose signatures it needs (the first
     * numRequiredSignatures account keys).
     */
    class Message(private val bytes: ByteArray, val signers: List<PublicKey>) {
        fun serialize(): ByteArray = bytes.copyOf()
    }

    fun compileMessage(): Message = message

    /** Puts [signature] in the slot of [signer]; a key that need not sign is rejected. */
    fun addSignature(signer: PublicKey, signature: ByteArray) {
        val index = message.signers.indexOf(signer)
        require(index >= 0) { "$signer is not a signer of this transaction" }
        signatures[index] = signature
    }

    fun serialize(config: SerializeConfig): ByteArray {
        message.signers.forEachIndexed { i, signer ->
            val signature = signatures[i]
            val signed = signature.any { it != 0.toByte() }
            check(signed || !config.requireAllSignatures) { "Transaction is missing the signature of $signer" }
            check(!signed || !config.verifySignatures ||
                TweetNaclFast.Signature(signer.bytes, byteArrayOf()).detached_verify(message.serialize(), signature)) {
                "Signature of $signer does not verify"
            }
        }
        return Binary.encodeLength(signatures.size) + signatures.fold(byteArrayOf()) { all, s -> all + s } + message.serialize()
    }

    override fun encode(): String = Base58Utils.encode(serialize(SerializeConfig(false, false)))

    companion object {
        private const val SIGNATURE_LENGTH = 64

        /**
         * Reads a transaction in wire format. A versioned (v0) message is not a legacy one: it
         * throws IndexOutOfBoundsException, as does input cut short.
         */
        fun from(bytes: ByteArray): Transaction {
            var at = 0
            val (count, countSize) = readShortVec(bytes, at)
            at += countSize
            val signatures = MutableList(count) { i ->
                bytes.sliceArray(at + i * SIGNATURE_LENGTH until at + (i + 1) * SIGNATURE_LENGTH)
                    .also { if (it.size < SIGNATURE_LENGTH) throw IndexOutOfBoundsException("signature $i cut short") }
            }
            at += count * SIGNATURE_LENGTH
            val messageBytes = bytes.copyOfRange(at, bytes.size)
            val required = messageBytes[0].toInt() and 0xff
            if (required and 0x80 != 0) throw IndexOutOfBoundsException("versioned message, not a legacy one")
            val (keyCount, keyCountSize) = readShortVec(messageBytes, 3)
            val keysAt = 3 + keyCountSize
            if (required > keyCount || messageBytes.size < keysAt + keyCount * PublicKey.LENGTH) {
                throw IndexOutOfBoundsException("account keys cut short")
            }
            val signers = (0 until required).map {
                PublicKey(messageBytes.copyOfRange(keysAt + it * PublicKey.LENGTH, keysAt + (it + 1) * PublicKey.LENGTH))
            }
            while (signatures.size < required) signatures.add(ByteArray(SIGNATURE_LENGTH))
            return Transaction(signatures, Message(messageBytes, signers))
        }

        /** Solana's compact length: 7 bits a byte, low bits first. Returns the value and its size. */
        private fun readShortVec(bytes: ByteArray, offset: Int): Pair<Int, Int> {
            var value = 0
            var size = 0
            do {
                val b = bytes[offset + size].toInt() and 0xff
                value = value or ((b and 0x7f) shl (7 * size))
                size++
            } while (b and 0x80 != 0)
            return value to size
        }
    }
}
