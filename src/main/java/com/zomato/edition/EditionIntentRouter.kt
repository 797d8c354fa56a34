/*
 * Builds the Edition endpoint URLs from the API base and turns deep link URIs into ordered arrays
 * of Intents, choosing the screen by the URI's first path segment. Entries are added bottom-first.
 * For the lifecycle, form, kyc_status, card_success, confirm_address and polling paths, an
 * activation or verification intent can be placed before the target so that it sits below it. That
 * injection happens only when the matching handler is set at the moment of resolution; otherwise
 * only the target intent is returned. An unknown path returns null, and every known path yields at
 * least its target intent. Status and KYC web view intents come from shared builders that can also
 * be called directly, and a separate helper shows the KYC location bottom sheet.
 */
package com.zomato.edition

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.edition.address.views.EditionAddressActivity
import com.zomato.edition.cardsuccess.EditionCardSuccessActivity
import com.zomato.edition.confirmaddress.EditionConfirmAddressActivity
import com.zomato.edition.creditlimitpoller.views.EditionCreditLimitPollerActivity
import com.zomato.edition.faq.views.EditionFaqActivity
import com.zomato.edition.form.views.EditionFormActivity
import com.zomato.edition.kycwebview.EditionKYCWebViewActivity
import com.zomato.edition.location.BottomSheetKYCLocation
import com.zomato.edition.location.EditionKYCLocationConfig
import com.zomato.edition.onboarding.views.EditionOnboardingActivity
import com.zomato.edition.poller.EditionPollerType
import com.zomato.edition.status.views.EditionStatusActivity
import com.zomato.edition.waitlist.EditionWaitlistActivity
import com.zomato.library.editiontsp.EditionCardType
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.cardactivation.EditionCardActivationActivity
import com.zomato.library.editiontsp.cardsettings.EditionCardSettingsActivity
import com.zomato.library.editiontsp.cardtracking.EditionCardTrackingActivity
import com.zomato.library.editiontsp.dashboard.views.EditionDashboardActivity
import com.zomato.library.editiontsp.misc.interfaces.EditionActionHandler
import com.zomato.library.editiontsp.misc.views.EditionFailureActivity
import com.zomato.library.editiontsp.paybill.EditionPayBillActivity
import com.zomato.library.editiontsp.redeem.EditionRedeemActivity
import com.zomato.library.editiontsp.reward.EditionRewardActivity
import com.zomato.library.editiontsp.transactiondetail.EditionTransactionDetailActivity
import com.zomato.library.editiontsp.transactions.EditionTransactionsActivity
import com.zomato.library.editiontsp.upgrade.EditionCardUpgradeActivity
import com.zomato.ui.atomiclib.utils.getItemAt

/**
 * A singleton, so the handler and URLs below are shared process-wide.
 */
object EditionIntentRouter {

    /**
     * A mutable global that is read on each resolution. While it is null, no activation intent is
     * prepended on any path that relies on it.
     */
    var activationHandler: EditionActivationHandler? = null

