/*
 * Holds the Gson-parsed content of one info rail snippet: an optional image, title, background and
 * border colors, an optional toggle button, and a primary plus secondary click actions. The list
 * and decoration interfaces let it sit in a universal RecyclerView. ToggleButtonProvider lets the
 * same object act as a rebind payload that carries toggle state.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider

/**
 * Every field is nullable, and only toggleButton has a Kotlin default of null. bgColor is a var,
 * so it can be replaced after parsing.
 */
data class InfoRailType4Data(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData?,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData?,
    @SerializedName("toggle_button")
    @Expose
    val toggleButton: ToggleButtonData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>?,
) : InteractiveBaseSnippetData(), HasRightIcon, HasRightButton, UniversalRvData, DecorationMarker,
    ToggleButtonProvider {
    /**
     * The id is ignored because the rail has a single toggle, so any id, including null, returns
     * it.
     */
    override fun getToggleButton(id: String?): ToggleButtonData? {
        return toggleButton
    }
}
