/*
 * One page of preference options as parsed by Gson: header, bottom buttons, page config and
 * snippet items, read from the JSON key "items" into results, all nullable; the class extends
 * BaseTrackingData.
 */
package com.library.zomato.ordering.preferences.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.HeaderData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class UserPreferencePageData(
    @SerializedName("header") @Expose val header: HeaderData? = null,
    @SerializedName("bottom_buttons") @Expose val bottomButtons: List<ButtonData?>? = null,
    @SerializedName("config") @Expose val config: Config? = null,
    @SerializedName("items") @Expose val results: List<SnippetResponseData?>? = null,
) : BaseTrackingData()
