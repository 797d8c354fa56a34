/*
 * Turns upload and action callbacks into updates on one restaurant page by reading and changing
 * state held in RestaurantPageRepository. Every callback first needs a repository that has a
 * restaurant and has mInitialized false. The repository's own listener then gets new bookmark
 * counts and rating data, or the repository reloads the restaurant through loadRestaurant. Most
 * branches act only when the event's restaurant id equals repo.resId. The separate PhotoIdListener
 * receives only the errorMessage string of successful 600 or 601 statuses that carry a
 * RestaurantCompact.
 */
package com.application.zomato.newRestaurant.listeners

import com.application.zomato.data.User
import com.application.zomato.helpers.UserPrefsHelper
import com.application.zomato.newRestaurant.models.data.v14.RestaurantRatingResetData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantRatingRendererData
import com.application.zomato.newRestaurant.repository.RestaurantPageRepository
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import com.zomato.android.book.models.AddBookingResponse
import com.zomato.android.book.models.BookingResponse
import com.zomato.restaurantkit.newRestaurant.data.UnlockedPageData
import com.zomato.zdatakit.restaurantModals.Rate
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import com.zomato.zdatakit.upload.UploadListener
import com.zomato.zdatakit.userModals.UserCompact

/**
 * Both properties are mutable, so they can be swapped after construction; a null restaurantRepo
 * makes every callback return at once, and a null listener only skips photo id forwarding.
 */
class RestaurantActionReceiver(var listener: PhotoIdListener?, var restaurantRepo: RestaurantPageRepository?) : UploadListener {
    override fun onUploadResult(type: Int, resId: Int, extra: Any?) {
        val repo = restaurantRepo
        // Nothing is done without a repository and a restaurant, or while repo.mInitialized is
        // true.
        if (repo == null || repo.mInitialized || repo.restaurant == null) return
        // Only types 600 and 601 do anything here; 300, 301 and every other type leave without
        // effect.
        when (type) {
            300, 301 -> return
            600, 601 -> run {
                // Type 600 raises the stored count by one and 601 lowers it by one. The result is
                // sent on but never written back to metaDataHolder, so a stored count of 5 with
                // type 600 sends 6 and true.
                val value = type == 600
                val metaData = repo.metaDataHolder
                var count: Int = metaData.bookmarkCount
                if (value)
                    count++
                else
                    count--
                if (resId == repo.resId)
                    repo.listener?.updateBookmark(resId, count, value)
            }
        }
    }

