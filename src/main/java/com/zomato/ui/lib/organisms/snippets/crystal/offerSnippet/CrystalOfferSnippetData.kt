/*
 * Gson-mapped model for the crystal offer snippet: expanded and collapsed layouts, each with
 * claimed and unclaimed variants, plus an id. isClaimed and isExpanded are mutable, so they can
 * change after parsing. isButtonShimmerPlayed carries no Gson annotations.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

data class CrystalOfferSnippetData(

    @Expose
    @SerializedName("expanded_state")
    val expandedState : ExpandedCollapsedStateData? = null,

    @Expose
    @SerializedName("collapsed_state")
    val collapsedState : ExpandedCollapsedStateData? = null,

    @Expose
    @SerializedName("is_claimed")
    var isClaimed : Boolean? = null,

    @Expose
    @SerializedName("is_expanded")
    var isExpanded : Boolean? = null,

    @Expose
    @SerializedName("id")
    override val id : String? = null,

    var isButtonShimmerPlayed : Boolean? = null

): BaseSnippetData() , Identifiable
