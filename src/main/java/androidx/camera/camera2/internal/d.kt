package androidx.camera.camera2.internal

import androidx.camera.core.ImageCapture
import com.application.zomato.tabbed.home.InstantCartManagerImpl
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.db.SavedCart
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.utils.getSavedCart
import com.zomato.ui.android.aerobar.AeroBarManager

// Runs one of several small background tasks, selected by [a_5].
class d(@JvmField val a_5: Int) : Runnable {
    override fun run() {
        // Cases 0 and 1 do nothing; any value above 5 falls to the else branch.
        when (a_5) {
            0 -> {
            }
            1 -> {}
            2 -> {
                // Reading the static field makes sure ImageCapture is initialized.
                ImageCapture.H
            }
            3 -> {
                kotlin.run {
                    var savedCart: SavedCart? = null
                    // With multi-cart on, the cart is keyed by the current restaurant; a null
                    // restaurantId restores nothing.
                    if (AeroBarManager.isMultiCartEnabled()) {
                        val id = InstantCartManagerImpl.restaurantId
                        if (id != null) {
                            savedCart = getSavedCart(id, SavedCartIdentifier.INSTANT_CART)
                        }
                    } else {
                        savedCart = getSavedCart(SavedCartIdentifier.INSTANT_CART)
                    }
                    if (savedCart != null) {
                        savedCart.getOrder()?.let { order ->
                            order.getDishes()?.let { dishes ->
                                for (orderItem in dishes) {
                                    // Each dish replaces the entry for its item_id with a one-item
                                    // list, so duplicate item_ids keep only the last dish.
                                    InstantCartManagerImpl.instantCart.put(
                                        orderItem.item_id, arrayListOf(orderItem)
                                    )
                                }
                            }
                        }
                        savedCart.getOrder()?.let { order ->
                            var orderItem: OrderItem? = order.getDishes()?.firstOrNull { it.resId != null }
                            if (orderItem != null) {
                                InstantCartManagerImpl.restaurantId = orderItem.resId
                                InstantCartManagerImpl.restaurantName = orderItem.resName
                                InstantCartManagerImpl.restaurantImage = orderItem.resImage
                            }
                        }
                        // Runs only when a saved cart was found, even if it had no order.
                        InstantCartManagerImpl.updateContextualParams()
                    }
                }
            }
            4 -> {
                kotlin.run {
                    // Errors are passed to CrashShieldHandler.a instead of escaping run.
                    if (!CrashShieldHandler.b(com.facebook.appevents.aam.a::class.java)) {
                        try {
                            val context = com.facebook.j.a()
                            val identifiers = com.facebook.internal.a.a_2.a(context)
                            // A null result counts the same as a false e flag.
                            if (identifiers == null || !identifiers.e) {
                                com.facebook.appevents.aam.a.a_5.a()
                                com.facebook.appevents.aam.a.b = true
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.a(com.facebook.appevents.aam.a::class.java, e)
                        }
                    }
                }
            }
            5 -> {
                kotlin.run {
                    val context = com.facebook.j.a()
                    val eventName = com.facebook.appevents.iap.d.h
                    val validIAPPurchaseSet: ArrayList<String> = com.facebook.appevents.iap.g.f(context, eventName)
                    com.facebook.appevents.iap.d.a(com.facebook.appevents.iap.d.a_5, context, validIAPPurchaseSet, false)
                    val sharedPreferencesName = com.facebook.appevents.iap.d.h
                    var purchasesInApp: ArrayList<String>? = null
                    if (!CrashShieldHandler.b(com.facebook.appevents.iap.g::class.java)) {
                        try {
                            val iapHelper = com.facebook.appevents.iap.g.a_5
                            // Uses the same preferences name as the first lookup, with "subs" as
                            // the type.
                            purchasesInApp = iapHelper.a(iapHelper.e(context, sharedPreferencesName, "subs"))
                        } catch (e: Throwable) {
                            CrashShieldHandler.a(com.facebook.appevents.iap.g::class.java, e)
                        }
                    }
                    com.facebook.appevents.iap.d.a(com.facebook.appevents.iap.d.a_5, context, purchasesInApp, true)
                }
            }
            else -> {
                kotlin.run {
                    if (!CrashShieldHandler.b(ModelManager::class.java)) {
                        try {
                            if (!CrashShieldHandler.b(com.facebook.appevents.integrity.a::class.java)) {
                                try {
                                    com.facebook.appevents.integrity.a.b = true
                                    // The stored flag defaults to false when nothing is found
                                    // under this key.
                                    com.facebook.appevents.integrity.a.c = com.facebook.internal.l.b("FBSDKFeatureIntegritySample", com.facebook.j.b(),
                                            false)
                                } catch (e: Throwable) {
                                    CrashShieldHandler.a(com.facebook.appevents.integrity.a::class.java, e)
                                }
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.a(ModelManager::class.java, e)
                        }
                    }
                    return
                }
            }
        }
    }
}
