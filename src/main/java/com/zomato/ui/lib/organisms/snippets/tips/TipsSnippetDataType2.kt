/*
 * Holds the data for a tips snippet that Gson fills from JSON, using the key named in each
 * SerializedName annotation. Every property defaults to null, so a key absent from the payload
 * simply leaves its property null. Nested types hold the selected and unselected styling, a
 * right-hand title with a button, and helper text tied to amount ranges. The classes only hold
 * data; callers read them through the shared snippet and title, subtitle and background-color
 * interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import java.io.Serializable

/**
 * The title, subtitle and background color override interface properties, so callers can reach
 * them without knowing this type; bgColor is a var so it can be reassigned after parsing.
 */
data class TipsSnippetDataType2(
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        override val subtitleData: TextData? = null,
        @SerializedName("tip_buttons")
        @Expose
        val pillButtons: List<ZTipPillViewData>? = null,
        @SerializedName("bg_color")
        @Expose
        override var bgColor: ColorData? = null,
        @SerializedName("right_container")
        @Expose
        val rightContainer: RightContainer? = null,
        @SerializedName("states")
        @Expose
        val states: List<StateContainer>? = null,
        @SerializedName("disable_deselect")
        @Expose
        val disableDeselect: Boolean? = null,
        @SerializedName("assistive_text_helper")
        @Expose
        val assistiveTextHelperData: AssistiveTextHelperData? = null,
        @SerializedName("currency")
        @Expose
        val currency: String? = null
) : BaseSnippetData(), UniversalRvData, BgColorAware, BgColorHolder, TitleDataProvider, SubtitleDataProvider {

    /**
     * Read from "right_container": a title, which overrides the HasRightButton property, plus one
     * button.
     */
    data class RightContainer(
            @SerializedName("title")
            @Expose
            override val titleData: TextData? = null,
            @SerializedName("button")
            @Expose
            val buttonData: ButtonData? = null
    ): HasRightButton, Serializable

    /**
     * Each entry carries two separate styles, one for the selected look and one for the unselected
     * look, and either may be missing.
     */
    data class StateContainer(
            @SerializedName("selected")
            @Expose
            val selected: State? = null,
            @SerializedName("unselected")
            @Expose
            val unselected: State? = null
    ): Serializable {

        /**
         * Any null field here means its key was absent from the JSON; shouldDeselectPrevious is
         * stored per state as a nullable flag.
         */
        data class State(
                @SerializedName("bg_color")
                @Expose
                val bgColor: ColorData? = null,
                @SerializedName("border_color")
                @Expose
                val borderColor: ColorData? = null,
                @SerializedName("should_deselect_previous")
                @Expose
                val shouldDeselectPrevious: Boolean? = null
        ): Serializable
    }


    /**
     * Holds the "ranges" list together with a default title; nothing in this class picks which
     * range applies.
     */
    data class AssistiveTextHelperData(
            @SerializedName("ranges")
            @Expose
            val assistiveTextHelperListData: List<AssistiveTextHelperDataItem>? = null,
            @SerializedName("default_title")
            @Expose
            val defaultTitleData: TextData? = null
    ): Serializable {
        /**
         * Gson reads JSON numbers into Float here, so {"min_amount": 20, "max_amount": 50} gives
         * minAmount 20.0f and maxAmount 50.0f.
         */
        data class AssistiveTextHelperDataItem(
                @SerializedName("max_amount")
                @Expose
                val maxAmount: Float? = null,
                @SerializedName("min_amount")
                @Expose
                val minAmount: Float? = null,
                @SerializedName("title")
                @Expose
                val titleData: TextData? = null
        ): Serializable
    }
}
