package com.vellenor.adapter

import android.net.Uri
import com.zendetor.base.utils.Base58Utils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.sol4k.Keypair
import org.sol4k.tweetnacl.TweetNaclFast
import java.security.SecureRandom

/**
 * The deep-link wallet app (another program): reads the links the adapter opens and builds the
 * encrypted redirect it would answer with, using the keys of the exchange.
 */
class DeepLinkWallet {
    val account: Keypair = Keypair.generate()
    private val keys = TweetNaclFast.Box.keyPair()
    private val session = "session-" + System.nanoTime()
    private lateinit var box: TweetNaclFast.Box

    /** Approves a connect link: its reply carries this wallet's key, its account and a session. */
    fun approveConnect(link: Uri): Uri {
        box = TweetNaclFast.Box(Base58Utils.decode(link.getQueryParameter("dapp_encryption_public_key")!!), keys.secretKey)
        val reply = JSONObject().put("public_key", account.publicKey.toBase58()).put("session", session)
        return answer(link, reply)
            .appendQueryParameter("phantom_encryption_public_key", Base58Utils.encode(keys.publicKey)).build()
    }

    /** The request a link carries, decrypted; it must name this wallet's session. */
    fun request(link: Uri): JSONObject {
        val payload = box.open(Base58Utils.decode(link.getQueryParameter("payload")!!),
            Base58Utils.decode(link.getQueryParameter("nonce")!!))
        return JSONObject(String(payload)).also { assertEquals(session, it.getString("session")) }
    }

    /** The redirect answering [link] with [reply], encrypted. */
    fun reply(link: Uri, reply: JSONObject): Uri = answer(link, reply).build()

    private fun answer(link: Uri, reply: JSONObject): Uri.Builder {
        val nonce = ByteArray(24).also { SecureRandom().nextBytes(it) }
        return Uri.parse(link.getQueryParameter("redirect_link")).buildUpon()
            .appendQueryParameter("nonce", Base58Utils.encode(nonce))
            .appendQueryParameter("data", Base58Utils.encode(box.box(reply.toString().toByteArray(), nonce)))
    }
}
