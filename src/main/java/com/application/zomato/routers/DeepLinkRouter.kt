package com.application.zomato.routers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.widget.Toast
import com.application.zomato.R
import payments.zomato.wallet.autopay.ZWalletAutoPayActivity
import payments.zomato.wallet.commons.utils.ZWalletAPIData
import payments.zomato.wallet.dashboard.view.ZWalletDashboardActivity
import com.application.zomato.app.AppNavigator
import com.application.zomato.brandreferral.repo.BrandReferralHelper
import com.application.zomato.data.AppUtils
import com.application.zomato.gallery.ZGallery
import com.application.zomato.gold.newgold.cart.views.GoldCartActivity
import com.application.zomato.login.v2.LoginActivityV2
import com.application.zomato.npsreview.NpsReviewActivity
import com.application.zomato.red.screens.faq.GoldFAQActivity
import com.application.zomato.red.screens.faq.data.FaqPageType
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.common.UrlValidator
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActivity
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusInitModel
import com.library.zomato.ordering.gifting.GiftFSEActivity
import com.library.zomato.ordering.gifting.GiftingContextualParamsData
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceActivity
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardLandingPageActivity
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardPageType
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.PurchaseGiftCardActivity
import com.library.zomato.ordering.zpl.ZPLWebViewActivity
import com.zomato.android.book.nitro.ratebooking.RateBookingActivity
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.Strings
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.gamification.TriviaRouter
import com.zomato.gamification.trivia.cart.TriviaCartActivity
import com.zomato.gamification.trivia.results.TriviaResultsActivity
import com.zomato.loginkit.model.LoginData
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.atomiclib.utils.getItemAt
import com.application.zomato.genericHeaderFragmentComponents.FeedingIndiaHomeActivity
import com.application.zomato.genericHeaderFragmentComponents.data.GenericFragmentConfig
import com.application.zomato.newRestaurant.ReviewIntentFactory
import com.application.zomato.newRestaurant.view.MenuGallery
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.red.RedWebView
import com.application.zomato.red.thankyoupage.GoldThankYouActivity
import com.application.zomato.red.webview.WebViewIntentModel
import com.application.zomato.review.display.view.ReviewDisplayActivity
import com.application.zomato.reviewv2.views.ReviewDetailActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.trBookingFlowV2.TrBookingInitModel
import com.application.zomato.trBookingFlowV2.view.TrBookingActivity
import com.application.zomato.zplv2.data.ZPLMatchInitModel
import com.application.zomato.zplv2.view.ZPLMatchActivity
import com.library.zomato.ordering.history.view.GenericHistoryActivity
import com.library.zomato.ordering.leaderboard.LeaderBoardActivity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.order.ZFragmentContainerActivity
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity
import com.library.zomato.ordering.order.history.OrderHistoryActivity
import com.library.zomato.ordering.order.history.OrderHistoryType
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.searchv14.data.genericSearchResultType
import com.library.zomato.ordering.searchv14.data.healthyMealsSearchResultType
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.ui.android.helpers.CustomTabLauncher
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable
import payments.zomato.wallet.rechargeCart.view.ZWalletCartActivity
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import com.application.zomato.app.ZomatoApp
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.app.uikit.openLocationSearch
import com.application.zomato.data.Restaurant
import com.application.zomato.feedingindia.cartPage.data.FeedingIndiaCartInitModel
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartActivity
import com.application.zomato.gold.newgold.history.GoldHistoryActivity
import com.application.zomato.language.sideProfile.ChooseLanguageActivity
import com.application.zomato.location.share.SaveSharedAddressActivity
import com.application.zomato.red.nitro.unlockflow.view.GoldUnlockActivity
import com.application.zomato.red.screens.cancelmembership.RefundPageIntentFactory
import com.application.zomato.red.utils.RedUtils
import com.application.zomato.routers.handlers.GoToPathHandler
import com.application.zomato.search.v2.model.SearchLaunchParams
import com.application.zomato.user.genericlisting.view.GenericListingActivity
import com.application.zomato.zomatoPay.ZomatoPayDeeplinkRouter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonSyntaxException
import com.library.zomato.commonskit.CommonsKit
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.FilterData
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.feed.ui.activity.FeedPeopleActivity
import com.library.zomato.ordering.feed.ui.activity.FeedPostActivity
import com.library.zomato.ordering.feed.ui.fragment.FeedPeopleFragment
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.sharing.resolve.LinkResolver
import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity
import com.zomato.android.book.data.BookingData as BookDataManager
import com.zomato.android.book.utils.BookUtils
import com.zomato.commons.helpers.ListUtils
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.models.TokenRequest
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.isInteger
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.utils.AppIntentUtils
import org.json.JSONObject
import android.content.Context
import com.application.zomato.brandreferral.repo.BrandReferralInitModel
import com.application.zomato.brandreferral.view.BrandReferralActivity
import com.application.zomato.collections.NitroCollectionActivity
import com.application.zomato.legendsCalendar.repo.LegendsCalendarInitModel
import com.application.zomato.legendsCalendar.view.LegendsCalendarActivity
import com.application.zomato.newRestaurant.editorialReview.view.LocationVideosActivity
import com.application.zomato.newRestaurant.view.KnowMoreRestaurantActivity
import com.application.zomato.newRestaurant.view.SinglePostPage
import com.application.zomato.subscription.repo.SubscriptionsInitModel
import com.application.zomato.subscription.view.SubscriptionActivity
import com.application.zomato.tabbed.home.QuickDeliveryInit
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.library.zomato.ordering.searchv14.data.getMfoSearchResultType
import com.library.zomato.ordering.searchv14.SearchDeeplinkCache
import com.library.zomato.ordering.crystalrevolution.jumbo.JumboTableUtils
import com.library.zomato.ordering.location.LocationController
import com.zomato.android.book.activities.BookingHistoryActivity
import com.zomato.android.book.nitro.seatedflow.SeatedFlowActivity
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.crystal.data.PipCloseEventData
import com.zomato.crystal.util.RecentTasksUtils
import com.zomato.edition.faq.views.EditionFaqActivity
import java.util.ArrayList
import java.util.HashMap
import android.app.Activity
import com.application.zomato.chooserestaurant.ChooseRestaurantActivity
import com.application.zomato.collections.v14.models.CollectionBundleDataClass
import com.application.zomato.collections.v14.views.CollectionDetailsActivity
import com.application.zomato.newRestaurant.editorialReview.view.EditorialReviewActivity
import com.application.zomato.search.events.EventListActivity
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.notifications.NotificationActivity
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartInitModel
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartActivity
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryInitModel
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderActivity
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelineInitModel
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineActivity
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewActivity
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewInitModel
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeActivity
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeInitModel
import com.library.zomato.ordering.instructions.view.DeliveryInstructionActivity
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneActivity
import com.library.zomato.ordering.zStories.ZStoriesActivity
import com.library.zomato.ordering.zStories.ZStoriesApi
import com.library.zomato.ordering.zStories.ZStoriesPiggybackWrapper
import com.library.zomato.ordering.zStories.data.ZStoryPiggybackData
import com.zomato.chatsdk.activities.ChatSDKDeepLinkRouter
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions
import payments.zomato.paymentkit.tokenisation.CardTokenisationActivity
import payments.zomato.paymentkit.tokenisation.TokenisationInitData
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment
import android.os.Build
import com.application.zomato.activities.Splash
import com.application.zomato.feedback.FeedbackPage
import com.application.zomato.tracking.TrackingHelper
import com.application.zomato.user.profile.views.UserProfileActivity
import com.application.zomato.user.stats.UserStatsPage
import com.application.zomato.utils.NetworkOverrides
import com.application.zomato.main.LogoutHelper
import com.library.zomato.jumbo2.tables.CustomEventMetric.TrackingEvent
import com.library.zomato.ordering.feedback.FeedbackActivity
import com.library.zomato.ordering.feedback.helpers.FeedbackMapParser
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.utils.MiscUtils
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.commons.network.GsonHelper
import com.zomato.crystal.data.FeedbackInitModel
import com.zomato.notifications.services.track.TrackNotificationHelper
import com.zomato.zdatakit.restaurantModals.KeyValue
import java.lang.ref.WeakReference
import android.content.ActivityNotFoundException
import androidx.core.app.ActivityOptionsCompat
import com.application.zomato.genericcart.GenericCartActivity
import com.application.zomato.genericcart.GenericCartInitModel
import com.application.zomato.nitro.findFriends.NitroFindFriendsActivity
import com.application.zomato.pro.homepage.view.ProHomePageActivity
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.edition.EditionIntentRouter

open class DeepLinkRouter : BaseActivity() {
    /**
     * handleDeepLink stores the link's first path segment here, and it is sent as the primary
     * value of the deeplink open event at the end of that method.
     */
    var firstPathSegment: String? = ""
    /**
     * Filled from the launching intent's "title" extra in onCreate. openResMenuCart(Int) forwards
     * it only when it is non-empty.
     */
    var title: String? = null
    /**
     * handleDeepLink stores "deeplink_" plus the host here and uses it as the open event's name. A
     * null host gives "deeplink_null", because a Kotlin string template prints null as text.
     */
    var cityId: String? = ""
    /**
     * Starts true. onCreate turns it false whenever the "fromShowNotification" key is present,
     * whatever its value. The gallery and user profile intents carry it as the
     * isSourcePushNotification extra.
     */
    var isSourcePushNotification = true
    /**
     * From the "source_snippet_id" extra. openExpressMenu copies it into the menu bundle even when
     * it is null or empty.
     */
    var sourceSnippetId: String? = ""
    /**
     * handleDeepLink stores the second path segment here when the link has one. It becomes the
     * secondary value of the open event.
     */
    var referralCode: String? = ""
    /**
     * Holds the "source" extra from onCreate, or the page_source query of an ordermenu link. The
     * value "shortcuts", in any case, triggers shortcut tracking in onCreate.
     */
    var referrerName: String? = ""
    /**
     * From the "fromShowNotification" extra. It is forwarded to the menu gallery, user stats and
     * find-friends screens.
     */
    var fromNotification = false
    /**
     * True when the launching intent carries isSourceInApp=true. It chooses between starting
     * screens on the current task and building a fresh task with HomeActivity under them. It also
     * suppresses the open event in handleDeepLink and the DEEPLINK_URL_KEY save in onCreate.
     */
    var isAppResumed = false
    /**
     * onCreate overwrites this with the stored "uid" preference, which is 0 when absent.
     * openUserStats opens only when the value is above 0 and sends it as the USERID extra.
     */
    var pendingRequestCode = defaultRequestCode
    /**
     * Set by handleUnsupportedHost for hosts listed in remote config. launchHomeOrLogin then adds
     * should_show_unsupported_deeplink_dialog to the home or login intent.
     */
    var isDeferred = false
    /**
     * From the SURGE_ADS_SOURCE extra. buildRestaurantMenuIntent copies it into restaurant bundles
     * when it is not blank.
     */
    var surgeAdsSource: String? = ""
    /**
     * Holds the "transition_style" extra, default 0. A value of 1 selects the slide-in-from-bottom
     * transition in startIntentsWithBackStack. Any non-zero value is copied to restaurant bundles
     * as transition_style.
     */
    var retryCount = 0
    var handler: Handler? = null
    var delayedTask: RouterRestartTask? = null
    /**
     * onCreate fills this from the trigger_identifier extra, getting "external" when that key maps
     * to null. openCollection and openCollectionByShareHash send it as the third value of their
     * opened_collection user event.
     */
    var restaurantId: String? = ""
    /**
     * The router's outcome flag. Most paths that start a screen, open login or deliberately finish
     * set it to true. onCreate checks it after handleDeepLink, and a false value sends the user to
     * home, login or location search.
     */
    var handled = false
    /**
     * The raw link text last passed to handleDeepLink with a zomato scheme. It is attached to the
     * open event. Re-routed links from openDelivery or openGold replace it with their rewritten
     * text.
     */
    var deepLinkUrl: String? = ""
    /**
     * Set from the page_source query in handleOrder. openResMenuCart and openExpressMenu send it
     * as the Flow extra, falling back to "Deeplink" when it is empty or blank.
     */
    var flowName: String? = ""
    /**
     * The link text this router works on. onCreate takes it from the "uri" extra, or else from
     * ACTION_VIEW data, possibly replaced by a decoded deep_link_value. onActivityResult,
     * openAfterInit and openChat read it again, and handleUnsupportedHost logs it.
     */
    var deepLinkUri: String? = ""
    var defaultSourceTag: String? = "tablefinder"

    /**
     * Opens the gold cart for a red_cart link. Plan id, amount and voucher code go into the bundle
     * only when non-null, so GoldCartActivity sees missing keys rather than defaults.
     * deeplink_params is put even when null, and is_from_deeplink is always true.
     */
    fun handleGoldCart(proVoucherCode : String?, planId : Int?, deeplinkParams: String?, planAmount : Double?) {
        val bundle = Bundle()
        if (planId != null) {
            bundle.putInt("plan_id", planId)
        }
        planAmount?.let { bundle.putDouble("plan_amount", it) }
        if (proVoucherCode != null) {
            bundle.putString("pro_voucher_code", proVoucherCode)
        }
        bundle.putString("deeplink_params", deeplinkParams)
        bundle.putBoolean("is_from_deeplink", true)
        val intent = Intent(this, GoldCartActivity::class.java)
        intent.putExtras(bundle)
        // The back-stack helper marks the link handled and finishes this router, so nothing else
        // runs after it.
        startIntentsWithBackStack(intent)
    }

    fun handleTrivia(uri: Uri) {
        var intent: Intent? = null
        if (getItemAt(0, uri.pathSegments) == "trivia") {
            uri.pathSegments?.let { getItemAt(1, it) }.let { trivia ->
                when (trivia) {
                    "lobby" -> intent = TriviaRouter.createLobbyIntent(this, null, null)
                    "results" -> intent = Intent(this, TriviaResultsActivity::class.java)
                    "cart" -> intent = Intent(this, TriviaCartActivity::class.java)
                }
            }
        }
        intent?.let {
            // The new screen enters with resource 0, which means no enter animation, while this
            // router leaves with fade_out_fast.
            val fadeOut = R.anim.fade_out_fast
            val animation = ActivityOptionsCompat.makeCustomAnimation(this, 0, fadeOut)
            startIntentsWithOptions(animation, it)
        }
    }

    fun handleGiftCard(uri: Uri, path: List<String>) {
        val giftCardPath = path[0]
        if (giftCardPath == "details") {
            // A details link needs order_id. Without it the user lands on home or login.
            if (uri.getQueryParameter("order_id") == null) {
                launchHomeOrLogin()
            } else {
                val orderId = uri.getQueryParameter("order_id")
                val intent = Intent(this, PurchaseGiftCardActivity::class.java)
                intent.run { putExtra("KEY_ORDER_ID", orderId) }
                startIntentsWithBackStack(intent)
            }
        } else if (giftCardPath == "landing") {
            val intent = Intent(this, GiftCardLandingPageActivity::class.java)
            startIntentsWithBackStack(intent)
        } else if (giftCardPath == "claim_page") {
            // The claim page goes through GiftCardBalanceActivity's Navigator with the page name
            // as a plain string. History and customization instead use PurchaseGiftCardActivity
            // with a GiftCardPageType.
            val initParams = NetworkUtils.parseQueryString(uri.query)
            val intent = GiftCardBalanceActivity.Navigator.createIntent(this, initParams, "claim_page")
            startIntentsWithBackStack(intent)
        } else if (giftCardPath == "history") {
            val initParams = NetworkUtils.parseQueryString(uri.query)
            val gvCardPageType = GiftCardPageType.HISTORY
            val intent = PurchaseGiftCardActivity.createIntent(this, initParams, gvCardPageType)
            startIntentsWithBackStack(intent)
        } else if (giftCardPath == "customization") {
            val initParams = NetworkUtils.parseQueryString(uri.query)
            val gvCardPageType = GiftCardPageType.CUSTOMISATION
            val intent = PurchaseGiftCardActivity.createIntent(this, initParams, gvCardPageType)
            startIntentsWithBackStack(intent)
        } else {
            launchHomeOrLogin()
        }
    }

    /**
     * Serves generic_payment_status links. It opens the same screen as dine/payment_status, but
     * builds the init model from parseQueryString rather than parseQueryParams.
     */
    fun handleDinePaymentStatus(uri: Uri) {
        val initParams = NetworkUtils.parseQueryString(uri.query)
        val initModel = DinePaymentStatusInitModel(initParams)
        val intent: Intent =
            DinePaymentStatusActivity.createIntent(this, initModel)
        startIntentsWithBackStack(intent)
    }

    fun openGalleryPhoto(photoId: String) {
        val PHOTO_ID_REGEX = "^(u|r)_[a-zA-Z0-9]{10,14}\u0024"
        if (photoId.matches(PHOTO_ID_REGEX.toRegex())) {
            val intent = Intent(this, ZGallery::class.java)
            intent.putExtra("source", "DeepLinkRouter")
            intent.putExtra("single_photo", "true")
            intent.putExtra("photo_id", photoId)
            intent.putExtra("total_photo_count", 1)
            intent.putExtra("showComments", false)
            intent.putExtra("isSourcePushNotification", isSourcePushNotification)
            intent.putExtra("showCommentsSource", 0)
            startIntentsWithBackStack(intent)
        }
    }

    /**
     * Opens the gift-card FAQ. faq_id goes in the second slot of GoldFaqInitModel, the slot
     * handleGoldFaq fills with tag_id, and the whole parsed query goes in the fourth slot with the
     * GIFTCARD page type.
     */
    fun handleGiftCardFaq(uri: Uri) {
        val faqId = uri.getQueryParameter("faq_id")
        val initParams = NetworkUtils.parseQueryString(uri.query)
        val initModel = GoldFaqInitModel(
            null,
            faqId,
            null,
            initParams,
            FaqPageType.TYPE_GIFTCARD
        )
        val intent: Intent = GoldFAQActivity.Launcher.createIntent(this, initModel)
        startIntentsWithBackStack(intent)
    }

    /**
     * Serves bookingRating links once the user is logged in. All three query values must be
     * integers, and a missing or non-numeric one makes parseInt throw NumberFormatException. When
     * the user is already logged in, the runnable runs inside handleDeepLink, whose catch logs the
     * error and leaves handled false. The two flags are true only for exactly 1.
     */
    fun handleRateBooking(uri: Uri) {
        runAfterLogin {
            val orderId = Integer.parseInt(uri.getQueryParameter("order_id"))
            val isBookingTypeMedio = Integer.parseInt(uri.getQueryParameter("isBookingTypeMedio")) == 1
            val didVisit = Integer.parseInt(uri.getQueryParameter("didVisit")) == 1
            val intent = Intent(this@DeepLinkRouter, RateBookingActivity::class.java)
            val data = Bundle()
            data.putInt("order_id", orderId)
            data.putBoolean("is_medio", isBookingTypeMedio)
            data.putBoolean("user_visited", didVisit)
            intent.putExtras(data)
            startIntentsWithBackStack(intent)
        }
    }

    /**
     * Same id check as openGalleryPhoto, but the photo opens with its comments shown and
     * showCommentsSource 201. pv and photo links reach it when their open parameter is exactly
     * "comments".
     */
    fun openGalleryWithComments(photoId: String) {
        val PHOTO_ID_REGEX = "^(u|r)_[a-zA-Z0-9]{10,14}\u0024"
        if (photoId.matches(PHOTO_ID_REGEX.toRegex())) {
            val intent = Intent(this, ZGallery::class.java)
            intent.putExtra("Source", "DeepLinkRouter")
            intent.putExtra("single_photo", "true")
            intent.putExtra("photo_id", photoId)
            intent.putExtra("total_photo_count", 1)
            intent.putExtra("showComments", true)
            intent.putExtra("showCommentsSource", 201)
            intent.putExtra("isSourcePushNotification", isSourcePushNotification)
            startIntentsWithBackStack(intent)
        }
    }

    /**
     * Serves nps links whose first segment is survey. A missing survey_id or page yields a null
     * extra, because the parsed map simply lacks that key.
     */
    fun handleNpsReview(uri: Uri) {
        val initParams = NetworkUtils.parseQueryString(uri.query)
        val intent = Intent(this, NpsReviewActivity::class.java)
        intent.putExtra("survey_id", initParams["survey_id"] as String?)
        intent.putExtra("page", initParams["page"] as String?)
        startIntentsWithBackStack(intent)
    }

    /**
     * Opens the gifting screen for a gifts link. The constructor receives message_id before
     * message_text. Absent parameters are passed as null, and res_id goes into the bundle beside
     * the serialized params.
     */
    fun handleGifting(uri: Uri) {
        val contactId: String? = uri.getQueryParameter("contact_id")
        val addressId: String? = uri.getQueryParameter("address_id")
        val messageText: String? = uri.getQueryParameter("message_text")
        val messageId: String? = uri.getQueryParameter("message_id")
        val resId: String? = uri.getQueryParameter("res_id")
        val giftingParams = GiftingContextualParamsData(contactId, addressId, messageId, messageText, null)
        val bundle = Bundle()
        bundle.putSerializable("gifting_params", giftingParams)
        bundle.putString("res_id", resId)
        val intent = Intent(this, GiftFSEActivity::class.java)
        intent.putExtras(bundle)
        startIntentsWithBackStack(intent)
    }

