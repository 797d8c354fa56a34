/*
 * Holds the data for a collapsible button row: a label for each of the expanded and collapsed
 * states, background and border colours, a required click action, and a mutable expanded flag.
 * When left out, the labels default to string-resource text in black, each with a suffix icon code
 * from the companion constants.
 */
package com.zomato.ui.atomiclib.data.zbutton

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The label defaults call ResourceHelper.getString whenever an instance is built without them.
 * isExpanded is nullable as well as mutable, so callers must handle null as well as true and
 * false.
 */
data class ZCollapsibleButtonRendererData(
    val expandedText: TextData? = TextData(
        text = ResourceHelper.getString(R.string.see_less),
        color = ColorData(type = "black", tint = null),
        suffixIcon = IconData(code = SEE_MORE_DEFAULT_SUFFIX_ICON)
    ),
    val collapsedText: TextData? = TextData(
        text = ResourceHelper.getString(R.string.see_more),
        color = ColorData(type = "black", tint = null),
        suffixIcon = IconData(code = SEE_LESS_DEFAULT_SUFFIX_ICON)
    ),
    val bgColor: ColorData? = ColorData(type = "white", tint = "500"),
    val borderColor: ColorData? = ColorData(type = "grey", tint = "200"),
    val clickAction: ActionItemData,
    var isExpanded: Boolean? = false,
): UniversalRvData {
    /**
     * Holds the suffix icon codes used by the constructor defaults above.
     */
    companion object {
        const val SEE_MORE_DEFAULT_SUFFIX_ICON = "e824"
        const val SEE_LESS_DEFAULT_SUFFIX_ICON = "e821"
    }
}
