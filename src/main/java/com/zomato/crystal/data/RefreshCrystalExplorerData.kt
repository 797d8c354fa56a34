/*
 * Wraps an optional id, read from the JSON key "id", as an ActionData payload.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class RefreshCrystalExplorerData(
    @Expose
    @SerializedName("id") val id: String? = null
) : ActionData
