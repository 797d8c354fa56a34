/*
 * Gson model for the checkout cart page's title and subtitle, read from the JSON keys "title" and
 * "subtitle"; both are nullable.
 */
package com.library.zomato.ordering.dine.checkoutCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class DineCheckoutCartPageHeaderData(
    @SerializedName("title") @Expose val pageTitle:TextData? = null,
    @SerializedName("subtitle") @Expose val pageSubtitle:TextData? = null
):Serializable
