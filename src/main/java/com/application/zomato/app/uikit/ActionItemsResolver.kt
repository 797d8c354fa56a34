/*
 * Turns server-sent ActionItemData into app behaviour: resolveActionItem first applies a login
 * gate to AuthActionData, then resolveActionItemByType dispatches on the runtime class of
 * actionData and, when no class matches, on the actionType string. Branches hand off to helpers
 * further down or to library entry points that open screens, show bottom sheets and dialogs, start
 * network calls, or change shared state such as the selected location, the cart's e-card or
 * SharedPrefs. Many UI helpers first check that the context is a live activity (not finishing or
 * destroyed), and several look up a fragment tag so the same sheet is not stacked twice. Network
 * helpers report through an ApiCallActionListener or a completion listener, and callMultiApi feeds
 * the returned success or failure actions back into resolveActionItem, so one action can trigger a
 * chain of further actions.
 */
package com.application.zomato.app.uikit

import android.app.Activity
import android.app.DatePickerDialog
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Vibrator
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.activities.AboutUsActivity
import com.application.zomato.activities.ShowLeaderboard
import com.application.zomato.app.AppNavigator
import com.application.zomato.bookmarks.BookmarkSheets
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.application.zomato.bookmarks.data.SaveBookmarkCollectionModalData
import com.application.zomato.data.CustomBottomSheetActionData
import com.application.zomato.data.EverydayCookData
import com.application.zomato.feedback.FeedbackPage
import com.application.zomato.genericHeaderFragmentComponents.FeedingIndiaHomeActivity
import com.application.zomato.genericHeaderFragmentComponents.data.GenericFragmentConfig
import com.application.zomato.genericcart.GenericSuccessPage
import com.application.zomato.genericcart.GenericSuccessPageInitModel
import com.application.zomato.gold.newgold.history.GoldHistoryActivity
import com.application.zomato.language.sideProfile.DatePickerActionData
import com.application.zomato.language.sideProfile.GenericFormActivity
import com.application.zomato.language.sideProfile.Verification2FAData
import com.application.zomato.main.LogoutHelper
import com.application.zomato.newRestaurant.view.MediaShowCaseActivity
import com.application.zomato.newRestaurant.view.NavigationActionSheet
import com.application.zomato.otpBottomSheet.OTPBottomSheet
import com.application.zomato.otpBottomSheet.OtpBottomSheetData
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ProActivationCodeBottomSheet
import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig
import com.application.zomato.red.nitro.goldRating.GoldRatingActivity
import com.application.zomato.review.drafts.view.ReviewDraftsActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.ui.android.tracker.EventTracker
import com.application.zomato.user.contactPermissions.data.ContactPermissionsInitModel
import com.application.zomato.user.contactPermissions.view.ContactPermissionsActivity
import com.application.zomato.user.genericlisting.view.GenericListingActivity
import com.application.zomato.user.network.EditProfileData
import com.application.zomato.user.profile.views.profile2fa.view.Profile2FAActivity
import com.application.zomato.user.stats.UserStatFragment
import com.application.zomato.user.usermanager.UserManager
import com.application.zomato.views.bottomsheet.custombottomsheet.CustomBottomSheet
import com.application.zomato.zomatoPay.success.models.ZomatoPayGoldRatingActionData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.action.OpenNavigationActionSheetData
import com.library.zomato.ordering.api.UrlApi
import com.library.zomato.ordering.common.OrderPrefsHelper
import com.library.zomato.ordering.crystalrevolution.util.dismissCrystalSheet
import com.library.zomato.ordering.crystalrevolution.util.openInAppRating
import com.library.zomato.ordering.crystalrevolution.util.shareCrystalAction
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.data.GenericFormBottomSheetData
import com.library.zomato.ordering.data.pro.ProApplyActivationCodeActionData
import com.library.zomato.ordering.dateRangePicker.DateRangePickerFragment
import com.library.zomato.ordering.dateRangePicker.models.DateRange
import com.library.zomato.ordering.dine.commons.DineCheckoutCartPopupData
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupData
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupView
import com.library.zomato.ordering.dine.commons.snippets.popup.ZPopupItemData
import com.library.zomato.ordering.feedback.FeedbackActivity
import com.library.zomato.ordering.home.data.ShareActionData
import com.library.zomato.ordering.home.data.UpdateLocationClickActionData
import com.library.zomato.ordering.location.ChangeAppLocationData
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.model.OpenLocationPageData
import com.library.zomato.ordering.location.model.UserAddressConverter
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.MapConfig
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.loginless.LoginlessCallback
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity
import com.library.zomato.ordering.referralScratchCard.ScratchCardNavigator
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.SearchV14BottomSheetFragment
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.library.zomato.ordering.searchv14.data.OpenSearchClickActionData
import com.library.zomato.ordering.uikit.OrderingUiKit
import com.library.zomato.ordering.utils.ApiCallHelper
import com.library.zomato.ordering.utils.CartSessionData
import com.library.zomato.ordering.utils.CommonUtils3
import com.library.zomato.ordering.utils.OrderUtils
import com.library.zomato.ordering.utils.RatingDetailPopup
import com.library.zomato.ordering.utils.RefreshDispatcher
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.views.genericformbottomsheet.GenericFormBottomSheet
import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment
import com.library.zomato.ordering.views.subcartbottomsheet.ECardBottomSheet
import com.library.zomato.ordering.views.subcartbottomsheet.SubCartBottomSheet
import com.library.zomato.ordering.zStories.ZStoriesActivity
import com.library.zomato.ordering.zStories.ZStoriesPiggybackWrapper
import com.library.zomato.ordering.zStories.data.ZStoryPiggybackData
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.Strings
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.data.ContactPermissionsActionItemData
import com.zomato.crystal.data.CrystalActionData
import com.zomato.crystal.data.ButtonColorStateFactory
import com.zomato.crystal.view.RiderRatingBottomSheet
import com.zomato.library.mediakit.model.RatingPopupData
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.models.TokenRequest
import com.zomato.profile.ComposeProfileActivity
import com.zomato.ui.android.baseClasses.InAppUpdateHelperImpl
import com.zomato.ui.android.utils.NavigationIconData
import com.zomato.ui.android.utils.zcaller.PhoneCallHelper
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.TriggerAnimationActionData
import com.zomato.ui.atomiclib.data.action.APICallMultiActionData
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.AddContactActionItemData
import com.zomato.ui.atomiclib.data.action.ApiActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallResultHandler
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.ToastDialog
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.AlertDialogHelper
import com.zomato.ui.lib.data.OpenDatePickerClickActionData
import com.zomato.ui.lib.data.OpenStoryClickActionData
import com.zomato.ui.lib.data.action.AddToCalendarData
import com.zomato.ui.lib.data.action.ApplyPromoActionData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.CallAction
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.data.action.CustomAlertV2ActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData
import com.zomato.ui.lib.data.action.LoginConsentGrantedActionData
import com.zomato.ui.lib.data.action.MapActionData
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.ui.lib.data.action.OpenGenericStickyPageAction
import com.zomato.ui.lib.data.action.OpenGenericSuccessPageData
import com.zomato.ui.lib.data.action.OpenSearchResultBottomsheetData
import com.zomato.ui.lib.data.action.PaymentsCardConsentActionData
import com.zomato.ui.lib.data.action.PlayStoreActionData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.action.SnippetItemRemoveListener
import com.zomato.ui.lib.data.action.SnippetUpdateListener
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.action.ToastDuration
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.action.UrlBrowserActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData
import com.zomato.ui.lib.utils.LottiePopUp
import com.zomato.zdatakit.utils.AppIntentUtils
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions
import payments.zomato.paymentkit.tokenisation.TokenisationInitData
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetActivity
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.LocationUtils
import unnamed.UrlModifier
import java.io.Serializable
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Logs the tap, then for a logged-in user builds a payment method request and opens the
 * manage-payment-options screen; a logged-out user is sent to the login screen instead.
 */
fun openPaymentOptions(context: Context) {
    JumboLogger.trackUserEvent(
        "tapped_payments",
        "home_tab",
        "hamburger_menu",
        "",
        "button_tap"
    )
    // findActivity can yield null for a context with no activity behind it; the whole flow,
    // including the login fallback, is then skipped with no feedback.
    CommonUtils3.findActivity(context)?.let { activity ->
        if (AppNavigator.isLoggedIn()) {
            // The SDK client is built with the DELIVERY service type and the current country id as
            // a string, then initialised before the payments screen is launched, so the order is:
            // build client, initialise, start activity.
            val paymentsFunctions: PaymentsFunctions = PaymentSdkClient(
                activity,
                TokenRequest("DELIVERY", OrderUtils.countryId.toString())
            )
            val locationId = LocationUtils.getSelectedLocationId(LocationController.Companion)
            // A missing cached user or a missing field becomes an empty string, so the request
            // always carries non-null phone and email values even when the profile is incomplete.
            val phone = UserManager.getCachedUser().value?.phone ?: ""
            val email = UserManager.getCachedUser().value?.email ?: ""
            val paymentMethodRequest = PaymentMethodRequest(
                cityId = locationId,
                phone = phone,
                email = email,
                countryId = OrderUtils.countryId.toString()
            )

            paymentsFunctions.ensureInitialized()
            val businessActivity = CommonUtils3.findActivity(context)
                ?: throw RuntimeException("[CRASH] Activity context not provided")
            PaymentTrackingHelper2.trackBasicEvent("SDKManagePaymentOptionsTapped")
            // useV5PaymentsPage is nullable: only an explicit true picks the V5 page, while false
            // or null falls back to PaymentOptionsActivity.
            val intent = if (PaymentSdkState.useV5PaymentsPage == true) {
                Intent(businessActivity, PaymentsOptionsActivityV5::class.java)
            } else {
                Intent(businessActivity, PaymentOptionsActivity::class.java)
            }
            // Both pages receive the same two extras, the MANAGE page type and the request built
            // above, so switching the page class does not change what is passed.
            intent.putExtra("page_option_page_type", PaymentOptionsPageType.MANAGE)
            intent.putExtra("payment_method_request", paymentMethodRequest)
            activity.startActivity(intent)
        } else {
            AppNavigator.openLogin(false, activity, "OrderPayment", null)
        }
    }
}

