/*
 * Action payload naming an offer_id and a sheet_template_id; source has no Gson annotations and
 * stays mutable, so code can set it after parsing.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

class OfferItemSelectionSheetData(
    @SerializedName("offer_id")
    @Expose
    val offerId: String? = null,
    @SerializedName("sheet_template_id")
    @Expose
    val sheetTemplateId: String? = null,
    var source: String? = null
) : BaseTrackingData(), ActionData
