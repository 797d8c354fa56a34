/*
 * Claimed and unclaimed offer content for one snippet state, read from the JSON keys claimed and
 * unclaimed.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExpandedCollapsedStateData(

    @Expose
    @SerializedName("claimed")
    val claimedState : GenericCrystalOffersData? = null,

    @Expose
    @SerializedName("unclaimed")
    val unclaimedState : GenericCrystalOffersData? = null,

    ): Serializable
