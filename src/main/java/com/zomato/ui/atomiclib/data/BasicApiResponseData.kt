/*
 * Bundles an id, a URL and a post body string that Gson reads from the id, url and post_body keys.
 * Each stays null if its key is missing.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BasicApiResponseData(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("post_body")
    @Expose
    val postBody: String? = null,
    @SerializedName("url")
    @Expose
    val url: String? = null) : Serializable{
    /**
     * The post body is printed in full, whatever its length.
     */
    override fun toString(): String {
        return "BasicApiResponseData(id=$id, postBody=$postBody, url=$url)"
    }
}
