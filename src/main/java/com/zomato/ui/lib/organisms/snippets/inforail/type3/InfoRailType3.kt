/*
 * Models one info rail snippet for Gson. Every constructor field is nullable and defaults to null,
 * so any key missing from the payload stays null. It extends the tracking base type and can sit in
 * a universal recycler list.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

data class InfoRailType3(
    @Expose @SerializedName("leading_container") val leftContainer: ContainerData? = null,
    @Expose @SerializedName("trailing_container") val rightContainer: ContainerData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("orientation") val orientation: String? = null
) : BaseTrackingData(), UniversalRvData, DecorationMarker {

    var cornerRadius: Float? = null

    /**
     * These are the expected orientation values, but orientation is a free string, so other values
     * can still arrive.
     */
    companion object {
        const val HORIZONTAL = "horizontal"
        const val VERTICAL = "vertical"
    }
}
