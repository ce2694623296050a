/*
 * Builds a 64-byte signature from an EdDsaSign: r decoded to 32 bytes as given, followed by s
 * decoded from zero-padded big-endian hex and reversed into little-endian order.
 */
package com.zendetor.auth.utils

import com.zendetor.base.utils.HexUtils
import com.zendetor.mpc.data.EdDsaSign

object SolanaUtils {
    const val POINT_BYTES_SIZE = 32
    const val SCALAR_BYTES_SIZE = 32

    fun concatSig(sig: EdDsaSign): ByteArray {
        return HexUtils.decode(sig.r.bytesStr.padStart(POINT_BYTES_SIZE * 2, '0'))
            .plus(toLittleEndian(HexUtils.decode(sig.s.padStart(SCALAR_BYTES_SIZE * 2, '0'))))
    }

    /**
     * Reverses in place and returns the same array, so [1,2,3] becomes [3,2,1]; with an odd length
     * the middle byte stays put.
     */
    private fun toLittleEndian(buffer: ByteArray): ByteArray {
        if (buffer.isEmpty()) return buffer
        var j = buffer.size - 1
        var tmp: Byte
        for (i in 0 until buffer.size / 2) {
            tmp = buffer[i]
            buffer[i] = buffer[j]
            buffer[j--] = tmp
        }
        return buffer
    }
}
