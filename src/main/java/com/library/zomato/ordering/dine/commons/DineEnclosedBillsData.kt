/*
 * Gson-mapped page section that wraps a list of bill items read from "bill_items". Both fields are
 * nullable and default to null, so either may be absent.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DineEnclosedBillsData(

    @Expose
    @SerializedName("type")
    override val type: String? = null,

    @Expose
    @SerializedName("bill_items")
    val billItemList: List<DineCheckoutBillItemType1Data>? = null

) : Serializable, DinePageSection
