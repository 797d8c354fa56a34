/*
 * Top-level Compose and camera helpers: null checks of three arguments, batched boolean writes
 * into a composer, calls made with fixed defaults, animation duration and value math, intrinsic
 * measurement of a list of measurables, flash EXIF tags and a colour state holder. The four
 * intrinsic measurers differ only in Min or Max and in whether width or height is fixed and read
 * back. The functions share no state.
 */
package unnamed

import androidx.camera.core.impl.CameraCaptureMetaData.FlashState
import androidx.camera.core.impl.utils.ExifData
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import com.library.zomato.ordering.utils.ChatSdkBridge
import kotlin.jvm.internal.Intrinsics

fun checkParams(
    first: androidx.compose.runtime.c?,
    firstName: String,
    second: androidx.compose.runtime.b1?,
    secondName: String,
    third: androidx.compose.runtime.v0?,
    thirdName: String
) {
    // The first null argument throws, named by the string that follows it.
    Intrinsics.checkNotNullParameter(first, firstName)
    Intrinsics.checkNotNullParameter(second, secondName)
    Intrinsics.checkNotNullParameter(third, thirdName)
}

fun ComposerImpl.putBooleans(first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
    // The four flags go to S in argument order.
    S(first)
    S(second)
    S(third)
    S(fourth)
}
inline fun paintTextLayout(
    layout: androidx.compose.ui.text.e,
    canvas: androidx.compose.ui.graphics.q,
    brush: androidx.compose.ui.graphics.o,
    alpha: Float,
    shadow: androidx.compose.ui.graphics.r0,
    decoration: androidx.compose.ui.text.style.h
) {
    // null fills the sixth argument of layout.b.
    layout.b(canvas, brush, alpha, shadow, decoration, null)
}
suspend inline fun androidx.compose.foundation.gestures.k.mutateWithDefaultPriority(noinline block: suspend Any.() -> Unit) {
    // Callers need not pass a priority; MutatePriority.Default is always used.
    c(MutatePriority.Default, block)
}

inline fun androidx.camera.core.impl.t0.containsOption(option: androidx.camera.core.impl.b): Boolean {
    return n().o(option)
}

inline fun androidx.camera.core.impl.t0.applyCameraOption(value: androidx.camera.camera2.interop.f) {
    n().v(value)
}

/**
 * The result is (f() + g()) times 1,000,000; for example, a sum of 400 gives 400,000,000.
 */
fun androidx.compose.animation.core.q0.getDurationNanos(
    initialValue: androidx.compose.animation.core.j,
    targetValue: androidx.compose.animation.core.j,
    initialVelocity: androidx.compose.animation.core.j?
) = (this.f() + this.g()) * 1_000_000L

/**
 * d runs first on the three vectors, and its result goes to c ahead of the same three.
 */
fun androidx.compose.animation.core.m0.computeAnimationValue(
    initialValue: androidx.compose.animation.core.j,
    targetValue: androidx.compose.animation.core.j,
    initialVelocity: androidx.compose.animation.core.j
): androidx.compose.animation.core.j =
    c(d(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity)

inline fun androidx.compose.animation.core.b.hasReachedDuration(playTimeMillis: Long) =
    playTimeMillis >= c()
inline fun androidx.compose.ui.layout.c0.measureMaxIntrinsicHeight(
    scope: androidx.compose.ui.layout.k,
    measurables: List<androidx.compose.ui.layout.j>,
    width: Int
): Int =
    d(
        androidx.compose.ui.layout.l(scope, scope.layoutDirection),
        measurables
            .map { measurable ->
                androidx.compose.ui.layout.d(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height)
            },
        ChatSdkBridge.createConstraintsWithDefaults(width, 0, 13)
    ).height

inline fun androidx.compose.ui.layout.c0.measureMaxIntrinsicWidth(
    scope: androidx.compose.ui.layout.k,
    measurables: List<androidx.compose.ui.layout.j>,
    height: Int
): Int {
    // Same as the max-height case, but the height is fixed with 0 and flag 7 as the constraints,
    // and the width is read back.
    return d(
        androidx.compose.ui.layout.l(scope, scope.layoutDirection),
        measurables
            .map { measurable ->
                androidx.compose.ui.layout.d(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width)
            },
        ChatSdkBridge.createConstraintsWithDefaults(0, height, 7)
    ).width
}

inline fun androidx.compose.ui.layout.c0.measureMinIntrinsicHeight(
    scope: androidx.compose.ui.layout.k,
    measurables: List<androidx.compose.ui.layout.j>,
    width: Int
): Int {
    // Same as the max-height case, but each measurable is wrapped with Min.
    return d(
        androidx.compose.ui.layout.l(scope, scope.layoutDirection),
        measurables
            .map { measurable ->
                androidx.compose.ui.layout.d(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height)
            },
        ChatSdkBridge.createConstraintsWithDefaults(width, 0, 13)
    ).height
}

inline fun androidx.compose.ui.layout.c0.measureMinIntrinsicWidth(
    scope: androidx.compose.ui.layout.k,
    measurables: List<androidx.compose.ui.layout.j>,
    height: Int
): Int {
    // Min wrapping with the height fixed, as in the max-width case; the width is returned.
    return d(
        androidx.compose.ui.layout.l(scope, scope.layoutDirection),
        measurables.map { measurable ->
            androidx.compose.ui.layout.d(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width)
        },
        ChatSdkBridge.createConstraintsWithDefaults(0, height, 7)
    ).width
}

inline fun defaultSize(): androidx.compose.ui.unit.l = androidx.compose.ui.unit.l(androidx.compose.ui.unit.l.c)


fun androidx.camera.core.impl.g.writeFlashExif(builder: ExifData.b) {
    val fl = g()
    // An UNKNOWN flash state writes no tag at all.
    if (fl == FlashState.UNKNOWN) return

    // READY maps to 0, NONE to 32 and FIRED to 1. Any other state calls z0.f with "ExifData" and
    // returns without writing.
    val flashValue = when (fl) {
        FlashState.READY -> 0x0000
        FlashState.NONE -> 0x0020
        FlashState.FIRED -> 0x0001
        else -> {
            fl.toString()
            androidx.camera.core.z0.f("ExifData")
            return
        }
    }
    // Only a value with bit 0 set (FIRED, 1) also writes LightSource as "4", and that write comes
    // before Flash.
    val fired = flashValue and 0x01 == 0x01
    if (fired) {
        builder.c("LightSource", 4.toString(), builder.a)
    }
    // Flash is written as a decimal string; for example, NONE gives "32".
    builder.c("Flash", flashValue.toString(), builder.a)
}
inline fun androidx.compose.ui.graphics.q.applyDefaultBrush(paint: androidx.compose.ui.graphics.g0) {
    n(paint, androidx.compose.ui.graphics.t.b)
}
fun mutableColorState(defaultColor: Long, policy: androidx.compose.runtime.m1): ParcelableSnapshotMutableState<androidx.compose.ui.graphics.u> {
    // defaultColor is wrapped in a u and passed with policy to d.X, whose result is returned.
    return com.google.android.play.core.appupdate.d.X(androidx.compose.ui.graphics.u(defaultColor), policy)
}
