/*
 * One FAQ tag entry holding a title, subtitle, background and border colours and a click action,
 * all read from JSON. It implements UniversalRvData so it can sit in a recycler list, and
 * Serializable so it can travel in a Bundle.
 */
package com.application.zomato.red.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * border_color and click_action default to null and can be omitted; the first three must be
 * passed, though null is allowed.
 */
data class FaqTagData (

        @SerializedName("title")
        @Expose
        val title: TextData?,

        @SerializedName("subtitle")
        @Expose
        val subtitle: TextData?,

        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData?,

        @SerializedName("border_color")
        @Expose
        val borderColor: ColorData? = null,

        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