/**
 * Logs two tap events and opens the store listing through a VIEW intent on a market uri.
 */
fun rateApp(context: Context) {
    JumboLogger.trackUserEvent(
        "rate_us",
        "home_page",
        "hamburger_menu",
        "",
        "button_tap"
    )
    // The second tracking call is wrapped on its own, so a tracking failure is reported and does
    // not stop the store intent from being sent.
    try {
        JumboLogger.trackUserEvent(
            "tapped_rate_us",
            "account_tab",
            "",
            "",
            "button_tap"
        )
    } catch (e: Exception) {
        CrashReporter.logException(e)
    }

    try {
        // startActivitySafely catches exceptions from startActivity itself, so a device with no
        // store app is logged there and does not reach these handlers.
        startActivitySafely(context, Intent(
            "android.intent.action.VIEW",
            Uri.parse("market://details?id=com.application.zomato")
        ))
    } catch (e: ActivityNotFoundException) {
        CrashReporter.logException(e)
    } catch (e: Exception) {
        CrashReporter.logException(e)
    }
}

/**
 * Logged-in users get a tap event and the drafts screen; others are sent to login with the
 * 'OrderReviewDraftClick' source, and nothing happens when no activity is reachable from the
 * context.
 */
fun openReviewDrafts(context: Context) {
    if (AppNavigator.isLoggedIn()) {
        JumboLogger.trackUserEvent(
            "tapped_draft",
            "home_tab",
            "hamburger_menu",
            "",
            "button_tap"
        )
        startActivitySafely(context, Intent(context, ReviewDraftsActivity::class.java))
    } else {
        CommonUtils3.findActivity(context)?.let { activity ->
            AppNavigator.openLogin(false, activity, "OrderReviewDraftClick", null)
        }
    }
}

/**
 * A remote config boolean picks between two confirmations: a two-button dialog that logs out this
 * device only, or an alert offering this device, all devices, or cancel.
 */
fun onSignOutClicked(context: Context) {
    JumboLogger.trackUserEvent(
        "tapped_logout",
        "home_tab",
        "more_option_hamburger_menu",
        "",
        "button_tap"
    )
    // getBoolean returns false for a key with no value, so the single-device dialog is what shows
    // when the flag is unset.
    if (!FirebaseRemoteConfig.getInstance().getBoolean("is_multi_device_logout_enabled")) {
        CustomDialog.CustomDialogBuilder(context).also {
            it.title = ResourceHelper.getString(R.string.log_out_zomato)
            it.message = ResourceHelper.getString(R.string.log_out_label_zomato)
            // Button labels reuse the log-out title string and the cancel string, uppercased with
            // the device's default locale.
            it.positiveText = ResourceHelper.getString(R.string.log_out_zomato).uppercase(Locale.getDefault())
            it.negativeText = ResourceHelper.getString(R.string.cancel).uppercase(
                Locale.getDefault()
            )
            it.actionListener = (object : CustomDialog.DialogActionListener {
                override fun onNegativeClick(zCustomDialog: CustomDialog) {
                    zCustomDialog.dismiss()
                }

                override fun onPositiveClick(zCustomDialog: CustomDialog) {
                    // The dialog is dismissed before logout starts; the activity is captured now
                    // so the completion callback has a target for navigateToHome once the session
                    // is cleared.
                    zCustomDialog.dismiss()
                    CommonUtils3.findActivity(context)?.let { activity ->
                        LogoutHelper.logoutInternal(WeakReference(context), {
                            // Back to the home screen once the session is cleared
                            navigateToHome(activity)
                        }, null, true)
                    }
                }
            })
        }.show()
    } else {
        // The two logout choices are told apart by the actionType strings on their buttons, which
        // the click handler below reads back; cancel has no click action, so it matches neither
        // branch and no logout runs.
        val alertData = AlertData().apply {
            title = TextData(
                text = ResourceHelper.getString(R.string.log_out_title),
                font = TextSizeData("bold", "600")
            )
            positiveAction = ButtonData().apply {
                this.text = ResourceHelper.getString(R.string.current_device_logout)
                this.clickAction = ActionItemData(
                    "logout_from_this_device"
                )
            }
            neutralAction = ButtonData().apply {
                this.text = ResourceHelper.getString(R.string.cancel)
                this.color = ColorData("grey", "600")
            }
            negativeAction = ButtonData().apply {
                this.text = ResourceHelper.getString(R.string.all_devices_logout)
                this.clickAction = ActionItemData(
                    "logout_from_all_devices"
                )
            }
        }

        // The handler receives whichever button was tapped; the trailing empty lambda fills the
        // second callback slot and does nothing.
        AlertDialogHelper.showAlertDialog(alertData, context, { button: ButtonData ->
            if (button?.clickAction?.actionType == "logout_from_this_device") {
                CommonUtils3.findActivity(context)?.let { activity ->
                    LogoutHelper.logoutInternal(WeakReference(context), {
                        // Back to the home screen once the session is cleared
                        navigateToHome(activity)
                    }, null, true)
                }
            } else if (button?.clickAction?.actionType == "logout_from_all_devices") {
                // All-device logout passes no completion callback and false as the last flag, so,
                // unlike the this-device path, nothing here navigates to home afterwards.
                LogoutHelper.logoutInternal(WeakReference(context), null, null, false)
            }
        }, {})
    }
}

/**
 * Logs the tap and opens the leaderboard; startActivitySafely adds NEW_TASK when the context has
 * no activity behind it.
 */
fun openLeaderboard(context: Context) {
    JumboLogger.trackUserEvent(
        "tapped_leaderboard",
        "home_tab",
        "hamburger_menu",
        "",
        "button_tap"
    )
    startActivitySafely(context, Intent(context, ShowLeaderboard::class.java))
}

/**
 * The cook data travels as a Serializable under the 'media_showcase_activity' key, which is the
 * key any reader of these extras has to use.
 */
fun openMediaShowCase(context: Context, data: EverydayCookData) {
    val bundle = Bundle().apply {
        putSerializable("media_showcase_activity", data)
    }
    startActivitySafely(context, Intent(context, MediaShowCaseActivity::class.java).apply {
        putExtras(bundle)
    })
}

/**
 * Does nothing unless actionData is CustomBottomSheetActionData and the context itself is a live
 * AppCompatActivity; a wrapped context is not unwrapped here.
 */
fun openCustomBottomSheet(context: Context, actionItemData: ActionItemData) {
    (actionItemData.actionData as? CustomBottomSheetActionData)?.let { actionData ->
        val activity = context as? AppCompatActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val sheet = CustomBottomSheet().apply {
                arguments = Bundle().apply {
                    // Passing data through arguments under 'init_model' means the fragment
                    // framework restores it if the sheet is recreated, for example after rotation.
                    putSerializable("init_model", actionData)
                }
            }
            sheet.show(activity.supportFragmentManager, "CustomBottomSheetParent")
        }
    }
}

/**
 * Parses optional yyyy-MM-dd start and end strings and opens the range picker with them; when
 * neither yields a date, a default range from DateRange(Date()) is used.
 */
fun openDateRangePicker(context: Context, startDate: String?, endDate: String?) {
    try {
        val listOfDates = ArrayList<Date>()
        // Parsing uses the default locale; a string that does not fit the pattern throws
        // ParseException, caught at the bottom, so no picker is shown at all.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val startDateObj = startDate?.let { sdf.parse(it) }
        val endDateObj = endDate?.let { sdf.parse(it) }
        // Order matters to the picker list: the start date, when present, is first; if only the
        // end string parses, it becomes the sole element.
        startDateObj?.let { listOfDates.add(it) }
        endDateObj?.let { listOfDates.add(it) }
        val activity = context as? AppCompatActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // With no parsed dates, two DateRange objects are built from the current time; the
            // start is always added and the end only when it is non-null, giving one or two
            // entries.
            if(listOfDates.isEmpty()){
                val tempList = ArrayList<Date>()
                tempList.add(DateRange(Date()).startDate)
                DateRange(Date()).endDate?.let { tempList.add(it) }

                DateRangePickerFragment.newInstance(tempList)
                        .show(
                                activity.supportFragmentManager,
                                "DateRangePickerFragment"
                        )
            }else{
                DateRangePickerFragment.newInstance(listOfDates)
                        .show(
                                activity.supportFragmentManager,
                                "DateRangePickerFragment"
                        )
            }

        }

    } catch (e: Exception) {
        // Parse errors and fragment manager failures both end here; they are logged and the user
        // sees nothing.
        CrashReporter.logException(e)
    }
}

/**
 * Opens the url from UrlBrowserActionData with a generic VIEW intent, so the system chooses the
 * handler; missing data or a null url does nothing.
 */
fun openUrlInBrowser(context: Context, data: ActionItemData) {
    (data.actionData as? UrlBrowserActionData)?.url?.let { url ->
        val uri = Uri.parse(url)
        startActivitySafely(context, Intent(
            "android.intent.action.VIEW", uri
        ))
    }
}

