/*
 * Gson model of the alias config response. STATUS_SUCCESS holds the status value that means
 * success. Gson leaves either field null when its key is missing.
 */
package com.library.zomato.ordering.offlineSearchManager.alias.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AliasConfigAPIData(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("data") val data: KeywordsAPIData?
): Serializable {

    companion object {
        const val STATUS_SUCCESS = "success"
    }

    override fun toString(): String {
        return "AliasConfigAPIData(status=$status, data=$data)"
    }
}
