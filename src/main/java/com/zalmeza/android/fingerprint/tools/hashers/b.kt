/*
 * Hashes a string's UTF-8 bytes into two 64-bit halves and returns them as concatenated hex. Full
 * 16-byte blocks are mixed in a loop, and the 1–15 leftover bytes are packed into two words and
 * mixed once. Both halves are then finalized and cross-added.
 */
package com.zalmeza.android.fingerprint.tools.hashers

import java.nio.ByteBuffer
import java.nio.ByteOrder

// MurmurHash3 x64 128-bit variant; the final mix uses the string's char count as length
internal class b : a {
    private val a = -0x783c846eeebdac2bL
    private val b = 0x4cf5ad432745937fL

    override fun a(str: String): String {
        val data = str.toByteArray(Charsets.UTF_8)
        // This is the char count, not the byte count: for "é", data holds 2 bytes but length is 1.
        val length = str.length

        var h1 = 0L
        var h2 = 0L

        val blockByteLength = 16

        val byteBuffer = ByteBuffer.wrap(data)
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
        // A 20-byte input runs one iteration, which consumes bytes 0–15 as two little-endian longs
        // and leaves 4 bytes for the tail.
        while (byteBuffer.remaining() >= blockByteLength) {
            val k1 = byteBuffer.long
            val k2 = byteBuffer.long

            h1 = h1 xor (k1 * a).rotateLeft(31) * b
            h1 = h1.rotateLeft(27)
            h1 += h2
            h1 = h1 * 5 + 0x52dce729

            h2 = h2 xor (k2 * b).rotateLeft(33) * a
            h2 = h2.rotateLeft(31)
            h2 += h1
            h2 = h2 * 5 + 0x38495ab5
        }

        // Compact moves the unread tail to index 0 and flip limits the buffer to it, so the
        // absolute indexes below start at 0 and the position is 0.
        byteBuffer.compact()
        byteBuffer.flip()

        val bytesLeftForRead = byteBuffer.remaining()
        if (bytesLeftForRead > 0) {
            var k1 = 0L
            var k2 = 0L

            //Cumulative tail handling (below) should not
            //be executed if the remaining bytesLeftForRead == 0
            if (bytesLeftForRead > 15) throw AssertionError("Code should not reach here!")
            // Tail bytes 8–14 go into k2, with byte i shifted left by (i−8)×8 bits.
            if (bytesLeftForRead >= 9) {
                if (bytesLeftForRead >= 15) k2 = k2 xor (byteBuffer[14].toLong() and 0xff shl 48)
                if (bytesLeftForRead >= 14) k2 = k2 xor (byteBuffer[13].toLong() and 0xff shl 40)
                if (bytesLeftForRead >= 13) k2 = k2 xor (byteBuffer[12].toLong() and 0xff shl 32)
                if (bytesLeftForRead >= 12) k2 = k2 xor (byteBuffer[11].toLong() and 0xff shl 24)
                if (bytesLeftForRead >= 11) k2 = k2 xor (byteBuffer[10].toLong() and 0xff shl 16)
                if (bytesLeftForRead >= 10) k2 = k2 xor (byteBuffer[9].toLong() and 0xff shl 8)
                k2 = k2 xor (byteBuffer[8].toLong() and 0xff shl 0)
            }
            // The absolute reads above do not move the position, so this reads bytes 0–7.
            if (bytesLeftForRead >= 8) {
                // A full first word is read as one little-endian long
                k1 = k1 xor (byteBuffer.long)
            } else {
                if (bytesLeftForRead >= 7) k1 = k1 xor (byteBuffer[6].toLong() and 0xff shl 48)
                if (bytesLeftForRead >= 6) k1 = k1 xor (byteBuffer[5].toLong() and 0xff shl 40)
                if (bytesLeftForRead >= 5) k1 = k1 xor (byteBuffer[4].toLong() and 0xff shl 32)
                if (bytesLeftForRead >= 4) k1 = k1 xor (byteBuffer[3].toLong() and 0xff shl 24)
                if (bytesLeftForRead >= 3) k1 = k1 xor (byteBuffer[2].toLong() and 0xff shl 16)
                if (bytesLeftForRead >= 2) k1 = k1 xor (byteBuffer[1].toLong() and 0xff shl 8)
                k1 = k1 xor (byteBuffer[0].toLong() and 0xff shl 0)
            }

            // When the tail has 8 or fewer bytes, k2 stays 0 and its mixing leaves h2 unchanged.
            k1 *= a
            k1 = k1.rotateLeft(31)
            k1 *= b
            h1 = h1 xor k1

            k2 = (k2 * b).rotateLeft(33)
            k2 *= a
            h2 = h2 xor k2
        }

        h1 = h1 xor length.toLong()
        h2 = h2 xor length.toLong()

        // Cross-adding makes each half depend on the other, both before and after finalization.
        h1 += h2
        h2 += h1

        h1 = h1 xor (h1 ushr 33)
        h1 *= -0xae502812aa7333L
        h1 = h1 xor (h1 ushr 33)
        h1 *= -0x3b314601e57a13adL
        h1 = h1 xor (h1 ushr 33)

        h2 = h2 xor (h2 ushr 33)
        h2 *= -0xae502812aa7333L
        h2 = h2 xor (h2 ushr 33)
        h2 *= -0x3b314601e57a13adL
        h2 = h2 xor (h2 ushr 33)

        h1 += h2
        h2 += h1

        // toHexString drops leading zeros, so the result length varies: h1 = 1 and h2 = -1 give 17
        // characters.
        val longArray = longArrayOf(h1, h2)
        val result = StringBuilder()
        longArray.forEach {
            result.append(java.lang.Long.toHexString(it))
        }
        return result.toString()
    }
}
