/*
 * Gathers small static helpers for building strings, checking for null, inflating views,
 * remembering a Compose value, creating a ViewModel and filling a map or set, plus a listener that
 * drains a camera image reader. The companion members share no state. Each one works only on its
 * arguments, and the builder helpers change the caller's StringBuilder, so several calls on one
 * builder add text in call order. The class itself is the listener: each time the reader signals
 * an image, it acquires the image and closes it at once, which hands the image back to the reader.
 */
package unnamed

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.util.Objects

class CommonHelpers : androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener {
    companion object {
        /**
         * Appends the four parts in order. StringBuilder writes a null Int or String as "null", so
         * appendMixed(sb, 3, "x", null, "y") adds "3xnully".
         */
        @JvmStatic
        fun appendMixed(builder: StringBuilder, int1: Int?, str: String?, int2: Int?, other: String?) {
            builder.append(int1)
            builder.append(str)
            builder.append(int2)
            builder.append(other)
        }

        /**
         * Writes str, then the char, then other, so ("a", ':', "b") adds "a:b".
         */
        @JvmStatic
        fun appendWithChar(builder: StringBuilder, str: String?, char: Char, other: String?) {
            builder.append(str)
            builder.append(char)
            builder.append(other)
        }

        /**
         * Appends four strings with the same null rule as appendMixed; appendAll below does the
         * same.
         */
        @JvmStatic
        fun appendStrings(builder: StringBuilder, str1: String?, str2: String?, str3: String?, str4: String?) {
            builder.append(str1)
            builder.append(str2)
            builder.append(str3)
            builder.append(str4)
        }

        /**
         * Builds the instance only through factory.create(modelClass) and returns it as the base
         * ViewModel type, so callers cast it to their own class.
         */
        @JvmStatic
        fun createViewModel(
            factory: androidx.lifecycle.ViewModelProvider.Factory,
            modelClass: Class<out androidx.lifecycle.ViewModel>,
            creationExtras: androidx.lifecycle.viewmodel.CreationExtras
        ): androidx.lifecycle.ViewModel {
            return factory.create(modelClass)
        }

        /**
         * Passes config to getTargetName; in CameraX's TargetConfig that argument is the value
         * returned when no target name is set.
         */
        @JvmStatic
        fun readStringValue(
            option: androidx.camera.core.internal.TargetConfig<*>,
            config: String?
        ): String? {
            return option.getTargetName(config)
        }

        /**
         * Inflates with the parent's context. Under LayoutInflater's rules, a non-null container
         * with attachToRoot true makes inflate return the container, not the layout's root. A null
         * result makes checkNotNullExpressionValue throw a NullPointerException whose message uses
         * r_resource.
         */
        @JvmStatic
        fun inflateCheckedView(
            parent: ViewGroup,
            layoutResId: Int,
            container: ViewGroup?,
            attachToRoot: Boolean,
            r_resource: String?
        ): View {
            val inflater = LayoutInflater.from(parent.getContext())
            val view = inflater.inflate(layoutResId, container, attachToRoot)
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, r_resource)
            return view
        }

        /**
         * Reads the composer's current remembered slot and reuses a MutableInteractionSource found
         * there, so the same source survives recomposition. Otherwise it creates one and stores it
         * with updateRememberedValue before returning it, so the next composition at this position
         * finds it. The slot is positional, so this must run at the same point of composition each
         * time.
         */
        @JvmStatic
        fun rememberInteractionSource(
            composer: androidx.compose.runtime.Composer
        ): androidx.compose.foundation.interaction.MutableInteractionSource {
            val remembered = composer.rememberedValue()
            if (remembered is androidx.compose.foundation.interaction.MutableInteractionSource) {
                return remembered
            }
            val source = androidx.compose.foundation.interaction.MutableInteractionSource()
            composer.updateRememberedValue(source)
            return source
        }

