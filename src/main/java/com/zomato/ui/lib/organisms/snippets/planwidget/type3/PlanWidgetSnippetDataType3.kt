/*
 * Network model of plan widget type 3: stateConfig maps state names to a click action, and state
 * holds the current name.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * state, id and spacingConfiguration are var, so they can be changed after parsing.
 */
data class PlanWidgetSnippetDataType3(
    @SerializedName("state_config") @Expose val stateConfig: Map<String, PlanSnippetDataType3>? = null,
    @SerializedName("state") @Expose var state: String? = null,
    @SerializedName("id") @Expose var id: String? = null,
    @SerializedName("spacing_configuration") @Expose var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData
