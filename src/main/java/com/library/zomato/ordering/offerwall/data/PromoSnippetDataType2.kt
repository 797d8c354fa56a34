/*
 * Parsed promo snippet: the JSON supplies top and bottom containers plus a voucher under
 * "more_details". The class then acts as tracked list data that may sit inside an accordion.
 */
package com.library.zomato.ordering.offerwall.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.newpromos.repo.model.Voucher
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class PromoSnippetDataType2(
    @SerializedName("top_container")
    @Expose
    val topContainer: PromoType2TopContainer? = null,
    @SerializedName("bottom_container")
    @Expose
    var bottomContainer: PromoType2BottomContainer? = null,
    @SerializedName("more_details")
    @Expose
    override val voucher: Voucher? = null,
    override var position: Int? = null,
    override var showLoader: Boolean? = null,
    override var isAccordionChild: Boolean? = null,
    override var shouldApplyBottomPadding : Boolean?= null
) : BaseTrackingData(), UniversalRvData, PromoDataInterface, AccordionParentChildInterface
