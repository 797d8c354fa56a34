/*
 * Backs the TV show detail page by fanning the repository's page resource out through mediate into
 * one LiveData per view: overlay, header, subtitles and tabs. Tab fragments report snippet
 * impressions and clicks through the Listener methods. A click is matched against the loaded page
 * data to find its season or tab. The ImageTextSnippetDataType20 snippets there become full-screen
 * player items, which openPlayer posts as a one-shot playerPageEvent. Every lookup reads
 * repository.pageResource.value, so clicks and openFirstVideo find nothing to open until page data
 * is present, and onCleared cancels the repository's active call.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.library.zomato.ordering.dine.DineUtils
import com.zomato.commons.network.Resource
import com.library.zomato.ordering.utils.mediate
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

class TvShowDetailViewModel(val repository: TvShowDetailRepository) : ViewModel(), TvShowDetailTabFragment.Listener {

    // Variables
    /**
     * The page overlay follows the fetch state: a loader while loading, a retry overlay (which
     * fetches again) on error, and no overlay once the page has loaded.
     */
    val overlayData: MediatorLiveData<NitroOverlayData> = repository.pageResource.mediate { resource ->
        when (resource.status) {
            Resource.Status.LOADING -> DineUtils.createLoadingOverlayData()
            Resource.Status.ERROR -> DineUtils.createRetryOverlayData { repository.fetchData() }
            else -> DineUtils.createEmptyOverlayData()
        }
    }

    /**
     * Each stream below carries exactly the type its observer in TvShowDetailActivity reads. The
     * streams an observer casts to a non-null type never carry null: while the page is loading
     * they carry empty image/text data.
     */
    val headerImageData = repository.pageResource.mediate { ZImageData.create(it.data?.headerData?.headerImageData) }
    /**
     * Null until page data with header share data is present.
     */
    val shareData = repository.pageResource.mediate { it.data?.headerData?.headerShareData }
    /**
     * The play button shows only when showPlay is exactly 1; null, including while loading, or any
     * other value hides it.
     */
    val showPlayButton = repository.pageResource.mediate { it.data?.headerData?.showPlay == 1 }
    /**
     * Null until page data with a bottom sheet is present.
     */
    val tabsData = repository.pageResource.mediate { it.data?.bottomSheetData?.tabs }
    /**
     * The three subtitles share one text type and differ only in colour: the first and third use
     * grey 700, the second the lighter grey 500.
     */
    val subtitle1Data = repository.pageResource.mediate {
        ZTextData.create(23, it.data?.bottomSheetData?.header?.subtitle1, colorRes = R.color.sushi_grey_700)
    }
    val subtitle2Data = repository.pageResource.mediate {
        ZTextData.create(23, it.data?.bottomSheetData?.header?.subtitle2, colorRes = R.color.sushi_grey_500)
    }
    val subtitle3Data = repository.pageResource.mediate {
        ZTextData.create(23, it.data?.bottomSheetData?.header?.subtitle3, colorRes = R.color.sushi_grey_700)
    }
    /**
     * One title per tab, in tab order (an absent title is ""), so the pager pages stay aligned
     * with the tabs.
     */
    val tabTitles = repository.pageResource.mediate { resource ->
        resource.data?.bottomSheetData?.tabs?.map { tab -> tab.title?.text.orEmpty() }
    }
    /**
     * Set only by openPlayer in this class; its observer receives the page data for the
     * full-screen player.
     */
    val playerPageEvent = SingleEventLiveData<FullScreenVideoPlayer1PageData>()


    // Functions
    override fun onImageTextType20Impression(data: ImageTextSnippetDataType20?) {
        // Impressions are tracked under "collection_page" with the snippet's own tracking list, or
        // null when the snippet is null.
        VideoV14EventsTracker.trackImpression(
            "collection_page",
            data?.trackingDataList
        )
    }

    /**
     * Seasons are searched before the tabs' own snippet lists, and the first snippet equal to the
     * clicked data wins. A snippet present in both a season and a tab list therefore opens in the
     * season.
     */
    override fun onImageTextType20Click(data: ImageTextSnippetDataType20?) {
        VideoV14EventsTracker.trackClick(
            "collection_page",
            data?.trackingDataList,
            data?.cleverTapTrackingDataList
        )
        repository.pageResource.value.data?.bottomSheetData?.tabs?.forEach { tabData ->
            tabData.seasons?.forEach { seasonData ->
                seasonData.let { season ->
                    season.snippets?.forEachIndexed { index, snippetData ->
                        if (snippetData.snippetData is ImageTextSnippetDataType20 && snippetData.snippetData == data) {
                            // The position passed counts only the ImageTextSnippetDataType20
                            // snippets before the match, because only those become player items.
                            // For example, with snippets [header, video A, other, video B] and B
                            // clicked, the raw index is 3 but the position is 1.
                            openSeasonEpisode(season, season.snippets?.take(index)?.count { it.snippetData is ImageTextSnippetDataType20 } ?: 0)
                            // This return leaves onImageTextType20Click itself (a non-local return
                            // from the inline forEach), so the tab search below is skipped.
                            return
                        }
                    }
                }
            }
        }
        // Reached only when no season held the clicked snippet.
        repository.pageResource.value.data?.bottomSheetData?.tabs?.forEach { tabData ->
            tabData.snippets?.forEachIndexed { index, snippetData ->
                if (snippetData.snippetData is ImageTextSnippetDataType20 && snippetData.snippetData == data) {
                    // Same position rule as above, with the player list built from the whole tab's
                    // snippets.
                    openPlayer(tabData.snippets?.take(index)?.count { it.snippetData is ImageTextSnippetDataType20 } ?: 0, buildVideoDataList(tabData))
                    return
                }
            }
        }
    }

    /**
     * Turns each ImageTextSnippetDataType20 snippet of the tab, in order, into a full-screen
     * player item and skips every other snippet type. List positions therefore match the counts
     * computed in onImageTextType20Click. A tab without snippets gives an empty list.
     */
    fun buildVideoDataList(tabData: TvShowDetailsBottomSheetTab): ArrayList<FullScreenVideoPlayer1Data> {
        val videoDataList = ArrayList<FullScreenVideoPlayer1Data>()
        tabData.snippets?.let { snippets ->
            snippets.forEach { snippet ->
                val snippetData: ImageTextSnippetDataType20? = snippet.snippetData as? ImageTextSnippetDataType20
                snippetData?.let {
                    FullScreenVideoPlayer1Data().also { videoData ->
                        videoData.parentData = snippetData
                        // The item's fields come from the snippet's video; parentData keeps the
                        // snippet itself.
                        videoData.setFrom(snippetData.video)
                        // Records the aspect ratio that setFrom produced before the item is marked
                        // full-screen.
                        videoData.originalAspectRatio = videoData.aspectRatio
                        videoData.isFullscreen = true
                        // Autoplay is set only when the item has a full-screen config; a null
                        // config stays null.
                        videoData.fullScreenVideoConfig?.autoplay = 1
                        videoDataList.add(videoData)
                    }
                }
            }
        }
        return videoDataList
    }

    /**
     * Builds the same kind of list as buildVideoDataList, but from one season's snippets, then
     * opens it at index. The index counts ImageTextSnippetDataType20 snippets only.
     */
    fun openSeasonEpisode(season: TvShowDetailsBottomSheetSeason, index: Int) {
        val videoDataList = ArrayList<FullScreenVideoPlayer1Data>()
        season.snippets?.let { snippets ->
            snippets.forEach { snippet ->
                val snippetData: ImageTextSnippetDataType20? = snippet.snippetData as? ImageTextSnippetDataType20
                snippetData?.let {
                    FullScreenVideoPlayer1Data().also { videoData ->
                        videoData.parentData = snippetData
                        videoData.setFrom(snippetData.video)
                        videoData.originalAspectRatio = videoData.aspectRatio
                        videoData.isFullscreen = true
                        videoData.fullScreenVideoConfig?.autoplay = 1
                        videoDataList.add(videoData)
                    }
                }
            }
        }
        openPlayer(index, videoDataList)
    }

    /**
     * Ties the request to this ViewModel's lifetime: any active call is cancelled when it is
     * cleared.
     */
    override fun onCleared() {
        repository.activeCall?.cancel()
        super.onCleared()
    }

    /**
     * Returns the header's tracking list, or null when there is no page data or no header.
     */
    fun getTrackingList(): List<TrackingData?>? {
        repository.pageResource.value.data?.let {
            return it.headerData?.trackingDataList
        }
        return null
    }

    /**
     * Same as getTrackingList, but for the header's second tracking list.
     */
    fun getClevertapTrackingList(): List<TrackingData?>? {
        repository.pageResource.value.data?.let {
            return it.headerData?.clevertapTrackingDataList
        }
        return null
    }

    /**
     * For every tab with seasons, getItemAt picks the active season (activeSeasonIndex, default
     * 0), which is opened at its activeEpisodeIndex (default 0) and tracked; a null result skips
     * that tab. Then the first tab holding any ImageTextSnippetDataType20 snippet is opened at
     * position 0, and the method stops.
     */
    fun openFirstVideo() {
        repository.pageResource.value.data?.bottomSheetData?.tabs?.forEach { tabData ->
            tabData.seasons?.let { seasons -> getItemAt(tabData.activeSeasonIndex ?: 0, seasons) }?.let { season ->
                openSeasonEpisode(season, season.activeEpisodeIndex ?: 0)
                // Null entries are dropped from both tracking lists before tracking.
                VideoV14EventsTracker.trackFirstVideoOpened(getTrackingList()?.filterNotNull(), getClevertapTrackingList()?.filterNotNull())
            }
        }
        repository.pageResource.value.data?.bottomSheetData?.tabs?.forEach { tabData ->
            tabData.snippets?.forEachIndexed { _, snippetData ->
                if (snippetData.snippetData is ImageTextSnippetDataType20) {
                    // Position 0 is the snippet that just matched, since it is the first
                    // ImageTextSnippetDataType20 in this tab.
                    openPlayer(0, buildVideoDataList(tabData))
                    VideoV14EventsTracker.trackFirstVideoOpened(getTrackingList()?.filterNotNull(), getClevertapTrackingList()?.filterNotNull())
                    return
                }
            }
        }
    }

    /**
     * An index of -1 becomes 0; any other value is passed unchanged. The last argument is the
     * negation of the autoplay preference, so autoplay off gives true.
     */
    fun openPlayer(index: Int, videoDataList: ArrayList<FullScreenVideoPlayer1Data>) {
        playerPageEvent.value = FullScreenVideoPlayer1PageData(
            if (index != -1) index else 0,
            videoDataList,
            repository.pageResource.value.data,
            !VideoPreferences.autoPlay
        )
    }


}