/**
 * Maps the action type string to one of four sheet classes plus a fragment tag; any other type,
 * including null, gets GenericBottomSheet.
 */
fun showGenericBottomSheet(
    context: Context,
    actionData: GenericBottomSheetData,
    actionType: String?
) {
    // The sheet is built before the activity check, so on a finishing or non-activity context it
    // is created and simply discarded.
    val sheet: DialogFragment
    val tag: String
    if ("open_rider_rating_bottomsheet" == actionType) {
        sheet = RiderRatingBottomSheet.newInstance(actionData)
        tag = "RiderRatingBottomSheet"
    } else if (actionType == "open_subcart_bottomsheet") {
        sheet = SubCartBottomSheet.newInstance(actionData)
        tag = "SubCartBottomSheet"
    } else if (actionType == "open_ofse_ecard_bottomsheet") {
        sheet = ECardBottomSheet().apply {
            arguments = Bundle().apply {
                // ECardBottomSheet gets its data through arguments under 'init_model' with an
                // explicit Serializable cast, while the other three sheets use their newInstance
                // factories.
                putSerializable("init_model", actionData as Serializable)
            }
        }
        tag = "ECardBottomSheet"
    } else {
        sheet = GenericBottomSheet.newInstance(actionData).apply {
            // shouldDisableDimmingTap true makes the sheet non-cancelable; false or null leaves it
            // cancelable, so the default is dismissible.
            isCancelable = actionData.shouldDisableDimmingTap?.not() ?: true
        }
        tag = "GenericBottomSheet"
    }

    val activity = context as? AppCompatActivity
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        // The tag lookup stops a second sheet of the same kind stacking on top; a fragment that
        // exists but is no longer added does not block a new one.
        val f = activity.supportFragmentManager.findFragmentByTag(tag)
        if (f == null || (!f.isAdded)) {
            sheet.show(activity.supportFragmentManager, tag)
        }
    }
}

/**
 * Uses the same guard as the generic sheet: one GenericFormBottomSheet per activity at a time,
 * keyed by its tag, with the form data passed under 'init_model'.
 */
fun showGenericFormBottomSheet(context: Context, actionData: GenericFormBottomSheetData) {
    val tag = "GenericFormBottomSheet"
    val activity = context as? AppCompatActivity
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        val f = activity.supportFragmentManager.findFragmentByTag(tag)
        if (f == null || (!f.isAdded)) {
            val sheet = GenericFormBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("init_model", actionData)
                }
            }
            sheet.show(activity.supportFragmentManager, tag)
        }
    }
}

/**
 * Starts location search showing only the add-address option; the search type is INVALID and
 * detection, saved, recent and nearby lists are all switched off.
 */
fun openLocationSearch(context: Context) {
    CommonUtils3.findActivity(context)?.let { activity ->
        LocationController.getInstance().start(
            activity,
            LocationSearchActivityStarterConfig(
                searchType = SearchType.INVALID,
                showAddAddress = true,
                showDetectCurrentLocation = false,
                showUserSavedLocations = false,
                showRecentLocations = false,
                showNearbyLocations = false
            )
        )
    }
}

/**
 * Missing MapActionData or coordinates fall back to 0.0, so directions then open for latitude 0
 * and longitude 0 instead of being skipped; 'd' is passed through to AppIntentUtils unchanged.
 */
fun openMap(context: Context, data: ActionItemData) {
    val activity = context as? FragmentActivity ?: return
    AppIntentUtils.openMapsDirections((data.actionData as? MapActionData)?.latitude ?: 0.0, (data.actionData as? MapActionData)?.longitude ?: 0.0, activity, "d")
}

/**
 * Wraps the incoming action as the click action of a single right-side icon and hands it, with the
 * keyword and placeholder text, to the auto-suggestion screen.
 */
fun openSearch(context: Context, data: ActionItemData, actionData: OpenSearchClickActionData) {
    var list : ArrayList<NavigationIconData> = arrayListOf<NavigationIconData>(
        NavigationIconData().apply {
            this.clickAction = data
        }
    ).toCollection(ArrayList<NavigationIconData>())
    val autoSuggestionStateProviderData = AutoSuggestionStateProviderData(rightIcons = list )
    (context as? Activity)?.let {
        androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(it).toBundle()
    }
    // The context is passed as given rather than an unwrapped activity, and source is null for
    // this entry point.
    AutoSuggestionV14Activity.start(
        context = context,
        keyword = actionData.searchKeyword,
        piggybackData = autoSuggestionStateProviderData,
        placeHolderData = actionData.placeHolder?.text,
        source = null
    )
}

/**
 * Shows the stats dialog for the user id stored in SharedPrefs; a context that is not a
 * FragmentActivity returns quietly.
 */
fun openUserStats(context: Context) {
    val activity = context as? FragmentActivity ?: return
    val args = Bundle().apply {
        putInt("USERID", SharedPrefs.getUid())
    }
    val userStats = UserStatFragment.newInstance(args, true, true)
    userStats.show(activity.supportFragmentManager, "UserStatFragment")
}

/**
 * Opens the system phone-number picker for result with request code 1001, so the pick arrives in
 * the calling activity's onActivityResult under that code; a null activity or no app able to
 * handle the intent does nothing.
 */
fun pickContact(activity: Activity?) {
    if(activity!=null) {
        val intent = Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"))
        // setType clears any data uri set before it, so the intent resolves by the phone content
        // type alone.
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        if(intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivityForResult(intent, 1001)
        }
    }
}

/**
 * Entry point for every action. AuthActionData is unwrapped: a logged-in user runs its
 * successAction straight away, while a logged-out user either has the action deferred until login
 * or is sent to the plain login screen.
 */
fun resolveActionItem(
    context: Context,
    actionItemData: ActionItemData,
    listener: ApiCallActionListener?
) {
    val actionData = actionItemData.actionData
    if (actionData is AuthActionData) {
        if (AppNavigator.isLoggedIn()) {
            actionData.successAction?.let {
                // The unwrapped successAction goes directly to the type dispatcher, so it is not
                // checked for another AuthActionData layer.
                resolveActionItemByType(context, it, listener)
            }
        } else {
            // When the context is a LoginlessCallback, the success action re-enters
            // resolveActionItem after login with a null listener, so the original listener does
            // not hear about that run.
            actionData.successAction?.let {
                (context as? LoginlessCallback)?.requestLogin({ _: Context ->
                    resolveActionItem(context, it, null)
                }, actionData.ignorePostLoginLambda)
            } ?: kotlin.run {
                // This fallback runs whenever the let above yields null, which covers both a null
                // successAction and a context that is not a LoginlessCallback.
                CommonUtils3.findActivity(context)?.let { activity ->
                    AppNavigator.openLogin(false, activity, "order_authentication", null)
                }
            }
        }
    } else {
        resolveActionItemByType(context, actionItemData, listener)
    }
}

/**
 * Overload for callers that do not need API call results; it forwards with a null listener.
 */
fun resolveActionItem(context: Context, actionItemData: ActionItemData) {
    resolveActionItem(context, actionItemData, null)
}

/**
 * Records the interaction id, then dispatches on the concrete actionData class; the first matching
 * 'is' branch wins, so a class that fits several listed types goes to whichever comes first. Only
 * when no class matches does actionType decide, and unknown strings are ignored.
 */