    // region Networking URLs
    private val apiBaseUrl = ZomatoNetworkHelper.getApiKey()
    /**
     * Plain concatenation inserts no separator, so the base from getApiKey must end with a slash,
     * or "gw" gets glued onto its last segment. The value is computed once when the object
     * initializes, so a later change to the key is not picked up.
     */
    private val editionBaseUrl = "${apiBaseUrl}gw/edition/v1/"
    /**
     * The gateway root without the edition prefix, used only by the subscription and corporate FAQ
     * URLs.
     */
    private val gwBaseUrl = "${apiBaseUrl}gw/"
    /**
     * Each endpoint appends its own path to editionBaseUrl, so invitePageUrl ends in
     * "gw/edition/v1/invite/page".
     */
    val invitePageUrl = "${editionBaseUrl}invite/page"
    val inviteAcceptUrl = "${editionBaseUrl}invite/accept"
    val addressPageUrl = "${editionBaseUrl}address/page"
    val addressSubmitUrl = "${editionBaseUrl}address/submit"
    val faqPageUrl = "${editionBaseUrl}faq/page"
    val subscriptionFaqUrl = "${gwBaseUrl}subscription/faq"
    val corporateFaqUrl = "${gwBaseUrl}corporate/business_profile_faqs"
    val qdePageUrl = "${editionBaseUrl}qde/page"
    val qdeSubmitUrl = "${editionBaseUrl}qde/submit"
    /**
     * Besides its own use, this serves as the poller endpoint for the credit limit screen in the
     * polling deep link.
     */
    val qdeCheckUrl = "${editionBaseUrl}qde/check"
    val ckycPageUrl = "${editionBaseUrl}ckyc/page"
    val ckycSubmitUrl = "${editionBaseUrl}ckyc/submit"
    val ckycOtpSubmitUrl = "${editionBaseUrl}ckyc/otp/submit"
    val ckycOtpResendUrl = "${editionBaseUrl}ckyc/otp/resend"
    val qdeOtpSubmitUrl = "${editionBaseUrl}qde/otp/submit"
    val qdeOtpResendUrl = "${editionBaseUrl}qde/otp/resend"
    val appointmentPageUrl = "${editionBaseUrl}appointment/page"
    val appointmentSubmitUrl = "${editionBaseUrl}appointment/submit"
    /**
     * The status screen built by createStatusIntent polls this URL.
     */
    val kycResultUrl = "${editionBaseUrl}kyc/result"
    val kycPageUrl = "${editionBaseUrl}kyc/page"
    val kycSubmitUrl = "${editionBaseUrl}kyc/submit"
    val okycAddressConfirmUrl = "${editionBaseUrl}okyc/address/confirm"
    val kycCardIssuedUrl = "${editionBaseUrl}kyc/cardissued"
    val inviteFaqUrl = "${editionBaseUrl}invite/faq"
    val waitlistPageUrl = "${editionBaseUrl}waitlist/page"
    val sdkInitUrl = "${editionBaseUrl}sdk/init"
    val payBillPageUrl = "${editionBaseUrl}paybill/page"
    val redeemPageUrl = "${editionBaseUrl}redeem/page"
    val transactionsPageUrl = "${editionBaseUrl}transactions/page"
    val cardUpgradePageUrl = "${editionBaseUrl}card_upgrade/page"
    val dashboardPageUrl = "${editionBaseUrl}dashboard/page"
    // endregion
    // region App Links
    @JvmStatic
    fun resolveDeepLinkIntents(context: Context, uri: Uri): Array<Intent>? {
        // Each branch appends its target screen last, so it ends up on top of any intent injected
        // before it.
        val intentList = ArrayList<Intent>()
        // Only the first path segment selects the branch, and later segments are ignored, so a URI
        // whose path starts with "form" follows the form branch whatever comes after.
        when (getItemAt(0, uri.pathSegments)) {
            "lifecycle" -> {
                // Android's getBooleanQueryParameter returns false only for "false" or "0",
                // ignoring case, and for a missing key. So "activate_card=yes" counts as true and
                // "activate_card=0" as false.
                val wasInvited = uri.getBooleanQueryParameter("activate_card", false)
                val intent = Intent(context, EditionDashboardActivity::class.java)
                    .apply {
                        putExtra("activate_card", wasInvited)
                    }
                // The activation screen is placed below the dashboard in the back stack
                if (wasInvited)
                    // This path uses the dialog helper's verification listener rather than
                    // activationHandler. If that listener or its intent is null, only the
                    // dashboard is returned.
                    EditionDialogHelper.verificationListener?.createIntent(context)
                        ?.let(intentList::add)
                intentList.add(intent)
            }

            "transactions" -> {
                val type = uri.getQueryParameter("type")
                intentList.add(Intent(context, EditionTransactionsActivity::class.java).apply {
                    // The extra is put only when the query has a type, so the activity can tell an
                    // absent type from an empty one.
                    type?.let { putExtra("type", it) }
                })
            }

            "transaction_detail" -> {
                val payload = uri.getQueryParameter("payload")
                intentList.add(Intent(context, EditionTransactionDetailActivity::class.java).apply {
                    // Put even when null, so the key is always present in the extras.
                    putExtra("payload", payload)
                })
            }

            "redeem" -> intentList.add(
                Intent(context, EditionRedeemActivity::class.java)
            )

            "rewards" -> intentList.add(
                Intent(context, EditionRewardActivity::class.java)
            )

            "failure" -> intentList.add(
                Intent(context, EditionFailureActivity::class.java)
            )

            "pay_bill" -> intentList.add(
                Intent(context, EditionPayBillActivity::class.java)
            )

            "card_upgrade" -> intentList.add(
                Intent(context, EditionCardUpgradeActivity::class.java)
            )

            "card_settings" -> intentList.add(
                Intent(context, EditionCardSettingsActivity::class.java)
            )

            "card_tracking" -> intentList.add(
                Intent(context, EditionCardTrackingActivity::class.java)
            )

            "card_activation" -> intentList.add(
                Intent(context, EditionCardActivationActivity::class.java)
            )

            "onboarding" -> {
                val cardTypeString = uri.getQueryParameter("type")
                val source = uri.getQueryParameter("source")
                val cardType = EditionCardType.fromType(cardTypeString)

                intentList.add(Intent(context, EditionOnboardingActivity::class.java).apply {
                    putExtra("card_type", cardType)
                    source?.let { putExtra("source", it) }
                })
            }

            "form" -> {
                val type = uri.getQueryParameter("type")
                val kycType = uri.getQueryParameter("kyc")
                // Maps the form type to the name checked by shouldInjectActivationIntent.
                // "schedule" gives EditionScheduleForm, which gets an activation intent. "basic"
                // gives EditionBasicForm, which is not on the allow-list and gets none. A missing
                // type gives null, so the form opens as "basic" with no injection check at all.
                val formScreenName = when (type) {
                    "additional" -> "EditionAdditionalForm"
                    "schedule" -> "EditionScheduleForm"
                    "kyc" -> "EditionKYCOptionsForm"
                    "basic" -> "EditionBasicForm"
                    else -> null
                }
                val intent = Intent(context, EditionFormActivity::class.java).apply {
                    putExtra("form_type", type ?: "basic")
                    // Put even when the kyc parameter is absent, so the key exists with a null
                    // value.
                    putExtra("kyc_type", kycType)
                }
                formScreenName?.let { screenName ->
                    if (shouldInjectActivationIntent(screenName, uri))
                        activationHandler
                            ?.createIntent(context)
                            ?.let(intentList::add)
                }
                intentList.add(intent)
            }

            "kyc_web_view" -> intentList.add(
                createKycWebViewIntent(
                    context,
                    uri.getQueryParameter("checkout_url"),
                    uri.getQueryParameter("listen_url"),
                    uri.getQueryParameter("title"),
                    uri.getQueryParameter("popup_url"),
                    uri.getQueryParameter("popup_request_type"),
                    uri.getQueryParameter("popup_duration")?.toIntOrNull()
                )
            )

            "faq" -> {
                val faqTypes = uri.getQueryParameter("faq_types")
                intentList.add(Intent(context, EditionFaqActivity::class.java).apply {
                    putExtra("faq_type", faqTypes)
                    // The cast to String? selects the String overload, so the key is present with
                    // a null value.
                    putExtra("faq_params", null as String?)
                })
            }

            "address" -> {
                val addressType = uri.getQueryParameter("type")
                intentList.add(Intent(context, EditionAddressActivity::class.java).apply {
                    // Falls back to "home" when the URI carries no type.
                    putExtra("address_type", addressType ?: "home")
                })
            }

            "waitlist_status" -> {
                val isFirstVisit =
                    uri.getBooleanQueryParameter("first_visit", false)
                intentList.add(Intent(context, EditionWaitlistActivity::class.java).apply {
                    putExtra(
                        "first_visit",
                        isFirstVisit
                    )
                })
            }

            "kyc_status" -> {
                // EditionStatus is always on the allow-list, so this path injects whenever
                // activationHandler returns an intent.
                if (shouldInjectActivationIntent("EditionStatus", uri))
                    activationHandler
                        ?.createIntent(context)
                        ?.let(intentList::add)
                intentList.add(
                    createStatusIntent(context)
                )
            }

            "card_success" -> {
                if (shouldInjectActivationIntent("EditionCardSuccess", uri))
                    activationHandler
                        ?.createIntent(context)
                        ?.let(intentList::add)
                intentList.add(
                    Intent(context, EditionCardSuccessActivity::class.java)
                )
            }

            "confirm_address" -> {
                val serviceable = uri.getQueryParameter("serviceable")
                if (shouldInjectActivationIntent("EditionConfirmAddress", uri))
                    activationHandler
                        ?.createIntent(context)
                        ?.let(intentList::add)
                intentList.add(
                    Intent(context, EditionConfirmAddressActivity::class.java).apply {
                        // Added only when present, so the activity sees no key rather than a null
                        // value.
                        serviceable?.let {
                            putExtra("serviceable", it)
                        }
                    }
                )
            }

            "polling" -> {
                val pollingType = uri.getQueryParameter("type")
                // Only "credit_limit" and "status" get a screen name. Any other type, or a missing
                // one, still opens the status screen through the else branch, but without an
                // activation check.
                val pollerScreenName = when (pollingType) {
                    "credit_limit" -> "EditionCreditLimit"
                    "status" -> "EditionStatus"
                    else -> null
                }
                val intent =
                    when (pollingType) {
                        "credit_limit" ->
                            Intent(context, EditionCreditLimitPollerActivity::class.java).apply {
                                // The credit poller is pointed at the QDE check endpoint with an
                                // empty request map and the CREDIT poller type.
                                putExtra(
                                    "key_poller_endpoint",
                                    qdeCheckUrl
                                )
                                putExtra(
                                    "key_request_map",
                                    HashMap<String, Any>()
                                )
                                putExtra("key_poller_type", EditionPollerType.CREDIT)
                            }
                        "status" ->
                            createStatusIntent(context)
                        else -> createStatusIntent(context)
                    }
                pollerScreenName?.let { screenName ->
                    if (shouldInjectActivationIntent(screenName, uri))
                        activationHandler
                            ?.createIntent(context)
                            ?.let(intentList::add)
                }
                intentList.add(intent)
            }
            else -> return null
        }
        return intentList.toTypedArray()
    }
    // endregion
    fun createStatusIntent(context: Context): Intent =
        Intent(context, EditionStatusActivity::class.java).apply {
            putExtra("key_poller_endpoint", kycResultUrl)
            putExtra("key_request_map", HashMap<String, Any>())
            putExtra("key_poller_type", EditionPollerType.STATUS)
    }

