package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A place in a category or customisation group that shows an item defined in one of the menu's
 * reference menus: only that item's id is sent here.
 */
class ReferenceMenuItem(
    @SerializedName("id")
    @Expose
    val referenceMenuItemId: String? = null
) : Serializable
