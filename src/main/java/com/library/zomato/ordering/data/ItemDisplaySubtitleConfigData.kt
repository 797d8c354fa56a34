/*
 * Links a config id to subtitle text for item display; both default to null, so either may be
 * absent from the parsed JSON.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class ItemDisplaySubtitleConfigData(@SerializedName("config_id")
                                         @Expose
                                         val configId: String? = null,
                                         @SerializedName("subtitle")
                                         @Expose
                                         val subtitle: TextData? = null) : Serializable
