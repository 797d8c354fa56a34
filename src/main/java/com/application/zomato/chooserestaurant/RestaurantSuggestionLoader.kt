/*
 * Loads restaurant rows for the picker from the suggestion service in two ways. One is a city-wide
 * list of default suggestions, filtered and cached after the first good reply; the other is a
 * free-text search near the user's location. Each request is kept in a public field so the caller
 * can cancel it. Its reply goes to a Retrofit callback that turns restaurants into snippet rows
 * with toViewModels before calling the listener. Listeners see onStart before a network request
 * and then either onSuccess or onFailure.
 */
package com.application.zomato.chooserestaurant

import com.application.zomato.R
import com.application.zomato.activities.RestaurantSuggestionService
import com.application.zomato.app.GsonParser.RestaurantsContainer
import com.application.zomato.app.ZomatoApp
import com.application.zomato.data.Restaurant
import com.library.zomato.ordering.location.LocationController
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderItemData
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetViewModel
import retrofit2.Call
import retrofit2.Response
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class RestaurantSuggestionLoader {

    private val zomatoApp: ZomatoApp = ZomatoApp.instance
    /**
     * Locale parameters are read once, when the loader is built, and sent with every request.
     */
    private val requestParams: HashMap<String, String> = NetworkUtils.getLocaleParams()
    private val service: RestaurantSuggestionService = RetrofitHelper.createRetrofitService(
        RestaurantSuggestionService::class.java,
        "Zomato",
    )
    /**
     * Cached default suggestions, header row included. It is filled only by a successful
     * suggestions reply and is never cleared here.
     */
    private var suggestions: ArrayList<RecyclerItem>? = null
    var suggestionCall: Call<RestaurantsContainer>? = null
    var searchCall: Call<RestaurantsContainer>? = null

    fun fetchSuggestions(listener: SuggestionListener?) {
        // A cached list answers immediately, skipping both onStart and the network.
        if (!ListUtils.isNullOrEmpty(suggestions)) {
            listener?.onSuccess(suggestions)
            return
        }

        listener?.onStart()
        suggestionCall = service.fetchReviewSuggestions(zomatoApp.cityId, requestParams)
        suggestionCall?.enqueue(SuggestionCallback(listener, this))
    }

    fun search(query: String, listener: SuggestionListener?) {
        // The user id is sent only for a positive stored id; otherwise an empty string is sent.
        val userIdParam = if (SharedPrefs.getInt("uid", 0) > 0) SharedPrefs.getInt("uid", 0).toString() else ""
        var lat = LocationController.getLatitude()
        var lon = LocationController.getLongitude()
        // fall back to the city's coordinates when no location is known
        if (lat == 0.0 && lon == 0.0) {
            // If no city is known either, the search is sent with both coordinates at 0.0.
            val city = LocationController.getCity()
            if (city != null) {
                lat = city.latitude
                lon = city.longitude
            }
        }

        listener?.onStart()
        // The query is percent-encoded as UTF-8 here, so a space becomes "+" and "é" becomes
        // "%C3%A9".
        val userQuery = URLEncoder.encode(query, StandardCharsets.UTF_8.name())
        searchCall = service.fetchRestaurantSuggestions(
            zomatoApp.cityId,
            lat,
            lon,
            "reviews",
            userQuery,
            0,
            20,
            userIdParam,
            requestParams,
        )
        searchCall?.enqueue(PlainSuggestionCallback(listener, this))
    }

    private class SuggestionCallback(
        private val listener: SuggestionListener?,
        private val loader: RestaurantSuggestionLoader
    ) : BaseRetrofitCallback<RestaurantsContainer>() {
        override fun onResponseImpl(
            call: Call<RestaurantsContainer>,
            response: Response<RestaurantsContainer>
        ) {
            // Filtering removes entries in place from the reply's list through its iterator. It
            // drops nulls, any restaurant whose statusId is not 1, ones the user has already
            // reviewed, and ones opening soon or temporarily closed.
            val restaurants = response.body()?.restaurants
            restaurants?.apply {
                val it = iterator()
                while (it.hasNext()) {
                    val res = it.next()
                    if (res == null
                        || res.statusId != 1
                        || res.isHasMyReview
                        || res.isOpeningSoon
                        || res.isTempClosedFlag) {
                        it.remove()
                    }
                }
            }

            // If every entry was filtered out, the reply is reported as a failure, just like an
            // empty one.
            if (ListUtils.isNullOrEmpty(restaurants)) {
                listener?.onFailure()
                return
            }

            val viewModels = toViewModels(loader, restaurants)
            // A section header goes in at index 0, so the cached and delivered list is one row
            // longer than the restaurants; for example, three restaurants give four rows.
            val header = HeaderItemData(0)
            header.setTitle(ResourceHelper.getString(R.string.choose_restaurant_suggestions))
            header.setShowSeparator(true)
            viewModels?.add(0, header)

            loader.suggestions = viewModels
            listener?.onSuccess(viewModels)
        }

        /**
         * Every failure, cancellation included, reaches the listener as onFailure.
         */
        override fun onFailureImpl(call: Call<RestaurantsContainer>, t: Throwable) {
            listener?.onFailure()
        }

    }

    interface SuggestionListener {
        fun onStart()
        fun onSuccess(suggestions: ArrayList<RecyclerItem>?)
        fun onFailure()
    }

    companion object {
        /**
         * Builds one RestaurantItem per restaurant, in the same order. Each item wraps a snippet
         * view model with logo, name and locality, and carries the suggestion reason as its label.
         * A null entry still yields a row whose fields are null. Returns null only for a null
         * list.
         */
        @JvmStatic
        fun toViewModels(
            loader: RestaurantSuggestionLoader,
            restaurants: ArrayList<Restaurant>?
        ): ArrayList<RecyclerItem>? {
            if (restaurants == null) {
                return null
            }

            val size = restaurants.size
            val viewModels = ArrayList<RecyclerItem>(size)
            for (i in 0 until size) {
                val restaurant: Restaurant? = restaurants[i]
                val item = RestaurantItem()
                val viewModel = RestaurantSnippetViewModel()
                viewModel.addBackground = true
                viewModel.restaurantLogoUrl = restaurant?.thumbimage
                viewModel.restaurantName = restaurant?.name
                viewModel.restaurantAddress = restaurant?.localityVerbose
                viewModel.restaurantSnippetType = 4
                item.label = restaurant?.suggestionReason
                item.data = viewModel
                item.restaurant = restaurant
                viewModels.add(item)
            }

            return viewModels
        }
    }
}
