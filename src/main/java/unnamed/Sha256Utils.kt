package unnamed

import java.security.MessageDigest

object Sha256Utils {
    /**
     * SHA-256 of the text's UTF-8 bytes, in hex.
     */
    fun getSHA256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
