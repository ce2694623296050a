package org.p2p.solanaj.utils

import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer

/**
 * The NaCl primitives the tree calls, handed on to Bouncy Castle.
 */
object TweetNaclFast {
    /**
     * Ed25519 signatures of one key pair; a verifier needs only the 32-byte public key.
     */
    class Signature(private val publicKey: ByteArray, private val secretKey: ByteArray) {
        fun detached_verify(message: ByteArray, signature: ByteArray): Boolean {
            if (signature.size != 64 || publicKey.size != 32) return false
            val verifier = Ed25519Signer()
            verifier.init(false, Ed25519PublicKeyParameters(publicKey, 0))
            verifier.update(message, 0, message.size)
            return verifier.verifySignature(signature)
        }
    }
}
