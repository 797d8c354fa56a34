/*
 * Describes one selectable cell that Gson fills from JSON: title, subtitle, a disabled flag, an
 * id, a click action and whether it starts selected. The Boolean flags are nullable, so a missing
 * key stays null rather than becoming false.
 */
package com.zomato.ui.lib.data.cell

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

open class CellData : BaseSnippetData(), DecorationMarker, UniversalRvData, BgColorHolder {

    @Expose
    @SerializedName("title")
    override var titleData: TextData? = null

    @Expose
    @SerializedName("subtitle")
    override var subtitleData: TextData? = null

    @Expose
    @SerializedName("disabled")
    var isDisabled: Boolean? = null

    /**
     * Either the "id" or the "identifier" key fills this; the setter is private, so outside code
     * can only read it.
     */
    @Expose
    @SerializedName(value = "id", alternate = ["identifier"])
    var id: String? = null
        private set

    @Expose
    @SerializedName("click_action")
    var actionItem: ActionItemData? = null
        private set

    @Expose
    @SerializedName("default_selected")
    var defaultSelected: Boolean? = null

}