        /**
         * Casts source to LiveData<Any?> without a check and passes it, with a SwitchedCallback
         * built from value, to AppCommunicator.mediateLiveData. It returns whatever that call
         * gives.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun createViewModelWithFactory(
            value: Int,
            source: androidx.lifecycle.LiveData<*>
        ) = AppCommunicator.mediateLiveData<Any?, Any?>(source as androidx.lifecycle.LiveData<Any?>, androidx.camera.core.SwitchedCallback(value))

        /**
         * Presizes to capacity, then joins the three parts, so (16, "-", "a", "b") gives "-ab". A
         * negative capacity makes the StringBuilder constructor throw NegativeArraySizeException.
         */
        @JvmStatic
        fun concatWithCapacity(
            capacity: Int,
            separator: String?,
            str: String?,
            extra: String?
        ): String {
            val builder = java.lang.StringBuilder(capacity)
            builder.append(separator)
            builder.append(str)
            return builder.append(extra).toString()
        }

        /**
         * Turns getCityId() into a string with toString, so two helpers with the same city id give
         * equal text.
         */
        @JvmStatic
        fun describeLocation(
            helper: LocationController.LocationHelper
        ): String {
            return helper.getCityId().toString()
        }

        /** Same text as describeLocation: the current city id. */
        @JvmStatic
        fun getLocationAsString(
            helper: LocationController.LocationHelper
        ): String {
            return describeLocation(helper)
        }

        @JvmStatic
        fun concat(text: String?, value: Any?): String {
            // A null part is written as "null".
            return text + value
        }

        @JvmStatic
        fun concatInt(capacity: Int, text: String?, value: Int): String {
            // Capacity only sizes the first buffer.
            return java.lang.StringBuilder(capacity).append(text).append(value).toString()
        }

        @JvmStatic
        fun appendAll(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            builder.append(fourth)
        }

        /** Appends the four parts and returns all the builder holds. */
        @JvmStatic
        fun appendAllToString(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?): String {
            appendAll(builder, first, second, third, fourth)
            return builder.toString()
        }

        /**
         * Kotlin's + on a String? writes null as "null", so concatWithInt("id=", 7, ";") gives
         * "id=7;" and concatWithInt(null, 7, "") gives "null7".
         */
        @JvmStatic
        fun concatWithInt(prefix: String?, int: Int, suffix: String?): String {
            return prefix + int + suffix
        }

        /**
         * Same rule for a Long, so ("t", 10L) gives "t10".
         */
        @JvmStatic
        fun concatWithLong(prefix: String?, long: Long): String {
            return prefix + long
        }

        /**
         * builder!! throws a NullPointerException when builder is null. Then item is written
         * through its toString ("null" if absent), followed by separator. The return is everything
         * the builder holds, including text appended before the call.
         */
        @JvmStatic
        fun buildImageDataString(
            builder: StringBuilder?,
            item: ImageData?,
            separator: String?
        ): String {
            builder!!.append(item)
            builder.append(separator)
            return builder.toString()
        }

        /**
         * Same pattern as buildImageDataString: a builder holding "n=", with 4 and ";", returns
         * "n=4;".
         */
        @JvmStatic
        fun buildIntegerString(
            builder: StringBuilder?,
            value: Int?,
            key: String?
        ): String {
            builder!!.append(value)
            builder.append(key)
            return builder.toString()
        }

        /**
         * The char goes after key, so a builder holding "a", with "b" and ',', returns "ab,".
         */
        @JvmStatic
        fun buildStringChar(
            builder: StringBuilder?,
            key: String?,
            separator: Char
        ): String {
            builder!!.append(key)
            builder.append(separator)
            return builder.toString()
        }

        /**
         * Appends the four strings in order, then returns the whole builder content.
         */
        @JvmStatic
        fun buildFourStrings(
            builder: StringBuilder?,
            first: String?,
            str1: String?,
            second: String?,
            third: String?
        ): String {
            builder!!.append(first)
            builder.append(str1)
            builder.append(second)
            builder.append(third)
            return builder.toString()
        }

        /**
         * The Boolean is written as "true" or "false", so a builder holding "k=", with true and
         * ";", returns "k=true;".
         */
        @JvmStatic
        fun buildBooleanString(
            builder: StringBuilder?,
            key: Boolean,
            str1: String?
        ): String {
            builder!!.append(key)
            builder.append(str1)
            return builder.toString()
        }