    /**
     * Shared by zpl and zloyaltywebview links. The domain check runs on the decoded url, but the
     * web view or custom tab receives the original string. The freshSuggestionId argument, which
     * callers fill with header_title, becomes the "title" extra, and toolbarVisibility is stored
     * as "opaque_toolbar".
     */
    fun openWebView(
        url: String?,
        freshSuggestionId: String?,
        toolbarVisibility: Boolean,
        isToolbarDark: Boolean,
        shouldHideBackButton: Boolean,
        toolbarHexColor: String
    ) {
        val decodedUrl = Strings.urlDecode(url)
        if (ZomatoNetworkHelper.isZomatoUrl(decodedUrl)) {
            val intent = Intent(this, ZPLWebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", freshSuggestionId)
            intent.putExtra("opaque_toolbar", toolbarVisibility)
            intent.putExtra("toolbar_hex_color", toolbarHexColor)
            intent.putExtra("is_toolbar_dark", isToolbarDark)
            intent.putExtra("should_hide_back_button", shouldHideBackButton)
            startIntentsWithBackStack(intent)
        } else {
            openUrlAndFinish(url)
        }
    }

    /**
     * Opens a restaurant menu for order, order_cart, takeaway and dine/menu links. It picks where
     * the restaurant id comes from and parses it. It then calls openExpressMenu, adding address or
     * subzone presets when the query has them.
     */
    fun handleOrder(uri: Uri, onlineOrderMenu: Boolean, externalDeliveryMode: String?) {
        val segments = uri.pathSegments
        if (segments != null) {
            var validatedResourceId: String?
            var usesOrderIdQueryParam = false
            when {
                // When externalDeliveryMode equals OrderType.DINEOUT.deliveryModePickup, the id
                // comes from res_id instead of the path.
                externalDeliveryMode != null && externalDeliveryMode == OrderType.DINEOUT.deliveryModePickup -> {
                    validatedResourceId = uri.getQueryParameter("res_id")
                }
                // order_cart links also take res_id and set usesOrderIdQueryParam. openExpressMenu
                // receives it as deliveryFeeCheck and turns it into init_mode 1.
                uri.host == "order_cart" -> {
                    validatedResourceId = uri.getQueryParameter("res_id")
                    usesOrderIdQueryParam = true
                }
                segments.size > 0 -> {
                    validatedResourceId = segments[0]
                }
                else -> {
                    // An empty path gives a blank id. The check below then skips everything,
                    // handled stays false and onCreate's fallback runs.
                    validatedResourceId = ""
                }
            }
            if (validatedResourceId != null && validatedResourceId.trim { it <= ' ' }.length > 0) {
                try {
                    // A non-numeric id such as "45a" throws here, and the outer catch sends the
                    // user to home or login.
                    val resourceId = validatedResourceId.toInt()
                    val queryString = uri.query
                    // With no query at all, the plain menu opens with no preset entry and quantity
                    // -1.
                    if (queryString == null || queryString.trim { it <= ' ' }.length <= 0) {
                        openExpressMenu(resourceId, null, -1, null, onlineOrderMenu, queryString, externalDeliveryMode, usesOrderIdQueryParam)
                        return
                    }
                    // page_source becomes flowName, which is later sent as the menu's Flow extra.
                    if (uri.getQueryParameter("page_source") != null) {
                        flowName = uri.getQueryParameter("page_source")
                    }
                    try {
                        // When user_trace is present, an o2initiated_via_deeplink event records
                        // it, with the restaurant id as its secondary value.
                        val userTrace = uri.getQueryParameter("user_trace")
                        if (userTrace != null) {
                            val event = CustomEventMetric.TrackingEvent()
                            event.eventName = "o2initiated_via_deeplink"
                            event.primaryValue = userTrace
                            event.secondaryValue = resourceId.toString()
                            val metric = event.build()
                            JumboLogger.logEventWithUrl(metric, "")
                        }
                        val addressIdStr = uri.getQueryParameter("address_id")
                        val itemIds = uri.getQueryParameter("express_item")
                        val deliverySubzoneId = uri.getQueryParameter("delivery_subzone_id")
                        // address_id wins over delivery_subzone_id. The literal key name and the
                        // parsed id reach openExpressMenu as its price/quantity pair, so
                        // address_id=42 puts "addressId"=42 in the menu bundle. express_item
                        // "11,12," splits into ["11","12"], with trailing empty parts dropped.
                        if (addressIdStr != null) {
                            val addressId = addressIdStr.toInt()
                            val itemIdsArray = itemIds?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                            openExpressMenu(
                                resourceId,
                                "addressId",
                                addressId,
                                itemIdsArray,
                                onlineOrderMenu,
                                queryString,
                                externalDeliveryMode,
                                usesOrderIdQueryParam
                            )
                        } else if (deliverySubzoneId != null) {
                            val deliverySubzoneInt = deliverySubzoneId.toInt()
                            val itemIdsArray = itemIds?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
                            openExpressMenu(
                                resourceId,
                                "deliverySubzoneId",
                                deliverySubzoneInt,
                                itemIdsArray,
                                onlineOrderMenu,
                                queryString,
                                externalDeliveryMode,
                                usesOrderIdQueryParam
                            )
                        } else {
                            openExpressMenu(resourceId, null, -1, null, onlineOrderMenu, queryString, externalDeliveryMode, usesOrderIdQueryParam)
                        }
                    } catch (nfe: NumberFormatException) {
                        openExpressMenu(resourceId, null, -1, null, onlineOrderMenu, queryString, externalDeliveryMode, usesOrderIdQueryParam)
                    }
                } catch (nfe: NumberFormatException) {
                    launchHomeOrLogin()
                }
            }
        } else {
            // When pathSegments is null, the link is re-routed through the delivery mapping
            // instead.
            routeDeepLink(false, uri)
        }
    }

    /**
     * Opens the gold FAQ for a gold_faq link, filtered by city_id and tag_id. It starts the screen
     * directly with startActivity, with no HomeActivity underneath even on a cold start, then
     * marks the link handled and finishes.
     */
    fun handleGoldFaq(uri: Uri) {
        val cityId:String? = uri.getQueryParameter("city_id")
        val tagId:String? = uri.getQueryParameter("tag_id")
        val initModel = GoldFaqInitModel(
            cityId,
            tagId,
            null,
            null,
            FaqPageType.TYPE_GOLD
        )
        val intent: Intent = GoldFAQActivity.Launcher.createIntent(this, initModel)
        startActivity(intent)
        handled = true
        finish()
    }

    /**
     * Wraps the uri in a UriRouteTask with third argument 0 and runs it behind the login gate.
     * openUriAfterLoginAlternate differs only by passing 1.
     */
    fun openUriAfterLogin(uri: Uri) {
        runAfterLogin(UriRouteTask(this, uri, 0))
    }

    /**
     * Serves otp_login and otp_login_mobile links. A logged-in user gets an already-logged-in
     * toast and goes home. Otherwise login opens with the link's id and token packed into
     * LoginData.
     */
    fun handleLogin(uri: Uri) {
        val id = uri.getQueryParameter("id")
        val token = uri.getQueryParameter("token")
        uri.getQueryParameter("lc")
        if (AppNavigator.isLoggedIn()) {
            val message = ResourceHelper.getString(R.string.already_logged_in_toast)
            if (!isFinishing && !isDestroyed && !TextUtils.isEmpty(message)) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
            launchHomeOrLogin()
        } else {
            val intent = LoginActivityV2.Companion.newIntent(this, "DeepLink")
            intent.putExtra("login_data", LoginData(id, token))
            startIntentsWithBackStack(intent)
        }
    }

    /**
     * Order links open the crystal (order tracking) page for the resolver id; the link's query
     * params go along as its deeplink params. recreate starts it over any copy already open.
     */
    fun openOrderTracking(resolverId: String, trackingParams: HashMap<String, String>?, forceRefresh: Boolean, recreate: Boolean) {
        // Logged-out users get login, opened with false as first argument where runAfterLogin
        // passes true. This router then finishes at once, so the tracking link is not routed again
        // after login.
        if (AppNavigator.isLoggedIn()) {
            val intent = CrystalActivityV2.createIntent(this, resolverId, false, forceRefresh, trackingParams)
            if (recreate) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            startIntentsWithBackStack(intent)
        } else {
            AppNavigator.openLogin(false, this, "DeepLink", null)
            handled = true
            finish()
        }
    }

    /**
     * The rate action ("action=rate") stays in the params, so the crystal page opens its rating.
     */
    fun openOrderRating(resolverId: String, trackingParams: HashMap<String, String>?) {
        // The rating path ignores mqtt_force_refresh and recreate, because both are passed as
        // false.
        openOrderTracking(resolverId, trackingParams, false, false)
    }

    /**
     * Opens the restaurant's reviews. The experience filter is sent with the other params.
     */
    fun openRestaurantReviews(resId: Int, keyword: String?, experience: String?, queryParams: HashMap<String, String>?) {
        // A null map, as the r and restaurant hosts pass, is replaced by a new one. The caller's
        // map is otherwise changed in place. For reviews links the parsed query is passed in, so
        // experience is already present and is simply set again.
        val params = queryParams ?: HashMap()
        experience?.let { params["experience"] = it }
        val extras = ReviewDisplayActivity.createArguments(this, resId, "deeplink", null, keyword, null, params)
        val intent = ReviewIntentFactory.createReviewIntent(resId, this, extras)
        intent.putExtra("Init", extras)
        startIntentsWithBackStack(intent)
    }

    fun openRestaurantWriteReview(resId: Int, source: String?) {
        // Runs a RouterTask for the restaurant behind the login gate, with a null source turned
        // into an empty string. restaurant/<id>/writereview links reach it.
        runAfterLogin(RouterTask(this, resId, source.orEmpty(), 0))
    }

    /**
     * Opens the crystal screen for an order id, turning null into an empty string. Logged-out
     * users get login and the router finishes, as in openOrderTracking.
     */
    fun openCrystal(orderId: String?, params: HashMap<*, *>?) {
        if (AppNavigator.isLoggedIn()) {
            val intent = CrystalActivityV2.Companion.createIntent(this, orderId.orEmpty(), false, false, params)
            startIntentsWithBackStack(intent)
        } else {
            AppNavigator.openLogin(false, this, "DeepLink", null)
            handled = true
            finish()
        }
    }

    fun runPendingTaskAfterLogin() {
        // Used for credits links. The runnable built here runs only after the login gate lets it
        // through.
        runAfterLogin(androidx.activity.b(this, 13))
    }

    fun handleTab(uri: Uri) {
        val segments = uri.pathSegments
        if (segments.size > 0) {
            val tab = TabEnum.valueOf(segments[0])
            if (tab != TabEnum.TAB_TYPE_INVALID) {
                // The empty flagKey gives HomeActivity a boolean extra under the empty key,
                // alongside initial_tab_enum.
                openHomeOrLogin("", "", "", tab)
            }
        }
    }

    fun openUriAfterLoginAlternate(uri: Uri) {
        runAfterLogin(UriRouteTask(this, uri, 1))
    }

    companion object {
        /**
         * Seeds pendingRequestCode until onCreate overwrites it from the uid preference.
         */
        const val defaultRequestCode = 0

        /**
         * True when the link has a non-empty track parameter. The home host uses it to choose the
         * sub-tab route. A link without a query fails the first check before any parameter is
         * read.
         */
        @JvmStatic
        fun hasTrackParam(data: Uri): Boolean {
            return !TextUtils.isEmpty(data.query) && !TextUtils.isEmpty(data.getQueryParameter("track"))
        }

        /**
         * True only when both entity_id and entity_type are non-empty. The home host then opens
         * home on that entity.
         */
        @JvmStatic
        fun hasEntityParams(data: Uri): Boolean {
            return !TextUtils.isEmpty(data.query) && !TextUtils.isEmpty(data.getQueryParameter("entity_id")) && !TextUtils.isEmpty(
                data.getQueryParameter("entity_type"))
        }

        /**
         * Replaces every "[key]" in the template with the matching non-empty value.
         */
        @JvmStatic
        fun replacePlaceholders(template: String, params: HashMap<*, *>): String {
            var result = template
            for ((key, value) in params) {
                val keyString = key as String?
                val valueString = value as String?
                if (!TextUtils.isEmpty(valueString) && !TextUtils.isEmpty(keyString)) {
                    result = result.replace("[$keyString]", valueString!!)
                }
            }
            return result
        }

        /**
         * Logs a DeeplinkOpened event only for links with a non-empty utm_source. Empty input and
         * links without that parameter are ignored.
         */
        @JvmStatic
        fun trackDeeplinkOpened(deeplink: String?) {
            if (TextUtils.isEmpty(deeplink)) {
                return
            }
            try {
                if (TextUtils.isEmpty(Uri.parse(deeplink).getQueryParameter("utm_source"))) {
                    return
                }
                val event = CustomEventMetric.TrackingEvent()
                event.eventName = "DeeplinkOpened"
                event.primaryValue = deeplink
                event.send()
            } catch (e: Exception) {
                // Parse or send failures are reported with the message and the link, and do not
                // propagate to onCreate.
                CrashReporter.logMessage(e.localizedMessage + "-" + deeplink)
            }
        }

        /**
         * Appends the encoded original deep link to the url as the "old_deeplink" query parameter.
         */
        @JvmStatic
        fun appendOldDeeplink(uri: Uri, url: String): String {
            val oldDeeplink = uri.toString()
            if (oldDeeplink.isEmpty()) {
                return url
            }
            var separator = "?"
            if (url.contains("?")) {
                separator = "&"
            }
            val encoded: String
            try {
                encoded = Uri.encode(oldDeeplink)
            } catch (e: Exception) {
                return url
            }
            return AppUtils.concat(url, separator, "old_deeplink", "=", encoded)
        }

        /**
         * Bundle holding the host under "host". It is passed to openLogin when a requires_login
         * link meets a logged-out user.
         */
        @JvmStatic
        fun createHostBundle(host: String?): Bundle {
            return BrandReferralHelper.buildStringBundle("host", host)
        }

        /**
         * Bundle key for the menu flow label written by openResMenuCart.
         */
        const val FLOW: String = "Flow"

        /**
         * Bundle key "Source", written by openHomeOrLogin and openResMenuCart.
         */
        const val SOURCE: String = "Source"

        /**
         * Extra key written by openMenuGallery. onCreate reads the same literal key when filling
         * restaurantId.
         */
        private const val TRIGGER_IDENTIFIER_TYPE_KEY: String = "trigger_identifier"
    }

    /**
     * Opens RedWebView for redwebview links that are not gold pages and for non-transparent
     * zloyaltywebview links. The colours and title come from the query, and the url parameter must
     * be non-blank.
     */
    fun handleWebViewLink(uri: Uri) {
        var backgroundColorHex: String? = uri.getQueryParameter("primary_color")
        // Blank colours become empty strings, so the non-null assertions passed to
        // WebViewIntentModel below hold.
        backgroundColorHex = if (Strings.isBlank(backgroundColorHex)) "" else backgroundColorHex
        var lightColor: String? = uri.getQueryParameter("primary_color_dark")
        lightColor = if (Strings.isBlank(lightColor)) "" else lightColor
        var textColorHex: String? = uri.getQueryParameter("text_color")
        textColorHex = if (Strings.isBlank(textColorHex)) "" else textColorHex
        // matchGuarantee holds the page url taken from the url parameter.
        val matchGuarantee = uri.getQueryParameter("url")
        // Presence and value are read separately. The match flag is appended only when the
        // parameter actually appears, and any value other than "false" or "0" counts as true.
        val matchGuaranteeParamPresent = !TextUtils.isEmpty(uri.getQueryParameter("match_guaranteed"))
        val matchGuaranteeValue = uri.getBooleanQueryParameter("match_guaranteed", false)
        if (!Strings.isBlank(matchGuarantee)) {
            // The url is decoded once more here, on top of the decoding getQueryParameter already
            // did, before the match flag and the domain check.
            var url = Strings.urlDecode(matchGuarantee)
            if (matchGuaranteeParamPresent)
                url = AppNavigator.appendMatchGuaranteed(url, matchGuaranteeValue)
            // Urls outside the Zomato domain open in a custom tab and the router finishes. Only
            // Zomato urls get the in-app web view.
            if (!ZomatoNetworkHelper.isZomatoUrl(url)) {
                openUrlAndFinish(url)
                return
            }

            var title: String? = uri.getQueryParameter("header_title")
            // A non-blank header title is url-decoded. A blank one becomes an empty string.
            title = if (Strings.isBlank(title)) "" else Strings.urlDecode(title)
            var navigationBarType: String? = ""
            // getBooleanQueryParameter is true whenever the parameter is present and is not
            // "false" or "0". So a value such as "transparent" passes this check and is kept. An
            // absent parameter leaves the type empty, which keeps the navigation bar shown.
            if (uri.getBooleanQueryParameter("navigation_bar_type", false)) {
                navigationBarType = uri.getQueryParameter("navigation_bar_type")
            }
            // The back-stack helper marks the link handled and finishes the router.
            startIntentsWithBackStack(
                RedWebView.createIntent(
                    this,
                    WebViewIntentModel(url, title, !"transparent".equals(navigationBarType), backgroundColorHex!!, lightColor!!, textColorHex!!)
                )
            )
        } else {
            // Without a url nothing is launched, and handled is reset to false.
            handled = false
        }
    }

    /**
     * Serves webview and commonwebview links after handleDeepLink has rebuilt their url. A null
     * url is checked and passed as an empty string.
     */
    fun openWebPage(url: String?, title: String?) {
        // Non-Zomato urls leave the app through a custom tab and end the router.
        if (ZomatoNetworkHelper.isZomatoUrl(url.orEmpty())) {
            startIntentsWithBackStack(WebViewActivity.createIntent(this, url.orEmpty(), title))
        } else {
            openUrlAndFinish(url)
        }
    }

    /**
     * Serves table_reservation links. /booking opens the booking flow with every query parameter,
     * and /get_history opens a search page on the booking-history gateway. Any other first segment
     * goes home.
     */
    fun routeBookingPath(ddLink: Uri) {
        val segments = ddLink.pathSegments
        // A link with no path segments falls through without launching anything or touching
        // handled.
        if (segments != null && segments.size > 0) {
            val firstPathSegment = segments[0]
            if (firstPathSegment == "booking") {
                val queryParams = HashMap<String, String>()
                // Every query parameter is copied. getQueryParameter returns the first value, so a
                // repeated key keeps only its first occurrence.
                if (ddLink.queryParameterNames != null && ddLink.queryParameterNames.size > 0) {
                    val paramNames = ddLink.queryParameterNames
                    if (paramNames != null) {
                        for (key in paramNames) {
                            queryParams[key] = ddLink.getQueryParameter(key)
                        }
                    }
                }
                // The copied map is the booking flow's whole input, e.g. booking?res_id=7&date=x
                // gives {res_id=7, date=x}.
                val initModel = TrBookingInitModel(queryParams)
                val bookingFlowIntent = Intent(this, TrBookingActivity::class.java)
                bookingFlowIntent.putExtra("init_model", initModel)
                startIntentsWithBackStack(bookingFlowIntent)

            } else if (firstPathSegment == "get_history") {
                openSearchPage(ddLink, "/gw/dining/tr/booking-history")
            } else {
                launchHomeOrLogin()
            }
        }
    }

    fun openGoldThankYou(uri: Uri) {
        // The whole raw query string is passed to the thank-you screen unparsed.
        GoldThankYouActivity.start(this, null, uri.query, null)
        // The thank-you screen is started without the back-stack helper, so handled is set here
        // before finishing.
        handled = true
        finish()
    }

    /**
     * Serves refer links. ZFragmentContainerActivity shows the referral fragment, and the type
     * parameter is passed through even when null.
     */
    fun openReferral(uri: Uri) {
        val intent = Intent(this, ZFragmentContainerActivity::class.java)
        val type = uri.getQueryParameter("type")
        intent.putExtra("ReferralFragment", true)
        intent.putExtra("type", type)
        startIntentsWithBackStack(intent)
    }

    /**
     * Serves awards2023 links as a search page whose endpoint is /gw/gamification/awards/<path>.
     * Example: path=vote gives /gw/gamification/awards/vote, and a missing path gives
     * /gw/gamification/awards/page-details.
     */
    fun openAwardsPage(uri: Uri) {
        var path = uri.getQueryParameter("path")

        // A missing path or one made only of whitespace falls back to the details page
        var onlyWhiteSpace = true
        if (path != null) {
            var index = 0
            // The loop walks by code point, not by char, so a surrogate pair is tested as one
            // character.
            while (index < path.length) {
                val codePoint = path.codePointAt(index)
                if (!Character.isWhitespace(codePoint)) {
                    onlyWhiteSpace = false
                    break
                }
                index += Character.charCount(codePoint)
            }
        }
        if (path == null || onlyWhiteSpace) {
            path = "page-details"
        }
        val apiCallActionData = ApiCallActionData(
            "/gw/gamification/awards/$path", null, null, null, null, null, null, null, null, null
        )
        val uriParamsMap = NetworkUtils.parseQueryString(uri.query)
        var postBody: String? = null
        // The post body comes from the extras of the intent that launched this router, not from
        // the uri.
        if (intent.extras != null) {
            postBody = intent.extras!!.getString("post_body")
        }
        // page_type becomes the search page title. An absent value gives an empty title.
        val searchPageTitle = uri.getQueryParameter("page_type")
        val searchV14InitModel = SearchV14Activity.InitModel(
            "",
            null,
            uriParamsMap,
            null,
            genericSearchResultType,
            false,
            searchPageTitle ?: "",
            postBody, null, apiCallActionData, null, null,
            SearchV14Activity.SearchPageTrackingData(SCREEN_FAILURE_TYPE.AWARDS_SCREEN_FAILURE)
        )
        startIntentsWithBackStack(
            SearchV14Activity.createIntent(this, searchV14InitModel)
        )
    }

    /**
     * Serves healthy links as a search page of the healthy-meals result type, with the parsed
     * query as API params.
     */
    fun openHealthyMealsSearch(uri: Uri) {
        // Unlike openSearchPage, no post body is forwarded for healthy meals search.
        val apiParamsMap = NetworkUtils.parseQueryString(uri.query)
        val searchV14InitModel = SearchV14Activity.InitModel(
            "",
            null,
            apiParamsMap,
            null,
            healthyMealsSearchResultType,
            false,
            "",
            null, null, null, null, null, SearchV14Activity.SearchPageTrackingData(SCREEN_FAILURE_TYPE.HOME_SEARCH_SCREEN_FAILURE)
        )
        val searchIntent = SearchV14Activity.createIntent(this, searchV14InitModel)
        startIntentsWithBackStack(searchIntent)
    }

    /**
     * handleDeepLinkUri does not dispatch on the host. It goes through routeDeepLink(false), which
     * rewrites the link with the delivery mapping.
     */
    fun openAfterLaunch(finalUrl: String?) {
        // The link is parsed and routed only after runAfterLogin runs the callback.
        runAfterLogin(Runnable { handleDeepLinkUri(Uri.parse(finalUrl)) })
    }

    /**
     * Serves zpl_v2 links by putting every query parameter into ZPLMatchInitModel. Any exception
     * is logged and nothing starts, leaving handled false for onCreate's fallback.
     */
    fun openZplMatch(uri: Uri) {
        try {
            val keys = uri.queryParameterNames
            val initModelMap: HashMap<String, String> = HashMap()
            if (keys != null) {
                for (key in keys) {
                    initModelMap[key] = uri.getQueryParameter(key)
                }
            }
            val matchInitModel = ZPLMatchInitModel(initModelMap)
            val landingIntent = Intent(this, ZPLMatchActivity::class.java)
            landingIntent.putExtra("init_model", matchInitModel)
            startIntentsWithBackStack(landingIntent)
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }

    /**
     * Same as routeAlternate: both re-route the link through the delivery mapping.
     */
    fun routeDefault(ddLink: Uri) {
        openDelivery(ddLink)
    }

    /**
     * Opens the ZPL FAQ for links whose first path segment is "faqs", carrying every query
     * parameter that could be read.
     */
    fun openFaqs(uri: Uri) {
        val keys = uri.queryParameterNames
        val queryParams = HashMap<String, String>()
        if (keys != null && keys.size > 0) {
            for (key in keys) {
                // Each key is read in its own try, so one failing parameter is logged and the rest
                // are still copied.
                try {
                    queryParams[key] = uri.getQueryParameter(key)
                } catch (e: Exception) {
                    CrashReporter.logException(e)
                }
            }
        }
        val pathSegments = uri.pathSegments
        // Only a first segment of "faqs" launches the FAQ screen and sets handled. Any other path
        // leaves handled as it was.
        if (pathSegments.size > 0 && pathSegments[0].equals("faqs")) {
            // The FAQ is built with the ZPL page type and the copied parameters as its only input.
            val zplInitModel = GoldFaqInitModel(null, null, null, queryParams, FaqPageType.TYPE_ZPL)
            startIntentsWithBackStack(GoldFAQActivity.Launcher.createIntent(this, zplInitModel))
            handled = true
        }
    }

    /**
     * Serves zomaland links. Most first segments map to a gateway path under the host, e.g.
     * event_schedule gives /gw/zomaland/event-schedule. home opens FeedingIndiaHomeActivity on
     * /gw/zomaland/home, and faq_tag opens the Zomaland FAQ for city_id and tag_id.
     */
    fun routeZomalandLink(uri: Uri) {
        val pathSegments = uri.pathSegments
        if (pathSegments.size > 0) {
            // A first segment not listed here launches nothing.
            when (pathSegments[0]) {
                "collection" -> openGatewayPath(uri, "res-listing")
                "home" -> {
                    // The parsed query is copied into a HashMap before it is passed on as the
                    // request's query parameters.
                    val queryParams = HashMap(NetworkUtils.parseQueryString(uri.query))
                    val config = GenericFragmentConfig(
                        ApiCallActionData(
                            "/gw/zomaland/home", null, null, null, null, null, null, null, null, queryParams
                        )
                    )
                    val fiHomeActivityIntent = Intent(this, FeedingIndiaHomeActivity::class.java)
                    fiHomeActivityIntent.putExtra("api_action_data", config)
                    fiHomeActivityIntent.putExtra("light_status_bar", true)
                    fiHomeActivityIntent.putExtra("trigger_v17_flow", null as Serializable?)
                    startIntentsWithBackStack(fiHomeActivityIntent)
                }
                "gallery" -> openGatewayPath(uri, "gallery")
                "event_schedule" -> openGatewayPath(uri, "event-schedule")
                "get_tickets_history" -> openGatewayPath(uri, "get-tickets-history")
                "faq_tag" -> {
                    val cityId = uri.getQueryParameter("city_id")
                    val tagId = uri.getQueryParameter("tag_id")
                    val initModel = GoldFaqInitModel(cityId, tagId, null, null, FaqPageType.TYPE_ZOMALAND)
                    startIntentsWithBackStack(GoldFAQActivity.Launcher.createIntent(this, initModel))
                }
            }
        }
    }

    /**
     * Serves history, order_history and reorder links.
     */
    fun openOrderHistory(ddLink: Uri) {
        var historyType = OrderHistoryType.ALL
        val typeParam = ddLink.getQueryParameter("type")
        if (!TextUtils.isEmpty(typeParam)) {
            // Matching is exact and case-sensitive: "favorite" and "favorites" select FAVORITES,
            // and any other value stays ALL.
            if ("favorite".contentEquals(typeParam) || "favorites".contentEquals(typeParam)) {
                historyType = OrderHistoryType.FAVORITES
            }
        }
        // The page type defaults to "v1" when the preference was never written.
        val historyVersion = SharedPrefs.getString("o2_history_page_type", "v1")

        // The generic history screen is used only when the stored page type is "v2" (any case) and
        // the type is ALL. Favorites, or the default "v1", always use OrderHistoryActivity.
        if (!historyVersion.equals("v2", ignoreCase = true) || OrderHistoryType.ALL != historyType) {
            val intent = Intent(this, OrderHistoryActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("order_history_type", historyType)
            bundle.putBoolean("extra_top_padding", false)
            bundle.putBoolean("KEY_DISABLE_PAGE_HEADER", false)
            intent.putExtras(bundle)
            startIntentsWithBackStack(intent)
        } else {
            val initModel = SearchV14Activity.InitModel(
                searchType = SearchResultType.GENERIC_HISTORY,
                pageType = "your_orders"
            )
            val intent = Intent(this, GenericHistoryActivity::class.java)
            intent.putExtra("KEY_CONFIG", initModel)
            startIntentsWithBackStack(intent)
        }

    }

    fun routeAlternate(ddLink: Uri) {
        openDelivery(ddLink)
    }

    /**
     * Shared by non-Zomato web links and chromecustomtab links. A null url is passed to the
     * launcher as it is.
     */
    fun openUrlAndFinish(finalUrl: String?) {
        CustomTabLauncher.openInCustomTab(finalUrl, this)
        // The router is marked handled and closed as soon as the custom tab is requested.
        handled = true
        finish()
    }

    /**
     * Serves email links. The id parameter is the single recipient, with null turned into an empty
     * string. The caller passes the subject parameter as message, so it fills the mail body, while
     * the subject argument is null.
     */
    fun sendFeedbackMail(toEmailId: String?, message: String?) {
        var mailBody = message
        // An empty or null message becomes "" before being passed to the mail helper.
        mailBody = if (TextUtils.isEmpty(mailBody)) "" else mailBody
        AppNavigator.sendEmail(this, arrayOf(toEmailId.orEmpty()), null, mailBody)
        handled = true
        finish()
    }

    /**
     * Opens HomeActivity for home, nearby and tab links. flagKey names a boolean extra set to
     * true. Example: home?entity_id=5&entity_type=city gives entity_id=5, entity_type="city" and
     * home=true.
     */
    fun openHomeOrLogin(flagKey: String?, id: String?, entityType: String?, initialTab: TabEnum?) {
        try {
            val intentHome: Intent
            if (AppNavigator.isLoggedIn()) {
                intentHome = Intent(this, HomeActivity::class.java)
                intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                val extrasBundle = Bundle()
                extrasBundle.putString(SOURCE, "DeepLinkRouter")
                if (!Strings.isBlank(entityType)) extrasBundle.putString("entity_type", entityType)
                // A non-numeric id makes parseInt throw. The catch below then only logs it:
                // nothing is started, handled keeps its earlier value and the router stays open.
                if (!Strings.isBlank(id)) extrasBundle.putInt("entity_id", Integer.parseInt(id!!))
                if (initialTab != null) extrasBundle.putSerializable("initial_tab_enum", initialTab)
                extrasBundle.putBoolean(flagKey, true)
                intentHome.putExtras(extrasBundle)
            } else {
                // Logged-out users go straight to login, and the entity, tab and flag extras are
                // dropped.
                intentHome = LoginActivityV2.newIntent(this, "DeepLink")
            }
            // Started with startActivity rather than the back-stack helper, so the CLEAR_TOP and
            // SINGLE_TOP flags alone decide where HomeActivity lands.
            startActivity(intentHome)
            handled = true
            finish()
        } catch (ex: Exception) {
            CrashReporter.logException(ex)
        }
    }

    /**
     * Opens the restaurant's menu images in MenuGallery, with an empty phone and "deeplink" as
     * trigger identifier.
     */
    fun openMenuGallery(resId: Int) {
        val intentMenuGallery = Intent(this, MenuGallery::class.java)
        intentMenuGallery.putExtra("type", "menu")
        intentMenuGallery.putExtra("res_id", resId)
        intentMenuGallery.putExtra("res_phone", "")

        intentMenuGallery.putExtra("fromShowNotification", fromNotification)
        intentMenuGallery.putExtra(TRIGGER_IDENTIFIER_TYPE_KEY, "deeplink")
        startIntentsWithBackStack(intentMenuGallery)
    }

    /**
     * Serves search, newsearch and reslist links. The whole parameter map goes to
     * SearchV14Activity.myGetIntent.
     */
    fun openSearchWithParams(params: HashMap<String, String>) {
        val searchV14Intent = SearchV14Activity.myGetIntent(this,params)
        startIntentsWithBackStack(searchV14Intent)
    }

    /**
     * Used by takeaway home, ZPL home and edition links to open a home sub tab by its track id. A
     * null track id or tab passes through as a null extra.
     */
    fun openHomeSubTab(subTabTrackID: String?, initialTab: TabEnum?, requestFreshFeed: Boolean) {
        val homeActivityIntent = Intent(this, HomeActivity::class.java)
        // Same flag set as openHomeOrLogin and openHomeWithParams, so every home entry from this
        // router launches HomeActivity the same way.
        homeActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val subTabSelectionBundle = Bundle()
        subTabSelectionBundle.putString("source", "DeepLinkRouter")
        subTabSelectionBundle.putString("initial_sub_tab_track_id", subTabTrackID)
        subTabSelectionBundle.putSerializable("initial_tab_enum", initialTab)
        // force_refresh is added only on request. Otherwise the key is absent, not false.
        if (requestFreshFeed) {
            subTabSelectionBundle.putBoolean("force_refresh", true)
        }
        homeActivityIntent.putExtras(subTabSelectionBundle)
        // Started directly rather than through startIntentsWithBackStack, so this method sets
        // handled and finishes itself.
        startActivity(homeActivityIntent)
        handled = true
        finish()
    }

    /**
     * Opens the menu in MENU flow for ordermenu and preorder links. Unlike openExpressMenu, it
     * sets init_mode 0 and is_pickup false and forwards no launching-intent extras.
     */
    fun openResMenuCart(resId: Int) {
        val extras = Bundle()
        extras.putString(SOURCE, "Router")
        extras.putInt("res_id", resId)
        extras.putString("MenuPageSource", "Router")
        // Reads the class-level title. The local title in handleWebViewLink shadows it and never
        // sets it.
        if (!TextUtils.isEmpty(title)) {
            extras.putString("title", title)
        }
        extras.putBoolean("is_pickup", false)
        // An empty flowName falls back to the "Deeplink" flow label.
        if (!TextUtils.isEmpty(flowName))
            extras.putString(FLOW, flowName)
        else
            extras.putString(FLOW, "Deeplink")
        extras.putInt("init_mode", 0)
        val loadFlow = ResMenuInitModel.Flow.MENU
        startIntentsWithBackStack(ResMenuCartActivity.createIntent(this, extras, resId, loadFlow, null))
    }

    fun openGatewayPath(uri: Uri, path: String?) {
        val uriHost = uri.host
        // The gateway path is built from the uri host. E.g. host "zomaland" with path "gallery"
        // gives "/gw/zomaland/gallery".
        openSearchPage(
          uri,
          StringBuilder("/gw/").append(uriHost).append("/").append(path).toString()
        )
    }

    /**
     * Used by home links that carry track, where params holds every query parameter, and by feed
     * links with "TRACK_ID_PAGE_FEED" and no params.
     */
    fun openHomeWithParams(subTabTrackID: String?, initialTab: TabEnum?, requestFreshFeed: Boolean, params: HashMap<String, String?>?) {
        val homeActivityIntent = Intent(this, HomeActivity::class.java)
        homeActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val bundle = Bundle()
        // Every extra depends on a sub-tab id. Without one, HomeActivity receives an empty bundle
        // and neither the tab nor the params.
        if (subTabTrackID != null) {
            bundle.putString("source", "DeepLinkRouter")
            bundle.putString("initial_sub_tab_track_id", subTabTrackID)
            bundle.putSerializable("initial_tab_enum", initialTab)
            bundle.putSerializable("query_params", params)
            if (requestFreshFeed) {
                bundle.putBoolean("force_refresh", true)
            }
        }
        homeActivityIntent.putExtras(bundle)
        // Started directly, so handled and finish are done here.
        startActivity(homeActivityIntent)
        handled = true
        finish()
    }

    /**
     * Opens the restaurant page in DINING flow. The bundle carries an action key or query_param
     * and gets the router's trigger data added by buildRestaurantMenuIntent.
     */
    fun openResPage(resId: Int, bundle: Bundle?) {
        // The trace is started before the intent is built, so menu intent construction falls
        // inside it.
        PerfTraceManager.startTrace("open_res_page")
        val resMenuIntent = buildRestaurantMenuIntent(resId, bundle)
        startIntentsWithBackStack(resMenuIntent)
    }

    /**
     * Serves review/<id> links. The numeric id is turned back into a string for
     * ReviewDetailActivity.
     */
    fun openReviewDetail(reviewId: Int) {
        val id: String = reviewId.toString()
        startIntentsWithBackStack(ReviewDetailActivity.createIntent(this, id))
    }

    fun openResPageWithQuery(ddLink: Uri, resId: Int) {
        // An empty query passes no bundle. Otherwise the raw query string is bundled under
        // "query_param".
        openResPage(resId, if (TextUtils.isEmpty(ddLink.query)) null else BrandReferralHelper.buildStringBundle("query_param", ddLink.query))
    }

    /**
     * Opens a generic search page whose API endpoint is gatewayEndPoint and whose params are the
     * link's parsed query. Booking history and the Zomaland gateway paths use it.
     */
    fun openSearchPage(ddLink: Uri, gatewayEndPoint: String?) {
        val apiCallActionData = ApiCallActionData(
            gatewayEndPoint, null, null, null, null, null, null, null, null, null
        )

        val apiParamsMap = NetworkUtils.parseQueryString(ddLink.query)
        var postBody: String? = null
        // The post body is forwarded from the launching intent's extras. A missing extras bundle
        // leaves it null.
        if (intent.extras != null) {
            postBody = intent.extras!!.getString("post_body")
        }
        val searchV14InitModel = SearchV14Activity.InitModel(
            "",
            null,
            apiParamsMap,
            null,
            genericSearchResultType,
            false,
            "",
            postBody, null, apiCallActionData, null, null, SearchV14Activity.SearchPageTrackingData(SCREEN_FAILURE_TYPE.HOME_SEARCH_SCREEN_FAILURE)
        )
        val searchIntent = SearchV14Activity.createIntent(this, searchV14InitModel)
        startIntentsWithBackStack(searchIntent)
    }

    /**
     * Serves addressbook links.
     */
    fun openUserAddresses() {
        startIntentsWithBackStack(Intent(this, UserAddressesActivity::class.java))
    }

    fun openLeaderBoard() {
        // The leaderboard starts only after runAfterLogin runs this callback.
        runAfterLogin(Runnable {
            val intent = Intent(this, LeaderBoardActivity::class.java)
            startIntentsWithBackStack(intent)
        })
    }

    /**
     * Opens the restaurant's reviews focused on one review id. shortLink goes in the slot where
     * openRestaurantReviews passes its keyword.
     */
    fun openReviewDisplay(resId: Int, reviewId: String?, shortLink: String?, queryParams: HashMap<String, String>) {
        val reviewIds = HashSet<String>()
        // A null review id gives an empty set rather than a set holding null.
        reviewId?.let { reviewIds.add(it) }
        val extras = ReviewDisplayActivity.createArguments(this, resId, "deeplink", null, shortLink, reviewIds, queryParams)
        // The same extras go to the factory and are also stored under "Init" on the resulting
        // intent.
        val intent = ReviewIntentFactory.createReviewIntent(resId, this, extras)
        intent.putExtra("Init", extras)
        startIntentsWithBackStack(intent)
    }

    var mIsDeeplinkActionHandled = false

    /**
     * A copy of fromNotification set in onCreate. When true, handleDeepLink skips the open event.
     */
    var mFromNotification = false

    fun handleDeepLink(deeplink: String) {
        try {
            val uri = Uri.parse(deeplink)
            if ("zomato" == uri.scheme || "zomatodelivery" == uri.scheme) {
                val host = uri.host
                try {
                    cityId = "deeplink_$host"
                    deepLinkUrl = deeplink
                    val pathSegments = uri.pathSegments
                    if (pathSegments != null && pathSegments.size > 0) {
                        firstPathSegment = pathSegments[0]
                        if (pathSegments.size > 1) {
                            try {
                                referralCode = pathSegments[1]
                            } catch (e: Exception) {
                                CrashReporter.logException(e)
                            }
                        }
                    }
                } catch (e: Exception) {
                    CrashReporter.logException(e)
                }
                // A missing or whitespace-only host cannot be routed, so the user goes to home or
                // login.
                if (host == null || host.trim { it <= ' ' }.isEmpty()) {
                    launchHomeOrLogin()
                } else if (uri.getQueryParameter("requires_login") != null && uri.getQueryParameter(
                        "requires_login"
                    )?.toInt() == 1 && !AppNavigator.isLoggedIn()
                ) {
                    // requires_login=1 for a logged-out user tracks the referral, opens login with
                    // the host in a bundle, and returns before the open event. A non-numeric value
                    // such as "yes" makes toInt throw. The outer catch then logs it and onCreate
                    // falls back.
                    com.application.zomato.brandreferral.BrandReferralHelper.trackReferralDeeplink(host, deeplink)
                    AppNavigator.openLogin(true, this, "DeepLink_requires_login", createHostBundle(host))
                    mIsDeeplinkActionHandled = true
                    handled = true
                    return
                } else if ("report".equals(host, ignoreCase = true)) {
                    // report links run the runnable built here, carrying the last path segment,
                    // only once logged in. The return skips the open event.
                    runAfterLogin(androidx.camera.camera2.internal.DispatchRunnable(this, 7, uri.lastPathSegment))
                    return
                } else if ("search".equals(host, ignoreCase = true) || "newsearch".equals(
                        host,
                        ignoreCase = true
                    )
                ) {
                    // Every query parameter is copied, and a repeated key keeps its first value.
                    val queryParameterNames = uri.queryParameterNames
                    val searchParams = HashMap<String, String?>()
                    if (queryParameterNames != null) {
                        for (queryParam in queryParameterNames) {
                            searchParams[queryParam] = uri.getQueryParameter(queryParam)
                        }
                    }
                    openSearchWithParams(searchParams as HashMap<String, String>)
                } else if ("single_serve" == host) {
                    // single_serve links open a SINGLE_SERVE search page.
                    openHomeSearch(uri)
                } else if ("choose_language" == host) {
                    // Without mode=fullScreen (any case), logged-in users get HomeActivity with
                    // the choose_language flag. mode=fullScreen opens ChooseLanguageActivity.
                    val queryParameter = uri.getQueryParameter("mode")
                    if (queryParameter == null || !queryParameter.equals(
                            "fullScreen",
                            ignoreCase = true
                        )
                    ) {
                        if (AppNavigator.isLoggedIn()) {
                            val intent = Intent(this, HomeActivity::class.java)
                            intent.putExtra("choose_language", true)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            // When this router is its task's root, or up-navigation needs a new
                            // task, the parent stack is built and started. Otherwise the app
                            // navigates up to the existing HomeActivity.
                            if (NavUtils.shouldUpRecreateTask(this, intent) || isTaskRoot) {
                                TaskStackBuilder.create(this).addNextIntentWithParentStack(intent).startActivities()
                            } else {
                                NavUtils.navigateUpTo(this, intent)
                            }
                            mIsDeeplinkActionHandled = true
                            finish()
                        }
                    } else {
                        startIntentsWithBackStack(ChooseLanguageActivity.createIntent(this))
                    }
                } else if ("airport" == host) {
                    // airport links apply network overrides taken from the path, then log out.
                    applyPathConfigs(uri)
                } else if ("goto" == host) {
                    // goto links are delegated to GoToPathHandler, together with a
                    // RouterRestartTask built from this router.
                    GoToPathHandler.redirectToDeeplink(
                        this, uri,
                        RouterRestartTask(this, 0)
                    )
                    mIsDeeplinkActionHandled = true
                } else if ("u" == host) {
                    val userPathSegments = uri.pathSegments
                    if (userPathSegments != null && userPathSegments.size > 0) {
                        val userId = userPathSegments[0]
                        if (isInteger(userId)) {
                            val parsedUserId = userId.toInt()
                            if (userPathSegments.size == 1) {
                                openUserProfile(parsedUserId)
                            } else if (userPathSegments.size == 2 && "reviews" == userPathSegments[1]) {
                                openUserProfile(parsedUserId)
                            }
                        }
                    }
                } else if ("resolve_link" == host) {
                    // Without an id on the uri, the id of the launching intent's data is used
                    val shortUrlId: String?
                    val hasIdOnUri: Boolean
                    if (uri.getQueryParameter("id") == null) {
                        shortUrlId = intent.data!!.getQueryParameter("id")
                        hasIdOnUri = false
                    } else {
                        shortUrlId = uri.getQueryParameter("id")
                        mIsDeeplinkActionHandled = true
                        hasIdOnUri = true
                    }
                    // hasIdOnUri tells LinkResolver whether the id came from this uri or from the
                    // launching intent's data. When the launching intent has no data, the !! above
                    // throws and the outer catch logs it.
                    LinkResolver(this).resolveLink(
                        shortUrlId,
                        hasIdOnUri
                    )
                } else if ("goldVisitRating" == host) {
                    // goldVisitRating and zpayCartFeedback both run GoldRatingLauncher after
                    // login, differing only in the third argument, 1 versus 0.
                    runAfterLogin(GoldRatingLauncher(this, uri, 1))
                } else if ("rewards" == host) {
                    var serviceType = uri.getQueryParameter("service_type")
                    if (serviceType == null || serviceType.isEmpty()) {
                        // Fallback for deep links with use_case as parameter
                        serviceType = uri.getQueryParameter("use_case")
                    }
                    // The rewards task receives the service type, the id parameter and the full
                    // uri.
                    runAfterLogin(DeepLinkTask(this, serviceType, uri.getQueryParameter("id"), uri, 0))
                } else if ("zpayCartFeedback" == host) {
                    runAfterLogin(GoldRatingLauncher(this, uri, 0))
                } else if (defaultSourceTag == host) {
                    // A table-booking filter is prepared first. Only the logged-in branch below
                    // uses it.
                    val searchBundle = Bundle()
                    val filterData = FilterData(ArrayList())
                    filterData.tableBooking = true
                    searchBundle.putSerializable(SearchLaunchParams.FILTER_DATA_KEY, filterData)
                    val city = LocationKit.getCity()
                    // A city without table finder, or no city at all, re-routes to the dineout
                    // section and tells the user table finder is unavailable.
                    if (city == null || !city.hasTableFinder()) {
                        openDineoutSection(uri)
                        BookUtils.notifyTableFinderUnavailable()
                    } else {
                        runAfterLogin(Runnable {
                            // CheckAvailabilityActivity gets a RestaurantCompact with id 0 and
                            // provider DIMMI, plus the stored table finder data, flagged as the
                            // table finder flow from Home.
                            val restaurantCompact = RestaurantCompact()
                            restaurantCompact.setId(0)
                            restaurantCompact.setMezzoProvider("DIMMI")
                            searchBundle.putSerializable("res", restaurantCompact)
                            searchBundle.putSerializable(
                                "table_finder_data",
                                BookDataManager.getInstance().getTableFinderData()
                            )
                            searchBundle.putString("source", "Home")
                            searchBundle.putBoolean("table_finder_flow", true)
                            searchBundle.putString("flowName", "tableFinderFlow")
                            val checkAvailabilityIntent = Intent(this, CheckAvailabilityActivity::class.java)
                            checkAvailabilityIntent.putExtras(searchBundle)
                            startIntentsWithBackStack(checkAvailabilityIntent)
                        })
                    }
                } else if ("bookingSeated" == host) {
                    openSeatedFlow(uri)
                } else if ("bookingRating" == host) {
                    handleRateBooking(uri)
                } else if ("r" == host || "tr" == host || "daily_menu" == host) {
                    val restaurantPathSegments = uri.pathSegments
                    if (restaurantPathSegments != null && restaurantPathSegments.size > 0) {
                        val restaurantIdSegment = restaurantPathSegments[0]
                        if (isInteger(restaurantIdSegment)) {
                            val restaurantId = restaurantIdSegment.toInt()
                            if (restaurantPathSegments.size == 1) {
                                openResPageWithQuery(uri, restaurantId)
                            } else if (restaurantPathSegments.size == 2) {
                                if (restaurantPathSegments[1] == "menu") {
                                    openRestaurantMenu(restaurantId)
                                } else if (restaurantPathSegments[1] == "reviews") {
                                    openRestaurantReviews(
                                        restaurantId,
                                        uri.getQueryParameter("keyword"),
                                        uri.getQueryParameter("experience"),
                                        null
                                    )
                                } else if ("writereview" == restaurantPathSegments[1]) {
                                    val writeReviewBundle = Bundle()
                                    writeReviewBundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "writereview")
                                    openResPage(restaurantId, writeReviewBundle)
                                } else if ("addphoto" == restaurantPathSegments[1]) {
                                    val addPhotoBundle = Bundle()
                                    addPhotoBundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "addphoto")
                                    openResPage(restaurantId, addPhotoBundle)
                                }
                            }
                        }
                    }
                } else if ("home" == host) {
                    // home links check three cases in order: the /nearby path, the entity
                    // parameters, then a track parameter.
                    var destination = ""
                    val entityId: String?
                    val entityType: String?
                    val homePathSegments = uri.pathSegments
                    if (homePathSegments != null && homePathSegments.size > 0 && !TextUtils.isEmpty(homePathSegments[0]) && "nearby".equals(
                            homePathSegments[0],
                            ignoreCase = true
                        )
                    ) {
                        entityId = ""
                        entityType = ""
                        // destination also serves as the name of the boolean extra that
                        // openHomeOrLogin sets.
                        destination = "nearby"
                    } else if (hasEntityParams(uri)) {
                        entityId = uri.getQueryParameter("entity_id")
                        entityType = uri.getQueryParameter("entity_type")
                        destination = "home"
                    } else {
                        // With track, home opens on that sub tab. destination stays empty, so
                        // openHomeOrLogin is not called afterwards.
                        if (hasTrackParam(uri)) {
                            val tabParams = HashMap<String, String?>()
                            if (uri.queryParameterNames != null && uri.queryParameterNames.size > 0) {
                                val queryParameterNames = uri.queryParameterNames
                                if (queryParameterNames != null) {
                                    for (queryParam in queryParameterNames) {
                                        tabParams[queryParam] = uri.getQueryParameter(queryParam)
                                    }
                                }
                            }
                            val tabId = uri.getQueryParameter("tab_id")
                            val trackId = uri.getQueryParameter("track")
                            val forceRefresh =
                                uri.getBooleanQueryParameter("force_refresh", false)
                            try {
                                // tab_id must be an exact TabEnum name. A missing one throws
                                // NullPointerException at !!, and an unknown one throws
                                // IllegalArgumentException. Both retry with no tab and no force
                                // refresh.
                                openHomeWithParams(trackId, TabEnum.valueOf(tabId!!), forceRefresh, tabParams)
                            } catch (e: IllegalArgumentException) {
                                openHomeWithParams(trackId, null, false, tabParams)
                            } catch (e: NullPointerException) {
                                openHomeWithParams(trackId, null, false, tabParams)
                            }
                        }
                        // Without entity or track parameters nothing starts here, and onCreate's
                        // fallback runs.
                        entityId = ""
                        entityType = ""
                    }
                    if (!TextUtils.isEmpty(destination)) {
                        openHomeOrLogin(destination, entityId, entityType, null)
                    }
                } else if ("nearby" == host) {
                    openNearby(uri)
                } else if ("bookmark" == host || "bookmarks" == host) {
                    openBookmarks(uri)
                } else if ("locationvideos" == host) {
                    openLocationVideos()
                } else if ("review" == host) {
                    val reviewPathSegments = uri.pathSegments
                    if (reviewPathSegments != null && reviewPathSegments.size > 0) {
                        val reviewId = reviewPathSegments[0]
                        if (isInteger(reviewId)) {
                            openReviewDetail(reviewId.toInt())
                        }
                    }
                } else if ("reviews" == host) {
                    // reviews/<resId> opens that restaurant's reviews with an empty keyword and
                    // every query parameter as filters.
                    val reviewsPathSegments = uri.pathSegments
                    if (reviewsPathSegments != null && reviewsPathSegments.size > 0) {
                        val restaurantIdSegment = reviewsPathSegments[0]
                        if (isInteger(restaurantIdSegment)) {
                            openRestaurantReviews(
                                restaurantIdSegment.toInt(),
                                "",
                                uri.getQueryParameter("experience"),
                                NetworkUtils.parseQueryString(uri.query)
                            )
                        }
                    }
                } else if ("pv" == host) {
                    val photoPathSegments = uri.pathSegments
                    val photoId = photoPathSegments[0]
                    if (photoPathSegments.size > 0) {
                        // Only open=comments opens the comments view. Any other or missing value
                        // opens the plain photo, and both views need the id pattern of
                        // openGalleryPhoto.
                        var photoReviewFlag = false
                        if (uri.getQueryParameter("open") != null) {
                            val openTarget = uri.getQueryParameter("open")
                            if (openTarget != null && openTarget.trim { it <= ' ' }.length > 0 && "comments" == openTarget) {
                                openGalleryWithComments(photoId)
                                photoReviewFlag = true
                            }
                        }
                        if (!photoReviewFlag) {
                            openGalleryPhoto(photoId)
                        }
                    }
                } else if ("stats" == host) {
                    openUserStats()
                } else if ("notifications" == host) {
                    openNotifications()
                } else if ("generic_cart" == host) {
                    openGenericCart(uri)
                } else if ("uc" == host) {
                    // uc links use the first path segment as the collection id, with an empty
                    // query.
                    openCollection(uri, uri.pathSegments[0], "")
                } else if ("c" == host) {
                    openCollections(uri)
                } else if ("invite" == host) {
                    openInvite()
                } else if ("delivery" == host || "t" == host) {
                    // delivery and t links use the first path segment as the resolver id. The
                    // query is parsed before the segment check, so tracking and rating both
                    // receive it.
                    val trackingPathSegments = uri.pathSegments
                    val trackingParams = NetworkUtils.parseQueryString(uri.query)
                    if (trackingPathSegments != null && trackingPathSegments.size > 0) {
                        val resolverId = trackingPathSegments[0]
                        val mqttForceRefresh =
                            uri.getBooleanQueryParameter("mqtt_force_refresh", false)

                        val recreate = uri.getBooleanQueryParameter("recreate", false)

                        if (resolverId != null && resolverId.trim { it <= ' ' }.length > 0) {
                            if (uri.query == null || (uri.query?.trim { it <= ' ' }?.length ?: 0) <= 0) {
                                openOrderTracking(resolverId, trackingParams, mqttForceRefresh, recreate)
                            } else if (uri.getQueryParameter("action") == null || uri.getQueryParameter("action") != "rate") {
                                openOrderTracking(resolverId, trackingParams, mqttForceRefresh, recreate)
                            } else {
                                openOrderRating(resolverId, trackingParams)
                            }
                        }
                    }
                } else if ("red_search" == host) {
                    openRedSearch(uri)
                } else if ("red_cart" == host) {
                    // plan_id and amount must parse when present. "abc" throws
                    // NumberFormatException, the outer catch logs it, and onCreate falls back.
                    if (RedUtils.isCartDeeplinkValid(uri)) {
                        val planId = uri.getQueryParameter("plan_id")?.toInt()

                        val amount = uri.getQueryParameter("amount")?.toDouble()

                        val extraParams = uri.getQueryParameter("extra_params")
                        handleGoldCart(uri.getQueryParameter("voucher_code"), planId, extraParams, amount)
                    }
                } else if ("o2" == host) {
                    // o2 with a query opens delivery only when a search parameter is present, and
                    // any other query opens nothing here. Without a query, the link is re-routed
                    // to delivery.
                    val query = uri.query
                    if (query != null && query.trim { it <= ' ' }.length > 0) {
                        if (uri.getQueryParameter("search") != null) {
                            openDelivery(uri)
                        }
                    } else {
                        openDelivery(uri)
                    }
                } else if ("o2_takeaway" == host) {
                    // o2_takeaway with a query opens the takeaway tab with a fresh feed. Without a
                    // query it is re-routed through the delivery mapping.
                    val takeawayQuery = uri.query
                    if (takeawayQuery != null && takeawayQuery.trim { it <= ' ' }.length > 0) {
                        openTakeawayHome(true, uri)
                    } else {
                        openDelivery(uri)
                    }
                } else if ("bookingdetail" == host || "bookingsummary" == host) {
                    // getBooleanQueryParameter serves as a presence test here. Both provider and
                    // id must be present and not "false" or "0", so id=0 opens nothing.
                    if (uri.getBooleanQueryParameter(
                            "provider",
                            false
                        ) && uri.getBooleanQueryParameter("id", false)
                    ) {
                        // The summary launches only after login, with the provider exactly as
                        // written in the link.
                        val provider = uri.getQueryParameter("provider")
                        lc@ runAfterLogin(BookingSummaryLauncher(this, uri.getQueryParameter("id"), provider))
                    }
                } else if ("book" == host) {
                    // book and medio links use the first path segment as the booking id, with the
                    // fixed providers MEZZO and MEDIO.
                    val bookPathSegments = uri.pathSegments
                    if (bookPathSegments != null && !bookPathSegments.isEmpty()) {
                        runAfterLogin(
                            BookingSummaryLauncher(
                                this,
                                bookPathSegments[0],
                                "MEZZO"
                            )
                        )
                    }
                } else if ("medio" == host) {
                    val medioPathSegments = uri.pathSegments
                    if (medioPathSegments != null && !medioPathSegments.isEmpty()) {
                        runAfterLogin(
                            BookingSummaryLauncher(
                                this,
                                medioPathSegments[0],
                                "MEDIO"
                            )
                        )
                    }
                } else if ("feedback" == host) {
                    openFeedback()
                } else if ("share" == host) {
                    // no_crop is true only for the exact string "true".
                    val message = uri.getQueryParameter("message")
                    val imageUrl = uri.getQueryParameter("image_url")
                    val equalsNoCrop = "true" == uri.getQueryParameter("no_crop")
                    openShare(message, imageUrl, equalsNoCrop)
                } else if ("writereview" == host) {
                    openReviewChooser()
                } else if ("uploadphoto" == host) {
                    openChooseRestaurantForPhotos()
                } else if ("leaderboard" == host) {
                    openLeaderBoard()
                } else if ("rate" == host) {
                    openPlayStore()
                } else if ("book-review" == host) {
                    // The first path segment must be numeric, or toInt throws and the outer catch
                    // logs it. name is optional, and without it the restaurant's name is empty.
                    val restaurantId =
                        Integer.valueOf((uri.pathSegments[0]).toInt()).toInt()
                    var restaurantName = ""
                    if (uri.query != null && uri.query!!.trim { it <= ' ' }.length > 0 && uri.getQueryParameter(
                            "name"
                        ) != null
                    ) {
                        restaurantName = uri.getQueryParameter("name")!!
                    }
                    val restaurant = Restaurant()
                    restaurant.setName(restaurantName)
                    restaurant.setId(restaurantId)
                    openReviewRestaurantMenu(restaurant)
                } else if (uri.host != null && uri.host == "favorites") {
                    openFavoritesOrderHistory()
                } else if (uri.host != null && (uri.host == "history" || uri.host == "order_history")) {
                    openOrderHistory(uri)
                } else if (uri.host != null && uri.host == "tr_history") {
                    openBookingHistory()
                } else if (uri.host != null && uri.host == "addressbook") {
                    openUserAddresses()
                } else if (uri.host != null && uri.host == "refer") {
                    openReferral(uri)
                } else if (uri.host != null && uri.host == "credits") {
                    runPendingTaskAfterLogin()
                } else if (uri.host != null && uri.host == "order_cart") {
                    // order_cart, order and takeaway links all go to handleOrder. Only takeaway
                    // marks the menu as pickup.
                    handleOrder(uri, false, null)
                } else if (uri.host != null && uri.host == "order") {
                    handleOrder(uri, false, null)
                } else if (uri.host != null && uri.host == "takeaway") {
                    handleOrder(uri, true, null)
                } else if (uri.host != null && uri.host == "payments") {
                    // payments/tokenize with service_type opens card tokenisation, and tokenize
                    // without it goes home. Any other path, or none, opens payment settings
                    // through resolveActionItem and finishes.
                    val paymentsPathSegments = uri.pathSegments
                    if (!paymentsPathSegments.isEmpty()) {
                        if (paymentsPathSegments[0] == "tokenize") {
                            if (uri.getQueryParameter("service_type") != null) {
                                openCardTokenisation(uri.getQueryParameter("service_type")!!)
                            } else {
                                launchHomeOrLogin()
                            }
                        } else {
                            resolveActionItem(
                                this,
                                ActionItemData("open_payments_settings", null, Int.MIN_VALUE, null, null, Int.MAX_VALUE),
                                null
                            )
                            mIsDeeplinkActionHandled = true
                            finish()
                        }
                    } else {
                        resolveActionItem(
                            this,
                            ActionItemData("open_payments_settings", null, Int.MIN_VALUE, null, null, Int.MAX_VALUE),
                            null
                        )
                        mIsDeeplinkActionHandled = true
                        finish()
                    }
                } else if (uri.host != null && uri.host == "reslist") {
                    // reslist needs a non-blank ids parameter, e.g. reslist?ids=1,2 opens search
                    // with {ids=1,2}. Without a query or ids, the user goes to home or login.
                    val resListQuery = uri.query
                    if (resListQuery == null || resListQuery.trim { it <= ' ' }.length <= 0) {
                        launchHomeOrLogin()
                    } else if (uri.getQueryParameter(
                            "ids"
                        ) == null || uri.getQueryParameter("ids")!!.trim { it <= ' ' }.length <= 0
                    ) {
                        launchHomeOrLogin()
                    } else {
                        try {
                            if (uri.getQueryParameter("delivery_subzone_id") != null) {
                                openRestaurantList(uri)
                            } else {
                                openRestaurantList(uri)
                            }
                        } catch (e: NumberFormatException) {
                            openRestaurantList(uri)
                        }
                    }
                } else if (uri.host != null && uri.host == "address") {
                    val addressQuery = uri.query
                    if (addressQuery == null || addressQuery.trim { it <= ' ' }.length <= 0) {
                        launchHomeOrLogin()
                    } else {
                        val addressType = uri.getQueryParameter("type")
                        val addressId = uri.getQueryParameter("address_id")
                        val predictedLat = uri.getQueryParameter("predicted_lat")
                        val predictedLng = uri.getQueryParameter("predicted_lng")
                        val source = uri.getQueryParameter("source")
                        // All five parameters must be non-empty, otherwise the user goes home.
                        if (TextUtils.isEmpty(addressType) || TextUtils.isEmpty(addressId) || TextUtils.isEmpty(
                                predictedLat
                            ) || TextUtils.isEmpty(predictedLng) || TextUtils.isEmpty(source)
                        ) {
                            launchHomeOrLogin()
                        } else {
                            try {
                                // The order-location flag is copied from the currently selected
                                // location, or is 0 when none is selected.
                                val isOrderLocation =
                                    if (LocationKit.getSelectedLocation() != null) LocationKit.getSelectedLocation()!!.isOrderLocation else 0
                                // A non-numeric address_id or coordinate throws here. The catch
                                // logs it and nothing starts, leaving onCreate's fallback.
                                val userAddress = UserAddress(
                                    Integer.parseInt(addressId),
                                    java.lang.Double.parseDouble(predictedLat),
                                    java.lang.Double.parseDouble(predictedLng),
                                    isOrderLocation
                                )
                                // Location search opens as a location-correction prompt, prefilled
                                // with the predicted coordinates.
                                startIntentsWithBackStack(
                                    LocationKit.getLocationSearchRouter().getLocationSearchIntent(
                                        this,
                                        LocationSearchActivityStarterConfig(
                                            userAddress,
                                            null,
                                            LocationSearchSource.LOCATION_CORRECTION_PROMPT,
                                            null,
                                            true
                                        )
                                    )
                                )
                            } catch (e: Exception) {
                                CrashReporter.logException(e)
                            }
                        }
                    }
                } else if ("exact_notification" == host) {
                    // exact_notification carries a CustomEventMetric as JSON in payload, which is
                    // logged as it is. Malformed JSON only prints a stack trace. The router
                    // finishes only when a query exists.
                    val notificationQuery = uri.query
                    if (notificationQuery != null && notificationQuery.trim { it <= ' ' }.length > 0) {
                        val payload = uri.getQueryParameter("payload")
                        try {
                            val customEventMetric =
                                CommonsKit.getJsonParser().fromJson(
                                    CustomEventMetric::class.java,
                                    payload
                                ) as CustomEventMetric?
                            if (customEventMetric != null) {
                                JumboLogger.log(customEventMetric)
                            }
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                        }
                        mIsDeeplinkActionHandled = true
                        finish()
                    }
                } else if ("restaurant" == host) {
                    // restaurant/<id> opens the page with the raw query. restaurant/<id>/<action>
                    // sets the action key for menu, photos, order, book, maps, events and
                    // addphoto, opens reviews or the write-review task, and opens the page with
                    // the query for unknown actions. Example: restaurant/12/maps opens restaurant
                    // 12 with action maps.
                    val restaurantPathSegments = uri.pathSegments
                    if (restaurantPathSegments != null && restaurantPathSegments.size > 0) {
                        val restaurantIdSegment = restaurantPathSegments[0]
                        if ((isInteger(restaurantIdSegment))) {
                            val restaurantId = restaurantIdSegment.toInt()
                            if (restaurantPathSegments.size == 1) {
                                val queryBundle = if (!TextUtils.isEmpty(uri.query)) {
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "query_param",
                                        uri.query
                                    )
                                    bundle
                                } else {
                                    null
                                }
                                openResPage(restaurantId, queryBundle)
                            } else if (restaurantPathSegments.size == 2) {
                                val restaurantAction = restaurantPathSegments[1]
                                val restaurantDeeplinkRoutingBundle = Bundle()
                                if ("menu" == restaurantAction) {
                                    restaurantDeeplinkRoutingBundle.putString(
                                        "DEEPLINK_RESTAURANT_ACTION_KEY",
                                        "menu"
                                    )
                                    openResPage(restaurantId, restaurantDeeplinkRoutingBundle)
                                } else if ("photos" == restaurantAction) {
                                    restaurantDeeplinkRoutingBundle.putString(
                                        "DEEPLINK_RESTAURANT_ACTION_KEY",
                                        "photos"
                                    )
                                    // The photos action also carries the raw query, unlike the
                                    // other actions.
                                    restaurantDeeplinkRoutingBundle.putString(
                                        "query_param",
                                        uri.query
                                    )
                                    openResPage(restaurantId, restaurantDeeplinkRoutingBundle)
                                } else if ("reviews" == restaurantAction) {
                                    openRestaurantReviews(
                                        restaurantId,
                                        uri.getQueryParameter("keyword"),
                                        uri.getQueryParameter("experience"),
                                        null
                                    )
                                } else if ("writereview" == restaurantAction) {
                                    openRestaurantWriteReview(
                                        restaurantId,
                                        uri.getQueryParameter("source")
                                    )
                                } else if ("order" == restaurantAction) {
                                    restaurantDeeplinkRoutingBundle.putString(
                                        "DEEPLINK_RESTAURANT_ACTION_KEY",
                                        "order"
                                    )
                                    openResPage(restaurantId, restaurantDeeplinkRoutingBundle)
                                } else if ("book" == restaurantAction) {
                                    restaurantDeeplinkRoutingBundle.putString(
                                        "DEEPLINK_RESTAURANT_ACTION_KEY",
                                        "book"
                                    )
                                    openResPage(restaurantId, restaurantDeeplinkRoutingBundle)
                                } else if ("maps" == restaurantAction) {
                                    restaurantDeeplinkRoutingBundle.putString(
                                        "DEEPLINK_RESTAURANT_ACTION_KEY",
                                        "maps"
                                    )
                                    openResPage(restaurantId, restaurantDeeplinkRoutingBundle)
                                } else if ("events" == restaurantAction) {
                                    restaurantDeeplinkRoutingBundle.putString(
                                        "DEEPLINK_RESTAURANT_ACTION_KEY",
                                        "events"
                                    )
                                    openResPage(restaurantId, restaurantDeeplinkRoutingBundle)
                                } else if ("writereview" == restaurantAction) {
                                    restaurantDeeplinkRoutingBundle.putString(
                                        "DEEPLINK_RESTAURANT_ACTION_KEY",
                                        "writereview"
                                    )
                                    openResPage(restaurantId, restaurantDeeplinkRoutingBundle)
                                } else if ("addphoto" == restaurantAction) {
                                    restaurantDeeplinkRoutingBundle.putString(
                                        "DEEPLINK_RESTAURANT_ACTION_KEY",
                                        "addphoto"
                                    )
                                    openResPage(restaurantId, restaurantDeeplinkRoutingBundle)
                                } else {
                                    openResPageWithQuery(uri, restaurantId)
                                }
                            }
                        }
                    }
                } else if ("goout_events" == host) {
                    handleEventsLink(uri)
                } else if ("events" == host) {
                    // events without a path opens the list filtered by ctl_id. With a path, the
                    // first segment is the event id, and a numeric res_id is needed to open that
                    // restaurant's events. Otherwise the unfiltered list opens.
                    val eventPathSegments = uri.pathSegments
                    if (eventPathSegments == null || eventPathSegments.size <= 0) {
                        openEventList(uri.getQueryParameter("ctl_id"))
                    } else {
                        val eventId = eventPathSegments[0]
                        val eventQuery = uri.query
                        if (eventQuery == null || eventQuery.trim { it <= ' ' }.length <= 0) {
                            openEventList(null)
                        } else if (uri.getQueryParameter(
                                "res_id"
                            ) == null || uri.getQueryParameter("res_id")!!.trim { it <= ' ' }.length <= 0
                        ) {
                            openEventList(null)
                        } else {
                            try {
                                openRestaurantEvent(
                                    uri.getQueryParameter("res_id")!!
                                        .toInt(), eventId
                                )
                            } catch (e: NumberFormatException) {
                                openEventList(null)
                            }
                        }
                    }
                } else if ("user" == host) {
                    val userPathSegments = uri.pathSegments
                    if (userPathSegments != null && userPathSegments.size > 0) {
                        val userId = userPathSegments[0]
                        if ((isInteger(userId))) {
                            val parsedUserId = userId.toInt()
                            if (userPathSegments.size == 1) {
                                openUserProfile(parsedUserId)
                            } else if (userPathSegments.size == 2 && "reviews" == userPathSegments[1]) {
                                openUserProfile(parsedUserId)
                            }
                        }
                    }
                } else if ("photo" == host) {
                    val photoPathSegments = uri.pathSegments
                    val photoId = photoPathSegments[0]
                    var openedComments = false
                    if (photoPathSegments.size > 0) {
                        if (uri.getQueryParameter("open") != null) {
                            val openTarget = uri.getQueryParameter("open")
                            if (openTarget != null && openTarget.trim { it <= ' ' }.length > 0 && "comments" == openTarget) {
                                openGalleryWithComments(photoId)
                                openedComments = true
                            }
                        }
                        if (!openedComments) {
                            openGalleryPhoto(photoId)
                        }
                    }
                } else if ("collection" == host) {
                    val collectionPathSegments = uri.pathSegments
                    val collectionId = collectionPathSegments[0]
                    if (collectionPathSegments.size > 0) {
                        // The collection id is the first path segment. The query string, or empty
                        // text, goes along as deeplinkQuery.
                        val collectionQuery = uri.query
                        if (TextUtils.isEmpty(collectionQuery)) {
                            openCollection(uri, collectionId, "")
                        } else {
                            openCollection(uri, collectionId, collectionQuery.orEmpty())
                        }
                    }
                } else if ("order" == host) {
                    openDelivery(uri)
                } else if ("order_summary" == host) {
                    // order_summary/<tab> opens the summary for that tab id, and an empty path
                    // opens nothing.
                    val summaryPathSegments = uri.pathSegments
                    if (!ListUtils.isNullOrEmpty(summaryPathSegments) && !TextUtils.isEmpty(
                            summaryPathSegments[0]
                        )
                    ) {
                        openOrderSummary(summaryPathSegments[0])
                    }
                } else if ("ordermenu" == host) {
                    // ordermenu stores page_source in referrerName, not in flowName.
                    if (uri.getQueryParameter("page_source") != null) {
                        referrerName = uri.getQueryParameter("page_source")!!
                    }
                    val menuPathSegments = uri.pathSegments
                    var showFallback: Boolean
                    if (menuPathSegments != null && menuPathSegments.size > 0) {
                        val restaurantIdSegment = menuPathSegments[0]
                        // A blank or non-numeric restaurant id shows the fallback home or login.
                        // For example ordermenu/abc logs the NumberFormatException and goes home.
                        if (restaurantIdSegment != null && restaurantIdSegment.trim { it <= ' ' }.length > 0) {
                            try {
                                openResMenuCart(Integer.valueOf(restaurantIdSegment.toInt()))
                                showFallback = false
                            } catch (e: Exception) {
                                CrashReporter.logException(e)
                                showFallback = true
                            }
                        } else {
                            showFallback = true
                        }
                    } else {
                        showFallback = true
                    }
                    if (showFallback) {
                        launchHomeOrLogin()
                    }
                } else if ("preorder" == uri.host) {
                    // preorder needs a non-blank first segment. A non-numeric one makes
                    // openPreorder throw, and the user goes home.
                    val preorderPathSegments = uri.pathSegments
                    if (preorderPathSegments != null && preorderPathSegments.size > 0 && preorderPathSegments[0] != null && preorderPathSegments[0].trim { it <= ' ' }.length > 0) {
                        try {
                            openPreorder(uri)
                        } catch (e: NumberFormatException) {
                            launchHomeOrLogin()
                        }
                    }
                } else if ("webview" == host || "commonwebview" == host) {
                    val webUrl = uri.getQueryParameter("url")
                    val headerTitle = uri.getQueryParameter("header_title")
                    var rebuiltUrl: String?
                    // Rebuild the url with its query parameters appended again
                    try {
                        // A missing url throws at !!, the catch then reads the same null url, and
                        // the empty check below skips it. Rebuilt parameters follow HashMap order,
                        // and a repeated key keeps only its first value, e.g. ?x=1&x=2 becomes
                        // ?x=1.
                        val parsedUrl = Uri.parse(webUrl!!)
                        val urlParameterNames = parsedUrl.queryParameterNames
                        val urlParams = HashMap<String, String?>()
                        for (parameterName in urlParameterNames) {
                            urlParams[parameterName] = parsedUrl.getQueryParameter(parameterName)
                        }
                        val buildUpon = parsedUrl.buildUpon().clearQuery()
                        for ((key, value) in urlParams) {
                            buildUpon.appendQueryParameter(key, value)
                        }
                        rebuiltUrl = buildUpon.toString()
                    } catch (e: Exception) {
                        rebuiltUrl = uri.getQueryParameter("url")
                        // The failure event is logged only when the exception has a message.
                        if (e.message != null) {
                            val failureEventBuilder = CustomEventMetric.builder()
                            failureEventBuilder.setEventName("deeplink_webview_failure")
                            failureEventBuilder.setPrimaryValue(rebuiltUrl)
                            failureEventBuilder.setSecondaryValue(e.message)
                            JumboLogger.log(failureEventBuilder.build())
                        }
                    }
                    if (!TextUtils.isEmpty(rebuiltUrl)) {
                        openWebPage(rebuiltUrl, headerTitle)
                    }
                } else if ("zpl" == host) {
                    // zpl links open the web view with the header title, toolbar colour, darkness
                    // and back-button choice taken from the query.
                    val zplUrl = uri.getQueryParameter("url")
                    val headerTitle = uri.getQueryParameter("header_title")
                    val toolbarHexColor = uri.getQueryParameter("toolbar_hex_color")
                    val shouldHideBackButton =
                        uri.getBooleanQueryParameter("should_hide_back_button", false)
                    val isToolbarDark = uri.getQueryParameter("is_toolbar_dark")
                    if (!TextUtils.isEmpty(zplUrl)) {
                        // The bar is opaque unless navigation_bar_type is "transparent" in any
                        // case. The toolbar colour defaults to #FFFFFF, and is_toolbar_dark counts
                        // only for "true" in any case.
                        val isNavigationBarOpaque = TextUtils.isEmpty(uri.getQueryParameter("navigation_bar_type")) || !uri.getQueryParameter(
                            "navigation_bar_type"
                        )!!.equals("transparent", ignoreCase = true)
                        val toolbarColor = if (TextUtils.isEmpty(toolbarHexColor)) "#FFFFFF" else toolbarHexColor.orEmpty()
                        openWebView(
                            zplUrl,
                            headerTitle,
                            isNavigationBarOpaque,
                            !TextUtils.isEmpty(isToolbarDark) && isToolbarDark!!.equals(
                                "true",
                                ignoreCase = true
                            ),
                            shouldHideBackButton,
                            toolbarColor
                        )
                    } else {
                        // zpl without a url goes to home or login.
                        launchHomeOrLogin()
                    }
                } else if ("zpl_home" == host) {
                    // Only logged-in users reach the ZPL home. Logged-out users just get the login
                    // screen here.
                    if (AppNavigator.isLoggedIn()) {
                        openZplHome(uri)
                    } else {
                        AppNavigator.openLogin(false, this, "DeepLink", null)
                    }
                } else if ("gamification" == host) {
                    handleTrivia(uri)
                } else if ("trivia_lobby" == host) {
                    // Every query parameter goes into a JSON string for the trivia screen.
                    // page_type selects buildIntent, and without it the lobby opens.
                    val pageType = uri.getQueryParameter("page_type")
                    val queryParameterNames = uri.queryParameterNames
                    val triviaParams = HashMap<String, String?>()
                    for (queryParam in queryParameterNames) {
                        triviaParams[queryParam] = uri.getQueryParameter(queryParam)
                    }
                    var triviaParamsJson: String?
                    try {
                        triviaParamsJson = JSONObject(triviaParams as Map<*, *>).toString()
                    } catch (e: Exception) {
                        CrashReporter.logException(e)
                        triviaParamsJson = null
                    }
                    if (pageType != null) {
                        startIntentsWithBackStack(TriviaRouter.buildIntent(this, pageType, triviaParamsJson))
                    } else {
                        startIntentsWithBackStack(TriviaRouter.createLobbyIntent(this, null, triviaParamsJson))
                    }
                } else if ("redwebview" == host) {
                    val pageType = uri.getQueryParameter("page_type")
                    var openedGoldHome = false
                    if (!TextUtils.isEmpty(pageType)) {
                        // The five gold page types map to codes 0 to 4, and all of them open the
                        // pro home page. Example: page_type=lapsed gives 4 and opens pro home,
                        // while page_type=other gives -1 and falls back to the web view.
                        val pageTypeCode = when (pageType) {
                            "membership" -> 2
                            "lapsed" -> 4
                            "upgrade" -> 3
                            "plan" -> 0
                            "renewal" -> 1
                            else -> -1
                        }

                        if (pageTypeCode == 0 || pageTypeCode == 1 || pageTypeCode == 2 || pageTypeCode == 3 || pageTypeCode == 4) {
                            openProHomePage(uri)
                            openedGoldHome = true
                        }
                    }
                    if (!openedGoldHome) {
                        handleWebViewLink(uri)
                    }
                } else if ("unlock_history" == host) {
                    startIntentsWithBackStack(
                        GoldHistoryActivity.createIntent(
                            this, hashMapOf<String, Any>(
                                "type" to "gold_unlocks_history"
                            )
                        )
                    )
                } else if ("table_reservation" == host) {
                    routeBookingPath(uri)
                } else if ("story" == host) {
                    openCollectionsStory(uri)
                } else if ("vibe" == host) {
                    // vibe links open the vertical stories only for the /feed path.
                    val vibePathSegments = uri.pathSegments
                    if (vibePathSegments != null && vibePathSegments.size > 0 && "feed" == vibePathSegments[0]) {
                        openStories(uri, "vertical")
                    }
                } else if ("stories" == host) {
                    // stories use the vertical layout only when the vibes_version preference is
                    // exactly "v2".
                    val vibesVersion = SharedPrefs.getString("vibes_version", null)
                    if (vibesVersion == null || vibesVersion != "v2") {
                        openStories(uri, "horizontal")
                    } else {
                        openStories(uri, "vertical")
                    }
                } else if ("gold_faq" == host) {
                    handleGoldFaq(uri)
                } else if ("badges" == host) {
                    openSearchBadges(uri)
                } else if ("zpl_v2" == host) {
                    openZplMatch(uri)
                } else if ("game" == host) {
                    // game links pass the raw link text along for referral tracking.
                    openBrandReferral(uri, deeplink)
                } else if ("subscription" == host) {
                    openSubscription(uri)
                } else if ("calendar" == host) {
                    openLegendsCalendar(uri)
                } else if ("collect_rewards" == host) {
                    openReferralHome(uri)
                } else if ("gold_thankyou" == host) {
                    openGoldThankYou(uri)
                } else if ("generic_tabs" == host && !TextUtils.isEmpty(uri.getQueryParameter("type"))) {
                    // generic_tabs needs a type parameter. Without one no later branch matches, so
                    // the host is treated as unsupported.
                    startIntentsWithBackStack(
                        GoldHistoryActivity.createIntent(
                            this, HashMap<String, Any>(NetworkUtils.parseQueryString(uri.query))
                        )
                    )
                } else if ("gold_home" == host) {
                    openProHomePage(uri)
                } else if ("gold_membership" == host) {
                    startIntentsWithBackStack(RefundPageIntentFactory.createIntent(this, uri))
                } else if ("zloyaltywebview" == host) {
                    // zloyaltywebview needs a url. navigation_bar_type=transparent (any case) uses
                    // the zpl-style web view, and anything else uses RedWebView.
                    if (!TextUtils.isEmpty(uri.getQueryParameter("url"))) {
                        if (uri.getQueryParameter("navigation_bar_type") != null && uri.getQueryParameter(
                                "navigation_bar_type"
                            )!!.equals("transparent", ignoreCase = true)
                        ) {
                            openLoyaltyWebView(uri)
                        } else {
                            handleWebViewLink(uri)
                        }
                    }
                } else if ("goldVisitUnlock" == host) {
                    // visit_id must be numeric when present, otherwise parseInt throws and the
                    // outer catch logs it.
                    val visitId = uri.getQueryParameter("visit_id")
                    if (!TextUtils.isEmpty(visitId)) {
                        openGoldUnlock(Integer.parseInt(visitId))
                    }
                } else if ("edition" == host) {
                    openEditionTab(uri)
                } else if ("generic_listing_page".equals(host, ignoreCase = true)) {
                    // generic_listing_page, matched in any case, turns every query parameter into
                    // JSON. The url parameter and the still-encoded query go along as well.
                    val queryParameterNames = uri.queryParameterNames
                    val listingParams = HashMap<String, String?>()
                    for (queryParam in queryParameterNames) {
                        listingParams[queryParam] = uri.getQueryParameter(queryParam)
                    }
                    var listingParamsJson: String?
                    try {
                        listingParamsJson = JSONObject(listingParams as Map<*, *>).toString()
                    } catch (e: NullPointerException) {
                        CrashReporter.logException(e)
                        listingParamsJson = null
                    }
                    val listingUrl = uri.getQueryParameter("url")
                    val encodedQuery = uri.encodedQuery
                    startIntentsWithBackStack(
                        GenericListingActivity.createIntent(
                            this, listingUrl, encodedQuery, null, listingParamsJson, null
                        )
                    )
                } else if ("collections" == host) {
                    openCollections(uri)
                } else if ("unified-support" == host || "zchat" == host || "chat" == host) {
                    openChat(uri)
                } else if ("grocery" == host) {
                    openCalvizoDeepLink(deeplink)
                } else if ("post" == host) {
                    // post links need a non-blank numeric res_id, which fills the first argument
                    // of openSinglePost. id and type fill the second and third arguments.
                    val resId = uri.getQueryParameter("res_id")
                    val postId = uri.getQueryParameter("id")
                    val postType = uri.getQueryParameter("type")
                    if (!Strings.isBlank(resId)) {
                        openSinglePost(
                            Integer.parseInt(resId),
                            postId,
                            postType
                        )
                    }
                } else if ("chromecustomtab" == host) {
                    openUrlAndFinish(uri.getQueryParameter("url"))
                } else if ("email" == host) {
                    // email links mail the id address, and the subject parameter becomes the body.
                    sendFeedbackMail(uri.getQueryParameter("id"), uri.getQueryParameter("subject"))
                } else if ("editorsnotes" == host || "sneakpeek" == host) {
                    // editorsnotes and sneakpeek need a numeric first segment. A non-numeric one
                    // is logged and nothing starts.
                    val notesPathSegments = uri.pathSegments
                    if (notesPathSegments.size > 0) {
                        try {
                            openEditorialReview(Integer.parseInt(notesPathSegments[0]))
                        } catch (e: NumberFormatException) {
                            CrashReporter.logException(e)
                        }
                    }
                } else if ("utf" == host) {
                    // utf opens the people feed for city_id. Without a city_id nothing opens.
                    val feedCityId = uri.getQueryParameter("city_id")
                    if (!TextUtils.isEmpty(feedCityId)) {
                        val typeData = FeedPeopleFragment.TypeData(2, (feedCityId!!))
                        startIntentsWithBackStack(FeedPeopleActivity.createIntent(this, typeData))
                    }
                } else if ("fp" == host) {
                    val feedPostId = uri.getQueryParameter("post_id")
                    if (!TextUtils.isEmpty(feedPostId)) {
                        startIntentsWithBackStack(FeedPostActivity.createIntent(this, feedPostId!!))
                    }
                } else if ("feed" == host) {
                    openHomeWithParams("TRACK_ID_PAGE_FEED", null, false, null)
                } else if ("sendEmail" == host) {
                    // sendEmail links use id as the recipient and sub as the subject, with no
                    // body.
                    val emailId = uri.getQueryParameter("id")
                    val emailSubject = uri.getQueryParameter("sub")
                    AppNavigator.sendEmail(
                        this, arrayOf(emailId),
                        emailSubject, null
                    )
                    mIsDeeplinkActionHandled = true
                    finish()
                } else if ("unlock_gold" == host) {
                    // unlock_gold/<a>-<b>: for example unlock_gold/12-34 calls startForCity(12,
                    // this, 34). Anything but exactly two parts starts nothing, and non-numeric
                    // parts throw and are logged.
                    if (!AppIntentUtils.isListEmpty(uri.pathSegments)) {
                        val split =
                            uri.pathSegments[0].split("-").dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (split.size == 2) {
                            GoldUnlockActivity.startForCity(
                                split[0].toInt(),
                                this,
                                split[1].toInt()
                            )
                            mIsDeeplinkActionHandled = true
                            finish()
                        }
                    }
                } else if ("feeding_india" == host) {
                    // feeding_india/cart opens the cart with the query params, and /home opens
                    // FeedingIndiaHomeActivity with all three extras null. Other pages open
                    // nothing.
                    val feedingIndiaPathSegments = uri.pathSegments
                    if ((feedingIndiaPathSegments == null)) {
                        launchHomeOrLogin()
                        return
                    }
                    if (feedingIndiaPathSegments.size > 0) {
                        val feedingIndiaPage = feedingIndiaPathSegments[0]
                        val feedingIndiaParams =
                            HashMap<String, String>(NetworkUtils.parseQueryString(uri.query))
                        if (feedingIndiaPage == "cart") {
                            startIntentsWithBackStack(
                                FeedingIndiaCartActivity.createIntent(
                                    this,
                                    FeedingIndiaCartInitModel(feedingIndiaParams)
                                )
                            )
                        } else if (feedingIndiaPage == "home") {
                            val feedingIndiaHomeIntent = Intent(this, FeedingIndiaHomeActivity::class.java)
                            feedingIndiaHomeIntent.putExtra("api_action_data", null as Serializable?)
                            feedingIndiaHomeIntent.putExtra("light_status_bar", null as Serializable?)
                            feedingIndiaHomeIntent.putExtra("trigger_v17_flow", null as Serializable?)
                            startIntentsWithBackStack(feedingIndiaHomeIntent)
                        }
                    }
                } else if ("tab" == host) {
                    handleTab(uri)
                } else if ("leaderboard_faq" == host) {
                    openGoldLeaderboardFaq()
                } else if ("pay" == host) {
                    startIntentsWithBackStack(ZomatoPayDeeplinkRouter.buildIntentFromUri(this, uri))
                } else if ("nps" == host) {
                    // nps links need survey as their first segment.
                    if (uri.pathSegments.size > 0 && "survey" == uri.pathSegments[0]) {
                        handleNpsReview(uri)
                    }
                } else if ("healthy" == host) {
                    openHealthyMealsSearch(uri)
                } else if ("meals_for_one" == host) {
                    openMfoSearch(uri)
                } else if ("edit_profile" == host) {
                    openEditProfile(uri)
                } else if ("ofse" == host) {
                    openOrderForSomeone(uri)
                } else if ("delivery_instructions" == host) {
                    openDeliveryInstructions(uri)
                } else if ("gifts" == host) {
                    handleGifting(uri)
                } else if ("qr_scan" == host) {
                    openQrScanner(uri)
                } else if ("dine" == host) {
                    openDineFlow(uri)
                } else if ("generic_payment_status" == host) {
                    handleDinePaymentStatus(uri)
                } else if ("otp_login" == host) {
                    handleLogin(uri)
                } else if ("zomaland" == host) {
                    routeZomalandLink(uri)
                } else if ("otp_login_mobile" == host) {
                    handleLogin(uri)
                } else if ("zfeedback" == host) {
                    openFeedbackFromUri(uri)
                } else if (uri.host != null && uri.host == "schedule") {
                    // schedule links with a query go to home or login. Without a query nothing
                    // starts.
                    val scheduleQuery = uri.query
                    if (scheduleQuery != null && scheduleQuery.trim { it <= ' ' }.length > 0) {
                        val queryParameterNames = uri.queryParameterNames
                        val scheduleParams = HashMap<String, String?>()
                        if (queryParameterNames != null) {
                            for (queryParam in queryParameterNames) {
                                scheduleParams[queryParam] = uri.getQueryParameter(queryParam)
                            }
                        }
                        launchHomeOrLogin()
                    }
                } else if (uri.host == "awards2023") {
                    openAwardsPage(uri)
                } else if (uri.host == "collection_v2") {
                    openCollectionListing(uri)
                } else if ("max_safety".equals(host, ignoreCase = true) && "know_more".equals(
                        uri.lastPathSegment,
                        ignoreCase = true
                    )
                ) {
                    // max_safety needs know_more as the last path segment, compared
                    // case-insensitively.
                    openKnowMoreRestaurant(uri)
                } else if ("reorder".equals(host, ignoreCase = true)) {
                    openOrderHistory(uri)
                } else if ("share_address".equals(host, ignoreCase = true)) {
                    // share_address needs a hash, and without one nothing starts.
                    if (uri.getQueryParameter("hash") != null) {
                        startIntentsWithBackStack(
                            SaveSharedAddressActivity.newIntent(
                                this,
                                uri.getQueryParameter("hash")!!
                            )
                        )
                    }
                } else if ("gift_card_balance".equals(host, ignoreCase = true)) {
                    val giftCardParams =
                        HashMap(NetworkUtils.parseQueryString(uri.query))
                    // The host text itself is passed to the balance page as its third argument.
                    startIntentsWithBackStack(GiftCardBalanceActivity.createIntent(this, giftCardParams, host))
                } else if ("gift_card_faq".equals(host, ignoreCase = true)) {
                    handleGiftCardFaq(uri)
                } else if ("gift_card".equals(host, ignoreCase = true)) {
                    val giftCardPathSegments = uri.pathSegments
                    if (!giftCardPathSegments.isEmpty()) {
                        handleGiftCard(uri, giftCardPathSegments)
                    } else {
                        launchHomeOrLogin()
                    }
                } else if ("wallet".equals(host, ignoreCase = true)) {
                    // wallet/add_money_cart prefills an integer amount: amount=500 gives 500,
                    // while amount=5.5 gives none. manage_autopay and home open their screens. All
                    // three wait for login.
                    val walletPathSegments = uri.pathSegments
                    if (walletPathSegments != null && walletPathSegments.size > 0) {
                        val walletPage = walletPathSegments[0]
                        if (walletPage != null) {
                            if (walletPage.equals(
                                    "add_money_cart",
                                    ignoreCase = true
                                )
                            ) {
                                val amount = uri.getQueryParameter("amount")
                                if (amount != null && isInteger(amount)) {
                                    runAfterLogin(
                                        Runnable {
                                            startIntentsWithBackStack(ZWalletCartActivity.createIntent(this, ZWalletAPIData(initialAmount = Integer.valueOf((amount).toInt()))))
                                        }
                                    )
                                } else {
                                    runAfterLogin(
                                        Runnable {
                                            startIntentsWithBackStack(ZWalletCartActivity.createIntent(this, ZWalletAPIData(initialAmount = null)))
                                        }
                                    )
                                }
                            } else if (walletPage.equals(
                                    "manage_autopay",
                                    ignoreCase = true
                                )
                            ) {
                                openManageAutopay()
                            } else if (walletPage.equals("home", ignoreCase = true)) {
                                openWalletHome()
                            }
                        }
                    }
                } else if ("upi".equals(host, ignoreCase = true) || "upi-pay".equals(
                        host,
                        ignoreCase = true
                    )
                ) {
                    // upi and upi-pay (any case) hand the full link to the payment SDK with a
                    // DELIVERY token request for the current country. The integrity-checker switch
                    // comes from remote config.
                    val paymentSdkClient = PaymentSdkClient(
                        this,
                        TokenRequest("DELIVERY", OrderUtils.countryId.toString()),
                        true
                    )
                    paymentSdkClient.handleUPIDeeplink(
                        this,
                        deeplink,
                        FirebaseRemoteConfig.getInstance().getValue("should_enable_integrity_checker").asBoolean()
                    )
                    mIsDeeplinkActionHandled = true
                    handled = true
                    // When the router was started for a result it stays open here.
                    // onActivityResult's ManageParentFragment branch is where it later copies a
                    // result back and finishes.
                    if (callingActivity == null) {
                        finish()
                    }
                } else {
                    // Any other host is checked against the remote-config list of deferred hosts.
                    handleUnsupportedHost(host)
                }
                if (!isAppResumed && !mFromNotification && !TextUtils.isEmpty(cityId)) {
                    val deeplinkEventBuilder = CustomEventMetric.builder()
                    deeplinkEventBuilder.setEventName(cityId)
                    deeplinkEventBuilder.setPrimaryValue(firstPathSegment)
                    deeplinkEventBuilder.setSecondaryValue(referralCode)
                    deeplinkEventBuilder.markAsDeeplinkEvent()
                    deeplinkEventBuilder.deeplinkUrl = deepLinkUrl
                    JumboLogger.log(deeplinkEventBuilder.build())
                }
            } else if ("upi" == uri.scheme && "pay" == uri.host) {
                val upiPaymentClient = PaymentSdkClient(
                    ZomatoApp.getInstance().applicationContext,
                    TokenRequest("DELIVERY", OrderUtils.countryId.toString()), true
                )
                upiPaymentClient.handleUPIDeeplink(
                    this,
                    deeplink,
                    FirebaseRemoteConfig.getInstance().getValue("should_enable_integrity_checker").asBoolean()
                )
                mIsDeeplinkActionHandled = true
                finish()
            }
        } catch (e: Exception) {
            // Any failure while routing is logged. handled keeps its value, so onCreate may still
            // fall back.
            CrashReporter.logException(e)
        }
    }

