package com.alvalix.common.eip4361

import java.security.SignatureException
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import org.web3j.utils.Numeric

object Web3jSignatureVerifier {
    /**
     * Whether a personal_sign signature (65 bytes r, s, v in hex) of the message was made by the
     * address. A 0x-prefixed message is taken as hex bytes, any other as UTF-8 text.
     */
    @Throws(SignatureException::class)
    fun verifySignature(address: String, signature: String, message: String): Boolean {
        val sig = Numeric.hexStringToByteArray(signature)
        if (sig.size != 65) throw SignatureException("signature must be 65 bytes")
        val v = sig[64].let { if (it < 27) (it + 27).toByte() else it }
        val data = Sign.SignatureData(v, sig.copyOfRange(0, 32), sig.copyOfRange(32, 64))
        val bytes = if (message.startsWith("0x")) Numeric.hexStringToByteArray(message) else message.toByteArray(Charsets.UTF_8)
        val signer = Keys.getAddress(Sign.signedPrefixedMessageToKey(bytes, data))
        return Numeric.prependHexPrefix(signer).equals(address, ignoreCase = true)
    }
}
