package org.p2p.solanaj.utils

import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer

/**
 * The NaCl primitives the tree calls, handed on to Bouncy Castle and to sol4k's TweetNaCl.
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

    /**
     * XSalsa20-Poly1305 with a 32-byte key (NaCl secretbox); open throws when the box does not
     * authenticate.
     */
    class SecretBox(key: ByteArray) {
        private val secretBox = org.sol4k.tweetnacl.TweetNaclFast.SecretBox(key)

        fun box(message: ByteArray, nonce: ByteArray): ByteArray = secretBox.box(message, nonce)

        fun open(box: ByteArray, nonce: ByteArray): ByteArray =
            secretBox.open(box, nonce) ?: throw IllegalArgumentException("box does not authenticate")
    }

    /**
     * X25519 + XSalsa20-Poly1305 between their public key and my secret key (NaCl box); open gives
     * null when the box does not authenticate.
     */
    class Box(theirPublicKey: ByteArray, mySecretKey: ByteArray) {
        private val naclBox = org.sol4k.tweetnacl.TweetNaclFast.Box(theirPublicKey, mySecretKey)

        fun box(message: ByteArray, nonce: ByteArray): ByteArray = naclBox.box(message, nonce)

        fun open(box: ByteArray, nonce: ByteArray): ByteArray? = naclBox.open(box, nonce)

        /** The shared key both sides derive (crypto_box_beforenm). */
        fun before(): ByteArray = naclBox.before()
    }
}
