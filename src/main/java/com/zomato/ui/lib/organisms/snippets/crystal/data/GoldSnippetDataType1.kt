package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.TimerData
import java.io.Serializable

/**
 * The gold snippet of the crystal page. [currentState] is the state shown now ("waiting",
 * "success", ...) with its header; [fallbackState] is the one to show when the current one cannot
 * be; [actionType] is the tab scope sent when the snippet is first seen.
 */
data class GoldSnippetDataType1(
    @SerializedName("current_state") @Expose val currentState: StateData? = null,
    @SerializedName("action_type") @Expose val actionType: String? = null,
    @SerializedName("fallback_state") @Expose val fallbackState: StateData? = null
) : BaseSnippetData(), UniversalRvData {

    data class StateData(
        @SerializedName("state") @Expose val state: String? = null,
        @SerializedName("header") @Expose val header: Header? = null
    ) : Serializable

    data class Header(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("timer") @Expose val timer: TimerData? = null
    ) : Serializable
}
