package com.application.zomato.newRestaurant.domain.presenters

import android.app.Activity
import android.view.View
import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.application.zomato.data.UploadObjectWrapper
import com.application.zomato.newRestaurant.interactions.RestaurantActions
import com.application.zomato.newRestaurant.interactions.RestaurantInteractionHub
import com.application.zomato.newRestaurant.models.data.v14.ImageTextSnippetType10ExtraData
import com.application.zomato.newRestaurant.models.data.v14.ImageTextSnippetType8ExtraData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionHeaderRendererData
import com.application.zomato.newRestaurant.tracking.EventTracker
import com.application.zomato.newRestaurant.tracking.RestaurantTracker
import com.application.zomato.newRestaurant.viewmodel.RestaurantCuratedViewModel
import com.application.zomato.upload.UploadManager
import com.library.zomato.ordering.data.BaseUserActionButtonData
import com.library.zomato.ordering.home.BookmarkHelper
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderData
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderExtraData
import com.library.zomato.ordering.restaurant.data.UploadObject
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData
import com.zomato.restaurantkit.newRestaurant.models.GenericPostData
import com.zomato.ui.android.utils.SpannableTextUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.zdatakit.restaurantModals.ReviewTag

/**
 * Receives taps from the restaurant page's snippets and carousel gallery. Most callbacks forward
 * the snippet's click action to handleAction. The tooltip helper behind lazyDelegate is built only
 * when the first tooltip is shown.
 */
