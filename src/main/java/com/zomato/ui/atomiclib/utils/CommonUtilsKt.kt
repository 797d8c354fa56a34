package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.Fragment

fun isActivityDestroyed(activity : Activity?) : Boolean {
    // Null counts as destroyed. A non-null activity counts when it is either finishing or
    // destroyed.
    return activity == null || activity.isFinishing || activity.isDestroyed
}

/**
 * Replaces placeholders in [templateText] with corresponding values from [placeholdersMap].
 *
 * Placeholders should be defined in the template using the format: _${placeholderName}_
 * Any unmatched placeholders will remain unchanged in the text.
 *
 * @param templateText The text containing placeholders to be replaced
 * @param placeholdersMap Map of placeholder names to their replacement values
 * @return The resulting string with all matching placeholders replaced
 *
 * Example:
 * ```
 * val template = "Hello, ${"$"}{name}! Your order ${"$"}{orderId} is ready."
 * val values = mapOf(
 *     "name" to "John",
 *     "orderId" to "12345"
 * )
 * val result = replacePlaceholders(template, values)
 * // Result: "Hello, John! Your order 12345 is ready."
 * ```
 */
fun replacePlaceholders(templateText: String?, placeholdersMap: Map<String, String>): String? {
    // Return original text if it's null or blank
    if (templateText.isNullOrBlank()) {
        // Null or blank text comes back as-is, so "  " stays "  ".
        return templateText
    }

    var processedText = templateText

    // Iterate through each placeholder-value pair in the map
    placeholdersMap.forEach { (placeholderName, replacementValue) ->
        // Replace all occurrences of "${placeholderName}" with replacementValue
        processedText = processedText?.replace("\${$placeholderName}", replacementValue, ignoreCase = false)
    }

    return processedText
}

fun Map<String, String>?.toQueryString(): String {
    val sb = StringBuilder("")
    this?.onEach {
        val key : String = it.key
        val value = it.value
        sb.append("&$key=$value")
    }
    // Drops the leading '&': {a=1, b=2} gives "a=1&b=2". Keys and values are not encoded, and an
    // empty or null map gives "".
    sb.replace(0, 1, "")
    return sb.toString()
}

fun <T> getItemAt(position: Int, list: List<T>?): T? {

    return if (list != null && position >= 0 && position < list.size) {
            list.get(position)
    } else {
        null
    }
}

fun <T> List<T>?.getItemAt(position: Int): T? = getItemAt(position, this)

fun String.isNumeric(): Boolean {
    // An empty string is not numeric, and a sign or decimal point makes it false.
    return !TextUtils.isEmpty(this) && TextUtils.isDigitsOnly(this)
}

fun Double?.isNonZero(): Boolean {
    return this != null && this != 0.0
}

fun Activity?.finishActivitySafely() {
    this?.let {
        if (!it.isFinishing && !it.isDestroyed) {
            it.finish()
        }
    }
}

fun CharSequence?.orEmptyCharSequence(): CharSequence {
    return if (TextUtils.isEmpty(this)) "" else this!!
}

fun String?.orEmptyString(): String {
    return if (TextUtils.isEmpty(this)) "" else this!!
}

fun <T : Fragment> T?.withAttachedFragment(action: (Fragment) -> Unit) {
    this?.let { frag ->
        if (frag.isAdded && frag.activity != null && !frag.activity!!.isFinishing && !frag.activity!!.isDestroyed) {
            action(frag)
        }
    }
}


fun Set<*>?.setToStringOrEmpty(): String {
    // A non-empty set gives its toString form, such as "[a, b]".
    return if (!this.isNullOrEmpty()) this.toString() else ""
}

/**
 * Adds the entries of [params] to the JSON object held in [jsonParams] (an empty or missing one
 * starts a new object) and returns the new JSON text; text that is not a JSON object is returned
 * unchanged.
 */
fun appendParams(jsonParams: String?, params: Map<String, String>?): String? {
    return try {
        val json = if (jsonParams.isNullOrBlank()) org.json.JSONObject() else org.json.JSONObject(jsonParams)
        params?.forEach { (key, value) -> json.put(key, value) }
        json.toString()
    } catch (e: org.json.JSONException) {
        jsonParams
    }
}

/** [value] written with [format] (grouping, decimals) — used for amounts as they are typed. */
fun formatDecimal(value: java.math.BigDecimal, format: java.text.DecimalFormat): String = format.format(value)

@JvmName("formatDecimalOf")
fun java.math.BigDecimal.formatDecimal(format: java.text.DecimalFormat): String = format.format(this)
