/*
 * Adjusts server-sent feed snippet models for display, mostly by setting layout margins and
 * padding from dimension resources and flags derived from a status value. Most functions change
 * the passed object in place and return that same instance, so callers can use them inline.
 * createSectionHeaderData, createZTextViewItemRendererData and curateForTextSection build new
 * objects instead. The object keeps no state of its own: createBannerOrNull reads persisted
 * dismissed-banner IDs through OrderPrefsHelper, and several functions read dimensions, colors or
 * context through ResourceHelper at call time.
 */
package com.library.zomato.ordering.feed.data.curator

import com.application.zomato.R
import com.library.zomato.ordering.common.OrderPrefsHelper
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType12Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType13Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType3Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType4Data
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType9Data
import com.library.zomato.ordering.feed.snippet.model.HorizontalButtonsSnippetData
import com.library.zomato.ordering.feed.snippet.model.HorizontalTagsSnippetData
import com.library.zomato.ordering.feed.snippet.model.ImageCollageSnippetData
import com.library.zomato.ordering.feed.snippet.model.TruncatedTextSnippetData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

object FeedCurationUtil {

    /**
     * Returns null without touching data when the welcome banner's ID is among the dismissed
     * banners. Otherwise it tags data with that ID and copies the auto-scroll and cross flags from
     * layoutData; both flags become null when layoutData is null. Every item then gets page-side
     * start and end margins, replacing any layout config it already had.
     */
    fun createBannerOrNull(
        data: BaseViewPagerSnippetData<*>,
        layoutData: LayoutData?
    ): BaseViewPagerSnippetData<*>? {
        if (OrderPrefsHelper.getDismissedBanners().contains(FeedDataCurator.FEED_WELCOME_BANNER_ID)) {
            return null
        }

        data.bannerId = FeedDataCurator.FEED_WELCOME_BANNER_ID
        data.shouldAutoScroll = layoutData?.shouldAutoScroll
        data.shouldShowCross = layoutData?.shouldShowCross
        data.items?.forEach {
            it.layoutConfigData = LayoutConfigData(
                marginStart = R.dimen.sushi_spacing_page_side,
                marginEnd = R.dimen.sushi_spacing_page_side
            )
        }

        return data
    }


    /**
     * Stores currentStatus (default 3) exactly as given, then sets lineColor and layoutConfigData
     * and returns the same instance.
     */
    fun createFeedType11Data(rvData: FeedSnippetType11Data, currentStatus: Int = 3)
        : FeedSnippetType11Data {

        rvData.currentStatus = currentStatus

        // A line color is set only for V2 templates: the resolved lineColorData, or sushi_grey_300
        // when that resolves to null. Non-V2 data, including a null isV2Template, gets null.
        rvData.lineColor = if (rvData.isV2Template == true)
            resolveColorData(ResourceHelper.getContext(), rvData.lineColorData)
                ?: ResourceHelper.getColor(R.color.sushi_grey_300) else null

        // A background color with V2 gives page-side margins on all four sides and no padding. A
        // background color without V2 adds extra bottom padding and page-side horizontal padding
        // to those same margins. With no background color, the padding stays but the top and
        // bottom margins are dropped.
        rvData.layoutConfigData = if (rvData.bgColor != null && rvData.isV2Template == true) // includes V2 template check
            LayoutConfigData(
                marginTop = R.dimen.sushi_spacing_page_side,
                marginBottom = R.dimen.sushi_spacing_page_side,
                marginStart = R.dimen.sushi_spacing_page_side,
                marginEnd = R.dimen.sushi_spacing_page_side
            )
        else if (rvData.bgColor != null) // v1 template
            LayoutConfigData(
                paddingBottom = R.dimen.sushi_spacing_extra,
                paddingStart = R.dimen.sushi_spacing_page_side,
                paddingEnd = R.dimen.sushi_spacing_page_side,
                marginTop = R.dimen.sushi_spacing_page_side,
                marginBottom = R.dimen.sushi_spacing_page_side,
                marginStart = R.dimen.sushi_spacing_page_side,
                marginEnd = R.dimen.sushi_spacing_page_side
            )
        else
            LayoutConfigData(
                // no bg color
                paddingBottom = R.dimen.sushi_spacing_extra,
                paddingStart = R.dimen.sushi_spacing_page_side,
                paddingEnd = R.dimen.sushi_spacing_page_side,
                marginStart = R.dimen.sushi_spacing_page_side,
                marginEnd = R.dimen.sushi_spacing_page_side
            )

        return rvData
    }

