package com.library.zomato.ordering.preferences.data

import com.library.zomato.commonskit.NetworkHelper
import com.library.zomato.ordering.location.LocationController
import com.zomato.commons.network.utils.NetworkUtils
import retrofit2.Call
import retrofit2.http.a
import retrofit2.http.f
import retrofit2.http.o
import retrofit2.http.t
import retrofit2.http.u
import retrofit2.http.y
import unnamed.CommonHelpers

interface PreferencesApiService {

    /**
     * Default arguments are evaluated on every call, so city_id and locale params reflect the
     * state at request time.
     */
    @f
    fun getPreferencesApiResponse(
        @y url: String,
        @t("city_id") city: String = CommonHelpers.describeLocation(LocationController),
        @u params: Map<String, String> = NetworkUtils.getLocaleParams()
    ): Call<UserPreferenceOptionsData.Container?>

    @o
    suspend fun savePreferences(
        @y url: String,
        @a body: HashMap<String, Any>
    ): SavePreferencesResponseData

    companion object {
        private const val FETCH_PREFERENCES = "gw/user/preference/v2/options"
        private val BASE_URL = NetworkHelper.getApiKey()

        /**
         * Built once when the companion loads. FETCH_PREFERENCES has no leading slash, so BASE_URL
         * must end with one.
         */
        val FETCH_PREFERENCES_ENDPOINT = BASE_URL + FETCH_PREFERENCES

        const val SAVE_BODY_KEY = "preferences"
    }
}
