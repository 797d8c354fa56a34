/*
 * Gson-mapped card model that can be shown in a recycler list and report an impression. Tracking
 * depends on baseTrackingData, which has no serialization annotations and so is set apart from
 * parsing.
 */
package com.library.zomato.ordering.crystal.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.jumbo.JumboTableUtils
import com.library.zomato.ordering.restaurant.data.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.TrackableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class Card(
	@Expose
	@SerializedName("body")
	val body: String? = null,

	@Expose
	@SerializedName("button_text")
	val buttonText: String? = null,

	@Expose
	@SerializedName("deeplink")
	val deeplink: String? = null,

	@Expose
	@SerializedName("id")
	val id: String? = null,

	@Expose
	@SerializedName("image")
	val image: String? = null,

	@Expose
	@SerializedName("success_body")
	val successBody: String? = null,

	@Expose
	@SerializedName("success_title")
	val successTitle: String? = null,

	@Expose
	@SerializedName("term_text")
	val termText: String? = null,

	@Expose
	@SerializedName("terms_deeplink")
	val termsDeeplink: String? = null,

	@Expose
	@SerializedName("title")
	val title: String? = null,

	@Expose
	@SerializedName("type")
	val type: String? = null

) : UniversalRvData,TrackableData{
	var isPickup:Boolean? = false
	var baseTrackingData: BaseTrackingData? = null

	/**
	 * Returns false when no tracking data is attached.
	 */
	override fun shouldTrack(): Boolean {
		return baseTrackingData?.shouldTrackData?:false && !(baseTrackingData?.isTracked ?: false)
	}

	override fun trackImpression(position: Int) {
		baseTrackingData?.let {
			// Sends the event with the tracking data's name and its four variables, then flags the
			// data as tracked. With no tracking data nothing is sent or flagged.
			JumboTableUtils.sendTrackingEvent(it.jumboEventName, it.var1, it.var2, it.var3, it.var4)
			it.isTracked = true
		}
	}
}