    /**
     * Femto top and bottom margins with page-side horizontal margins.
     */
    fun createFeedType12Data(rvData: FeedSnippetType12Data): FeedSnippetType12Data {
        rvData.layoutConfigData = LayoutConfigData(
            marginTop = R.dimen.sushi_spacing_femto,
            marginBottom = R.dimen.sushi_spacing_femto,
            marginStart = R.dimen.sushi_spacing_page_side,
            marginEnd = R.dimen.sushi_spacing_page_side
        )
        return rvData
    }

    /**
     * Same as type 12 except for a page-side bottom margin instead of femto.
     */
    fun createFeedType13Data(rvData: FeedSnippetType13Data): FeedSnippetType13Data {
        rvData.layoutConfigData = LayoutConfigData(
            marginTop = R.dimen.sushi_spacing_femto,
            marginBottom = R.dimen.sushi_spacing_page_side,
            marginStart = R.dimen.sushi_spacing_page_side,
            marginEnd = R.dimen.sushi_spacing_page_side
        )
        return rvData
    }

    /**
     * Only the top margin depends on currentStatus. 0 (the default) gives page_side, and any other
     * value, e.g. 2 or -1, gives femto. The bottom margin is sushi_spacing_base either way.
     */
    fun createFeedType3Data(rvData: FeedSnippetType3Data, currentStatus: Int = 0)
        : FeedSnippetType3Data {

        // Both vals are assigned in every when branch, which the compiler requires, so any new
        // branch must set both.
        val marginTop: Int
        val marginBottom: Int

        when (currentStatus) {
            0 -> {
                marginTop = R.dimen.sushi_spacing_page_side
                marginBottom = R.dimen.sushi_spacing_base
            }
            else -> {
                marginTop = R.dimen.sushi_spacing_femto
                marginBottom = R.dimen.sushi_spacing_base
            }
        }

        rvData.layoutConfigData = LayoutConfigData(
            marginTop = marginTop,
            marginBottom = marginBottom,
            marginEnd = R.dimen.sushi_spacing_page_side,
            marginStart = R.dimen.sushi_spacing_page_side
        )
        return rvData
    }

    /**
     * Extra top and bottom margins with page-side horizontal margins.
     */
    fun createFeedType4Data(rvData: FeedSnippetType4Data): FeedSnippetType4Data {
        rvData.layoutConfigData = LayoutConfigData(
            marginBottom = R.dimen.sushi_spacing_extra,
            marginStart = R.dimen.sushi_spacing_page_side,
            marginEnd = R.dimen.sushi_spacing_page_side,
            marginTop = R.dimen.sushi_spacing_extra
        )
        return rvData
    }

    /**
     * Femto top, base bottom and page-side horizontal margins.
     */
    fun createFeedType9Data(rvData: FeedSnippetType9Data): FeedSnippetType9Data {
        rvData.layoutConfigData = LayoutConfigData(
            marginTop = R.dimen.sushi_spacing_femto,
            marginStart = R.dimen.sushi_spacing_page_side,
            marginEnd = R.dimen.sushi_spacing_page_side,
            marginBottom = R.dimen.sushi_spacing_base
        )
        return rvData
    }

    /**
     * Looks for the first button whose type is in ZButton.SPECIAL_BUTTON_TYPES; a null list counts
     * as no match. With a match it uses base top padding and femto vertical margins; without one
     * it uses femto top padding and extra vertical margins. Horizontal margins are macro either
     * way.
     */
    fun createHorizontalButtonsSnippetData(rvData: HorizontalButtonsSnippetData): HorizontalButtonsSnippetData {
        val bText = rvData.horizontalButtons?.firstOrNull {
            // The cast smart-casts it so that type can be read. Every item checked before a match
            // must be a ToggleButtonData, or this throws ClassCastException.
            it as ToggleButtonData
            it.type in ZButton.SPECIAL_BUTTON_TYPES
        }

        val fullText = bText != null

        rvData.layoutConfigData = LayoutConfigData(
            paddingTop = if (fullText) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_femto,
            marginTop = if (fullText) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_extra,
            marginBottom = if (fullText) R.dimen.sushi_spacing_femto else R.dimen.sushi_spacing_extra,
            marginStart = R.dimen.sushi_spacing_macro,
            marginEnd = R.dimen.sushi_spacing_macro
        )

        return rvData
    }

