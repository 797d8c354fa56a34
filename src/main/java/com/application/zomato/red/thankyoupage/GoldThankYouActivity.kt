/*
 * Hosts the Gold thank-you screen. start() packs the model and query params into an intent.
 * onCreate then logs a page-view event to CleverTap and adds a GoldThankYouFragment that gets the
 * same two values as arguments. The model's cross-click deeplink is kept in a field so that a back
 * press ends in finishWithDeeplink. That method opens the link, or registers the activity with the
 * ordering SDK listener when the link is blank, and then finishes.
 */
package com.application.zomato.red.thankyoupage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.clevertap.android.sdk.CleverTapAPI
import com.library.zomato.commonskit.commons.CleverTapEvent
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.utils.CleverTapTracker
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.ui.android.baseClasses.BaseActivity
import com.zomato.zdatakit.utils.AppIntentUtils
import unnamed.ViewBuilderUtils

class GoldThankYouActivity : BaseActivity(), ThankYouNavigator {

    /**
     * Set in onCreate from the model; it stays null when no model was passed, so back then takes
     * the listener path.
     */
    private var crossClickDeepLink: String? = null

    companion object {
        fun start(context: Context, model: GoldThankYouModel?, params: String?, bundle: Bundle?) =
            Intent(context, GoldThankYouActivity::class.java).apply {
                putExtra("key_model", model)
                putExtra("key_params", params)
                // putExtras runs after the two putExtra calls, so a key_model or key_params entry
                // in the caller's bundle replaces them; this bundle is also where the tracking
                // keys read in onCreate come from.
                bundle?.let {
                    putExtras(it)
                }
            }.let {
                context.startActivity(it)
            }
    }

    override fun onBackPressed() {
        finishWithDeeplink(crossClickDeepLink)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val data = intent.extras
        // getInt yields 0 for a missing key, so -1 is reported only when the intent carries no
        // extras at all.
        val planId: Int = data?.getInt("Plan_Id") ?: -1
        val txnId: String? = data?.getString("Transaction_ID")
        val subscriptionId: String? = data?.getString("Subscription_ID")
        val isLoggedIn: Boolean = OrderUtils.isLoggedIn()
        val cleverTapAPI: CleverTapAPI? = CleverTapUtils.cleverTapAPI
        val cleverTapEvent: CleverTapEvent = CleverTapTracker.createEvent("Gold_Thank_You_Page_Viewed")
        cleverTapEvent.addProperty(planId, "Plan_Id")
        cleverTapEvent.addProperty(isLoggedIn, "User_Logged_In")
        cleverTapEvent.addProperty(txnId, "Transaction_ID")
        cleverTapEvent.addProperty(subscriptionId, "Subscription_ID")
        CleverTapUtils.sendEvent(cleverTapEvent)

        val model: GoldThankYouModel? = data?.getSerializable("key_model") as? GoldThankYouModel
        val params: String? = data?.getString("key_params")
        crossClickDeepLink = model?.crossClickDeepLink

        // After recreation the fragment manager restores the existing fragment under this tag, so
        // adding again would stack a second copy.
        if (supportFragmentManager.findFragmentByTag(GoldThankYouFragment.TAG) == null) {
            ViewBuilderUtils
                .beginTransaction(supportFragmentManager, supportFragmentManager)
                .apply {
                    val fragment: Fragment = GoldThankYouFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("key_model", model)
                            putString("key_params", params)
                        }
                    }
                    add(android.R.id.content, fragment, GoldThankYouFragment.TAG)
                    commit()
                }
        }
    }

    override fun finishWithDeeplink(deeplink: String?) {
        // Skips everything, including finish, once the activity is already finishing or destroyed,
        // so repeated calls open the deeplink at most once.
        this.takeIf { !it.isFinishing && !it.isDestroyed }?.run {
            if (!deeplink.isNullOrEmpty()) {
                AppIntentUtils.openDeepLink(this, deeplink, null)
            } else {
                // No deeplink to open: hand the activity back to the ordering SDK listener
                OrderSDK.getInstance().orderingListener?.registerListener(this)
            }
            finish()
        }
    }
}
