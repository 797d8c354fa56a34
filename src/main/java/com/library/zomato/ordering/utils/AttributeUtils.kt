/*
 * Holds fixed integer arrays of attribute resource ids, taken from the app's R.attr and from
 * android.R.attr, plus a few static helpers for iterables and lists. Everything sits in the
 * companion object, so Java callers reach these as static fields and methods through @JvmField and
 * @JvmStatic. The helpers share no state: last and onlyElement make a single pass over an
 * iterator, addAll picks either a bulk collection add or an iterator-driven add, and
 * removeMatchingElements edits the given list in place. Each instance reports the class's
 * canonical name as its KeyedEvent key.
 */
package com.library.zomato.ordering.utils

import com.application.zomato.R
import com.google.common.base.Predicate
import com.google.common.collect.Iterators
import com.zomato.commons.events.KeyedEvent
import java.util.NoSuchElementException

class AttributeUtils : KeyedEvent {
    companion object {
        @JvmField
        val instance = AttributeUtils()
        @JvmField
        val swipeRefreshSpinnerAttrs = intArrayOf(R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor)

        /**
         * instance and instanceC are two distinct objects, but getKey returns the same string for
         * both.
         */
        @JvmField
        val instanceC = AttributeUtils()
        @JvmField
        val flowLayoutAttrs =
            intArrayOf(
                android.R.attr.gravity,
                R.attr.debugDraw,
                R.attr.horizontalSpacing,
                R.attr.itemSpacing,
                R.attr.lineSpacing,
                R.attr.maxLines,
                R.attr.orientation,
                R.attr.verticalSpacing,
            )
        @JvmField
        val flowLayoutParamsAttrs =
            intArrayOf(
                R.attr.layout_horizontalSpacing,
                R.attr.layout_newLine,
                R.attr.layout_verticalSpacing,
            )

        /**
         * Holds the same two ids, in the same order, as iconFontBehaviorAttrs, but each is its own
         * array object, so writing into one leaves the other unchanged.
         */
        @JvmField
        val iconFontAttrs = intArrayOf(R.attr.iconfont_enable_feedback, R.attr.iconfont_enable_shadow)
        @JvmField
        val indicatorAttrs =
            intArrayOf(
                R.attr.customIndicatorEnabled,
                R.attr.indicatorBgColor,
                R.attr.indicatorDefaultColor,
                R.attr.indicatorHeight,
                R.attr.indicatorSelectedColor,
                R.attr.indicatorSizeMicro,
                R.attr.indicatorSizeMini,
                R.attr.indicatorSizeNormal,
                R.attr.indicatorSizeSelected,
                R.attr.indicatorSpacing,
                R.attr.indicatorType,
                R.attr.maxIndicatorCount,
            )
        @JvmField
        val starRatingColorAttrs = intArrayOf(R.attr.defaultStarColor, R.attr.filledStarColor)
        @JvmField
        val ratedBlockAttrs = intArrayOf(R.attr.ratedBlockDimenConfig, R.attr.ratingType)

        @JvmField
        val ratingBarAttrs =
            intArrayOf(
                R.attr.customRatedBlockSize,
                R.attr.customSubtitleSize,
                R.attr.customTitleSize,
                R.attr.ratedBlockEmptytColor,
                R.attr.ratedBlockFilledColor,
                R.attr.ratedBlockbetweenSpacing,
                R.attr.starColor,
                R.attr.starUnfilledColor,
            )

        @JvmField
        val shimmerBackgroundAttrs = intArrayOf(R.attr.bgColor, R.attr.shimmer_corner_radius)

        @JvmField
        val shimmerAttrs =
            intArrayOf(
                R.attr.shimmer_angle,
                R.attr.shimmer_animation_duration,
                R.attr.shimmer_auto_start,
                R.attr.shimmer_color,
                R.attr.shimmer_gradient_center_color_width,
                R.attr.shimmer_layout_id,
                R.attr.shimmer_mask_width,
                R.attr.shimmer_reverse_animation,
            )
        @JvmField
        val checkableItemAttrs =
            intArrayOf(
                android.R.attr.checked,
                R.attr.controlColor,
                R.attr.primaryText,
                R.attr.secondaryText,
                R.attr.selector,
                R.attr.textViewOrientation,
                R.attr.titleColor,
            )
        @JvmField
        val checkLimitAttrs = intArrayOf(R.attr.maxChecked, R.attr.minChecked)

        @JvmField
        val viewFlipperAttrs = intArrayOf(R.attr.viewflipper_autostart, R.attr.vsb_hint)
        @JvmField
        val starRowAttrs = intArrayOf(R.attr.betweenSpacing, R.attr.dimenConfig, R.attr.starCount)

        @JvmField
        val iconFontBehaviorAttrs = intArrayOf(R.attr.iconfont_enable_feedback, R.attr.iconfont_enable_shadow)

        @JvmField
        val starViewAttrs =
            intArrayOf(
                R.attr.betweenSpacing,
                R.attr.customStarSize,
                R.attr.customSubtitleTextSize,
                R.attr.customTextSize,
                R.attr.dimenConfig,
                R.attr.starDefaultColor,
                R.attr.starFilledColor,
            )

        @JvmField
        val progressLoaderAttrs = intArrayOf(R.attr.progressLoaderColor)

        @JvmField
        val progressViewAttrs =
            intArrayOf(R.attr.zprogressview_custom_color, R.attr.zprogressview_size, R.attr.zprogressview_type)

        @JvmField
        val aspectRatioAttrs = intArrayOf(R.attr.aspectRatio)
        @JvmField
        val separatorAttrs =
            intArrayOf(
                R.attr.force_bold,
                R.attr.is_endintended,
                R.attr.is_start_intended,
                R.attr.sep_background_type,
                R.attr.sep_indent_type,
                R.attr.start_end_intended,
                R.attr.zseparator_color,
                R.attr.zseparator_type,
            )
        /**
         * This is the only array here built entirely from platform android.R.attr ids.
         */
        @JvmField
        val textAttrs =
            intArrayOf(
                android.R.attr.ellipsize,
                android.R.attr.gravity,
                android.R.attr.text,
                android.R.attr.maxLines,
                android.R.attr.minLines,
            )
        @JvmField
        val stepperAttrs = intArrayOf(R.attr.stepper_type, R.attr.stepper_version)

        @JvmField
        val stepperSizeAttrs = intArrayOf(R.attr.stepper_size)
        @JvmField
        val stepperSizeV3Attrs = intArrayOf(R.attr.stepper_size_v3)

        @JvmField
        val switchColorAttrs =
            intArrayOf(
                R.attr.checkedButtonColor,
                R.attr.checkedTrackColor,
                R.attr.uncheckedButtonColor,
                R.attr.uncheckedTrackColor,
            )

        @JvmField
        val zTextViewAttrs =
            intArrayOf(
                R.attr.textViewType,
                R.attr.ztextview_badge_color,
                R.attr.ztextview_capitalizefirstword,
                R.attr.ztextview_custom_text_color,
                R.attr.ztextview_enable_feedback,
                R.attr.ztextview_enable_opacity,
                R.attr.ztextview_fontface,
                R.attr.ztextview_force_italic,
                R.attr.ztextview_kerning,
                R.attr.ztextview_section_header_separator_type,
                R.attr.ztextview_section_header_type,
                R.attr.ztextview_textcolor_type,
                R.attr.ztextview_type,
            )

        // Truncate attributes
        @JvmField
        val truncateAttrs =
            intArrayOf(
                R.attr.delimiter,
                R.attr.tailColor,
                R.attr.tailText,
                R.attr.truncate,
                R.attr.truncateLength,
            )
        @JvmField
        val buttonAttrs =
            intArrayOf(
                R.attr.custom_height,
                R.attr.custom_width,
                R.attr.left_icon,
                R.attr.primary_text,
                R.attr.sub_text,
                R.attr.zuk_button_size,
                R.attr.zuk_button_type,
                R.attr.zuk_enabled,
                R.attr.zuk_gradient_color,
            )

        /**
         * Returns the final element: a List is read by index, and any other Iterable is walked to
         * the end of its iterator. A List therefore costs one lookup, and other sources cost one
         * full pass.
         */
        @JvmStatic
        fun <T> last(source: Iterable<T>): T {
            when (source) {
                is List -> {
                    // An empty List throws NoSuchElementException here, which matches what the
                    // iterator branch gets from next() on an empty source.
                    if (source.isEmpty()) {
                        throw NoSuchElementException()
                    }
                    // lastIndex is size - 1, so a three-element list returns source[2].
                    return source[source.lastIndex]
                }

                else -> {

                    // Under the Iterator contract, next() on an empty source throws
                    // NoSuchElementException. Fetching the first element before the loop means no
                    // null placeholder is needed, even when T is nullable.
                    val iterator = source.iterator()
                    var last = iterator.next()
                    while (iterator.hasNext()) {
                        last = iterator.next()
                    }
                    return last
                }
            }
        }

        // Adds all elements of the iterable to the collection.
        @JvmStatic
        fun <T> addAll(iterable: Iterable<T>, collection: MutableCollection<T>): Boolean = when (iterable) {
            is Collection -> collection.addAll(iterable)
            else -> Iterators.addAll(collection, iterable.iterator())
        }

        /**
         * Returns the single element or throws. An empty source fails inside next() with
         * NoSuchElementException, and two or more elements raise an IllegalArgumentException whose
         * message lists at most five of them.
         */
        @JvmStatic
        fun <T> onlyElement(source: Iterable<T>): T {
            val iterator = source.iterator()
            val first = iterator.next()
            if (!iterator.hasNext()) {
                return first
            }
            val builder = StringBuilder()
            builder.append("expected one element but was: <")
            builder.append(first)
            var i = 0
            // Appends at most four more elements after the first. With seven elements a through g,
            // the message reads expected one element but was: <a, b, c, d, e, ...>.
            while (i < 4 && iterator.hasNext()) {
                builder.append(", ")
                builder.append(iterator.next())
                i++
            }
            // Any elements beyond the five shown are summarized as a trailing ellipsis instead of
            // being printed.
            if (iterator.hasNext()) {
                builder.append(", ...")
            }
            builder.append('>')
            throw IllegalArgumentException(builder.toString())
        }

        // Removes matching elements after index `end`, then every element in [start, end).
        @JvmStatic
        fun <T> removeMatchingElements(list: MutableList<T>, predicate: Predicate<in T>, start: Int, end: Int) {
            // Walks down from the last index, so each removeAt shifts only elements already
            // visited. The loop stops before index end, so the element at end is neither tested
            // nor removed. Example: six items at indices 0..5 with start 1 and end 3 tests indices
            // 5 and 4, then removes 2 and 1, keeping 0 and 3.
            var size = list.size
            while (--size > end) {
                if (predicate.apply(list[size])) {
                    list.removeAt(size)
                }
            }
            // Removing from end - 1 down to start keeps the lower indices still waiting for
            // removal in place. When start >= end, nothing is removed. An end beyond the list's
            // size makes removeAt throw IndexOutOfBoundsException.
            var index = end
            while (--index >= start) {
                list.removeAt(index)
            }
        }
    }

    /**
     * Uses the class's canonical name, so every AttributeUtils object, including instance and
     * instanceC, yields the same key.
     */
    override fun getKey(): String {
        return AttributeUtils::class.java.canonicalName
    }
}
