/*
 * Mutable list-row model for user info that Gson fills from JSON and that plugs into shared list
 * interfaces, which supply its id, background colour and corner radii. Text, button, icon, contact
 * id, tour and user details and a click action come from JSON keys. The two radii have no Gson
 * annotations, so they stay null after parsing until code sets them.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.User
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.organisms.snippets.tour.TourData

class CartUserInfoData :
    UniversalRvData,
    Identifiable,
    RadiusHolder,
    BgColorAware {

    @SerializedName("id")
    @Expose
    override var id: String? = null

    @SerializedName("title")
    @Expose
    var title: TextData? = null

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null

    @SerializedName("right_button")
    @Expose
    var rightButton: ButtonData? = null

    @SerializedName("right_icon")
    @Expose
    var rightIcon: IconData? = null
        /**
         * Private setter: code outside the class can only read the icon, while Gson still writes
         * it by reflection during parsing.
         */
        private set

    @SerializedName("contact_id")
    @Expose
    var contactId: String? = null

    @SerializedName("tour_object")
    @Expose
    var tourData: TourData? = null
        private set

    @SerializedName("user_details")
    @Expose
    var user: User? = null

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null

    override var topRadius: Float? = null

    override var bottomRadius: Float? = null

    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null
        /**
         * The same outside-read-only rule as rightIcon and tourData.
         */
        private set
}
