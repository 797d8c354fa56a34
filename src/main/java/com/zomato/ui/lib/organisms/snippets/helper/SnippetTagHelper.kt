/*
 * Builds and binds tag views into FlexboxLayouts and works out pixel sizes for tag images. All
 * tag-adding paths but createZTag go through createTagView, which either rebinds a passed-in
 * existing child or makes a new view: an inflated ZTag for text tags or a ZImageTagView for image
 * tags. The first populateTags rebinds children slot by slot, hides leftovers and places a "+n"
 * tag through bindOverflowTag, while the second populateTags and addTags add new views instead.
 * resolveSize and resolveImageSize fill in a missing width or height, and the extension
 * resolveSize fits a media shape into a box.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.MarginLayoutParamsCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.toPixels
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setPaddingFromDimens
import com.zomato.ui.atomiclib.utils.setPaddingFromDimensWithDefaults
import com.zomato.ui.lib.snippets.ZImageTagView

object SnippetTagHelper {

    /**
     * Binds [tags] into [tagsLayout], reusing existing children, hiding leftover children and
     * adding a "+n" overflow tag when [showOverflow] is set. [singleRowLimit] keeps the tags to one
     * row of the layout. [includeEmoji] is taken from callers that pass it; tag texts are bound as
     * given either way.
     */
    fun populateTags(
        tagsLayout: FlexboxLayout,
        tags: List<TagData>,
        maxLines: Int,
        tagLayout: Int = R.layout.healthy_meal_tag,
        applyMargins: Boolean = true,
        showOverflow: Boolean = true,
        useImageTag: Boolean = false,
        layoutConfigData: LayoutConfigData? = null,
        scaleType: ImageView.ScaleType? = null,
        includeEmoji: Boolean = true,
        singleRowLimit: Boolean = false,
    ) {
        // When false, maxLine stays at whatever the layout already has, including a 1 set by an
        // earlier call on the same layout.
        if (singleRowLimit) tagsLayout.maxLine = 1
        val inflater = LayoutInflater.from(tagsLayout.context)
        // index is the slot being bound; after the loop it equals the number of tags shown, which
        // is both the first slot to hide and the slot the overflow tag takes.
        var index = 0
        for (tag in tags) {
            // getChildAt returns null past the last child, so slots beyond the current children
            // get a freshly made view.
            val existingView: View? = tagsLayout.getChildAt(index)
            val view =
                createTagView(
                    tag,
                    tagsLayout,
                    inflater,
                    tagLayout,
                    applyMargins,
                    useImageTag,
                    existingView,
                    layoutConfigData,
                    scaleType,
                )
            view.visibility = View.VISIBLE
            // A different instance means the child was missing or of the wrong kind (ZTag for text
            // tags, ZImageTagView for image tags); removing it before adding keeps each tag at its
            // own slot index.
            if (view !== existingView) {
                if (existingView != null) tagsLayout.removeViewAt(index)
                tagsLayout.addView(view, index)
            }
            // Image tags end with a sushi_spacing_mini end margin; it is only rewritten when it
            // differs, and params that are not MarginLayoutParams count as 0.
            if (useImageTag) {
                val layoutParams = view.layoutParams
                val marginEnd =
                    if (layoutParams is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(layoutParams) else 0
                if (marginEnd != view.resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)) {
                    view.setMarginsFromDimensWithDefaults(end = R.dimen.sushi_spacing_mini)
                }
            }
            // Stop after the number of tags that fit before the overflow tag
            if ((index == 1 && maxLines == 2 && showOverflow) || (index == 3 && maxLines == 1 && showOverflow)) {
                // Incrementing before the break keeps index equal to the count shown: six tags
                // with maxLines 1 bind slots 0 to 3, leave index at 4 and later get a "+2" tag in
                // slot 4.
                index++
                break
            }
            index++
        }
        // Leftover children from an earlier bind, a previous overflow tag among them, are hidden
        // rather than removed so later calls can reuse them; bindOverflowTag makes its slot
        // visible again.
        if (tagsLayout.childCount > index) {
            for (childIndex in index until tagsLayout.childCount) {
                tagsLayout.getChildAt(childIndex)?.visibility = View.GONE
            }
        }
        // An image tag with no text is image only; its padding is reset only when the layout holds
        // that single child, from layoutConfigData's dimension resources or else size_3 above and
        // below with the sides kept.
        if (useImageTag && tags.size == 1) {
            val text = tags[0].tagText?.text
            if (text.isNullOrEmpty() && tagsLayout.childCount == 1) {
                val child = tagsLayout.getChildAt(0)
                if (layoutConfigData != null) {
                    child.setPadding(
                        child.resources.getDimensionPixelOffset(layoutConfigData.paddingStart),
                        child.resources.getDimensionPixelOffset(layoutConfigData.paddingTop),
                        child.resources.getDimensionPixelOffset(layoutConfigData.paddingEnd),
                        child.resources.getDimensionPixelOffset(layoutConfigData.paddingBottom),
                    )
                } else {
                    child.setPadding(
                        child.paddingLeft,
                        child.resources.getDimensionPixelSize(R.dimen.size_3),
                        child.paddingRight,
                        child.resources.getDimensionPixelSize(R.dimen.size_3),
                    )
                }
            }
        }
        // maxLines 2 shows two tags, so five tags give "+3"; the slot is index, the first hidden
        // child, which the overflow tag reuses when it is a ZTag.
        if (tags.size > 2 && maxLines == 2 && showOverflow) {
            bindOverflowTag(tagsLayout, inflater, tags.size - 2, tagLayout, index)
        }
        // maxLines 1 shows four tags, so seven tags give "+3". With showOverflow false both
        // branches are skipped and the loop never stops early.
        if (tags.size > 4 && maxLines == 1 && showOverflow) {
            bindOverflowTag(tagsLayout, inflater, tags.size - 4, tagLayout, index)
        }
    }

    /**
     * Puts a "+n" text tag at slot, rebinding the child there when it is a ZTag and replacing it
     * otherwise, so an image tag in that slot gives way to a text tag.
     */
    private fun bindOverflowTag(
        tagsLayout: FlexboxLayout,
        inflater: LayoutInflater,
        numberOfOverflows: Int,
        tagLayout: Int,
        slot: Int,
    ) {
        val existingView: View? = tagsLayout.getChildAt(slot)
        val view = createTagView(TagData(TextData("+$numberOfOverflows"), null), tagsLayout, inflater, tagLayout, existingView = existingView)
        view.visibility = View.VISIBLE
        if (view !== existingView) {
            if (existingView != null) tagsLayout.removeViewAt(slot)
            tagsLayout.addView(view, slot)
        }
    }

    /**
     * Adds [tagDataList] to [flexboxLayout], [itemsPerLine] tags to a row. Each tag keeps its
     * content width when [useContentWidth] is set, else the row's tags share its width equally.
     * [tagsLayoutConfig]'s tag item spacings are each tag's margins. [loopMode] is taken from
     * callers that pass it; the tags are laid out once either way.
     */
    fun populateTags(
        flexboxLayout: FlexboxLayout,
        tagDataList: List<TagData>,
        itemsPerLine: Int,
        loopMode: Boolean,
        useContentWidth: Boolean,
        tagsLayoutConfig: LayoutConfigData?,
        scaleType: ImageView.ScaleType? = null,
    ) {
        val inflater = LayoutInflater.from(flexboxLayout.context)
        val res = flexboxLayout.resources
        // Views here are always new and appended after any children already in the layout; nothing
        // is reused or cleared.
        tagDataList.forEachIndexed { index, tag ->
            val view = createTagView(tag, flexboxLayout, inflater, applyMargins = false, scaleType = scaleType)
            // Width 0 plus flexGrow 1 lets a row's tags split the free width equally; WRAP_CONTENT
            // keeps each tag at its content width.
            val params = FlexboxLayout.LayoutParams(
                if (useContentWidth) ViewGroup.LayoutParams.WRAP_CONTENT else 0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            if (itemsPerLine > 0) {
                if (!useContentWidth) params.flexGrow = 1f
                // A tag at a positive multiple of itemsPerLine starts a new row: with 3 per line,
                // tags 3 and 6 wrap. An itemsPerLine of 0 or less sets neither grow nor wrap.
                params.isWrapBefore = index > 0 && index % itemsPerLine == 0
            }
            // The spacing fields are dimension resource ids, resolved to pixels here; with no
            // config the margins stay 0.
            tagsLayoutConfig?.let {
                params.marginStart = res.getDimensionPixelOffset(it.tagItemLeftSpacing)
                params.marginEnd = res.getDimensionPixelOffset(it.tagItemRightSpacing)
                params.topMargin = res.getDimensionPixelOffset(it.tagItemTopSpacing)
                params.bottomMargin = res.getDimensionPixelOffset(it.tagItemBottomSpacing)
            }
            view.layoutParams = params
            flexboxLayout.addView(view)
        }
    }

    /**
     * Fills [container] afresh with at most [maxTags] of [tags] (nulls skipped) and, when
     * [showMoreCountView] is set, a "+n" tag counting the rest. [isClickable] is applied to every
     * tag view added.
     */
    fun addTags(
        container: FlexboxLayout,
        tags: List<TagData?>,
        maxTags: Int,
        showMoreCountView: Boolean,
        isClickable: Boolean,
    ) {
        val inflater = LayoutInflater.from(container.context)
        // Unlike the first populateTags, every child is dropped first, so no view is reused
        // between calls.
        container.removeAllViews()
        // Nulls are dropped before counting, so they count toward neither maxTags nor the "+n"
        // number: five non-null tags with maxTags 3 give three tags and "+2".
        val tagList = tags.filterNotNull()
        // take throws for a negative maxTags; 0 shows no tags and, with showMoreCountView, only
        // the "+n" tag.
        tagList.take(maxTags).forEach { tag ->
            val view = createTagView(tag, container, inflater)
            view.isClickable = isClickable
            container.addView(view)
        }
        if (showMoreCountView && tagList.size > maxTags) {
            // The overflow tag here always uses the healthy_meal_tag layout, whatever layout the
            // tags came from.
            val overflowView = createOverflowTag(container, inflater, tagList.size - maxTags, R.layout.healthy_meal_tag)
            overflowView.isClickable = isClickable
            container.addView(overflowView)
        }
    }

    /**
     * Only the top margin is chosen here; a null tag, which createZTag can pass, returns at once.
     */
    fun applyTagSpacing(
        tag: ZTag?,
        applyMargins: Boolean,
    ) {
        tag ?: return
        if (applyMargins) {
            tag.setMarginsFromDimensWithDefaults(top = R.dimen.sushi_spacing_micro)
        } else {
            tag.setMarginsFromDimensWithDefaults(top = R.dimen.dimen_0)
        }
    }

    /**
     * Returns an unattached "+n" text tag in the given layout; the caller adds it, as addTags
     * does.
     */
    fun createOverflowTag(
        tagsLayout: FlexboxLayout,
        inflater: LayoutInflater,
        numberOfOverflows: Int,
        tagLayout: Int,
    ): View =
        createTagView(
            TagData(TextData("+$numberOfOverflows"), null),
            tagsLayout,
            inflater,
            tagLayout,
        )

    /**
     * Returns existingView rebound when it is the kind needed, otherwise a new view; a newly
     * inflated view is not attached, tagsLayout only supplying its layout params type.
     */
    fun createTagView(
        tag: TagData,
        tagsLayout: FlexboxLayout,
        inflater: LayoutInflater,
        tagLayout: Int = R.layout.healthy_meal_tag,
        applyMargins: Boolean = true,
        useImageTag: Boolean = false,
        existingView: View? = null,
        layoutConfigData: LayoutConfigData? = null,
        scaleType: ImageView.ScaleType? = null,
    ): View {
        val zTagData = ZTagData.build(tag, R.color.sushi_red_400)
        return if (!useImageTag) {
            // The inflated root must be a ZTag; the hard cast throws ClassCastException for any
            // other tagLayout.
            val tagView = (existingView as? ZTag) ?: inflater.inflate(
                tagLayout,
                tagsLayout,
                false,
            ) as ZTag
            tagView.setZTagDataWithVisibility(zTagData)
            // Spacing goes to the view with id tagView, which findViewById may find as tagView
            // itself or a descendant.
            applyTagSpacing(tagView.findViewById(R.id.tagView), applyMargins)
            // Only coloured tags whose colour type is not "white" get padding, defaulting to micro
            // at the sides and nano top and bottom; other tags get zero padding.
            if (tag.tagColorData != null && tag.tagColorData?.type != "white") {
                tagView.setPaddingFromDimens(
                    layoutConfigData?.paddingStart ?: R.dimen.sushi_spacing_micro,
                    layoutConfigData?.paddingTop ?: R.dimen.sushi_spacing_nano,
                    layoutConfigData?.paddingEnd ?: R.dimen.sushi_spacing_micro,
                    layoutConfigData?.paddingBottom ?: R.dimen.sushi_spacing_nano,
                )
            } else {
                tagView.setPadding(0, 0, 0, 0)
            }
            tagView
        } else {
            // Image tags reuse a ZImageTagView or construct one in code, so tagLayout is not used;
            // vertical padding defaults to pico rather than nano.
            val tagView = (existingView as? ZImageTagView) ?: ZImageTagView(inflater.context)
            tagView.setTagData(
                tag,
                layoutConfigData == null,
                scaleType,
            )
            tagView.setPaddingFromDimens(
                layoutConfigData?.paddingStart ?: R.dimen.sushi_spacing_micro,
                layoutConfigData?.paddingTop ?: R.dimen.sushi_spacing_pico,
                layoutConfigData?.paddingEnd ?: R.dimen.sushi_spacing_micro,
                layoutConfigData?.paddingBottom ?: R.dimen.sushi_spacing_pico,
            )
            tagView
        }
    }

    /**
     * Always inflates a fresh tag and returns the outer inflated view, or null when the layout
     * root is not a ZTag; spacing and padding go to the inner view with id tagView.
     */
    fun createZTag(
        tag: TagData,
        tagsLayout: FlexboxLayout,
        inflater: LayoutInflater,
        tagLayout: Int = R.layout.healthy_meal_tag,
        applyMargins: Boolean = true,
        removeStartPadding: Boolean = false,
        removeEndPadding: Boolean = false,
    ): ZTag? {
        val tagView =
            inflater.inflate(tagLayout, tagsLayout, false) as? ZTag
        tagView?.bindTagData(tag)
        return with(tagView?.findViewById<ZTag?>(R.id.tagView)) {
            applyTagSpacing(this, applyMargins)
            // Start and end padding are micro unless removed; the other sides come from the
            // helper's defaults.
            this?.setPaddingFromDimensWithDefaults(
                start = if (removeStartPadding) R.dimen.dimen_0 else R.dimen.sushi_spacing_micro,
                end = if (removeEndPadding) R.dimen.dimen_0 else R.dimen.sushi_spacing_micro,
            )
            tagView
        }
    }

    /**
     * width and height go through toPixels, but defaultWidth and defaultHeight are returned as
     * given, so callers pass defaults already in the target unit.
     */
    fun resolveSize(
        defaultWidth: Int,
        defaultHeight: Int,
        width: Int?,
        height: Int?,
        aspectRatio: Float?,
    ): Pair<Int, Int> {
        var resolvedWidth = width?.toPixels()
        var resolvedHeight = height?.toPixels()

        // aspectRatio is width over height and fills in only a single missing side: height 40 with
        // ratio 1.5 gives width 60. With both sides given the ratio is unused; with neither, both
        // defaults apply.
        if (aspectRatio != null) {
            if (resolvedWidth == null && resolvedHeight != null) {
                resolvedWidth = (resolvedHeight * aspectRatio).toInt()
            } else if (resolvedHeight == null && resolvedWidth != null) {
                resolvedHeight = (resolvedWidth / aspectRatio).toInt()
            }
        } else {
            // Without a ratio one known side makes a square: height 40 alone gives 40 by 40.
            if (resolvedWidth == null) resolvedWidth = resolvedHeight
            if (resolvedHeight == null) resolvedHeight = resolvedWidth
        }
        // Each side falls back to its own default separately.
        return Pair(resolvedWidth ?: defaultWidth, resolvedHeight ?: defaultHeight)
    }

    /**
     * A null imageData gives all-null inputs and so returns the defaults.
     */
    fun resolveImageSize(
        imageData: ImageData?,
        defaultWidth: Int,
        defaultHeight: Int,
    ): Pair<Int, Int> = resolveSize(defaultWidth, defaultHeight, imageData?.width, imageData?.height, imageData?.aspectRatio)
}

