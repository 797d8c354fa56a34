/*
 * Wraps one nullable URL string read from the JSON key "url", with equality and hashing defined on
 * that string alone.
 */
package com.application.zomato.newRestaurant.models.data.v14.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UrlData(@Expose @SerializedName("url") val url: String? = null) {

    override fun toString(): String {
        return "Url(time=$url)"
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other !is UrlData) {
            return false
        }

        // Two instances whose URLs are both null count as equal.
        if (this.url != other.url) {
            return false
        }

        return true

    }

    override fun hashCode(): Int {
        // A null URL hashes to 0, which keeps hashing consistent with equals.
        return url?.hashCode() ?: 0
    }

}