fun resolveActionItemByType(
    context: Context,
    actionItemData: ActionItemData,
    listener: ApiCallActionListener?
) {
    // The interaction id is stored for every action, before dispatch and whichever branch then
    // runs.
    actionItemData.interactionId?.let {
        OrderPrefsHelper.addInteractionId(it)
    }

    when (
        actionItemData.actionData
    ) {
        is DeeplinkActionData -> {
            (actionItemData.actionData as DeeplinkActionData).url?.let {
                // Deeplink attribution params are copied into a bundle; an empty bundle is passed
                // as null so openDeepLink receives no attribution at all.
                val checkoutBundle = Bundle()
                OrderUtils.putDeeplinkParams(
                    checkoutBundle,
                    actionItemData.actionData as DeeplinkActionData
                )
                val attributionParams =
                    if (!checkoutBundle.isEmpty) checkoutBundle else null
                AppIntentUtils.openDeepLink(
                    context,
                    it,
                    attributionParams
                )
            }
        }
        is PlayStoreActionData -> {
            (actionItemData.actionData as PlayStoreActionData).url?.let { url ->
                AppIntentUtils.openPlayStoreListing(context, url)
            }
        }
        is OtpBottomSheetData -> {
            // The OTP sheet is shown only on a live FragmentActivity; other contexts drop the
            // action.
            val activity = context as? FragmentActivity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                val otpBottomSheetData = actionItemData.actionData as OtpBottomSheetData
                val bottomSheet = OTPBottomSheet.create(otpBottomSheetData)
                bottomSheet.show(activity.supportFragmentManager, "OTPBottomSheet")
            }
        }
        is DatePickerActionData -> {
            // A null dateFormat skips the picker entirely; a present one becomes the pattern for
            // the listener's formatter.
            val format = (actionItemData.actionData as DatePickerActionData).dateFormat
            if(format!=null){
                showDatePicker(context, format, actionItemData.interactionId)
            }
        }
        is Verification2FAData -> {
            // Builds profile data from name, edit handle, mobile and email, then opens email or
            // phone verification according to verificationType; any other type builds the data and
            // does nothing with it.
            val data = EditProfileData.EditProfileDataBuilder((actionItemData.actionData as Verification2FAData).name,
                    (actionItemData.actionData as Verification2FAData).editHandle)
            data.phone = (actionItemData.actionData as Verification2FAData).mobile
            data.email = (actionItemData.actionData as Verification2FAData).email
            val editProfileData = EditProfileData(data)

            val type = (actionItemData.actionData as Verification2FAData).verificationType
            if(type == GenericFormActivity.VERIFICATION_TYPE_EMAIL){
                val activity = context as? FragmentActivity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    openEmailVerification(context, editProfileData, actionItemData.interactionId)
                }
            }else if(type == GenericFormActivity.VERIFICATION_TYPE_PHONE){
                val activity = context as? FragmentActivity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    openPhoneVerification(context, editProfileData, actionItemData.interactionId)
                }
            }
        }
        is SaveBookmarkCollectionModalData -> {
            (context as? FragmentActivity)?.let {
                // Both bookmark data types open the create-collection sheet through the same entry
                // point, each passing its own model.
                BookmarkSheets.showCreateCollectionSheet(it.supportFragmentManager, saveBookmarkCollectionResData = actionItemData.actionData as SaveBookmarkCollectionModalData)
            }
        }
        is NextPageBookmarkCollectionData -> {
            (context as? FragmentActivity)?.let {
                BookmarkSheets.showCreateCollectionSheet(it.supportFragmentManager, actionItemData.actionData as NextPageBookmarkCollectionData)
            }
        }
        is UpdateLocationClickActionData -> {
            (actionItemData.actionData as UpdateLocationClickActionData).zomatoLocation ?: run {
                (actionItemData.actionData as UpdateLocationClickActionData).address?.let {
                    UserAddressConverter.toZomatoLocation(
                        it
                    )
                }
            }?.let {
                // A location object already on the data wins; otherwise the address is converted.
                // If both are null, nothing is set.
                LocationController.getInstance().setUserLocation(it, "")
            }
        }
        is ToastType2ActionData -> {
            // Buttons inside the toast are given a ButtonClickHandler built on the same context.
            ToastDialog.showToast(
                context,
                actionItemData.actionData as ToastType2ActionData,
                ButtonClickHandler(context)
            )
        }
        is AlertData -> {
            // Each tapped button's clickAction is fed back through resolveActionItem without a
            // listener, so an alert can chain further actions.
            AlertDialogHelper.showAlertDialog(actionItemData.actionData as? AlertData, context, { button: ButtonData ->
                button.clickAction?.let { resolveActionItem(context, it) }
            }, {})
        }
        is NextPageActionSheetData -> {
            (context as? FragmentActivity)?.supportFragmentManager?.let {
                BookmarkSheets.showActionSheet(it, actionItemData.actionData as NextPageActionSheetData)
            }
        }
        is ShareActionData -> {
            shareCrystalAction(context, actionItemData)
        }
        is ProApplyActivationCodeActionData -> {
            showProActivationCodeSheet(context, (actionItemData.actionData as ProApplyActivationCodeActionData))
        }
        is RatingPopupData -> {
            val activity = context as? AppCompatActivity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                // The rating popup needs a live AppCompatActivity; other contexts ignore the
                // action.
                RatingDetailPopup.showRatingDetailPopup((actionItemData.actionData as RatingPopupData), context)
            }
        }
        is ScratchCardDetailData -> {
            val activity = context as? Activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                // The whole ActionItemData is passed on, not just the scratch card data.
                ScratchCardNavigator.launchDetailedScratchCard(activity, actionItemData, null)
            }
        }
        is APICallMultiActionData ->{
            // The listener is threaded through so the multi-API call can report start, success and
            // failure to the original caller.
            callMultiApi(context, actionItemData.actionData as APICallMultiActionData, listener)
        }
        is GenericBottomSheetData -> {
            // actionType decides which concrete sheet class shows this data.
            showGenericBottomSheet(context, actionItemData.actionData as GenericBottomSheetData,actionItemData.actionType )
        }
        is OpenNavigationActionSheetData -> {
            showNavigationActionSheet(context,actionItemData.actionData as OpenNavigationActionSheetData)
        }
        is GenericFormBottomSheetData -> {
            showGenericFormBottomSheet(context, actionItemData.actionData as GenericFormBottomSheetData)
        }
        is CustomAlertV2ActionData -> {
            showCustomAlert(context, actionItemData.actionData as CustomAlertV2ActionData)
        }
        is OpenSearchClickActionData -> {
            openSearch(context, actionItemData, actionItemData.actionData as OpenSearchClickActionData )
        }
        is CopyToClipboardData -> {
            copyToClipboard(context, actionItemData.actionData as CopyToClipboardData)
        }
        is OpenGenericListingPageAction -> {
            // Unlike branches that go through startActivitySafely, this one calls
            // context.startActivity directly, so no NEW_TASK flag is added and exceptions are not
            // caught here.
            val intent = GenericListingActivity.createIntent(
                context,
                (actionItemData.actionData as? OpenGenericListingPageAction)?.apiCallActionData?.url,
                (actionItemData.actionData as? OpenGenericListingPageAction)?.apiCallActionData?.postParams,
                (actionItemData.actionData as? OpenGenericListingPageAction)?.headerData,
                (actionItemData.actionData as? OpenGenericListingPageAction)?.apiCallActionData?.postBody,
                (actionItemData.actionData as? OpenGenericListingPageAction)?.bgColorData
            )
            context.startActivity(intent)
        }
        is ToastActionData -> {
            (actionItemData.actionData as ToastActionData).let {
                // message wins over title text; a null or blank result shows no toast and no
                // vibration.
                val message = it.message ?: it.title?.text
                if(message?.isNotBlank() == true){
                    val activity = CommonUtils3.findActivity(context)
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // Haptic feedback is a 300 ms vibration before the toast, only when
                        // shouldProvideFeedback is exactly true.
                        if((it.shouldProvideFeedback) == true){
                            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                            vibrator?.vibrate(300)
                        }
                        // Only ToastDuration.LONG gives a long toast; any other or null duration
                        // type gives a short one.
                        Toast.makeText(context, message, if (ToastDuration.LONG == it.durationType) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        is OpenSearchResultBottomsheetData ->{
            (actionItemData.actionData as OpenSearchResultBottomsheetData).let {
                val activity = context as? AppCompatActivity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // Builds the search init model from post body, header, url and page config and
                    // shows results as a bottom sheet rather than a full screen.
                    val initModel = SearchV14Activity.InitModel(
                        postBodyParams = it.postBody,
                        header = it.header,
                        apiData = ApiCallActionData(
                            url =  (actionItemData.actionData as? OpenSearchResultBottomsheetData)?.url
                        ),
                        pageConfig = (actionItemData.actionData as? OpenSearchResultBottomsheetData)?.pageConfig
                    )
                    val sheet = SearchV14BottomSheetFragment.newInstance(initModel)
                    sheet.show(activity.supportFragmentManager, "SearchV14BottomSheetFragment")
                }
            }
        }
        is PostOrderReviewActionData -> {
            // Feedback intent creation is delegated to FeedbackActivity so this branch only
            // decides how to start it.
            FeedbackActivity.createIntentFromAction(
                context,
                actionItemData.actionData as PostOrderReviewActionData
            ).let {
                startActivitySafely(context, it)
            }
        }
        is OpenStoryClickActionData -> {
            // Stories open with one piggyback entry at index 0, built from the action's post body
            // with the action data itself as the api data, plus the requested orientation.
            ZStoriesActivity.start(
                context,
                ZStoriesPiggybackWrapper(
                    storiesData =
                    arrayListOf<ZStoryPiggybackData>().apply {
                        add(
                            ZStoryPiggybackData(
                                0,
                                postBackParams = (actionItemData.actionData as OpenStoryClickActionData).postBody,
                                apiCallActionData = actionItemData.actionData as ApiCallActionData
                            )
                        )
                    },
                    orientation = (actionItemData.actionData as OpenStoryClickActionData).orientation
                )
            )
        }
        is OpenDatePickerClickActionData -> {
            (actionItemData.actionData as OpenDatePickerClickActionData).let {
                // Unlike the 'open_date_range_picker' type string, which passes nulls, this branch
                // forwards the action's own start and end strings.
                val startDate = it.startDate
                val endDate = it.endDate
                openDateRangePicker(context, startDate, endDate)
            }
        }
        is OpenGenericStickyPageAction -> {
            // The action data doubles as the api config for the page's fragment.
            val fragmentConfig = GenericFragmentConfig(actionItemData.actionData as ApiCallActionData)

            Intent(context, FeedingIndiaHomeActivity::class.java).apply {
                putExtra("api_action_data", fragmentConfig)
                // The Serializable cast selects a putExtra overload for a null value, so both keys
                // are present in the extras with null values.
                putExtra("light_status_bar", null as Serializable?)
                putExtra("trigger_v17_flow", null as Serializable?)
            }.let { intent ->
                startActivitySafely(context, intent)
            }
        }
        is DownloadFileAndShareActionData -> {
            // Downloads need a live activity. On Android Q and later the storage permission check
            // is skipped; older versions continue only when ensureMediaPermission returns true.
            val activity = CommonUtils3.findActivity(context)
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || PermissionHelper.ensureMediaPermission(activity, true, R.string.permission_storage_rationale_generic)) {
                    try {
                        // When the system downloads provider is in any of the three disabled
                        // states, the user gets a dialog with a go-to-settings button instead of a
                        // queued download.
                        val state = activity.packageManager.getApplicationEnabledSetting("com.android.providers.downloads")
                        if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                            CustomDialog.CustomDialogBuilder(activity).apply {
                                setTitle(R.string.download_manager_disabled_title)
                                setPositiveText(R.string.permission_dialog_gotosettings)
                                actionListener = AppSettingsOpener(activity)
                            }.show()
                        } else {
                            (actionItemData.actionData as DownloadFileAndShareActionData).url?.let {
                                (context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager)?.let { dm ->
                                    val downloadRequest = DownloadManager.Request(Uri.parse(it))
                                    (actionItemData.actionData as DownloadFileAndShareActionData).title?.text?.let { text ->
                                        downloadRequest.setTitle(text)
                                    }
                                    (actionItemData.actionData as DownloadFileAndShareActionData).subtitle?.text?.let { text ->
                                        downloadRequest.setDescription(text)
                                    }
                                    // Without a share sheet the download shows a completed
                                    // notification and saves to the public Downloads folder; with
                                    // one, both are skipped and the request id is kept in
                                    // SharedPrefs under 'download_manager_id'.
                                    if ((actionItemData.actionData as DownloadFileAndShareActionData).openShareSheet != true) {
                                        downloadRequest.setNotificationVisibility(
                                            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                                        )
                                    }
                                    try {
                                        if ((actionItemData.actionData as DownloadFileAndShareActionData).openShareSheet != true) {
                                            // A null fileName becomes the literal '-1' as the
                                            // saved file name.
                                            downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, (actionItemData.actionData as DownloadFileAndShareActionData).fileName ?: "-1")
                                        }
                                    } catch (e: NullPointerException) {
                                        // A NullPointerException while setting the destination is
                                        // logged and the request is still enqueued without the
                                        // public destination.
                                        CrashReporter.logException(e)
                                    }
                                    // enqueue returns the id that DownloadManager assigns to this
                                    // request.
                                    val requestId = dm.enqueue(downloadRequest)
                                    if ((actionItemData.actionData as DownloadFileAndShareActionData).openShareSheet == true) {
                                        SharedPrefs.putLong("download_manager_id", requestId)
                                    }
                                    (actionItemData.actionData as DownloadFileAndShareActionData).toast?.text?.let { toastMessage ->
                                        Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any other failure, such as the provider package not being found, is
                        // logged and no toast is shown.
                        CrashReporter.logException(e)
                    }
                }
            }
        }
        is ApiCallActionData -> {
            // Passes the listener so the caller hears the result of this single API call.
            ApiCallHelper.callApi(actionItemData.actionData as? ApiCallActionData, context = context, listener = listener)
        }
        is ContactPermissionsActionItemData -> {
            openContactPermissions(
                actionItemData.actionData as ContactPermissionsActionItemData,
                context
            )
        }
        is CallAction -> {
            makeCall(
                context,
                actionItemData.actionData as CallAction
            )
        }
        is OpenLocationPageData -> {
            openLocationPage(
                context,
                actionItemData.actionData as OpenLocationPageData?
            )
        }
        is AddToCalendarData -> {
            addToCalendar(
                context,
                actionItemData.actionData as AddToCalendarData
            )
        }
        is PaymentsCardConsentActionData -> {
            openTokenisationOptIn(
                context,
                actionItemData.actionData as PaymentsCardConsentActionData
            )
        }
        is UpdateSnippetActionData -> {
            (context as? SnippetUpdateListener)?.updateSnippet(
                actionItemData.actionData as UpdateSnippetActionData
            )
        }
        is RemoveSnippetItemActionData -> {
            (context as? SnippetItemRemoveListener)?.removeSnippetItem(
                actionItemData.actionData as RemoveSnippetItemActionData
            )
        }
        is LoginConsentGrantedActionData -> {
            finishWithLoginConsent(
                context, actionItemData.actionData as LoginConsentGrantedActionData
            )
        }
        is GenericDialogData -> {
            // A fresh dialog is created for every fragment in the manager's list and shown in that
            // fragment's child manager under the 'CartFragment' tag; an empty list shows nothing.
            val activity = context as? FragmentActivity
            activity?.supportFragmentManager?.let {
                for (f in it.fragments) {
                    val sheet = GenericSnippetDialogFragment.newInstance(
                        actionItemData.actionData as GenericDialogData
                    )
                    sheet.show(f.childFragmentManager, "CartFragment")
                }
            }
        }
        is EverydayCookData -> {
            openMediaShowCase(
                context,
                actionItemData.actionData as EverydayCookData
            )
        }
        is ScreenshotActionData -> {
            // The listener is passed so screenshot success or failure can be reported back instead
            // of running failure actions.
            takeScreenshot(context, actionItemData, listener)
        }
        is ApplyPromoActionData -> {
            // Missing source, resId and postBackParams become an empty string, 0 and an empty
            // string, so the promo page always receives all four extras.
            val extras = Bundle().apply {
                this.putString(
                    "PROMO_CART_BUSINESS_TYPE",
                    PromoActivity.BusinessType.ZOMATO_PAY.name
                )
                this.putString(
                    "source",
                    (actionItemData.actionData as ApplyPromoActionData).source ?: ""
                )
                this.putInt(
                    "PROMO_INIT_RES_ID",
                    (actionItemData.actionData as ApplyPromoActionData).resId ?: 0
                )
                this.putString(
                    "PROMO_INIT_POSTBACK_PARAMS",
                    (actionItemData.actionData as ApplyPromoActionData).postBackParams ?: ""
                )
            }
            val intent = Intent(context, PromoActivity::class.java)
            intent.putExtras(extras)
            startActivitySafely(context, intent)
        }
        is OpenGenericSuccessPageData -> {
            // The success page gets the background image, start and end UI configs and the action
            // to run on success.
            val initData = GenericSuccessPageInitModel(
                bgImage = (actionItemData.actionData as OpenGenericSuccessPageData).bgImage,
                startUIConfig = (actionItemData.actionData as OpenGenericSuccessPageData).startUIConfig,
                endUIConfig = (actionItemData.actionData as OpenGenericSuccessPageData).endUIConfig,
                successAction = (actionItemData.actionData as OpenGenericSuccessPageData).successActionItemData
            ).apply {
                // Tracking data is copied from the action data onto the init model, which relies
                // on the action data also being BaseTrackingData.
                this.extractAndSaveBaseTrackingData(actionItemData.actionData as BaseTrackingData)
            }
            val intent = GenericSuccessPage.createIntent(context, initData)
            startActivitySafely(context, intent)
        }
        is AddContactActionItemData ->{
            (context as? Activity).let {
                // The safe cast passes null through when the context is not an activity, and
                // pickContact then does nothing.
                pickContact(it)
            }
        }
        is TriggerAnimationActionData -> {
            val activity = context as? AppCompatActivity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                // The popup is built with a weak reference to the activity, so the builder does
                // not keep it alive on its own.
                val popUp = LottiePopUp.Builder(WeakReference(activity))
                popUp.popUp.animationData = actionItemData.actionData as TriggerAnimationActionData
                // The popup is registered as a lifecycle observer of the activity before it is
                // shown.
                activity.lifecycle.addObserver(popUp.popUp)
                popUp.show()
            }
        }
        is CrystalActionData -> {
            // Crystal actions are not handled here; they are posted on the EventBus under the
            // ButtonColorStateFactory key for whichever subscriber is registered for it.
            val event = EventMessage(ButtonColorStateFactory, actionItemData)
            EventBus.post(event)
        }
        else -> {
            // Fallback for actionData classes not matched above: the actionType string picks the
            // handler, and unknown strings reach an empty branch.
            when (actionItemData.actionType) {
                "dismiss_sheet_and_page" -> {
                    dismissSheetAndPage(context)
                }
                "choose_address" -> {
                    openLocationSearch(context)
                }
                "refresh_pages" -> {
                    // A context that is not a RefreshTarget is passed as null, leaving the
                    // dispatcher to handle a missing target.
                    RefreshDispatcher.dispatchRefresh(actionItemData, context as? RefreshDispatcher.RefreshTarget)
                }
                "open_date_range_picker" -> {
                    openDateRangePicker(context, null, null)
                }
                "in_app_update_flexible" -> {
                    InAppUpdateHelperImpl.startFlexibleUpdate()
                }
                "open_app_rating" -> {
                    openInAppRating(context as? Activity)
                }
                "open_address_book" -> {
                    openAddressBook(context)
                }
                "logout" -> {
                    onSignOutClicked(context)
                }
                "api_call_with_state" -> {
                    // Two strings reach callApi: 'api_call_with_state' reads apiData from an
                    // ApiActionDataWithState, while 'api' uses the action data itself.
                    callApi((actionItemData.actionData as? ApiActionDataWithState)?.apiData)
                }
                "open_gold_unlocks" -> {
                    openGoldUnlocks(context)
                }
                "open_settings" -> {
                    openSettings(context)
                }
                "remove_ecard" -> {
                    // Clears the cart session's selected e-card; no UI is touched.
                    CartSessionData.selectedECard = null
                }
                "open_map" -> {
                    openMap(context, actionItemData)
                }
                "open_user_stats" -> {
                    openUserStats(context)
                }
                "navigate_to_home" -> {
                    navigateToHome(context)
                }
                "open_payments_settings" -> {
                    openPaymentOptions(context)
                }
                "api" -> {
                    callApi(actionItemData.actionData as? ApiActionData)
                }
                "auth" -> {
                    // 'auth' always opens login, even for a signed-in user, unlike AuthActionData,
                    // which checks login state first.
                    CommonUtils3.findActivity(context)?.let { activity ->
                        AppNavigator.openLogin(false, activity, "order_authentication", null)
                    }
                }
                "change_app_location" -> {
                    changeAppLocation(
                        context,
                        actionItemData.actionData as? ChangeAppLocationData
                    )
                }
                "open_language_settings" -> {
                    openLanguageSettings(context)
                }
                "dismiss_page" -> {
                    // The action data here is itself an ActionItemData that runs before the page
                    // closes.
                    dismissPage(context, actionItemData.actionData as? ActionItemData)
                }
                "open_review_drafts" -> {
                    openReviewDrafts(context)
                }
                "open_about" -> {
                    openAbout(context)
                }
                "open_custom_bottom_sheet" -> {
                    openCustomBottomSheet(context, actionItemData)
                }
                "show_toast" -> {
                    showToast(context, actionItemData)
                }
                "app_rating" -> {
                    rateApp(context)
                }
                "open_leader_board" -> {
                    openLeaderboard(context)
                }
                "gold_rating" -> {
                    openGoldRating(context, actionItemData)
                }
                "action_list" -> {
                    // Each list entry goes through the full resolver, login gate included.
                    resolveActionList(
                        context,
                        actionItemData,
                        listener
                    )
                }
                "open_app_store" -> {
                    // Opens the store with the bare details url prefix as given, with no package
                    // id appended.
                    AppIntentUtils.openPlayStoreListing(context, "market://details?id=")
                }
                "url_in_browser" -> {
                    openUrlInBrowser(context, actionItemData)
                }
                "open_feedback" -> {
                    openFeedback(context)
                }
                else -> {}
            }
        }
    }
}

