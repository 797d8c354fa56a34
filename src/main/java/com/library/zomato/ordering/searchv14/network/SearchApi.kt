/*
 * Declares the Retrofit endpoints the search screens call and builds the absolute URLs they are
 * called with. Every method takes its target through @Url, and an absolute URL there replaces the
 * Retrofit base URL, so callers pass one of the SearchUrls values. Those URLs are built once, in
 * the companion's init, from ZomatoNetworkHelper.getApiKey(), and keep whatever it returned at
 * that moment. Bodies are sent as maps, prebuilt request bodies or form bodies, and
 * LocationPostBody is a Gson model for location fields.
 */
package com.library.zomato.ordering.searchv14.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.searchv14.data.AutoCompleteAPIResponse
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.zomato.commons.network.LogResponseBody
import com.zomato.commons.network.NetworkAnnotation
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface SearchApi {

    /**
     * The three post methods return Call<Any?>, so no search model is mapped here. They differ
     * only in body type: a map passed to the body converter, a RequestBody sent as built, or
     * url-encoded form fields.
     */
    @POST
    fun postSearchParams(
        @Url url: String,
        @Body searchData: HashMap<String, Any?>,
    ): Call<Any?>

    @POST
    fun postSearchBody(
        @Url url: String,
        @Body searchData: okhttp3.RequestBody,
    ): Call<Any?>

    @POST
    fun postSearchForm(
        @Url url: String,
        @Body searchData: okhttp3.FormBody,
    ): Call<Any?>

    @LogResponseBody
    @NetworkAnnotation
    @GET
    fun getSearchResults(
        @Url url: String,
    ): Call<SearchAPIResponse>

    /**
     * This is the only suspend method, so it must be called from a coroutine. It returns Response,
     * so an HTTP error status comes back in the Response instead of being thrown. It posts headers
     * but no body.
     */
    @POST
    suspend fun getSearchResultsSuspend(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
    ): Response<SearchAPIResponse>

    @LogResponseBody
    @NetworkAnnotation
    @POST
    fun postSearchResults(
        @Url url: String,
        @Body searchData: @JvmSuppressWildcards Map<String, Any?>,
    ): Call<SearchAPIResponse>

    /**
     * This method and the two below take HashMap<String, Any> with non-null values, unlike
     * postSearchParams.
     */
    @POST
    fun getBlankState(
        @Url url: String,
        @Body searchData: HashMap<String, Any>,
    ): Call<SearchBlankStateAPIResponse>

    @POST
    fun getAutoSuggest(
        @Url url: String,
        @Body searchData: HashMap<String, Any>,
    ): Call<AutoSuggestAPIResponse>

    @POST
    fun getAutoComplete(
        @Url url: String,
        @Body searchSuggestData: HashMap<String, Any>,
    ): Call<AutoCompleteAPIResponse>

    /**
     * The companion is named SearchUrls, so Kotlin reads SearchApi.suggestionsUrl while Java goes
     * through SearchApi.SearchUrls.
     */
    companion object SearchUrls {
        val suggestionsUrl: String
        val autoCompleteUrl: String
        val blankStateUrl: String
        val searchResultsUrl: String
        val searchResultsV2Url: String
        val tiffinsUrl: String
        val healthyDishesUrl: String
        val healthyDishesV2Url: String
        val itemsUrl: String
        val itemsV2Url: String
        val badgesPageUrl: String
        val goOutEventsSearchUrl: String
        val zomatoMoneyTabUrl: String

        // Runs once, on first access to the companion, so a later change in getApiKey() does not
        // reach these values.
        init {
            val baseUrl = ZomatoNetworkHelper.getApiKey()
            // Example: suggestionsUrl becomes baseUrl + "/gateway/search/v1/get_suggestions".
            val searchBaseUrl = "$baseUrl/gateway/search/"
            suggestionsUrl = searchBaseUrl + "v1/get_suggestions"
            autoCompleteUrl = searchBaseUrl + "v1/get_autocomplete"
            blankStateUrl = searchBaseUrl + "v1/get_blank_state"
            searchResultsUrl = searchBaseUrl + "v1/get_search_results"
            searchResultsV2Url = searchBaseUrl + "v1/get_search_results_v2"
            tiffinsUrl = searchBaseUrl + "v1/get_tiffins"
            healthyDishesUrl = searchBaseUrl + "v1/get_healthy_dishes"
            healthyDishesV2Url = searchBaseUrl + "v1/get_healthy_dishes_v2"
            itemsUrl = searchBaseUrl + "v1/get_items"
            itemsV2Url = searchBaseUrl + "v1/get_items_v2"
            // The last three URLs sit outside the gateway/search prefix and are appended straight
            // to baseUrl.
            badgesPageUrl = "$baseUrl" + "gw/gamification/badges/page-details"
            goOutEventsSearchUrl = "$baseUrl" + "gw/goout/events/search"
            zomatoMoneyTabUrl = "$baseUrl" + "/gw/payments/zomato_money_tab"
        }

        // Every field defaults to null. @Expose only matters if the Gson instance is built with
        // excludeFieldsWithoutExposeAnnotation.
        data class LocationPostBody(
            @SerializedName("entity_type")
            @Expose
            val entityType: String? = null,
            @SerializedName("entity_id")
            @Expose
            val entityId: String? = null,
            @SerializedName("place_type")
            @Expose
            val placeType: String? = null,
            @SerializedName("place_id")
            @Expose
            val placeId: String? = null,
            @SerializedName("place_name")
            @Expose
            val placeName: String? = null,
            @SerializedName("cell_id")
            @Expose
            val cellId: String? = null,
            @SerializedName("city_id")
            @Expose
            val cityId: String? = null,
            @SerializedName("address_id")
            @Expose
            val addressId: String? = null,
            @SerializedName("current_poi_id")
            @Expose
            val currentPoiId: String? = null,
        ) {
            // Read by the gold toggle's change tracking (ToggleViewHolder.trackChange). Nothing
            // sets them, and @Transient keeps them out of the request body.
            @Transient var pageType: String? = null
            @Transient var pageId: String? = null
            @Transient var tabId: String? = null
            @Transient var searchId: String? = null
            @Transient var postbackParams: String? = null

            /**
             * Lists only the nine serialized fields and leaves out the transient ones.
             */
            override fun toString(): String {
                return "LocationPostBody(entityType=$entityType, entityId=$entityId, " + "placeType=$placeType, placeID=$placeId, placeName=$placeName, " + "cellID=$cellId, cityId=$cityId, addressId=$addressId, currentPoiId=$currentPoiId)"
            }
        }
    }
}
