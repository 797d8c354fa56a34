/*
 * Turns the repository's two feeds into screen-ready LiveData streams. Construction asks the
 * repository to load stories in a coroutine scope obtained from ChatSdkBridge. It then wraps the
 * stories feed in storyLiveData, which picks one collection, starts loading its images early and
 * publishes it as a ZStoryTypePiggybackData. It wraps the collections feed in vibesLiveData, which
 * passes a non-null body through and turns a null body into an error. selectedCollectionId is read
 * inside the stories observer each time a success arrives, so the value held at that moment
 * decides which collection is shown. saveStoryInDb sends a collection back to the repository on
 * the same scope.
 */
package com.library.zomato.ordering.zStories

import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.library.zomato.ordering.zStories.data.ZStoriesCollectionData
import com.library.zomato.ordering.zStories.data.ZStoriesResponseData
import com.library.zomato.ordering.zStories.data.ZStoryPiggybackData
import com.library.zomato.ordering.zStories.data.ZStoryType2Data
import com.library.zomato.ordering.zStories.data.ZStoryType3Data
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.Resource.Status.ERROR
import com.zomato.commons.network.Resource.Status.LOADING
import com.zomato.commons.network.Resource.Status.SUCCESS
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.launch

/**
 * Both properties come from the constructor: the repository feeds both streams and receives saved
 * collections.
 */
