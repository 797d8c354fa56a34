/*
 * Search bar snippet data read from JSON by each SerializedName key. QdSearchBar.setData uses the
 * elevation and layout config, and the click actions override the interactive snippet base.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.searchBar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every field defaults to null, and setData skips any styling whose field is null.
 */
data class QdSearchBarData(
    @Expose
    @SerializedName("icon")
    val iconData: IconData? = null,
    @Expose
    @SerializedName("elevation")
    val elevation: Int? = null,
    @Expose
    @SerializedName("layout_config_data")
    val layoutConfigData: LayoutConfigData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), UniversalRvData
