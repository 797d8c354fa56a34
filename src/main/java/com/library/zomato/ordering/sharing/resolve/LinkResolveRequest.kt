/*
 * Request body for link resolution, holding the reference id and optional location parameters,
 * serialized by Gson under snake_case keys.
 */
package com.library.zomato.ordering.sharing.resolve

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LinkResolveRequest(@SerializedName("reference_id") @Expose val refId: String, @SerializedName("location") @Expose val location: HashMap<String, Any>? = null): Serializable
