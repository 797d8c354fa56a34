/*
 * Carries gift details and address info as widget metadata, extending BaseWidgetMeta rather than
 * BaseWidgetData, with fields mapped from JSON keys by Gson.
 */
package com.daldelia.quickdelivery.ui.widgets

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.screens.cart.models.AddressDetails
import com.daldelia.quickdelivery.ui.screens.cart.models.GiftDetails
import com.daldelia.quickdelivery.ui.widgets.common.models.BaseWidgetMeta

/**
 * Both fields are nullable but have no default value, so Kotlin callers must pass each one
 * explicitly, even when it is null.
 */
@Keep
data class BType115Meta(
    @SerializedName("gift_details")
    @Expose
    val giftDetails: GiftDetails?,

    @SerializedName("address_info")
    @Expose
    val addressInfo: AddressDetails?

) : BaseWidgetMeta()
