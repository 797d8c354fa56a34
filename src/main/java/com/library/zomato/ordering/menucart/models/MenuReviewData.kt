/*
 * Gson model for a menu's reviews: the review items under "items" and a horizontal list action
 * under "list_action", both optional and null when absent.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData

import java.io.Serializable

data class MenuReviewData(
    @Expose @SerializedName("items") val reviews: List<MenuReviewItemData>? = null,
    @Expose @SerializedName("list_action") val listAction: ZHorizontalListActionData? = null
) : Serializable
