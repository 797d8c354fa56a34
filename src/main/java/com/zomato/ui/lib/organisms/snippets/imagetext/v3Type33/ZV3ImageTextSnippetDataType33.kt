/*
 * Turns the network model into the form the snippet view binds. fromNetworkData wraps each raw
 * text field in ZTextData with a fixed text type and color resource, and copies images, tags,
 * buttons, actions, colors and the separator across unchanged. It also splits the top container
 * timer's duration into zero-padded hour, minute and second strings. The network model's tracking
 * data and visibleCards are applied to the built object after construction. Fields such as
 * isTimerFinished, the three time strings and the show flags are var, so they can change after the
 * object is built.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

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
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.utils.GlobalTimer

/**
 * Every field defaults to null except isTimerFinished, which starts false, and hourLeft, minLeft
 * and secLeft, which start at DEFAULT_TIME; clickAction, secondaryClickActions, bgColor and
 * gradientColorData override members of the base class or of the interfaces it implements.
 */
open class ZV3ImageTextSnippetDataType33(

    val imageData: ImageData? = null,
    val topContainer: ZTopContainer? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle1Data: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitle3Data: ZTextData? = null,
    val subtitle4Data: ZTextData? = null,
    val image1: ImageData? = null,
    val tagData: TagData? = null,
    val bottomTagData: TagData? = null,
    val subtitle1IconData: IconData? = null,
    val topRightIconData: IconData? = null,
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
    val bottomSeparator: SnippetConfigSeparator? = null,
    open val timerObject: GlobalTimer? = null,
    var isTimerFinished: Boolean? = false,
    var shouldShowSampleTitleTextView: Boolean? = null,
    var shouldShowSampleSubtitle4TextView: Boolean? = null,
    var shouldSetSubtitle1MaxNumberOfLines: Boolean? = null,
    var hourLeft: String = DEFAULT_TIME,
    var minLeft: String = DEFAULT_TIME,
    var secLeft: String = DEFAULT_TIME,

    override var gradientColorData: GradientColorData? = null,

    ): InteractiveBaseSnippetData(),
    UniversalRvData, DecorationMarker, BgColorAware, GradientDataProvider {

    companion object {
        /**
         * Two-digit zero value used for hourLeft, minLeft and secLeft when no timer duration
         * exists, and as their constructor default.
         */
        const val DEFAULT_TIME : String = "00"
        /**
         * Timer strings trace as follows for a duration of 3725: hours 3725 / 3600 = 1 gives "01",
         * minutes (3725 mod 3600) / 60 = 125 / 60 = 2 gives "02", seconds 125 mod 60 = 5 gives
         * "05"; each falls back to DEFAULT_TIME when topContainer, timer or duration is null, and
         * hours of 100 or more keep three digits because padTime only pads values below 10.
         */
        fun fromNetworkData(networkData: V3ImageTextSnippetDataType33, timer: GlobalTimer?): ZV3ImageTextSnippetDataType33 {
            // A ZTopContainer is built even when networkData.topContainer is null, with all its
            // inputs null in that case, so topContainer is never null on this path;
            // shouldHideRightTitle3 is read from the network field shouldHideRightSubtitle1, and
            // isTimerFinished keeps its default false.
            return ZV3ImageTextSnippetDataType33(
                imageData = networkData.imageData,
                topContainer = ZTopContainer(
                    titleData = ZTextData
                        .create(type = 47, data = networkData.topContainer?.titleData, color = R.color.sushi_color_black),
                    subtitleData = ZTextData
                        .create(type = 14, data = networkData.topContainer?.subtitleData, color = R.color.sushi_white),
                    iconData = networkData.topContainer?.leftIconData,
                    timer = networkData.topContainer?.timer,

                ),
                titleData = ZTextData
                    .create(type = 44, data = networkData.titleData, color = R.color.sushi_color_black),
                subtitleData = ZTextData
                    .create(type = 12, data = networkData.subtitleData, color = R.color.sushi_grey_600),
                subtitle1Data = ZTextData
                    .create(type = 13, data = networkData.subtitle1Data, color = R.color.sushi_grey_700),
                subtitle2Data = ZTextData
                    .create(type = 12, data = networkData.subtitle2Data, color = R.color.sushi_grey_600),
                subtitle3Data = ZTextData
                    .create(type = 12, data = networkData.subtitle3Data, color = R.color.sushi_grey_600),
                subtitle4Data = ZTextData
                    .create(type = 12, data = networkData.subtitle4Data, color = R.color.sushi_grey_600),
                image1 = networkData.image1,
                tagData = networkData.tagData,
                bottomTagData = networkData.bottomTagData,
                subtitle1IconData = networkData.subtitle1IconData,
                topRightIconData = networkData.topRightIconData,
                rightTitle3Data = ZTextData
                    .create(type = 11, data = networkData.rightTitle3Data, color = R.color.sushi_red_600),
                shouldHideRightTitle3 = networkData.shouldHideRightSubtitle1,
                button = networkData.button,
                button2 = networkData.button2,
                clickAction = networkData.clickAction,
                secondaryClickActions = networkData.secondaryClickActions,
                bgColor = networkData.bgColor,
                bgGradient = networkData.bgGradient,
                borderColor = networkData.borderColor,
                cornerRadius = networkData.cornerRadius,
                bottomSeparator = networkData.bottomSeparator,
                timerObject = timer,
                shouldShowSampleTitleTextView = networkData.shouldShowSampleTitleTextView,
                shouldShowSampleSubtitle4TextView = networkData.shouldShowSampleSubtitle4TextView,
                shouldSetSubtitle1MaxNumberOfLines = networkData.shouldSetSubtitle1MaxNumberOfLines,
                hourLeft = networkData.topContainer?.timer?.duration?.let { padTime((it.toLong() / 3600).toString()) } ?: DEFAULT_TIME,
                minLeft = networkData.topContainer?.timer?.duration?.let { padTime((it.toLong().mod(3600L).toInt() / 60).toString()) } ?: DEFAULT_TIME,
                secLeft = networkData.topContainer?.timer?.duration?.let { padTime(it.toLong().mod(3600L).toInt().mod(60).toString()) } ?: DEFAULT_TIME,
                gradientColorData = networkData.gradientColorData
            ).also {
                // Runs inside also so the tracking hook and the visibleCards assignment act on the
                // finished instance, since neither is a constructor parameter.
                it.extractAndSaveBaseTrackingData(networkData)
                it.visibleCards = networkData.visibleCards
            }
        }

        // Prefixes single-digit values with a leading zero
        private fun padTime(value: String): String = if (value.toInt() < 10) "0$value" else value
    }
}
