/*
 * Body of a form response: an optional header, filter info, a list of snippet items, a checkbox
 * model and a bottom button, each mapped from its JSON key by Gson.
 */
package com.application.zomato.language.sideProfile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.BottomButtonData
import com.library.zomato.ordering.searchv14.data.SearchData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Extends BaseTrackingData rather than standing alone, so it inherits whatever tracking fields
 * that base defines; every property declared here is nullable.
 */
data class GenericFormData (
    @Expose @SerializedName("header") val header: ProfileHeaderData? = null,
    @Expose @SerializedName("filter_info") val filterInfo: SearchData.FilterInfo? = null,
    @Expose @SerializedName("items") val items: List<SnippetResponseData>? = null,
    @Expose @SerializedName("checkbox") val checkboxData: CheckBoxModel? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: BottomButtonData? = null
    ): BaseTrackingData()
