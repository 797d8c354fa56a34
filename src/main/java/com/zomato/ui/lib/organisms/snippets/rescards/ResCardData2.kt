package com.zomato.ui.lib.organisms.snippets.rescards

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData

data class ResCardData2(
    @SerializedName("right_toggle_button") @Expose val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("unique_id") @Expose val uniqueId: String? = null,
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null
) : BaseSnippetData(), UniversalRvData
