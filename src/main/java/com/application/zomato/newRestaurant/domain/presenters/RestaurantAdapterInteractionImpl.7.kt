package com.application.zomato.newRestaurant.domain.presenters

import android.os.Bundle
import android.text.TextUtils
import com.application.zomato.app.AppNavigator
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.data.ZAdsObject
import com.application.zomato.newRestaurant.curators.RestaurantSectionItemsCurator
import com.application.zomato.newRestaurant.interactions.RestaurantActions
import com.application.zomato.newRestaurant.interactions.RestaurantInteractionHub
import com.application.zomato.newRestaurant.models.data.ReviewTagsPillData
import com.application.zomato.newRestaurant.models.data.v14.DailyMenuItem
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseActionCardData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseAdditionalActionCardData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.GoldAdditionalActionCardData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ZPayAdditionalActionCardData
import com.application.zomato.newRestaurant.tracking.RestaurantTracker
import com.application.zomato.tracking.TrackingHelper
import com.application.zomato.zomatoPay.ZomatoPayTrackingHelper
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.data.UserActionButton
import com.library.zomato.ordering.restaurant.rendererdata.RestaurantBasicInfoRendererData
import com.zomato.android.book.models.BookingDetails
import com.zomato.restaurantkit.newRestaurant.data.MagicCell
import com.zomato.ui.android.zvideo.SneakPeekTracker
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.zdatakit.restaurantModals.MerchantPost

/**
 * Routes restaurant-page adapter callbacks to the presenter, navigator and trackers. Every call on
 * interactions is null-safe, so with no RestaurantActions those calls do nothing while tracking
 * still fires.
 */
class RestaurantAdapterInteractionImpl(private val interactions: RestaurantActions?, source: AdapterInteractionSource = AdapterInteractionSource.MAIN) : RestaurantInteractionHub, CarouselGalleryView.CarouselInteraction {

    /**
     * Builds an instance with no RestaurantActions and source MAIN.
     */
    constructor() : this(null)

    enum class AdapterInteractionSource {
        MAIN, RES_BOTTOM_SHEET
    }

    /**
     * lazyOf wraps a value that is already known, so reading it never runs deferred work.
     */
    private val lazySource = lazyOf(source)

