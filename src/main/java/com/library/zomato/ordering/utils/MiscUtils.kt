package com.library.zomato.ordering.utils

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.application.zomato.network.ZomatoNetworkConfig
import com.google.android.exoplayer2.util.c0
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
import com.google.android.gms.internal.measurement.zzka
import com.zomato.commons.events.KeyedEvent
import com.zomato.commons.network.NetworkConfig
import com.zomato.mqtt.init.MqttTracker
import unnamed.StringBuilderUtils
import unnamed.StringUtils
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale

class MiscUtils : KeyedEvent {
    companion object {
        @JvmField
        var networkClient: ZomatoNetworkConfig? = null
        @JvmField
        var mqttInitializer: MqttTracker? = null

        @JvmField
        val instance: MiscUtils = MiscUtils()
        @JvmField
        val secondaryInstance: MiscUtils = MiscUtils()

        fun createIntRect(offset: Long, size: Long): androidx.compose.ui.unit.h {
            val x: Int = (offset shr 32).toInt()
            val y: Int = androidx.compose.ui.unit.g.c(offset)
            val sizeCompanion: androidx.compose.ui.unit.i.a = androidx.compose.ui.unit.i.b
            return androidx.compose.ui.unit.h(
                x,
                y,
                (size shr 32).toInt() + x,
                androidx.compose.ui.unit.g.c(offset) + androidx.compose.ui.unit.i.b(size)
            )
        }

        fun checkArgumentWithMessage(str: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(str.toString())
            }
        }

        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        fun checkIndexInRange(value: Int, upperBound: Int, valueName: String?) {
            if (value < 0) {
                throw IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too low)", *arrayOf<Any?>(valueName, 0, Integer.valueOf(upperBound))))
            } else if (value > upperBound) {
                throw IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too high)", *arrayOf<Any?>(valueName, 0, Integer.valueOf(upperBound))))
            }
        }

        fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        fun checkNotNull(obj: Any?, str: String?) {
            if (obj == null) {
                throw NullPointerException(str.toString())
            }
        }

        fun checkState(str: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(str)
            }
        }

        fun buildPattern(str: String): String {
            return StringBuilderUtils.builderOf(amazonpay.silentpay.a.j(str, amazonpay.silentpay.a.j(str, 5)), ".", str, ",.", str)
                .append(" *").toString()
        }

        fun findNavController(fragment: Fragment): NavController {
            val companion = NavHostFragment.z0

            val lookup = function1@{ target: Fragment ->
                var result: Fragment? = target
                while (result != null) {
                    if (result is NavHostFragment) {
                        return@function1 result.X!!
                    }
                    val y = result.getParentFragmentManager().y
                    if (y is NavHostFragment) {
                        return@function1 y.X!!
                    }
                    result = result.getParentFragment()
                }
                val view: View? = target.getView()
                if (view != null) {
                    return@function1 androidx.navigation.t.a(view)
                }
                val frag: DialogFragment?
                if (target is DialogFragment) {
                    frag = target as DialogFragment
                } else {
                    frag = null
                }
                if (frag != null) {
                    val dialog: Dialog? = frag.dialog
                    if (dialog != null) {
                        val window: Window? = dialog.window
                        if (window != null) {
                            val decorView: View? = window.decorView
                            if (decorView != null) {
                                return@function1 androidx.navigation.t.a(decorView)
                            }
                        }
                    }
                }
                throw IllegalStateException(StringUtils.concat("Fragment ", target, " does not have a NavController set"))
            }
            return lookup.invoke(fragment) as NavController
        }

        @JvmStatic fun getNetworkClient(): ZomatoNetworkConfig {
            if (networkClient == null) {
                networkClient = ZomatoNetworkConfig().also { networkClient = it }
            }
            return networkClient!!
        }

        fun nextStep(current: Int, flags: Int): Int
        {
            var offset: Int = 1

            while (offset <= 2)
            {
                val next: Int = (current + offset) % 3

                var enabled = false
                val allowed: Boolean

                allowed = if (next == 0)
                {
                    true
                }
                else
                {
                    if (next != 1)
                    {
                        if (next == 2 && (flags and 2) != 0)
                        {
                            enabled = true
                        }
                    }
                    else if ((flags and 1) != 0)
                    {
                        enabled = true
                    }

                    enabled
                }
                if (allowed) {
                    return next
                }
                offset++
            }
            return current
        }

        fun hasStyles(value: androidx.compose.ui.text.p): Boolean {
            return (value.f != null || value.d != null) || value.c != null
        }

        fun copyCharsTo(
            str: String,
            destination: CharArray,
            destinationOffset: Int,
            startIndex: Int,
            endIndex: Int
        ) {
            str.toCharArray(destination, destinationOffset, startIndex, endIndex)
        }

        fun toRgbaString(color: Int): String {
            return c0.o(
                "rgba(%d,%d,%d,%.3f)",
                Color.red(color),
                Color.green(color),
                Color.blue(color),
                Color.alpha(color) / 255.0
            )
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
        fun escapeBytes(bytes: zzka): String {
            val builder = StringBuilder(bytes.zzd())
            for (index in 0 until bytes.zzd()) {
                val zza = bytes.zza(index)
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

    override fun getKey(): String = MiscUtils::class.java.canonicalName
}
