/*
 * Holds the display state of a restaurant card and fills it from a network response model.
 * setFromNetworkData copies the response's fields onto this object's mutable properties. It then
 * builds ready-to-render wrappers (ZTextData, ZImageData, ZIconData) from the raw title, image and
 * icon fields inside the top, bottom and additional-info containers. Because the containers are
 * assigned by reference, those wrappers are written onto the same container objects that the
 * response holds.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.utils.NudgeInfoData

open class ZV2ResCardData12(
    var titleData: ZTextData? = null,
    var subtitleData: ZTextData? = null,
    var subtitleButtonData: ButtonData? = null,
    override var bgColor: ColorData? = null,
    override var gradientColorData: GradientColorData? = null,
    var ratingContainerData: RatingContainerData? = null,
    var bottomContainerData: BottomContainerData? = null,
    var topContainerData: TopContainerData? = null,
    var bgMedia: Media? = null,
    var nudgeInfoData: NudgeInfoData? = null,
    var additionalInfoData: BottomContainerData? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : BaseSnippetData(), BgColorAware, GradientDataProvider, UniversalRvData, HasLayoutConfig {

    /**
     * layoutConfigData is not set here, so it keeps its constructor value.
     */
    fun setFromNetworkData(data: V2RestaurantCardDataType12) {
        titleData = ZTextData.create(
            48,
            data.titleData
        )
        subtitleData = ZTextData.create(
            2,
            data.subtitleData
        )
        subtitleButtonData = data.subtitleButtonData
        bgColor = data.bgColor
        gradientColorData = data.gradientColorData
        ratingContainerData = data.ratingContainerData
        bottomContainerData = data.bottomContainerData
        topContainerData = data.topContainerData
        bgMedia = data.bgMedia
        nudgeInfoData = data.nudgeInfoData
        additionalInfoData = data.additionalInfoData

        // Each container step uses ?. so a missing container is skipped. topContainerData already
        // points at data.topContainerData, so these wrappers also land on the response's own
        // object.
        topContainerData?.zImageData = (
            ZImageData.create(
                topContainerData?.imageData
            )
        )

        topContainerData?.zTitleData = (
            ZTextData.create(
                12,
                topContainerData?.titleData
            )
        )

        // This reads from data.bottomContainerData, which is the object just assigned to
        // bottomContainerData, so the source and the target of each wrapper are the same
        // container.
        bottomContainerData?.zTextData = (
            ZTextData.create(
                12,
                data.bottomContainerData?.titleData
            )
        )
        bottomContainerData?.zPrefixImageData = (
            ZImageData.create(
                data.bottomContainerData?.prefixImageData
            )
        )
        bottomContainerData?.zSuffixIconData = (
            ZIconData.create(
                data.bottomContainerData?.suffixIconData
            )
        )

        // These are the same three wrappers as for the bottom container, built with the same first
        // argument of 12 to ZTextData.create.
        additionalInfoData?.zTextData = (
            ZTextData.create(
                12,
                data.additionalInfoData?.titleData
            )
        )
        additionalInfoData?.zPrefixImageData = (
            ZImageData.create(
                data.additionalInfoData?.prefixImageData
            )
        )
        additionalInfoData?.zSuffixIconData = (
            ZIconData.create(
                data.additionalInfoData?.suffixIconData
            )
        )
        // The response is passed first, then its additionalInfoData when that is non-null, so both
        // objects go through extractAndSaveBaseTrackingData.
        extractAndSaveBaseTrackingData(data)
        data.additionalInfoData?.let { extractAndSaveBaseTrackingData(it) }
    }
}
