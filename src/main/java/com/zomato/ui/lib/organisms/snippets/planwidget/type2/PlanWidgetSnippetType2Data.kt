package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A plan picker: a title, tabs of plans (one tab's plans shown at a time), and the colours of the
 * plan items. [selectedTabId] names the tab shown first; without it the first tab is shown.
 */
data class PlanWidgetSnippetType2Data(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("tabs")
    @Expose
    val tabs: List<PlanWidgetSnippetType2TabData?>? = null,
    @SerializedName("selected_tab")
    @Expose
    var selectedTabId: String? = null,
    @SerializedName("color_config")
    @Expose
    val colorConfiguration: PlanWidgetSnippetType2ColorConfigurationData? = null,
) : BaseSnippetData(), UniversalRvData
