/*
 * Collects unrelated static helpers on the companion object: choosing a coroutine channel
 * implementation for a capacity and overflow policy, checking and rebuilding OkHttp responses,
 * resolving a media type's charset, reading the theme's disabled alpha, drawing random numbers
 * from inclusive ranges, mapping MQTT reason codes to exceptions, flow operators, and computing a
 * Poly1305 tag. None of the helpers keeps mutable state between calls. poly1305Mac does all its
 * byte-to-word conversion through readLimb, readLittleEndian32 and writeLittleEndian32. The
 * file-level suppression lets the code use kotlinx.coroutines internal types such as ArrayChannel
 * and ChannelFlowOperatorImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.library.zomato.ordering.utils

import android.content.Context
import com.zomato.commons.events.EventType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.AbstractChannel
import kotlinx.coroutines.channels.ArrayChannel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedChannel
import kotlinx.coroutines.channels.LinkedListChannel
import kotlinx.coroutines.channels.RendezvousChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlinx.coroutines.flow.mapLatest
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.random.Random
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.BufferedSource
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttSecurityException
import java.nio.charset.Charset

/**
 * Helper functions for OkHttp responses, MQTT errors, coroutine channels and flows,
 * random numbers in ranges and the Poly1305 MAC.
 */
class ApiHelpers : EventType {

    /**
     * Each instance of this class reports the same key, the class's canonical name, so the three
     * companion instances cannot be told apart by key.
     */
    override fun getKey(): String? = ApiHelpers::class.java.canonicalName

