package com.library.zomato.ordering.utils

import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.os.Build
import android.util.DisplayMetrics
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConvertersKt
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
import com.application.zomato.R
import com.zomato.commons.events.EventType
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type4.V3ImageTextSnippetType4Interaction
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

class AppUtils : EventType, V3ImageTextSnippetType4Interaction {

    /**
     * The companion posts under the same key as the instances, so callers may post events with
     * the class name itself.
     */
    companion object : com.zomato.commons.events.EventType {

        override fun getKey(): String? = AppUtils::class.java.canonicalName

        @JvmField
        val INSTANCE = AppUtils()

        @JvmField
        val EMPTY_INTS = intArrayOf()

        @JvmField
        val ALT_INSTANCE = AppUtils()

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

        @JvmStatic
        fun createAnimatable(initialValue: Float): Animatable<Float, AnimationVector1D> {
            return Animatable(initialValue, VectorConvertersKt.a, 0.01f)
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
            var bitmapConfigInt = configInt
            if ((defaultsMask and 4) != 0) {
                bitmapConfigInt = 0
            }
            val hasAlpha = (defaultsMask and 8) != 0
            val colorSpace: Rgb = (if ((defaultsMask and 0x10) != 0) ColorSpaces.c else null)!!
            val config = androidx.compose.ui.graphics.e.d(bitmapConfigInt)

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
        fun packIntPair(first: Int, second: Int): Long {
            return (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)
        }

        @JvmStatic
        fun appendObjectTag(
            receiver: Any?,
            builder: StringBuilder,
        ) {
            if (receiver == null) {
                builder.append("null")
            } else {
                val simpleName = receiver::class.java.simpleName
                val className = if (simpleName.length > 0) {
                    simpleName
                } else {
                    receiver::class.java.name.let { name ->
                        val lastDot = name.lastIndexOf('.')
                        if (lastDot > 0) name.substring(lastDot + 1) else name
                    }
                }

                builder
                    .append(className)
                    .append('{')
                    .append(Integer.toHexString(System.identityHashCode(receiver)))
            }
        }

        @JvmStatic
        fun findParagraphForEndIndex(
            index: Int,
            paragraphInfoList: ArrayList<androidx.compose.ui.text.f>,
        ): Int {
            var low = 0
            var high = paragraphInfoList.size - 1

            while (low <= high) {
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

        @JvmStatic
        fun joinToString(list: List<*>): String {
            val t = ""
            val sb = StringBuilder()
            sb.append(t)
            var i = 0
            list.forEach {
                if (++i > 1) {
                    sb.append(",")
                }
                when (it) {
                    is CharSequence? -> sb.append(it)
                    is Char -> sb.append(it)
                    else -> sb.append(it.toString())
                }
            }
            sb.append(t)
            return sb.toString()
        }

        /**
         * @param cameraCharacteristicsCompat [androidx.camera.camera2.internal.compat.d]
         */
        @JvmStatic
        fun createCameraQuirks(
            cameraCharacteristicsCompat: androidx.camera.camera2.internal.compat.d
        ): androidx.camera.core.impl.s0 {
            val deviceQuirks = ArrayList<androidx.camera.core.impl.r0>()

            // Check legacy hardware level cameras
            val level = cameraCharacteristicsCompat.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)
            if (level == 2) {
                deviceQuirks.add(androidx.camera.camera2.internal.compat.quirk.a(cameraCharacteristicsCompat))
            }

            // Check quirks on Lollipop (api 21)
            val sdk = Build.VERSION.SDK_INT
            if (cameraCharacteristicsCompat.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) == 2 && sdk == 21) {
                deviceQuirks.add(androidx.camera.camera2.internal.compat.quirk.b())
            }

            // Check the devices and hardware levels listed by the quirk
            val hardwareLevel = cameraCharacteristicsCompat.a(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)!!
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
            var wrapped = it.q().f!!
            if (wrapped.b1() === it && com.google.android.play.core.appupdate.d.H(type)) {
                wrapped = wrapped.h_3!!
            }
            return wrapped
        }

        @JvmStatic
        fun getLayoutNode(b1: androidx.compose.ui.node.b): LayoutNode = b1.q().f!!.g_3

        @JvmStatic
        fun getNodeLayoutState(it: androidx.compose.ui.node.b): androidx.compose.ui.node.c0 = getLayoutNode(it).h!!

        @JvmStatic
        fun createOnlyModifier(receiver: androidx.compose.foundation.layout.c, sides: Int):
            androidx.compose.foundation.layout.w =
            androidx.compose.foundation.layout.w(receiver, sides)

        @JvmStatic
        fun createInsetsPadding(
            paddingValues: androidx.compose.foundation.layout.k0,
            insets: androidx.compose.foundation.layout.k0,
        ): androidx.compose.foundation.layout.h0 = androidx.compose.foundation.layout.h0(paddingValues, insets)

        @JvmStatic
        fun getPermissionName ( permission : String ? ) : String {
            return when ( permission ) {
                "android.permission.READ_CONTACTS" -> CommunicatorProvider.communicator.getReadContactsPermissionMessage()
                "android.permission.RECORD_AUDIO" -> CommunicatorProvider.communicator.getMicrophonePermissionMessage()
                "android.permission.CAMERA" -> CommunicatorProvider.communicator.getCameraPermissionMessage()
                "android.permission.GET_ACCOUNTS" -> CommunicatorProvider.communicator.getContactsPermissionMessage()
                "android.permission.ACCESS_FINE_LOCATION" -> CommunicatorProvider.communicator.getLocationPermissionMessage()
                "android.permission.CALL_PHONE" -> CommunicatorProvider.communicator.getPhonePermissionMessage()
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO" -> CommunicatorProvider.communicator.getStoragePermissionMessage()
                else -> ""
            }
        }

        @JvmStatic
        fun getPermissionTitle ( permission : String ? ) : String {
          return when ( permission ) {
                "android.permission.READ_CONTACTS" -> ResourceHelper.getString ( R.string.permission_read_contacts_title )
                "android.permission.RECORD_AUDIO" -> ResourceHelper.getString ( R.string.permission_microphone_title )
                "android.permission.CAMERA" -> ResourceHelper.getString ( R.string.permission_camera_title )
                "android.permission.GET_ACCOUNTS" -> ResourceHelper.getString ( R.string.permission_contacts_title )
                "android.permission.ACCESS_FINE_LOCATION" -> ResourceHelper.getString ( R.string.permission_location_title )
                "android.permission.CALL_PHONE" -> ResourceHelper.getString ( R.string.permission_phone_title )
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO" -> ResourceHelper.getString ( R.string.permission_storage_title )
                else -> ""
            }
        }
    }

    override fun onClick() {}

    override fun getKey(): String = AppUtils::class.java.canonicalName
}
