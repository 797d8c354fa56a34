/*
 * Gathers stand-alone helpers in one object: child collection over a layout node, bitmap creation
 * from a flag mask, three binary searches over paragraph lists, text-field offset mapping, a
 * camera quirk list, a per-lifecycle coroutine scope, and small Compose node and modifier
 * accessors. The helpers keep no state of their own. The only shared state is the scope reference
 * held by the lifecycle, which getLifecycleScope fills by compare-and-set only while it is empty.
 * getLayoutNode feeds collectChildNodes and getNodeLayoutState. The three paragraph searches run
 * the same halving loop and differ only in the fields they compare.
 */
package com.library.zomato.ordering.utils

import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.os.Build
import android.util.DisplayMetrics
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.platform.InspectableValueKt
import androidx.compose.ui.unit.Constraints
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

// Members of AppUtils (AppUtils.kt) as first written that are copies of library internals the
// shrinker merged into it: Compose UI node internals (LayoutNode, NodeCoordinator, the modifier
// node chain, measure-pending state, layout modifiers), Compose graphics' ImageBitmap creation,
// Compose text's ParagraphInfo searches and text-field offset mapping, Compose foundation's
// window-insets modifiers, CameraX's camera2 quirk list, and the body of androidx.lifecycle's
// LifecycleOwner.lifecycleScope (the internal LifecycleCoroutineScopeImpl and Lifecycle's
// internal scope reference). They read internal or shrunk one-letter members of the published
// libraries, so they cannot compile against them. No project code calls them, except
// getLifecycleScope, whose callers AppUtils now serves with the real lifecycleScope. Moved here
// unchanged so that AppUtils compiles; this file stays outside the build.

// Wrapped in an object only so that the file parses; it still names shrunk library members.
@Suppress("unused")
internal object AppUtilsLibraryInternals {
        /**
         * Adds one entry to nodes for each child of node's layout node. With children.c equal to
         * 3, the loop pushes items 2, 1 and 0. With a count of 0, the guard skips the loop and
         * nothing is pushed.
         */
        @JvmStatic
        fun collectChildNodes(
            nodes: androidx.compose.runtime.collection.e<androidx.compose.ui.d.c>,
            node: androidx.compose.ui.d.c,
        ) {
            val children = getLayoutNode(node).z()
            var index = children.c
            if (index > 0) {
                index--
                val items = children.a
                // Children are pushed from last to first.
                do {
                    nodes.d((items[index] as LayoutNode).C.e)
                } while (--index >= 0)
            }
        }

        // Bit 4 resets the config, bit 8 enables alpha and bit 0x10 supplies the colour space,
        // which is required.
        @JvmStatic
        fun createBitmap2(
            width: Int,
            height: Int,
            configInt: Int,
            defaultsMask: Int,
        ): androidx.compose.ui.graphics.d {
            // Example: a defaultsMask of 0x1C clears the config to 0, sets hasAlpha and supplies
            // ColorSpaces.c. A mask of 0x10 alone keeps configInt and leaves hasAlpha false.
            var bitmapConfigInt = configInt
            if ((defaultsMask and 4) != 0) {
                bitmapConfigInt = 0
            }
            val hasAlpha = (defaultsMask and 8) != 0
            // Because of the !!, a mask without bit 0x10 throws NullPointerException here, before
            // any bitmap is made.
            val colorSpace: Rgb = (if ((defaultsMask and 0x10) != 0) ColorSpaces.c else null)!!
            val config = androidx.compose.ui.graphics.e.d(bitmapConfigInt)

            // From API 26 the colour space and alpha go straight into the creation call. Below it,
            // the platform Bitmap.createBitmap gets the config from e.d and no display metrics,
            // and alpha is set afterwards because that overload takes no alpha flag.
            val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                androidx.compose.ui.graphics.k.c(width, height, bitmapConfigInt, hasAlpha, colorSpace)
            } else {
                Bitmap.createBitmap(null as DisplayMetrics?, width, height, config).apply {
                    setHasAlpha(hasAlpha)
                }
            }