/**
 * Shows the navigation sheet only when there are actions and the context is a live
 * AppCompatActivity, using the same added-fragment tag check as the other sheets.
 */
fun showNavigationActionSheet(context: Context, data: OpenNavigationActionSheetData?) {
    if (data?.actions.isNullOrEmpty()) {
        return
    }
    val activity = context as? AppCompatActivity ?: return
    if (activity.isFinishing || activity.isDestroyed) {
        return
    }
    val tag = "NavigationActionSheet"

    val f = activity.supportFragmentManager.findFragmentByTag(tag)
    if (f == null || (!f.isAdded)) {
        val sheet = NavigationActionSheet().apply {
            arguments = Bundle().apply {
                // Data is passed through arguments under 'init_model', so it is restored with the
                // fragment.
                putSerializable("init_model", data)
            }
        }
        sheet.show(activity.supportFragmentManager, tag)
    }
}

/**
 * Shows the activation code sheet on a live AppCompatActivity, with the data under the 'data'
 * argument key.
 */
fun showProActivationCodeSheet(context: Context, data: ProApplyActivationCodeActionData) {
    val activity = context as? AppCompatActivity ?: return
    if (activity.isFinishing || activity.isDestroyed) {
        return
    }
    val tag = "ProActivationCodeBottomSheet"
    val f = activity.supportFragmentManager.findFragmentByTag(tag)
    // Unlike the other sheet helpers, any fragment found under this tag, added or not, blocks a
    // new one.
    if (f == null) {
        val sheet = ProActivationCodeBottomSheet().apply {
            arguments = Bundle().apply {
                putSerializable("data", data)
            }
        }
        sheet.show(activity.supportFragmentManager, tag)
    }
}

