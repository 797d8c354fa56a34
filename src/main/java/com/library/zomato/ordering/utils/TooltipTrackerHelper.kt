/*
 * Reports tooltip events to the booking tracker; only a shown tooltip and a dismissal are tracked,
 * while timeout, anchor and body clicks do nothing. The companion shares the instance key and
 * holds attribute id arrays and two instances. It also offers helpers over ZXing bit structures: a
 * ring pattern drawer on a matrix, Reed-Solomon check word appending for word sizes 4, 6, 8, 10 or
 * 12, and a bit regrouping pass. A Bundle check that throws when a key is absent completes the
 * set.
 */
package com.library.zomato.ordering.utils

import android.os.Bundle
import com.application.zomato.trBookingFlowV2.TrBookingTracker

class TooltipTrackerHelper : com.zomato.commons.events.KeyedEvent, com.zomato.ui.atomiclib.data.interfaces.TooltipActionListener {
    override fun onTooltipShown() {
        TrBookingTracker.track("tooltip_impression")
    }

    /**
     * Every dismissal sends exactly one of two events, chosen only by isBodyTap.
     */
    override fun onTooltipDismissed(isBodyTap: Boolean) {
        if (isBodyTap) {
            TrBookingTracker.track("tooltip_cross_tap")
        } else {
            TrBookingTracker.track("tooltip_dismiss")
        }
    }

    override fun onTooltipTimeout() {
        // Not tracked currently
    }

    override fun onAnchorClicked() {
        // Not tracked currently
    }

