/*
 * Gson model for a button that extends ButtonData with a nullable waiting time, two alert titles
 * and a border, each read from the JSON key named in its SerializedName.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData

data class DelayActionButtonData(
    @SerializedName("waiting_time") @Expose val delay: Long? = null,
    @SerializedName("refresh_alert_title") @Expose var refreshAlertTitle: TextData? = null,
    @SerializedName("info_alert_title") @Expose var infoAlertTitle: TextData? = null,
    @SerializedName("border") @Expose var borderData: Border? = null
) : ButtonData()
