/*
 * Pairs a state name with optional look data for the initial and item_added cases. These JSON keys
 * equal SnackBarMovConstants' STATE_INITIAL and STATE_ITEM_ADDED.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SnackbarMovState(

        @Expose
        @SerializedName("state")
        val state: String?,

        @Expose
        @SerializedName("initial")
        val initial: SnackBarMovStateData?,

        @Expose
        @SerializedName("item_added")
        val itemAdded: SnackBarMovStateData?


) : Serializable
