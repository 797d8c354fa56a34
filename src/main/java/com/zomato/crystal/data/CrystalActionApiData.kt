/*
 * Serializable action payload with optional postback, GET and POST parameter strings, all null by
 * default; postBody overrides PostBodyProvider's property, so code that accepts any provider can
 * read it.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.PostBodyProvider
import java.io.Serializable

data class CrystalActionApiData(@SerializedName("postback_params") @Expose val postbackParams: String? = null,
                                @SerializedName("get_params") @Expose val getParams: String? = null,
                                @SerializedName("post_body") @Expose override var postBody: String? = null) : Serializable, PostBodyProvider
