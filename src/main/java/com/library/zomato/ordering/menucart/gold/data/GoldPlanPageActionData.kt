/*
 * Describes a gold plan page as an action payload: header texts, an image, a button, string
 * parameters and a page type, all optional and bound from JSON keys.
 */
package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData

import java.util.HashMap

/**
 * As an ActionData it fits anywhere that type is expected; params is the only var, so it can be
 * replaced after parsing.
 */
data class GoldPlanPageActionData(
    @Expose @SerializedName("header_title")       val title: String? = null,
    @Expose @SerializedName("header_subtitle")    val subtitle: String? = null,
    @Expose @SerializedName("image")              val image: ImageData? = null,
    @Expose @SerializedName("button")             val button: ButtonData? = null,
    @Expose @SerializedName("params")             var params: HashMap<String, String?>? = null,
    @Expose @SerializedName("page_type")          val pageType: String? = null
) : ActionData
