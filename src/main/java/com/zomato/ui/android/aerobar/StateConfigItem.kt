/*
 * Gson model for one aerobar state: its name ("state") and its data ("data").
 */
package com.zomato.ui.android.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StateConfigItem(@SerializedName("state") @Expose val stateName : String? = null, @SerializedName("data") @Expose val stateData : StateData? = null) : Serializable {}
