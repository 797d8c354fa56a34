/*
 * Data of a switch row with tabs: the index and position that start selected, the tabs to render,
 * and the switch's colour config.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.models.TabRendererData
import com.zomato.ui.lib.data.config.SwitchColorConfig
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * tabItems is typed Any, so it holds whatever structure Gson builds from that key;
 * selectedPosition is mutable and both indexes default to 0.
 */
data class ZTvSwitchDataWithEndText(
    @SerializedName("selected_index") @Expose val selectedIndex: Int = 0,
    @SerializedName("tab_items") @Expose val tabItems: Any? = null,
    @SerializedName("switch_config") @Expose val switchColorConfig: SwitchColorConfig? = null,
    @SerializedName("selected_position") @Expose var selectedPosition: Int = 0,
    @SerializedName("tabs") @Expose val tabs: List<TabRendererData>? = null
) : UniversalRvData