/**
 * Used by the 'show_toast' type; unlike the ToastActionData branch it ignores duration and
 * feedback and does not check the activity state.
 */
fun showToast(context: Context, data: ActionItemData) {
    val toastActionData = data.actionData as? ToastActionData
    val message = toastActionData?.message ?: toastActionData?.title?.text
    if(message.isNullOrBlank()){
        return
    }
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so the flag is
 * added only when no activity is found behind the context. Any exception from startActivity, such
 * as ActivityNotFoundException, is logged and swallowed, so callers get no signal that the start
 * failed.
 */
fun startActivitySafely(context: Context, intent: Intent) {
    if (CommonUtils3.findActivity(context) == null) {
        // The flag is added to the caller's intent object, not a copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        CrashReporter.logException(e)
    }
}

/**
 * Opens Profile2FAActivity for the email entity with the profile data and interaction id, for
 * result with request code 4105.
 */
fun openEmailVerification(context: Context, editProfileData: EditProfileData, interactionId : String?) {
    val bundle = Bundle()
    val intent = Intent(context, Profile2FAActivity::class.java)
    bundle.putString("entity_type", "email")
    bundle.putSerializable("user_data", editProfileData)
    bundle.putString(GenericFormActivity.INTERACTION_ID_KEY, interactionId)

    intent.putExtras(bundle)
    val activity = CommonUtils3.findActivity(context)
    // With no activity behind the context, nothing opens and nothing is reported.
    activity?.startActivityForResult(intent, 4105)
}

/**
 * Same as email verification except entity_type is 'phone'; both use request code 4105, so only
 * the returned data can tell the two results apart.
 */
fun openPhoneVerification(context: Context, editProfileData: EditProfileData, interactionId : String?) {
    val bundle = Bundle()
    val intent = Intent(context, Profile2FAActivity::class.java)
    bundle.putString("entity_type", "phone")
    bundle.putSerializable("user_data", editProfileData)
    bundle.putString(GenericFormActivity.INTERACTION_ID_KEY, interactionId)

    intent.putExtras(bundle)
    val activity = CommonUtils3.findActivity(context)
    activity?.startActivityForResult(intent, 4105)
}

/**
 * Runs the optional follow-up action first, then tries to dismiss a crystal sheet; only when that
 * returns false is the activity finished.
 */
fun dismissPage(context: Context, data: ActionItemData?) {
    data?.let {
        resolveActionItem(context, data)
    }
    if (!dismissCrystalSheet(context, null)) {
        (context as? AppCompatActivity)?.finish()
    }
}

/**
 * Always does both steps: dismisses any crystal sheet and finishes the activity, whatever the
 * dismiss call returns.
 */
fun dismissSheetAndPage(context: Context) {
    dismissCrystalSheet(context, null)
    (context as? AppCompatActivity)?.finish()
}

/**
 * Opens a date picker starting at today; the chosen date goes to DatePickerListener with a
 * formatter built from dateFormat.
 */
fun showDatePicker(context: Context, dateFormat: String, interactionId: String?) {
    val cal = Calendar.getInstance()
    // Locale.US keeps digits and month names in a fixed form whatever the device locale is.
    val format = SimpleDateFormat(dateFormat, Locale.US)
    // A null interaction id becomes an empty string for the listener.
    val date = DatePickerListener(cal, context, format, interactionId.orEmpty())
    val datePickerDialog = DatePickerDialog(
        context, date,
        cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
        cal.get(Calendar.DAY_OF_MONTH)
    )
    // maxDate is the current time, so future dates cannot be picked.
    datePickerDialog.datePicker.maxDate = cal.timeInMillis
    datePickerDialog.show()
    // AlertDialog buttons exist only after show(), which is why the colours are set after the
    // dialog is shown.
    val yesButton = datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
    val noButton = datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
    yesButton.setTextColor(context.resources.getColor(R.color.color_black))
    noButton.setTextColor(context.resources.getColor(R.color.color_black))
}

/**
 * Opens the calendar insert screen prefilled with begin and end times, plus any non-blank title,
 * location (from subTitle), email and note; it needs a live AppCompatActivity and both date
 * strings.
 */
fun addToCalendar(context: Context, data: AddToCalendarData) {
    val activity =  (context as? AppCompatActivity)
    if(activity != null && !activity.isFinishing && !activity.isDestroyed){
        val startDate = data.startDate
        val endDate = data.endDate
        if(startDate!=null && endDate!=null){
            val beginTime: Calendar = Calendar.getInstance()
            val endTime: Calendar = Calendar.getInstance()
            // Z expects an RFC 822 offset such as +0530; a string that does not fit throws
            // ParseException, which is only logged.
            val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())

            try {
                val beginDate = dateFormat.parse(startDate)
                if (beginDate != null) {
                    beginTime.time = beginDate
                    val finishDate = dateFormat.parse(endDate)
                    if (finishDate != null) {
                        endTime.time = finishDate
                        val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.timeInMillis)
                            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.timeInMillis)
                        // Each optional field is added only when non-blank, so empty strings never
                        // reach the calendar app.
                        if(!data.title.isNullOrBlank()){
                            intent.putExtra(CalendarContract.Events.TITLE, data.title)
                        }
                        if(!data.subTitle.isNullOrBlank()){
                            intent.putExtra(CalendarContract.Events.EVENT_LOCATION, data.subTitle)
                        }
                        if(!data.email.isNullOrBlank()){
                            intent.putExtra(Intent.EXTRA_EMAIL, data.email)
                        }
                        if(!data.note.isNullOrBlank()){
                            intent.putExtra(CalendarContract.Events.DESCRIPTION, data.note)
                        }
                        // resolveActivity checks that some app can handle the insert; when none
                        // can, a toast shows applicationNotFoundMessage or the generic error
                        // string.
                        if (intent.resolveActivity(context.packageManager) != null) {
                            (context as? AppCompatActivity)?.startActivity(intent) //If the user has Calendar installed
                        } else {
                            val message = data.applicationNotFoundMessage ?: context.getString(R.string.something_went_wrong)
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.logException(e)
            }
        }
    }
}

/**
 * Opens the dialer prefilled with the number; ACTION_DIAL does not place the call, so no call
 * permission is needed.
 */
fun makeCall(context: Context, action: CallAction?) {
    (context as? AppCompatActivity)?.let {activity->
        action?.let {
            try {
                val helper = PhoneCallHelper(activity, action.number, -1)
                // A null number becomes an empty tel uri, so the dialer opens with nothing filled
                // in.
                val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", action.number ?: "", null))
                helper.activity?.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                CrashReporter.logException(e)
            }

        }
    }
}

/**
 * With no data, opens location search with the default config; otherwise starts it for result with
 * settings that depend on the source.
 */
fun changeAppLocation(context: Context, data: ChangeAppLocationData?) {
    val activity = CommonUtils3.findActivity(context) ?: return
    if (data == null) {
        LocationController.getInstance().start(activity, LocationSearchActivityStarterConfig())
        return
    }
    // The GPS home prompt source is the special case: it is skipped when either the GPS or
    // multi-address prompt was already shown in promptState, and otherwise marks the GPS prompt as
    // shown.
    val isMultiAddressCallback = data.type == LocationSearchSource.GPS_HOME_PAGE_PROMPT.source
    if (isMultiAddressCallback) {
        if (LocationController.getInstance().promptState.isGpsPromptShown ||
            LocationController.getInstance().promptState.isMultiAddressPromptShown) {
            return
        }
        LocationController.getInstance().promptState.isGpsPromptShown = true
    }
    // For the GPS prompt, add-address and the map config are off and the source is set; other
    // sources get add-address and a map config from the given location. The result comes back to
    // this activity under request code 111.
    LocationController.getInstance().startForResult(activity,
        LocationSearchActivityStarterConfig(
            showAddAddress = !isMultiAddressCallback,
            mapConfig = if (!isMultiAddressCallback) MapConfig(zomatoLocation = data.zomatoLocation) else null,
            source = if (isMultiAddressCallback) LocationSearchSource.GPS_HOME_PAGE_PROMPT else null,
            postbackParams = data.postbackParams,
            addressUpdateSuccessAction = data.addressUpdateSuccessAction,
        ), 111
    )
}

/**
 * Postback params go in a one-entry map; null data or a null value becomes an empty string.
 */
fun openContactPermissions(data: ContactPermissionsActionItemData?, context: Context) {
    val contactPermissionsInitModel = ContactPermissionsInitModel(HashMap<String, String>().apply { put("postback_params", data?.postbackParams ?: "")})
    val intent = Intent(context, ContactPermissionsActivity::class.java).apply {
        putExtra("init_model", contactPermissionsInitModel)
    }
    startActivitySafely(context, intent)
}

/**
 * The confirmation text comes from the order_copied string resource.
 */
fun copyToClipboard(context: Context, data: CopyToClipboardData) {
    AppIntentUtils.copyToClipboard(context, data.text, ResourceHelper.getString(R.string.order_copied))
}

/**
 * Only DineCheckoutCartPopupData is handled; any other alert data type does nothing.
 */
fun showCustomAlert(context: Context, data: CustomAlertV2ActionData) {
    when (data.alertData) {
        is DineCheckoutCartPopupData -> {
            val activity = context as? Activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                val popupData = data.alertData as DineCheckoutCartPopupData
                // Each popup item maps title and subtitle to text data, with the subtitle in the
                // theme's secondary text colour.
                val dineCheckoutRadiosData = ZDinePopupData(
                    ZImageData.create(popupData.popupImageData),
                    ZTextData.create(26, popupData.popupTitleData),
                    popupData.popupItems?.map {
                        ZPopupItemData(
                            ZTextData.create(24, it.title),
                            null,
                            ZTextData.create(
                                13,
                                it.subtitle,
                                colorAttr = android.R.attr.textColorSecondary
                            ),
                            it.popupItemBottomSeparator == 1,
                            it.popupItemButtonData
                        )
                    },
                    popupData.popupButtonData?.apply {
                        // A button without a size gets 'large'; apply changes the original button
                        // data object in place.
                        size = size ?: "large"
                    }
                )

                ZDinePopupView.show(context, dineCheckoutRadiosData)
            }
        }
    }
}