class ZStoriesViewModel(
    val lockdownRepository: ZStoriesRepository,
    val piggybackData: ZStoryPiggybackData?
) : ViewModel() {

    /**
     * Checked against each collection's id on every stories success. An empty string matches the
     * first collection in the list whatever its id. Null matches only a collection whose id is
     * also null.
     */
    var selectedCollectionId: String? = null
    /**
     * Emits loading, an error message, or one chosen collection with its stories and styling.
     */
    val storyLiveData: MediatorLiveData<Resource<ZStoryTypePiggybackData>>
    /**
     * Mirrors the repository's collections feed with the same status, plus an error when a success
     * has no body.
     */
    val vibesLiveData: MediatorLiveData<Resource<ZStoriesResponseData>>

    init {
        // The load starts before the mediators exist. Its result can still arrive, because a
        // mediator reads a source's latest value when it becomes active.
        lockdownRepository.loadStories(ChatSdkBridge.getViewModelScope(this))
        val storyLiveData1 = MediatorLiveData<Resource<ZStoryTypePiggybackData>>()
        val storiesLiveData = lockdownRepository.getStoriesLiveData()
        val observer1 =
            Observer { storiesResponseDataResource: Resource<ZStoriesResponseData> ->
                when (storiesResponseDataResource.status) {
                    SUCCESS -> {
                        // Becomes true only after a collection with at least one story is
                        // published. While it stays false, the error branch below runs.
                        var presentedStoryCollectionFlag = false
                        val storyCollections = storiesResponseDataResource.data?.storyCollections
                        if (storyCollections != null) {
                            for (collection in storyCollections) {
                                // Only the first match is considered, because of the break further
                                // down.
                                if (collection.id == selectedCollectionId || (selectedCollectionId?.isEmpty() == true)) {
                                    // A matching collection with null or zero stories publishes
                                    // nothing here. The search still stops, so this case ends in
                                    // the error branch.
                                    if ((collection.stories?.size ?: 0) > 0) {
                                        // preload images
                                        val stories = collection.stories
                                        if (stories != null) {
                                            // Null entries are skipped. Only two cases start an
                                            // early load: type 2 pages with a non-empty image url,
                                            // and type 3 pages whose media is an ImageData with a
                                            // url. Other page types load nothing.
                                            for (indi in stories.filterNotNull()) {
                                                if (indi.storyPageData is ZStoryType2Data && !TextUtils.isEmpty(
                                                        (indi.storyPageData as ZStoryType2Data?)?.image?.url
                                                    )
                                                ) {
                                                    // Passes no target view, so this only fetches the
                                                    // image with FIT_CENTER scaling before the story is
                                                    // displayed.
                                                    ZImageLoader.loadWithScale(
                                                        (indi.storyPageData as ZStoryType2Data?)?.image?.url,
                                                        7,
                                                        ImageView.ScaleType.FIT_CENTER,
                                                        null
                                                    )
                                                    // A second image is taken from the "image_url" query
                                                    // parameter of the bottom container's click action.
                                                    // This happens only when that action's data is a
                                                    // DeeplinkActionData.
                                                    if (!TextUtils.isEmpty(
                                                            getImageUrlFromDeeplink(
                                                                ((indi.storyPageData as ZStoryType2Data?)
                                                                    ?.bottomContainer?.clickAction?.actionData as? DeeplinkActionData)?.url
                                                            )
                                                        )
                                                    ) {
                                                        ZImageLoader.loadWithScale(
                                                            getImageUrlFromDeeplink(
                                                                ((indi.storyPageData as ZStoryType2Data?)
                                                                    ?.bottomContainer?.clickAction?.actionData as? DeeplinkActionData)?.url
                                                            ),
                                                            7,
                                                            ImageView.ScaleType.FIT_CENTER,
                                                            null
                                                        )
                                                    }
                                                } else if (indi.storyPageData is ZStoryType3Data && ((indi.storyPageData as ZStoryType3Data).media?.mediaData as? ImageData)?.url != null) {
                                                    // Type 3 pages whose media is not an ImageData fail
                                                    // the cast to null, so no load starts for them.
                                                    ZImageLoader.loadWithScale(
                                                        ((indi.storyPageData as ZStoryType3Data?)?.media
                                                            ?.mediaData as? ImageData)?.url,
                                                        7,
                                                        ImageView.ScaleType.FIT_CENTER,
                                                        null
                                                    )
                                                }
                                            }
                                        }
                                        // A null collection id becomes an empty string, and a null
                                        // disableAutoDismiss counts as false. The progress colours
                                        // and the animation setting come from the whole response,
                                        // not from the collection.
                                        storyLiveData1.setValue(
                                            Resource.success(
                                                ZStoryTypePiggybackData(
                                                    collection.id ?: "",
                                                    collection.stories,
                                                    collection.disableAutoDismiss == true,
                                                    storiesResponseDataResource.data?.progressBgColor,
                                                    storiesResponseDataResource.data?.progressColor,
                                                    collection.activeIndex,
                                                    collection,
                                                    storiesResponseDataResource.data?.shouldShowAnimationSettings,
                                                    collection.topContainer
                                                )
                                            )
                                        )
                                        presentedStoryCollectionFlag = true
                                    }
                                    // Ends the search at the first matching collection, even when
                                    // that collection had no stories.
                                    break
                                }
                            }
                        }
                        // Covers three cases: a null collection list, no matching id, and a match
                        // with no stories. The response's own message is preferred, with the "no
                        // data available" string as fallback.
                        if (!presentedStoryCollectionFlag) {
                            storyLiveData1.setValue(
                                Resource.error(
                                    storiesResponseDataResource.message
                                        ?: ResourceHelper.getString(R.string.story_no_data_available)
                                )
                            )
                        }
                    }

                    // The message is passed through unchanged and may be null.
                    ERROR -> storyLiveData1.setValue(
                        Resource.error(storiesResponseDataResource.message)
                    )

                    LOADING -> storyLiveData1.setValue(Resource.loading())
                    else -> {}
                }
            }
        // The mediator observes the repository feed only while something observes storyLiveData.
        storyLiveData1.addSource(storiesLiveData, observer1)
        storyLiveData = storyLiveData1

        val vibesLiveData1 = MediatorLiveData<Resource<ZStoriesResponseData>>()
        val storiesLiveData2 = lockdownRepository.getCollectionsLiveData()
        val observer = Observer { storiesResponseDataResource: Resource<ZStoriesResponseData> ->
            when (storiesResponseDataResource.status) {
                SUCCESS -> {
                    val data = storiesResponseDataResource.data
                    // A success without a body is reported as an error, so observers of a success
                    // can rely on non-null data.
                    if (data != null) {
                        vibesLiveData1.setValue(
                            Resource.success(data)
                        )
                    } else vibesLiveData1.setValue(
                        Resource.error(
                            storiesResponseDataResource.message
                                ?: ResourceHelper.getString(R.string.story_no_data_available)
                        )
                    )
                }

                // As in the stories stream, a failure forwards the repository's message, which may
                // be null.
                ERROR -> vibesLiveData1.setValue(
                    Resource.error(storiesResponseDataResource.message)
                )

                LOADING -> vibesLiveData1.setValue(Resource.loading())
                else -> {}
            }
        }
        vibesLiveData1.addSource(storiesLiveData2, observer)
        vibesLiveData = vibesLiveData1
    }

    /**
     * Returns at once and does not report whether the save succeeded. The work runs in the
     * coroutine scope ChatSdkBridge provides for this view model.
     */
    fun saveStoryInDb(story: ZStoriesCollectionData) {
        ChatSdkBridge.getViewModelScope(this).launch {
            lockdownRepository.saveCollection(story)
        }
    }

    // Reads the "image_url" query parameter of a deeplink, if there is one
    private fun getImageUrlFromDeeplink(url: String?): String? =
        if (!TextUtils.isEmpty(url)) Uri.parse(url).getQueryParameter("image_url") else null

    companion object {
        const val STATE_IDLE: Int = 0
    }
}
