package unnamed

import org.apache.commons.codec.digest.DigestUtils

object Sha256Utils {
    /**
     * SHA-256 of the text's UTF-8 bytes, in hex.
     */
    fun getSHA256(text: String): String = DigestUtils.sha256Hex(text)
}
