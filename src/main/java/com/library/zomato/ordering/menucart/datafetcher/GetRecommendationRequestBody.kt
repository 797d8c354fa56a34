/*
 * Describes a cart recommendations request. The fetcher does not send this object whole: it
 * serializes cart info, filter slugs and location one by one and passes query params as a plain
 * map.
 */
package com.library.zomato.ordering.menucart.datafetcher

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.network.SearchApi

class GetRecommendationRequestBody(@Expose
                                   @SerializedName("delivery_mode")
                                   val deliveryMode: String,

                                   @Expose
                                   @SerializedName("res_id")
                                   val resId: String,
                                   
                                   @Expose
                                   @SerializedName("cart_info")
                                   val cartInfo: List<CartItemForRequest>,
                                   
                                   @Expose
                                   @SerializedName("applied_filter_slugs")
                                   val appliedFilterSlugs: List<String>,
                                   
                                   @Expose
                                   @SerializedName("location")
                                   val location: SearchApi.SearchUrls.LocationPostBody? = null,
                                   val queryParams: Map<String, String>)
