/*
 * Gson-mapped expandable section: an expansion flag, one button for the expanded state and one for
 * the collapsed state, and multiline text items. All fields are nullable. It carries
 * BaseTrackingData, and isExpanded is mutable so it can be toggled in place.
 */
package com.library.zomato.ordering.offerwall.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextItemData

data class AccordianData(
    @SerializedName("is_expanded") @Expose var isExpanded: Boolean? = null,
    @SerializedName("expanded_button") @Expose val expandedButtonData: ButtonData? = null,
    @SerializedName("collapse_button") @Expose val collapsedButtonData: ButtonData? = null,
    @SerializedName("items") @Expose val items: List<MultilineTextItemData>? = null
) : BaseTrackingData()