class RestaurantAdapterInteractionImpl(
    val interactions: RestaurantActions?,
    val lazyDelegate: Lazy<NitroTooltipHelper>,
) : RestaurantInteractionHub,
    CarouselGalleryView.CarouselInteraction {

    override fun onMultilineType4ButtonClicked(data: ButtonData?) {
        // Multiline type 4 button handling.
        handleAction(data?.clickAction)
    }

    override fun onTimingDetailsTapped(
        context: View,
        data: RestaurantHeaderExtraData,
    ) {
        // Both tracking events fire on every tap, before the timings lookup.
        EventTracker.trackEvent(
            "opening_hours_viewed",
            "shopfront",
            "restaurant",
            resId.toString(),
            "button_tap",
            "tapped_opening_hours"
        )
        RestaurantTracker.sendEvent(
            "OpeningHoursTapped",
            "shopfront",
            "",
            "button_tap",
            resId.toString()
        )
        // Timings are read from the first item of the restaurant info section.
        val headerData = repository?.getSectionItems("RES_INFO")?.get(0) as? RestaurantHeaderData
        // Timings are shown only when that first item is RestaurantHeaderData with custom timings.
        // Otherwise nothing opens, though both events were already sent.
        headerData?.data?.customTimings?.let { timingsPresenter?.showTimings(it) }
    }

    override fun onInfoRailType3Clicked(actionClickData: ActionItemData, uitracking: AtomicTrackingInteraction?) {
        // Info rail type 3 click handling
        kotlin.jvm.internal.t.j?.getTrackingProvider()?.trackClick(uitracking)
        handleAction(actionClickData)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        handleAction(actionItemData)
    }

    override fun onSingleImageClicked(actionItemData: ActionItemData) {
        // Single image handling
        handleAction(actionItemData)
    }

    override fun onMultiImageClicked(actionItemData: ActionItemData) {
        // Handle multi image click.
        val data = repository ?: return
        val resId = data.resId
        val restaurant = data.restaurant
        // The gallery opens at index 0. A missing name or address is passed as an empty string.
        interactions?.getRestaurantPresenter()?.openRestaurantPhotos(
            resId,
            restaurant?.metaData?.name ?: "",
            restaurant?.metaData?.location?.address ?: "",
            0,
            null,
        )
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData?) {
        interactions?.onRatingInfoClicked(actionItemData)
    }

    override fun onV2ImageTextSnippetType43Clicked(actionItemData: ActionItemData) {
        handleAction(actionItemData)
    }

    override fun onV3ImageTextSnippetType28Click(actionItemData: ActionItemData) {
        handleAction(actionItemData)
    }

    override fun onV3ImageTextSnippetType32Click(actionItemData: ActionItemData) {
        handleAction(actionItemData)
    }

    override fun onVideoSnippetType4Clicked(actionItemData: ActionItemData) {
        handleAction(actionItemData)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?) {
        handleAction(data?.stepperData?.clickAction)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?) {
        handleAction(data?.stepperData?.clickAction)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        // Increase and decrease dispatch the same stepper click action. A null snippet, stepper or
        // action dispatches nothing.
        data?.stepper?.clickAction?.let { handleAction(it) }
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        data?.stepper?.clickAction?.let { handleAction(it) }
    }

    override fun onSingleTagItemClicked(actionItemData: ActionItemData) {
        // Single tag item click handling.
        handleAction(actionItemData)
    }

    override fun onRatingTrailingBlockClicked() {
        interactions?.onRatingTrailingBlockClicked()
    }

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        data?.textViewItemData ?.let { zTextViewItemData ->
            // Text clicked handling
            val identifier = zTextViewItemData.itemClickIdentifier
            // A tooltip appears only for a TYPE_CFT_DETAILS text item whose action data is
            // TooltipActionData with a non-empty title. Every other text tap is ignored.
            if (identifier != null && identifier == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_CFT_DETAILS.type) {
                (zTextViewItemData.action ?.actionData as? TooltipActionData) ?.let {
                    it.title?.text?.takeIf { it.isNotEmpty() }?.let { str ->
                        lazyDelegate.value.showTooltip(
                            view.context,
                            view,
                            str,
                            ResourceHelper.getString(R.string.ok)
                        )
                    }
                }
            }
        }
    }

    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        actionItemData: ActionItemData?,
        secondaryActionItemData: ActionItemData?,
    ) {
        // Only type 10 cards are tracked as similar-restaurant taps. Every card type still runs
        // its click action. The position extra is sent as an empty string when it is missing.
        if (data is ImageTextSnippetDataType10) {
            // Restaurant click handling
            val deeplink = getFirstPathSegment(data.clickAction)
            val interactionEventExtra1 = (data.extraData as? ImageTextSnippetType10ExtraData)?.itemPosition?.toString() ?: ""
            RestaurantTracker.sendEvent(
                "ResSimilarRestaurantsTapped",
                resId.toString(),
                deeplink,
                interactionEventExtra1
            )
        }
        // A null card runs no action, even when actionItemData is given.
        data?.let { handleAction(it.clickAction) }
    }

    override fun onImageTextType9Click(item: ImageTextSnippetDataType9?) {
        // Image text type 9 click handling.
        handleAction(item?.clickAction)
    }

    override fun onImageTextType8Click(item: ImageTextSnippetDataType8?) {
        // Image text type 8 click handling
        item?.let { nonNullItem ->
            val deeplink = getFirstPathSegment(nonNullItem.clickAction)
            // The position extra is empty when extraData is not type 8 or has no position. The
            // event is sent before the click action runs.
            val interactionEventExtra1 = (nonNullItem.extraData as? ImageTextSnippetType8ExtraData)?.itemPosition?.toString() ?: ""
            RestaurantTracker.sendEvent(
                "ResSponsorSectionTapped",
                resId.toString(),
                deeplink,
                interactionEventExtra1,
            )

            handleAction(nonNullItem.clickAction)
        }
    }

    override fun onV2ImageTextType10RightAction2Click(item: V2ImageTextSnippetDataType10?) {
        handleAction(item?.rightButton2Data?.clickAction)
    }

    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?) {
        handleAction(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType23Clicked(item: V2ImageTextSnippetDataType23?, shouldTakeFullWidth: Boolean) {
        // Image text snippet type 23
        handleAction(item ?.clickAction)
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(item: V2ImageTextSnippetDataType23?, shouldTakeFullWidth: Boolean) {
        // Image text snippet type 23
        handleAction(item ?.button?.clickAction)
    }

    override fun onV3ImageTextSnippetType15Click(item: V3ImageTextSnippetDataType15?) {
        // V3 Image text snippet type15
        handleAction(item?.clickAction)
    }

    override fun onTagLayoutType3ActionClicked(item: TagLayoutItemDataType3?) {
        // TagLayout type 3 right button handling.
        handleAction(item?.rightButton?.clickAction)
    }

    override fun onUserActionButtonClicked(data: BaseUserActionButtonData) {
        // User action button handling.
        kotlin.jvm.internal.t.j?.getTrackingProvider()?.trackClick(data)
        // The click is tracked with the button's data, but the action passed on is always "icon".
        interactions?.handleUserAction("icon")
    }

    override fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData) {
        handleAction(actionItemData)
    }

    override fun onUploadProgress(tag: Any?, action: String) {
        when (action) {
            "upload_progress_photo" -> {
                // The photo path needs an UploadObjectWrapper tag and the review path needs an
                // UploadObject tag. Both dialogs need an Activity, so they appear only when
                // interactions is one. Otherwise the tap does nothing.
                if (tag is UploadObjectWrapper) {
                    (interactions as? Activity)?.let { activity ->
                        UploadManager.showDeletePhotoDialog(tag, activity) { isDeleted ->
                        }
                    }
                }
            }
            "upload_progress_review" -> {
                if (tag is UploadObject) {
                    (interactions as? Activity)?.let { activity ->
                        UploadManager.showDeleteReviewDialog(tag, activity) { isDeleted ->
                        }
                    }
                }
            }
        }
    }

    override fun onSectionHeaderClicked(data: RestaurantSectionHeaderRendererData) {
        val sectionType = data.sectionType

        // With no section type, nothing happens: no tracking and no click action.
        if (sectionType != null) {
            restaurant?.let { restaurant ->
                val position = restaurant.sections?.let { sections ->
                    if (sections.isNotEmpty()) {
                        sections.indexOfFirst { it.sectionType == sectionType }
                    } else -1
                } ?: -1

                // The disclosure is tracked as a tap only when the restaurant is present.
                data.restaurantSectionHeaderData?.disclosure?.let { headerData ->
                    UIKitDataTrackerProviderImpl.trackAll(headerData, "tap", null, null, null)
                }

                RestaurantTracker.trackResSeeAll(
                    resId.toString(),
                    sectionType,
                    position.toString()
                )
            }

            val headerText = data.restaurantSectionHeaderData?.title?.text
            // The disclosure's click action runs only when handleInteraction returns false and a
            // disclosure exists.
            if (!handleInteraction(sectionType, headerText)) {
                if (data.restaurantSectionHeaderData?.disclosure != null) {
                    data.restaurantSectionHeaderData?.disclosure?.clickAction?.let { interactions?.handleClickAction(it) }
                }
            }
        }
    }

    override fun onTagFilterSelected(filterName: String?) {
        // open review screen with the filter applied.
        interactions?.openReviewsWithTags(listOf(filterName))
    }

    override fun openReviewsScreen(source: String?) {
        // open reviews screen
        interactions?.openReviewsScreen("review_count_button_menu")
    }

    override fun openCoreFeaturesBottomSheetWrapperOnActivity(url: String?) {
        // The URL goes to fireDeeplink unchanged, the same as in openInfoCoreFeatures.
        fireDeeplink(url)
    }

    override fun openInfoCoreFeatures(url: String?) {
        fireDeeplink(url)
    }

    override fun onToggleInteracted(bookMarkToggleData: ToggleButtonData?, sourceId: String) {
        // In a legacy session a toggle with null data does nothing. Outside one, the toggle data
        // is ignored and the bookmark state is set to EMPTY.
        if (SpannableTextUtils.isLegacySessionActive()) {
            viewModel?.let {
                BookmarkHelper.onToggleClicked(
                    bookMarkToggleData ?: return@let,
                    sourceId,
                    it,
                    it.homeOrderingListener
                )
            }
        } else {
            viewModel?.let {
                it.bookmarkStateLiveData.value = RestaurantCuratedViewModel.BookmarkState.Empty.EMPTY
            }
        }
    }

    override fun onGenericPostClicked(position: Int, data: FeedRecyclerViewData) {
        // Feed items other than GenericPostData are ignored, and so is every tap when there is no
        // presenter.
        if(data is GenericPostData) {
            restaurantPresenter?.let { presenter ->
                val photo = data.genericPost.photos
                val title = data.genericPost.title
                presenter.openPhotoViewer(AppNavigator.getPhotoUrlsFromPhotoDetails(photo), title, null)
            }
        }
    }

    override fun onReviewTagClicked(tag: ReviewTag) {
        // open reviews screen with this tag applied
        val resId = repository?.resId ?: 0
        timingsPresenter?.openReviewDisplay(resId, tag)
    }
}
