package unnamed

import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.utils.AppCommunicator
import com.library.zomato.ordering.utils.ResultChecks
import com.library.zomato.ordering.utils.ViewFinder
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

@Suppress("NOTHING_TO_INLINE")
inline fun applyDensitySize(
    size: Float,
    context: androidx.compose.ui.platform.k1,
    label: String
) {
    context.b(androidx.compose.ui.unit.d(size), label)
}

fun Int.invokeComposable(
    content: ComposableLambdaImpl,
    composer: androidx.compose.runtime.x0<*>,
    encoder: ComposerImpl,
    groupStack: Int,
    current: Int
) {
    // The receiver Int goes in as the last argument to invoke; A then runs with groupStack before
    // current.
    content.invoke(composer, encoder, this)
    encoder.A(groupStack)
    encoder.A(current)
}

/**
 * The field is set before build(), so the logged event carries the new value.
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

@Suppress("NOTHING_TO_INLINE")
inline fun androidx.camera.core.impl.b1.getIntOption(): Int = b(androidx.camera.core.impl.b1.l, 0)

/**
 * Both positive and negative infinity become Int.MAX_VALUE. NaN is not caught and makes roundToInt
 * throw. Finite values round ties upward, so 2.5 gives 3.
 */
inline fun Float.dpToPxInt(density: androidx.compose.ui.unit.b): Int =
    density.w0(this).let { if (it.isInfinite()) Int.MAX_VALUE else it.roundToInt() }

inline fun androidx.compose.ui.unit.b.toPackedSize(size: Long): Long {
    // The geometry.f.d value is not converted; it is returned as unit.f.d.
    return if (size != androidx.compose.ui.geometry.f.d) {
        ViewFinder.packFloats(
            R(androidx.compose.ui.geometry.f.d(size)),
            R(androidx.compose.ui.geometry.f.b(size))
        )
    } else {
        androidx.compose.ui.unit.f.d
    }
}

inline fun androidx.compose.ui.unit.b.spToPx(size: Long): Float {
    // Throws IllegalStateException unless the unit of size is k.c. Result is v0() * value *
    // density; with v0() = 1, value 16 and density 2 that is 32.
    check(androidx.compose.ui.unit.k.a(androidx.compose.ui.unit.j.b(size), androidx.compose.ui.unit.k.c)) { "Only Sp can convert to Px" }
    return v0() * androidx.compose.ui.unit.j.c(size) * density
}

inline fun androidx.compose.ui.unit.b.toPackedOffset(size: Long): Long {
    // Mirror of toPackedSize: unit.f.d maps straight to geometry.f.d without converting.
    return if (size != androidx.compose.ui.unit.f.d) {
        ZplRefreshEvent.packFloats(
            w0(androidx.compose.ui.unit.f.b(size)),
            w0(androidx.compose.ui.unit.f.a(size))
        )
    } else {
        androidx.compose.ui.geometry.f.d
    }
}

/**
 * toBits, not toRawBits: every NaN hashes the same, while 0f (bits 0) and -0f (bits Int.MIN_VALUE)
 * differ.
 */
inline fun Float.hashFloat(hash: Int, prime: Int): Int {
    return (hash + this.toBits()) * prime
}
/**
 * List.hashCode depends only on the elements in order, so equal lists of different classes give
 * the same step.
 */
inline fun List<*>.hashList(hash: Int, prime: Int): Int {
    return (hash + hashCode()) * prime
}

/**
 * Inflates with the receiver's context. When attachToRoot is true the returned view is viewGroup
 * itself, not the inflated layout.
 */
fun RecyclerView.inflateView(
    layoutGid: Int,
    viewGroup: RecyclerView,
    attachToRoot: Boolean
): View {
    return LayoutInflater.from(context).inflate(layoutGid, viewGroup, attachToRoot)
}

fun <T> androidx.compose.runtime.d.setupComposeNode(
    updateBlock: androidx.compose.ui.platform.p1,
    content: T.(androidx.compose.ui.platform.p1) -> Unit,
    context: androidx.compose.runtime.d
): androidx.compose.runtime.x0<T> {
    Updater.b(this, updateBlock, content)
    o()
    return androidx.compose.runtime.x0(context)
}

fun <T> ComposerImpl.setupLayoutNode(
    measurePolicy: androidx.compose.ui.layout.c0,
    measureBlock: T.(androidx.compose.ui.layout.c0) -> Unit,
    compositeKeyBlock: ComposerImpl,
    density: androidx.compose.ui.unit.b,
    modifierBlock: T.(androidx.compose.ui.unit.b) -> Unit,
    layoutDirectionBlock: ComposerImpl,
    layoutDirection: LayoutDirection,
    resolvedModifierBlock: T.(LayoutDirection) -> Unit,
    resolvedModifierScopeBlock: ComposerImpl,
    developerComposeNode: androidx.compose.ui.platform.p1,
    layoutNodeModifierBlock: T.(androidx.compose.ui.platform.p1) -> Unit,
    composer: ComposerImpl
): androidx.compose.runtime.x0<T> {
    // All four updaters run before o(), in the order of their parameter pairs.
    Updater.b(this, measurePolicy, measureBlock)
    Updater.b(compositeKeyBlock, density, modifierBlock)
    Updater.b(layoutDirectionBlock, layoutDirection, resolvedModifierBlock)
    Updater.b(resolvedModifierScopeBlock, developerComposeNode, layoutNodeModifierBlock)
    o()
    return androidx.compose.runtime.x0(composer)
}

inline fun FragmentManager.beginTransaction(manager: FragmentManager): androidx.fragment.app.a {
    return androidx.fragment.app.a(manager)
}

inline fun mediateLiveData(value: Int, input: androidx.lifecycle.z): androidx.lifecycle.x {
    return AppCommunicator.mediateLiveData(input, androidx.camera.core.l0(value))
}

fun createOverlayData(overLayType: Int): NitroOverlayData {
    val overlayData = NitroOverlayData()
    overlayData.setOverlayType(overLayType)

    return overlayData
}
/**
 * index counts back from the end and must be negative: -1 is the last element; 0, or anything
 * below -size, throws IndexOutOfBoundsException.
 */
inline fun <T> ArrayList<T>.getFromEnd(index: Int): T = this[this.size + index]
inline fun String.concatWithInteger(after: Int?, trailing: String): String = this + after + trailing

/**
 * A null other appends the text null.
 */
inline fun String.toStringConcat(other: Any?): String  = (this + other).toString()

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


/**
 * throwIfFailure runs first, so the ref is only created if it returns.
 */
fun createRef(result: Any?): Ref.ObjectRef<Any?> {
    ResultChecks.throwIfFailure(result)
    return Ref.ObjectRef<Any?>()
}
