/*
 * Top-level helpers over Compose and camera types: unit conversions, packing of two converted
 * floats into one Long, and runs of Updater calls that finish a node. Each packing helper returns
 * its sentinel without converting it. The node helpers apply every update before calling o(), then
 * wrap the given composer or context in a new x0.
 */
package unnamed

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.unit.LayoutDirection
import com.library.zomato.ordering.utils.AppCommunicator
import com.library.zomato.ordering.utils.ViewFinder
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
    content.invoke(composer, encoder, this)
    // A is called after the content has run, with groupStack first and current second.
    encoder.A(groupStack)
    encoder.A(current)
}
@Suppress("NOTHING_TO_INLINE")
inline fun androidx.camera.core.impl.b1.getIntOption(): Int = b(androidx.camera.core.impl.b1.l, 0)

/**
 * Both infinities become Int.MAX_VALUE. A finite value is rounded to the nearest Int, with ties
 * rounded up, so 2.5 gives 3. A NaN makes roundToInt throw.
 */
inline fun Float.dpToPxInt(density: androidx.compose.ui.unit.b): Int =
    density.w0(this).let { if (it.isInfinite()) Int.MAX_VALUE else it.roundToInt() }

inline fun androidx.compose.ui.unit.b.toPackedSize(size: Long): Long {
    // geometry.f.d is mapped straight to unit.f.d. Any other size has each of its two components
    // passed through R and packed into one Long.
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
    // check throws IllegalStateException with this message when the unit type of size is not k.c.
    check(androidx.compose.ui.unit.k.a(androidx.compose.ui.unit.j.b(size), androidx.compose.ui.unit.k.c)) { "Only Sp can convert to Px" }
    // The result is the product of v0(), the size's value and density.
    return v0() * androidx.compose.ui.unit.j.c(size) * density
}

inline fun androidx.compose.ui.unit.b.toPackedOffset(size: Long): Long {
    // Mirrors toPackedSize: unit.f.d is returned as geometry.f.d, and any other offset has both
    // components passed through w0.
    return if (size != androidx.compose.ui.unit.f.d) {
        ZplRefreshEvent.packFloats(
            w0(androidx.compose.ui.unit.f.b(size)),
            w0(androidx.compose.ui.unit.f.a(size))
        )
    } else {
        androidx.compose.ui.geometry.f.d
    }
}
fun <T> androidx.compose.runtime.d.setupComposeNode(
    updateBlock: androidx.compose.ui.platform.p1,
    content: T.(androidx.compose.ui.platform.p1) -> Unit,
    context: androidx.compose.runtime.d
): androidx.compose.runtime.x0<T> {
    Updater.b(this, updateBlock, content)
    o()
    // The returned x0 wraps context, not the receiver the updates ran on.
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
    // Each Updater call pairs one receiver with one value and its block. The four calls run in
    // this order, and o() follows only after all of them.
    Updater.b(this, measurePolicy, measureBlock)
    Updater.b(compositeKeyBlock, density, modifierBlock)
    Updater.b(layoutDirectionBlock, layoutDirection, resolvedModifierBlock)
    Updater.b(resolvedModifierScopeBlock, developerComposeNode, layoutNodeModifierBlock)
    o()
    return androidx.compose.runtime.x0(composer)
}
inline fun mediateLiveData(value: Int, input: androidx.lifecycle.z): androidx.lifecycle.x {
    // value picks the l0 mapper, as mapperId does in ViewBuilderUtils.createMappedLiveData.
    return AppCommunicator.mediateLiveData(input, androidx.camera.core.l0(value))
}
