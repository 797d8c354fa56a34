/*
 * Holds the Gson-mapped payload for one snippet: a list of items, a center image, a background
 * color and click actions. The container view creates one item view per entry in items and binds
 * centerImage itself. Every field defaults to null, so a key missing from the JSON leaves that
 * field null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * bgColor is the only var, so it can be reassigned after parsing. The other fields are read-only
 * and override members of the base snippet data.
 */
data class V3ImageTextSnippetType8Data(
    @Expose
    @SerializedName("items")
    val items: List<V3ImageTextSnippetType8ItemData>? = null,
    @Expose
    @SerializedName("center_image")
    val centerImage: ImageData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, DecorationMarker, BgColorAware
