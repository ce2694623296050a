/*
 * Decodes a byte stream of literals and back-references one block at a time. It keeps the bytes
 * already written in a shared buffer, so a block can refer back into earlier blocks. Each
 * decompressBlock call first trims that buffer to the window and re-appends any bytes held back
 * from the previous call. It then decodes the block, holds back a trailing incomplete UTF-8
 * sequence and returns only the bytes produced for this block. All state lives in the object, so
 * calls must come in stream order and serve one stream at a time.
 */
package com.zendetor.auth.utils

import java.lang.System.arraycopy
import kotlin.math.max

object Decompressor {
    /**
     * Largest back-reference window kept between calls: 32767 bytes, the most a two-byte distance
     * can reach, since its high byte always has bit 7 clear.
     */
    private val maximumMatchDistance = 0b0111_1111_1111_1111
    private var outputBuffer: ByteArray? = null
    private var outputPosition = 0
    /**
     * Bytes of a UTF-8 sequence split at the end of one block; they are written first into the
     * next block's output.
     */
    private var outputBufferRemainder: ByteArray? = null

    fun decompressBlock(input: ByteArray): ByteArray {
        // The returned slice starts after the kept window, so window bytes are not emitted twice;
        // on the first call the offset is 0.
        val cropStartOffset = cropOutputBufferToWindowAndInitialize(
            capacity = max(
                input.size * 4,
                1024
            )
        )

        var i = 0
        while (i < input.size) {
            val instruction = input[i].toInt() and 0xFF
            // The top two bits pick the case: any byte below 0xC0 is copied out as a literal.
            val instructionType = instruction ushr 6

            if (instructionType != 3) {
                outputByte(instruction.toByte())
            } else {
                val topThreeBits = instruction ushr 5
                val nextByte = input[i + 1].toInt() and 0xFF

                // A 0xC0–0xFF byte followed by a byte with its high bit set is itself a literal;
                // that following byte is decoded on the next pass.
                if (nextByte ushr 7 == 1) {
                    outputByte(instruction.toByte())
                } else {
                    // The low five bits give a copy length of 0 to 31.
                    val sequenceLength = instruction and 0b00011111
                    i++

                    val distance = if (topThreeBits == 6) {
                        nextByte
                    } else {
                        val secondNextByte = input[++i].toInt() and 0xFF
                        nextByte shl 8 or secondNextByte
                    }

                    // Back-reference: copy bytes already written `distance` positions back
                    val readingOffset = outputPosition - distance
                    // Copying one byte at a time lets the source overlap the bytes being written:
                    // after "a", distance 1 and length 4 write "aaaa". The buffer is read again on
                    // each step because outputByte may replace it.
                    repeat(sequenceLength) {
                        outputByte(outputBuffer!![readingOffset + it])
                    }
                }
            }
            i++
        }

        rollBackIfOutputBufferEndsWithATruncatedMultibyteSequence()

        return outputBuffer!!.getCroppedBuffer(
            cropStartOffset,
            outputPosition - cropStartOffset,
            additionalCapacity = 0
        )
    }

    private fun outputByte(value: Byte) {
        if (outputPosition == outputBuffer!!.size) {
            outputBuffer = outputBuffer!!.doubleByteArrayCapacity()
        }

        outputBuffer!![outputPosition++] = value
    }

    private fun cropOutputBufferToWindowAndInitialize(capacity: Int): Int {
        if (outputBuffer == null) {
            outputBuffer = ByteArray(capacity)
            return 0
        }

        // For example, after 100000 bytes only the last 32767 are kept, in a new array with room
        // for capacity more.
        val size = outputPosition.coerceAtMost(maximumMatchDistance)

        outputBuffer = outputBuffer!!.getCroppedBuffer(
            cropStartOffset = outputPosition - size,
            cropLength = size,
            additionalCapacity = capacity
        )
        outputPosition = size

        outputBufferRemainder?.let {
            for (i in it.indices) {
                outputByte(it[i])
            }
            outputBufferRemainder = null
        }

        return size
    }

    private fun rollBackIfOutputBufferEndsWithATruncatedMultibyteSequence() {
        // Looks for a lead byte whose sequence would run past the end: a 4-byte lead within the
        // last 3 bytes, a 3-byte lead within the last 2, or a 2-byte lead as the last byte. If the
        // output ends E2 82, i=2 finds E2, which needs 3 bytes, so both bytes move to the
        // remainder.
        for (i in 1..4) {
            if (outputPosition - i < 0) {
                continue;
            }

            val byte = outputBuffer!![outputPosition - i].toInt() and 0xFF

            val nBytes = i

            when {
                nBytes < 4 && byte ushr 3 == 0b11110 -> Unit
                nBytes < 3 && byte ushr 4 == 0b1110 -> Unit
                nBytes < 2 && byte ushr 5 == 0b110 -> Unit
                else -> continue
            }

            outputBufferRemainder = outputBuffer!!.copyOfRange(
                fromIndex = outputPosition - i,
                toIndex = outputPosition
            )
            outputPosition -= i

            return
        }
    }

    private fun ByteArray.doubleByteArrayCapacity(): ByteArray {
        val result = ByteArray(size * 2)
        arraycopy(this, 0, result, 0, size)
        return result
    }

    private fun ByteArray.getCroppedBuffer(
        cropStartOffset: Int,
        cropLength: Int,
        additionalCapacity: Int
    ): ByteArray {
        val result = ByteArray(cropLength + additionalCapacity)
        arraycopy(this, cropStartOffset, result, 0, cropLength)
        return result
    }
}