    override fun onActionCardClicked(pageTitle: String?, extraParams: Bundle?, actionCard: BaseAdditionalActionCardData?, sectionType: String, actionItem: ActionItemData?, baseActionCardData: BaseActionCardData?) {
        // The click is reported once: through the tracking provider when both it and
        // baseActionCardData exist, otherwise as a ServiceBarTapped event (an empty label stands
        // in for a null pageTitle).
        var handled = false
        val trackingProvider = kotlin.jvm.internal.t.j?.trackingProvider
        if (baseActionCardData != null && trackingProvider != null) {
            trackingProvider.trackClick(baseActionCardData)
            handled = true
        }
        if (!handled) {
            RestaurantTracker.sendEvent("ServiceBarTapped", resId.toString(), pageTitle ?: "")
        }

        // Added before any branch runs, so every handler below that receives extraParams sees
        // bundleContext. Nothing is added when extraParams is null.
        extraParams?.putString("bundleContext", restaurantPresenter?.subtitle)

        // An explicit actionItem takes priority over the pageTitle type dispatch. showCardInfo
        // still runs before the early return.
        if (actionItem != null) {
            handleAction(actionItem)

            interactions?.showCardInfo(sectionType)
            return
        }

        // With a null pageTitle the tap is tracked but no card info is shown.
        if (pageTitle == null) {
            return
        }

        if (pageTitle == BaseAdditionalActionCardData.ActionCardType.TYPE_ABOUT.type) {
            restaurantPresenter?.showDialogWithBundle(resId, extraParams)
        } else if (pageTitle == BaseAdditionalActionCardData.ActionCardType.TYPE_ORDER.type) {
            handleOrderAction(false, extraParams)
        } else if (pageTitle == BaseAdditionalActionCardData.ActionCardType.TYPE_ZPAY.type) {
            if (actionCard is ZPayAdditionalActionCardData) {
                ZomatoPayTrackingHelper.trackResPageCardTapEvent(resId.toString(), actionCard.zpayData?.resCityId
                        ?: "", actionCard.zpayData?.subscriptionId ?: "")

                // Precedence is clickAction, then deeplink, then the ZomatoPay screen. Only
                // shouldUseDeeplink == 1 selects the deeplink. A null or any other value opens
                // ZomatoPay, with an empty map when no extraParams are given.
                actionCard.zpayData?.clickAction?.let { clickAction: ActionItemData ->
                    handleAction(clickAction)
                } ?: run {
                    val shouldUseDeepLink = actionCard.zpayData?.shouldUseDeeplink
                    val useDeeplink = shouldUseDeepLink == 1
                    if (useDeeplink) {
                        // If the deeplink flag is set but no deeplink is present, the tap does
                        // nothing.
                        actionCard.zpayData?.deeplink?.let { fireDeeplink(it) }
                    } else {
                        val zPayParams = actionCard.zpayData?.extraParams ?: HashMap<String, String>()
                        AppNavigator.navigate({ presenter -> presenter.openZomatoPay(resId, zPayParams) }, restaurantPresenter)
                    }
                }
            }
        } else if (pageTitle == BaseAdditionalActionCardData.ActionCardType.TYPE_GOLD.type) {
            if (actionCard is GoldAdditionalActionCardData) {
                // A fresh Bundle is used when extraParams is null, so the rating data is always
                // attached. The action runs only when redData is non-null.
                val bundle = extraParams ?: Bundle()
                bundle.putSerializable("rating_v15", multiRatingData?.ratingSnippetItemData)
                actionCard.redData ?.let { handleRedAction(actionCard.clickAction, it, bundle) }
            }
        } else if (pageTitle == BaseAdditionalActionCardData.ActionCardType.TYPE_DINE.type) {
            actionCard ?.clickAction ?.let {
                // The action is resolved only while the fragment is added and its activity is
                // neither finishing nor destroyed, so a screen being torn down is never acted on.
                val activeFragment = interactions?.parentFragment2?.takeIf { it.isAdded }
                activeFragment ?.activity ?.takeIf { !it.isFinishing && !it.isDestroyed } ?.let { activity ->
                    resolveActionItem(activity, it, null)
                }
            }
        } else if (pageTitle == BaseAdditionalActionCardData.ActionCardType.TYPE_TAKEAWAY.type) {
            handleOrderAction(true, extraParams)
        } else if (pageTitle == BaseAdditionalActionCardData.ActionCardType.TYPE_TR.type) {
            sendBookingRequest(extraParams)
        } else if (pageTitle == BaseAdditionalActionCardData.ActionCardType.TYPE_DAILY_MENU.type) {
            val list = ArrayList<Any>()
            // actionData must be a List, and every element must be a DailyMenuItem; any other
            // element throws ClassCastException. If actionData is not a List, the section header
            // is still shown with an empty list.
            val menuItems = actionCard ?.clickAction ?.actionData
            (menuItems as? List<*>) ?.let { menuItems ->
                for (data in menuItems) {
                    list.addAll(RestaurantSectionItemsCurator.createDailyMenuRenderers((data as DailyMenuItem), false))
                }
            }

            showSectionHeader(sectionType, null, list, true)
        }

        // Reached for every non-null pageTitle, including types that match no branch above.
        interactions?.showCardInfo(sectionType)
    }

    override fun onSuffixButtonClicked(textData: TextData?) {
    }

    override fun onBookingDetails(bookingDetails: BookingDetails?) {
        restaurantPresenter?.showBookingDetails(bookingDetails)
    }

    override fun onUserIdSelected(userId: Int) {
        val bundle = Bundle()
        bundle.putInt("USERID", userId)
        restaurantPresenter?.onPauseBundle(bundle)
    }

    override fun titleButtonClicked(titleRvData: TitleRvData?) {
        // Only the open_review_tab action hides progress. All other title buttons are ignored.
        if (titleRvData?.buttonData?.clickAction?.actionType == "open_review_tab") {
            interactions?.hideProgress()
        }
    }

    override fun onUserActionButtonClicked(actionItem: ActionItemData?, source: String?) {
        if (source == UserActionButton.TYPE_SHARE && "source_user_action_bar" == "source_user_action_bar") {
            RestaurantTracker.trackActions(resId.toString(), "share")
        }
        interactions?.onDeeplinkClicked(actionItem)
    }

