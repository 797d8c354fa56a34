package com.application.zomato.newRestaurant.domain.presenters

import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.newRestaurant.curators.SectionFooterActionItemData
import com.application.zomato.newRestaurant.domain.RestaurantActivityContract
import com.application.zomato.newRestaurant.domain.RestaurantViewContract
import com.application.zomato.newRestaurant.interactions.RestaurantActions
import com.application.zomato.newRestaurant.interactions.RestaurantInteractionHub
import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData
import com.application.zomato.newRestaurant.models.data.v14.action.FireSafetyActionData
import com.application.zomato.newRestaurant.repository.RestaurantPageRepository
import com.application.zomato.newRestaurant.tracking.JumboCommonEventHandler
import com.application.zomato.newRestaurant.tracking.RestaurantTracker
import com.application.zomato.newRestaurant.viewmodel.RestaurantCuratedViewModel
import com.library.zomato.ordering.data.CallUserActionData
import com.library.zomato.ordering.data.NewRestaurant
import com.library.zomato.ordering.data.RestaurantMultiRatingData
import com.library.zomato.ordering.data.UserActionButton
import com.library.zomato.ordering.data.tableBottomSheet.TabularBottomSheetData
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderTimingsData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionFooterItem
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.zvideo.SneakPeekTracker
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.CallAction
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.zdatakit.restaurantModals.BottomSheetType
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

/**
 * Routes tapped ActionItemData by identifier and then by action data type. Every outward call goes
 * through the nullable interactions, so with no interactions most paths silently do nothing.
 */
