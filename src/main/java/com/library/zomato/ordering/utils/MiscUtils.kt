/*
 * Gathers shared helpers in a companion object: checks that throw when an argument or state is
 * bad, a network config created on first use, a NavController lookup for fragments, a picker that
 * moves among three steps by flag bits, and color and char-array conversions. The fields are
 * public static fields shared by every caller. The class itself only supplies an event key, and
 * that key is the same for both prebuilt instances.
 */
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
import com.google.android.exoplayer2.util.Util
import com.zomato.commons.events.KeyedEvent
import com.zomato.commons.network.NetworkConfig
import com.zomato.mqtt.init.MqttTracker
import unnamed.StringBuilderUtils
import unnamed.StringUtils
import java.util.Locale

class MiscUtils : KeyedEvent {
    companion object {
        /**
         * This is a public static field with no accessor, so a value assigned here from anywhere
         * is what getNetworkClient returns.
         */
        @JvmField
        var networkClient: ZomatoNetworkConfig? = null
        @JvmField
        var mqttInitializer: MqttTracker? = null

        /**
         * These are two distinct objects built at class load, but both report the same key.
         */
        @JvmField
        val instance: MiscUtils = MiscUtils()
        @JvmField
        val secondaryInstance: MiscUtils = MiscUtils()

        /**
         * A null message becomes the text "null" through toString.
         */
        fun checkArgumentWithMessage(message: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(message.toString())
            }
        }

        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Both bounds are inclusive, so 0 and upperBound pass; value 5, upperBound 4 and name
         * "index" give "index is out of range of [0, 4] (too high)".
         */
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

        fun checkNotNull(reference: Any?, message: String?) {
            if (reference == null) {
                throw NullPointerException(message.toString())
            }
        }

        /**
         * Unlike the other checks, the message is passed through unchanged, so a null message
         * gives an exception with no message.
         */
        fun checkState(message: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalStateException(message)
            }
        }

        /**
         * The first argument to builderOf is 2 * length + 5, so "ab" gives 9; " *" is appended to
         * whatever builderOf returns.
         */
        fun buildPattern(str: String): String {
            return StringBuilderUtils.builderOf(str.length + (str.length + 5), ".", str, ",.", str)
                .append(" *").toString()
        }

        fun findNavController(fragment: Fragment): NavController {
            val companion = NavHostFragment.Companion

            // Walks from the fragment up through its parents; at each level the fragment itself
            // wins if it is a NavHostFragment, otherwise the primary navigation fragment of that
            // level's parent manager is checked.
            val lookup = function1@{ target: Fragment ->
                var result: Fragment? = target
                while (result != null) {
                    if (result is NavHostFragment) {
                        return@function1 result.navController
                    }
                    val y = result.getParentFragmentManager().primaryNavigationFragment
                    if (y is NavHostFragment) {
                        return@function1 y.navController
                    }
                    result = result.getParentFragment()
                }
                // Once a view exists, its lookup decides the result: Navigation throws when no
                // controller is found, so the dialog path below is not tried.
                val view: View? = target.getView()
                if (view != null) {
                    return@function1 androidx.navigation.Navigation.findNavController(view)
                }
                val frag: DialogFragment?
                if (target is DialogFragment) {
                    frag = target
                } else {
                    frag = null
                }
                // A dialog fragment's content sits in the dialog window, so that window's decor
                // view is searched.
                if (frag != null) {
                    val dialog: Dialog? = frag.dialog
                    if (dialog != null) {
                        val window: Window? = dialog.window
                        if (window != null) {
                            val decorView: View? = window.decorView
                            if (decorView != null) {
                                return@function1 androidx.navigation.Navigation.findNavController(decorView)
                            }
                        }
                    }
                }
                throw IllegalStateException(StringUtils.concat("Fragment ", target, " does not have a NavController set"))
            }
            return lookup.invoke(fragment)
        }

        @JvmStatic fun getNetworkClient(): ZomatoNetworkConfig {
            if (networkClient == null) {
                networkClient = ZomatoNetworkConfig().also { networkClient = it }
            }
            return networkClient!!
        }

        /**
         * Tries current+1, then current+2, modulo 3. Step 0 is always allowed, step 1 needs flag
         * bit 1 and step 2 needs flag bit 2. For example, current 0 with flags 2 returns 2, and
         * current 1 with flags 0 returns 0. Current comes back only when neither candidate is
         * allowed, as for current 0 with flags 0.
         */
        fun nextStep(current: Int, flags: Int): Int
        {
            var offset: Int = 1

            while (offset <= 2)
            {
                // A negative current can give a negative remainder, which matches no step, so
                // current -3 tries -2 and -1 and returns -3.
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

        fun copyCharsTo(
            source: String,
            destination: CharArray,
            destinationOffset: Int,
            startIndex: Int,
            endIndex: Int
        ) {
            // Copies source[startIndex, endIndex) into destination at destinationOffset; indices
            // out of range throw rather than truncate.
            source.toCharArray(destination, destinationOffset, startIndex, endIndex)
        }

        /**
         * Alpha is scaled from 0..255 to 0..1 with three decimals, using invariant formatting so
         * the decimal mark is a dot; 0x80FF0000 gives "rgba(255,0,0,0.502)".
         */
        fun toRgbaString(color: Int): String {
            return Util.formatInvariant(
                "rgba(%d,%d,%d,%.3f)",
                Color.red(color),
                Color.green(color),
                Color.blue(color),
                Color.alpha(color) / 255.0
            )
        }
    }

    /**
     * The key comes from the class, not the instance, so every MiscUtils object yields the same
     * qualified name.
     */
    override fun getKey(): String = MiscUtils::class.java.canonicalName
}
