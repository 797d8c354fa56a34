/*
 * Gson-read interstitial entry pairing an identity, the ids it stays hidden for and its blocker
 * content; it is Serializable and an IdentificationProvider.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationProvider
import com.zomato.ui.lib.data.action.BlockerItemData

import java.io.Serializable

/**
 * Every constructor value must be passed when built in code, and the Set collapses duplicate ids
 * from the JSON array.
 */
data class InterstitialData(
        @SerializedName("identity")
        @Expose
        override var identificationData: IdentificationData?,
        @SerializedName("hide_for_interacted_ids")
        @Expose
        val hideForIds: Set<String>?,
        @SerializedName("blocker_data")
        @Expose
        val blockerData: BlockerItemData?)
    : IdentificationProvider, Serializable
