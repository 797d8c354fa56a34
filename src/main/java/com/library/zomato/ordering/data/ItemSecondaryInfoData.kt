/*
 * Wraps one key and value pair under a slug; both fields default to null, so an empty object
 * parses to all nulls.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ItemSecondaryInfoData(@SerializedName("slug")
                                 @Expose
                                 val slug: String? = null,
                                 @SerializedName("data")
                                 @Expose
                                 val data: ItemSecondaryData? = null) : Serializable
