/*
 * Holds city, country and current POI ids as nullable Ints mapped from JSON.
 */
package com.library.zomato.ordering.newpromos.repo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoLocationDetails(

        @Expose
        @SerializedName("city_id")
        val cityId: Int? = null,

        @Expose
        @SerializedName("country_id")
        val countryId: Int? = null,

        @Expose
        @SerializedName("current_poi_id")
        val currentPoiId: Int? = null) : Serializable