/**
 * Null data counts as the multi-address flow. In that flow the page opens at most once per
 * promptState, and the shown flag is set before the activity lookup.
 */
fun openLocationPage(context: Context, data: OpenLocationPageData?) {
    val isMultiAddressCallback = data?.isMultiAddressFlow ?: true
    if (isMultiAddressCallback) {
        if (LocationController.getInstance().promptState.isMultiAddressPromptShown) {
            return
        }
        LocationController.getInstance().promptState.isMultiAddressPromptShown = true
    }
    val activity = CommonUtils3.findActivity(context) ?: return
    LocationController.getInstance().start(
        activity, LocationSearchActivityStarterConfig(
            searchType = data?.showSearchBar?.let {
                // showSearchBar true gives SearchType.DEFAULT; false or null gives INVALID.
                if(it) SearchType.DEFAULT else SearchType.INVALID
            } ?: SearchType.INVALID,
            showAddAddress = data?.showAddAddress ?: false,
            showDetectCurrentLocation = data?.showDetectCurrentLocation ?: false,
            source = if (isMultiAddressCallback) LocationSearchSource.MULTIPLE_ADDRESS_PROMPT else LocationSearchSource.APP_HOME,
            showRecentLocations = data?.showRecentLocations ?: false,
            showNearbyLocations = data?.showNearbyLocations ?: false,
            showUserSavedLocations = data?.showUserSavedLocations ?: false,
            openLocationPageData = data
        )
    )
}

/**
 * Tracks success, then with a token returns RESULT_OK carrying it under 'token' and finishes the
 * activity.
 */
fun finishWithLoginConsent(context: Context, data: LoginConsentGrantedActionData) {
    val activity = context as? Activity
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        OrderingUiKit.trackingProvider.trackEvent(data, "success")
        data.token?.let {
            val intent = Intent()
            intent.putExtra("token", it)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        } ?: kotlin.run {
            // Without a token the result is RESULT_CANCELED, and the activity is left open.
            activity.setResult(Activity.RESULT_CANCELED)
        }
    }
}

/**
 * Items go through resolveActionItem, so an auth-gated item passes the login gate. Entries that are
 * not ActionItemData are skipped, and a non-list actionData does nothing.
 */
fun resolveActionList(context: Context, data: ActionItemData, listener: ApiCallActionListener?) {
    (data.actionData as? List<*>)?.forEach {
        (it as? ActionItemData)?.let { item ->
            resolveActionItem(context, item, listener)
        }
    }
}

/**
 * Needs an activity and a non-empty order id; logged-in users get the opt-in sheet activity,
 * others go to login with the 'TokenisationFullPageOptin' source.
 */
fun openTokenisationOptIn(context: Context, data: PaymentsCardConsentActionData?) {
    CommonUtils3.findActivity(context)?.let { activity ->
        if (!data?.orderID.isNullOrEmpty()) {
            // A missing service type defaults to DELIVERY for both the SDK token request and the
            // init data.
            if (AppNavigator.isLoggedIn()) {
                val paymentsFunctions: PaymentsFunctions = PaymentSdkClient(
                    activity,
                    TokenRequest(data?.serviceType ?: "DELIVERY", OrderUtils.countryId.toString())
                )
                // The isNullOrEmpty check above guarantees a non-null order id here.
                val orderId = data?.orderID!!
                // locationId is filled from the country id string.
                val locationId = OrderUtils.countryId.toString()
                val initData = TokenisationInitData(
                    data?.serviceType ?: "DELIVERY",
                    locationId,
                    orderId
                )

                paymentsFunctions.ensureInitialized()
                val businessActivity = CommonUtils3.findActivity(context)
                    ?: throw RuntimeException("[CRASH] Activity context not provided")
                val intent = Intent(businessActivity, TokenisationOptInBottomSheetActivity::class.java)
                intent.putExtra("init_model", initData)
                activity.startActivity(intent)
            } else {
                AppNavigator.openLogin(false, activity, "TokenisationFullPageOptin", null)
            }
        }
    }
}

/**
 * Renders the target view into a bitmap once the view's queue runs the posted block, then reports
 * success. A missing view or any exception counts as failure, reported to the listener when there
 * is one or else by resolving failureActionItemData.
 */
fun takeScreenshot(context: Context?, actionItemData: ActionItemData?, listener: ApiCallActionListener?) {
    val screenshot = actionItemData?.actionData as? ScreenshotActionData ?: return
    if (context == null) {
        return
    }
    try {
        listener?.onStarted()
        // get() yields null when the view is gone or was never set, and the failure path then runs
        // at once.
        val view = screenshot.view?.get()
        if (view != null) {
            // Posting defers drawing until after any pending layout pass, so the view's width and
            // height are set.
            view.post {
                // Draws the view into a bitmap and hands it to the listener
                try {
                    // A zero width or height makes createBitmap throw, which lands in the inner
                    // catch and is treated as failure.
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                    view.draw(Canvas(bitmap))
                    // The listener takes an ApiCallActionResponse, which a Bitmap is not; the one
                    // listener (the story screenshot callback) reads no response.
                    listener?.onSuccess(null)
                } catch (e: Exception) {
                    if (listener == null) {
                        screenshot.failureActionItemData?.let {
                            resolveActionItem(context, it)
                        }
                    } else {
                        listener.onFailure(null, null)
                    }
                    CrashReporter.logException(e)
                }
            }
            // Returns right after posting, so success or failure for a present view is reported
            // later from the posted block.
            return
        }
        if (listener == null) {
            screenshot.failureActionItemData?.let {
                resolveActionItem(context, it)
            }
        } else {
            listener.onFailure(null, null)
        }
    } catch (e: Exception) {
        if (listener == null) {
            screenshot.failureActionItemData?.let {
                resolveActionItem(context, it)
            }
        } else {
            listener.onFailure(null, null)
        }
        CrashReporter.logException(e)
    }
}

/**
 * Decodes params into a string map and posts it as a form to the url, passing the response body or
 * the failure to the completion listener; a null or blank url sends nothing.
 */
