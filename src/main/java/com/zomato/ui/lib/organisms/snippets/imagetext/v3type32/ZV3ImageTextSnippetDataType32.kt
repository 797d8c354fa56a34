/*
 * Holds the display model for a type-32 image-text snippet and builds it from the network model
 * V3ImageTextSnippetDataType32. fromNetworkData copies ids, image, tags, actions, border and
 * heights across unchanged. It wraps each raw text field in ZTextData with a fixed text size and
 * colour resource, so that styling is set here. The stepper and top container go through their own
 * factory methods. The finished object then receives the network object through
 * extractAndSaveBaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SecondaryActionsProvider
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * Because this is a data class, the var properties take part in equals, hashCode and copy.
 * Changing quantity, topContainerData or a container height after creation therefore changes
 * equality with earlier copies. Both heights default to Int.MIN_VALUE when the constructor is
 * called without them.
 */
data class ZV3ImageTextSnippetDataType32(
    val id: String? = null,
    val image: ImageData? = null,
    val titleData: ZTextData? = null,
    val subtitle1Data: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitle3Data: ZTextData? = null,
    val subtitle4Data: ZTextData? = null,
    val topTagsData: List<TagData>? = null,
    val bottomTagsData: List<TagData>? = null,
    val stepperData: ZStepperData? = null,
    var topContainerData: ZV3Type32TopContainerData? = null,
    val bottomContainerData: ZV3Type32BottomContainerData? = null,
    override val borderColor: ColorData? = null,
    val borderWidth: Float? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    var topContainerHeight: Int = Int.MIN_VALUE,
    var bottomContainerHeight: Int = Int.MIN_VALUE,
    override val metadata: Any? = null,
    var quantity: Int = 0,
) : InteractiveBaseSnippetData(), UniversalRvData, SecondaryActionsProvider, DecorationMarker {

    companion object {

        fun fromNetworkData(networkData: V3ImageTextSnippetDataType32): ZV3ImageTextSnippetDataType32 {
            // run makes networkData the receiver, so each unqualified name on the right of an
            // argument, such as titleData or topTags, reads the network field. The named
            // parameters on the left set the new object's fields.
            return networkData.run {
                // Text styles are fixed per slot. The title is size 24 in black, subtitle1Data is
                // 21 in black, subtitleData is 21 in red_500, subtitle2Data is 34 in black,
                // subtitle3Data is 12 in grey_600 and subtitle4Data is 12 in blue_400. A null
                // network quantity becomes 0.
                ZV3ImageTextSnippetDataType32(
                    id = id,
                    image = image,
                    titleData = ZTextData.create(
                        textSize = 24,
                        textData = titleData,
                        colorResId = R.color.sushi_black
                    ),
                    subtitle1Data = ZTextData.create(
                        textSize = 21,
                        textData = subtitle1Data,
                        colorResId = R.color.sushi_black
                    ),
                    subtitleData = ZTextData.create(
                        textSize = 21,
                        textData = subtitleData,
                        colorResId = R.color.sushi_red_500
                    ),
                    subtitle2Data = ZTextData.create(
                        textSize = 34,
                        textData = subtitle2Data,
                        colorResId = R.color.sushi_black
                    ),
                    subtitle3Data = ZTextData.create(
                        textSize = 12,
                        textData = subtitle3Data,
                        colorResId = R.color.sushi_grey_600
                    ),
                    subtitle4Data = ZTextData.create(
                        textSize = 12,
                        textData = subtitle4Data,
                        colorResId = R.color.sushi_blue_400
                    ),
                    topTagsData = topTags,
                    bottomTagsData = bottomTags,
                    stepperData = ZStepperData.fromStepperData(stepperData),
                    topContainerData = ZV3Type32TopContainerData.fromTopContainerData(topContainer),
                    bottomContainerData = bottomContainerData?.run {
                        // This is reached only when the network bottomContainerData is non-null;
                        // otherwise the ?.run yields null. Inside this nested run, titleData and
                        // subtitleData resolve to the bottom container's own fields rather than
                        // the snippet's, because the innermost receiver wins. Both are styled at
                        // size 12 in grey_600.
                        ZV3Type32BottomContainerData(
                            topSeparator = topSeparator,
                            titleData = ZTextData.create(
                                textSize = 12,
                                textData = titleData,
                                colorResId = R.color.sushi_grey_600
                            ),
                            subtitleData = ZTextData.create(
                                textSize = 12,
                                textData = subtitleData,
                                colorResId = R.color.sushi_grey_600
                            )
                        )
                    },
                    borderColor = borderColor,
                    borderWidth = borderWidth,
                    clickAction = clickAction,
                    secondaryClickActions = secondaryClickActions,
                    topContainerHeight = topContainerHeight,
                    bottomContainerHeight = bottomContainerHeight,
                    metadata = metadata,
                    quantity = quantity ?: 0
                )
            }.also {
                // also runs after the constructor has finished, so tracking extraction works on
                // the complete instance, and the same instance is returned to the caller.
                it.extractAndSaveBaseTrackingData(networkData)
            }
        }
    }
}
