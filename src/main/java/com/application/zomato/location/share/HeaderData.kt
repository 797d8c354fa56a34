/*
 * Serializable header model whose optional title Gson maps from the JSON key title.
 */
package com.application.zomato.location.share

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class HeaderData (
        @Expose
        @SerializedName("title")
        var title: TextData? = null
): Serializable
