/*
 * Holds the display model for one image-text snippet and builds it from its network counterpart.
 * fromNetworkData copies the image, button, colours, actions and card data across. It wraps each
 * of the four text fields in ZTextData with a fixed number and colour. Then it sets visibleCards
 * and tracking data on the finished instance. Several styling fields are var, so they can still be
 * changed after creation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.data.interfaces.CardUIHolder
import com.zomato.ui.lib.organisms.snippets.helper.CornerType

/**
 * The factory below never passes layoutConfigData, cornerType, cornerRadius, spacingConfiguration
 * or isImageRounded. These start at their defaults: ROUNDED corners, a rounded image, and null for
 * the rest.
 */
data class ZV2ImageTextSnippetDataType30(val image: ImageData?, val title: ZTextData?, val subtitle: ZTextData?,
    val subtitle2: ZTextData?, val subtitle3: ZTextData?, val button: ButtonData?,
    val bottomSeparator: SnippetConfigSeparator? = null, var bgColor: ColorData? = null,
    var borderColor: ColorData? = null, override val clickAction: ActionItemData?,
    var layoutConfigData: LayoutConfigData? = null, override var identificationData: IdentificationData? = null,
    var cornerType: CornerType = CornerType.ROUNDED, var cornerRadius: Float? = null,
    override var spacingConfiguration: SpacingConfiguration? = null, var isImageRounded: Boolean = true,
    override val secondaryClickActions: List<ActionItemData>? = null, val gradientColorData: GradientColorData? = null,
    override var cardUIData: CardUIData? = null) :
    InteractiveBaseSnippetData(), UniversalRvData, DecorationMarker, SpacingConfigurationHolder, CardUIHolder {
    companion object {
        /**
         * Nothing here is checked or defaulted, so values missing from networkData pass through
         * unchanged.
         */
        fun fromNetworkData(networkData: V2ImageTextSnippetDataType30): ZV2ImageTextSnippetDataType30 =
            ZV2ImageTextSnippetDataType30(image = networkData.imageData,
                title = ZTextData.create(35, networkData.titleData,
                    color = R.color.sushi_grey_900),
                subtitle = ZTextData.create(14, networkData.subtitleData,
                    color = R.color.sushi_grey_500),
                subtitle2 = ZTextData.create(11, networkData.subtitle2Data,
                    color = R.color.sushi_grey_500),
                subtitle3 = ZTextData.create(35, networkData.subtitle3Data,
                    color = R.color.sushi_grey_900), button = networkData.button,
                bottomSeparator = networkData.bottomSeparator, bgColor = networkData.bgColor,
                borderColor = networkData.borderColor, clickAction = networkData.clickAction,
                identificationData = networkData.identificationData,
                secondaryClickActions = networkData.secondaryClickActions,
                gradientColorData = networkData.gradientColorData,
                cardUIData = networkData.cardUIData).apply {
                // The constructor has no parameter for visibleCards, so it is assigned inside
                // apply once the object exists.
                visibleCards = networkData.visibleCards
                // This runs with the new instance as receiver, so tracking data read from
                // networkData is saved on this object before it is returned.
                extractAndSaveBaseTrackingData(networkData)
            }
    }
}