fun callApi(apiActionData: ApiActionData?){
    val mapType = object : TypeToken<Map<String, String>>() {}.type
    val gson: Gson = ZomatoNetworkHelper.getGson()
    // params must be a JSON object with string values; Gson throws on malformed JSON, and nothing
    // here catches it.
    val paramsMap = gson.fromJson<Map<String, String>>(apiActionData?.params.orEmptyString(), mapType)
    // The url is url-decoded before the request, so an encoded url from the server is accepted.
    if (!apiActionData?.url.isNullOrBlank()) {
        ZomatoNetworkHelper.getService(UrlApi::class.java)
            .postFormToUrl(Strings.urlDecode(apiActionData?.url.orEmptyString()), paramsMap)
            ?.enqueue(object : Callback<Any?> {

                // Network failures reach onError with the throwable, and responses reach onResult,
                // so the listener hears back either way.
                override fun onFailure(call: Call<Any?>, t: Throwable) {
                    apiActionData?.completionListener?.onError(t)
                }

                override fun onResponse(
                    call: Call<Any?>,
                    response: Response<Any?>
                ) {
                    // Retrofit calls onResponse for HTTP error codes too. body() is null for
                    // those, so onResult can receive null.
                    apiActionData?.completionListener?.onResult(response.body())
                }

            })
    }
}

fun callMultiApi(
    context: Context,
    actionMulti: APICallMultiActionData?,
    listener: ApiCallActionListener?
) {
    // The caller's listener wins; otherwise the context is used when it implements
    // ApiCallActionListener. onStarted fires before the url checks below, so a null action, missing
    // url or empty url returns with no onSuccess or onFailure.
    val apiCallActionListener: ApiCallActionListener? = listener ?: context as? ApiCallActionListener
    apiCallActionListener?.onStarted()
    actionMulti?.url ?: return
    // With shouldNotUseV2 true, the url's base part is replaced by the app's base url through
    // UrlModifier; otherwise the url is used unchanged.
    val url = if(actionMulti.shouldNotUseV2 == true) {
        UrlModifier.replaceBaseUrl(ZomatoNetworkHelper.getBaseUrl(), actionMulti.url)
    }else actionMulti.url
    if (url.isNullOrEmpty()) {
        return
    }
    // A blank body becomes '{}', and blank postback params become null, so only non-blank postback
    // params change the body.
    val mergedBodyResults = if(!actionMulti.body.isNullOrBlank()) actionMulti.body else {"{}"}
    val postbackParams = if(!actionMulti.postbackParams.isNullOrBlank()) actionMulti.postbackParams else {null}
    // With postback params the body is parsed into a string map, postback_params is added and the
    // map is re-serialised; otherwise the body is normalised through JSONObject. Example: body
    // {"a":"1"} with postbackParams p becomes {"a":"1","postback_params":"p"}.
    val body: String? = postbackParams?.let {
        val map = ZomatoNetworkHelper.fromJson(LinkedHashMap<String, String>().javaClass, mergedBodyResults) as LinkedHashMap<String, String>?
        map?.put("postback_params", postbackParams)
        ZomatoNetworkHelper.getGson().toJsonTree(map).toString()
    } ?: JSONObject(mergedBodyResults).toString()

    // The body is only null when the map serialises to null, which leads to the log branch at the
    // end.
    body?.let {
        // A new service for UrlApi is created on each call.
        val service = RetrofitHelper.createRetrofitService(UrlApi::class.java, "Zomato")
        val callback = object : BaseRetrofitCallback<com.google.gson.JsonElement?>() {
            override fun onFailureImpl(call: Call<com.google.gson.JsonElement?>?, t: Throwable?) {
                apiCallActionListener?.onFailure(null, call?.request())
            }

            override fun onResponseImpl(call: Call<com.google.gson.JsonElement?>?, r: Response<com.google.gson.JsonElement?>?) {
                // A response with no body ends here with no listener callback.
                r?.body()?.let { jsonElement ->
                    val returnVal = jsonElement.asJsonObject.toString()
                    // The response is parsed into actionMulti.clazz, so the caller picks the
                    // concrete response class; a null parse returns without any callback.
                    val resultResponse = ZomatoNetworkHelper.fromJson(actionMulti.clazz, returnVal) as APICallMultiActionResponse?
                        ?: return
                    // Only the exact status 'success' counts. Follow-up actions run before the
                    // listener hears the outcome, and they receive the original listener argument,
                    // not the context fallback.
                    if (resultResponse.status == "success") {
                        resultResponse.successActionList?.forEach { action ->
                            resolveActionItem(context, action, listener)
                        }
                        apiCallActionListener?.onSuccess(resultResponse)
                    } else {
                        resultResponse.failureActionList?.forEach { action ->
                            resolveActionItem(context, action, listener)
                        }
                        apiCallActionListener?.onFailure(resultResponse, call?.request())
                    }
                }
            }
        }
        // A POST type, in any case, sends form fields built from the merged JSON; any other or
        // null type posts the body as JSON.
        if (actionMulti.type?.uppercase(Locale.ROOT) == APIRequestType.POST.name) {
            val formBody = FormBody.Builder()
            // Malformed JSON or non-string values are logged and give an empty form, so the
            // request is still sent.
            val params: Map<String, String> = try {
                ZomatoNetworkHelper.getGson().fromJson(mergedBodyResults, com.library.zomato.ordering.utils.MapTypeToken().type)
            } catch (e: Exception) {
                CrashReporter.logException(e)
                emptyMap()
            }
            for ((key, value) in params) {
                formBody.add(key, value)
            }
            service.postJsonByUrlWithBody(url, formBody.build())?.enqueue(callback)
        } else {
            service.postJsonByUrl(
                url,
                it.toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull())
            )?.enqueue(callback)
        }
    } ?: kotlin.run {
        // Runs when body is null, logging the url instead of sending a request.
        CrashReporter.logMessage("Request is null for $url")
    }
}

/**
 * A null visit id, or a null config from getGoldVisitRatingConfig, opens nothing; a present rating
 * is pre-filled on the config before the screen starts.
 */
fun openGoldRating(context: Context, data: ActionItemData?) {
    ((data?.actionData as? ZomatoPayGoldRatingActionData)?.visit_id?.let {
        GoldFeedbackConfig.getGoldVisitRatingConfig(it.toInt())
    })?.apply {
        (data.actionData as? ZomatoPayGoldRatingActionData)?.rating?.let {
            preFilledRating = it.toInt()
        }
    }?.let {
        // Started with context.startActivity directly, not through startActivitySafely.
        context.startActivity(GoldRatingActivity.createIntent(context, it))
    }
}

/**
 * Brings the home screen forward from any context, as the logout callbacks above rely on.
 */
fun navigateToHome(context: Context) {
    val intent = Intent(context, HomeActivity::class.java)
    // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity in the task, removes the
    // activities above it and delivers the intent to it instead of creating a new instance.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    startActivitySafely(context, intent)
}

/**
 * Logs the tap and opens the about screen.
 */
fun openAbout(context: Context) {
    JumboLogger.trackUserEvent(
        "tapped_about",
        "home_tab",
        "more_option_hamburger_menu",
        "",
        "button_tap"
    )
    startActivitySafely(context, Intent(context, AboutUsActivity::class.java))
}

/**
 * Logs the tap and opens the saved addresses screen.
 */
fun openAddressBook(context: Context) {
    JumboLogger.trackUserEvent(
        "tapped_address_book",
        "home_tab",
        "online_orders_hamburger_menu",
        "",
        "button_tap"
    )
    val intent = Intent(context, UserAddressesActivity::class.java)
    // Adds NEW_TASK for non-activity contexts as startActivitySafely does, but the start below is
    // not wrapped, so a failure is not caught here.
    if (CommonUtils3.findActivity(context) == null) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}

/**
 * Logs the tap and opens the feedback page.
 */
fun openFeedback(context: Context) {
    JumboLogger.trackUserEvent(
        "tapped_feedback",
        "home_tab",
        "hamburger_menu",
        "",
        "button_tap"
    )
    // trigger_page 'home_page' is sent with every feedback opening from here.
    val intent = FeedbackPage.createIntent(context).apply {
        putExtra("trigger_page", "home_page")
    }
    startActivitySafely(context, intent)
}

/**
 * Logs the tap and opens the history screen with type 'gold_unlocks_history'.
 */
fun openGoldUnlocks(context: Context) {
    JumboLogger.trackUserEvent(
        "zomato_red_visits_tapped",
        "home_tab",
        "red_purchase_hamburger_menu",
        "",
        "button_tap"
    )
    // The tap is logged twice, once through JumboLogger and once through EventTracker.
    EventTracker.trackEvent("RedAccountPageVisitHistoryTapped")
    startActivitySafely(
        context,
        GoldHistoryActivity.createIntent(
            context, hashMapOf<String, Any>("type" to "gold_unlocks_history")
        )
    )
}

/**
 * Opens the system locale settings screen, not an in-app picker.
 */
fun openLanguageSettings(context: Context){
    startActivitySafely(context, Intent(android.provider.Settings.ACTION_LOCALE_SETTINGS))
}

/**
 * Logs the tap and opens the profile screen with trigger_page 'home_page'.
 */
fun openSettings(context: Context) {
    JumboLogger.trackUserEvent(
        "Settings_page",
        "home_tab",
        "more_option_hamburger_menu",
        "",
        "button_tap"
    )
    val intent = Intent(context, ComposeProfileActivity::class.java).apply {
        putExtra("trigger_page", "home_page")
    }
    startActivitySafely(context, intent)
}
