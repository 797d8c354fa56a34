/*
 * Static helpers on a companion: argument checks that throw NullPointerException,
 * IllegalArgumentException or IllegalStateException with built messages, ASCII-only case
 * conversion and comparison, copying collections into arrays with Collection.toArray-style sizing,
 * growth and null termination, mapping primitive classes to wrappers, a lenient %s formatter, and
 * Material and Compose shape helpers. They hold no mutable state of their own besides the shared
 * EMPTY_ARRAY, so they can be called in any order. collectionToArray and collectionToTypedArray
 * share one growth rule, and lenientFormat logs through java.util.logging when an argument's
 * toString fails.
 */
package com.library.zomato.ordering.feed.model.action

import android.view.View
import android.view.ViewParent
import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.zomato.commons.events.EventKeyProvider
import unnamed.CommonHelpers
import unnamed.ComposeUtils
import unnamed.ViewBuilderUtils
import java.util.logging.Level
import java.util.logging.Logger

class FeedActionUtils : EventKeyProvider {

    override fun getKey(): String {
        return FeedActionUtils::class.java.canonicalName
    }

    /**
     * The companion posts under the same key as the instances, so callers may post events with
     * the class name itself.
     */
    companion object : com.zomato.commons.events.EventType {

        override fun getKey(): String? = FeedActionUtils::class.java.canonicalName

        /**
         * Both instances return the class's canonical name from getKey.
         */
        @JvmField
        val KEY_PROVIDER = FeedActionUtils()

        @JvmField
        val MEASUREMENT_SUPPLIER = FeedActionUtils()

        /**
         * Returned by collectionToArray for every empty collection; being zero-length it holds
         * nothing that a caller could overwrite.
         */
        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

        @JvmStatic
        fun createCornerSize(size: Float): androidx.compose.foundation.shape.CornerSize {
            // size is taken as a Dp value, so 8f gives an 8 dp corner.
            return androidx.compose.foundation.shape.CornerSize(androidx.compose.ui.unit.Dp(size))
        }

        @JvmStatic
        fun checkElementsNotNull(count: Int, array: Array<Any?>) {
            // Only the first count slots are checked and the first null found ends the check; a
            // count past the array's end throws ArrayIndexOutOfBoundsException instead.
            for (index in 0 until count) {
                if (array[index] == null) {
                    throw NullPointerException(CommonHelpers.concatInt(20, "at index ", index))
                }
            }
        }

        @JvmStatic
        fun checkEntryNotNull(key: Any?, value: Any?) {
            // The key is checked first, so when both are null the key message wins; the message is
            // built from "null key in entry: null=" and the value's toString text.
            if (key == null) {
                val valueText = value.toString()
                throw NullPointerException(
                    BrandReferralHelper.concat(valueText.length + 24, "null key in entry: null=", valueText)
                )
            }
            if (value == null) {
                val keyText = key.toString()
                // For key "k" the message is built from "null value in entry: ", "k" and "=null".
                throw NullPointerException(
                    ComposeUtils.concat(keyText.length + 26, "null value in entry: ", keyText, "=null")
                )
            }
        }

        @JvmStatic
        fun checkNonnegative(value: Int, name: String) {
            if (value < 0) {
                // The added 40 only presizes the builder; the message reads e.g. "count cannot be
                // negative but was: -1".
                val capacity = name.length + 40
                val message = StringBuilder(capacity).append(name).append(" cannot be negative but was: ")
                    .append(value).toString()
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkDistanceNonnegative(distance: Long) {
            // Same rule as checkNonnegative for a Long with the name fixed to "distance": 0 passes
            // and -5 gives "distance cannot be negative but was: -5".
            if (distance < 0L) {
                val capacity = "distance".length + 49
                val message = StringBuilder(capacity).append("distance").append(" cannot be negative but was: ")
                    .append(distance).toString()
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkPositive(value: Int, name: String) {
            // Zero is rejected too: value 0 named "size" gives "size must be positive but was: 0".
            if (value <= 0) {
                val capacity = name.length + 38
                val message = StringBuilder(capacity).append(name).append(" must be positive but was: ")
                    .append(value).toString()
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkRemove(canRemove: Boolean) {
            // check throws IllegalStateException with this message when canRemove is false,
            // matching the Iterator.remove rule of one removal per next().
            check(canRemove) { "no calls to next() since the last call to remove()" }
        }

        @JvmStatic
        fun createCornerShape(type: Int): com.google.android.material.shape.CornerTreatment {
            // Type 1 yields a cut corner; 0 and every other value yield a rounded one.
            if (type != 0) {
                if (type != 1) {
                    return com.google.android.material.shape.RoundedCornerTreatment()
                }
                return com.google.android.material.shape.CutCornerTreatment()
            }
            return com.google.android.material.shape.RoundedCornerTreatment()
        }

        @JvmStatic
        fun asciiEqualsIgnoreCase(sequence: CharSequence, string: String): Boolean {
            val length = sequence.length
            // Identity shortcut; otherwise the lengths must match before any character is
            // compared.
            if (sequence === string) {
                return true
            }
            if (length != string.length) {
                return false
            }
            for (index in 0 until length) {
                val first = sequence[index]
                val second = string[index]
                if (first != second) {
                    // Position in the alphabet; values of 26 and above are not letters.
                    val letterIndex = ((first.code or 0x20) - 97).toChar()
                    if (letterIndex >= '\u001a' || letterIndex != ((second.code or 0x20) - 97).toChar()) {
                        return false
                    }
                }
            }
            return true
        }

        @JvmStatic
        fun fillArray(iterable: Iterable<*>, array: Array<Any?>) {
            // Writes from index 0 in iteration order with no bounds check, so more elements than
            // slots throws ArrayIndexOutOfBoundsException; slots after the last element are left
            // as they were.
            val iterator = iterable.iterator()
            var index = 0
            while (iterator.hasNext()) {
                array[index] = iterator.next()
                index++
            }
        }

        @JvmStatic
        fun updateParentElevation(view: View, drawable: com.google.android.material.shape.MaterialShapeDrawable) {
            // Sums the elevation of every ancestor View into the drawable's parent absolute
            // elevation, only when the drawable has an elevation overlay.
            com.google.android.material.shape.MaterialShapeUtils.setParentAbsoluteElevation(view, drawable)
        }

        @JvmStatic
        fun collectionToArray(collection: Collection<*>): Array<Any?> {
            // collection.size only sets the first allocation; the loop trusts the iterator, so a
            // collection yielding more or fewer elements than its size still gets an exact-length
            // result.
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result: Array<Any?> = arrayOfNulls(size)
                    var index = 0
                    while (true) {
                        val nextIndex = index + 1
                        result[index] = iterator.next()
                        // The array is full: return it if iteration ended, otherwise grow. With
                        // size 2 and three elements, nextIndex 2 grows the array to (2*3+1)>>>1 =
                        // 3 and the third element fills it.
                        if (nextIndex >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grow by about half, capped just below Int.MAX_VALUE.
                            var newSize = (nextIndex * 3 + 1) ushr 1
                            // newSize not above nextIndex means nextIndex*3+1 overflowed:
                            // nextIndex 1,500,000,000 gives 102,516,352, so the cap is used
                            // instead, and an array already at the cap throws OutOfMemoryError.
                            if (newSize <= nextIndex) {
                                if (nextIndex >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // Fewer elements than size: with size 3 and two yielded, the array is
                            // trimmed to length 2.
                            result = result.copyOf(nextIndex)
                            return result
                        }
                        index = nextIndex
                    }
                }
            }
            // Reached for an empty collection or one whose iterator yields nothing at all.
            return EMPTY_ARRAY
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun collectionToTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            // Follows the Collection.toArray(T[]) contract: the caller's array is filled when
            // large enough, otherwise a new one with the same component type is made; when the
            // caller's array has room to spare, the slot after the last element is set to null.
            val size = collection.size
            var index = 0
            if (size == 0) {
                if (array.size > 0) {
                    // Empty collection: the caller's array comes back with only slot 0 cleared.
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val nextIndex = index + 1
                        result[index] = iterator.next()
                        if (nextIndex >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grow by about half, capped just below Int.MAX_VALUE.
                            var newSize = (nextIndex * 3 + 1) ushr 1
                            if (newSize <= nextIndex) {
                                if (nextIndex >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // Only the caller's array gets a null terminator: length 5 with three
                            // elements returns [e0, e1, e2, null, old4]. A newly made array is
                            // trimmed instead.
                            if (result === array) {
                                array[nextIndex] = null
                                return array
                            }
                            return result.copyOf(nextIndex)
                        }
                        index = nextIndex
                    }
                }
                // Reached when size was nonzero but the iterator yielded nothing.
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun copyIntoArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            // Unlike collectionToTypedArray this relies on size matching the iterated count, since
            // fillArray never grows the target. A length-4 array with two elements becomes [a, b,
            // null, old3].
            val size = collection.size
            var target = array
            if (target.size < size) {
                target = java.lang.reflect.Array.newInstance(target.javaClass.componentType, size) as Array<Any?>
            }
            fillArray(collection, target)
            if (target.size > size) {
                target[size] = null
            }
            return target
        }

        @JvmStatic
        fun asciiToLowerCase(string: String): String {
            // Returns the same String when it has no 'A'..'Z'; at the first uppercase letter it
            // copies the characters once and converts from there, flipping bit 0x20, so "abC1"
            // gives "abc1" and non-ASCII characters are untouched.
            val length = string.length
            var index = 0
            while (index < length) {
                val charAt = string[index]
                if (charAt >= 'A' && charAt <= 'Z') {
                    val chars = string.toCharArray()
                    while (index < length) {
                        val current = chars[index]
                        if (current >= 'A' && current <= 'Z') {
                            chars[index] = (current.code xor 0x20).toChar()
                        }
                        index++
                    }
                    return String(chars)
                }
                index++
            }
            return string
        }

        @JvmStatic
        fun asciiToUpperCase(string: String): String {
            // Mirror of asciiToLowerCase for 'a'..'z': "x1y" gives "X1Y", and a string with no
            // lowercase ASCII letter comes back as the same instance.
            val length = string.length
            var index = 0
            while (index < length) {
                val charAt = string[index]
                if (charAt >= 'a' && charAt <= 'z') {
                    val chars = string.toCharArray()
                    while (index < length) {
                        val current = chars[index]
                        if (current >= 'a' && current <= 'z') {
                            chars[index] = (current.code xor 0x20).toChar()
                        }
                        index++
                    }
                    return String(chars)
                }
                index++
            }
            return string
        }

        @JvmStatic
        fun wrapPrimitive(type: Class<*>): Class<*> {
            // Each of the eight primitive classes and void maps to its wrapper; any other class,
            // wrappers included, comes back unchanged, so applying this twice equals applying it
            // once.
            if (type == Int::class.javaPrimitiveType) {
                return Int::class.javaObjectType
            }
            if (type == Float::class.javaPrimitiveType) {
                return Float::class.javaObjectType
            }
            if (type == Byte::class.javaPrimitiveType) {
                return Byte::class.javaObjectType
            }
            if (type == Double::class.javaPrimitiveType) {
                return Double::class.javaObjectType
            }
            if (type == Long::class.javaPrimitiveType) {
                return Long::class.javaObjectType
            }
            if (type == Char::class.javaPrimitiveType) {
                return Char::class.javaObjectType
            }
            if (type == Boolean::class.javaPrimitiveType) {
                return Boolean::class.javaObjectType
            }
            if (type == Short::class.javaPrimitiveType) {
                return Short::class.javaObjectType
            }
            return if (type == Void.TYPE) Void::class.java else type
        }

        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            // The arguments are replaced in place by their string forms.
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            // A failing toString does not stop formatting: a warning is logged and the slot gets
            // text built from "<", the class name with its identity hash, " threw ", the
            // exception's class name and ">".
            for (argIndex in values.indices) {
                val value = values[argIndex]
                values[argIndex] = if (value == null) {
                    "null"
                } else {
                    try {
                        value.toString()
                    } catch (e: Exception) {
                        val objectToString =
                            value.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(value))
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(
                                Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                "Exception during lenientFormat for " + objectToString, e
                            )
                        ViewBuilderUtils.newBuilder("<", objectToString, " threw ").append(e.javaClass.name)
                            .append(">").toString()
                    }
                }
            }
            // Capacity guesses 16 characters per argument plus the template length.
            val builder = StringBuilder(values.size * 16 + template.length)
            var templateStart = 0
            var index = 0
            while (index < values.size) {
                // Each "%s" takes the next argument in order; other specifiers such as %d stay
                // literal. With "x=%s" and arguments 1, 2, 3 the loop stops after one
                // substitution, since indexOf from position 4 returns -1.
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[index])
                templateStart = placeholderStart + 2
                index++
            }
            builder.append(template, templateStart, template.length)
            // Arguments left without a placeholder are appended in brackets, so the example gives
            // "x=1 [2, 3]"; placeholders left without an argument stay as "%s", e.g. "%s and %s"
            // with 1 gives "1 and %s".
            if (index < values.size) {
                builder.append(" [")
                builder.append(values[index])
                for (remaining in index + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[remaining])
                }
                builder.append(']')
            }
            return builder.toString()
        }
    }
}