    override fun onBookmarkOrPhotoAction(actionId: Int, source: String?, isBookmarked: Boolean) {
        // 1 is bookmark and 2 is photo upload. Any other actionId is ignored.
        when (actionId) {
            // bookmark
            1 -> {
                interactions?.restaurantFragment ?.setBookmarkIcon(isBookmarked)
                // Navigation happens only when a saved scroll position exists. toInt() truncates
                // it, for example 12.9 becomes 12.
                interactions?.savedScrollPosition ?.let { AppNavigator.navigate(RestaurantTrackTask(isBookmarked, it.toInt()), restaurantPresenter) }
                RestaurantTracker.sendEvent("ResBookmarkButtonTapped", "$resId")
                // The extra action tracking applies only to taps that come from the user action
                // bar.
                if (source == "source_user_action_bar") {
                    RestaurantTracker.trackActions(resId.toString(), "bookmark")
                }
            }
            // photo upload
            2 -> {
                scheduleDomainTask()
                if (source == "source_user_action_bar") {
                    RestaurantTracker.trackActions(resId.toString(), "photo upload")
                }
            }
        }
    }

    override fun onDeeplinkRequested(deeplink: String?) {
        fireDeeplink(deeplink)
    }

    override fun onImageTextType22Impression(snippet: ImageTextSnippetDataType22?) {
    }

    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?) {
    }

    override fun updateCarousalGalleryCurrentItemId(currentItemId: String?, isAutoScroll: Boolean?) {
    }

    override fun onCarouselTouch() {
        // not being used as of now
    }

    override fun onCarouselGalleryViewed(zCarouselGalleryRvData: ZCarouselGalleryRvData?) {
        // not being used as of now
    }

    override fun onCarouselCloseIconClicked(clickAction: ActionItemData?, zCarouselGalleryRvData: ZCarouselGalleryRvData?) {
        // not being used as of now
    }

    override fun trackVideoLag(data: BaseVideoData, mediaResolution: Long, resolution: String) {
        SneakPeekTracker.trackLag(resId, 3, mediaResolution, data.url ?: "", resolution)
    }

    override fun trackError(data: BaseVideoData) {
        SneakPeekTracker.trackError(resId, 3, data.url ?: "")
    }

    override fun trackSoundToggle(data: BaseVideoData, isUnmuted: Boolean, startPosition: Long) {
        SneakPeekTracker.trackSound(resId, data.url ?: "", 3, false, isUnmuted, startPosition)
    }

    override fun trackPlay(videoData: BaseVideoData, playPause: Long, videoId: Long, isManualIntervention: Boolean, isUnmuted: Boolean) {
        val resourceId = resId
        val videoUrl = videoData.url ?: ""
        // A negative position is reported as 0, for example -1 becomes 0L. A negative videoId is
        // sent as an empty string, while 42 is sent as "42".
        val startPosition = if (playPause < 0) 0L else playPause
        val resName = if (videoId < 0) "" else "$videoId"
        if (isManualIntervention) {
            SneakPeekTracker.trackAutoPlay(3, resourceId, videoUrl, startPosition, isUnmuted, resName)
        } else {
            SneakPeekTracker.trackManualPlay(3, resourceId, videoUrl, startPosition, isUnmuted, resName, false)
        }
    }

    override fun trackPause(videoData: BaseVideoData, playPause: Long, videoId: Long, isManualIntervention: Boolean, isUnmuted: Boolean) {
        val resourceId = resId
        val videoUrl = videoData.url ?: ""
        // Uses the same clamping as trackPlay: negative positions become 0 and negative ids become
        // an empty string.
        val startPosition = if (playPause < 0) 0L else playPause
        val resName = if (videoId < 0) "" else "$videoId"
        if (isManualIntervention) {
            SneakPeekTracker.trackAutoPause(3, resourceId, videoUrl, startPosition, isUnmuted, resName)
        } else {
            SneakPeekTracker.trackManualPause(3, resourceId, videoUrl, startPosition, isUnmuted, resName, false)
        }
    }

    /**
     * Always reports that the end of playback was handled.
     */
    override fun videoPlaybackEnded(): Boolean {
        return true
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(imageTextSnippetDataType33: ImageTextSnippetDataType33?) {
        // not being used as of now
    }

    override fun onImageTextSnippetType33CrossButtonClicked(imageTextSnippetDataType33: ImageTextSnippetDataType33?) {
    }

    override fun trackReviewTagsPill(reviewTagsPillData: ReviewTagsPillData?) {
        kotlin.jvm.internal.t.j ?.trackingProvider ?.track(reviewTagsPillData, "scroll",null)
    }

    override fun onLinkButtonClicked(actionItemData: ActionItemData?, linkRendererData: RestaurantBasicInfoRendererData?) {
        // not being used as of now
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(v2ImageTextSnippetDataType10: V2ImageTextSnippetDataType10?) {
        // not being used as of now
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(v2ImageTextSnippetDataType10: V2ImageTextSnippetDataType10?) {
        // not being used as of now
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(v2ImageTextSnippetDataType23: V2ImageTextSnippetDataType23?) {
        // not being used as of now
    }

    override fun onV2ImageTextSnippetType23Decremented(v2ImageTextSnippetDataType23: V2ImageTextSnippetDataType23?) {
        // not being used as of now
    }

    override fun onV2ImageTextSnippetType70ItemViewed(snippetData: ZV2ImageTextSnippetType70Data?) {
        // not being used as of now
    }

    /**
     * Always returns false; no increment is ever accepted here.
     */
    override fun onV2ImageTextSnippetType70StepperIncrementClicked(snippetData: ZV2ImageTextSnippetType70Data?): Boolean {
        // not being used as of now
        return false
    }

    override fun onV2ImageTextSnippetType70StepperDecrementClicked(snippetData: ZV2ImageTextSnippetType70Data?) {
        // not being used as of now
    }

    override fun onVideoThresholdReached(actionItemData: ActionItemData?) {
        // not being used as of now
    }

    override fun onResIdMessage(url: String?) {
        restaurantPresenter?.showPhotoAt(resId,url)
    }

    override fun onSponsoredAdTapped(zAdsObject: ZAdsObject?) {
        val event = CustomEventMetric.Builder()
        event.eventName = "SponsoredAdTapped"
        event.screen = "shopfront"
        event.label = ""
        event.action = "button_tap"
        // resName is null when the restaurant or its metadata is not loaded.
        event.resName = restaurant?.metaData?.name
        event.track()
        // Nothing is shown when no ads object is passed, but the tap event above has already been
        // tracked.
        zAdsObject ?.let { restaurantPresenter?.showErrorMessage(it.deeplink) }
    }

    override fun onDeeplinkNavigate(deeplink: String) {
        // TextUtils.isEmpty also skips a deeplink of length zero, so only a non-empty one reaches
        // the presenter.
        if (!TextUtils.isEmpty(deeplink)) {
            restaurantPresenter?.showMessage(deeplink)
        }
    }

    override fun onHEvent() {
        // not being used
    }

    override fun onMaxQuantityAdded(zv2ImageTextSnippetType70Data: ZV2ImageTextSnippetType70Data?) {
        // not being used as of now
    }

    override fun onMagicCellSelected(magicCell: MagicCell?) {
        // A null cell returns before anything is tracked.
        magicCell ?: return

        val event = CustomEventMetric.createEvent()
        event.eventName = "MagicCellSelected"
        event.screen = "$resId"
        event.label = magicCell.deeplinkUrl
        event.action = magicCell.tagTitle
        event.track()

        // The ads click is tracked in addition to the custom event, before the deeplink is shown.
        TrackingHelper.trackClick(magicCell.adsMetaDeta)
        restaurantPresenter ?.showMessage(magicCell.deeplinkUrl)
    }

    override fun onMerchantPostEvent(merchantPost: MerchantPost?) {
        // not being used as of now
    }

    override fun onGcEvent() {}

    override fun onSfEvent() {}

    override fun onW4Event() {}

    override fun onZ3Event() {}

    override fun onB5Event() {}

    override fun onW6Event() {}

    override fun onOEvent() {}

    override fun onOaEvent() {}
}