    /**
     * The snippet is collapsed only when currentStatus is 0, the default; its layout is left
     * unchanged.
     */
    fun createHorizontalTagsSnippetData(
        rvData: HorizontalTagsSnippetData,
        currentStatus: Int = 0
    ):
        HorizontalTagsSnippetData {

        rvData.isCollapsed = currentStatus == 0
        return rvData
    }

    /**
     * Femto top, extra bottom and macro horizontal margins.
     */
    fun createImageCollageSnippetData(rvData: ImageCollageSnippetData): ImageCollageSnippetData {
        rvData.layoutConfigData = LayoutConfigData(
            marginTop = R.dimen.sushi_spacing_femto,
            marginBottom = R.dimen.sushi_spacing_extra,
            marginEnd = R.dimen.sushi_spacing_macro,
            marginStart = R.dimen.sushi_spacing_macro
        )
        return rvData
    }

    /**
     * Builds a new object, so rvData itself is left unchanged.
     */
    fun createSectionHeaderData(rvData: SectionHeaderData): TitleRvData {

        // Only title and subtitle are carried over (default subtitle colour), and the corners are
        // square.
        return TitleRvData(
            titleData = rvData.title,
            subtitleData = rvData.subtitle,
            topRadius = 0f,
            bottomRadius = 0f
        )
    }

    /**
     * If snippetConfigSeparatorType is null, the safe call skips the assignment and null is
     * returned. Otherwise that same nested object is returned with femto spacing on all four
     * sides.
     */
    fun createSnippetConfigSeparatorData(rvData: SnippetConfigSeparator): SnippetConfigSeparatorType? {
        rvData.snippetConfigSeparatorType?.spacingConfiguration = object : SpacingConfiguration {
            // Each getter calls ResourceHelper on every read rather than caching, so the pixel
            // size is resolved again each time.
            override val topSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            override val leftSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            override val rightSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            override val bottomSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
        }
        return rvData.snippetConfigSeparatorType
    }

    /**
     * The text is truncated only when currentStatus is 0, the default. Margins are femto top,
     * extra bottom and page-side horizontal.
     */
    fun createTruncatedTextSnippetData(
        rvData: TruncatedTextSnippetData,
        currentStatus: Int = 0
    ): TruncatedTextSnippetData {

        rvData.isTruncated = currentStatus == 0

        rvData.layoutConfigData = LayoutConfigData(
            marginTop = R.dimen.sushi_spacing_femto,
            marginBottom = R.dimen.sushi_spacing_extra,
            marginEnd = R.dimen.sushi_spacing_page_side,
            marginStart = R.dimen.sushi_spacing_page_side
        )

        return rvData
    }

    /**
     * The padding is four times the page-side offset in pixels; e.g. a 16px offset gives 64f.
     * Nothing else on rvData changes.
     */
    fun createV2Type37Data(rvData: V2ImageTextSnippetDataType37): V2ImageTextSnippetDataType37 {
        rvData.additionalTruncatePadding =
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side).toFloat() * 4
        return rvData
    }

    /**
     * Wraps data, which may be null, in a ZTextData of text type 24 colored by the theme's primary
     * text attribute, with no layout config.
     */
    fun createZTextViewItemRendererData(data: TextData?): ZTextViewItemRendererData {
        val zTextData = ZTextData.create(
            textType = 24,
            textData = data
        )

        return ZTextViewItemRendererData(
            textViewItemData = ZTextViewItemData(
                zTextData,
                textColorAttr = android.R.attr.textColorPrimary
            )
        )
    }

    /**
     * Only titleData is used, shown as text type 13 in sushi_grey_500. It gets a mini top margin
     * and page-side margins on the other three sides.
     */
    fun curateForTextSection(textSection: TextSnippetType1Data): ZTextViewItemRendererData {
        return ZTextViewItemRendererData(
            textViewItemData = ZTextViewItemData(
                ZTextData.create(
                    textType = 13,
                    textData = textSection.titleData,
                    textColorResId = R.color.sushi_grey_500
                ),
                layoutConfigData = LayoutConfigData(
                    marginTop = R.dimen.sushi_spacing_mini,
                    marginBottom = R.dimen.sushi_spacing_page_side,
                    marginStart = R.dimen.sushi_spacing_page_side,
                    marginEnd = R.dimen.sushi_spacing_page_side
                )
            )
        )
    }
}