    /**
     * Sharing waits until the user is logged in. auto_share defaults to false when the parameter
     * is absent.
     */
    fun shareAppAfterLogin(uri: Uri, packageName: String?, category: String?) {
        // The share runs inside runAfterLogin's runnable, so for logged-in users it runs
        // immediately.
        runAfterLogin {
            shareApp(packageName, category, uri.getBooleanQueryParameter("auto_share", false))
        }
    }

    /**
     * Signed-out users get the login screen, which carries the link as an extra. Every path
     * finishes this activity.
     */
    fun openCalvizoDeepLink(deepLinkUrl: String) {
        // handled is set first, so it is already true if a later step throws.
        handled = true
        val intent: Intent =
            if (AppNavigator.isLoggedIn()) {
                Intent(this, HomeActivity::class.java)
            } else {
                LoginActivityV2.newIntent(this, "DeepLink")
            }
        intent.putExtra("calvizo_deeplink", deepLinkUrl)
        // When this check passes or this activity is the task root, a new back stack is built
        // around the intent. Otherwise the link goes to QuickDeliveryInit.openDeeplink with the
        // raw URL.
        if (NavUtils.shouldUpRecreateTask(this, intent) || isTaskRoot) {
            val stackBuilder = TaskStackBuilder.create(this)
            stackBuilder.addNextIntentWithParentStack(intent)
            stackBuilder.startActivities()
        } else {
            QuickDeliveryInit.openDeeplink(this, deepLinkUrl)
        }
        finish()
    }

