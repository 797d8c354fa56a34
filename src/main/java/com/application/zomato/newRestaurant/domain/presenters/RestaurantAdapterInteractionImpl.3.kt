package com.application.zomato.newRestaurant.domain.presenters

import android.os.Bundle
import com.application.zomato.app.AppNavigator
import com.application.zomato.newRestaurant.interactions.RestaurantInteractionHub
import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantMenuSectionModel
import com.application.zomato.newRestaurant.tracking.RestaurantTracker
import com.application.zomato.newRestaurant.tracking.TrackingHelper
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.library.zomato.ordering.utils.callApi
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.commons.network.ResponseCallback
import com.zomato.library.mediakit.reviews.display.repository.ReviewsRepository
import com.zomato.restaurantkit.newRestaurant.data.RedData
import com.zomato.restaurantkit.newRestaurant.data.RestaurantMenuTypes
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.zdatakit.restaurantModals.BaseReview
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.userModals.UserCompact

class RestaurantAdapterInteractionImpl : RestaurantInteractionHub, CarouselGalleryView.CarouselInteraction {


    /**
     * Opens booking with no restaurant data, unlike sendBookingRequest.
     */
    fun scheduleDomainTask() {
        AppNavigator.invokeIfNotNull(
            { presenter ->
                presenter.openBooking()
            },
            getRestaurantPresenter(),
        )
    }

    override fun onImageMenuClicked() {
        val restaurant = getRestaurant() ?: return
        val imageMenuSection = restaurant.findSection("RES_IMAGE_MENU") ?: return
        // A missing item list ends the click silently. Each image-menu item found builds and sends
        // its own bundle.
        for (item in imageMenuSection.sectionItems ?: return) {
            if (BaseRestaurantSectionItemData.SectionItemTypes.TYPE_IMAGE_MENU.type == item?.type) {
                // This unchecked cast relies only on the TYPE_IMAGE_MENU type tag matching.
                val menuData = item as RestaurantSectionMultipleItemData<RestaurantMenuSectionModel>
                val bundle = Bundle()
                bundle.putString("trigger_identifier", "shopfront")
                bundle.putString("type", "menu")
                bundle.putInt("RESTAURANT_ID", getResId())
                bundle.putString(
                    "RESTAURANT_NAME",
                    getRestaurantRepository()?.restaurant?.metaData?.name
                )
                bundle.putString("RESTAURANT_ADDRESS", getRestaurantAddress())
                // A non-empty call number wins over the metadata phone numbers. An empty result
                // leaves RESTAURANT_PHONE out of the bundle entirely.
                val phoneNumber: String? = getCallPhoneNumber() ?: getViewModel()?.restaurantRepository?.restaurant?.metaData?.resPhoneNumbers
                phoneNumber?.takeIf { it.isNotEmpty() }?.let { bundle.putString("RESTAURANT_PHONE", it) }
                // This shared static is set before the bundle is handed to the presenter, so it
                // already holds this section's menu data when the presenter acts on it.
                RestaurantMenuTypes.menuTypes = menuData.data
                getRestaurantPresenter()?.onSaveInstanceBundle(bundle)
            }
        }
    }

