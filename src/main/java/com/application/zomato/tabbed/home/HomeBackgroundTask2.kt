package com.application.zomato.tabbed.home

import android.app.ActivityManager
import com.facebook.FacebookSdk
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FeatureManager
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
import org.json.JSONObject

/**
 * kind picks one of four jobs: 0, 1 and 2 have their own branches, and any other value runs the
 * last branch.
 */
class HomeBackgroundTask2(val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                PerfTraceManager.stopTrace("TAB_RENDERED", null)
                JumboPerfTrace.endPageTrace(
                    "TAB_RENDERED", JumboPerfTrace.PageName.HOME, JumboPerfTrace.BusinessType.O2
                )
            }

            1 ->
                with(InstantCartManagerImpl) {
                    // A null or empty flattened cart saves nothing.
                    val cartList: List<OrderItem> = MenuCartHelper.flattenCart(instantCart)
                    if (!ListUtils.isNullOrEmpty(cartList)) {
                        val addressModel = AddressResultModel(
                            zomatoLocation = LocationController.LocationHelper.getLocation()
                        )
                        val savedCart = SavedCart()
                        savedCart.apply {
                            // A missing restaurant id is stored as 0.
                            resId = restaurantId ?: 0
                            resName = restaurantName
                            resImage = restaurantImage
                            val items = Order().apply {
                                // Lines with quantity 0 are dropped, but a FreebieOffer line is
                                // kept whatever its quantity.
                                dishes = ArrayList(cartList.filter { (it.offerData is FreebieOffer) || it.quantity > 0 })
                            }
                            json = ZomatoNetworkHelper.gson.toJson(items)
                            // The address is attached only when its id is above 0; a null address
                            // or id 0 leaves it unset.
                            if ((addressModel.userAddress?.id ?: 0) > 0) address = addressModel.userAddress
                            expired = false
                            timestamp = System.currentTimeMillis()
                            orderType = OrderType.DELIVERY
                            enabled = true
                            identifier = SavedCartIdentifier.INSTANT_CART
                        }
                        // The aero bar flag decides which save path receives the cart.
                        if (AeroBarManager.isMultiCartEnabled())
                            ZUtilKT.saveMultiCart(savedCart)
                        else
                            ZUtilKT.saveSingleCart(savedCart)
                    }
                }

            2 -> {
                if (!com.facebook.internal.instrument.crashshield.a.b(ModelManager::class.java)) {
                    // Exceptions are dropped silently, while other Throwables go to
                    // crashshield.a.a.
                    try {
                        val sharedPreferences = FacebookSdk.getApplicationContext()
                            .getSharedPreferences("com.facebook.internal.MODEL_STORE", 0)
                        val cachedModels = sharedPreferences.getString("models", null)
                        // A null or empty stored string gives an empty object, and that always
                        // fails the length check below, so a new request is made.
                        var models = if (cachedModels != null && cachedModels.isNotEmpty()) {
                            JSONObject(cachedModels)
                        } else {
                            JSONObject()
                        }
                        // 0 means no timestamp was stored, which also leaves the cache marked
                        // invalid.
                        val requestTimestamp = sharedPreferences.getLong("model_request_timestamp", 0L)
                        var isCacheValid = false
                        if (FeatureManager.isEnabled(FeatureManager.Feature.ModelRequest) && models.length() != 0) {
                            if (!com.facebook.internal.instrument.crashshield.a.b(ModelManager) && requestTimestamp != 0L) {
                                try {
                                    // Cached models are kept for three days
                                    isCacheValid = System.currentTimeMillis() - requestTimestamp < 259200000L
                                } catch (e: Throwable) {
                                    com.facebook.internal.instrument.crashshield.a.a(ModelManager, e)
                                    isCacheValid = false
                                }
                            }
                        }
                        if (!isCacheValid) {
                            // A null result from c() ends the run, so nothing is written to
                            // preferences and a() and b() are not called.
                            models = ModelManager.c() ?: return
                            // The timestamp is written at the same time, so the next three-day
                            // window starts from this refresh.
                            sharedPreferences.edit().putString("models", models.toString())
                                .putLong("model_request_timestamp", System.currentTimeMillis()).apply()
                        }
                        // This runs for cached and newly obtained models alike.
                        ModelManager.a(models)
                        ModelManager.b()
                    } catch (e: Exception) {
                        // ignored
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(ModelManager::class.java, e)
                    }
                }
            }

            else -> {
                // "activity" is the ActivityManager service name, so the cast matches.
                if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.internal.instrument.anrreport.a::class.java)) {
                    try {
                        com.facebook.internal.instrument.anrreport.a.a(
                            FacebookSdk.getApplicationContext().getSystemService("activity") as ActivityManager
                        )
                    } catch (e: Exception) {
                        // ignored
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a.a(
                            com.facebook.internal.instrument.anrreport.a::class.java, e
                        )
                    }
                }
            }
        }
    }
}
