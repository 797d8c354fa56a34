/*
 * Holds the Gson-parsed bottom strip of a type-3 promo: a title, its background colour and the
 * action to run on click.
 */
package com.library.zomato.ordering.offerwall.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * bgColor has no default, so Kotlin callers must pass it, even as null; it is a var, so it can be
 * reset after parsing.
 */
data class PromoType3BottomContainer(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null
) : Serializable, BgColorAware
