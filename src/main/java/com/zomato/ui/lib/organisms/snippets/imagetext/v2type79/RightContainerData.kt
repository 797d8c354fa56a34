/*
 * Holds the JSON-parsed content for the right side of a v2type79 image-text snippet: title,
 * subtitle, button, image, icon, stepper and timer, each nullable so absent keys stay null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.TimerData

import java.io.Serializable

/**
 * The subtitle is read from the JSON key subtitle1 rather than subtitle. isTimerFinished has no
 * Expose or SerializedName and is a var, so it is mutable state that starts at false rather than a
 * parsed field.
 */
data class RightContainerData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,
    @SerializedName("stepper")
    @Expose
    val stepper: StepperData? = null,
    @SerializedName("timer_data")
    @Expose
    val timerData: TimerData? = null,
    var isTimerFinished:Boolean? = false
): Serializable, BgColorHolder, TitleDataProvider, SubtitleDataProvider
