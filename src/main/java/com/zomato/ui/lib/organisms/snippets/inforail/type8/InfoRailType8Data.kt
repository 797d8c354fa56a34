package com.zomato.ui.lib.organisms.snippets.inforail.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class InfoRailType8Data(
    @SerializedName("current_state") @Expose val currentState: String? = null,
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("states") @Expose val states: List<InfoRailType8State>? = null
) : BaseSnippetData(), UniversalRvData

/** One state of the rail; the one whose type equals InfoRailType8Data.currentState is shown. */
data class InfoRailType8State(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("data") @Expose val infoRailType8SnippetStateData: InfoRailType8SnippetStateData? = null
) : Serializable