    override fun onUploadStatus(action: Int, uid: Int, resId: Int, extra: Any?, errorCode: Int, success: Boolean, errorMessage: String?) {
        val repo = restaurantRepo
        if (repo == null || repo.mInitialized || repo.restaurant == null) return

        // Statuses raised for any uid other than the one from UserPrefsHelper.getUid2() are
        // ignored.
        if (uid != UserPrefsHelper.getUid2()) return
        when (action) {
            103, 104 -> {
                if (success && extra is Review) {
                    val review = extra
                    val count = review.likesCount
                }
            }
            400, 401 -> {
                if (success && extra is Rate) {
                    val rate = extra
                    val ratingNumber = rate.ratingNumber

                    // Update rating
                    val section = repo.restaurant?.findSection("RES_RATING")

                    // After the loop, item holds the data of the last TYPE_RATING_RESET entry. If
                    // that last entry is not a RestaurantSectionSingleItemData, or its data is
                    // null, item is null again and the fallback below is used.
                    var item: RestaurantRatingResetData? = null
                    if (section != null) {
                        val sectionItems = section.sectionItems
                        if (sectionItems != null) {
                            for (sectionItem in sectionItems) {
                                if (sectionItem == null) continue
                                if (sectionItem.type?.contentEquals(BaseRestaurantSectionItemData.SectionItemTypes.TYPE_RATING_RESET.type) == true) {
                                    item = if (sectionItem is RestaurantSectionSingleItemData<*>) {
                                        sectionItem.data as RestaurantRatingResetData?
                                    } else null
                                    if (item == null) continue
                                    // The rating number is halved and truncated, so 9 becomes 4.
                                    item.rating = (ratingNumber!! / 2).toInt()
                                }
                            }
                        }
                    }

                    // If no usable section entry exists, a new RestaurantRatingResetData carries
                    // the rating, so showRating still receives data.
                    if (item == null) {
                        item = RestaurantRatingResetData()
                        item.rating = (ratingNumber!! / 2).toInt()
                    }
                    val ratingRendererData = RestaurantRatingRendererData(item)

                    // The halved value is also stored in metaDataHolder, so later reads from the
                    // repository match the rating shown.
                    repo.metaDataHolder.rating = (ratingNumber!! / 2).toInt()
                    repo.listener?.showRating(ratingRendererData)
                }
            }
            203, 204 -> {
                if (success && extra is ZPhotoDetails) {
                    val photoDetails = extra
                    val photoId = photoDetails.id
                    val likeCount = photoDetails.likesCount
                }
            }
            600, 601 -> {
                // A failed request reverts the requested state
                val isFav = (action == 600) == success
                // Worked through: 600 with success gives true, 600 failing gives false, 601 with
                // success gives false and 601 failing gives true. With a RestaurantCompact the
                // count comes from the response; otherwise the count stored in metaDataHolder is
                // sent again.
                if (extra is RestaurantCompact) {
                    val compactRes = extra
                    val count = compactRes.bookmarkCount

                    if (resId == repo.resId) {
                        repo.listener?.updateBookmark(resId, count, isFav)
                    }
                    // On success the errorMessage string goes to PhotoIdListener, whichever
                    // restaurant id the event carries.
                    if (success)
                        listener?.onPhotoId(errorMessage)
                } else {
                    val count = repo.metaDataHolder.bookmarkCount
                    if (resId == repo.resId) {
                        repo.listener?.updateBookmark(resId, count, isFav)
                    }
                }
            }
            300, 301 -> {
                if (extra is User) {
                    val user: UserCompact = extra
                    val followedByBrowser = user.followedByBrowser
                    val followersCount = user.followersCount
                    val userId = user.id
                }
            }
            9001, 9002, 9003, 9004 -> {
                when (action) {
                    // Both booking response types reload only when bookingDetails is present and
                    // its resId equals the repository's.
                    9001, 9002 -> if (extra is AddBookingResponse) {
                        val details = extra.bookingDetails
                        if (details != null) {
                            val bookingResId = details.resId
                            //checking if table booking action is performed for this restaurant
                            if (bookingResId == repo.resId) {
                                repo.loadRestaurant()
                            }
                        }
                    }
                    9003 -> {
                        if (success) {
                            repo.loadRestaurant()
                        }
                        repo.loadRestaurant()
                    }
                    9004 -> if (extra is BookingResponse) {
                        val details = extra.bookingDetails
                        if (details != null) {
                            val bookingResId = details.resId
                            if (bookingResId == repo.resId) {
                                repo.loadRestaurant()
                            }
                        }
                    }
                }
            }
            // Action 9008 reloads with no restaurant id check.
            9008 -> repo.loadRestaurant()
            9999 -> {
                if (success) {
                    // Only a successful unlock whose RestaurantCompact id matches repo.resId
                    // reloads; a missing restaurantCompact ends the branch.
                    if (extra is UnlockedPageData) {
                        val data = extra as UnlockedPageData?
                        var restaurantCompact: RestaurantCompact? = data?.restaurantCompact
                        if (restaurantCompact != null) {
                            val unlockResId = restaurantCompact.id
                            if (unlockResId == repo.resId) {
                                repo.loadRestaurant()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the errorMessage string of a successful 600 or 601 status that carries a
     * RestaurantCompact.
     */
    interface PhotoIdListener {
        fun onPhotoId(photoId: String?)
    }

}
