package com.library.zomato.ordering.searchv14.source.curators

import androidx.core.content.res.f
import com.application.zomato.R
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.MenuPromoV3Data
import com.library.zomato.ordering.data.OrderPromo
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.getFloatResource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.promo.type1.PromoRailType1Data
import com.zomato.ui.lib.organisms.snippets.promo.type3.PromoRailType3Data
import com.zomato.ui.lib.utils.ViewStyleUtils

object SearchSnippetCurator {

    fun measureTitleWidth(
        containerVisibleCards: Float? = null,
        itemData: List<UniversalRvData>) : Int {
        val mLst = mutableListOf<TextData>()
        itemData.forEach {
            (it as? HasRightButton)?.titleData?.let { it1 -> mLst.add(it1) }
        }

        val pageSideSpacing = ResourceHelper.getDimension(R.dimen.sushi_spacing_page_side)
        // A null containerVisibleCards falls back to the items-per-screen resource, so callers
        // passing their own card count override it.
        val itemsPerScreen = containerVisibleCards ?: getFloatResource(R.dimen.items_per_screen_image_text_type_3, ResourceHelper.getContext())
        val availableWidth = amazonpay.silentpay.a.E(2, pageSideSpacing, ViewUtils.getScreenWidth(), itemsPerScreen).toInt()

        val marginSize = ResourceHelper.getDimension(R.dimen.sushi_spacing_page_side)
        val medium = f.a(R.font.okra_medium, ResourceHelper.getContext())
        // Integer.MIN_VALUE is returned unchanged when the font cannot be loaded, so callers
        // should treat it as "no measurement".
        var maxTitleWidth = Integer.MIN_VALUE

        if (medium != null) {
            // The text style comes only from the first collected title's font and is applied to
            // every title; 13 is used when there are no titles or the first has no font.
            val textStyle = mLst.firstOrNull()?.font?.let { font ->
                buildTextStyle(font)
            } ?: 13

            val textSizeDimen = ResourceHelper.getDimensionPixelSize(ZTextView.getTextSizeDimen(textStyle)).toFloat()

            maxTitleWidth = Integer.max(
                maxTitleWidth,
                ViewStyleUtils.measureMaxTextWidth(
                    ResourceHelper.getContext(),
                    mLst.map { it.text ?: "" },
                    Integer.MIN_VALUE.toFloat(),
                    marginSize,
                    medium,
                    textSizeDimen,
                    availableWidth.toFloat(),
                )
            )
        }
        return maxTitleWidth
    }

    /**
     * Same as measureTitleWidth with the resource-based cards-per-screen.
     */
    fun measureTitleWidthDefault(
        itemData: List<UniversalRvData>): Int {
        return measureTitleWidth(containerVisibleCards = null, itemData = itemData)
    }

    fun measureSubtitleWidth(
        itemData: List<UniversalRvData>,
        containerVisibleCards: Float? = null,
        subTitleList : ArrayList<String>? = null) : Int {
        var mLst = arrayListOf<String>()

        // A non-empty subTitleList takes precedence over item data; the caller's list itself is
        // measured, not a copy.
        if(subTitleList.isNullOrEmpty()) {
            itemData.forEach {
                // Items that are not BgColorHolder, or have no subtitle text, add an empty string,
                // so the list keeps one entry per item.
                mLst.add((it as? BgColorHolder)?.subtitleData?.text ?: "")
            }
        } else if(subTitleList != null){
            mLst = subTitleList
        }

        val pageSideSpacing = ResourceHelper.getDimension(R.dimen.sushi_spacing_page_side)
        val itemsPerScreen = containerVisibleCards ?: getFloatResource(R.dimen.items_per_screen_image_text_type_3, ResourceHelper.getContext())
        val availableWidth = amazonpay.silentpay.a.E(2, pageSideSpacing, ViewUtils.getScreenWidth(), itemsPerScreen).toInt()

        // Subtitles reserve twice the macro spacing, while titles reserve one page-side spacing
        // and subtitle2 reserves two.
        val marginSize = 2 * ResourceHelper.getDimension(R.dimen.sushi_spacing_macro)
        val medium = f.a(R.font.okra_regular, ResourceHelper.getContext())
        var maxSubtitleWidth = Integer.MIN_VALUE

        if (medium != null) {
            maxSubtitleWidth = Integer.max(maxSubtitleWidth, ViewStyleUtils.measureMaxTextWidth(ResourceHelper.getContext(), mLst, Integer.MIN_VALUE.toFloat(), marginSize, medium, ResourceHelper.getDimension(R.dimen.sushi_textsize_200), availableWidth.toFloat()))
        }
        return maxSubtitleWidth
    }

