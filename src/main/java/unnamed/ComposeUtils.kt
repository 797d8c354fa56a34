/*
 * Standalone helpers that join their arguments into text, fold values into a running hash, merge
 * Compose modifiers and fill a Bundle. The string helpers append arguments strictly in parameter
 * order, and a null argument is written as the text "null". Helpers returning StringBuilder leave
 * it open for more appends, while those returning String finish it. No helper shares state with
 * another.
 */
package unnamed

import android.os.Bundle
import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

inline fun buildImageTextString(prefix: String, img: ImageData?, mid: String, text: TextData?, suffix: String): StringBuilder =
    StringBuilder()
        .append(prefix)
        .append(img)
        .append(mid)
        .append(text)
        .append(suffix)

inline fun buildTextString(prefix: String, mid0: String, mid1: String, text: TextData?, suffix: String): StringBuilder =
    StringBuilder()
        .append(prefix)
        .append(mid0)
        .append(mid1)
        .append(text)
        .append(suffix)


fun StringBuilder.appendIntsAndStrings(number1: Int, text1: String, number2: Int, text2: String) {
    append(number1)
    append(text1)
    append(number2)
    append(text2)
}

fun StringBuilder.appendMixedValues(tag: String, param1: String, value: Int?, suffix: String) {
    append(tag)
    append(param1)
    append(value)
    append(suffix)
}


/**
 * Modifier itself is the empty modifier, so when other is exactly that object the receiver is
 * returned as is instead of being wrapped in a CombinedModifier.
 */
fun Modifier.combineModifiers(other: Modifier): Modifier =
    if (other === Modifier) this
    else CombinedModifier(this, other)


/**
 * Folds one value into a running hash: for hash 1, an x of 5 (which hashes to 5) and prime 31, the
 * result is (1 + 5) * 31 = 186; Int overflow wraps silently.
 */
inline fun hashLong(x: Long, hash: Int, prime: Int): Int {
    return (hash + x.hashCode()) * prime
}

inline fun hashString(s: String, hash: Int, prime: Int): Int {
    return (hash + s.hashCode()) * prime
}

/**
 * If key1 equals key2, the second putString overwrites the first and the Bundle holds one entry.
 */
inline fun createBundle(key1: String, value1: String, key2: String, value2: String): Bundle {
    return Bundle().apply {
        putString(key1, value1)
        putString(key2, value2)
    }
}


/**
 * capacity only presizes the builder; the text still grows past it when prefix and number are
 * longer.
 */
inline fun buildSized(capacity: Int, prefix: String, number: Int): String =
    StringBuilder(capacity)
        .append(prefix)
        .append(number)
        .toString()

inline fun joinStrings(
    capacity: Int,
    a: String,
    b: String,
    c: String,
    d: String
): String = StringBuilder(capacity)
    .append(a)
    .append(b)
    .append(c)
    .append(d)
    .toString()

inline fun concatWithFragment(before: String, fragment: Fragment?, after: String) =
    before + fragment + after

inline fun concat(before: String, after: String) = before + after

inline fun concatWithObject(a: String, b: String, c: String, obj: Any?, d: String) = a + b + c + obj + d

inline fun StringBuilder.appendLong(value: Long, suffix: String): String {
    append(value)
    append(suffix)
    return toString()
}

inline fun StringBuilder.appendBoolean(value: Boolean?, suffix: String): String {
    append(value)
    append(suffix)
    return toString()
}
inline fun StringBuilder.appendList(list: List<*>?, suffix: String): String {
    append(list)
    append(suffix)
    return toString()
}

inline fun sumInts(a: Int, b: Int, c: Int, d: Int) = a + b + c + d
