/*
 * Gson model for a group of compound buttons: the buttons' data, whether one or many may be
 * selected, and a background colour. Only @Expose fields with these names are mapped, and every
 * field may be absent, defaulting to null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton

import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.models.CompoundButtonSelectionType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class CompoundButtonGroupSnippetDataType(
    @SerializedName("items") @Expose val items: List<CompoundButtonDataType>? = null,
    @SerializedName("selection_type") @Expose val selectionType: CompoundButtonSelectionType? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null
) : BaseSnippetData(), UniversalRvData, BgColorAware
