package androidx.camera.camera2.internal

import androidx.camera.core.ImageCapture
import com.application.zomato.tabbed.home.InstantCartManagerImpl
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.db.SavedCart
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.utils.getSavedCart
import com.zomato.ui.android.aerobar.AeroBarManager

// Runs one of several small background tasks, selected by [a_5].
class d(@JvmField val a_5: Int) : Runnable {
    override fun run() {
        // Cases 0 and 1 do nothing; cases 4, 5 and else are library internals kept in dCases.kt.
        when (a_5) {
            0 -> {
            }
            1 -> {}
            2 -> {
                // Reading the static field makes sure ImageCapture is initialized.
                ImageCapture.DEFAULT_CONFIG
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
                                for ((itemId, itemDishes) in dishes.groupBy { it.item_id }) {
                                    // Each item_id's entry is replaced with all of its dishes, so
                                    // dishes sharing an item_id (other customisations) are all kept.
                                    InstantCartManagerImpl.instantCart.put(
                                        itemId, ArrayList(itemDishes)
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
        }
    }
}