    /**
     * The checkout URL, listen URL, title and popup request type are always put, even when null.
     * The popup URL and duration are put only when non-null, so for those two a missing key means
     * absent.
     */
    fun createKycWebViewIntent(
        context: Context,
        checkoutUrl: String?,
        listenUrl: String?,
        title: String?,
        popupUrl: String?,
        popupRequestType: String?,
        popupDuration: Int?
    ): Intent = Intent(context, EditionKYCWebViewActivity::class.java).apply {
        putExtra("checkout_url", checkoutUrl)
        putExtra("listen_url", listenUrl)
        putExtra("title", title)
        popupUrl?.run { putExtra("popup_url", this) }
        putExtra("popup_request_type", popupRequestType)
        popupDuration?.run { putExtra("popup_duration", this) }
    }

    /**
     * A fixed allow-list returns true for seven screen names. For EditionDashboard the result
     * follows the activate_card query parameter, and for any other name it is false. The uri is
     * read only in the dashboard case.
     */
    private fun shouldInjectActivationIntent(
        targetedScreen: String,
        uri: Uri
    ): Boolean =
        when (targetedScreen) {
            "EditionAdditionalForm",
            "EditionCardSuccess",
            "EditionConfirmAddress",
            "EditionCreditLimit",
            "EditionKYCOptionsForm",
            "EditionScheduleForm",
            "EditionStatus" ->
                true
            "EditionDashboard" ->
                uri.getBooleanQueryParameter("activate_card", false)
            else ->
                false
        }

    /**
     * Adds no members of its own and serves as the type of activationHandler.
     */
    interface EditionActivationHandler : EditionActionHandler

    /**
     * Creates a new sheet on every call and does not check the manager for an existing one by tag,
     * so two calls show two sheets. The config travels under "key_config" as a Serializable
     * argument.
     */
    fun showKycLocationSheet(manager: FragmentManager, config: EditionKYCLocationConfig) {
        BottomSheetKYCLocation().apply {
            arguments = Bundle().apply {
                putSerializable(
                    "key_config",
                    config
                )
            }
        }.show(manager, "kyc_location_bottom_sheet")
    }
}