            return androidx.compose.ui.graphics.d(bitmap)
        }

        @JvmStatic
        fun findParagraphForEndIndex(
            index: Int,
            paragraphInfoList: ArrayList<androidx.compose.ui.text.f>,
        ): Int {
            // Matches the entry whose d is at most index and whose e is above it. When no entry
            // matches, the result is -(low + 1). For example, with two entries whose e values are
            // both at or below index, low ends at 2 and the result is -3.
            var low = 0
            var high = paragraphInfoList.size - 1

            while (low <= high) {
                // ushr(1) halves the sum as unsigned, so a sum past Int.MAX_VALUE still gives the
                // right midpoint.
                val mid = (low + high).ushr(1)
                val paragraph = paragraphInfoList[mid]
                val compare = when {
                    paragraph.d > index -> 1
                    paragraph.e <= index -> -1
                    else -> 0
                }

                when {
                    compare < 0 -> low = mid + 1
                    compare > 0 -> high = mid - 1
                    else -> return mid
                }
            }

            return -(low + 1)
        }

        @JvmStatic
        fun findParagraphForIndex(
            index: Int,
            paragraphInfoList: ArrayList<androidx.compose.ui.text.f>,
        ): Int {
            // Uses the same search on b and c, and the list must be ordered by them for the
            // halving to work. For entries with b/c of 0/5, 5/9 and 9/12 and index 7, mid is 1 and
            // 5 <= 7 < 9, so 1 is returned. Index 5 also gives 1, because c is exclusive.
            var low = 0
            var high = paragraphInfoList.size - 1

            while (low <= high) {
                val mid = (low + high).ushr(1)
                val paragraph = paragraphInfoList[mid]
                val compare = when {
                    paragraph.b > index -> 1
                    paragraph.c <= index -> -1
                    else -> 0
                }

                when {
                    compare < 0 -> low = mid + 1
                    compare > 0 -> high = mid - 1
                    else -> return mid
                }
            }

            return -(low + 1)
        }

        @JvmStatic
        fun findParagraphForY(
            y: Float,
            paragraphInfoList: ArrayList<androidx.compose.ui.text.f>,
        ): Int {
            // Compares a Float y against f and g. A y equal to g counts as past the entry, so a y
            // on an edge shared with the next entry's f picks the later entry.
            var low = 0
            var high = paragraphInfoList.size - 1

            while (low <= high) {
                val mid = (low + high).ushr(1)
                val paragraph = paragraphInfoList[mid]
                val compare = when {
                    paragraph.f > y -> 1
                    paragraph.g <= y -> -1
                    else -> 0
                }

                when {
                    compare < 0 -> low = mid + 1
                    compare > 0 -> high = mid - 1
                    else -> return mid
                }
            }

            return -(low + 1)
        }

        @JvmStatic
        fun computeOffsetMapping(
            offset: Int,
            textFieldValueLength: Int,
            composedToTransformed: Boolean,
            preferBackward: Boolean,
        ): Long {
            // Picks the pair handed to RangeUtils.packRange case by case. An empty value maps
            // offset to itself, and at either end the pair points back into the text. For a length
            // of 5 and offset 3, with composedToTransformed false, preferBackward false gives (3,
            // 4) and true gives (3, 2). Offset 0 with composedToTransformed true gives (1, 0).
            return when {
                textFieldValueLength == 0 -> RangeUtils.packRange(offset, offset)
                offset == 0 -> if (composedToTransformed) RangeUtils.packRange(1, 0) else RangeUtils.packRange(0, 1)
                offset == textFieldValueLength -> {
                    if (composedToTransformed) {
                        RangeUtils.packRange(textFieldValueLength - 1, textFieldValueLength)
                    } else {
                        RangeUtils.packRange(textFieldValueLength, textFieldValueLength - 1)
                    }
                }

                else -> if (composedToTransformed) {
                    if (!preferBackward) RangeUtils.packRange(offset - 1, offset) else RangeUtils.packRange(offset + 1, offset)
                } else {
                    if (!preferBackward) RangeUtils.packRange(offset, offset + 1) else RangeUtils.packRange(offset, offset - 1)
                }
            }
        }

        /**
         * @param cameraCharacteristicsCompat [androidx.camera.camera2.internal.compat.d]
         */
        @JvmStatic
        fun createCameraQuirks(
            cameraCharacteristicsCompat: androidx.camera.camera2.internal.compat.d
        ): androidx.camera.core.impl.s0 {
            // Runs the checks in a fixed order, and each check adds at most one quirk, so the list
            // holds the quirks in that order before it is wrapped in s0.
            val deviceQuirks = ArrayList<androidx.camera.core.impl.r0>()

            // Check legacy hardware level cameras
            val level = cameraCharacteristicsCompat.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
            // A null level fails the comparison, so no quirk is added by this check.
            if (level == 2) {
                deviceQuirks.add(androidx.camera.camera2.internal.compat.quirk.a(cameraCharacteristicsCompat))
            }

            // Check quirks on Lollipop (api 21)
            val sdk = Build.VERSION.SDK_INT
            // This check needs the same level and exactly API 21. On such a camera under API 21,
            // this quirk and the one above are both added.
            if (cameraCharacteristicsCompat.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) == 2 && sdk == 21) {
                deviceQuirks.add(androidx.camera.camera2.internal.compat.quirk.b())
            }

            // Check the devices and hardware levels listed by the quirk
            val hardwareLevel = cameraCharacteristicsCompat.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)!!
            // Build.DEVICE is lowered and Build.MODEL raised with Locale.US so that the match
            // against the lists does not depend on the device language, such as the Turkish dotted
            // i.
            if (androidx.camera.camera2.internal.compat.quirk.i.a.contains(Build.DEVICE.lowercase(Locale.US)) &&
                androidx.camera.camera2.internal.compat.quirk.i.b.contains(hardwareLevel)
            ) {
                deviceQuirks.add(androidx.camera.camera2.internal.compat.quirk.i())
            }

            // Check the Samsung models listed by the quirk
            val isBrandingSamsung = "SAMSUNG" == Build.BRAND.uppercase(Locale.US)
            if (isBrandingSamsung &&
                androidx.camera.camera2.internal.compat.quirk.h.a.contains(Build.MODEL.uppercase(Locale.US))
            ) {
                // Only back-facing cameras of the listed models get this quirk. The !! throws if
                // LENS_FACING is missing.
                if (cameraCharacteristicsCompat.a(CameraCharacteristics.LENS_FACING)!!.toInt() == CameraMetadata.LENS_FACING_BACK) {
                    deviceQuirks.add(androidx.camera.camera2.internal.compat.quirk.h())
                }
            }

            // Check Samsung models by model prefix
            if (isBrandingSamsung && Build.MODEL.uppercase(Locale.US).startsWith("")) {
                if (cameraCharacteristicsCompat.a(CameraCharacteristics.LENS_FACING)!!.toInt() == CameraMetadata.LENS_FACING_BACK) {
                    deviceQuirks.add(androidx.camera.camera2.internal.compat.quirk.c())
                }
            }
            return androidx.camera.core.impl.s0(deviceQuirks)
        }

        @JvmStatic
        fun isMeasurePending(it: androidx.compose.ui.node.f0): Boolean = it.q().g

        @JvmStatic
        fun getLifecycleScope(lifecycleOwner: androidx.lifecycle.LifecycleOwner): LifecycleCoroutineScopeImpl {
            // Returns the scope already stored in lifecycle.a_5 when there is one. Otherwise it
            // builds a new scope from a fresh job plus the dispatcher, then tries to store it with
            // compareAndSet against the null it read. A stored scope is never replaced here, so
            // repeated calls on one lifecycle return the same object.
            val lifecycle: Lifecycle = lifecycleOwner.lifecycle
            while (true) {
                var existing: LifecycleCoroutineScopeImpl? = lifecycle.a_5.get() as LifecycleCoroutineScopeImpl?

                if (existing != null) {
                    return existing
                }
                var succeess = false

                val newScope = LifecycleCoroutineScopeImpl(
                    lifecycle,
                    CoroutineUtils.createCoroutineJob().plus(kotlinx.coroutines.internal.r.a_5.y0())
                )

                while (true) {
                    val finalScope: AtomicReference<Any?> = lifecycle.a_5

                    // If the swap fails while the reference still equals existing, the swap is
                    // retried. If it fails because another value is now stored, succeess stays
                    // false.
                    if (!finalScope.compareAndSet(existing, newScope)) {
                        if (finalScope.get() != existing) {
                            succeess = false
                            break
                        }
                        continue
                    } else {
                        succeess = true
                        break
                    }
                }

                // After a lost race, the outer loop reads again and returns the scope the other
                // caller stored. Only the caller whose swap succeeded calls newScope.d(), so d()
                // runs once per stored scope.
                if (!succeess) {
                    continue
                } else {
                    newScope.d()
                    return newScope
                }
            }
        }

        @JvmStatic
        fun withMeasure(
            it: androidx.compose.ui.d,
            measure: MeasureScope.(Measurable, Constraints) -> MeasureResult
        ): androidx.compose.ui.d = it.K(androidx.compose.ui.layout.s(measure, InspectableValueKt.a))

        @JvmStatic
        fun requireCoordinatorFor(it: androidx.compose.ui.node.b, type: Int):
            NodeCoordinator {
            // Starts from it.q().f and steps once to h_3 only when that coordinator's b1() is this
            // same node, compared by identity, and H(type) holds. Each !! throws
            // NullPointerException on a null value.
            var wrapped = it.q().f!!
            if (wrapped.b1() === it && com.google.android.play.core.appupdate.d.H(type)) {
                wrapped = wrapped.h_3!!
            }
            return wrapped
        }

        /**
         * Shared by collectChildNodes and getNodeLayoutState. It throws NullPointerException when
         * f is null.
         */
        @JvmStatic
        fun getLayoutNode(b1: androidx.compose.ui.node.b): LayoutNode = b1.q().f!!.g_3

        /**
         * The !! throws when the layout node's h is null, so callers need that state to be set.
         */
        @JvmStatic
        fun getNodeLayoutState(it: androidx.compose.ui.node.b): androidx.compose.ui.node.c0 = getLayoutNode(it).h!!

        /**
         * Passes sides through to w unchanged; no side value is checked here.
         */
        @JvmStatic
        fun createOnlyModifier(receiver: androidx.compose.foundation.layout.c, sides: Int):
            androidx.compose.foundation.layout.w =
            androidx.compose.foundation.layout.w(receiver, sides)

        /**
         * Builds a new h0 from the two k0 values exactly as given; nothing is combined or checked
         * here.
         */
        @JvmStatic
        fun createInsetsPadding(
            paddingValues: androidx.compose.foundation.layout.k0,
            insets: androidx.compose.foundation.layout.k0,
        ): androidx.compose.foundation.layout.h0 = androidx.compose.foundation.layout.h0(paddingValues, insets)
}