    fun onContactNextPage(restaurantContactNextPageData: RestaurantContactNextPageData?) {
        val bookingItemModelData = BookingItemModelData()
        // Without a repository, the booking data keeps its defaults but the call fragment still
        // opens. The id passed there comes from getResId(), not the repository.
        getRestaurantRepository()?.let { repository ->
            val resId = repository.resId
            val restaurant = repository.restaurant
            bookingItemModelData.setMedioSupport(
                restaurant?.metaData?.tableCategoryDetails?.isMedioSupported ?: false
            )
            bookingItemModelData.setMezzoSupport(
                restaurant?.metaData?.tableCategoryDetails?.isMezzoSupported ?: false
            )
            bookingItemModelData.setId(resId)
            bookingItemModelData.setMezzoProvider(
                restaurant?.metaData?.tableCategoryDetails?.mezzoProvider
            )
            bookingItemModelData.setName(repository.metaData?.resName)
            bookingItemModelData.setLocalityVerbose(repository.metaData?.metaData?.location?.locality)
        }

        getTimingsPresenter()?.openCallFragment(getResId(), restaurantContactNextPageData, bookingItemModelData)
    }

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13?) {
        var deeplinkAction: DeeplinkActionData?
        if (data?.clickAction?.actionData is DeeplinkActionData) {
            deeplinkAction = data.clickAction?.actionData as? DeeplinkActionData
            deeplinkAction?.url?.let { fireDeeplink(it) }
        } else if (data?.clickAction?.actionData is ApiCallActionData) {
            val apiData = data.clickAction?.actionData as ApiCallActionData

            callApi(apiData, object : ResponseCallback<Any> {
                override fun onSuccess(responseBody: Any) {
                    // A successful call reloads the restaurant so the page reflects the change. A
                    // failure is dropped without feedback.
                    getViewModel()?.restaurantRepository?.loadRestaurant()
                }

                override fun onFailure(error: Throwable?) {
                }

            }, true)
        }

    }

    fun sendBookingRequest(bundle: Bundle?) {
        getRestaurantRepository()?.run {
            val id = resId
            val restaurant = restaurant
            val bookingItemModelData = BookingItemModelData()
            bookingItemModelData.setMedioSupport(restaurant?.metaData?.tableCategoryDetails?.isMedioSupported ?: false)
            bookingItemModelData.setMezzoSupport(restaurant?.metaData?.tableCategoryDetails?.isMezzoSupported ?: false)
            bookingItemModelData.setId(id)
            bookingItemModelData.setMezzoProvider(restaurant?.metaData?.tableCategoryDetails?.mezzoProvider)
            bookingItemModelData.setLocalityVerbose(metaData?.metaData?.location?.locality)
            var textData: TextData? = null
            val sectionItems = restaurant?.findSection("RES_INFO")?.sectionItems
            // If several header items exist, the last one sets both the name and the cuisine text.
            sectionItems?.forEach { item ->
                if (item?.type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_RES_HEADER.type) {
                    // The header subtitle is what ends up as the cuisine type below.
                    textData = (item as? RestaurantHeaderData)?.subtitle
                    bookingItemModelData.setName((item as? RestaurantHeaderData)?.title?.text)
                }
            }
            // Without an info section, the name comes from the restaurant's metadata.
            if (sectionItems == null) {
                bookingItemModelData.setName(restaurant?.metaData?.name)
            }
            bookingItemModelData.setCuisineType(textData?.text)
            // Dining rating is set only when rating snippet data exists, as a one-element list.
            getMultiRatingData()?.ratingSnippetItemData?.let {
                bookingItemModelData.setDiningRating(listOf(it))
            }
            AppNavigator.invokeIfNotNull(
                { presenter -> presenter.openBooking(bookingItemModelData, bundle) },
                getRestaurantPresenter()
            )
        }
    }



    /**
     * Three tracking events are sent before the deeplink is passed to the presenter.
     */
    override fun onCuisineTapped(deeplink: String, cuisineName: String) {
        TrackingHelper.sendJumboEvent(
            "cuisines_viewed", "shopfront", "restaurant",
            getResId().toString(),
            "Cuisine Tapped",
            "tapped_cuisines"
        )
        val resId = getResId()
        RestaurantTracker.sendEvent(
            "cuisine_tapped",
            "shopfront",
            "",
            "button_tap",
            resId.toString(),
            cuisineName
        )
        RestaurantTracker.sendEvent(
            "ResDetailsCuisineTapped",
            resId.toString(),
            cuisineName
        )

        getRestaurantPresenter()?.showMessage(deeplink)
    }

    fun handleRedAction(
        actionData: ActionItemData?,
        redData: RedData,
        bundle: Bundle?
    ) {
        // The red page opens only for an enabled membership that has not expired. Every other case
        // falls back to the generic action handling.
        if (redData.isUserRedEnabled && !redData.isMembershipExpired) {
            AppNavigator.invokeIfNotNull(
                { presenter -> presenter.openRedPage(redData, bundle) },
                getRestaurantPresenter()
            )
        } else {
            handleAction(actionData)
        }
    }

    override fun onUserCompactChanged(userCompact: UserCompact?, isFollowing: Boolean) {
        AppNavigator.invokeIfNotNull(
            { presenter -> presenter.onUserFollowChanged(userCompact, isFollowing) },
            getRestaurantPresenter()
        )
    }

    fun openBottomSheet(isPickup: Boolean, extras: Bundle?) {
        getViewModel()?.restaurantRepository?.let { repo ->
            val id = repo.resId
            val bundle = Bundle()
            bundle.putInt("res_id", id)
            bundle.putBoolean("IS_BOTTOM_SHEET_MODE", true)
            bundle.putBoolean("is_pickup", isPickup)
            bundle.putString("key_interaction_source", "restaurant_context")
            bundle.putBoolean("restaurant_context", true)
            // Extras are copied last, so a caller's keys override the defaults set above, such as
            // is_pickup or res_id.
            bundle.putAll(extras)
            getRestaurantPresenter()?.onStartBundle(bundle)
        }
    }

    override fun onReviewReadMore(review: Review) {
        // If no restaurant is loaded, the tap does nothing, including the tracking.
        if (getRestaurant() != null) {
            TrackingHelper.sendTapEvent("review_read_more_tapped", "shopfront", "restaurant", getResId().toString(), "button_tap")
            val resId = getResId()
            // Reviews are cached per restaurant so the review page can read them back.
            if (!ReviewsRepository.repositories.containsKey(resId)) {
                ReviewsRepository.repositories.put(resId, ReviewsRepository(resId, null))
            }
            val reviewsReposytory = ReviewsRepository.repositories.get(resId)
            val reviewId = review.reviewId
            // Keyed by review id, so tapping the same review again replaces the earlier entry.
            reviewsReposytory.reviews.put(reviewId, review)
            val storedReview: BaseReview = reviewsReposytory.reviews.get(reviewId) as Review
            val user = storedReview.user
            // The review author is copied onto every photo's details, so each photo carries its
            // user.
            for (container in storedReview.photoContainers) {
                container.photoDetails.setUser(user)
            }
            getRestaurantPresenter()?.showReview(review)
        }
    }
}
