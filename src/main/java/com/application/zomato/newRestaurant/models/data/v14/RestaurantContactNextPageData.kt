/*
 * Carries contact details as action data: booking callouts under "tr_details" and "o2_details", a
 * phone string and open-now timing, each filled by Gson from its own key.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.restaurantkit.newRestaurant.data.BookCallOut
import com.zomato.restaurantkit.newRestaurant.data.TimingUI
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

class RestaurantContactNextPageData : Serializable, ActionData {

    @SerializedName("tr_details")
    @Expose
    var trDetails: BookCallOut? = null

    @SerializedName("o2_details")
    @Expose
    var o2Details: BookCallOut? = null

    /**
     * Read from "phone_str" and kept as raw text, with no parsing or checks.
     */
    @SerializedName("phone_str")
    @Expose
    var phone: String? = null

    @SerializedName("open_now")
    @Expose
    var openNowDetails: TimingUI? = null
}