    fun measureSubtitle2Width(
        containerVisibleCards: Float? = null,
        itemData: List<UniversalRvData>) : Int {
        val mLst = arrayListOf<String>()
        itemData.forEach {
            mLst.add((it as? Selectable)?.subtitle2Data?.text ?: "")
        }

        val pageSideSpacing = ResourceHelper.getDimension(R.dimen.sushi_spacing_page_side)
        val itemsPerScreen = containerVisibleCards ?: getFloatResource(R.dimen.items_per_screen_image_text_type_3, ResourceHelper.getContext())
        val availableWidth = amazonpay.silentpay.a.E(2, pageSideSpacing, ViewUtils.getScreenWidth(), itemsPerScreen).toInt()

        val marginSize = 2 * ResourceHelper.getDimension(R.dimen.sushi_spacing_page_side)
        val medium = f.a(R.font.okra_regular, ResourceHelper.getContext())
        var maxSubtitle2Width = Integer.MIN_VALUE
        if (medium != null) {
            maxSubtitle2Width = Integer.max(
                maxSubtitle2Width,
                ViewStyleUtils.measureMaxTextWidth(
                    ResourceHelper.getContext(),
                    mLst,
                    Integer.MIN_VALUE.toFloat(),
                    marginSize,
                    medium,
                    ResourceHelper.getDimension(R.dimen.sushi_textsize_200),
                    availableWidth.toFloat()
                )
            )
        }
        return maxSubtitle2Width
    }


    /**
     * The default layout config is a new LayoutConfigData rather than null.
     */
    fun toMenuPromoV2Default(data: PromoRailType1Data, railPosition: Int): MenuPromoV2Data {
        return toMenuPromoV2(data, railPosition, LayoutConfigData())
    }

    /**
     * A fresh TagData and OrderPromo are built on every call, so the returned object never shares
     * them with other calls.
     */
    fun toMenuPromoV2(data: PromoRailType1Data, railPosition: Int, layoutConfig: LayoutConfigData?): MenuPromoV2Data {
        val orderPromo = OrderPromo()
        orderPromo.imageContainer = data.imageContainer
        val tagData = TagData()
        tagData.setTagText(data.titleData)
        tagData.setSubtitle(data.getSubtitleData())
        tagData.setGradientColorData(data.gradientColorData)
        tagData.setClickAction(data.getClickAction())
        tagData.setBorderColor(data.getBorderColor())
        // Unlike the V3 mapping, this one also carries the background colour, visible card count
        // and all tracking lists.
        return MenuPromoV2Data(
            tagData,
            orderPromo,
            railPosition,
            layoutConfig,
            data.bgColor,
            visibleCards = data.visibleCards,
            trackingDataList = data.trackingDataList,
            appsFlyerTrackingDataList = data.appsFlyerTrackingDataList,
            appsEventMetaDataList = data.appsEventMetaDataList,
            cleverTapTrackingDataList = data.cleverTapTrackingDataList
        )
    }