    override fun onTooltipClicked() {
        // Not tracked currently
    }
    /**
     * The companion posts under the same key as the instances, so callers may post events with
     * the class name itself.
     */
    companion object : com.zomato.commons.events.EventType {

        override fun getKey(): String? = TooltipTrackerHelper::class.java.canonicalName

        @JvmField
        val emptyAttrs = intArrayOf()
        @JvmField
        val payButtonAttrs = intArrayOf(android.R.attr.enabled, android.R.attr.text, com.application.zomato.R.attr.payButtonColor, com.application.zomato.R.attr.payButtonDimension, com.application.zomato.R.attr.payButtonType)
        @JvmField
        val paymentsNoContentAttrs = intArrayOf(com.application.zomato.R.attr.paymentsNoContentState)
        @JvmField
        val paymentsOtpAttrs = intArrayOf(com.application.zomato.R.attr.payments_otp_background_color, com.application.zomato.R.attr.payments_otp_border_color, com.application.zomato.R.attr.payments_otp_focused_border_color, com.application.zomato.R.attr.payments_otp_item_border_width, com.application.zomato.R.attr.payments_otp_item_corner_radius, com.application.zomato.R.attr.payments_otp_item_height, com.application.zomato.R.attr.payments_otp_item_spacing, com.application.zomato.R.attr.payments_otp_item_width)
        @JvmField
        val paymentsShimmerAttrs = intArrayOf(com.application.zomato.R.attr.payments_shimmer_angle, com.application.zomato.R.attr.payments_shimmer_animation_duration, com.application.zomato.R.attr.payments_shimmer_auto_start, com.application.zomato.R.attr.payments_shimmer_color, com.application.zomato.R.attr.payments_shimmer_gradient_center_color_width, com.application.zomato.R.attr.payments_shimmer_layout_id, com.application.zomato.R.attr.payments_shimmer_mask_width, com.application.zomato.R.attr.payments_shimmer_reverse_animation)
        @JvmField
        val paymentsShimmerBgAttrs = intArrayOf(com.application.zomato.R.attr.payments_bgColor, com.application.zomato.R.attr.payments_shimmer_corner_radius)
        @JvmField
        val renamedIconFontAttrs = intArrayOf(com.application.zomato.R.attr.renamediconfont_enable_feedback, com.application.zomato.R.attr.renamediconfont_enable_shadow)
        @JvmField
        val renamedNoContentAttrs = intArrayOf(com.application.zomato.R.attr.renamednocontentview_iconfont, com.application.zomato.R.attr.renamednocontentview_imagedrawable, com.application.zomato.R.attr.renamednocontentview_message, com.application.zomato.R.attr.renamednocontentview_title, com.application.zomato.R.attr.renamednocontentview_type)
        @JvmField
        val renamedProgressAttrs = intArrayOf(com.application.zomato.R.attr.renamedzprogressview_custom_color, com.application.zomato.R.attr.renamedzprogressview_size, com.application.zomato.R.attr.renamedzprogressview_type)
        @JvmField
        val editTextAttrs = intArrayOf(android.R.attr.inputType, com.application.zomato.R.attr.drawableEnd, com.application.zomato.R.attr.drawableLeft, com.application.zomato.R.attr.drawablePadding, com.application.zomato.R.attr.drawableRight, com.application.zomato.R.attr.drawableStart, com.application.zomato.R.attr.drawableTint, com.application.zomato.R.attr.editTextType)
        @JvmField
        val instance = TooltipTrackerHelper()
        @JvmField
        val alternateInstance = TooltipTrackerHelper()

        // Draws square rings every second step around the center, then the corner marks
        @JvmStatic
        fun markBlockPattern(matrix: com.google.zxing.common.BitMatrix, center: Int, size: Int) {
            // Example: center 5 and size 5 give offsets 0, 2 and 4, so the loop sets the center
            // alone, then the square from 3 to 7, then the square from 1 to 9; offset 6 is not
            // below 5, so it stops.
            var offset = 0
            while (offset < size) {
                val low = center - offset
                var pos = low
                // Each step sets one position on all four edges of the current square, so corner
                // cells are simply set twice.
                while (pos <= center + offset) {
                    matrix.set(pos, low)
                    matrix.set(pos, center + offset)
                    matrix.set(low, pos)
                    matrix.set(center + offset, pos)
                    pos++
                }
                offset += 2
            }
            // With center 5 and size 5, corner is 0, next is 1 and far is 10, so the cells set are
            // (0,0), (1,0), (0,1), (10,0), (10,1) and (10,9), just outside the outer ring of the
            // example above.
            val corner = center - size
            matrix.set(corner, corner)
            val next = corner + 1
            matrix.set(next, corner)
            matrix.set(corner, next)
            val far = center + size
            matrix.set(far, corner)
            matrix.set(far, next)
            matrix.set(far, far - 1)
        }

        @JvmStatic
        fun requireBundleKey(bundle: Bundle, key: String) {
            // containsKey is true even when the key maps to null, so only a missing key throws.
            if (!bundle.containsKey(key)) {
                throw IllegalArgumentException("Bundle must contain " + key)
            }
        }

        // Packs the bits into words and fills the remaining words with Reed-Solomon check words
        @JvmStatic
        fun addReedSolomonEcc(bitArray: com.google.zxing.common.BitArray, totalCapacity: Int, wordSize: Int): com.google.zxing.common.BitArray {
            // Integer division counts whole words only; dataWordsLength2 below holds the same
            // value.
            val dataWordsLength = bitArray.size / wordSize
            // Any other word size throws before anything is encoded.
            val reedSolomonField = when (wordSize) {
                4 -> com.google.zxing.common.reedsolomon.GenericGF.AZTEC_PARAM
                6 -> com.google.zxing.common.reedsolomon.GenericGF.AZTEC_DATA_6
                8 -> com.google.zxing.common.reedsolomon.GenericGF.AZTEC_DATA_8
                10 -> com.google.zxing.common.reedsolomon.GenericGF.AZTEC_DATA_10
                12 -> com.google.zxing.common.reedsolomon.GenericGF.AZTEC_DATA_12
                else -> throw IllegalArgumentException("Unsupported word size $wordSize")
            }

            val encoder = com.google.zxing.common.reedsolomon.ReedSolomonEncoder(reedSolomonField)
            // Example: totalCapacity 28 and wordSize 6 give 4 words and 28 % 6 = 4 padding bits;
            // 12 input bits make 2 data words, leaving 2 check words, and the result is 4 + 4 × 6
            // = 28 bits, exactly the capacity.
            val numWords = totalCapacity / wordSize
            val pwords = IntArray(numWords)

            val dataWordsLength2 = bitArray.size / wordSize
            // The data must fit in numWords words, or writing into pwords goes past its end.
            for (i in 0 until dataWordsLength2) {
                var value = 0
                for (j in 0 until wordSize) {
                    val k = i * wordSize + j
                    // The first bit of each group becomes the most significant: with wordSize 4,
                    // bits 1, 0, 1, 1 pack to 0b1011 = 11.
                    value = value or if (bitArray.get(k)) (1 shl wordSize - j - 1) else 0
                }
                pwords[i] = value
            }

            // The leading data words are read and the check words are written into the last
            // numWords minus dataWordsLength slots, so pwords is complete afterwards.
            encoder.encode(pwords, numWords - dataWordsLength)
            val numPaddingBits = totalCapacity % wordSize
            val newData = com.google.zxing.common.BitArray()
            // Padding zeros come before every word, so the output length equals totalCapacity.
            newData.appendBits(0, numPaddingBits)
            for (pword in pwords) {
                newData.appendBits(pword, wordSize)
            }

            return newData
        }

        // Regroups the bits into words; a word whose leading bits are all equal gets a forced last bit and the next word starts one bit earlier
        @JvmStatic
        fun destuffBits(bitsPerWord: Int, bits: com.google.zxing.common.BitArray): com.google.zxing.common.BitArray {
            val newBits = com.google.zxing.common.BitArray()
            val size = bits.size
            // Every bit is set except the lowest: for bitsPerWord 4 the mask is 0b1110 = 14.
            val mask = (1 shl bitsPerWord) - 2
            var read = 0

            while (read < size) {
                var word = 0
                for (i in 0 until bitsPerWord) {
                    // Positions past the end read as 1, so a short final group is filled with
                    // ones; with 5 bits and bitsPerWord 4, the second word takes bit 4 followed by
                    // three ones.
                    if (read + i >= size || bits.get(read + i)) {
                        word = word or (1 shl bitsPerWord - 1 - i)
                    }
                }

                val wordMask = word and mask
                when (wordMask) {
                    // Leading bits all one: the lowest bit is cleared, so with 4 bits 1111 becomes
                    // 1110, and read advances only 3, making the replaced bit the start of the
                    // next word.
                    mask -> newBits.appendBits(wordMask, bitsPerWord)
                    // Leading bits all zero: the lowest bit is set, so 0000 and 0001 both become
                    // 0001.
                    0 -> newBits.appendBits(word or 1, bitsPerWord)
                    else -> {
                        // Mixed leading bits are copied unchanged and a full word is consumed.
                        newBits.appendBits(word, bitsPerWord)
                        read += bitsPerWord
                        continue
                    }
                }

                read += bitsPerWord - 1
            }

            // Empty input skips the loop and returns an empty array.
            return newBits
        }
    }

    override fun getKey(): String = TooltipTrackerHelper::class.java.canonicalName
}