        /**
         * Returns the builder rather than a String, so callers can keep appending; capacity only
         * presizes it.
         */
        @JvmStatic
        fun newStringBuilderWithCapacity(
            capacity: Int,
            separator: String?,
            label: String?,
            space: String?,
            first: String?
        ): StringBuilder {
            val builder = java.lang.StringBuilder(capacity)
            builder.append(separator)
            builder.append(label)
            builder.append(space)
            builder.append(first)
            return builder
        }

        /**
         * Uses a fresh builder on each call. The TextData objects are appended through their
         * toString, and null parts appear as "null".
         */
        @JvmStatic
        fun concatTextData(
            separator: String?,
            label: TextData?,
            space: String?,
            first: TextData?,
            second: String?
        ): StringBuilder {
            return StringBuilder().append(separator)
                .append(label)
                .append(space)
                .append(first)
                .append(second)
        }

        /**
         * Same as concatTextData, but the ZTextData parts sit second and fourth, after key.
         */
        @JvmStatic
        fun concatZTextData(
            key: String?,
            separator: ZTextData?,
            space: String?,
            label: ZTextData?,
            first: String?
        ): StringBuilder {
            return java.lang.StringBuilder().append(key).append(separator)
                .append(space).append(label).append(first)
        }

        /**
         * Returns a new mutable HashMap with one entry. HashMap accepts null, so
         * singletonMap(null, null) still holds one entry.
         */
        @JvmStatic
        fun singletonMap(
            key: String?,
            value: String?
        ): java.util.HashMap<String?, String?> {
            val map = java.util.HashMap<String?, String?>()
            map.put(key, value)
            return map
        }

        /**
         * Stores key under value in builder, which replaces any column already under that name. It
         * then returns a new empty HashSet presized with separator. A null builder throws at
         * builder!! before anything is stored. A negative separator makes the HashSet constructor
         * throw IllegalArgumentException after the put has already happened.
         */
        @JvmStatic
        fun <T> putAndCreateSet(
            builder: java.util.HashMap<String?, androidx.room.util.TableInfo.Column?>?,
            value: String?,
            key: androidx.room.util.TableInfo.Column?,
            separator: Int
        ): java.util.HashSet<T> {
            builder!!.put(value, key)
            return java.util.HashSet<T>(separator)
        }

        /**
         * Forwards unchanged to putAndCreateSet.
         */
        @JvmStatic
        fun <T> putAndCreateHashSet(
            builder: java.util.HashMap<String?, androidx.room.util.TableInfo.Column?>?,
            value: String?,
            key: androidx.room.util.TableInfo.Column?,
            separator: Int
        ): java.util.HashSet<T> = putAndCreateSet(builder, value, key, separator)

        /**
         * Checks r, view, recyclerView and state in that order. The first null one throws a
         * NullPointerException naming its paired string, and nothing after it is checked.
         */
        @JvmStatic
        fun requireNonNullViews(
            r: Rect?,
            name: String,
            view: View?,
            title: String,
            recyclerView: RecyclerView?,
            tag: String,
            state: RecyclerView.State?,
            msg: String
        ) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(r, name)
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, title)
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, tag)
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, msg)
        }

        /**
         * Same ordered check as requireNonNullViews, for three strings paired with their names.
         */
        @JvmStatic
        fun requireNonNullPairs(
            obj1: String?,
            firstValue: String,
            obj3: String?,
            secondValue: String,
            obj5: String?,
            thirdValue: String
        ) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj1, firstValue)
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj3, secondValue)
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj5, thirdValue)
        }
    }

    // Takes the next image and closes it right away; a closed reader is ignored.
    override fun onImageAvailable(captureProcessorPipeline: androidx.camera.core.impl.ImageReaderProxy) = try {
        // use closes the image even if toString throws. acquireNextImage may return null; use and
        // Objects.toString both accept that, and the resulting string is discarded.
        captureProcessorPipeline.acquireNextImage()
            .use { imageProxy: androidx.camera.core.ImageProxy? ->
                Objects.toString(
                    imageProxy
                )
            }
        // Makes the try branch yield Unit, matching the empty catch branch, so the expression body
        // fits the override's Unit return.
        Unit
    } catch (e: IllegalStateException) {
    }
}
