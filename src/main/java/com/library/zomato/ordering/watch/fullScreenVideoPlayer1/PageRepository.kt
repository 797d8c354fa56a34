package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.content.res.Configuration
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailApi
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailHeaderData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call

/**
 * Page state of the full screen player: the page data (media list + current index), the media
 * playing now and the tv show header. A page opened without media is loaded from the binge API
 * with [queryParams]; TvShowDetailCallback fills [pageData] and calls [publishPageData].
 */
class PageRepository(
    var pageData: FullScreenVideoPlayer1PageData?,
    private val queryParams: HashMap<String, Any?>?
) {
    /** Orientation the screen was last laid out in (Configuration.ORIENTATION_*). */
    var orientation: Int = Configuration.ORIENTATION_UNDEFINED

    /** Width / height of the window, set by the activity once laid out. */
    var aspectRatio: Float? = null

    val mediaSource = MutableLiveData<FullScreenVideoPlayer1Data?>()
    val tvShowSource = MutableLiveData<FullScreenVideoPlayer1Data?>()
    val headerSource = MutableLiveData<TvShowDetailHeaderData?>()
    val resourceLiveData = MutableLiveData<Resource<TvShowDetailPageData>>()

    var pageCall: Call<TvShowDetailPageData>? = null

    init {
        if (pageData?.mediaList.isNullOrEmpty()) fetchPage() else publishPageData()
    }

    fun fetchPage() {
        resourceLiveData.postValue(Resource.loading())
        pageCall?.cancel()
        // The binge API takes string query values; null values are left out.
        val params = HashMap<String, String>()
        queryParams?.forEach { (key, value) -> if (value != null) params[key] = value.toString() }
        pageCall = RetrofitHelper.createRetrofitService(TvShowDetailApi::class.java, "Zomato").fetchBinge(params)
        pageCall?.enqueue(TvShowDetailCallback(this))
    }

    /** Publishes the header and the media at the page's current index. */
    fun publishPageData() {
        pageData?.tvShowDetailPageData?.let { resourceLiveData.postValue(Resource.success(it)) }
        headerSource.postValue(pageData?.tvShowDetailPageData?.headerData)
        reloadMedia()
    }

    /** Emits the media at pageData.index (null when the index is outside the list). */
    fun reloadMedia() {
        val media = pageData?.let { data -> data.mediaList?.getOrNull(data.index) }
        mediaSource.postValue(media)
        tvShowSource.postValue(if (pageData?.tvShowDetailPageData != null) media else null)
    }

    /**
     * In landscape the media fills the window (takes [aspectRatio]); otherwise it goes back to
     * the aspect ratio it arrived with. The current media is then emitted again.
     */
    fun onOrientationChanged() {
        pageData?.mediaList?.forEach { media ->
            val windowRatio = aspectRatio
            media.aspectRatio = if (orientation == Configuration.ORIENTATION_LANDSCAPE && windowRatio != null) windowRatio
            else media.originalAspectRatio
        }
        reloadMedia()
    }
}
