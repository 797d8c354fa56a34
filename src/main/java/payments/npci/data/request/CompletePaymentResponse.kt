/*
 * Maps a payment-completion reply of status, message and track_id onto a tracking-data subclass.
 */
package payments.npci.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * All properties have defaults, so the class can be built with no arguments.
 */
data class CompletePaymentResponse(@Expose @SerializedName("status") var status: String? = null,
                                   @Expose @SerializedName("message") var message: String? = null,
                                   @Expose @SerializedName("track_id") val track_id: String? = null,) :BaseTrackingData()
