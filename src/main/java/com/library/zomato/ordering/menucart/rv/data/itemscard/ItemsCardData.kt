/*
 * Wraps the parsed cards and their shared config for an items card section, with a copying hook
 * and a set of integer mode codes.
 */
package com.library.zomato.ordering.menucart.rv.data.itemscard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailData
import com.zomato.commons.logging.CrashReporter

import java.io.Serializable
import java.util.ArrayList

data class ItemsCardData(
    @SerializedName("cards") @Expose var cards: ArrayList<PreviousOrderRailData>?,
    @SerializedName("config") @Expose var config: ItemsCardConfig?
) : Serializable, Cloneable {

    /**
     * This is a shallow copy, so the copy shares the same cards list and config object as the
     * original. If copying throws, the error is logged and a plain Object is returned, so callers
     * that cast the result must handle that case.
     */
    override fun clone(): Any {
        var clonedObj: Any
        try {
            clonedObj = super.clone() as ItemsCardData
        } catch (e: Exception) {
            CrashReporter.logException(e)
            clonedObj = Object()
        }
        return clonedObj
    }

    companion object {

        /**
         * Distinct compile-time integer codes starting at 1, so they can be stored and compared as
         * plain ints.
         */
        const val MODE_NOT_INITIALIZED = 1
        const val MODE_ADDED = 2
        const val MODE_NOT_ADDED = 3
        const val MODE_PROCESSING = 4
    }
}
