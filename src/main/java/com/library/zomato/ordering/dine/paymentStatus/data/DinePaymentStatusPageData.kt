package com.library.zomato.ordering.dine.paymentStatus.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.dine.commons.DinePageSection
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The dine payment status page as the server sends it; the page is polled again while
 * pollDataConfig asks for it.
 */
data class DinePaymentStatusPageData(
    @Expose @SerializedName("page_header") val pageHeaderData: PageHeader? = null,
    @Expose @SerializedName("bg_color") val pageBgColor: ColorData? = null,
    @Expose @SerializedName("tooltip") val tooltip: TextData? = null,
    @Expose @SerializedName("header") val dinePaymentHeader: PaymentHeader? = null,
    @Expose @SerializedName("sections") val sections: List<DinePageSection>? = null,
    @Expose @SerializedName("button") val dineActionButton: ButtonData? = null,
    @Expose @SerializedName("poll_data") val pollDataConfig: PollDataConfig? = null
) : Serializable {

    data class PageHeader(
        @Expose @SerializedName("title") val title: TextData? = null
    ) : Serializable

    /** The coloured block at the top: up to five lines of text and an image. */
    data class PaymentHeader(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
        @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
        @Expose @SerializedName("subtitle3") val subtitle3: TextData? = null,
        @Expose @SerializedName("subtitle4") val subtitle4: TextData? = null,
        @Expose @SerializedName("image") val image: ImageData? = null
    ) : Serializable

    /** pollRequired 1 keeps polling, every pollDelayInSeconds seconds. */
    data class PollDataConfig(
        @Expose @SerializedName("poll_required") val pollRequired: Int? = null,
        @Expose @SerializedName("poll_delay") val pollDelayInSeconds: Long? = null
    ) : Serializable
}
