package com.library.zomato.ordering.utils

import com.google.android.gms.internal.measurement.f
import com.google.android.gms.internal.measurement.h
import com.google.android.gms.internal.measurement.i
import com.google.android.gms.internal.measurement.j
import com.google.android.gms.internal.measurement.k4
import com.google.android.gms.internal.measurement.l
import com.google.android.gms.internal.measurement.o
import com.google.android.gms.internal.measurement.p
import com.google.android.gms.internal.measurement.r3
import com.google.android.gms.internal.measurement.t
import java.util.ArrayList
import java.util.Arrays

// Members of MiscUtils (MiscUtils.kt) as first written that are copies of library internals the
// shrinker merged into it: Compose UI's IntRect builder and SpanStyle check (ui-unit / ui-text
// internals, read through shrunk one-letter names and non-public fields), and the Play services
// measurement script engine's helpers (com.google.android.gms.internal.measurement: the
// hasOwnProperty / method call, protobuf byte escaping, Array filter and reduce). No project code
// calls any of them. createIntRect, hasStyles and escapeBytes now take the public types (IntOffset /
// IntSize / IntRect, SpanStyle's fontFamily / fontStyle / fontWeight, a plain byte array for the
// measurement ByteString). The script engine helpers still name shrunk measurement classes that
// play-services-measurement 22.1.0 does not have under these names, so this file stays outside the
// build.

// Wrapped in an object only so that the file parses; it still names shrunk library members.
@Suppress("unused")
internal object MiscUtilsLibraryInternals {
        fun createIntRect(offset: androidx.compose.ui.unit.IntOffset, size: androidx.compose.ui.unit.IntSize): androidx.compose.ui.unit.IntRect {
            val x: Int = offset.x
            val y: Int = offset.y
            return androidx.compose.ui.unit.IntRect(
                x,
                y,
                size.width + x,
                offset.y + size.height
            )
        }

        // SpanStyle's font attributes: family, style, weight.
        fun hasStyles(value: androidx.compose.ui.text.SpanStyle): Boolean {
            return (value.fontFamily != null || value.fontStyle != null) || value.fontWeight != null
        }

        /**
         * Calls the named function of [target], or answers "hasOwnProperty" when the object has no such member.
         */
        fun invokeMethod(
            target: l,
            property: t,
            context: r3,
            arrayList: ArrayList<p?>
        ): p? {
            return if (target.p(property.a_5)) {
                val member: p = target.l(property.a_5)
                if (member is j) {
                    member.a(context, arrayList)
                } else throw IllegalArgumentException(
                    String.format(
                        "%s is not a function",
                        *arrayOf<Any?>(property.a_5)
                    )
                )
            } else if (!"hasOwnProperty".equals(property.a_5)) throw IllegalArgumentException(
                String.format(
                    "Object has no function %s",
                    *arrayOf<Any?>(property.a_5)
                )
            ) else {
                k4.h("hasOwnProperty", arrayList, 1)
                if (target.p(
                        context.b(arrayList.get(0)).g()
                    )
                ) p.n0 else p.o0
            }
        }

        /**
         * Escapes bytes into the syntax that would be expected in a protos file.
         */
        fun escapeBytes(bytes: ByteArray): String {
            val builder = StringBuilder(bytes.size)
            for (index in 0 until bytes.size) {
                val zza = bytes[index]
                when (zza) {
                    7.toByte() -> builder.append("")
                    8.toByte() -> builder.append("")
                    12.toByte() -> builder.append("")
                    10.toByte() -> builder.append("")
                    13.toByte() -> builder.append("")
                    9.toByte() -> builder.append("")
                    11.toByte() -> builder.append("")
                    39.toByte() -> builder.append("\\'")
                    34.toByte() -> builder.append("\\\"")
                    92.toByte() -> builder.append("\\\\")
                    else -> {
                        if (zza >= 32 && zza <= 126) {
                            builder.append(zza.toChar())
                        } else {
                            builder.append('\\')
                            builder.append((48 + ((zza.toInt() ushr 6) and 3)).toChar())
                            builder.append((48 + ((zza.toInt() ushr 3) and 7)).toChar())
                            builder.append((48 + (zza.toInt() and 7)).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        /**
         * Passes each set element of [array] to [callback]. Stops at the first result equal to
         * [stopValue]; otherwise keeps the result at the element's index when [keepValue] is null
         * or equal to the result.
         */
        fun filterArray(
            array: f,
            context: r3,
            callback: o,
            stopValue: Boolean?,
            keepValue: Boolean?
        ): f {
            val result = f()
            val it: Iterator<*> = array.y()
            while (it.hasNext()) {
                val intValue: Int = (it.next() as Int?)!!
                if (array.D(intValue)) {
                    val value: p = callback.a(
                        context,
                        Arrays.asList<p>(
                            array.t(intValue),
                            i(intValue.toDouble()),
                            array
                        )
                    )
                    if (value.h().equals(stopValue)) {
                        break
                    }
                    if (keepValue == null || value.h().equals(keepValue)) {
                        result.C(intValue, value)
                    }
                }
            }
            return result
        }

        /**
         * Reduces [array] with the callback in the first argument, in ascending order when
         * [ascending] is set and in descending order otherwise. The optional second argument is the
         * initial value; without it the first visited element is used.
         */
        fun reduceArray(
            array: f,
            context: r3,
            arrayList: ArrayList<p?>,
            ascending: Boolean
        ): p? {
            val callback: j
            k4.i("reduce", arrayList, 1)
            k4.j("reduce", arrayList, 2)
            val callbackValue: p? = context.b(arrayList.get(0))
            if (callbackValue is j) {
                callback = callbackValue
                val noValue: p? = null
                var initialValue: p?
                if (arrayList.size == 2) {
                    initialValue = context.b(arrayList.get(1))
                    if (initialValue is h) {
                        throw IllegalArgumentException("Failed to parse initial value")
                    }
                } else {
                    if (array.s() == 0) {
                        throw IllegalStateException("Empty array with no initial value error")
                    }
                    initialValue = noValue
                }
                val source: f = array
                val count: Int = source.s()
                var index: Int
                if (ascending) {
                    index = 0
                } else {
                    index = count - 1
                }
                val end: Int
                if (ascending) {
                    end = count - 1
                } else {
                    end = 0
                }
                var step: Int
                if (ascending) {
                    step = 1
                } else {
                    step = -1
                }
                var accumulator: p?
                accumulator = if (initialValue == null) {
                    accumulator = source.t(index)
                    index += step
                    accumulator
                } else {
                    initialValue
                }
                while ((end - index) * step >= 0) {
                    if (array.D(index)) {
                        accumulator = callback.a(
                            context,
                            Arrays.asList(
                                accumulator,
                                array.t(index),
                                i(index.toDouble()),
                                array
                            )
                        )
                        if (accumulator is h) {
                            throw IllegalStateException("Reduce operation failed")
                        }
                    }
                    index += step
                }
                return accumulator
            }
            throw IllegalArgumentException("Callback should be a method")
        }
}
