/*
 * Gson model for a type 4 crystal snippet: an optional left icon, an optional link button and
 * click actions. Every field is nullable and defaults to null, so a key missing from the JSON
 * leaves that part null and the view hides it.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * The click actions override members of InteractiveBaseSnippetData, and UniversalRvData lets
 * recycler renderers bind this item.
 */
data class CrystalSnippetDataType4(
    @Expose @SerializedName("left_icon") val leftIcon: IconData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, DecorationMarker
