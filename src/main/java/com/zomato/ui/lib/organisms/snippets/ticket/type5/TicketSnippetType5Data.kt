/*
 * Describes a ticket snippet parsed from JSON and split into top, middle, bottom and right
 * containers that share one shape. Each container carries its own title, subtitle, left image,
 * button and background colour. The outer class holds the primary click action and a list of
 * secondary ones, both overriding members of the interactive snippet base. Every field is optional
 * and stays null when its key is missing.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type5

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * clickAction and secondaryClickActions override base-class members, so code typed against
 * InteractiveBaseSnippetData sees the actions parsed from click_action and
 * secondary_click_actions.
 */
data class TicketSnippetType5Data(
    @SerializedName("top_container")
    @Expose
    val topContainerData: ContainerData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainerData: ContainerData? = null,
    @SerializedName("middle_container")
    @Expose
    val middleContainerData: ContainerData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("right_container")
    @Expose
    val rightContainerData: ContainerData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, DecorationMarker {
    /**
     * One class serves all four containers. titleData and subtitleData fulfil the title and
     * subtitle provider interfaces. Each container has its own bgColorData, and the snippet has no
     * background field of its own.
     */
    data class ContainerData(
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        override val subtitleData: TextData? = null,
        @SerializedName("left_image")
        @Expose
        val leftImageData: ImageData? = null,
        @SerializedName("button")
        @Expose
        val buttonData: ButtonData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColorData: ColorData? = null
    ) : BaseTrackingData(), BgColorHolder, TitleDataProvider, SubtitleDataProvider
}
