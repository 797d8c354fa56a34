/*
 * Turns each restaurant-page callback into an action on the hosting activity: a screen launch, a
 * deep link, a login prompt, a share sheet or a follow request. The presenter reaches the activity
 * only through activityRef, which the caller has to set before any activity-bound call can do
 * anything. getActivity resolves that reference, and most methods then act only when the activity
 * is neither finishing nor destroyed. Intents carry string-keyed extras. Some are started for a
 * result under request codes that the host activity must match when it handles results. Links go
 * through routeDeepLink, and several launches are followed by an analytics event.
 */
package com.application.zomato.newRestaurant.domain.presenters

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.activities.ReportError
import com.application.zomato.activities.dailytextmenu.DailyAndTextMenuActivity
import com.application.zomato.activities.recentRestaurants.RecentlyViewedRestaurantActivity
import com.application.zomato.app.AppNavigator
import com.application.zomato.app.AppConfig2
import com.application.zomato.app.ZomatoApp
import com.application.zomato.collections.v14.models.CollectionBundleDataClass
import com.application.zomato.collections.v14.views.CollectionDetailsActivity
import com.application.zomato.gallery.ZGallery
import com.application.zomato.newRestaurant.ReviewIntentFactory
import com.application.zomato.newRestaurant.domain.RestaurantViewContract
import com.application.zomato.newRestaurant.models.data.v14.RestaurantMetaDataHolder
import com.application.zomato.newRestaurant.tracking.RestaurantTracker
import com.application.zomato.newRestaurant.view.AboutRestaurantActivity
import com.application.zomato.newRestaurant.view.MenuActivity
import com.application.zomato.newRestaurant.view.MenuGallery
import com.application.zomato.upload.UploadManager
import com.zomato.zdatakit.userModals.UserCompact
import com.application.zomato.red.nitro.unlockflow.view.GoldUnlockActivity
import com.application.zomato.review.display.view.ReviewDisplayActivity
import com.application.zomato.reviewv2.views.ReviewDetailActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.user.profile.views.UserProfileActivity
import com.application.zomato.zomatoPay.ZomatoPayDeeplinkRouter
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AnalyticsEvent2
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.ShareData
import com.library.zomato.ordering.data.tableBottomSheet.TabularBottomSheetData
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.views.TabularBottomSheet
import com.zomato.android.book.activities.BookingHistoryActivity
import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity
import com.zomato.android.book.data.BookingItemModelData
import com.zomato.android.book.init.CheckAvailabilityLauncher
import com.zomato.android.book.models.BookingDetails
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.library.mediakit.initialise.MediaKitInitializer
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity
import com.zomato.restaurantkit.newRestaurant.data.RedData
import com.zomato.restaurantkit.newRestaurant.models.CollectionData
import com.zomato.ui.android.beacon.BeaconApplicationHolder
import com.zomato.ui.android.helpers.CustomTabLauncher
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.utils.AppIntentUtils
import java.lang.ref.WeakReference

/**
 * Apart from activityRef, the class holds only constant request codes and stores no results, so
 * calling a method twice starts its screen twice.
 */
class RestaurantPagePresenter : RestaurantViewContract {
    /**
     * Held weakly so the presenter does not keep the activity alive. While this is null, or its
     * activity has been collected, every activity-bound method returns without doing anything.
     */
    var activityRef: WeakReference<FragmentActivity>? = null
    /**
     * Request code for the ReportError screen started in setMetaData. The host's result handling
     * must compare against 500.
     */
    val reportErrorRequestCode = 500
    /**
     * Request code for the MenuActivity launch in onSaveInstanceBundle.
     */
    val menuRequestCode = 909
    /**
     * Request code for the share chooser in shareRestaurant. openBookingPage and openSelectMedia
     * use the literal codes 3000 and 2331 instead.
     */
    val shareRequestCode = 10
    /**
     * Returns null both when no reference was set and when the referenced activity is gone.
     */
    fun getActivity(): FragmentActivity? = activityRef?.get()

