/*
 * Gson-mapped checkout section for settling the cart, holding a title, subtitle, checkbox, a list
 * of diner items and a multi-select key. Each property binds to the JSON key named in
 * @SerializedName. When Gson is built to exclude fields without @Expose, all of these fields still
 * take part, because each one carries it.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.bottomsheet.DineUserItem
import java.io.Serializable

/**
 * Every property defaults to null, so a payload missing any key still parses. Type is a var,
 * unlike id, so it can be reassigned after parsing.
 */
data class DineCheckoutCartSettlementOptions(

    @SerializedName("type")
    @Expose
    override var type: String? = null,

    @SerializedName("identifier")
    @Expose
    override val id: String? = null,

    @SerializedName("title")
    @Expose
    val settlementOptionsTitle: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("checkbox")
    @Expose
    val checkBox: CheckBoxData? = null,

    @SerializedName("items")
    @Expose
    val usersList: List<DineUserItem>? = null,

    @SerializedName("multi_select_key")
    @Expose
    val multiSelectKey: String? = null

) : Serializable, DinePageSection, Identifiable