/**
 * Fits media of the given size into a box of the max sizes, keeping its shape: as large as
 * the box allows. When a side is missing, [heightRatio] (width / height, 1 when missing) gives
 * the shape. For example, a 2:1 media in a 100 x 100 box gives 100 x 50. An extension, so that it does not clash with
 * the member of the same parameter types; callers name its parameters.
 */
fun SnippetTagHelper.resolveSize(
    maxContainerWidth: Int,
    maxContainerHeight: Int,
    originalImageWidth: Int?,
    originalImageHeight: Int?,
    heightRatio: Float?,
): Pair<Int, Int> {
    // The shape comes from the given media size only when both sides are positive; otherwise from
    // heightRatio if positive, else 1, a square.
    val ratio = if (originalImageWidth != null && originalImageHeight != null && originalImageWidth > 0 && originalImageHeight > 0) {
        originalImageWidth.toFloat() / originalImageHeight
    } else {
        heightRatio?.takeIf { it > 0f } ?: 1f
    }
    // If filling the width keeps the height within the box, width wins, else height does: a 1:2
    // media (ratio 0.5) in 100 x 100 needs height 200 at full width, so it gives 50 x 100.
    return if (maxContainerWidth / ratio <= maxContainerHeight) {
        Pair(maxContainerWidth, (maxContainerWidth / ratio).toInt())
    } else {
        Pair((maxContainerHeight * ratio).toInt(), maxContainerHeight)
    }
}