    /**
     * Opens ZGallery with all of the given bundle's keys copied onto the intent as extras.
     */
    override fun onResumeBundle(bundle: Bundle?) {
        getActivity()?.apply {
            // Guard repeated in most methods: starting screens from a finishing or destroyed
            // activity is skipped.
            takeIf { !isFinishing && !isDestroyed }?.apply {
                val intent = Intent(this, ZGallery::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * The sheet is shown only when a fragment manager exists and the data is non-null. It is added
     * under the tag TabularBottomSheet.
     */
    override fun showTabularBottomSheet(bottomSheetData: TabularBottomSheetData?) {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                supportFragmentManager?.let {
                    bottomSheetData?.let { data -> TabularBottomSheet.newInstance(data)
                        .show(it, "TabularBottomSheet") }
                }
            }
        }
    }

    /**
     * Treats message as a link URI. Because a non-null bundle is passed, routeDeepLink takes the
     * DeepLinkRouter branch and adds the tracking keys as extras.
     */
    override fun showErrorMessage(message: String?) {
        val bundle = Bundle().apply {
            putString("trigger_page", "restaurant_page")
            putString("event_type", "sponsered_restaurant_tapped")
            putString("event_type", "button_tap")
        }
        routeDeepLink(bundle, message)
    }

    /**
     * Only a null check guards this method, not the finishing/destroyed check used elsewhere.
     */
    override fun moveMapTo(point: ZLatLng) {
        val activity = getActivity()
        val latitude = point.latitude
        val longitude = point.longitude
        val travelType = "DRIVING"
        // With travelType set to DRIVING, the when reaches its else branch and passes d. WALKING
        // would give w and TRANSIT would give r.
        val travelMode = when (travelType) {
            "WALKING" -> "w"
            "TRANSIT" -> "r"
            else -> "d"
        }
        if (activity != null) {
            AppIntentUtils.openMapsDirections(latitude, longitude, activity, travelMode)
        }
    }

    /**
     * Starts the report-error flow. A logged-out user gets the login screen with source
     * RestaurantReportError instead. A logged-in user triggers a tracked event, and then
     * ReportError is started for a result.
     */
    override fun setMetaData(resMetaDataHolder: RestaurantMetaDataHolder) {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                if (!AppNavigator.isLoggedIn()) {
                    AppNavigator.openLogin(false, this, "RestaurantReportError", null)
                } else {
                    JumboLogger.trackUserEvent(
                        "start_reporting_error",
                        "shopfront",
                        "",
                        "",
                        "button_tap"
                    )
                    // The restaurant's id and name are the only data the report screen receives.
                    val resIntent = Intent(this, ReportError::class.java)
                    resIntent.putExtra("res_id", resMetaDataHolder.resId)
                    resIntent.putExtra("res_name", resMetaDataHolder.resName)
                    startActivityForResult(resIntent, reportErrorRequestCode)
                }
            }
        }
    }

