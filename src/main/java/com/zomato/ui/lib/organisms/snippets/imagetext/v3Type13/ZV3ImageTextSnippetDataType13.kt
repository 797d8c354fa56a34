/*
 * Holds everything one type-13 image-text snippet shows, and turns the API model into it. The
 * companion factory copies images, tags, buttons, click actions, colours and corner radius across
 * unchanged. It rebuilds each text field through ZTextData.create with a text type code and a
 * default colour resource. It then attaches the timer it is given and saves base tracking data.
 * The result is a list item that carries its own click and secondary actions, and bgColor and
 * isTimerFinished stay mutable after creation.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.utils.GlobalTimer

/**
 * Every field is nullable or has a default, so any subset may be set. isTimerFinished starts
 * false, so a timer counts as running until something sets it to true. timerObject and borderColor
 * are open, so a subclass may supply its own values.
 */
open class ZV3ImageTextSnippetDataType13(
    val imageData: ImageData? = null,
    val topContainer: ZTopContainer? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val image1: ImageData? = null,
    val tagData: TagData? = null,
    val bottomTagData: TagData? = null,
    val subtitle1Data: ZTextData? = null,
    val subtitle1IconData: IconData? = null,
    val rightTitle1Data: ZTextData? = null,
    val rightTitle2Data: ZTextData? = null,
    val rightTitle3Data: ZTextData? = null,
    val shouldHideRightTitle3: Boolean? = null,
    val button: ButtonData? = null,
    val button2: ButtonData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var bgColor: ColorData? = null,
    val bgGradient: GradientColorData? = null,
    open val borderColor: ColorData? = null,
    val cornerRadius: Int? = null,
    open val timerObject: GlobalTimer? = null,
    var isTimerFinished: Boolean? = false
) : InteractiveBaseSnippetData(),
    UniversalRvData,
    DecorationMarker,
    BgColorAware {
    /**
     * fromV3Type always builds a ZTopContainer, even when the model has none. Its title and
     * subtitle then come from ZTextData.create with null input, and its timer is null. The model's
     * shouldHideRightSubtitle1 is stored as shouldHideRightTitle3.
     */
    companion object {
        // Maps the API model to snippet data, applying default text types and colours.
        fun fromV3Type(type: V3ImageTextSnippetDataType13, timer: GlobalTimer?) : ZV3ImageTextSnippetDataType13 =
            ZV3ImageTextSnippetDataType13(
                imageData = type.imageData,
                topContainer = ZTopContainer(
                    ZTextData.create(47, type.topContainer?.titleData, defaultTextColorRes = R.color.sushi_color_black),
                    ZTextData.create(14, type.topContainer?.subtitleData, defaultTextColorRes = R.color.sushi_white),
                    type.topContainer?.timer
                ),
                titleData = ZTextData.create(44, type.titleData, defaultTextColorRes = R.color.sushi_color_black),
                subtitleData = ZTextData.create(12, type.subtitleData, defaultTextColorRes = R.color.sushi_grey_600),
                image1 = type.image1,
                tagData = type.tagData,
                bottomTagData = type.bottomTagData,
                subtitle1Data = ZTextData.create(13, type.subtitle1Data, defaultTextColorRes = R.color.sushi_grey_700),
                subtitle1IconData = type.subtitle1IconData,
                rightTitle1Data = ZTextData.create(44, type.rightTitle1Data, defaultTextColorRes = R.color.sushi_color_black),
                rightTitle2Data = ZTextData.create(13, type.rightTitle2Data, defaultTextColorRes = R.color.sushi_grey_600),
                rightTitle3Data = ZTextData.create(11, type.rightTitle3Data, defaultTextColorRes = R.color.sushi_red_600),
                shouldHideRightTitle3 = type.shouldHideRightSubtitle1,
                button = type.button,
                button2 = type.button2,
                clickAction = type.clickAction,
                secondaryClickActions = type.secondaryClickActions,
                bgColor = type.bgColor,
                bgGradient = type.bgGradient,
                borderColor = type.borderColor,
                cornerRadius = type.cornerRadius,
                timerObject = timer,
                isTimerFinished = false
            ).also {
                // Runs inside also, after the object is built, so the caller gets it back with the
                // model's tracking data already saved.
                it.extractAndSaveBaseTrackingData(type)
            }
    }
}
