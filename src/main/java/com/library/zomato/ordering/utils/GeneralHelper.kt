/*
 * Static helpers are gathered in the companion and share no state other than the mutable mediaInit
 * field and two eagerly created instances. computeRunPenalty scores runs of equal cells in a ZXing
 * byte matrix along rows or columns. lenientFormat first passes every argument through
 * lenientToString, so a throwing toString is reported inline rather than aborting the formatting.
 * The overflow checks, the toolbar search, the comparator check and the equality helpers each work
 * on their arguments alone, and the class's own key is its canonical name.
 */
package com.library.zomato.ordering.utils

import android.text.TextUtils
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.google.common.collect.Ordering
import com.zomato.android.zmediakit.init.MediaCommunicator
import com.zomato.commons.events.EventKeyProvider

import java.util.Comparator
import java.util.SortedSet
import java.util.logging.Level
import java.util.logging.Logger

class GeneralHelper : EventKeyProvider {

    companion object {

        @JvmField
        var mediaInit: MediaCommunicator? = null

        @JvmField
        val instance = GeneralHelper()

        @JvmField
        val secondaryInstance = GeneralHelper()

        /**
         * With isHorizontal, i walks rows and j walks columns, reading array[i][j]; otherwise the
         * indices swap and columns are scanned. Each run of five or more equal cells adds 3 +
         * (length - 5), so a run of 7 adds 5 and a run of 4 adds nothing.
         */
        @JvmStatic
        fun computeRunPenalty(matrix: com.google.zxing.qrcode.encoder.ByteMatrix, isHorizontal: Boolean): Int {
            var penalty = 0
            val iLimit = if (isHorizontal) matrix.height else matrix.width
            val jLimit = if (isHorizontal) matrix.width else matrix.height
            var i = 0
            while (i < iLimit) {
                var numSameBitCells = 0
                // The -1 start value makes the first cell begin a run, and even a cell equal to -1
                // yields a count of 1 here, the same result.
                var prevBit: Byte = -1
                var j = 0
                while (j < jLimit) {
                    val bit = if (isHorizontal) matrix.array[i][j] else matrix.array[j][i]
                    if (bit == prevBit) {
                        numSameBitCells += 1
                    } else {
                        if (numSameBitCells >= 5) {
                            penalty +=
                                3 +
                                    (numSameBitCells - 5)
                        }
                        numSameBitCells = 1
                        prevBit = bit
                    }
                    j++
                }
                // A run that reaches the end of the line has no differing cell to close it, so it
                // is scored here.
                if (numSameBitCells >= 5) {
                    penalty += 3 + (numSameBitCells - 5)
                }
                i++
            }
            return penalty
        }

        /**
         * Throws when the flag is false and returns when it is true; the message reads, for
         * example, "overflow: add(3, 4)".
         */
        @JvmStatic
        fun checkIntOverflow(a: Int, b: Int, action: String, isOverflow: Boolean) {
            if (!isOverflow) {
                throw java.lang.ArithmeticException("overflow: $action($a, $b)")
            }
        }

        /**
         * Same rule as checkIntOverflow, but for Long operands and with the flag passed first.
         */
        @JvmStatic
        fun checkLongOverflow(param: Boolean, action: String, p1: Long, p2: Long) {
            if (!param) {
                throw java.lang.ArithmeticException("overflow: $action($p1, $p2)")
            }
        }

        /**
         * Only direct children are checked, in index order, and the first TextView whose text
         * matches by content through TextUtils.equals is returned, so a null text matches a
         * TextView with null text.
         */
        @JvmStatic
        fun findTextViewWithText(toolbar: Toolbar, text: CharSequence?): TextView? {
            (0 until toolbar.childCount).forEach { i ->
                toolbar.getChildAt(i).apply {
                    if (this is TextView && TextUtils.equals(this.text, text)) {
                        return this
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun hasEqualComparator(iterable: Iterable<*>, comparator: Comparator<*>): Boolean {
            // A SortedSet with a null comparator uses natural order, so Guava's natural ordering
            // is compared in its place; any other iterable, even one that is sorted, gives false.
            val comparator2 =
                when (iterable) {
                    is SortedSet<*> -> iterable.comparator() ?: Ordering.natural<Comparable<*>?>()
                    is com.google.common.collect.SortedMultiset<*> -> iterable.comparator()
                    else -> return false
                }
            // == calls equals, so two distinct comparator objects that do not override equals
            // compare unequal.
            return comparator == comparator2
        }

        /**
         * Only "%s" is recognised. lenientFormat("a %s b %s", 1) gives "a 1 b %s",
         * lenientFormat("x %s", 1, 2) gives "x 1 [2]", and a null template becomes "null".
         */
        @JvmStatic
        fun lenientFormat(template: String?, vararg args: Any?): String {
            val templateString = template.toString()
            // The arguments are replaced in place by their string forms.
            @Suppress("UNCHECKED_CAST")
            val argsString = args as Array<Any?>

            for (i in argsString.indices) {
                argsString[i] = lenientToString(argsString[i])
            }

            // Reserves 16 characters per argument as a capacity hint only.
            val builder = StringBuilder(templateString.length + 16 * argsString.size)
            var templateStart = 0
            var i = 0
            while (i < argsString.size) {
                val placeholderStart = templateString.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(templateString, templateStart, placeholderStart)
                builder.append(argsString[i++])
                // Adding 2 skips the two characters of "%s".
                templateStart = placeholderStart + 2
            }
            builder.append(templateString, templateStart, templateString.length)
            // Arguments left over after the placeholders run out are appended in square brackets,
            // separated by commas.
            if (i < argsString.size) {
                builder.append(" [")
                builder.append(argsString[i++])
                while (i < argsString.size) {
                    builder.append(", ").append(argsString[i++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /** Returns the string form of [o], "null" for null, or a description of the failure if toString() throws. */
        private fun lenientToString(o: Any?): String {
            if (o == null) {
                return "null"
            }
            // Only Exception is caught, so an Error thrown by toString propagates to the caller.
            try {
                return o.toString()
            } catch (t: Exception) {
                // Default toString() behavior; implementation of Object.toString()
                val objectToString =
                    o.javaClass.name + '@' + java.lang.Integer.toHexString(System.identityHashCode(o))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", t)
                return ("<" + objectToString + " threw " + t.javaClass.name + ">")
            }
        }

        /**
         * Maps 0 to 1, 1 to 2 and 2 to 3, and any other value to 1; starting from 1, repeated
         * calls cycle through 1, 2, 3.
         */
        @JvmStatic
        fun incrementWithinRange(n: Int): Int {
            for (i in intArrayOf(1, 2, 3)) {
                if (i - 1 == n) {
                    return i
                }
            }
            return 1
        }

        /**
         * Identity is checked first, so two nulls give true and a null paired with a non-null
         * value gives false.
         */
        @JvmStatic
        fun equalsNullSafe(o1: Any?, o2: Any?): Boolean {
            return (o1 === o2) || (o1 != null && o1.equals(o2))
        }
    }

    override fun getKey(): String {
        return GeneralHelper::class.java.canonicalName!!
    }
}
