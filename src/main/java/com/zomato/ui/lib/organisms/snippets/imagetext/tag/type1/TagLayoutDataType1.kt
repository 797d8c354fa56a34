/*
 * Gson model of a flow layout of tags: the item list plus an optional colour, a line limit,
 * spacings, a layout config and button sizing. Every field is nullable, so a missing JSON key
 * stays null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * flowLayoutHorizontalSpacing is the only var, so it alone can be changed after parsing. data is
 * typed Any, so Gson fills it with whatever JSON shape it meets (maps, lists or primitives), and
 * callers have to cast it.
 */
data class TagLayoutDataType1(
    @SerializedName("items") @Expose val items: List<UniversalRvData>? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("flow_layout_max_lines") @Expose val flowLayoutMaxLines: Int? = null,
    @SerializedName("flow_layout_horizontal_spacing") @Expose var flowLayoutHorizontalSpacing: Int? = null,
    @SerializedName("flow_layout_vertical_spacing") @Expose val flowLayoutVerticalSpacing: Int? = null,
    @SerializedName("flow_layout_config") @Expose val flowLayoutConfigData: LayoutConfigData? = null,
    @SerializedName("data") @Expose val data: Any? = null,
    @SerializedName("button_dimension") @Expose val buttonDimension: Int? = null,
    @SerializedName("button_text_size") @Expose val buttonTextSize: Int? = null,
    @SerializedName("button_text_appearance") @Expose val buttonTextAppearance: Int? = null,
    @SerializedName("button_gravity") @Expose val buttonGravity: Int? = null
) : BaseSnippetData(), UniversalRvData
