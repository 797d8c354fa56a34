/*
 * Gson model for a detailed scratch card response: the outer class carries the page's pieces
 * (success action, background, header, scratch threshold, snippet list and top and bottom text
 * blocks), and the nested classes give the shape of those blocks plus a status/message envelope.
 * Each @SerializedName maps a snake_case JSON key to the Kotlin property name, and @Expose keeps
 * the field in effect when Gson is set to skip fields without it.
 */
package com.library.zomato.ordering.referralScratchCard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson can use. A key absent from the JSON then keeps its default: null for most fields and false
 * for shouldHideCross. A JSON null still gives null, so readers must handle null on every field.
 */
data class DetailedScratchCardData(
                                   @SerializedName("success_action") @Expose val successActionData : ActionItemData?=null,
                                   @SerializedName("bottom_container") @Expose val bottomContainerData: BottomContainerData? = null,
                                   @SerializedName("top_container") @Expose val topContainerData: TopContainerData? = null,
                                   @SerializedName("snippet_data") @Expose val snippetData: ScratchSnippetData? = null,
                                   @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
                                   @SerializedName("scratch_threshold") @Expose val scratchThreshold: Int? = null,
                                   @SerializedName("bottom_snippet_list") @Expose val bottomSnippetList: List<SnippetResponseData>? = null,
                                   @SerializedName("should_hide_cross") @Expose val shouldHideCross: Boolean? = false,
                                   @SerializedName("header")@Expose val pageHeaderData: ScratchCardPageHeaderData? = null
): BaseTrackingData()
{
    /**
     * The three text properties override the ones declared by Selectable. The bottom block adds a
     * background colour and a button, which the top block lacks.
     */
    data class BottomContainerData(
                                   @SerializedName("title") @Expose override val titleData: TextData? = null,
                                   @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
                                   @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData? = null,
                                   @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
                                   @SerializedName("button") @Expose val button: ButtonData? = null
    ): Serializable, Selectable

    /**
     * Envelope around the payload: the status and message strings sit beside the actual card in
     * response. Response is null when that key is missing.
     */
    data class Container(
                         @SerializedName("status") @Expose val status: String? = null,
                         @SerializedName("message") @Expose val message: String? = null,
                         @SerializedName("response") @Expose val response: DetailedScratchCardData? = null
    ): Serializable

    /**
     * Same three Selectable text fields as the bottom block, with no colour or button.
     */
    data class TopContainerData(
                                @SerializedName("title") @Expose override val titleData: TextData? = null,
                                @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
                                @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData? = null
    ): Serializable, Selectable
}
