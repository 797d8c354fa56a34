/*
 * Holds the response model for a scratch card detail screen. Gson fills the fields marked with
 * @SerializedName and @Expose from the named JSON keys. The first four fields are mutable and
 * carry neither annotation, so a Gson instance set to require @Expose leaves them null.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.OverlayContainerData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ScratchCardCopyContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. amount
 * defaults to 0 and shouldHideCross to false, but both types stay nullable, so readers must still
 * handle null.
 */
data class ScratchCardDetailData(

    var overlayContainer: OverlayContainerData? = null,
    var copyContainer: ScratchCardCopyContainer? = null,
    var scratchCardSnippetData: V2ImageTextSnippetDataType40? = null,
    var piggybackNetworkData: Any? = null,

    @SerializedName("amount")
    @Expose
    val amount: Int? = 0,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: ScratchCardBottomContainer? = null,

    @SerializedName("top_container")
    @Expose
    val topContainer: ScratchCardTopContainer? = null,

    @SerializedName("success_action")
    @Expose
    val successAction: ActionItemData? = null,

    @SerializedName("data")
    @Expose
    val revealedData: RevealedStateDataContainer? = null,

    @SerializedName("snippet_data")
    @Expose
    val snippetData: ScratchSnippetData? = null,

    @SerializedName("scratch_threshold")
    @Expose
    val scratchThreshold: Int? = null,

    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,

    @SerializedName("bottom_snippet_list")
    @Expose
    val bottomSnippetList: List<SnippetResponseData>? = null,

    @SerializedName("should_hide_cross")
    @Expose
    val shouldHideCross: Boolean? = false,

    @SerializedName("header")
    @Expose
    val pageHeaderData: ScratchCardPageHeaderData? = null

) : BaseTrackingData()