    companion object {

        /**
         * Three separate instances are created once, when the companion is initialised; they
         * differ only by identity.
         */
        @JvmField
        val primaryInstance = ApiHelpers()

        @JvmField
        val SHARED = ApiHelpers()

        @JvmField
        val secondaryInstance = ApiHelpers()

        /**
         * Turns the Channel capacity constants into a concrete channel. For example, capacity 1
         * with DROP_OLDEST gives a ConflatedChannel, and capacity 5 with SUSPEND gives an
         * ArrayChannel of 5.
         */
        @JvmStatic
        fun createChannel(
            capacity: Int = 0,
            onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
        ): AbstractChannel<Any?> = when (capacity) {
            // A buffered channel that drops instead of suspending gets a buffer of 1 rather than
            // the default capacity.
            Channel.BUFFERED -> ArrayChannel(
                if (onBufferOverflow == BufferOverflow.SUSPEND) Channel.CHANNEL_DEFAULT_CAPACITY else 1,
                onBufferOverflow,
                null
            )
            Channel.CONFLATED -> {
                // Conflation already drops old values, so any policy other than SUSPEND throws
                // IllegalArgumentException.
                require(onBufferOverflow == BufferOverflow.SUSPEND) {
                    "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                }
                ConflatedChannel(null)
            }
            // A rendezvous channel has no buffer to drop from, so a dropping policy is given a
            // one-slot ArrayChannel instead.
            Channel.RENDEZVOUS ->
                if (onBufferOverflow == BufferOverflow.SUSPEND) RendezvousChannel(null)
                else ArrayChannel(1, onBufferOverflow, null)
            // Unlimited capacity never overflows, so onBufferOverflow is ignored here.
            Channel.UNLIMITED -> LinkedListChannel(null)
            else ->
                if (capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST) ConflatedChannel(null)
                else ArrayChannel(capacity, onBufferOverflow, null)
        }

        /**
         * For example, emptyRangeMessage(5, 5) gives "Random range is empty: [5, 5).".
         */
        @JvmStatic
        fun emptyRangeMessage(from: Number, until: Number): String = "Random range is empty: [$from, $until)."

        @JvmStatic
        fun checkResponseFields(name: String, response: Response?) {
            if (response != null) {
                require(response.networkResponse == null) { "$name.networkResponse != null" }
                require(response.cacheResponse == null) { "$name.cacheResponse != null" }
                require(response.priorResponse == null) { "$name.priorResponse != null" }
            }
        }

        /**
         * Returns the charset to decode with and the media type to send. A null type gives UTF-8
         * and null. "text/plain" with no charset gives UTF-8 and "text/plain; charset=utf-8". A
         * type with a charset is returned unchanged with that charset.
         */
        @JvmStatic
        fun MediaType?.parseCharsetAndType(): Pair<Charset, MediaType?> {
            var reference = Charsets.UTF_8
            var toMediaType = this

            if (this != null) {
                val charset = charset(null)
                if (charset == null) {
                    val output = StringBuilder()
                    output.append(this.toString()).append("; charset=utf-8")
                    toMediaType = output.toString().toMediaType()
                } else {
                    reference = charset
                }
            }

            return Pair(reference, toMediaType)
        }

        // Copy of this response whose body is replaced by one built from the original body's metadata
        @JvmStatic
        fun Response.copyResponse(): Response = newBuilder().apply {
            // A missing body becomes a body with no type and length -1, which means the length is
            // unknown.
            body(unreadableBody(this@copyResponse.body?.contentType(), this@copyResponse.body?.contentLength() ?: -1L))
        }.build()

        // A body that keeps the type and length of the original but whose content cannot be read
        private fun unreadableBody(type: MediaType?, length: Long): ResponseBody = object : ResponseBody() {
            override fun contentType(): MediaType? = type
            override fun contentLength(): Long = length
            // Any attempt to read the content throws, so only the metadata survives the copy.
            override fun source(): BufferedSource = throw IllegalStateException("Unreadable ResponseBody")
        }

        @JvmStatic
        fun disabledAlpha(context: Context): Float {
            // The attribute array is read against the context's theme; recycling in finally
            // releases it even if reading throws.
            val typedValue = context.obtainStyledAttributes(null, intArrayOf(android.R.attr.disabledAlpha))
            return try {
                // 0f is returned when the theme does not define the attribute.
                typedValue.getFloat(0, 0f)
            } finally {
                typedValue.recycle()
            }
        }

        /**
         * Range bounds are inclusive, but nextInt takes an exclusive upper bound. When last is
         * Int.MAX_VALUE, last + 1 would overflow, so the window is shifted down by one instead.
         * For example, 5..Int.MAX_VALUE draws from nextInt(4, Int.MAX_VALUE) and adds 1, giving
         * 5..Int.MAX_VALUE.
         */
        @JvmStatic
        fun nextIntInRange(random: Random.Default, range: IntRange): Int {
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            val last = range.last
            return if (last < Int.MAX_VALUE) {
                random.nextInt(range.first, last + 1)
            } else {
                val first = range.first
                if (first > Int.MIN_VALUE) {
                    random.nextInt(first - 1, last) + 1
                } else {
                    // The range covers every Int, so an unbounded draw is exactly right.
                    random.nextInt()
                }
            }
        }

        /**
         * Mirrors nextIntInRange for Long, with the same overflow handling at Long.MAX_VALUE and
         * Long.MIN_VALUE.
         */
        @JvmStatic
        fun nextLongInRange(random: Random.Default, range: LongRange): Long {
            if (range.isEmpty()) {
                throw java.lang.IllegalArgumentException("Cannot get random in empty range: $range")
            }
            val last = range.last
            return if (last < Long.MAX_VALUE) {
                // until = last + 1 <= Long.MAX_VALUE.
                random.nextLong(range.first, last + 1)
            } else {
                val first = range.first
                if (first > Long.MIN_VALUE) {
                    // from = first - 1 >= Long.MIN_VALUE.
                    random.nextLong(first - 1, last) + 1
                } else {
                    random.nextLong()
                }
            }
        }

        /**
         * The authentication-failure and not-authorised codes get the security subclass, so
         * callers can catch them separately. Every other code gets a plain MqttException.
         */
        @JvmStatic
        fun createMqttException(reasonCode: Int): MqttException = when (reasonCode) {
            MqttException.REASON_CODE_FAILED_AUTHENTICATION.toInt(),
            MqttException.REASON_CODE_NOT_AUTHORIZED.toInt() ->
                MqttSecurityException(reasonCode)
            else -> MqttException(reasonCode)
        }

        //region - FlowUtils

        @JvmStatic
        fun <T> Flow<T>.distinctFlow(): Flow<T> =
            when (this) {
                // A StateFlow never emits two equal values in a row, so it is returned as it is.
                !is StateFlow<*> -> distinctUntilChanged()
                else -> this
            }

        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        fun Flow<*>.flowWithContext(context: CoroutineContext): Flow<*> {
            // A Job in the context would tie the flow to an outside lifecycle, so it is rejected
            // with IllegalArgumentException.
            require(context[Job] == null) { "Flow context cannot contain job in it. Had $context" }
            if (context.equals(EmptyCoroutineContext)) {
                return this
            }
            val flow: Any = this
            // A fusible flow merges the context into its own operator; any other flow is wrapped
            // so that it runs in the given context.
            return if (flow is FusibleFlow<*>) flow.fuse(context = context) else ChannelFlowOperatorImpl(this, context)
        }

        @OptIn(ExperimentalCoroutinesApi::class)
        @JvmStatic
        suspend fun <T> Flow<T>.collectFlow(action: suspend (T) -> Unit) {
            // mapLatest cancels a still-running action when a newer value arrives, and buffer(0)
            // keeps no finished results queued. collect() only drives the chain until upstream
            // completes.
            mapLatest(action).buffer(0).collect()
        }

        //endregion

        val cipherKey = "The key length in bytes must be 32."

        /**
         * Reads 32 bits at byte offset, shifts by shift and keeps 26 bits. Limb 1 starts at bit 26, which
         * is byte 3 shifted by 2.
         */
        @JvmStatic
        fun readLimb(offset: Int, shift: Int, key: ByteArray): Long = (readLittleEndian32(offset, key) shr shift) and 0x3ff_ffffL

        /**
         * Computes the 16-byte Poly1305 tag of message under a 32-byte key. The first 16 bytes
         * give the clamped multiplier r and the last 16 give s. The accumulator h is kept as five
         * 26-bit limbs in Longs, so products fit without overflow. For an empty message the loop
         * is skipped, h stays 0 and the tag equals s.
         */
        @JvmStatic
        fun poly1305Mac(key: ByteArray, message: ByteArray): ByteArray {
            require(key.size == 32) { cipherKey }

            // Clamped r from the first half of the key, as five 26-bit limbs
            val r0 = readLimb(0, 0, key) and 0x3ffffffL
            // Each mask clears the bits that Poly1305 clamping requires to be zero in that limb of
            // r.
            val r1 = readLimb(3, 2, key) and 0x3ffff03L
            val r2 = readLimb(6, 4, key) and 0x3ffc0ffL
            val r3 = readLimb(9, 6, key) and 0x3f03fffL
            val r4 = readLimb(12, 8, key) and 0xfffffL
            // Since 2^130 ≡ 5 mod 2^130-5, product terms that land beyond limb 4 wrap to the
            // bottom multiplied by 5. Precomputing r*5 folds them in directly.
            val s1 = r1 * 5
            val s2 = r2 * 5
            val s3 = r3 * 5
            val s4 = r4 * 5

            val byteArray = ByteArray(17) // Block size is 16 + 1 for the additional bit
            var offset = 0

            var h0 = 0L
            var h1 = 0L
            var h2 = 0L
            var h3 = 0L
            var h4 = 0L

            // Process full blocks of 16 bytes and final partial block (if any)
            while (offset < message.size) {
                // Blocks hold at most 16 bytes. For a 20-byte message the first pass copies 16
                // bytes and the second copies 4, with byteArray[4] = 1.
                val messageLength = minOf(byteArray.size - 1, message.size - offset)
                message.copyInto(byteArray, 0, offset, offset + messageLength)
                byteArray[messageLength] = 1 // Padding final block with a single bit
                // Clears bytes left over from the previous block, including byte 16, so a short
                // block's padding bit is its only high bit.
                if (messageLength != 16) { // Last block is shorter, pad with 0x00
                    byteArray.fill(0, messageLength + 1, byteArray.size)
                }
                h0 += readLimb(0,  0, byteArray)
                h1 += readLimb(3,  2, byteArray)
                h2 += readLimb(6,  4, byteArray)
                h3 += readLimb(9,  6, byteArray)
                // Limb 4 starts at bit 104, so shifting byte 16 left by 24 places its value at bit
                // 128. This adds 2^128 for every full block.
                h4 += readLimb(12, 8, byteArray) or (byteArray[16].toLong() shl 24)
                // Multiplies h by r modulo 2^130-5, limb by limb, carrying each column's overflow
                // into the next.
                val d0 = h0 * r0 + h1 * s4 + h2 * s3 + h3 * s2 + h4 * s1
                val d1 = h0 * r1 + h1 * r0 + h2 * s4 + h3 * s3 + h4 * s2 + d0.shr(26)
                val d2 = h0 * r2 + h1 * r1 + h2 * r0 + h3 * s4 + h4 * s3 + d1.shr(26)
                val d3 = h0 * r3 + h1 * r2 + h2 * r1 + h3 * r0 + h4 * s4 + d2.shr(26)
                val d4 = h0 * r4 + h1 * r3 + h2 * r2 + h3 * r1 + h4 * r0 + d3.shr(26)
                h0 = d0 and 0x3ffffff
                h1 = d1 and 0x3ffffff
                h2 = d2 and 0x3ffffff
                h3 = d3 and 0x3ffffff
                h4 = d4 and 0x3ffffff
                // The carry out of limb 4 stands for multiples of 2^130, so it re-enters limb 0
                // times 5.
                h0 += (d4 shr 26) * 5
                h1 += h0 shr 26
                h0 = h0 and 0x3ffffff
                // After a short final block, offset passes message.size and the loop ends.
                offset += 16 // Move to the next block
            }

            // Full carry from h1 up to h4, then fold h4 into h0 as 2^130 == 5 (mod 2^130-5)
            h2 += (h1 shr 26).also { h1 = h1 and 0x3ffffff }
            h3 += (h2 shr 26).also { h2 = h2 and 0x3ffffff }
            h4 += (h3 shr 26).also { h3 = h3 and 0x3ffffff }
            h0 += (h4 shr 26) * 5
            h4 = h4 and 0x3ffffff
            h1 += h0 shr 26
            h0 = h0 and 0x3ffffff

            // g = h + 5 - 2^130; it is negative exactly when h < 2^130-5
            var g0: Long = h0 + 5
            var g1: Long = h1 + (g0 shr 26).also { g0 = g0 and 0x3ffffff }
            var g2: Long = h2 + (g1 shr 26).also { g1 = g1 and 0x3ffffff }
            var g3: Long = h3 + (g2 shr 26).also { g2 = g2 and 0x3ffffff }
            val g4: Long = h4 + (g3 shr 26).also { g3 = g3 and 0x3ffffff } - (1L shl 26)
            val h4Negative = g4 shr 63 // all ones if g is negative, then h is kept, else g is taken

            // Selects h or g with masks rather than a branch, leaving the fully reduced value of
            // h.
            h0 = h0 and h4Negative or (g0 and h4Negative.inv())
            h1 = h1 and h4Negative or (g1 and h4Negative.inv())
            h2 = h2 and h4Negative or (g2 and h4Negative.inv())
            h3 = h3 and h4Negative or (g3 and h4Negative.inv())
            h4 = h4 and h4Negative or (g4 and h4Negative.inv())

            // Pack the limbs into 32-bit words and add the key "s" (the second half of key)
            val f0 = readLittleEndian32(16, key) + ((h0 or (h1 shl 26)) and 0xffffffffL)
            // Each 32-bit word takes the limb bits that overlap it, e.g. bits 26-31 of word 0 come
            // from h1 shl 26 and the rest of h1 from h1 shr 6. The carry above bit 32 moves into
            // the next word.
            val f1 = readLittleEndian32(20, key) + (((h1 shr 6) or (h2 shl 20)) and 0xffffffffL) + (f0 shr 32)
            val f2 = readLittleEndian32(24, key) + (((h2 shr 12) or (h3 shl 14)) and 0xffffffffL) + (f1 shr 32)
            // The carry out of the top word is masked away, so h + s is taken modulo 2^128.
            val f3 = (readLittleEndian32(28, key) + (((h3 shr 18) or (h4 shl 8)) and 0xffffffffL) + (f2 shr 32)) and 0xffffffffL

            // The tag is the four words written low byte first.
            val tag = ByteArray(16)
            writeLittleEndian32(tag, 0, f0 and 0xffffffffL)
            writeLittleEndian32(tag, 4, f1 and 0xffffffffL)
            writeLittleEndian32(tag, 8, f2 and 0xffffffffL)
            writeLittleEndian32(tag, 12, f3)

            return tag
        }

        /**
         * Reads four bytes starting at offset as a little-endian unsigned value from 0 to 2^32-1;
         * it needs offset + 3 to be within the array.
         */
        @JvmStatic
        fun readLittleEndian32(offset: Int, key: ByteArray): Long =
            ((key[offset + 0].toInt() and 0xff) or
                    ((key[offset + 1].toInt() and 0xff) shl 8) or
                    ((key[offset + 2].toInt() and 0xff) shl 16) or
                    ((key[offset + 3].toInt() and 0xff) shl 24)).toLong() and 0xffffffffL

        /**
         * Writes the low 32 bits of value into donna[offset..offset+3], least significant byte
         * first; bits above 32 are ignored.
         */
        @JvmStatic
        fun writeLittleEndian32(donna: ByteArray, offset: Int, value: Long) {
            var i = 0
            var n = value

            while (i < 4) {
                (n and 0xff).toByte().also {
                    donna[offset + i] = it
                }

                i++
                n = n shr 8
            }
        }
    }

}
