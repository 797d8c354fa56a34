/*
 * Runs one of four background jobs, picked by the kind given to the constructor. Kind 0 ends the
 * TAB_RENDERED trace, 1 saves the instant cart held by InstantCartManagerImpl as a saved cart, and
 * 2 calls ModelManager.enable(). Any other value runs the ANR process-error check. The object
 * keeps no state besides kind, so each run simply repeats its job.
 */
package com.application.zomato.tabbed.home

import android.app.ActivityManager
import com.facebook.FacebookSdk
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.db.SavedCart
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.ui.android.aerobar.AeroBarManager

class HomeBackgroundTask2(val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The same TAB_RENDERED trace is closed in both PerfTraceManager and
                // JumboPerfTrace, and the latter is tagged with page HOME and business type O2.
                PerfTraceManager.stopTrace("TAB_RENDERED", null)
                JumboPerfTrace.endPageTrace(
                    "TAB_RENDERED", JumboPerfTrace.PageName.HOME, JumboPerfTrace.BusinessType.O2
                )
            }

            1 ->
                with(InstantCartManagerImpl) {
                    // The instant cart is flattened into one item list. A null or empty result
                    // skips the whole save, so an empty cart is never written.
                    val cartList: List<OrderItem> = MenuCartHelper.flattenCart(instantCart)
                    if (!ListUtils.isNullOrEmpty(cartList)) {
                        // The address model is built from the current location, and its
                        // userAddress is used below only if it has a positive id.
                        val addressModel = AddressResultModel(
                            zomatoLocation = LocationController.LocationHelper.getLocation()
                        )
                        val savedCart = SavedCart()
                        savedCart.apply {
                            // A null restaurantId is stored as 0.
                            resId = restaurantId ?: 0
                            resName = restaurantName
                            resImage = restaurantImage
                            val items = Order().apply {
                                // Only items with a quantity above zero are kept, except
                                // freebie-offer items, which stay even at zero. For example, items
                                // with quantities 2 and 0 plus a freebie at 0 keep the first item
                                // and the freebie.
                                dishes = ArrayList(cartList.filter { (it.offerData is FreebieOffer) || it.quantity > 0 })
                            }
                            // The filtered Order is stored as Gson JSON text in the saved cart.
                            json = ZomatoNetworkHelper.gson.toJson(items)
                            // A missing address, or an id of 0 or less, leaves address as it was.
                            if ((addressModel.userAddress?.id ?: 0) > 0) address = addressModel.userAddress
                            // The cart is marked not expired, stamped with the current time, set
                            // as a delivery order, enabled and tagged with the INSTANT_CART
                            // identifier.
                            expired = false
                            timestamp = System.currentTimeMillis()
                            orderType = OrderType.DELIVERY
                            enabled = true
                            identifier = SavedCartIdentifier.INSTANT_CART
                        }
                        // The multi-cart flag chooses between the multi-cart save path and the
                        // single-cart one.
                        if (AeroBarManager.isMultiCartEnabled())
                            ZUtilKT.saveMultiCart(savedCart)
                        else
                            ZUtilKT.saveSingleCart(savedCart)
                    }
                }

            2 -> {
                // The shrunk branch that stood here read ModelManager's private members; it is kept
                // unchanged in HomeBackgroundTask2Cases.kt. enable() is the library's public entry
                // that runs that same model refresh.
                ModelManager.enable()
            }

            else -> {
                // The check runs only while CrashShieldHandler does not report ANRDetector as
                // crashing. Ordinary Exceptions are swallowed, while any other Throwable is handed
                // to CrashShieldHandler against ANRDetector.
                if (!CrashShieldHandler.isObjectCrashing(ANRDetector::class.java)) {
                    try {
                        // The ActivityManager is looked up by the "activity" service name on the
                        // Facebook SDK's application context.
                        ANRDetector.checkProcessError(
                            FacebookSdk.getApplicationContext().getSystemService("activity") as ActivityManager
                        )
                    } catch (e: Exception) {
                        // ignored
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, ANRDetector::class.java)
                    }
                }
            }
        }
    }
}
