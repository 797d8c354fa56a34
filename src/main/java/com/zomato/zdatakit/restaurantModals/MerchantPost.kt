/*
 * Abstract serializable base for merchant posts. It keeps Gson-filled share data private and
 * exposes only a combined message and a visibility flag.
 */
package com.zomato.zdatakit.restaurantModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

abstract class MerchantPost: Serializable {
    @SerializedName("share_data")
    @Expose
    private var shareData: ShareData? = null

    fun getShareMessage(): String {
        // Missing data becomes empty strings, so text "Hi " with no link gives "Hi ".
        val text: String = shareData?.text ?: ""
        val link: String = shareData?.link ?: ""
        return text + "" + link
    }

    fun getShowShareUrl(): Boolean {
        // A null flag or null share data counts as 0.
        return (shareData?.shouldShow ?: 0) != 0
    }
}