class RestaurantAdapterInteractionImpl(val interactions: RestaurantActions?) :
    RestaurantInteractionHub, CarouselGalleryView.CarouselInteraction {

    /**
     * Null data is ignored. Identifiers without an explicit branch fall to the type checks on
     * actionData.
     */
    fun handleActionItemData(data: ActionItemData?) {
        if (data != null) {
            when (data.actionIdentifier) {
                2 -> onAddressActionClicked()
                // An empty source never matches "source_user_action_bar", so the action-bar
                // tracking in onReportErrorClicked is skipped for this path.
                3 -> onReportErrorClicked("")
                5 -> openAllReviews("see_all_reviews")
                6 -> openAddReview(
                    "res_page_add_review_button",
                    -2147483648.0,
                    null
                )
                7 -> {
                    SneakPeekTracker.trackViewClick(
                        getResId(),
                        3,
                        (data.actionData as? DeeplinkActionData)?.url ?: ""
                    )
                }
                9 -> {
                    val snippetType = data.snippetIdentifier
                    val snippetTitle = (data as? SectionFooterActionItemData)?.snippetTitle
                    // Stays -1 when the restaurant is unavailable or no section has this type, and
                    // is then tracked as "-1".
                    var sectionPos = -1
                    val actionData = data.actionData

                    // A null snippet identifier makes this tap a no-op: there is no tracking, no
                    // deeplink and no see-all screen.
                    if (snippetType != null) {
                        val model = getRestaurant()

                        if (model != null) {
                            val sections = model.sections
                            if (sections?.isNotEmpty() == true) {
                                // Only the first section whose type matches is used. Later
                                // duplicates are ignored.
                                for (i in sections.indices) {
                                    if (sections[i].sectionType == snippetType) {
                                        sectionPos = i
                                        break
                                    }
                                }
                            }

                            val savedScrollPos = getResId()

                            // Track the see-all tap only for snippets that carry no tracking data of their own
                            if ((actionData as? BaseTrackingData)?.trackingDataList == null) {
                                RestaurantTracker.trackResSeeAll(
                                    savedScrollPos.toString(),
                                    snippetType,
                                    sectionPos.toString()
                                )
                            }
                        }

                        // The early return fires only when both the click action and interactions
                        // are non-null. Otherwise control falls through to openSeeAllSection, so
                        // the tap still does something. The see-all tracking above has already run
                        // either way.
                        if (actionData is RestaurantSectionFooterItem) {
                            actionData.clickAction?.let { clickAction ->
                                interactions?.let { listener ->
                                    listener.onDeeplinkClicked(clickAction)
                                    return
                                }
                            }
                        } else if (actionData is DeeplinkActionData) {
                            // A deeplink with a null url is not fired and falls through to
                            // openSeeAllSection instead.
                            actionData.url?.let {
                                fireDeeplink(it)
                                return
                            }
                        }

                        openSeeAllSection(snippetType, snippetTitle)
                    }
                }
                10 -> interactions?.onActionItemClicked3(data)
                else -> {
                    val actionData = data.actionData
                    when {
                        (actionData is OpenGalleryActionData) -> {
                            val bundle = Bundle()
                            // Null images give an empty list and a total_photo_count of 0. Every
                            // entry is marked as existing and tagged with id "open_gallery".
                            val photos: ArrayList<ZPhotoDetails?> = ArrayList()
                            actionData.images?.forEach {
                                val photoDetails = ZPhotoDetails().apply {
                                    url = it.url
                                    exists = true
                                    id = "open_gallery"
                                }
                                photos.add(photoDetails)
                            }
                            bundle.putSerializable(
                                "api_call_data",
                                actionData.apiCallData
                            )
                            bundle.putSerializable("photos", photos)
                            bundle.putString("source", "open_gallery")
                            bundle.putBoolean(
                                "photos_prefetched",
                                true
                            )
                            bundle.putBoolean("hide_footer", true)
                            bundle.putInt("total_photo_count", photos.size)
                            bundle.putBoolean("showComments", false)
                            // "position" is left out entirely when there is no index, so the
                            // receiver's own default applies rather than 0.
                            if (actionData.index != null) {
                                bundle.putInt(
                                    "position",
                                    actionData.index?.toInt() ?: 0
                                )
                            }
                            getRestaurantView()?.onDestroyBundle(bundle)
                        }
                        (actionData is TabularBottomSheetData) -> getRestaurantView()?.showTabularBottomSheet(actionData)
                        (actionData is FireSafetyActionData) -> {
                            // With no images the fire-safety screen is not opened at all. The
                            // photo array keeps the order and size of the images list.
                            actionData.images?.let {
                                val photoArray = Array(it.size) { i -> it[i].url }
                                val resId = getResId()
                                val bundle = Bundle()
                                bundle.putString("type", "menu")
                                bundle.putInt("res_id", resId)
                                bundle.putString("EXTRA_TITLE", "Fire Safety")
                                bundle.putStringArray("photos", photoArray)
                                getRestaurantView()?.onSaveState(bundle)
                            }
                        }
                        (actionData is DeeplinkActionData) -> actionData.url?.let {
                            fireDeeplink(
                                it
                            )
                        }
                        (actionData is RestaurantHeaderTimingsData) ->
                            getActivityContract()?.showTimingsPopup(actionData)
                        (actionData is CallAction) -> {
                            val phoneData = RestaurantContactNextPageData().apply {
                                phone = actionData.number
                            }
                            openContactDetails(phoneData)
                        }
                        else -> {
                            // Any action type not matched above is forwarded whole to the
                            // interactions listener. Nothing happens when that listener is null.
                            interactions?.onDeeplinkClicked(data)
                        }
                    }
                }
            }
        }
    }

    override fun openBottomSheet(bottomSheetType: BottomSheetType, source: String?) {
        interactions?.showBottomSheet(bottomSheetType, source)
    }

    fun showSnippetItemsSheet(
        snippetType: String?,
        snippetTitle: String?,
        list: ArrayList<*>?,
        isActivityModal: Boolean
    ) {
        // A null list opens nothing, but an empty list still opens the sheet.
        if (list == null) {
            return
        }

        val listener = interactions
        if (listener == null) return

        // Snippet types not listed below keep an empty title. Only RES_BUFFET prefers the caller's
        // snippetTitle over the string resource.
        var sheetTitle = ""
        if (snippetType != null) {
            when (snippetType) {
                "RES_IMAGE_MENU" ->
                    sheetTitle = ResourceUtils.getString(R.string.text_menu)
                "RES_BUFFET" ->
                    sheetTitle = snippetTitle ?: ResourceUtils.getString(R.string.buffet)
                "RES_BRUNCH" ->
                    sheetTitle = ResourceUtils.getString(R.string.brunch)
                "RES_EVENTS" ->
                    sheetTitle = ResourceUtils.getString(R.string.event)
                "RES_POSTS" ->
                    sheetTitle = ResourceUtils.getString(R.string.posts)
            }
        }

        listener.openFilterSheet(snippetType, sheetTitle, list, isActivityModal)
    }

    override fun onGetDirectionsClicked() {
        getCuratedViewModel()?.restaurantRepository?.let { repository ->
            repository.restaurant?.let { res ->
                val latitude = res.metaData?.location?.latitude
                val longitude = res.metaData?.location?.longitude
                // Both coordinates must be present. If either is missing, neither the tracking
                // event nor the map move happens.
                if (latitude != null && longitude != null) {
                    val location = ZLatLng(latitude.toDouble(), longitude.toDouble())
                    RestaurantTracker.sendEvent(
                        "ResMapDirectionTapped",
                        repository.resId.toString()
                    )
                    getRestaurantView()?.moveMapTo(location)
                }
            }
        }
    }

    override fun forwardClickAction(data: ActionItemData?) {
        data?.let { interactions?.onDeeplinkClicked(it) }
    }

    override fun onReportErrorClicked(source: String?) {
        // Tracking and setMetaData need both the repository and its metadata. The action-bar
        // tracking below runs regardless.
        getPageRepository()?.let {
            it.metaDataHolder?.let { metaData ->
                JumboCommonEventHandler.sendJumboEventWithDefaults(
                    "start_reporting_error", "shopfront", "restaurant",
                    metaData.resId.toString(), "Report Error Tapped"
                )
                RestaurantTracker.sendEvent(
                    "ResReportNowTapped",
                    metaData.resId.toString()
                )
                getRestaurantView()?.setMetaData(metaData)
            }
        }
        when (source) {
            "source_user_action_bar" ->
                RestaurantTracker.trackActions(
                    getResId().toString(), "report"
                )
        }
    }

    override fun onRecentlyViewedSeeAllClicked() {
        JumboCommonEventHandler.sendJumboEventWithDefaults(
            "view_all_recently_viewed",
            "shopfront"
        )

        //For the recently viewed snippet
        getRestaurantView()?.onResumeBundle(Bundle())
    }

    fun getRestaurantAddress(): String? {
        return getPageRepository()?.restaurant?.metaData?.location?.address
    }

    /**
     * Returns interactions' saved scroll position, or 0 when interactions is null.
     */
    fun getResId(): Int {
        return interactions?.getSavedScrollPosition() ?: 0
    }

    fun getPhoneNumber(): String? {
        // Non-null only when the call button data is a CallUserActionData whose action data is a
        // RestaurantContactNextPageData. Any other shape returns null.
        val clickAction =
            getPageRepository()?.getUserActionButtonData(UserActionButton.TYPE_CALL)
                ?.let { it as? CallUserActionData }?.clickAction
        val phoneNo: String? =
            (clickAction?.actionData as? RestaurantContactNextPageData)?.phone
        return phoneNo
    }

    fun getRestaurantView(): RestaurantViewContract? {
        return interactions?.getRestaurantDetails()
    }

    fun getDiningRatingData(): RestaurantMultiRatingData? {
        // Looks only inside the RES_RATING_SECTION_V2 section, at the first multi-rating item. Any
        // missing link in the chain yields null.
        getRestaurant()?.findSection("RES_RATING_SECTION_V2")?.sectionItems?.firstOrNull {
            (it as? BaseRestaurantSectionItemData)?.type ==
                    BaseRestaurantSectionItemData.SectionItemTypes.TYPE_MULTI_RATING.type
        }
            ?.let { it as? RestaurantSectionMultipleItemData }?.data?.firstOrNull {
                // String?.equals treats a null text as unequal, so entries with missing subtitles
                // are skipped rather than throwing. Either subtitle matching "Dining" in any case
                // selects the entry.
                it?.subtitle1?.text.equals(
                    "Dining",
                    ignoreCase = true
                )
                        || it?.subtitle2?.text.equals("Dining", ignoreCase = true)
            }
            ?.let { return it }
        return null
    }

    /**
     * Null when interactions, the view model, its repository or the restaurant itself is missing.
     */
    fun getRestaurant(): NewRestaurant? {
        getCuratedViewModel()?.restaurantRepository?.restaurant?.let {
            return it
        }
        return null
    }

    fun getActivityContract(): RestaurantActivityContract? {
        return interactions?.getDomainData()
    }

    fun getPageRepository(): RestaurantPageRepository? {
        return interactions?.getRepository()
    }

    fun getCuratedViewModel(): RestaurantCuratedViewModel? {
        return interactions?.getViewModel()
    }
}
