/*
 * Gson model for a lightning-deal section with title, subtitle, ribbon and footer texts, a click
 * action and timer data. Each field comes from a JSON key that differs from its property name; for
 * example, title fills titleText and timer fills timerData.
 */
package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.zdatakit.restaurantModals.ClickActionData

class GoldLightningSection : Sections() {
    @SerializedName("title")
    @Expose
    val titleText: TextData? = null

    @SerializedName("subtitle")
    @Expose
    val subTitleText: TextData? = null

    @SerializedName("ribbon")
    @Expose
    val ribbonText: TextData? = null

    @SerializedName("footer")
    @Expose
    val footerText: TextData? = null

    @SerializedName("click_action")
    @Expose
    val clickAction: ClickActionData? = null

    @SerializedName("timer")
    @Expose
    val timerData: LightningTimerData? = null
}
