/*
 * Gson model of the type 2 view pager snippet: header texts, tabs, a bottom button, a notice and
 * colors. It also holds ids that say which tab and which item are picked.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * selectedTabId and selectedItemId are var while every other field is val, so the current
 * selection can be written back into this model. defaultTabId stays as parsed.
 */
data class ViewPagerSnippetType2Data(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("tabs") @Expose val tabs: List<ViewPagerSnippetType2TabData>? = null,
    @SerializedName("default_tab_id") @Expose val defaultTabId: String? = null,
    @SerializedName("selected_tab_id") @Expose var selectedTabId: String? = null,
    @SerializedName("selected_item_id") @Expose var selectedItemId: String? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("notice") @Expose val notice: TextData? = null,
    @SerializedName("color_configuration") @Expose val colorConfigurationData: ViewPagerSnippetType2ColorConfigurationData? = null
) : BaseSnippetData(), UniversalRvData