    /**
     * Serves bookingSeated links.
     */
    fun openSeatedFlow(uri: Uri) {
        runAfterLogin(
            object : Runnable {
                override fun run() {
                    // Both parameters are required. A missing or non-numeric value makes parseInt
                    // throw NumberFormatException inside the post-login Runnable.
                    // isBookingTypeMedio counts as true only when it parses to exactly 1, so "1"
                    // gives true and "2" gives false.
                    val orderId = Integer.parseInt(uri.getQueryParameter("order_id"))
                    val isMedio =
                        Integer.parseInt(uri.getQueryParameter("isBookingTypeMedio")) == 1
                    val intent = Intent(this@DeepLinkRouter, SeatedFlowActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("order_id", orderId)
                    bundle.putBoolean("is_medio", isMedio)
                    intent.putExtras(bundle)
                    startIntentsWithBackStack(intent)
                }
            }
        )
    }

    /**
     * Serves tr_history links.
     */
    fun openBookingHistory() {
        startIntentsWithBackStack(Intent(this, BookingHistoryActivity::class.java))
    }

    /**
     * The raw query string is attached under the mycollection extra only when the first path
     * segment is "mycollection". Any other segment, or none, opens bookmarks without it.
     */
    fun openBookmarks(uri: Uri) {
        // Serves bookmark and bookmarks links. The first segment is read with getItemAt, and a
        // null result is compared as an empty string.
        val firstSegment: String? = getItemAt(0, uri.pathSegments)
        startIntentsWithBackStack(
            ((firstSegment ?: "") == "mycollection")
                .let {
                    val intent = Intent(this, NitroBookmarksActivity::class.java)
                    if (!it) {
                        return@let intent
                    }
                    // putExtra returns the same Intent, so the let block yields the intent in both
                    // branches.
                    intent.putExtra("mycollection", uri.query)
                }
        )
    }

    /**
     * Serves c and collections links.
     */
    fun openCollections(uri: Uri) {
        val intent = Intent(this, NitroCollectionActivity::class.java)
        // Each parameter is copied URL-decoded and only when present. NitroCollectionActivity then
        // sees no key rather than a null value.
        if (uri.getQueryParameter("type") != null) {
            intent.putExtra(
                "type",
                Strings.urlDecode(uri.getQueryParameter("type"))
            )
        }
        if (uri.getQueryParameter("city_id") != null) {
            intent.putExtra(
                "city_id",
                Strings.urlDecode(uri.getQueryParameter("city_id"))
            )
        }
        startIntentsWithBackStack(intent)
    }

    /**
     * Serves game links. The referral is tracked under "game" with the full link, then
     * BrandReferralActivity gets the type and all query params, with page_content put as null.
     */
    fun openBrandReferral(uri: Uri, deepLinkUrl: String) {
        com.application.zomato.brandreferral.BrandReferralHelper.trackReferralDeeplink("game", deepLinkUrl)
        // If reading the parameter throws, the exception is logged and an empty string is used. A
        // parameter that is simply absent stays null.
        val partnerIdentifier: String? = try {
            uri.getQueryParameter("type")
        } catch (e: Exception) {
            CrashReporter.logException(e)
            ""
        }
        val urlParams: HashMap<String, String> =
            NetworkUtils.parseQueryString(uri.query)
        val model = BrandReferralInitModel(partnerIdentifier, urlParams)
        val intent = Intent(this, BrandReferralActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("init_model", model)
        bundle.putSerializable("page_content", null)
        intent.putExtras(bundle)
        startIntentsWithBackStack(intent)
    }

    /**
     * Serves calendar links with the type and all query params.
     */
    fun openLegendsCalendar(uri: Uri) {
        // Same fallback as openBrandReferral: a thrown exception gives an empty string, an absent
        // parameter gives null.
        val type: String? = try {
            uri.getQueryParameter("type")
        } catch (e: Exception) {
            CrashReporter.logException(e)
            ""
        }
        val urlParams: HashMap<String, String> =
            NetworkUtils.parseQueryString(uri.query)
        val model = LegendsCalendarInitModel(type, urlParams)
        val intent = Intent(this, LegendsCalendarActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("init_model", model)
        intent.putExtras(bundle)
        startIntentsWithBackStack(intent)
    }

    fun openLocationVideos() {
        startIntentsWithBackStack(Intent(this, LocationVideosActivity::class.java))
    }

    /**
     * Serves collect_rewards links. HomeActivity gets nu_referral=true plus the use_case,
     * game_identifier and requires_login parameters.
     */
    fun openReferralHome(uri: Uri) {
        val useCase = uri.getQueryParameter("use_case")
        val gameIdentifier = uri.getQueryParameter("game_identifier")
        val requiresLogin = uri.getQueryParameter("requires_login")
        val snowplowHome = Intent(this, HomeActivity::class.java)
        snowplowHome.putExtra("nu_referral", true)
        snowplowHome.putExtra("use_case", useCase)
        snowplowHome.putExtra("game_identifier", gameIdentifier)
        snowplowHome.putExtra("requires_login", requiresLogin)
        snowplowHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Either branch starts HomeActivity with the referral extras. Query values may be null and
        // are passed through as they are.
        if (NavUtils.shouldUpRecreateTask(this, snowplowHome) || isTaskRoot) {
            val stackBuilder = TaskStackBuilder.create(this)
            stackBuilder.addNextIntentWithParentStack(snowplowHome)
            stackBuilder.startActivities()
        } else {
            NavUtils.navigateUpTo(this, snowplowHome)
        }
        handled = true
        finish()
    }

    /**
     * Opens a web page in WebViewActivity for urls UrlValidator accepts, with the header title
     * from the query.
     */
    fun openWebUrl(uri: Uri) {
        val headerTitle = uri.getQueryParameter("header_title")
        var url = ""
        // A missing url parameter becomes an empty string, so the decode and check below never
        // receive null.
        if (uri.getQueryParameter("url") != null) {
            url = uri.getQueryParameter("url")!!
        }

        val decodedUrl = Strings.urlDecode(url)
        // The check runs on the decoded URL, but both branches pass on the original encoded value.
        // Rejected URLs go to openUrlAndFinish; accepted ones open WebViewActivity.
        if (!UrlValidator.isTrustedUrl(decodedUrl)) {
            openUrlAndFinish(url)
            return
        }
        startIntentsWithBackStack(
            WebViewActivity.buildIntent(
                this,
                url,
                headerTitle,
                false
            )
        )
    }

    /**
     * Serves invite links, where both arguments are null, and the after-login share. A package
     * name shares straight through that app. Otherwise a plain-text chooser opens with the app
     * share message.
     */
    fun shareApp(packageName: String?, category: String?, isAutoShare: Boolean) {
        handled = true
        // When the activity was relaunched from recents, the share is not repeated. The user is
        // sent to home or login instead.
        if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) {
            launchHomeOrLogin()
        } else if (!TextUtils.isEmpty(packageName)) {
            OrderUtils.shareViaApp(this, packageName, category, isAutoShare)
            finish()
        } else {
            try {
                val shareBody = baseContext.getString(R.string.share_zomato_app)
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                startActivity(
                    Intent.createChooser(
                        sharingIntent,
                        resources.getString(R.string.toast_share_longpress)
                    )
                )
            } catch (e: Throwable) {
                // Any failure building or starting the chooser is only logged, and the activity
                // still finishes.
                CrashReporter.logException(e)
            }
            finish()
        }
    }

    /**
     * Serves collection_v2 links as a COLLECTION_V2 search page.
     */
    fun openCollectionListing(uri: Uri) {
        val path = uri.getQueryParameter("path")
        var urlV2 = "/gateway/search/v1/get_listing_by_usecase"
        // For example, path "top" gives "/gateway/search/v1/get_listing_by_usecase/top". An empty
        // or missing path keeps the base URL.
        urlV2 = if (!TextUtils.isEmpty(path)) {
            urlV2 + "/" + path
        } else {
            urlV2
        }
        val data = ApiCallActionData(
            urlV2, null, null,
            null, null, null,
            null, null, null, null
        )
        val urlParams: HashMap<String, String> =
            NetworkUtils.parseQueryString(
                uri.query
            )
        var postJson: String? = null
        val extras = intent.extras
        // post_body comes from the launching intent's extras, not from the URI, and stays null
        // when absent.
        if (extras != null && extras.getString("post_body") != null) {
            postJson = intent.extras!!.getString("post_body")
        }
        // page_type becomes the page title, and an absent value gives an empty title.
        val pageType = uri.getQueryParameter("page_type")
        val model = SearchV14Activity.InitModel(
            "",
            null,
            urlParams,
            null,
            SearchResultType.COLLECTION_V2,
            false,
            pageType
                ?: "",
            postJson,
            null,
            data,
            null, null,
            SearchV14Activity.SearchPageTrackingData(SCREEN_FAILURE_TYPE.COLLECTION_V2_SCREEN_FAILURE)
        )
        startIntentsWithBackStack(
            SearchV14Activity.createIntent(this, model)
        )
    }

    fun routeToHome() {
        // Goes to home or login, but only after the login gate, so logged-out users see login
        // first.
        runAfterLogin( Runnable { launchHomeOrLogin() })
    }

    // Starts the screens directly when the app is already running; otherwise opens them
    // on top of a fresh home screen.
    fun startIntentsWithBackStack(vararg intents: Intent?) {
        // When the app is already running, the targets start on top of the current task. Otherwise
        // a fresh task is built with HomeActivity underneath.
        if (isAppResumed) {
            // Only retryCount equal to 1 triggers the slide-in-from-bottom transition. Any other
            // value uses the default animation.
            if (retryCount == 1) {
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.fade_out);
            }
            startActivities(intents)
        } else {
            val ctx: Context = applicationContext
            // The session is marked as opened from a deep link before the fresh task starts.
            LocationController.getInstance().sessionData.isOpenedFromDeeplink = true

            val intentList1 = ArrayList<Intent?>()
            // HomeActivity always goes first, so pressing Back from the target screens lands on
            // home. Null entries in intents are skipped.
            val startIntent = Intent(this, HomeActivity::class.java)
            startIntent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            intentList1.add(startIntent)
            for (i in intents.indices) {
                if (intents[i] != null) {
                    intentList1.add(intents[i])
                }
            }

            if (intentList1.isEmpty()) {
                throw IllegalStateException(
                    "No intents added to TaskStackBuilder; cannot startActivities"
                )
            }
            val arrayOfIntents = intentList1.toTypedArray()
            // Only the first intent gets NEW_TASK, CLEAR_TASK and TASK_ON_HOME. Together they wipe
            // any existing task and root the new one at HomeActivity. A copy of that intent is
            // flagged and put back in the array.
            arrayOfIntents[0] = Intent(
                arrayOfIntents[0]
            ).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        or Intent.FLAG_ACTIVITY_TASK_ON_HOME
            )
            // The application context is used here, which is why the first intent must carry
            // NEW_TASK.
            ctx.startActivities(arrayOfIntents, null)
        }
        // Both branches end the same way: the link is marked handled and this activity finishes.
        handled = true
        finish()
    }

