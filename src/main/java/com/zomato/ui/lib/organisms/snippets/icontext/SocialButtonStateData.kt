/*
 * Optional icon and title for one state of a social button, parsed by Gson from the icon and title
 * keys.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class SocialButtonStateData(
    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null
): Serializable