    /**
     * The title is opened as the address of a custom tab. A null or empty title opens nothing.
     */
    override fun showTitle(title: String?) {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                if (!TextUtils.isEmpty(title)) CustomTabLauncher.openInCustomTab(title, this)
            }
        }
    }

    /**
     * Opens the booking summary for the given order.
     */
    override fun showBookingDetails(bookingDetails: BookingDetails) {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                // The order id is passed as a string extra, whatever its numeric type.
                val orderId = bookingDetails.orderId.toString()
                val bookingSource = bookingDetails.bookingSource
                // Assigns a shared launcher property that stays set to restaurantPage after this
                // call returns.
                CheckAvailabilityLauncher.initiator = "restaurantPage"
                // The intent is built with the application from BeaconApplicationHolder as its
                // context, but it is started from the activity.
                val intent = Intent(BeaconApplicationHolder.application, NitroBookingSummaryActivity::class.java)
                intent.putExtra("order_id", orderId)
                intent.putExtra("booking_source", bookingSource)
                intent.putExtra("from_book_webview", false)
                startActivity(intent)
            }
        }
    }

    /**
     * A null redData opens nothing. Otherwise the launcher gets the activity, the data and the
     * optional extra bundle.
     */
    override fun openRedPage(redData: RedData?, extraBundle: Bundle?) {
        getActivity()?.apply {
            this.takeIf { !isFinishing && !isDestroyed }?.apply {
                redData?.let { GoldUnlockActivity.Launcher.startWithRedData(
                    this,
                    it,
                    extraBundle
                ) }
            }
        }
    }

    /**
     * Opens MenuGallery with the given bundle's keys as extras. onActivityBundle delegates here.
     */
    override fun onSaveState(bundle: Bundle?) {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                val intent = Intent(this, MenuGallery::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * Passes a null bundle, so routeDeepLink opens the link through AppIntentUtils rather than
     * DeepLinkRouter.
     */
    override fun showMessage(deeplink: String) {
        routeDeepLink(null, deeplink)
    }

    /**
     * Reads the bundleContext string from the Init bundle inside the activity's launching intent.
     * If the activity, extras, Init or bundleContext is missing, or a value has another type, the
     * as? casts give null and the result is an empty string. The method does not check whether the
     * activity is finishing.
     */
    override fun getSubtitle(): String {
        val extras = getActivity()?.intent?.extras
        val bundleFromInit = extras?.get("Init") as? Bundle
        val bundleContext = bundleFromInit?.get("bundleContext") as? String
        return bundleContext ?: ""
    }

    /**
     * Opens MenuActivity for result 909. The bundle is nested whole under BUNDLE_FOR_MENU_GALLERY
     * rather than merged into the extras.
     */
    override fun onSaveInstanceBundle(bundle: Bundle) {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                val intent = Intent(this, MenuActivity::class.java)
                intent.putExtra("source", "SOURCE_RESTAURANT_PAGE")
                intent.putExtra("trigger_identifier", "shopfront")
                intent.putExtra("BUNDLE_FOR_MENU_GALLERY", bundle)
                startActivityForResult(intent, menuRequestCode)
                // The opened_menus_page event, labelled menu_see_more_thumb, is logged after the
                // menu screen has been started.
                if (!TextUtils.isEmpty("menu_see_more_thumb")) JumboLogger.trackUserEvent(
                    "opened_menus_page",
                    "shopfront", "menu_see_more_thumb", "", "button_tap"
                )
            }
        }
    }

    /**
     * Has the same effect as onSaveState: the bundle's keys become MenuGallery extras.
     */
    override fun onRestoreState(currPhotoIndexBundle: Bundle?) {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                val intent = Intent(this, MenuGallery::class.java)
                intent.putExtras(currPhotoIndexBundle)
                startActivity(intent)
            }
        }
    }

    /**
     * resId goes in as a nullable Int extra before extraBundle is merged. A res_id key inside
     * extraBundle therefore overwrites it.
     */
    override fun showDialogWithBundle(resId: Int?, extraBundle: Bundle?) {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                val intent = Intent(this, AboutRestaurantActivity::class.java)
                intent.putExtra("res_id", resId)
                if (extraBundle != null) {
                    intent.putExtras(extraBundle)
                }
                startActivity(intent)
            }
        }
    }

    /**
     * Opens the daily/text menu screen with the given menu list, then sends a tracking event.
     */
    override fun updateList(
        restId: Int,
        updatedMenu: ArrayList<*>
    ) {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                val intent = Intent(this, DailyAndTextMenuActivity::class.java)
                // A new ArrayList holding the same elements is put on the intent, so later
                // additions to or removals from the caller's list do not reach it.
                intent.putExtra("MENU_LIST_EXTRA", ArrayList(updatedMenu))
                intent.putExtra("RESTAURANT_ID_EXTRA", restId)
                // The flag is always true here, marking this launch as the text menu.
                intent.putExtra("IS_TEXT_MENU_EXTRA", true)
                startActivity(intent)
                // The event is sent after startActivity, so it is sent even if the new screen
                // fails to show anything.
                RestaurantTracker.sendEvent(
                    "menu_res",
                    "shopfront",
                    "",
                    "button_tap",
                    "JumboTextMenuOnRestPage"
                )
            }
        }
    }

    /**
     * The source extra is set first, so a source key in the given bundle replaces restaurant_page.
     */
    override fun onPauseBundle(bundle: Bundle?) {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                val intent = Intent(this, UserProfileActivity::class.java)
                intent.putExtra("source", "restaurant_page")
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * Opens the menu cart with the activity's own EXTRA_BUNDLE combined with the given bundle.
     */
    override fun onStartBundle(bundle: Bundle) {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                // Here intent is the activity's launching intent. Keys from bundle override the
                // same keys in EXTRA_BUNDLE: for example, {a=1, b=2} plus {b=3} gives {a=1, b=3}.
                // When EXTRA_BUNDLE is absent, bundle is used unchanged.
                var bundleFromInit = intent.getBundleExtra("EXTRA_BUNDLE")
                if (bundleFromInit != null) {
                    bundleFromInit.putAll(bundle)
                } else {
                    bundleFromInit = bundle
                }
                // Never null at this point, because bundle is non-null, so the cart screen always
                // opens. null is passed as newIntent's third argument.
                bundleFromInit?.let {
                    val intent = MenuCartActivity.newIntent(
                        this,
                        it, null
                    )
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Hands a login request, with the bundle, to OrderSDK's listener; if the listener is null,
     * nothing happens. A media kit communicator of another type makes the cast just above throw,
     * so the request is never reached.
     */
    override fun onDestroyBundle(bundle: Bundle?) {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                // The media kit communicator is expected to be the app's own implementation
                MediaKitInitializer.communicator as AppConfig2
                OrderSDK.getInstance().listener?.onLoginRequest(this, bundle)
            }
        }
    }

    /**
     * Opens the availability screen for the restaurant for result 3000.
     */
    override fun openBookingPage(
        resData: BookingItemModelData,
        extraBundle: Bundle?,
        orderId: String?
    ) {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                val bookingBundle = Bundle()
                bookingBundle.putSerializable("res", resData)
                bookingBundle.putString("source", "tr_change")
                bookingBundle.putString("flowName", "")
                // The caller's orderId is sent under the previous_search_id key.
                bookingBundle.putString("previous_search_id", orderId)
                // Merged last, so extraBundle can override res, source, flowName and
                // previous_search_id.
                if (extraBundle != null) bookingBundle.putAll(extraBundle)
                val intent = Intent(this, CheckAvailabilityActivity::class.java)
                intent.putExtras(bookingBundle)
                startActivityForResult(intent, 3000)
            }
        }
    }

    /**
     * Opens PhotosActivity for the restaurant at the given photo position, and optionally closes
     * this page.
     */
    override fun showActionDialog(
        restaurantId: Int,
        restaurantname: String?,
        restuarantImage: String?,
        position: Int,
        finishCurrentActivity: Boolean,
        queryParam: String?
    ) {
        // Resolves the activity directly, which is equivalent to calling getActivity.
        val activity: FragmentActivity? = activityRef?.get()
        activity?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                val bundle = Bundle()
                bundle.putInt("res_id", restaurantId)
                bundle.putString("res_name", restaurantname)
                // The restuarantImage argument is stored under res_locality_verbose, and
                // res_thumb_image is set to an empty string.
                bundle.putString("res_locality_verbose", restuarantImage)
                bundle.putString("res_thumb_image", "")
                bundle.putInt("position", position)
                bundle.putString("query_param", queryParam)
                val intent = Intent(this, PhotosActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
                // finish runs after startActivity, so the photos screen is already requested when
                // this page closes. With the flag false, the page stays open.
                if (finishCurrentActivity) finish()
            }
        }
    }

    /**
     * Opens the collection's detail page and logs the tap with both the raw title and a hyphenated
     * form of it.
     */
    override fun showCollections(data: CollectionData) {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                val collectionName = data.title
                // Spaces become hyphens: Best Cafes gives Best-Cafes, which is sent as the last
                // tracking value after the unchanged title.
                val name = data.title.replace(" ", "-")
                val bundleData = CollectionBundleDataClass().apply {
                    collectionId = data.id.toString()
                    cityId = ZomatoApp.instance.cityId
                    // The user id is 0 when uid is missing from shared preferences.
                    userId = SharedPrefs.getInt("uid", 0)
                    location = LocationController.getLocation()
                }
                CollectionDetailsActivity.Launcher.launch(this, bundleData)
                RestaurantTracker.sendEvent(
                    "JumboEnameinCollectionTapped",
                    "shopfront", "", "button_tap", collectionName, name
                )
            }
        }
    }

    /**
     * Opens a review display for the page index, with the intent class chosen by
     * ReviewIntentFactory.
     */
    override fun showPhotoAt(currPageIndex: Int, source: String) {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                val bundle = ReviewDisplayActivity.createArguments(
                    this,
                    currPageIndex,
                    source
                )
                val intent = ReviewIntentFactory.createReviewIntent(currPageIndex, this, bundle)
                // The arguments bundle is attached again under the Init key, in addition to
                // whatever the factory put on the intent.
                intent.putExtra("Init", bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * Starts the cart screen built by ZomatoPayDeeplinkRouter. A null order id becomes an empty
     * string and a null payment map becomes an empty HashMap, so the builder never receives null
     * for either.
     */
    override fun sendAnalytics(
        cartItemCount: Int,
        zomatoOrderId: String?,
        paymentOption: MutableMap<String, String>?
    ) {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                startActivity(
                    ZomatoPayDeeplinkRouter.IntentFactory.buildCartIntent(
                        this,
                        cartItemCount,
                        zomatoOrderId.orEmpty(),
                        HashMap<String, String?>(paymentOption.orEmpty())
                    )
                )
            }
        }
    }

    /**
     * Opens the write-review screen prefilled with the rating, name and thumbnail; any of the
     * strings may be null.
     */
    override fun updateRating(
        resId: Int,
        userRating: Double,
        resName: String?,
        resThumb: String?
    ) {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                WriteReviewActivity.startWriteReviewFromStrings(this, resId, userRating, resName, resThumb)
            }
        }
    }

    /**
     * Opens booking history with no extras.
     */
    override fun refreshPage() {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                val intent = Intent(this, BookingHistoryActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Opens ZGallery on the given image urls, starting at index, with totalCount for the overall
     * photo count. A null list is put as a null extra.
     */
    override fun setImages(imageUrls: ArrayList<String>?, index: Int, totalCount: Int) {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                val intent = Intent(this, ZGallery::class.java)
                intent.putExtra("source", "feed_adapter")
                intent.putExtra("photo_id_array", imageUrls)
                intent.putExtra("position", index)
                intent.putExtra("total_photo_count", totalCount)
                startActivity(intent)
            }
        }
    }

    /**
     * Opens MenuGallery in menu mode at the first photo, with an optional bottom button and title.
     */
    override fun showButtons(
        bothImageUrls: Array<String>,
        title: String?,
        bottombarData: ButtonData?
    ) {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                val intent = Intent(this, MenuGallery::class.java)
                intent.putExtra("photos", bothImageUrls)
                intent.putExtra("position", 0)
                intent.putExtra("type", "menu")
                intent.putExtra("EXTRA_BOTTOM_BUTTON", bottombarData)
                intent.putExtra("EXTRA_TITLE", title)
                startActivity(intent)
            }
        }
    }

    /**
     * Logs the tap, then opens either the review or the current user's profile.
     */
    override fun showReview(review: Review) {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                // A review without a restaurant logs 0 as the restaurant id.
                val resId = review.restaurant?.id ?: 0
                RestaurantTracker.sendEvent(
                    "HighlightedReviewsTapped",
                    "shopfront",
                    "",
                    "",
                    resId.toString(),
                    review.reviewId.toString()
                )
                // A review id of 0 opens the current user's profile, using uid from preferences or
                // 0 if it is absent. Any other id opens ReviewDetailActivity for that id.
                val intent = if (review.reviewId == 0) {
                    Intent(this, UserProfileActivity::class.java).apply {
                        putExtra("USERID", SharedPrefs.getInt("uid", 0))
                    }
                } else {
                    ReviewDetailActivity.createIntent(this, review.reviewId.toString())
                }
                startActivity(intent)
            }
        }
    }

    /**
     * Opens the recently viewed restaurants screen with the bundle's keys as extras.
     */
    override fun openRecentlyViewedRestaurants(bundle: Bundle?) {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                val intent = Intent(this, RecentlyViewedRestaurantActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * Opens media selection for result 2331 with the bundle's keys as extras.
     */
    override fun openSelectMedia(bundle: Bundle?) {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                val intent = Intent(this, SelectMediaActivity::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, 2331)
            }
        }
    }

    /**
     * Same effect as openSelectMedia, including the 2331 request code.
     */
    override fun onNewIntentBundle(bundle: Bundle?) = openSelectMedia(bundle)

    /** Opens the menu photos with the caller's extras (photos, captions, position). */
    override fun onActivityBundle(savedInstanceState: Bundle?) = onSaveState(savedInstanceState)

    /**
     * With no bundle, the link opens through AppIntentUtils. With a bundle, the link is written
     * into that bundle together with isSourceInApp, and all of its keys go to DeepLinkRouter.
     */
    fun routeDeepLink(bundle: Bundle?, deeplink: String?) {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                if (bundle == null) {
                    AppIntentUtils.openDeepLink(this, deeplink, null)
                } else {
                    // Writes into the caller's own bundle, so a bundle reused after this call
                    // still carries uri and isSourceInApp.
                    bundle.putString("uri", deeplink)
                    bundle.putBoolean("isSourceInApp", true)
                    val intent = Intent(this, DeepLinkRouter::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Opens login with RestaurantPage as its source string.
     */
    override fun onLoginRequired() {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                AppNavigator.openLogin(false, this, "RestaurantPage", null)
            }
        }
    }

    // Follow sends 1 and unfollow sends 0, as on the profile page.
    override fun onUserFollowChanged(user: UserCompact?, isFollowing: Boolean) {
        // A null user sends no request. No activity is needed here, so this still runs after the
        // page has gone.
        user?.let { UploadManager.followUser(it.id, if (isFollowing) 1 else 0) }
    }

    // The post's photo urls open in the menu gallery under the post's title.
    override fun openPhotoViewer(photos: Array<String>?, title: String?, extraBundle: Bundle?) {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                val intent = Intent(this, MenuGallery::class.java)
                // The extras go in first, so the photos and EXTRA_TITLE set after them replace any
                // same keys they hold.
                extraBundle?.let { intent.putExtras(it) }
                intent.putExtra("photos", photos)
                intent.putExtra("EXTRA_TITLE", title)
                startActivity(intent)
            }
        }
    }

    /**
     * Opens a share chooser with plain text made of the title and link joined by two spaces; for
     * example, Cafe and link give "Cafe  link".
     */
    fun shareRestaurant(shareData: ShareData?) {
        getActivity()?.apply {
            takeIf { !isFinishing && !isDestroyed }?.apply {
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    // A null shareData makes !! throw. The catch logs it, so neither the chooser
                    // nor the event happens.
                    val linkUrl = shareData!!.url
                    val shareStr = shareData.title
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, "$shareStr  $linkUrl")
                    startActivityForResult(
                        Intent.createChooser(
                            intent,
                            ResourceHelper.getString(R.string.toast_share_longpress)
                        ),
                        shareRequestCode
                    )
                    // Sent once the chooser has been started, so the event records the sheet
                    // opening, not a completed share.
                    AnalyticsEvent2.Builder().apply {
                        name = "share_restaurant_info"
                        page = "shopfront"
                        eventType = "button_tap"
                    }.send()
                } catch (e: java.lang.Exception) {
                    // Any exception from building or starting the chooser, or from sending the
                    // event, is logged here instead of propagating.
                    CrashReporter.logException(e)
                }
            }
        }
    }
}