    /**
     * Serves max_safety/know_more links.
     */
    fun openKnowMoreRestaurant(uri: Uri) {
        val resId = uri.getQueryParameter("res_id")
        // An empty or missing res_id falls back to home or login.
        if (!TextUtils.isEmpty(resId)) {
            val intent = Intent(this, KnowMoreRestaurantActivity::class.java)
            intent.putExtra("restaurant_id", resId)
            startIntentsWithBackStack(intent)
        } else {
            launchHomeOrLogin()
        }
    }

    /**
     * Two-argument form that always passes the fixed hash "event".
     */
    fun openSinglePost(postId: Int, userId: String) {
        startIntentsWithBackStack(SinglePostPage.createIntent(this, postId, userId, "event"))
    }

    /**
     * The options are applied only when the app is running and a single intent is passed. Several
     * intents start without them, and the fresh-task branch never uses them.
     */
    fun startIntentsWithOptions(options: ActivityOptionsCompat, vararg intents: Intent?) {
        if (isAppResumed) {
            if (intents != null) {
                if (intents.size > 1) {
                    startActivities(intents)
                } else {
                    startActivity(intents[0], options.toBundle())
                }
            }
        } else {
            val ctx: Context = applicationContext
            val intentList1 = ArrayList<Intent?>()
            val startIntent = Intent(this, HomeActivity::class.java)
            startIntent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            intentList1.add(startIntent)
            if (intents != null) {
                for (i in intents.indices) {
                    if (intents[i] != null) {
                        intentList1.add(intents[i])
                    }
                }
            }
            if (intentList1.isEmpty()) {
                throw IllegalStateException(
                    "No intents added to TaskStackBuilder; cannot startActivities"
                )
            }
            val arrayOfIntents = intentList1.toTypedArray()
            arrayOfIntents[0] = Intent(
                arrayOfIntents[0]
            ).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        or Intent.FLAG_ACTIVITY_TASK_ON_HOME
            )
            ctx.startActivities(arrayOfIntents, null)
        }
        handled = true
        finish()
    }

    fun openDelivery(uri: Uri) {
        // The cached mapping for "delivery" is handed to appendOldDeeplink, or an empty string
        // when the cache or key is absent. The result is routed again through handleDeepLink.
        val urlMap = SearchDeeplinkCache.deeplinks
        val index = urlMap?.get("delivery")
        val updatedUri =
            appendOldDeeplink(
                uri,
                index ?: ""
            )
        handleDeepLink(updatedUri)
    }

    /**
     * Serves single_serve links as a SINGLE_SERVE search page with the parsed query.
     */
    fun openHomeSearch(uri: Uri) {
        val urlParams: HashMap<String, String> =
            NetworkUtils.parseQueryString(
                uri.query
            )
        val model = SearchV14Activity.InitModel(
            "",
            null,
            urlParams,
            null,
            SearchResultType.SINGLE_SERVE,
            false,
            "",
            null,
            null,
            null, null, null,
            SearchV14Activity.SearchPageTrackingData(SCREEN_FAILURE_TYPE.HOME_SEARCH_SCREEN_FAILURE)
        )
        startIntentsWithBackStack(
            SearchV14Activity.createIntent(this, model)
        )
    }

    /**
     * Opens the menu with the first path segment as order_id and a numeric res_id.
     */
    fun openResMenuCart(uri: Uri) {
        val pathSegments = uri.getPathSegments()
        if (pathSegments != null) {
            // An empty path, or a res_id that isValidNumber rejects, leaves this method without
            // starting a screen or finishing. The first path segment is taken as the order id.
            if (pathSegments.size <= 0) {
                return
            }
            val orderId = pathSegments[0]
            val resIdStr = uri.getQueryParameter("res_id")
            if (isInteger(resIdStr)) {
                val resId = resIdStr!!.toInt()
                val extras = Bundle()
                extras.putInt("res_id", resId)
                extras.putString("order_id", orderId)
                startIntentsWithBackStack(
                    ResMenuCartActivity.createIntent(
                        this,
                        extras,
                        resId,
                        ResMenuInitModel.Flow.MENU,
                        null
                    )
                )
            }
        }
    }

    fun openGold(uri: Uri) {
        // Same re-routing as openDelivery, keyed by "gold".
        val urlMap = SearchDeeplinkCache.deeplinks
        val index = urlMap?.get("gold")
        val updatedUri =
            appendOldDeeplink(
                uri,
                index ?: ""
            )
        handleDeepLink(updatedUri)
    }

    fun openSubscription(uri: Uri) {
        // Only type=faq opens the subscription FAQ with plan_type. Any other type, or none, opens
        // SubscriptionActivity with the full query map.
        if (uri.getQueryParameter("type") == "faq") {
            val planType = uri.getQueryParameter("plan_type")
            val intent = Intent(this, EditionFaqActivity::class.java)
            intent.putExtra("faq_type", "subscription")
            intent.putExtra("faq_params", planType)
            startIntentsWithBackStack(intent)
        } else {
            val type: String? = try {
                uri.getQueryParameter("type")
            } catch (e: Exception) {
                CrashReporter.logException(e)
                ""
            }
            val urlParams: HashMap<String, String> =
                NetworkUtils.parseQueryString(
                    uri.query
                )
            val model = SubscriptionsInitModel(type, urlParams)
            val intent = Intent(this, SubscriptionActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("init_model", model)
            intent.putExtras(bundle)
            startIntentsWithBackStack(intent)
        }
    }

    /**
     * Serves meals_for_one links as a search page of the result type getMfoSearchResultType gives.
     */
    fun openMfoSearch(uri: Uri) {
        val urlParams: HashMap<String, String> =
            NetworkUtils.parseQueryString(
                uri.query
            )
        val model = SearchV14Activity.InitModel(
            "",
            null,
            urlParams,
            null,
            getMfoSearchResultType(),
            false,
            "",
            null,
            null,
            null, null, null,
            SearchV14Activity.SearchPageTrackingData(SCREEN_FAILURE_TYPE.HOME_SEARCH_SCREEN_FAILURE)
        )
        startIntentsWithBackStack(
            SearchV14Activity.createIntent(this, model)
        )
    }

    fun openDineout(uri: Uri) {
        // Same re-routing as openDelivery, keyed by "dineout".
        val urlMap = SearchDeeplinkCache.deeplinks
        val index = urlMap?.get("dineout")
        val updatedUri =
            appendOldDeeplink(uri, index ?: "")
        handleDeepLink(updatedUri)
    }

    fun openDineoutSection(uri: Uri) {
        // Uses the same "dineout" key as openDineout, so both produce the same re-routed link.
        val urlMap = SearchDeeplinkCache.deeplinks
        val index = urlMap?.get("dineout")
        val updatedUri =
            appendOldDeeplink(uri, index ?: "")
        handleDeepLink(updatedUri)
    }

    /**
     * Opens a crystal tab, or passes the tab to the picture-in-picture screen. Each call first
     * sends a crystal_funnel tracking event with the tab id.
     */
    fun openCrystalTab(
        tab: String,
        deepLinkProps: HashMap<*, *>? = null,
        isNativeDeepLink: Boolean = false,
        shouldResetUiLayer: Boolean = true
    ) {
        JumboTableUtils.sendTrackingEvent(
            "crystal_funnel",
            "deeplink_router_tab_id",
            tab,
            "",
            "",
            "",
            "",
            "",
            "",
            ""
        )
        // In picture-in-picture mode nothing new is started. If the stored UI layer reference
        // still yields an instance, it is told to close PiP with the requested tab. Otherwise a
        // PipCloseEvent carrying the same data is posted on the EventBus.
        if (SharedPrefs.getBoolean("current_pip_mode", false)) {
            val pipCloseData =
                PipCloseEventData(false, tab, isNativeDeepLink, deepLinkProps as HashMap<String, String>?)
            if (RecentTasksUtils.activityRef != null && RecentTasksUtils.activityRef?.get() != null) {
                RecentTasksUtils.activityRef?.get()?.handlePipClose(pipCloseData)
            } else {
                EventBus.post(
                    EventMessage(
                        CrystalActivityV2.ActivityEventKey,
                        pipCloseData
                    )
                )
            }
            // This branch sets handled but does not call finish.
            handled = true
        } else {
            CrystalActivityV2.createIntent(
                this,
                tab,
                intent.getBooleanExtra(
                    "isSourceAerobar",
                    false
                ), isNativeDeepLink, deepLinkProps
            ).apply {
                // CLEAR_TOP alone recreates an existing CrystalActivityV2 in the task. Adding
                // SINGLE_TOP when shouldResetUiLayer is false delivers the intent to the existing
                // instance instead.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                if (!shouldResetUiLayer) {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                startIntentsWithBackStack(this)
            }
        }
    }

    /**
     * Serves leaderboard_faq links.
     */
    fun openGoldLeaderboardFaq() {
        // The FAQ starts directly, without HomeActivity behind it, whether or not the app is
        // resumed.
        startActivity(
            GoldFAQActivity.createIntent(
                this,
                GoldFaqInitModel(
                    null,
                    null,
                    null,
                    null,
                    FaqPageType.TYPE_LEADERBOARD
                )
            )
        )
        handled = true
        finish()
    }

    /**
     * Serves payments/tokenize links. Logged-out users get login and the router finishes.
     * Logged-in users get tokenisation for the stored uid, with "DeepLinkRouter" as the source.
     */
    fun openCardTokenisation(tokenisationType: String) {
        runIfLoggedIn(Runnable {
            val userId = SharedPrefs.getUid().toString()
            val paymentsClient: PaymentsFunctions =
                PaymentSdkClient(this, TokenRequest(tokenisationType, userId), false)
            val initData = TokenisationInitData(tokenisationType, userId, null, "DeepLinkRouter")
            paymentsClient.ensureInitialized()
            // If this lookup yields null, the method throws instead of starting tokenisation. The
            // payment client has already been initialized by then.
            val activity: Activity = com.library.zomato.ordering.utils.CommonUtils3.findActivity(this)
                ?: throw RuntimeException("[CRASH] Activity context not provided")
            val tokenisationIntent = Intent(activity, CardTokenisationActivity::class.java)
            tokenisationIntent.putExtra("init_data", initData)
            startIntentsWithBackStack(tokenisationIntent)
        })
    }

    /**
     * Serves unified-support, zchat and chat links.
     */
    fun openChat(uri: Uri) {
        val chatIntent = Intent(this, ChatSDKDeepLinkRouter::class.java)
        // This passes the stored deepLinkUri field, not the uri argument. The field must hold the
        // full link before this runs.
        chatIntent.putExtra("uri", deepLinkUri)
        val serviceType = uri.getQueryParameter("service_type")
        var crystalIntent: Intent? = null
        // A missing or empty service_type clears the stored chat type rather than leaving a value
        // from an earlier chat.
        SharedPrefs.putString(
            "last_chat_type",
            if (serviceType == null || TextUtils.isEmpty(serviceType)) null else serviceType
        )
        val previousView = uri.getQueryParameter("previousView")
        var orderId = uri.getQueryParameter("orderId")
        // The order id is kept only when the chat was opened from the crystal screen. Without it,
        // no crystal screen is placed under the chat.
        if (previousView != "crystal" || orderId == null) {
            orderId = null
        }
        if (orderId != null) {
            crystalIntent = CrystalActivityV2.createIntent(this, orderId, false, false, null)
            crystalIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // With no resumed activity, rebuild the back stack starting from home
        if ((application as ZomatoApp).activityTracker.resumedCount == 0) {
            val stackBuilder = TaskStackBuilder.create(applicationContext)
            val homeIntent = Intent(this, HomeActivity::class.java)
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            stackBuilder.addNextIntent(homeIntent)
            if (crystalIntent != null) {
                stackBuilder.addNextIntent(crystalIntent)
            }
            stackBuilder.addNextIntent(chatIntent)
            stackBuilder.startActivities()
        } else if (crystalIntent != null) {
            // With an app screen resumed, the crystal and chat screens start on the current task,
            // with chat on top.
            startActivities(arrayOf(crystalIntent, chatIntent))
        } else {
            startActivity(chatIntent)
        }
        // Marked handled before finishing so this router is not treated as an unrouted link.
        handled = true
        finish()
    }

    fun openDeliveryInstructions(uri: Uri) {
        val addressId = uri.getQueryParameter("address_id")
        val source = uri.getQueryParameter("source")
        val deliveryInstruction = uri.getQueryParameter("delivery_instruction")
        val tabId = uri.getQueryParameter("tab_id")
        // Nothing opens without an address_id. source, delivery_instruction and tab_id may be null
        // and are passed through as they are.
        if (!TextUtils.isEmpty(addressId)) {
            val bundle = Bundle()
            bundle.putString("address_id", addressId)
            bundle.putString("source", source)
            bundle.putString("delivery_postback_params", deliveryInstruction)
            bundle.putString("tab_id", tabId)
            val instructionIntent = Intent(this, DeliveryInstructionActivity::class.java)
            instructionIntent.putExtras(bundle)
            startIntentsWithBackStack(instructionIntent)
        }
    }

    /**
     * Serves goldVisitUnlock links. Login is required, and for logged-out users the router
     * finishes after opening login.
     */
    fun openGoldUnlock(visitId: Int) {
        runIfLoggedIn(Runnable {
            val unlockIntent = Intent(this, GoldUnlockActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("visit_id", visitId)
            unlockIntent.putExtras(bundle)
            startIntentsWithBackStack(unlockIntent)
        })
    }

    fun openDineFlow(uri: Uri) {
        // Only the first path segment picks the dine screen, and the query string becomes the init
        // model for every branch. An unknown or missing segment starts nothing.
        val pathSegments = uri.pathSegments ?: return
        if (pathSegments.size > 0) {
            val segment = pathSegments[0]
            @Suppress("UNCHECKED_CAST")
            val queryMap = NetworkUtils.parseQueryParams(uri) as HashMap<String, String>
            when (segment) {
                "table_view" -> {
                    val model = DineTableReviewInitModel(queryMap)
                    startIntentsWithBackStack(DineTableReviewActivity.createIntent(this, model))
                }
                "payment_status" -> {
                    val model = DinePaymentStatusInitModel(queryMap)
                    startIntentsWithBackStack(DinePaymentStatusActivity.createIntent(this, model))
                }
                "cart" -> {
                    val model = DineCheckoutCartInitModel(queryMap)
                    val cartIntent = Intent(this, DineCheckoutCartActivity::class.java)
                    cartIntent.putExtra("init_model", model)
                    startIntentsWithBackStack(cartIntent)
                }
                "menu" -> {
                    // dine/menu reuses handleOrder in the "dineout" delivery mode, so the
                    // restaurant id comes from wherever handleOrder reads it for that mode.
                    handleOrder(uri, false, "dineout")
                    // This branch finishes explicitly after opening the menu.
                    finish()
                }
                "order_history" -> {
                    val model = DineTimelineInitModel(queryMap)
                    val timelineIntent = Intent(this, DineTimelineActivity::class.java)
                    timelineIntent.putExtra("init_model", model)
                    startIntentsWithBackStack(timelineIntent)
                }
                "welcome" -> {
                    val model = DineWelcomeInitModel(queryMap)
                    val welcomeIntent = Intent(this, DineWelcomeActivity::class.java)
                    welcomeIntent.putExtra("init_model", model)
                    startIntentsWithBackStack(welcomeIntent)
                }
                "order_details" -> {
                    val model = DineHistoryInitModel(queryMap)
                    val historyIntent = Intent(this, DineHistoryOrderActivity::class.java)
                    historyIntent.putExtra("HISTORY_INIT_MODEL", model)
                    startIntentsWithBackStack(historyIntent)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Serves uploadphoto links: after login, the restaurant chooser opens in photo mode.
     */
    fun openChooseRestaurantForPhotos() {
        runIfLoggedIn(Runnable {
            val target = ChooseRestaurantActivity.Target.TARGET_PHOTOS
            val chooseIntent = Intent(this, ChooseRestaurantActivity::class.java)
            chooseIntent.putExtra("target", target)
            startIntentsWithBackStack(chooseIntent)
        })
    }

    /**
     * When the user is logged out, the runnable is dropped, not queued. The login flow opens, the
     * link counts as handled, and this activity closes.
     */
    /**
     * Logged in: the runnable runs now. Logged out: login opens for a result (19993) and the
     * runnable is dropped; onActivityResult routes the saved link again after a successful login,
     * and finishes otherwise. handled is set so no home screen opens over the login.
     */
    fun runAfterLogin(runnable: Runnable) {
        if (AppNavigator.isLoggedIn()) {
            // The runnable runs synchronously on the caller's stack. An exception it throws
            // therefore reaches the caller, e.g. handleDeepLink's catch.
            runnable.run()
        } else {
            AppNavigator.openLogin(true, this, "DeepLink", null)
            handled = true
        }
    }

    /**
     * Unlike runAfterLogin, logged-out users get login opened with false, and this router finishes
     * at once, so the link is not routed again after login.
     */
    fun runIfLoggedIn(runnable: Runnable) {
        if (AppNavigator.isLoggedIn()) {
            runnable.run()
        } else {
            AppNavigator.openLogin(false, this, "DeepLink", null)
            handled = true
            finish()
        }
    }

    fun openCollection(instantUri: Uri, collectionId: String, deeplinkQuery: String) {
        // The user event sends the restaurantId field, filled from the trigger_identifier extra,
        // as its third value.
        JumboLogger.trackUserEvent(
            "opened_collection",
            "deeplink",
            restaurantId,
            "",
            "button_tap"
        )
        val intent = Intent(
            this,
            CollectionDetailsActivity::class.java
        )
        val collectionBundleClass = CollectionBundleDataClass()
        collectionBundleClass.source = "DeepLinkRouter"
        collectionBundleClass.collectionId = collectionId
        collectionBundleClass.deeplinkQuery = deeplinkQuery

        val entityId = instantUri.getQueryParameter("entity_id")
        // A non-numeric entity_id is ignored, and the bundle keeps its defaults. A numeric one
        // fills both entityId and cityId, so "5" sets both to 5.
        if (!TextUtils.isEmpty(entityId) && isInteger(entityId)) {
            collectionBundleClass.entityId = Integer.parseInt(entityId)
            collectionBundleClass.cityId = Integer.parseInt(entityId)
        }

        val entityType = instantUri.getQueryParameter("entity_type")
        // entity_type is copied only when present and non-empty.
        if (!TextUtils.isEmpty(entityType)) {
            collectionBundleClass.entityType = entityType
        }

        val bundle = Bundle()
        bundle.putSerializable(
            "TRIGGER_COLLECTION_DATA_BUNDLE_CLASS",
            collectionBundleClass
        )
        intent.putExtra("TRIGGER_COLLECTION_DATA_BUNDLE", bundle)
        startIntentsWithBackStack(intent)
    }

    /**
     * Serves vibe and stories links.
     */
    fun openStories(instantUri: Uri, storyType: String) {
        if (instantUri.pathSegments != null) {
            val pathSegments = instantUri.pathSegments
            if (pathSegments.size > 0) {
                val params = HashMap<String, Any>()

                // Every query parameter is copied first, so the action and story_ids set below
                // overwrite any query values with those names.
                if (instantUri.queryParameterNames != null && instantUri.queryParameterNames.size > 0) {
                    val names = instantUri.queryParameterNames
                    if (names != null) {
                        for (name in names) {
                            params[name] = instantUri.getQueryParameter(name)
                        }
                    }
                }

                // Only the first path segment is used, as the single story id. An empty path opens
                // nothing.
                val collectionId = pathSegments[0]

                params["action"] = "get_collections_snippet"
                val colIdsList = ArrayList<String>()
                colIdsList.add(collectionId)
                params["story_ids"] = colIdsList

                val piggyList = ArrayList<ZStoryPiggybackData>()
                val piggyback: ZStoryPiggybackData
                // The two branches differ only in the endpoint. "vertical" loads the feed URL, and
                // any other type loads the collection URL.
                if ("vertical" == storyType) {
                    val actionData = ApiCallActionData(ZStoriesApi.ZStoriesApiUrls.feedUrl)
                    piggyback = ZStoryPiggybackData(0, "", null, params, null, actionData)
                } else {
                    val actionData =
                        ApiCallActionData(ZStoriesApi.ZStoriesApiUrls.collectionUrl)
                    piggyback = ZStoryPiggybackData(0, "", null, params, null, actionData)
                }

                piggyList.add(piggyback)
                startIntentsWithBackStack(
                    ZStoriesActivity.IntentLauncher.createIntent(
                        this,
                        ZStoriesPiggybackWrapper(piggyList, 0, storyType)
                    )
                )
            }
        }
    }

    /**
     * Serves edit_profile links with the parsed query.
     */
    fun openEditProfile(uri: Uri) {
        startIntentsWithBackStack(EditProfileActivity.createIntent(this, NetworkUtils.parseQueryParams(uri)))
    }

    /** qr_scan: the scanner page, fetched with the link's query params (e.g. qr_type, res_id). */
    fun openQrScanner(uri: Uri) {
        startIntentsWithBackStack(QrCaptureActivity.createIntent(this, NetworkUtils.parseQueryParams(uri)))
    }

    /**
     * Opens collection details from a share hash instead of a collection id.
     */
    fun openCollectionByShareHash(shareHash: String) {
        JumboLogger.trackUserEvent(
            "opened_collection",
            "deeplink",
            restaurantId,
            "",
            "button_tap"
        )
        val intent = Intent(
            this,
            CollectionDetailsActivity::class.java
        )
        val collectionBundleClass = CollectionBundleDataClass()

        collectionBundleClass.source = "DeepLinkRouter"
        collectionBundleClass.ucShareHash = shareHash

        val bundle = Bundle()
        bundle.putSerializable(
            "TRIGGER_COLLECTION_DATA_BUNDLE_CLASS",
            collectionBundleClass
        )
        intent.putExtra("TRIGGER_COLLECTION_DATA_BUNDLE", bundle)
        startIntentsWithBackStack(intent)
    }

    fun openEditorialReview(resId: Int) {
        val reviewIntent = EditorialReviewActivity.createIntent(this, null, resId)
        if (isAppResumed) {
            startIntentsWithBackStack(reviewIntent)
        } else {
            // When the app was not resumed, the restaurant page is pushed under the review, so
            // back lands on that restaurant rather than exiting.
            startIntentsWithBackStack(buildRestaurantMenuIntent(resId, null), reviewIntent)
        }
    }

    /**
     * Serves notifications links. Login is required, and for logged-out users the router finishes
     * after opening login.
     */
    fun openNotifications() {
        runIfLoggedIn(Runnable {
            val notificationIntent = Intent(this, NotificationActivity::class.java)
            notificationIntent.putExtra("source", "DeepLinkRouter")
            startIntentsWithBackStack(notificationIntent)
        })
    }

    /**
     * Opens the restaurant page on its events action. The restaurant page reads no event id, so
     * eventId only picks this route.
     */
    fun openRestaurantEvent(resId: Int, eventId: String) {
        // The events action key is the only routing data passed, so the page opens on its events
        // section.
        val bundle = Bundle()
        bundle.putString("DEEPLINK_RESTAURANT_ACTION_KEY", "events")
        openResPage(resId, bundle)
    }

    fun openEventList(ctlId: String?) {
        val eventListIntent = Intent(this, EventListActivity::class.java)
        // ctl_id is attached only when given, so the screen can tell a missing id from an empty
        // one.
        if (ctlId != null) {
            eventListIntent.putExtra("ctl_id", ctlId)
        }
        startIntentsWithBackStack(eventListIntent)
    }

    fun openOrderForSomeone(uri: Uri) {
        val tabId = uri.getQueryParameter("tab_id")
        val resId = uri.getQueryParameter("res_id")
        val presentationStyle = uri.getQueryParameter("presentation_style")
        // A res_id that is present but not an integer still passes the check below and is sent as
        // 0.
        val resIdValue: Int = if (isInteger(resId)) Integer.parseInt(resId) else 0
        // Both tab_id and res_id must be non-empty, otherwise nothing is launched.
        if (!TextUtils.isEmpty(tabId) && !TextUtils.isEmpty(resId)) {
            val source = OrderForSomeOneActivity.Source.DEEPLINK.toString()
            startIntentsWithBackStack(
                OrderForSomeOneActivity.createIntent(this, tabId, resIdValue, source, presentationStyle, null, null)
            )
        }
    }

    /**
     * The override is final so subclasses cannot skip resuming a pending link after login.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The base class sees every result first.
        super.onActivityResult(requestCode, resultCode, data)
        // On RESULT_OK the saved link is routed again and the activity stays open. Any other
        // result for this request falls through to finish.
        if (requestCode == 19993) {
            if (resultCode == Activity.RESULT_OK) {
                handleDeepLink(deepLinkUri.orEmpty())
                return
            }
        } else if (requestCode == ManageParentFragment.THIRD_ACTIVITY_REQUEST_CODE) {
            // The UPI screen's result is passed back to whoever started this router before it
            // finishes.
            setResult(resultCode, data)
        }
        finish()
    }

    /**
     * Entry point. It reads launch context into fields and resolves the link text. Cold starts
     * without a location are sent to Splash. Otherwise the link is routed, with a fallback when
     * nothing handled it.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.url_router)
        try {
            // The stored uid ends up in pendingRequestCode, which openUserStats later uses.
            pendingRequestCode = SharedPrefs.getInt("uid", 0)
            val bundle = intent.extras
            if (bundle != null) {
                // A "uri" extra wins: the intent data below is read only when this left
                // deepLinkUri empty.
                if (bundle.containsKey("uri")) {
                    deepLinkUri = bundle.getString("uri")
                }
                if (bundle.containsKey("isSourceInApp")) {
                    // isSourceInApp=true means the app is already running, so screens are started
                    // on the current task.
                    isAppResumed = bundle.getBoolean("isSourceInApp", false)
                }
                if (bundle.containsKey("fromShowNotification")) {
                    // The key's presence marks a notification launch. mFromNotification then
                    // suppresses the open event, and isSourcePushNotification becomes false
                    // whatever the value.
                    fromNotification = bundle.getBoolean("fromShowNotification", false)
                    mFromNotification = fromNotification
                    isSourcePushNotification = false
                }
                if (bundle.containsKey("trigger_identifier")) {
                    // A key that maps to null yields "external".
                    restaurantId = bundle.getString("trigger_identifier", "external")
                }
                if (bundle.containsKey("SURGE_ADS_SOURCE")) {
                    surgeAdsSource = bundle.getString("SURGE_ADS_SOURCE")
                }
                if (bundle.containsKey("source")) {
                    referrerName = bundle.getString("source")
                }
                if (bundle.containsKey("title")) {
                    title = bundle.getString("title")
                }
                if (bundle.containsKey("source_snippet_id")) {
                    sourceSnippetId = bundle.getString("source_snippet_id")
                }
                if (bundle.containsKey("transition_style")) {
                    // The transition_style extra is stored in retryCount.
                    retryCount = bundle.getInt("transition_style", 0)
                }
                // Push launches with a non-empty track_id log a PushNotificationClick event
                // labelled with that id.
                if (bundle.getBoolean("zpush")) {
                    val trackingEvent = bundle.getString("track_id", "")
                    if (!TextUtils.isEmpty(trackingEvent)) {
                        // Android 12+ devices, or when turned on from remote config: record the click here
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || FirebaseRemoteConfig.getInstance().getBoolean("TURN_OFF_NOTIFICATION_TRAMPOLINE")) {
                            TrackNotificationHelper.scheduleClickTrack(this, bundle)
                        }
                        val builder = TrackingEvent()
                        builder.category = "ConsumerPushNotification"
                        builder.action = "PushNotificationClick"
                        builder.label = trackingEvent
                        JumboLogger.logEvent(builder.build())

                        // Do tracking for push notifications sent from Ads service.
                        // Ads metadata bundle will be present with source key being "ads-service"
                        val metadata = bundle.getBundle("ads_metadata")
                        val isAdsService = "ads-service" == metadata?.getString("source")
                        if (metadata != null && isAdsService) {
                            // Every metadata key except source becomes a KeyValue, e.g.
                            // {source=ads-service, campaign=c1} yields the single pair
                            // campaign=c1.
                            val metadataList = metadata.keySet().filter { key -> key != "source" }.map { key ->
                                KeyValue().apply {
                                    setKey(key)
                                    setValue(metadata.getString(key, ""))
                                }
                            }
                            TrackingHelper.trackClick(ArrayList(metadataList))
                        }
                    }
                }

                // Launches from app shortcuts send a tracking event whose category is
                // shortcut_tracking_id, which is empty when absent.
                if (referrerName != null && referrerName.equals("shortcuts", ignoreCase = true)) {
                    val id = bundle.getString("shortcut_tracking_id", "")
                    val trackingEvent = TrackingEvent()
                    trackingEvent.category = id
                    trackingEvent.send()
                }
            }
            // Only a VIEW intent with data is read, and only when no "uri" extra was given.
            if (TextUtils.isEmpty(deepLinkUri) && intent != null && intent.data != null && Intent.ACTION_VIEW == intent.action) {
                deepLinkUri = intent.data.toString()
                if (intent.data!!.queryParameterNames.contains("deep_link_value")) {
                    if (!TextUtils.isEmpty(intent.data!!.getQueryParameter("deep_link_value"))) {
                        val deepLinkValue = decodeDeepLinkValue()
                        if (deepLinkValue != null) {
                            deepLinkUri = deepLinkValue
                        }
                    }
                    // af_sub1 is tracked only when deep_link_value is also non-empty.
                    if (intent.data!!.queryParameterNames.contains("af_sub1")) {
                        if (!TextUtils.isEmpty(intent.data!!.getQueryParameter("deep_link_value"))) {
                            val af_sub1 = intent.data!!.getQueryParameter("af_sub1")
                            val trackingEvent = TrackingEvent()
                            trackingEvent.category = "appsflyer_onelink_linking"
                            trackingEvent.action = af_sub1
                            trackingEvent.send()
                        }
                    }
                    // The final link text is reported, whether or not it was decoded.
                    deepLinkUri?.let { TrackingHelper.trackDeepLink(false, it) }
                } else if (intent.data!!.queryParameterNames.contains("af_dp")) {
                    // Links with af_dp but no deep_link_value only get UTM tracking, and the link
                    // text stays the raw data.
                    TrackingHelper.trackUriUtm(intent.data, false)
                }
            }
            // This runs before any routing, so every received link is logged, including ones
            // handed to Splash.
            CrashReporter.logUiEvent(
                UI_EVENT_TYPE.RECEIVED,
                UI_TYPE.DEEPLINK,
                deepLinkUri.orEmpty()
            )
            // A cold start without a location saves the link under DEEPLINK_URL_KEY.
            if (!isAppResumed) {
                if (LocationController.getLocation() == null) {
                    SharedPrefs.putString(
                        "DEEPLINK_URL_KEY",
                        deepLinkUri
                    )
                }
            }
            // Without a location the link is handed over to the migrator screen
            if (LocationController.getLocation() == null) {
                val splashIntent = Intent(
                    this,
                    Splash::class.java
                )
                // Splash gets the same extras and data that this router received.
                if (bundle != null) {
                    splashIntent.putExtras(bundle)
                }
                splashIntent.data = intent.data
                startActivity(splashIntent)
                finish()
                return
            }
            // UTM-tagged opens are tracked before routing.
            trackDeeplinkOpened(deepLinkUri)
            handleDeepLink(deepLinkUri.orEmpty())
            if (!handled) {
                // With a location and a positive city id, the user goes to home or login.
                // Otherwise handled is set and location search opens.
                if (LocationController.getLocation() != null && LocationController.getCityId() > 0) {
                    launchHomeOrLogin()
                } else {
                    handled = true
                    openLocationSearch(this)
                }
            }
        } catch (e: Exception) {
            // Any exception in onCreate sends the user to home or login before it is logged.
            launchHomeOrLogin()
            CrashReporter.logException(e)
        }
    }

    final override fun onDestroy() {
        // When both are set, the delayed task is removed from the handler so it does not run after
        // destruction.
        if (handler != null) {
            delayedTask?.let { handler!!.removeCallbacks(it) }
        }
        super.onDestroy()
    }

    /**
     * Serves story links. The first path segment is the only id, stored under both collection_ids
     * and story_ids on top of every query parameter. Unlike openStories, no API action data and no
     * story type are passed.
     */
    fun openCollectionsStory(deeplinkUri: Uri) {
        if (deeplinkUri.pathSegments != null && deeplinkUri.pathSegments.size > 0) {
            val queryMap: HashMap<String?, Any?> = HashMap()
            if (deeplinkUri.queryParameterNames != null && deeplinkUri.queryParameterNames.size > 0) {
                val queryParams = deeplinkUri.queryParameterNames
                if (queryParams != null) {
                    for (queryParam in queryParams) {
                        queryMap[queryParam] = deeplinkUri.getQueryParameter(queryParam)
                    }
                }
            }
            queryMap["action"] = "get_collections_snippet"
            val collectionIds: MutableList<String?> = mutableListOf()
            collectionIds.add(deeplinkUri.pathSegments[0])
            queryMap["collection_ids"] = collectionIds
            queryMap["story_ids"] = collectionIds
            val stories = mutableListOf<ZStoryPiggybackData>()
            stories.add(ZStoryPiggybackData(0, "", null, queryMap as Map<String, Any>, null, null))
            val intentData = ZStoriesPiggybackWrapper(stories, 0, null)
            startIntentsWithBackStack(ZStoriesActivity.IntentLauncher.createIntent(this, intentData))
        }
    }

    /**
     * Serves goout_events links by their last path segment. search opens an EVENTS search, and
     * details opens FeedingIndiaHomeActivity on the gw/goout/events/details endpoint with the
     * parsed query. Any other last segment, or none, opens nothing.
     */
    fun handleEventsLink(uri: Uri) {
        try {
            val lastPathSegment = uri.lastPathSegment

            // String?.equals is null-safe, so a link without path segments matches neither branch.
            if (lastPathSegment.equals("search")) {
                val queryParameters = NetworkUtils.parseQueryString(uri.query)
                val initModel = SearchV14Activity.InitModel(
                    "",
                    null,
                    queryParameters,
                    null,
                    SearchResultType.EVENTS,
                    false,
                    "",
                    null,
                    null,
                    null,
                    null,
                    null,
                    SearchV14Activity.SearchPageTrackingData(SCREEN_FAILURE_TYPE.EVENTS_SCREEN_FAILURE)
                )
                startIntentsWithBackStack(
                    SearchV14Activity.createIntent(this, initModel))
            } else if (lastPathSegment.equals("details")) {
                val queryParameters = NetworkUtils.parseQueryParams(uri)
                val apiData = ApiCallActionData(
                    "gw/goout/events/details",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    queryParameters as HashMap<String, String>
                )
                startIntentsWithBackStack(
                    Intent(
                        this,
                        FeedingIndiaHomeActivity::class.java
                    ).apply {
                        putExtra(
                            "api_action_data",
                            GenericFragmentConfig(apiData)
                        )
                        putExtra("light_status_bar", true)
                        putExtra("trigger_v17_flow", true)
                    }
                )
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }

    /**
     * Re-routes through the delivery mapping rather than dispatching on the host.
     */
    fun handleDeepLinkUri(uri: Uri) {
        routeDeepLink(false, uri)
    }

    /**
     * Serves u and user links.
     */
    fun openUserProfile(userId: Int) {
        val intent = Intent(this, UserProfileActivity::class.java)
        intent.putExtra("source", "DeepLinkRouter")
        intent.putExtra("USERID", userId)
        intent.putExtra("isSourcePushNotification", isSourcePushNotification)
        startIntentsWithBackStack(intent)
    }

    /**
     * true uses the takeaway mapping, and false goes through openDelivery's delivery mapping.
     * Either way the original link is carried along as old_deeplink.
     */
    fun routeDeepLink(isDeliveryFlow: Boolean, uri: Uri) {
        if (isDeliveryFlow) {
            handleDeepLink(appendOldDeeplink(uri, SearchDeeplinkCache.deeplinks?.get("takeaway") ?: ""))
        } else {
            openDelivery(uri)
        }
    }

    /**
     * Builds the DINING-flow restaurant intent shared by openResPage, openEditorialReview and
     * openExpressMenu. A given bundle is filled in place, so the caller's bundle gains these keys
     * too.
     */
    fun buildRestaurantMenuIntent(resId: Int, optionsBundle: Bundle?): Intent {
        val restaurantInitBundle = optionsBundle ?: Bundle()
        if (!Strings.isBlank(surgeAdsSource)) {
            restaurantInitBundle.putString("SURGE_ADS_SOURCE", surgeAdsSource)
        }
        if (retryCount != 0) {
            restaurantInitBundle.putInt("transition_style", retryCount)
        }
        restaurantInitBundle.putString("Source", "DeepLinkRouter")
        restaurantInitBundle.putInt("res_id", resId)
        // These are fixed trigger defaults. When the launching intent carries trigger_identifier,
        // trigger_page or event_type, the values below overwrite them.
        restaurantInitBundle.putString("trigger_identifier", "external")
        restaurantInitBundle.putString("trigger_page", "deeplink")
        val triggerExtras = intent.extras
        if (triggerExtras != null) {
            if (triggerExtras.containsKey("trigger_identifier")) {
                val triggerIdentifier = triggerExtras.getString("trigger_identifier")
                restaurantInitBundle.putString("trigger_identifier", triggerIdentifier)
            }
            if (triggerExtras.containsKey("trigger_page")) {
                val triggerPage = triggerExtras.getString("trigger_page")
                restaurantInitBundle.putString("trigger_page", triggerPage)
            }
            if (triggerExtras.containsKey("event_type")) {
                val eventType = triggerExtras.getString("event_type")
                restaurantInitBundle.putString("event_type", eventType)
            }
        }
        val extras = intent.extras
        // Snippet title and image are copied only when a title exists, so an image without a title
        // is dropped.
        if (intent != null && intent.extras != null && intent.extras!!.getString("key_snippet_title") != null) {
            restaurantInitBundle.putString("key_snippet_title", intent.extras!!.getString("key_snippet_title"))
            val imageUrl = intent.extras!!.getString("key_snippet_image_url")
            if (imageUrl != null) {
                restaurantInitBundle.putString("key_snippet_image_url", imageUrl)
            }
        }
        if (extras != null && extras.containsKey("Restaurant")) {
            val _rest = extras.getSerializable("Restaurant")
            restaurantInitBundle.putSerializable("Restaurant", _rest)
        }
        if (extras != null && extras.getString("key_interaction_source") != null) {
            val interactionSource = intent.extras!!.getString("key_interaction_source")
            restaurantInitBundle.putString("key_interaction_source", interactionSource)
        }
        val resMenuIntent = ResMenuCartActivity.createIntent(this, restaurantInitBundle, resId, ResMenuInitModel.Flow.DINING, null)
        // The same bundle is also attached under "Init".
        resMenuIntent.putExtra("Init", restaurantInitBundle)
        return resMenuIntent
    }

    /**
     * Serves stats links. The stored user's stats open only when the uid preference is positive;
     * otherwise nothing starts and onCreate falls back.
     */
    fun openUserStats() {
        if (pendingRequestCode > 0) {
            val intent = Intent(this, UserStatsPage::class.java)
            intent.putExtra("USERID", pendingRequestCode)
            intent.putExtra("fromShowNotification", fromNotification)
            startIntentsWithBackStack(intent)
        }
    }

    /**
     * Returns deep_link_value with its [key] placeholders filled from the launching data's query.
     * For a repeated key the last value wins, since each value overwrites the one before. Returns
     * null when deep_link_value is absent.
     */
    fun decodeDeepLinkValue(): String? {
        if (intent != null && intent.data != null && intent.data!!.queryParameterNames != null) {
            val deeplinkValue = intent.data!!.getQueryParameter("deep_link_value") ?: return null
            val uriQueryMap: HashMap<String, String> = HashMap()
            for (key in intent.data!!.queryParameterNames) {
                val params = intent.data!!.getQueryParameters(key)
                for (value in params) {
                    uriQueryMap[key] = value
                }
            }
            return replacePlaceholders(deeplinkValue, uriQueryMap)
        }
        return null
    }

    /**
     * Serves favorites links with the same bundle that openOrderHistory builds for type=favorite.
     */
    fun openFavoritesOrderHistory() {
        val orderHistoryIntent = Intent(this, OrderHistoryActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("order_history_type", OrderHistoryType.FAVORITES)
        bundle.putBoolean("extra_top_padding", false)
        bundle.putBoolean("KEY_DISABLE_PAGE_HEADER", false)
        orderHistoryIntent.putExtras(bundle)
        startIntentsWithBackStack(orderHistoryIntent)
    }

    /**
     * Routes the saved link text once the user is logged in.
     */
    fun openAfterInit() {
        runAfterLogin { handleDeepLink(deepLinkUri.orEmpty()) }
    }

    /**
     * Each path segment is a key=value override applied to the network client, e.g. /k=v applies
     * override k with value v. A segment without "=" makes requestUri[1] throw, and
     * handleDeepLink's catch logs it. Afterwards the user is logged out, and the router finishes
     * when logout completes.
     */
    fun applyPathConfigs(uri: Uri) {
        val keys = NetworkOverrides.overrideKeys
        val data = uri.pathSegments
        val networkClient = MiscUtils.getNetworkClient()
        for (datum in data) {
            val requestUri = datum.split("=")
            NetworkOverrides.applyOverride(networkClient, requestUri[0], requestUri[1])
        }
        LogoutHelper.logout(WeakReference(this@DeepLinkRouter)) { finish() }
    }

    /**
     * Serves feedback links, marked with trigger_page deeplink.
     */
    fun openFeedback() {
        val feedbackIntent = FeedbackPage.createIntent(this)
        feedbackIntent.putExtra("trigger_page", "deeplink")
        startIntentsWithBackStack(feedbackIntent)
    }

    /**
     * Starts the summary directly, then sets handled and finishes itself.
     */
    fun openOrderSummary(tabId: String?) {
        val orderSummaryIntent = Intent(this, OrderSummaryActivity::class.java)
        val bundle = Bundle()
        bundle.putString("tabId", tabId)
        orderSummaryIntent.putExtras(bundle)
        startActivity(orderSummaryIntent)
        handled = true
        finish()
    }

    /**
     * Serves book-review links. The restaurant's DINING page opens with source review_deeplink,
     * with the bundle also under "Init".
     */
    fun openReviewRestaurantMenu(restaurant: Restaurant) {
        val bundle = BrandReferralHelper.buildStringBundle("Source", "review_deeplink")
        bundle.putInt("res_id", restaurant.id)
        val resMenuIntent = ResMenuCartActivity.createIntent(this, bundle, restaurant.id, ResMenuInitModel.Flow.DINING, null)
        resMenuIntent.putExtra("Init", bundle)
        startIntentsWithBackStack(resMenuIntent)
    }

    /**
     * The common fallback. handled is set first, so onCreate does not fall back a second time.
     */
    fun launchHomeOrLogin() {
        handled = true

        val intent: Intent = if (AppNavigator.isLoggedIn()) {
            Intent(this, HomeActivity::class.java)
        } else {
            LoginActivityV2.newIntent(this, "DeepLink")
        }

        // Set only for hosts that handleUnsupportedHost deferred.
        if (isDeferred) {
            intent.putExtra("should_show_unsupported_deeplink_dialog", true)
        }

        // Same stack decision as for choose_language: a new stack with parents when needed,
        // otherwise up-navigation to the existing screen.
        if (NavUtils.shouldUpRecreateTask(this, intent) || isTaskRoot) {
            val stackBuilder = TaskStackBuilder.create(this)
            stackBuilder.addNextIntentWithParentStack(intent)
            stackBuilder.startActivities()
        } else {
            NavUtils.navigateUpTo(this, intent)
        }
        finish()
    }

    /**
     * Serves zfeedback links. rating becomes an Int, or null when non-numeric. title is passed as
     * the feedback link, and all query params follow.
     */
    fun openFeedbackFromUri(uri: Uri) {
        val defaultIndex = FeedbackMapParser.DEFAULT_INDEX
        val feedbackLink = uri.getQueryParameter("title")
        val rating = uri.getQueryParameter("rating")
        val tempParseQueryParams = NetworkUtils.parseQueryString(uri.query)
        val feedbackInitModel = FeedbackInitModel(if (rating != null) rating.toIntOrNull() else null, feedbackLink, tempParseQueryParams)
        startIntentsWithBackStack(FeedbackActivity.createIntent(this, feedbackInitModel))
    }

    /**
     * Serves badges links. Non-null parameters become a JSON post body for a BADGES search, and a
     * link without parameters opens nothing.
     */
    fun openSearchBadges(uri: Uri) {
        val decimalFormat = OrderUtils.decimalFormat
        val params = HashMap<String, String>()
        val paramKeys = uri.queryParameterNames
        if (paramKeys != null && !paramKeys.isEmpty()) {
            for (key in paramKeys) {
                val value = uri.getQueryParameter(key)
                if (value != null) {
                    params[key] = value
                }
            }
        }
        if (!params.isEmpty()) {
            val paramsJson = GsonHelper.toJson(params, "Zomato")
            val initModel = SearchV14Activity.InitModel(
                "",
                null,
                null,
                null,
                SearchResultType.BADGES,
                true,
                "",
                paramsJson,
                null,
                null,
                null,
                null,
                SearchV14Activity.SearchPageTrackingData(SCREEN_FAILURE_TYPE.BADGES_SCREEN_FAILURE)
            )
            startIntentsWithBackStack(
                SearchV14Activity.createIntent(this, initModel))
        }
    }

    /**
     * Builds the menu bundle for handleOrder, then opens the restaurant menu either over the
     * running app or on a fresh home-plus-menu stack.
     */
    fun openExpressMenu(
        resId: Int,
        cartItemPrice: String?,
        quantity: Int,
        cartItemNameVariantIds: Array<String>?,
        isPickup: Boolean,
        queryParamString: String?,
        deliveryMode: String?,
        deliveryFeeCheck: Boolean
    ) {
        try {
            val bundle = Bundle()
            bundle.putString("Source", "Router")
            bundle.putInt("res_id", resId)
            if (cartItemPrice != null && quantity != -1) {
                // The price string itself is the key and the quantity its value; a quantity of -1
                // means no preset item count, so nothing is added.
                bundle.putInt(cartItemPrice, quantity)
            }
            if (cartItemNameVariantIds != null) {
                bundle.putStringArray("expressItem", cartItemNameVariantIds)
            }
            bundle.putString("preferred_mode", "express")
            bundle.putBoolean("is_pickup", isPickup)
            if (deliveryMode != null && !deliveryMode.isEmpty()) {
                bundle.putString("delivery_mode", deliveryMode)
            }
            // Marked handled before the bundle is finished, so it stays true even if a later step
            // throws and is caught below.
            handled = true
            // A blank flow name falls back to "Deeplink".
            if (!Strings.isBlank(flowName)) {
                bundle.putString("Flow", flowName)
            } else {
                bundle.putString("Flow", "Deeplink")
            }
            bundle.putBoolean("IS_BOTTOM_SHEET_MODE", true)
            if (deliveryFeeCheck) {
                // init_mode 1 is set only for order_cart links, which arrive with deliveryFeeCheck
                // true.
                bundle.putInt("init_mode", 1)
            }

            // Put even when null or empty.
            bundle.putString("source_snippet_id", sourceSnippetId)
            val extras = intent.extras
            // Extras are forwarded only when the incoming intent carries them. post_body is
            // renamed to post_body_params on the way.
            if (extras != null && extras.getString("post_body") != null) {
                bundle.putString(
                    "post_body_params",
                    getIntent().extras!!.getString("post_body")
                )
            }
            if (extras != null && extras.getString("key_interaction_source") != null) {
                bundle.putString(
                    "key_interaction_source",
                    getIntent().extras!!.getString("key_interaction_source")
                )
            }
            if (extras != null && extras.getString("key_interaction_deeplink_params") != null) {
                bundle.putString(
                    "key_interaction_deeplink_params",
                    getIntent().extras!!.getString("key_interaction_deeplink_params")
                )
            }
            // Only a true value is copied, so false is never written into the bundle.
            if (extras != null && extras.getBoolean("isSourceAerobar")) {
                bundle.putBoolean(
                    "isSourceAerobar",
                    extras.getBoolean("isSourceAerobar", false)
                )
            }

            val tabDataBundle = Bundle().apply {
                putString("bundleContext", "OrderOnline")
                putString("query_param", queryParamString)
            }
            // The tab bundle carries the raw query and gets the router's trigger data added by
            // buildRestaurantMenuIntent.
            val startActivityIntent = buildRestaurantMenuIntent(resId, tabDataBundle)
            // The prepared menu intent travels nested inside the bundle as well as being used
            // directly below.
            bundle.putParcelable(Intent.EXTRA_INTENT, startActivityIntent)

            // The raw query also goes in under OrderUtils.queryParamsKey.
            bundle.putString(
                OrderUtils.queryParamsKey, queryParamString
            )
            // If the app is already running, the menu opens over the existing task. From a cold
            // start, a fresh back stack of home plus menu is built instead.
            if (isAppResumed) {
                OrderSDK.openMenu(resId, this, bundle, null, "Router")
                finish()
            } else {
                // Set before the menu activity is started, so the flag is already in place when
                // the menu starts up.
                LocationController.getInstance().locationStore.menuOpenedFromDeeplink = true
                PerfTraceManager.startTrace("open_menu_page")
                val menuIntent = ResMenuCartActivity.createIntent(
                    this,
                    bundle,
                    resId,
                    ResMenuInitModel.Flow.MENU,
                    null
                )
                // The menu opens on top of the home screen
                val tabActivityIntent = Intent(this, HomeActivity::class.java)
                tabActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // Home is placed below the menu so that Back from the menu lands on home.
                // CLEAR_TOP with SINGLE_TOP reuses a running home instance instead of stacking a
                // second one.
                startActivities(arrayOf(tabActivityIntent, menuIntent))
                finish()
            }
        } catch (e: Exception) {
            // On any failure nothing is launched and finish() is skipped, so this activity stays
            // open.
            CrashReporter.logException(e)
        }
    }

    /**
     * Runs a RouterTask for the restaurant behind the login gate. location defaults to null.
     */
    fun openRestaurantMenu(resId: Int, location: String? = null) {
        runAfterLogin(RouterTask(this, resId, location, 0))
    }

    /**
     * "nearby" opens home with the nearby flag, as home/nearby does.
     */
    fun openNearby(uri: Uri) {
        openHomeOrLogin("nearby", "", "", null)
    }

    /**
     * Invite links share the app through the chooser, since no package is given.
     */
    fun openInvite() {
        shareApp(null, null, false)
    }

    /**
     * The red (gold) search is re-routed like the gold home.
     */
    fun openRedSearch(uri: Uri) {
        openGold(uri)
    }

    /**
     * The track parameter names the sub tab to open on the takeaway tab.
     */
    fun openTakeawayHome(requestFreshFeed: Boolean, uri: Uri) {
        openHomeSubTab(uri.getQueryParameter("track"), TabEnum.TAB_TYPE_TAKEAWAY, requestFreshFeed)
    }

    /**
     * Serves logged-in zpl_home links: the ZPL tab, the sub tab from track, and force_refresh from
     * the link.
     */
    fun openZplHome(uri: Uri) {
        openHomeSubTab(uri.getQueryParameter("track"), TabEnum.TAB_TYPE_ZPL, uri.getBooleanQueryParameter("force_refresh", false))
    }

    /**
     * The image is fetched before the share sheet opens, so the router is not finished here.
     */
    fun openShare(message: String?, imageUrl: String?, noCrop: Boolean) {
        OrderUtils.shareMenuItemImage(this, message, imageUrl, noCrop)
    }

    /**
     * The restaurant ids (and delivery subzone) of the link are the search query parameters.
     */
    fun openRestaurantList(uri: Uri) {
        // The parsed query is passed on whole.
        openSearchWithParams(NetworkUtils.parseQueryString(uri.query))
    }

    /**
     * The first path segment is the restaurant id; a non-number throws NumberFormatException, which the caller handles.
     */
    fun openPreorder(uri: Uri) {
        // Used for preorder links.
        openResMenuCart(Integer.parseInt(uri.pathSegments[0]))
    }

    /**
     * Only reached with navigation_bar_type=transparent: the page opens in the web view with the transparent toolbar,
     * as the zpl host does.
     */
    fun openLoyaltyWebView(uri: Uri) {
        // The third argument is false, so the toolbar is not opaque. Colour and darkness follow
        // the same defaults as zpl links.
        val toolbarHexColor = uri.getQueryParameter("toolbar_hex_color")
        openWebView(
            uri.getQueryParameter("url"),
            uri.getQueryParameter("header_title"),
            false,
            "true".equals(uri.getQueryParameter("is_toolbar_dark"), ignoreCase = true),
            uri.getBooleanQueryParameter("should_hide_back_button", false),
            if (TextUtils.isEmpty(toolbarHexColor)) "#FFFFFF" else toolbarHexColor.orEmpty()
        )
    }

    /**
     * After login, opens the wallet autopay screen.
     */
    fun openManageAutopay() {
        runAfterLogin { startIntentsWithBackStack(Intent(this, ZWalletAutoPayActivity::class.java)) }
    }

    /**
     * After login, opens the wallet dashboard with default API data.
     */
    fun openWalletHome() {
        runAfterLogin { startIntentsWithBackStack(ZWalletDashboardActivity.newIntent(this, ZWalletAPIData())) }
    }

    /**
     * Opens find-friends after login, carrying fromNotification.
     */
    fun openFindFriends() {
        val action = Runnable {
            val intent = Intent(this@DeepLinkRouter, NitroFindFriendsActivity::class.java)
            intent.putExtra("fromShowNotification", fromNotification)
            startIntentsWithBackStack(intent)
        }
        runAfterLogin(action)
    }

    /**
     * Opens one post. The second and third arguments pass through as given, null included.
     */
    fun openSinglePost(postId: Int, userId: String?, deeplinkHash: String?) {
        startIntentsWithBackStack(
            SinglePostPage.createIntent(this, postId, userId, deeplinkHash)
        )
    }

    /**
     * Reached for zomato hosts that no branch of handleDeepLink matches. Example: config "foo,
     * bar" with host "BAR" defers the link. An unmatched host leaves handled false, so onCreate's
     * fallback still runs.
     */
    fun handleUnsupportedHost(host: String?) {
        // Nothing is launched or logged once the activity is finishing or destroyed.
        if (isFinishing || isDestroyed) {
            return
        }
        // The config value is comma separated, with whitespace around commas ignored, e.g. "a , b"
        // gives ["a", "b"].
        val supportedHosts = FirebaseRemoteConfig.getInstance().getString(
            "handle_unsupported_deeplink_hosts"
        ).split("\\s*,\\s*".toRegex()).toTypedArray()
        // Hosts are matched case-insensitively. A match defers the link and goes home, and the
        // event below is logged whether or not it matched.
        if (supportedHosts.any { it.equals(host, ignoreCase = true) }) {
            handled = true
            isDeferred = true
            launchHomeOrLogin()
        }
        // Track the deep link that could not be handled
        val trackingEvent = CustomEventMetric.TrackingEvent()
        trackingEvent.eventName = "DeepLinkNotSupported"
        trackingEvent.eventData = deepLinkUri
        // The event carries deepLinkUri, the link received in onCreate, which may differ from a
        // rewritten link being routed.
        JumboLogger.logEvent(trackingEvent.build())
    }

    /**
     * Serves generic_cart links after login.
     */
    fun openGenericCart(dpData: Uri) {
        runAfterLogin(Runnable {
            val serviceType = dpData.getQueryParameter("service_type")
            val pageType = dpData.getQueryParameter("page_type")
            val cartId = dpData.getQueryParameter("cart_id")

            // The full query string is passed on, including the three parameters already read
            // above.
            val otherParams = NetworkUtils.parseQueryString(dpData.query)
            val initModel = GenericCartInitModel(serviceType, otherParams, pageType, cartId)

            val intent = Intent(this@DeepLinkRouter, GenericCartActivity::class.java)
            intent.putExtra("init_model", initModel)
            startIntentsWithBackStack(intent)
        })
    }

    /**
     * Serves gold_home links and redwebview gold page types. All query params go to the pro home
     * page.
     */
    fun openProHomePage(dpData: Uri) {
        val otherParams = NetworkUtils.parseQueryString(dpData.query)
        val initModel = ProHomePageInitModel(otherParams)
        startIntentsWithBackStack(ProHomePageActivity.createIntent(this, initModel))
    }

    /**
     * Serves edition links.
     */
    fun openEditionTab(dpData: Uri) {
        // A missing edition_tabs parameter counts as false and uses the generic edition routing.
        val isEditionTabRequest = dpData.getBooleanQueryParameter("edition_tabs", false)
        if (!isEditionTabRequest) {
            startIntentsWithOptions(
                ActivityOptionsCompat.makeCustomAnimation(this, 0, R.anim.fade_out_fast),
                *(EditionIntentRouter.resolveDeepLinkIntents(this, dpData) ?: emptyArray())
            )
            return
        }
        val segments = dpData.pathSegments
        // With no path segments, this returns without starting anything.
        if (segments.isNullOrEmpty()) {
            return
        }
        val pathSegment1 = segments[0]
        val tabIdString = dpData.getQueryParameter("tab_id")
        // valueOf needs the exact enum name. A missing tab_id (null) or an unknown name falls back
        // to the generic edition routing.
        val tabId: TabEnum = try {
            TabEnum.valueOf(tabIdString!!)
        } catch (ex: IllegalArgumentException) {
            startIntentsWithOptions(
                ActivityOptionsCompat.makeCustomAnimation(this, 0, R.anim.fade_out_fast),
                *(EditionIntentRouter.resolveDeepLinkIntents(this, dpData) ?: emptyArray())
            )
            return
        } catch (ex: NullPointerException) {
            startIntentsWithOptions(
                ActivityOptionsCompat.makeCustomAnimation(this, 0, R.anim.fade_out_fast),
                *(EditionIntentRouter.resolveDeepLinkIntents(this, dpData) ?: emptyArray())
            )
            return
        }

        val track = dpData.getQueryParameter("track")
        val forceReload = dpData.getBooleanQueryParameter("force_refresh", false)

        // Only the onboarding, lifecycle and card_tracking paths with a track value open a home
        // sub tab. Everything else uses generic routing.
        if (track != null) {
            // Example: edition/onboarding?edition_tabs=true&tab_id=TAB_TYPE_TAKEAWAY&track=t1
            // opens the takeaway sub tab t1.
            when (pathSegment1) {
                "onboarding" -> {
                    openHomeSubTab(track, tabId, forceReload)
                }
                "lifecycle" -> {
                    openHomeSubTab(track, tabId, forceReload)
                }
                "card_tracking" -> {
                    openHomeSubTab(track, tabId, forceReload)
                }
                else -> startIntentsWithOptions(
                    ActivityOptionsCompat.makeCustomAnimation(this, 0, R.anim.fade_out_fast),
                    *(EditionIntentRouter.resolveDeepLinkIntents(this, dpData) ?: emptyArray())
                )
            }
        } else {
            startIntentsWithOptions(
                ActivityOptionsCompat.makeCustomAnimation(this, 0, R.anim.fade_out_fast),
                *(EditionIntentRouter.resolveDeepLinkIntents(this, dpData) ?: emptyArray())
            )
        }
    }

    /**
     * Same as openUriAfterLogin: a UriRouteTask with third argument 0 behind the login gate.
     */
    fun routeUri(dpData: Uri) {
        runAfterLogin(UriRouteTask(this, dpData, 0))
    }

    /**
     * Serves writereview links: after login, the restaurant chooser opens in review mode.
     */
    fun openReviewChooser() {
        runAfterLogin(Runnable {
            val intent = Intent(this@DeepLinkRouter, ChooseRestaurantActivity::class.java)
            intent.putExtra(
                "target",
                ChooseRestaurantActivity.Target.TARGET_REVIEW
            )
            startIntentsWithBackStack(intent)
        })
    }

    /**
     * Opens login with the hash and token from the link, or sends a user who is already logged in
     * home.
     */
    fun openLogin(dpData: Uri) {
        val hash = dpData.getQueryParameter("hash")
        val token = dpData.getQueryParameter("token")
        dpData.getQueryParameter("lc")

        var msg: String?
        if (AppNavigator.isLoggedIn()) {
            msg = ResourceHelper.getString(R.string.already_logged_in_toast)
            // The toast is shown only while the activity is alive and the message is non-empty.
            if (!isFinishing && !isDestroyed && !TextUtils.isEmpty(msg)) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            }
            launchHomeOrLogin()
        } else {
            val intent = LoginActivityV2.newIntent(this, "DeepLink")
            intent.putExtra("hash", hash)
            intent.putExtra("token", token)
            startIntentsWithBackStack(intent)
        }
    }

    /**
     * Serves rate links by opening the app's store listing. A missing store app is silently
     * ignored, and other failures are logged.
     */
    fun openPlayStore() {
        // Marked handled before the attempt. finish() follows whether or not the store opened.
        handled = true
        try {
            startActivity(
                Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("market://details?id=com.application.zomato")
                )
            )
        } catch (e: ActivityNotFoundException) {
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
        finish()
    }
}
