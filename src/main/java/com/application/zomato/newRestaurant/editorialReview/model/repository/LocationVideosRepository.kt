/*
 * Keeps the growing list of location videos and fetches the next page of ten. fetchLocationVideos
 * adds image size entries to the locale parameters and requests the page that starts at the
 * current list size, using the saved coordinates and the location controller's ids.
 * LocationVideosCallback then appends the reply and updates the total, subtext and image url.
 */
package com.application.zomato.newRestaurant.editorialReview.model.repository

import com.application.zomato.app.ZomatoApp
import com.application.zomato.newRestaurant.editorialReview.model.data.LocationVideoSnippetData
import com.application.zomato.newRestaurant.editorialReview.model.network.LocationVideosApi
import com.application.zomato.newRestaurant.editorialReview.viewModel.LocationVideoSpacingDecoration
import com.library.zomato.ordering.location.LocationController
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.mvvm.repository.DataRepository
import com.zomato.ui.android.utils.ViewUtils
import kotlin.math.roundToInt

class LocationVideosRepository : DataRepository<LocationVideosRepository.LocationVideosView>() {

    /**
     * Holds the videos from every page loaded so far; its size is both the next start offset and
     * the base for new itemIndex values.
     */
    val videos: ArrayList<LocationVideoSnippetData> = ArrayList()

    var totalCount: Int = 0
    var headingSubtext: String? = null
    var imageUrl: String? = null

    fun fetchLocationVideos() {
        val headers = NetworkUtils.getLocaleParams()
        // The width is the screen width minus side padding on both edges, so 1080 with a padding
        // of 32 gives 1016. The height is that width times 0.5625, so 1016 gives 571.5, which
        // rounds to 572.
        headers.put("video_image_width", (ViewUtils.getScreenWidth() - (2 * LocationVideoSpacingDecoration.sidePadding)).toString())
        // 16:9 aspect ratio
        headers.put("video_image_height", ((ViewUtils.getScreenWidth() - (2 * LocationVideoSpacingDecoration.sidePadding)) * 0.5625.toFloat()).roundToInt().toString())
        // This copy, with the size entries included, is the map sent as query parameters.
        val mapParams = HashMap(headers)
        listener?.onRefresh()
        RetrofitHelper.createRetrofitService(LocationVideosApi::class.java, "Zomato")
            .getLocationVideos(
                entityId = LocationController.entityId,
                entityType = LocationController.entityType,
                cityId = LocationController.cityId,
                lat = ZomatoApp.instance.savedLatitude,
                lon = ZomatoApp.instance.savedLongitude,
                start = videos.size,
                count = 10,
                headers = mapParams
            ).enqueue(LocationVideosCallback(this))
    }

    interface LocationVideosView: DataRepository.ActionListener {
        fun showLocationVideos(videos: ArrayList<LocationVideoSnippetData>)
    }

    companion object {
        const val startIndex = 0
    }
}
