/*
 * Implements the feed list's click callbacks. Most snippet clicks pass the snippet's
 * ActionItemData, or null when the snippet or a nested part is missing, to the inherited
 * resolveActionItem. Post clicks open FeedPostActivity and log a click event. Dismiss clicks ask
 * the fragment-side FeedStateObserver to remove snippets of a given class that match a predicate.
 * Like, follow, likes-list and gallery requests go to inherited handlers or to FeedCommunicator.
 * The FeedStateObserver is held through a WeakReference, so once it is collected, removal calls
 * silently do nothing, while tracking still fires.
 */
package com.library.zomato.ordering.feed.ui.interactions

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.common.OrderPrefsHelper
import com.library.zomato.ordering.feed.snippet.model.BaseSnippetData2
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType1Data
import com.library.zomato.ordering.feed.ui.activity.FeedPostActivity
import com.library.zomato.ordering.feed.ui.interactions.base.BaseFeedInteractions
import com.library.zomato.ordering.feed.ui.interactions.communicator.FeedCommunicator
import com.library.zomato.ordering.feed.ui.interactions.communicator.FeedStateObserver
import com.library.zomato.ordering.feed.util.FeedTracking
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type4.ViewPagerSnippetType4Data
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.lang.ref.WeakReference

internal class FeedListInteractionsImpl(
    activity: FragmentActivity,
    fragmentCommunicator: FeedStateObserver,
    private val communicator: FeedCommunicator,
) : BaseFeedInteractions(activity, communicator), FeedListInteractions {
    /**
     * Holds the fragment observer weakly, unlike communicator, which is kept as a strong property.
     */
    private val fragmentCommunicatorWeakReference: WeakReference<FeedStateObserver>

    init {
        fragmentCommunicatorWeakReference = WeakReference(fragmentCommunicator)
    }

    /**
     * Returns null once the observer has been collected; every caller uses a safe call.
     */
    fun getFragmentCommunicator(): FeedStateObserver? = fragmentCommunicatorWeakReference.get()

    // Marks the welcome banner as dismissed so it is not shown again
    private fun shouldRemoveWelcomeBanner(bannerId: String?): Boolean {
        // Only this one id is persisted and removed. A banner with any other id, or a null id,
        // returns false and stays in the list.
        if (bannerId == "feed_welcome_banner") {
            val currentBanners = OrderPrefsHelper.getDismissedBanners()
            currentBanners.add("feed_welcome_banner")
            SharedPrefs.putStringSet("dismissed_banners", currentBanners)
            return true
        }
        return false
    }

    override fun onViewPagerSnippetType3BannerDismissClick() {
        // The predicate both selects banners and records the welcome banner's dismissal, so
        // persisting happens as a side effect of removal.
        getFragmentCommunicator()?.removeBanners(ViewPagerSnippetType3Data::class, fun(item: ViewPagerSnippetType3Data): Boolean {
            return shouldRemoveWelcomeBanner(item.bannerId)
        })
        // Tracking runs even if the fragment observer is gone and nothing was removed.
        FeedTracking.trackDismiss()
    }

    override fun onViewPagerSnippetType4BannerDismissClick() {
        getFragmentCommunicator()?.removeBanners(ViewPagerSnippetType4Data::class, fun(item: ViewPagerSnippetType4Data): Boolean {
            return shouldRemoveWelcomeBanner(item.bannerId)
        })
        FeedTracking.trackDismiss()
    }

    override fun onViewPageSnippetType3ButtonClick(actionItemData: ActionItemData?) =
        resolveActionItem(actionItemData)

    override fun onZV2ImageTextSnippetType47TopContainerClick(snippetData: V2ImageTextSnippetDataType47?) =
        resolveActionItem(snippetData?.topContainer?.clickAction)

    override fun onZV2ImageTextSnippetType47ResCardClick(snippetData: V2ImageTextSnippetDataType2?) =
        resolveActionItem(snippetData?.actionitemData)

    override fun onZV2ImageTextSnippetType47BottomButtonClick(snippetData: V2ImageTextSnippetDataType47?) =
        resolveActionItem(snippetData?.bottomButton?.clickAction)

    override fun v2ImageTextSnippetType44SnippetClick(snippetData: V2ImageTextSnippetDataType44?) =
        resolveActionItem(snippetData?.clickAction)

    override fun v2ImageTextSnippetType53SnippetClick(snippetData: V2ImageTextSnippetDataType53?) =
        resolveActionItem(snippetData?.clickAction)

    override fun onFeedSnippetType1ItemClicked(data: ActionItemData?, trackingData: List<TrackingData>?) {
        resolveActionItem(data)
        // The click is resolved before the "tap" payload is attached to the tracking data.
        FeedTracking.addCommonPayload(hashMapOf(Pair("var1", "tap")), trackingData)
    }

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) =
        resolveActionItem(data?.clickAction)

    override fun onFeedSnippetType1CrossClicked(userId: String?, trackingData: List<TrackingData>?) {
        // Removes type-1 snippets whose id equals userId. With a null userId, only items whose id
        // is also null match.
        getFragmentCommunicator()?.removeSnippets(FeedSnippetType1Data::class, fun(item: FeedSnippetType1Data): Boolean = item.getId() == userId)
        FeedTracking.addCommonPayload(hashMapOf(Pair("var1", "dismiss")), trackingData)
    }

    override fun onFeedSnippetType1FollowClicked(postItemId: String?, buttonData: ToggleButtonData?) {
        // A null buttonData returns early, but a null postItemId is still passed on.
        handleFollowClick(postItemId, buttonData ?: return)
    }

    override fun onFeedSnippetType4ItemClicked(data: ActionItemData?, trackingData: List<TrackingData>?) {
        resolveActionItem(data)
        FeedTracking.trackShowRestaurant(trackingData)
    }

    override fun onFeedSnippetType9LayoutClicked(postItem: BaseSnippetData2?, trackingData: List<TrackingData>?) {
        // A post without a postId neither opens nor logs tracking, because openPostActivity is
        // never reached.
        postItem?.postId?.let { openPostActivity(it, trackingData) }
    }

    override fun onFeedSnippetType9ViewLikesClicked(postItem: BaseSnippetData2?, trackingData: List<TrackingData>?) {
        postItem?.postId?.let { communicator.viewAllLikes(it, trackingData) }
    }

    /**
     * actionId is ignored; every horizontal button click is treated as a like on the post.
     */
    override fun onHorizontalButtonClicked(postItem: BaseSnippetData2, actionId: Int, toggleButtonData: ToggleButtonData?) {
        postItem.postId?.let { handleLikeClick(it, toggleButtonData) }
    }

    override fun onHorizontalButtonLayoutClicked(postItem: BaseSnippetData2, trackingData: List<TrackingData>?) {
        postItem.postId?.let { openPostActivity(it, trackingData) }
    }

    override fun onTruncatedTextSnippetViewMoreClicked(postItem: BaseSnippetData2, trackingData: List<TrackingData>?) {
        postItem.postId?.let { openPostActivity(it, trackingData) }
    }

    override fun onCollageImageClicked(images: List<ZPhotoDetails?>, index: Int) {
        // A new ArrayList copy of the images is passed. The index is mapped onto the non-null
        // images without a range check.
        communicator.openGallery(images.take(index).count { it != null }, ArrayList(images.filterNotNull()))
    }

    override fun onCollageImageLayoutClicked(postId: String, trackingData: List<TrackingData>?) =
        openPostActivity(postId, trackingData)

    override fun openPostDetails(postItem: BaseSnippetData2, trackingData: List<TrackingData>?) {
        postItem.postId?.let { openPostActivity(it, trackingData) }
    }

    /**
     * A null postId becomes an empty string in the intent. If there is no current activity,
     * neither the launch nor the tracking happens.
     */
    fun openPostActivity(postId: String?, trackingData: List<TrackingData>?) {
        currentActivity?.let { activity ->
            activity.startActivity(FeedPostActivity.createIntent(activity, postId.orEmpty()))
            // The caller's tracking list is wrapped in a BaseTrackingData and logged only after
            // the activity has been started.
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(BaseTrackingData().apply { trackingDataList = trackingData }, null)
        }
    }
}
