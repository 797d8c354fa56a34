/*
 * Header title and button used both by the contact screen and by its sections; since it is
 * Serializable, writing it succeeds only if its TextData and ButtonData values are serializable
 * too.
 */
package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class OrderForSomeOneHeaderData(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("button")
        @Expose
        val button: ButtonData? = null
) : Serializable
