/*
 * Builds and launches menu and cart screens for a restaurant from an activity held through a weak
 * reference. openExpressMenu assembles the menu extras, asks buildCartIntent for a cart intent to
 * nest inside them, then starts the home screen and the menu together before finishing the caller.
 * Both methods copy tracking and source values from the calling activity's launch extras through
 * intentExtras, which yields null once the activity has been collected.
 */
package com.application.zomato.routers

import android.content.Intent
import android.os.Bundle
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.ui.android.baseClasses.BaseActivity
import java.lang.ref.WeakReference

class MenuCartLauncher(val activity: WeakReference<BaseActivity>) {

    /**
     * Read again on every access, so two reads within one method can differ if the activity is
     * collected between them.
     */
    val intentExtras: Bundle?
        get() {
            val currentActivity = activity.get() ?: return null
            return currentActivity.intent?.extras
        }

    fun buildCartIntent(resId: Int, cartIntentBundle: Bundle): Intent? {
        // Defaults are written first so that values present in the launch extras below overwrite
        // them; for example, trigger_page "deeplink" is replaced by whatever trigger_page the
        // launch extras carry.
        cartIntentBundle?.putString("Source", "DeepLinkRouter")
        cartIntentBundle?.putInt("res_id", resId)
        cartIntentBundle?.putString("trigger_identifier", "external")
        cartIntentBundle?.putString("trigger_page", "deeplink")

        val deeplinkBundle = intentExtras
        if (deeplinkBundle != null) {
            if (deeplinkBundle.containsKey("trigger_identifier")) {
                cartIntentBundle?.putString("trigger_identifier", deeplinkBundle.getString("trigger_identifier"))
            }
            if (deeplinkBundle.containsKey("trigger_page")) {
                cartIntentBundle?.putString("trigger_page", deeplinkBundle.getString("trigger_page"))
            }
            if (deeplinkBundle.containsKey("event_type")) {
                cartIntentBundle?.putString("event_type", deeplinkBundle.getString("event_type"))
            }
        }

        // Snippet metadata
        val intentExtras1 = intentExtras
        // Snippet values are copied only when a title exists; a missing image url is stored as an
        // empty string.
        if (intentExtras != null && intentExtras?.getString("key_snippet_title") != null) {
            cartIntentBundle?.putString("key_snippet_title", intentExtras?.getString("key_snippet_title", ""))
            intentExtras?.getString("key_snippet_image_url", "")?.let { cartIntentBundle?.putString("key_snippet_image_url", it) }
        }

        if (intentExtras1 != null && intentExtras1.containsKey("Restaurant"))
            cartIntentBundle?.putSerializable("Restaurant", intentExtras1.getSerializable("Restaurant"))
        if (intentExtras1 != null && intentExtras1.getString("key_interaction_source") != null) {
            cartIntentBundle?.putString("key_interaction_source", intentExtras?.getString("key_interaction_source"))
        }
        val weakReference = activity
        // Returns null when the activity is gone; otherwise the dining-flow intent also carries
        // the whole bundle a second time under the "Init" extra.
        return weakReference
                ?.get()
                ?.baseContext
                ?.let { context ->
                    ResMenuCartActivity.createIntent(context, cartIntentBundle, resId, ResMenuInitModel.Flow.DINING, null).also { intent ->
                        intent.putExtra("Init", cartIntentBundle)
                    }
                }
    }

    /**
     * An extraParamValue of -1 means no extra parameter: for example, a name "x" with value 5 adds
     * x=5 to the menu extras, while value -1 adds nothing.
     */
    fun openExpressMenu(resId: Int, extraParamName: String?, extraParamValue: Int, expressItemStringArray: Array<String?>?, query_param: String?) {
        try {
            val menuIntentBundle = Bundle()
            menuIntentBundle.putString("Source", "Router")

            menuIntentBundle.putInt("res_id", resId)
            if (extraParamName != null && extraParamValue != -1) {
                menuIntentBundle.putInt(extraParamName, extraParamValue)
            }
            if (expressItemStringArray != null) {
                menuIntentBundle.putStringArray("expressItem", expressItemStringArray)
            }
            // The menu always opens in express mode as a bottom sheet, with pickup set to false.
            menuIntentBundle.putString("preferred_mode", "express")
            menuIntentBundle.putBoolean("is_pickup", false)
            menuIntentBundle.putBoolean("IS_BOTTOM_SHEET_MODE", true)

            // Interaction source
            val intentExtras1 = intentExtras
            if (intentExtras1 != null && intentExtras1.getString("key_interaction_source") != null) {
                menuIntentBundle.putString("key_interaction_source", intentExtras?.getString("key_interaction_source"))
            }

            // Interaction source deeplink params
            if (intentExtras1 != null && intentExtras1.getString("key_interaction_deeplink_params") != null) {
                menuIntentBundle.putString(
                        "key_interaction_deeplink_params",
                        intentExtras?.getString("key_interaction_deeplink_params")
                )
            }

            // Aerobar source
            if (intentExtras1 != null && intentExtras1.getBoolean("isSourceAerobar")) {
                // Copied only when the launch extras hold true, so a false flag leaves the key
                // absent rather than stored as false.
                menuIntentBundle.putBoolean("isSourceAerobar", intentExtras1.getBoolean("isSourceAerobar", false))
            }

            val cartIntentBundle = Bundle()
            cartIntentBundle.putString("bundleContext", "OrderOnline")
            cartIntentBundle.putString("query_param", query_param)
            // The cart intent is nested inside the menu extras under EXTRA_INTENT; if the activity
            // has been collected it is null and is stored as null.
            val cartIntent = buildCartIntent(resId, cartIntentBundle)
            menuIntentBundle.putParcelable(Intent.EXTRA_INTENT, cartIntent)
            menuIntentBundle.putString(OrderUtils.queryParamsKey, query_param)

            // The page trace is started here, before the menu intent is built and launched.
            PerfTraceManager.startTrace("open_menu_page")
            val menuIntent = activity?.get()?.baseContext?.let {
                ResMenuCartActivity.createIntent(it, menuIntentBundle, resId, ResMenuInitModel.Flow.MENU, null)
            }
            if (menuIntent != null) {
                // Home is launched beneath the menu with CLEAR_TOP and SINGLE_TOP, reusing a home
                // instance already in the task, so Back from the menu lands on home instead of
                // this activity, which finishes next.
                val intents = arrayOf(Intent(activity?.get(), HomeActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP) }, menuIntent)
                activity?.get()?.startActivities(intents)
                activity?.get()?.finish()
            }
        } catch (e: Exception) {
            // Any failure while building or launching is logged; if it happens before finish(),
            // the current activity stays open.
            CrashReporter.logException(e)
        }
    }
}
