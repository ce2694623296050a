package com.vellenor.adapter.tools

import com.zendetor.base.utils.Base58Utils
import org.p2p.solanaj.utils.TweetNaclFast
import java.security.SecureRandom

/**
 * The deep-link wallet's encryption: X25519 key pairs and NaCl boxes, keys and nonces in Base58.
 */
object TweetNacl {
    class KeyPair(val publicKey: String, val secretKey: String)

    /** A fresh X25519 key pair for one connection. */
    fun generateKeyPair(): KeyPair {
        val keyPair = org.sol4k.tweetnacl.TweetNaclFast.Box.keyPair()
        return KeyPair(Base58Utils.encode(keyPair.publicKey), Base58Utils.encode(keyPair.secretKey))
    }

    /** The box keyed by the secret both sides share once keys are exchanged. */
    fun getSharedBox(otherPublicKey: String, secretKey: String): TweetNaclFast.SecretBox =
        TweetNaclFast.SecretBox(getBox(otherPublicKey, secretKey).before())

    fun getBox(publicKey: String, secretKey: String): TweetNaclFast.Box =
        TweetNaclFast.Box(Base58Utils.decode(publicKey), Base58Utils.decode(secretKey))

    /** A new random 24-byte nonce on every read. */
    val nonce: String
        get() = Base58Utils.encode(ByteArray(24).also { SecureRandom().nextBytes(it) })
}
