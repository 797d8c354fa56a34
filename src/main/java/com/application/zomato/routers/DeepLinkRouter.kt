package com.application.zomato.routers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.widget.Toast
import com.application.zomato.R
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
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.gamification.TriviaRouter
import com.zomato.gamification.trivia.cart.TriviaCartActivity
import com.zomato.gamification.trivia.results.TriviaResultsActivity
import com.zomato.loginkit.model.LoginData
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.atomiclib.utils.getItemAt

open class DeepLinkRouter : BaseActivity() {
    var firstPathSegment: String? = ""
    var title: String? = null
    var cityId: String? = ""
    var isSourcePushNotification = true
    var sourceSnippetId: String? = ""
    var referralCode: String? = ""
    var referrerName: String? = ""
    var fromNotification = false
    var isAppResumed = false
    var pendingRequestCode = defaultRequestCode
    var isDeferred = false
    var surgeAdsSource: String? = ""
    var retryCount = 0
    var handler: Handler? = null
    var delayedTask: RouterRestartTask? = null
    var restaurantId: String? = ""
    var handled = false
    var deepLinkUrl: String? = ""
    var flowName: String? = ""
    var deepLinkUri: String? = ""
    var defaultSourceTag: String? = "tablefinder"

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
            val fadeOut = R.anim.fade_out_fast
            val animation = androidx.core.app.c.a(this, 0, fadeOut)
            startIntentsWithOptions(animation, it)
        }
    }

    fun handleGiftCard(uri: Uri, path: List<String>) {
        val giftCardPath = path[0]
        if (giftCardPath == "details") {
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

    fun handleDinePaymentStatus(uri: Uri) {
        val initParams = NetworkUtils.parseQueryString(uri.query)
        val initModel = DinePaymentStatusInitModel(initParams)
        val intent: Intent =
            DinePaymentStatusActivity.Companion.createIntent(this, initModel)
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

    fun handleNpsReview(uri: Uri) {
        val initParams = NetworkUtils.parseQueryString(uri.query)
        val intent = Intent(this, NpsReviewActivity::class.java)
        intent.putExtra("survey_id", initParams["survey_id"] as String?)
        intent.putExtra("page", initParams["page"] as String?)
        startIntentsWithBackStack(intent)
    }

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

    fun openWebView(
        url: String?,
        freshSuggestionId: String?,
        toolbarVisibility: Boolean,
        isToolbarDark: Boolean,
        shouldHideBackButton: Boolean,
        toolbarHexColor: String
    ) {
        val decodedUrl = Strings.urlDecode(url)
        if (UrlValidator.isZomatoUrl(decodedUrl)) {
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

    fun handleOrder(uri: Uri, onlineOrderMenu: Boolean, externalDeliveryMode: String?) {
        val segments = uri.pathSegments
        if (segments != null) {
            var validatedResourceId: String?
            var usesOrderIdQueryParam = false
            when {
                externalDeliveryMode != null && externalDeliveryMode == OrderType.DINEOUT.deliveryModePickup -> {
                    validatedResourceId = uri.getQueryParameter("res_id")
                }
                uri.host == "order_cart" -> {
                    validatedResourceId = uri.getQueryParameter("res_id")
                    usesOrderIdQueryParam = true
                }
                segments.size > 0 -> {
                    validatedResourceId = segments[0]
                }
                else -> {
                    validatedResourceId = ""
                }
            }
            if (validatedResourceId != null && validatedResourceId.trim { it <= ' ' }.length > 0) {
                try {
                    val resourceId = validatedResourceId.toInt()
                    val queryString = uri.query
                    if (queryString == null || queryString.trim { it <= ' ' }.length <= 0) {
                        openExpressMenu(resourceId, null, -1, null, onlineOrderMenu, queryString, externalDeliveryMode, usesOrderIdQueryParam)
                        return
                    }
                    if (uri.getQueryParameter("page_source") != null) {
                        flowName = uri.getQueryParameter("page_source")
                    }
                    try {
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
            routeDeepLink(false, uri)
        }
    }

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

    fun openUriAfterLogin(uri: Uri) {
        runAfterLogin(UriRouteTask(this, uri, 0))
    }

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
            val intent = LoginActivityV2.Companion.createIntent(this, "DeepLink")
            intent.putExtra("login_data", LoginData(id, token))
            startIntentsWithBackStack(intent)
        }
    }

    fun openCrystal(orderId: String?, params: HashMap<*, *>?) {
        if (!OrderUtils.isGuestUser()) {
            val intent = CrystalActivityV2.Companion.createIntent(this, orderId, false, false, params)
            startIntentsWithBackStack(intent)
        } else {
            AppNavigator.openLogin(false, this, "DeepLink", null)
            handled = true
            finish()
        }
    }

    fun runPendingTaskAfterLogin() {
        runAfterLogin(androidx.activity.b(this, 13))
    }

    fun handleTab(uri: Uri) {
        val segments = uri.pathSegments
        if (segments.size > 0) {
            val tab = TabEnum.valueOf(segments[0])
            if (tab != TabEnum.TAB_TYPE_INVALID) {
                openHomeOrLogin("", "", "", tab)
            }
        }
    }

    fun openUriAfterLoginAlternate(uri: Uri) {
        runAfterLogin(UriRouteTask(this, uri, 1))
    }

    companion object {
        const val defaultRequestCode = 0

        @JvmStatic
        fun hasTrackParam(data: Uri): Boolean {
            return !TextUtils.isEmpty(data.query) && !TextUtils.isEmpty(data.getQueryParameter("track"))
        }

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

        @JvmStatic
        fun createHostBundle(host: String?): Bundle {
            return BrandReferralHelper.createBundle("host", host)
        }
    }
}
