/*
 * Display config for an item card, keyed by an id and a type, with title text and a background
 * colour, filled by Gson.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Nothing is validated here; any field stays null if the JSON omits it.
 */
class ItemCardDisplayConfigData : Serializable {

    @SerializedName("id")
    @Expose
    var configId: String? = null
        private set

    @SerializedName("type")
    @Expose
    var configType: String? = null
        private set

    @SerializedName("title")
    @Expose
    var title: TextData? = null
        private set

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null
        private set
}
