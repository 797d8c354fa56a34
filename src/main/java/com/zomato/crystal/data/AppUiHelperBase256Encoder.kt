package com.zomato.crystal.data

import com.google.zxing.datamatrix.encoder.Encoder
import com.google.zxing.datamatrix.encoder.EncoderContext

/**
 * The zxing Data Matrix base-256 encoder (zxing's package-private Encoder) that stood merged into
 * AppUiHelper, moved here unchanged so that AppUiHelper compiles without zxing's package-private
 * types. No project code calls it.
 */
class AppUiHelperBase256Encoder : Encoder {

    // Writes a length prefix, then each byte randomised by its codeword position
    override fun encode(encoderContext: EncoderContext) {
        // Index 0 holds a placeholder that the length prefix overwrites later.
        val buffer = StringBuilder().append('\u0000')
        while (encoderContext.c()) {
            val c: Char = encoderContext.b()
            buffer.append(c)
            encoderContext.f_3++

            val n: Int = ChatDataMapper.findBreakIndex(encoderContext.a, encoderContext.f_3, 5)
            // Reading stops at the first position where findBreakIndex reports anything other than
            // 5.
            if (n != 5) {
                encoderContext.g = 0
                break
            }
        }

        val msgLen = buffer.length - 1
        val dataCount = msgLen + 1
        val newMode: Int = encoderContext.a() + dataCount

        encoderContext.d(newMode)
        val dataCapacity = encoderContext.h.b - newMode

        var fill = dataCapacity > 0

        // When no input remains and there is no spare capacity, the placeholder value 0 is kept.
        if (encoderContext.c() || fill) {
            // A length up to 249 fits in one character. For 250 to 1555, the first character is
            // 249 + len/250 and a second character is len%250. For example, 300 gives 250 and 50,
            // and 1555 gives 255 and 55.
            if (msgLen <= 249) {
                buffer.setCharAt(0, msgLen.toChar())
            } else if (msgLen <= 1555) {
                buffer.setCharAt(0, (249 + msgLen / 250).toChar())
                buffer.insert(1, (msgLen % 250).toChar())
            } else {
                throw IllegalStateException("Message length not in valid ranges: " + msgLen)
            }
        }

        val len = buffer.length
        for (i in 0 until len) {
            // The precedence is (149 * (a() + 1)) % 255 + 1, so pad is always between 1 and 255.
            // For example, with a() at 0 the pad is 150, and a character of 200 becomes 350, which
            // wraps to 94.
            val pad = (149 * (encoderContext.a() + 1) % 255) + 1
            var c = buffer[i].code + pad
            if (c <= 255) {
                encoderContext.e(c.toChar())
            } else {
                c -= 256
                encoderContext.e(c.toChar())
            }
        }
    }
}
