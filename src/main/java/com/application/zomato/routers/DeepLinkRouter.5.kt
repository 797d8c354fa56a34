package com.application.zomato.routers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.TaskStackBuilder
import com.application.zomato.app.AppNavigator
import com.application.zomato.app.ZomatoApp
import com.application.zomato.chooserestaurant.ChooseRestaurantActivity
import com.application.zomato.collections.v14.models.CollectionBundleDataClass
import com.application.zomato.collections.v14.views.CollectionDetailsActivity
import com.application.zomato.newRestaurant.editorialReview.view.EditorialReviewActivity
import com.application.zomato.red.nitro.unlockflow.view.GoldUnlockActivity
import com.application.zomato.search.events.EventListActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.notifications.NotificationActivity
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartInitModel
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartActivity
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryInitModel
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderActivity
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelineInitModel
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineActivity
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActivity
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusInitModel
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewActivity
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewInitModel
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeActivity
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeInitModel
import com.library.zomato.ordering.instructions.view.DeliveryInstructionActivity
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneActivity
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.zStories.ZStoriesActivity
import com.library.zomato.ordering.zStories.ZStoriesApi
import com.library.zomato.ordering.zStories.ZStoriesPiggybackWrapper
import com.library.zomato.ordering.zStories.data.ZStoryPiggybackData
import com.zomato.chatsdk.activities.ChatSDKDeepLinkRouter
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.isInteger
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions
import payments.zomato.paymentkit.tokenisation.CardTokenisationActivity
import payments.zomato.paymentkit.tokenisation.TokenisationInitData
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views.ManageParentFragment
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.models.TokenRequest

open class DeepLinkRouter : BaseActivity() {

    /**
     * Checked by openEditorialReview to decide whether the restaurant page must be stacked under
     * the review.
     */
    @JvmField
    var isAppResumed: Boolean = false

    /**
     * Holds the link being routed. onActivityResult routes it again after login, and openChat
     * forwards it to the chat screen.
     */
    @JvmField
    var deepLinkUri: String = ""

    /**
     * Set once this router has opened a login flow or a chat and finished itself.
     */
    @JvmField
    var handled: Boolean = false

    @JvmField
    var restaurantId: String = ""

    fun openCardTokenisation(tokenisationType: String) {
        runIfLoggedIn(Runnable {
            val userId = OrderUtils.getUserId().toString()
            val paymentsClient: PaymentsFunctions =
                PaymentSdkClient(this, TokenRequest(tokenisationType, userId), false)
            val initData = TokenisationInitData(tokenisationType, userId, null, "DeepLinkRouter")
            paymentsClient.initialize()
            // If this lookup yields null, the method throws instead of starting tokenisation. The
            // payment client has already been initialized by then.
            val activity: Activity = com.google.android.play.core.appupdate.d.C(this)
                ?: throw RuntimeException("[CRASH] Activity context not provided")
            val tokenisationIntent = Intent(activity, CardTokenisationActivity::class.java)
            tokenisationIntent.putExtra("init_data", initData)
            startIntentsWithBackStack(tokenisationIntent)
        })
    }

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
            val queryMap = NetworkUtils.parseQueryParams(uri.query)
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
                    openRestaurantMenu(uri, false, "dineout")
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
    fun runIfLoggedIn(runnable: Runnable) {
        if (AppNavigator.isUserLoggedIn()) {
            runnable.run()
        } else {
            AppNavigator.openLoginFlow(false, this, "DeepLink", null)
            handled = true
            finish()
        }
    }

    fun openCollection(instantUri: Uri, collectionId: String, deeplinkQuery: String) {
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

    fun openStories(instantUri: Uri, storyType: String) {
        if (instantUri.pathSegments != null) {
            val pathSegments = instantUri.pathSegments
            if (pathSegments.size > 0) {
                val params = HashMap<String, Any?>()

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

    fun openEditProfile(uri: Uri) {
        startIntentsWithBackStack(EditProfileActivity.newIntent(this, NetworkUtils.parseQueryParams(uri.query)))
    }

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
            startIntentsWithBackStack(getRestaurantIntent(resId, null), reviewIntent)
        }
    }

    fun openNotifications() {
        runIfLoggedIn(Runnable {
            val notificationIntent = Intent(this, NotificationActivity::class.java)
            notificationIntent.putExtra("source", "DeepLinkRouter")
            startIntentsWithBackStack(notificationIntent)
        })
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
        super.onActivityResult(requestCode, resultCode, data)
        // On RESULT_OK the saved link is routed again and the activity stays open. Any other
        // result for this request falls through to finish.
        if (requestCode == 19993) {
            if (resultCode == Activity.RESULT_OK) {
                handleDeepLink(deepLinkUri)
                return
            }
        } else if (requestCode == ManageParentFragment.MANAGE_UPI_REQUEST_CODE) {
            // The UPI screen's result is passed back to whoever started this router before it
            // finishes.
            setResult(resultCode, data)
        }
        finish()
    }
}
