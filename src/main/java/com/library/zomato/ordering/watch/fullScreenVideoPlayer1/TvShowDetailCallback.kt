/*
 * Turns the result of a show detail request into page data for PageRepository. Failures and
 * unusable responses post an error resource. The exception is a cancelled call that is no longer
 * the repository's pageCall, which is ignored. A usable body becomes one list of full-screen
 * videos built from type-20 image-text snippets of a chosen season or tab. That data is stored in
 * repository.pageData before publishPageData is called.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TvShowDetailCallback(private val repository: PageRepository) : Callback<TvShowDetailPageData> {
    override fun onFailure(call: Call<TvShowDetailPageData>, throwable: Throwable) {
        // A cancelled call that a newer fetch replaced is ignored. Otherwise a cancelled call clears
        // the cached detail, and every failure posts an error.
        if (call.isCanceled) {
            if (repository.pageCall !== call) return
            repository.pageCall = null
        }

        repository.resourceLiveData.postValue(Resource.error())
    }

    override fun onResponse(
        call: Call<TvShowDetailPageData>,
        response: Response<TvShowDetailPageData>
    ) {
        // Non-2xx responses and empty bodies post the same error as a failure, but leave pageCall
        // unchanged.
        val body = if (response.isSuccessful) response.body() else null
        if (body == null) {
            repository.resourceLiveData.postValue(
                Resource.error()
            )
            return
        }

        val bottomSheetData = body.bottomSheetData
        // Use the active season of the first tab that has one; otherwise fall back to the first tab's snippets
        repository.pageData = bottomSheetData?.tabs?.firstNotNullOfOrNull { tab ->
            if (tab.activeSeasonIndex == -1) return@firstNotNullOfOrNull null
            // A null activeSeasonIndex picks the first season; a tab whose seasons list is null
            // yields null, so the search moves to the next tab.
            tab.seasons?.let { getItemAt(tab.activeSeasonIndex ?: 0, it) }?.let { season ->
                val videos: ArrayList<FullScreenVideoPlayer1Data> = ArrayList()
                // Snippets holding any other data type are skipped, so the list can be shorter
                // than the season's snippets.
                season.snippets?.forEach {
                    (it.snippetData as? ImageTextSnippetDataType20)?.let { snippetData ->
                        FullScreenVideoPlayer1Data().also {
                            it.parentData = snippetData
                            it.setFrom(snippetData.video)
                            it.originalAspectRatio = it.aspectRatio
                            it.isFullscreen = true
                            // Every video is marked full screen with autoplay on, whatever the
                            // autoplay preference passed as the last argument.
                            it.fullScreenVideoConfig?.autoplay = 1
                            videos.add(it)
                        }
                    }
                }
                FullScreenVideoPlayer1PageData(season.activeEpisodeIndex ?: 0, videos, body, !VideoPreferences.autoPlay)
            }
        } ?: bottomSheetData?.tabs?.firstOrNull()?.let { tab ->
            FullScreenVideoPlayer1PageData((tab.activeSeasonIndex ?: 0).let {
                if (it == -1) 0 else it
            }, ArrayList<FullScreenVideoPlayer1Data>().also { videos ->
                tab.snippets?.forEach {
                    (it.snippetData as? ImageTextSnippetDataType20)?.let { snippetData ->
                        FullScreenVideoPlayer1Data().also {
                            it.parentData = snippetData
                            it.setFrom(snippetData.video)
                            it.originalAspectRatio = it.aspectRatio
                            it.isFullscreen = true
                            it.fullScreenVideoConfig?.autoplay = 1
                            videos.add(it)
                        }
                    }
                }
            }, body, !VideoPreferences.autoPlay)
        } ?: FullScreenVideoPlayer1PageData(-1, null, null, true)
        // Runs for every non-null body; with no tabs, pageData has index -1, no videos, no body
        // and true as the last flag.
        repository.publishPageData()
    }
}
