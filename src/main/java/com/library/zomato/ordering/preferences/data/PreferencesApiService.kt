/*
 * Retrofit contract for fetching preference options and saving chosen preferences, with the full
 * fetch address built once in the companion object.
 */
package com.library.zomato.ordering.preferences.data

import com.library.zomato.commonskit.NetworkHelper
import com.library.zomato.ordering.location.LocationController
import com.zomato.commons.network.utils.NetworkUtils
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import unnamed.CommonHelpers

interface PreferencesApiService {

    @GET
    fun getPreferencesApiResponse(
        @Url url: String,
        @Query("city_id") city: String = CommonHelpers.describeLocation(LocationController),
        @QueryMap params: Map<String, String> = NetworkUtils.getLocaleParams()
    ): Call<UserPreferenceOptionsData.Container?>

    @POST
    suspend fun savePreferences(
        @Url url: String,
        @Body body: HashMap<String, Any>?
    ): SavePreferencesResponseData

    companion object {
        private const val FETCH_PREFERENCES = "gw/user/preference/v2/options"
        private val BASE_URL = NetworkHelper.getApiKey()

        val FETCH_PREFERENCES_ENDPOINT = BASE_URL + FETCH_PREFERENCES

        const val SAVE_BODY_KEY = "preferences"
    }
}
