/*
 * Gson model that pairs an aerobar id ("aerobar_id") with its list of named states ("states").
 */
package com.zomato.ui.android.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StateConfig(@SerializedName("aerobar_id") @Expose val aerobarId : String? = null , @SerializedName("states") @Expose val states : List<StateConfigItem>? = null) : Serializable {}
