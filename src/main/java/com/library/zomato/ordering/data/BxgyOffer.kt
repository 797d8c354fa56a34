/*
 * Adds buy, get and item-limit counts to an offer, along with mutable tallies and flags that
 * callers fill in during cart work.
 */
package com.library.zomato.ordering.data

import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.logging.CrashReporter

class BxgyOffer : BaseOfferData(), ItemLimitOffer {
    @SerializedName("get_count")
    @Expose
    val getCount: Int? = null

    @SerializedName("buy_count")
    @Expose
    val buyCount: Int? = null

    @SerializedName("item_limit") @Expose override val itemLimit: Int? = null

    var itemsPaid: Int = 0

    var itemsFree: Int = 0

    var discountedPrice: Double = 0.toDouble()

    var totalPrice: Double = 0.toDouble()

    var freeItemsChanged: Boolean = false

    var lottiePlayed: Boolean = false

    /**
     * Copies the offer by writing it to JSON with getGson2 and reading it back as a new BxgyOffer,
     * so the copy holds only what that Gson instance writes and reads. On JsonSyntaxException it
     * logs and returns a bare Any, which is not a BxgyOffer.
     */
    override fun clone(): Any {
        try {
            val json2 = ZomatoNetworkHelper.getGson2().toJson(this)
            return ZomatoNetworkHelper.getGson2().fromJson(json2, BxgyOffer::class.java)
        } catch (e: JsonSyntaxException) {
            CrashReporter.logException(e)
            return Any()
        }

    }
}
