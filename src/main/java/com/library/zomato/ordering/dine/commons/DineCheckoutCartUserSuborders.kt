/*
 * Gson-mapped checkout section for one group of suborders, holding suborder sections, a header,
 * bill items, invoice details and a background color. It shares the DinePageSection and
 * Identifiable contracts with the other checkout sections, so lists of sections can hold it.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import java.io.Serializable

/**
 * isExpanded is the only var besides type, so expanded state can be changed on the parsed object.
 * Id accepts either "identifier" or "id" when reading JSON, but it is always written back as
 * "identifier".
 */
data class DineCheckoutCartUserSuborders(
    @SerializedName("type")
    @Expose
    override val type: String? = null,

    @SerializedName("items")
    @Expose
    val subOrderSection: List<DineSubOrderSection>? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Int? = null,

    @SerializedName("header")
    @Expose
    val header: DineSuborderHeader? = null,

    @SerializedName("bill_items")
    @Expose
    val billItems: List<DineCheckoutBillItemType1Data>? = null,

    @SerializedName("invoice_details")
    @Expose
    val invoiceDetails: DineInvoiceDetailsSection? = null,

    @SerializedName(value = "identifier", alternate = ["id"])
    @Expose
    override val id: String? = null

) : Serializable, DinePageSection, Identifiable
