package com.application.zomato.newRestaurant.domain.presenters

import ComposeUtils
import android.view.View
import androidx.camera.camera2.internal.k
import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.application.zomato.app.MediaKitCommunicatorImpl
import com.application.zomato.app.ZomatoApp
import com.application.zomato.data.UploadObjectWrapper
import com.application.zomato.newRestaurant.interactions.RestaurantActions
import com.application.zomato.newRestaurant.interactions.RestaurantInteractionHub
import com.application.zomato.newRestaurant.models.ResEditorialReviewVideoData
import com.application.zomato.newRestaurant.tracking.ReviewPageTrackerImpl
import com.application.zomato.newRestaurant.tracking.RestaurantTracker
import com.application.zomato.newRestaurant.tracking.TrackingHelper
import com.application.zomato.tracking.AppTrackingUtils
import com.application.zomato.upload.UploadManager
import com.library.zomato.ordering.restaurant.data.UploadObject
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.mediakit.initialise.MediaKitInitializer
import com.zomato.restaurantkit.newRestaurant.models.CollectionData
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView.CarouselInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.RestaurantLocation
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ReviewTag
import com.zomato.zdatakit.restaurantModals.StrippedRestaurantCompact
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import kotlin.jvm.internal.t

class RestaurantAdapterInteractionImpl(
    val interactions: RestaurantActions?,
    val lazyDelegate: Lazy<NitroTooltipHelper>
) : RestaurantInteractionHub, CarouselInteraction {

    override fun onActionItemClicked3(source: String?, rating: Double, actionItemData: ActionItemData?) {
        // This action tracking uses the class-level resId, while the event below uses the
        // repository's resId. Neither is sent when the repository is null.
        if ("res_page_star" == source) {
            RestaurantTracker.trackActions(resId.toString(), "write review")
        }
        val repository = restaurantRepository
        repository?.let {
            val resId = it.resId
            RestaurantTracker.sendEvent(
                "ResWriteReviewTapped",
                resId.toString(),
                source
            )
            // A supplied action item replaces the whole review flow. The tap event has already
            // been sent, but no restaurant compact is built.
            if (actionItemData != null) {
                AppNavigator.runWithPresenter(k(this, 10, actionItemData), restaurantPresenter)
                return
            }
            val restaurant = it.restaurant
            val strippedRestaurantCompact = StrippedRestaurantCompact(
                RestaurantCompact(
                    resId,
                    restaurant?.metaData?.name,
                    RestaurantLocation(
                        restaurant?.metaData?.location?.locality,
                        restaurant?.metaData?.name,
                        restaurant?.metaData?.location?.latitude,
                        restaurant?.metaData?.location?.longitude,
                        restaurant?.metaData?.location?.address,
                        restaurant?.metaData?.location?.city,
                        restaurant?.metaData?.location?.mapUrl,
                        restaurant?.metaData?.location?.locality
                    )
                )
            )
            // A rating of zero or below means no rating was chosen, so the stored rating is used
            // instead. For example, action id 6 passes -2147483648.0 and a stored rating of 4
            // gives 4.0. If the stored rating is the Int.MIN_VALUE sentinel, the non-positive
            // value passes through unchanged.
            val finalRating = if (rating <= 0 && it.metaDataHolder.rating != Int.MIN_VALUE) {
                it.metaDataHolder.rating.toDouble()
            } else rating
            // A userReviewId that is null or Int.MIN_VALUE means the user has no existing review,
            // so null is passed. Any other id is passed as its decimal string.
            AppNavigator.runWithPresenter(
                ReviewSubmitRunnable(
                    this,
                    strippedRestaurantCompact,
                    finalRating,
                    if (it.metaDataHolder.metaData?.userReviewId == null ||
                        it.metaDataHolder.metaData?.userReviewId == Int.MIN_VALUE) null
                    else it.metaDataHolder.metaData?.userReviewId.toString(),
                    source
                ),
                restaurantPresenter
            )
        }
    }

    override fun showCollections(data: CollectionData?) {
        // A null collection sends no tracking event and opens nothing.
        data ?: return
        val resId = resId
        TrackingHelper.sendJumboEvent(
            "featured_collection_tapped",
            "shopfront",
            "restaurant",
            "$resId",
            "button_tap",
            "collection_tapped"
        )
        restaurantPresenter?.showCollections(data)
    }

    override fun onActionClicked(data: ActionItemData?) {
        data ?: return
        // The deeplink path wins only when the item has actionData and interactions is present.
        // Otherwise the identifier switch below handles the item.
        if (data.actionData != null && interactions?.onDeeplinkClicked(data) != null) {
            return
        }
        // Identifiers other than 10, 2 and 6 are ignored.
        when (data.actionIdentifier) {
            10 -> handleAction(data)
            2 -> {
                RestaurantTracker.sendEvent(
                    "AddPhotoClicked",
                    "$resId"
                )
                scheduleDomainTask()
            }
            // Passing Int.MIN_VALUE as the rating and no action item makes onActionItemClicked3
            // fall back to the stored rating and build a review submission.
            6 -> onActionItemClicked3("orp", -2147483648.0, null)
        }
    }

    override fun onFoodMenuPhotoTapped(position: Int, photos: Array<out String>?, captions: Array<out String>?) {
        RestaurantTracker.sendEvent(
            "FoodMenuPicTapped",
            resId.toString(),
            "",
            position.toString()
        )

        val bundle = ComposeUtils.createBundle(
            "trigger_identifier",
            "shopfront",
            "type",
            "menu"
        )

        // The id and phone go in under two key spellings, uppercase and lowercase. A change to one
        // should be made to the other.
        bundle.putInt("RESTAURANT_ID", resId)
        bundle.putString("RESTAURANT_NAME", restaurantRepository?.restaurant?.metaData?.name)
        bundle.putString("RESTAURANT_ADDRESS", restaurantAddress)
        bundle.putString("RESTAURANT_PHONE", callPhoneNumber)
        bundle.putBoolean("SHOULD_ADD_HEADER", false)

        bundle.putInt("res_id", resId)
        bundle.putString("res_phone", callPhoneNumber)
        bundle.putStringArray("photos", photos)
        bundle.putInt("position", position)
        bundle.putString("type", "menu")
        bundle.putStringArray("title", captions)
        bundle.putString("source", "SOURCE_RESTAURANT_PAGE")

        restaurantPresenter?.onActivityBundle(bundle)
    }

    override fun onReviewTagClicked(tag: ReviewTag) {
        tag.postKey?.let { interactions?.showCuisines(listOf(it)) }
    }

    override fun onUploadRequested(data: Any?, type: String?) {
        when (type) {
            "upload_progress_photo" -> {
                // Data of the wrong type fails the safe cast and is ignored without error.
                val photo = data as? UploadObjectWrapper
                photo?.let { UploadManager.retryUpload(it) }
            }
            "upload_progress_review" -> {
                val uploadObject = data as? UploadObject
                uploadObject?.let {
                    // The upload manager gets the application context before the service is
                    // started with it.
                    UploadManager.setContext(ZomatoApp.instance.applicationContext)
                    UploadManager.startUploadService(ZomatoApp.instance.applicationContext, it)
                }
            }
        }
    }

    override fun refreshPage() {
        interactions?.refreshPage()
    }

    override fun onActionSelected(data: ActionItemData?) {
        data ?: return
        interactions?.onDeeplinkClicked(data)
    }

    override fun onActionTapped(data: ActionItemData) {
        handleAction(data)
    }

    override fun onUploadCompleted(data: Any?, type: String?) {
        when (type) {
            "upload_progress_photo" -> {
                // The safe cast checks only that data is an ArrayList. Element types are not
                // checked at runtime.
                val photos = data as? ArrayList<ZPhotoDetails>
                photos?.let {
                    // The gallery opens at the first photo, and the count equals the number of
                    // uploaded photos.
                    restaurantPresenter?.setImages(ArrayList(it.map { photo -> photo.id }), 0, it.size)
                }
                val viewModel = viewModel
                // The progress snippet is removed even when data is null or of the wrong type.
                viewModel?.curator?.removeSnippet("upload_progress_photo")
            }
            "upload_progress_review" -> {
                val review = data as? Review
                review?.let {
                    restaurantPresenter?.showReview(it)
                }
                val viewModel = viewModel
                // As with photos, the progress snippet goes away whether or not a review was
                // shown.
                viewModel?.curator?.removeSnippet("upload_progress_review")
            }
        }
    }

    override fun <T : HeaderItemData> onHeaderItemClicked(t: T) {
        when (t.identifier) {
            // Only header identifier 1 has a handler. Other headers do nothing.
            1 -> onResIdMessage("see_all_reviews")
        }
    }

    override fun onTagClicked(tag: String?, tagType: String?) {
        // The event is sent with resId 0 when there is no repository.
        val resId = restaurantRepository?.resId ?: 0
        val source = AppTrackingUtils.source
        // The media kit is expected to run with the app's own communicator.
        MediaKitInitializer.communicator as MediaKitCommunicatorImpl
        ReviewPageTrackerImpl.instance?.trackEvent(
            "ResPageTagTapped",
            resId.toString(),
            tag.orEmpty(),
            tagType.orEmpty(),
            source
        )
    }

    override fun fireDeeplink(deeplink: String?) {
        // Null, empty and whitespace-only deeplinks are all dropped.
        val link = deeplink?.let { if (it.isBlank()) null else it } ?: return
        restaurantPresenter?.showMessage(link)
    }

    override fun onTrackingEvent(data: AtomicTrackingInteraction?) {
        t.j?.getUiTracker()?.track(data)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        ad: ActionItemData?,
        zv2ImageTextSnippetDataType27: ZV2ImageTextSnippetDataType27?
    ) {
        if (ad != null) {
            handleAction(ad)
        }
    }

    override fun onReviewClicked(review: Review?) {
        review ?: return
        restaurantPresenter?.showTitle(review.externalUrl)
    }

    override fun onActionButtonClicked(data: ActionItemData) {
        handleAction(data)
    }

    override fun onDeeplinkRequested(deeplink: String?) {
        fireDeeplink(deeplink)
    }

    override fun onVideoFullScreen(data: ResEditorialReviewVideoData?, playbackInfo: PlaybackInfo?) {
        // A null data still opens full screen, with null video data.
        timingsPresenter?.openFullScreenVideo(data?.videoData, playbackInfo)
        TrackingHelper.sendJumboEvent(
            "sneak_peak_fullscreen_view",
            "shopfront"
        )
    }

    override fun onShareClicked() {
        val resId = resId.toString()
        RestaurantTracker.sendEvent("ResShareTapped", resId)
        val sourceType: String = "source_user_action_bar"
        if (sourceType == "source_user_action_bar") {
            RestaurantTracker.trackActions(resId, "share")
        }
        val metaData = interactions?.getMetaData()
        if (metaData?.share != null) {
            interactions?.shareRestaurant(metaData.share)
        }
    }

    override fun onActionDataClicked(actionData: ActionItemData) {
        handleAction(actionData)
    }

    override fun onLocationCopied() {
        RestaurantTracker.sendEvent("ResLocationCopied")
        viewModel?.restaurantRepository?.restaurant?.metaData?.location?.address?.let {
            timingsPresenter?.copyLocation(it)
        }
    }

    override fun onReviewPhotoClicked(review: Review?, position: Int) {
        review?.let {
            // A position at or past the end of the photo list opens nothing.
            if (!ListUtils.isNullOrEmpty(review.photos) && review.photos.size > position) {
                restaurantPresenter?.setImages(AppNavigator.getPhotoIds(review.photos), position, review.photos.size)
            }
        }
    }

    override fun onRatingTooltipRequested(view: View) {
        // The tooltip helper is created on first use, not when this class is built.
        lazyDelegate.value.showSimpleTooltip(
            view.context,
            view,
            ResourceHelper.getString3(R.string.restaurant_review_score_tooltip_string),
            ResourceHelper.getString3(R.string.ok)
        )
    }

    override fun onActionMenuClicked(data: ActionItemData) {
        handleAction(data)
    }

    override fun onBookmarkActionClicked(actionId: Int, enabled: Boolean, data: ActionItemData) {
        handleAction(data)
        // The action is handled before the bookmark or photo tracking runs.
        onBookmarkOrPhotoAction(actionId, "source_user_action_bar", enabled)
    }

    override fun onRatingSelected(rating: Int) {
        RestaurantTracker.sendEvent(
            "ResRatingTapped",
            resId.toString(),
            rating.toString(),
            if (rating == 0) 0.toString() else 1.toString(),
            "res_page"
        )
        AppNavigator.runWithPresenter(ResRatingTapRunnable(this, rating, 0), restaurantPresenter)
    }

    override fun onActionItemClicked(data: ActionItemData, internalDeliveryOrRpOrder: Boolean) {
        handleAction(data)
        // Delivery menu tracking is added only for internal delivery or order actions, after the
        // action has been handled.
        if (internalDeliveryOrRpOrder) {
            RestaurantTracker.sendEvent(
                "DeliveryMenuButtonTapped",
                resId.toString()
            )
        }
    }
}