    fun toMenuPromoV3Default(data: PromoRailType3Data, railPosition: Int): MenuPromoV3Data {
        return toMenuPromoV3(data, railPosition, LayoutConfigData())
    }
    /**
     * Only tag, image, rail position and layout config are mapped; background colour and tracking
     * data are dropped.
     */
    fun toMenuPromoV3(data: PromoRailType3Data, railPosition: Int, layoutConfig: LayoutConfigData?): MenuPromoV3Data {
        val orderPromo = OrderPromo()
        orderPromo.imageContainer = data.imageContainer
        val tagData = TagData()
        tagData.setTagText(data.titleData)
        tagData.setSubtitle(data.subtitleData)
        tagData.setGradientColorData(data.gradientColorData)
        tagData.setClickAction(data.clickAction)
        tagData.setBorderColor(data.borderColor)
        return MenuPromoV3Data(
            tagData,
            orderPromo,
            railPosition,
            layoutConfig
        )
    }

    fun createSpacingConfiguration(
        startSpacingRes: Int = R.dimen.dimen_0,
        topSpacingRes: Int = R.dimen.dimen_0,
        endSpacingRes: Int = R.dimen.dimen_0,
        bottomSpacingRes: Int = R.dimen.dimen_0
    ): SpacingConfiguration {
        return SpacingConfiguration(
            startSpacingRes,
            endSpacingRes,
            topSpacingRes,
            bottomSpacingRes
        )
    }

    // Returns the widths of the first two items' text and of the whole text, in that order
    fun measureTwoLineWidths(mLst: List<TextData>?, marginSize: Float): Pair<Int, Int> {
        val subTitles = mutableListOf<String>()
        val subTitles2Lines = mutableListOf<String>()
        // With a null list both text lists stay empty and nothing is joined.
        mLst?.let {
            subTitles.add(ViewStyleUtils.buildSubtitleTextSimple(ResourceHelper.getContext(), mLst, "  ").toString())
        }
        // The two-item line is built only when there are at least two entries; a single entry is
        // measured only as the whole line.
        mLst?.takeIf { it.isNotEmpty() && it.size > 1 }?.let {
            subTitles2Lines.add(ViewStyleUtils.buildSubtitleTextSimple(ResourceHelper.getContext(), it.subList(0,2), "  ").toString())
        }
        val singleLineMargin = marginSize + 2 * ResourceHelper.getDimension(R.dimen.sushi_spacing_mini)
        // The macro spacing is added only when a non-zero margin is given. Worked example:
        // marginSize 16, mini 4, macro 8 gives 16 + 2·4 + 8 = 32, so availableWidth is the screen
        // width minus 32.
        val maxMargin = (if (marginSize != ResourceHelper.getDimension(R.dimen.dimen_0)) ResourceHelper.getDimension(R.dimen.sushi_spacing_macro) else ResourceHelper.getDimension(R.dimen.dimen_0)) + singleLineMargin
        val availableWidth = (ViewUtils.getScreenWidth() - maxMargin).toInt()

        val medium = f.a(R.font.okra_regular, ResourceHelper.getContext())
        var maxSubTitleWidth = Integer.MIN_VALUE
        var maxSubTitle2Width = Integer.MIN_VALUE
        if (medium != null) {
            maxSubTitleWidth = Integer.max(
                maxSubTitleWidth,
                ViewStyleUtils.measureMaxTextWidth(
                    ResourceHelper.getContext(),
                    subTitles,
                    Integer.MIN_VALUE.toFloat(),
                    maxMargin,
                    medium,
                    ResourceHelper.getDimension(R.dimen.sushi_textsize_200),
                    availableWidth.toFloat()
                )
            )
            maxSubTitle2Width = Integer.max(
                maxSubTitle2Width,
                ViewStyleUtils.measureMaxTextWidth(
                    ResourceHelper.getContext(),
                    subTitles2Lines,
                    Integer.MIN_VALUE.toFloat(),
                    maxMargin,
                    medium,
                    ResourceHelper.getDimension(R.dimen.sushi_textsize_200),
                    availableWidth.toFloat()
                )
            )
        }
        // Order matters: first the width of the first two items joined, then the width of the
        // whole list.
        return Pair(maxSubTitle2Width, maxSubTitleWidth)
    }
}
