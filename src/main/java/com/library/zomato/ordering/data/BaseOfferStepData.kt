/*
 * One offer step read from JSON: the tag to show, the min_order threshold that meets
 * MinOrderOffer, and the success actions for that step.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

open class BaseOfferStepData : MinOrderOffer, Serializable {

    @SerializedName("offer_tag")
    @Expose
    var offerTag: TagData? = null

    @SerializedName("min_order")
    @Expose
    override val minOrder: Int? = null

    @SerializedName("success_data")
    @Expose
    var successData: List<SuccessActionData>? = null
}
