/*
 * Holds one horizontal list action snippet's data. The title, circular icon button, click actions,
 * corner radius and elevation are read from JSON under the Gson names shown. Fields set at runtime
 * are read by the list action view when it binds, is clicked or is attached.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction

import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.CircularIconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZHorizontalListActionData(

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("icon_button")
    @Expose
    val icon: CircularIconData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,

    @SerializedName("elevation")
    @Expose
    val elevation: Float? = null,

    var rank: Int? = null,
    val titleLayoutConfigData : LayoutConfigData? = null

) : InteractiveBaseSnippetData(), UniversalRvData, HasRightButton {
    /**
     * Set to true when the bound view attaches to a window and false when it detaches; while null,
     * nothing is posted.
     */
    var visibleLD: MutableLiveData<Boolean>? = null
    /**
     * Only exactly true makes a click apply a ripple; null or false clears the clicked view's
     * background.
     */
    var shouldAddRippleEffect: Boolean? = null
}
