/*
 * Drives the full-screen video page. On creation it asks the repository for data, then derives
 * loading, success and overlay LiveData from the repository's single Resource. Callbacks from the
 * player, the list header, restaurant cards and action items become FullScreenVideoEvent values on
 * a single-event LiveData for the view to handle. It also forwards lifecycle pause and resume to
 * the attached video snippet and releases that snippet's player when cleared.
 */
package com.library.zomato.ordering.fullScreenVideoType1.domain

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.fullScreenVideoType1.data.FullScreenVideoPlayer0Repository
import com.library.zomato.ordering.utils.mediateLiveData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.recyclerViews.universalRV.viewmodels.DropdownHeaderViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.recyclerview.ActionItemClickListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.video.timeDependant.ZStickyCtaData
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import java.util.TreeSet

class FullScreenVideoPlayer0ViewModel(
    val repository: FullScreenVideoPlayer0Repository,
) : ViewModel(), LifecycleObserver, FullScreenVideoSnippetVM.FullScreenVideoCallback, DropdownHeaderViewModel.ExpandListener, RestaurantInteraction,
    ActionItemClickListener {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so provideData is
     * called before the derived LiveData fields below are created.
     */
    init {
        repository.provideData()
    }

    /**
     * Not assigned in this class, and while it is null the pause, resume and release calls do
     * nothing.
     */
    var videoSnippet: FullScreenVideoSnippetVM? = null

    val overlayData = NitroOverlayData()

    var isVideoPaused = false

    val isLoading = mediateLiveData(repository.data) {
        it.status == Resource.Status.LOADING
    }

    val successData = mediateLiveData(repository.data) {
        it?.data
    }

    val stickyCta = MutableLiveData<ZStickyCtaData>()

    /**
     * Exposes the shared overlayData only on SUCCESS, and any other status maps to null.
     */
    val overlayState = mediateLiveData(repository.data) {
        if(it?.status == Resource.Status.SUCCESS) {
            overlayData
        } else {
            null
        }
    }

    val actionEvents = SingleEventLiveData<FullScreenVideoEvent>()

    val universalItems = arrayListOf<UniversalRvData>()

    /**
     * A TreeSet keeps the indices sorted and without duplicates, so iteration runs in ascending
     * order.
     */
    val selectedIndices = TreeSet<Int>()

    override fun onSecondElapsed(second: Int) {
        for(i in selectedIndices) {
        }
    }

    override fun onPlaybackStarted() {

    }

    override fun onVideoThresholdReached(actionItemData: ActionItemData?) {

    }

    /**
     * Only DeeplinkActionData with a non-null url produces an event, and every other action type
     * is ignored.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, isFromPlayer: Boolean) {
        (actionItemData.actionData as? DeeplinkActionData)?.url?.let {
            actionEvents.postValue(FullScreenVideoEvent.OpenDeeplink(deeplink = it))
        }
    }

    override fun videoPlaybackEnded(): Boolean {
        return true
    }

    /**
     * Releases the snippet's player before notifying the repository. The public override widens
     * ViewModel's protected method so that it can be called from outside.
     */
    public override fun onCleared() {
        videoSnippet?.releasePlayer()
        repository.onDestroy()
    }

    override fun onFullScreenClicked(videoData: BaseVideoData, playbackInfo: PlaybackInfo) {
        actionEvents.postValue(FullScreenVideoEvent.FullScreenClick)
    }

    /**
     * These handlers fire only once this object has been added as an observer to a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() = videoSnippet?.onPause()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() = videoSnippet?.onResume()

    /**
     * Both events carry the same universalItems list instance, so later changes to that list are
     * visible to whoever receives the event.
     */
    override fun onExpandChanged(isExpanded: Boolean) {
        if(isExpanded) {
            actionEvents.postValue(FullScreenVideoEvent.ExpandList(list = universalItems))
        } else {
            actionEvents.postValue(FullScreenVideoEvent.CollapseList(list = universalItems))
        }
    }

    /**
     * Uses only the card's click action, and primaryCta and secondaryCta are not read.
     */
    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        primaryCta: ActionItemData?,
        secondaryCta: ActionItemData?
    ) {
        (data?.clickAction?.actionData as? DeeplinkActionData)?.url?.let {
            actionEvents.postValue(FullScreenVideoEvent.OpenDeeplink(it))
        }
    }
}
