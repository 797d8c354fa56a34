/*
 * Helpers for string building, hashing, view inflation, event logging and small object creation.
 * Most append their arguments in parameter order to a StringBuilder or join them with +, writing
 * null as "null". The ...AndBuild variants return the builder's whole content, including anything
 * appended before the call. The hashing helpers fold one value into a running hash as (hash +
 * value) * prime. Each helper stands alone with no shared state.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.utils.GeneralUtils.Companion.throwIfFailure
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import kotlin.jvm.internal.Ref


/**
 * The field is set before build(), so the logged event already carries the new value; each call
 * logs its own freshly built event.
 */
inline fun CustomEventMetric.TrackingEvent.updateTableItem(tableIndex: Int, value: String) {
    setField(tableIndex, value)
    JumboLogger.logEvent(build())
}

inline fun StringBuilder.appendTextData(key1: TextData?, value1: String, key2: TextData?, value2: String) {
    append(key1)
    append(value1)
    append(key2)
    append(value2)
}


inline fun StringBuilder.appendIntegerStrings(prefix: Int?, mid1: String, mid2: String, suffix: String) {
    append(prefix)
    
    append(mid1)
    append(mid2)
    
    append(suffix)
}


inline fun StringBuilder.appendBooleanStrings(mid0: String, prefix: String, value: Boolean?, mid1: String) {
    append(mid0)
    append(prefix)
    append(value)
    append(mid1)
}
inline fun String.concatObject(key1: Any?): String {
    return this + key1
}


/**
 * toBits gives the raw IEEE 754 bit pattern, so 0.0f and -0.0f add different amounts; overflow in
 * the sum or the product wraps.
 */
inline fun Float.hashFloat(hash: Int, prime: Int): Int {
    return (hash + this.toBits()) * prime
}
/**
 * Uses the list's content-based hashCode, so lists with equal elements in the same order give
 * equal results.
 */
inline fun List<*>.hashList(hash: Int, prime: Int): Int {
    return (hash + hashCode()) * prime
}

/**
 * Inflates with an inflater from this RecyclerView's context; with attachToRoot true the view is
 * added to viewGroup and viewGroup is returned instead of the inflated view.
 */
fun RecyclerView.inflateView(
    layoutGid: Int,
    viewGroup: RecyclerView,
    attachToRoot: Boolean
): View {
    return LayoutInflater.from(context).inflate(layoutGid, viewGroup, attachToRoot)
}


inline fun FragmentManager.beginTransaction(manager: FragmentManager): FragmentTransaction {
    return manager.beginTransaction()
}


/**
 * Returns a new overlay object with only its overlay type set.
 */
fun createOverlayData(overLayType: Int): NitroOverlayData {
    val overlayData = NitroOverlayData()
    overlayData.setOverlayType(overLayType)

    return overlayData
}
inline fun <T> ArrayList<T>.getFromEnd(index: Int): T = this[this.size + index]
inline fun String.concatWithInteger(after: Int?, trailing: String): String = this + after + trailing

inline fun String.toStringConcat(other: Any?): String  = (this + other).toString()

/**
 * Returns everything in the builder, not only value and suffix: a builder already holding "a",
 * with value 3 and suffix "b", gives "a3b".
 */
inline fun StringBuilder.appendIntAndBuild(value: Int, suffix: String): String {
    append(value)
    
    append(suffix)
    return toString()
}

inline fun StringBuilder.appendActionItem(value: ActionItemData?, suffix: String): String {
    append(value)
    
    append(suffix)
    return toString()
}
inline fun StringBuilder.appendTextAndBuild(trailing: TextData?, suffix: String): String {
    append(trailing)
    
    append(suffix)
    return toString()
}


inline fun StringBuilder.appendTwoAndBuild(key1: String, key2: String): String {
    append(key1)
    
    append(key2)
    return toString()
}

inline fun StringBuilder.appendThreeAndBuild(key1: String, key2: String, key3: String): String {
    append(key1)
    append(key2)
    append(key3)
    return toString()
}

inline fun newBuilder(initial: String): StringBuilder = StringBuilder().append(initial)

inline fun buildStringWithInt(before: String, counter: Int, after: String) =
    StringBuilder()
        .append(before)
        .append(counter)
        .append(after)

inline fun concatThree(a: String, b: String, c: String): StringBuilder =
    StringBuilder().append(a).append(b).append(c)

inline fun concatFiveMixed(
    a: String,
    b: String,
    c: String,
    value: Int?,
    d: String
): StringBuilder =
    StringBuilder()
        .append(a)
        .append(b)
        .append(c)
        .append(value)
        .append(d)


fun createRef(result: Any?): Ref.ObjectRef<Any?> {
    result.throwIfFailure()
    return Ref.ObjectRef<Any?>()
}
