/*
 * Serializable data class that carries one optional button identifier, read from the JSON key
 * button_id.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddBottomButtonActionData(@Expose @SerializedName("button_id") val buttonId : String? = null):Serializable
