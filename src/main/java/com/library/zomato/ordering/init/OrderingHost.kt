/*
 * Declares what the ordering module needs from its host app. This covers cart contents, counts,
 * locking and changes; login; delivery and pickup availability; location choice; loaders and
 * dialogs; KYC; and opening restaurant, listing, menu-cart, gallery and deep-link pages. Because
 * it extends both listener interfaces, one host object fills all three roles. Only onLoginRequest
 * and openPage have default bodies, and these are built on other members, so an implementation
 * that overrides openLoginScreen or buildDeepLinkIntent also changes them.
 */
package com.library.zomato.ordering.init

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.listeners.OrderingActionListener
import com.library.zomato.ordering.listeners.SavedCartListener
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.zomato.commons.ZLatLng
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

interface OrderingHost : OrderingActionListener, SavedCartListener {
    /**
     * By default the same activity and bundle are passed on to openLoginScreen unchanged.
     */
    fun onLoginRequest(activity: Activity, bundle: Bundle?) = openLoginScreen(activity, bundle)
    /**
     * Returns order items grouped under String keys, or null when the host has no map to give;
     * getSavedCartItemsMap returns the same shape.
     */
    fun getCartItemsMap(): HashMap<String, ArrayList<OrderItem>>?
    fun isDeliveryAvailable(): Boolean
    fun isPickupEnabled(): Boolean
    fun addItemToCart(orderItem: OrderItem)
    fun handleItemAction(context: Context, actionItem: ActionItemData?, listener: ApiCallActionListener?)
    fun clearCart()
    fun openRestaurantPage(activity: Activity, id: String?, source: String)
    fun openListingPage(activity: Activity, actionData: OpenGenericListingPageAction)
    fun isMenuLoaded(): Boolean
    fun refreshCart()
    fun onLocationSelected(callSource: Int, locationObject: ZLatLng?, addressId: String?, type: String?, footer: String?, pincode: String?)
    fun getCurrentRestaurantId(): String?
    fun resetState()
    /**
     * Being suspend, this can only be called from a coroutine or another suspend function.
     */
    suspend fun fetchCartCount(): Int?
    fun showDialog(fragment: FragmentActivity, title: String?)
    fun hideLoader()
    fun buildPhotoGalleryIntent(context: Context, photoList: List<ZPhotoDetails>, position: Int, show: Boolean, isVideo: Boolean): Intent
    fun isUserLoggedIn(): Boolean
    fun onCartUpdated()
    fun getCartCount(): Int?
    fun openMenuCart(activity: MenuCartActivity, extras: HashMap<String, String>)
    fun buildDeepLinkIntent(context: Context, url: String?): Intent?
    fun openPage(activity: Activity, url: String) { buildDeepLinkIntent(activity, url)?.let { activity.startActivity(it) } }
    fun isCartLocked(): Boolean
    fun onViewCreatedHost(view: FragmentActivity, savedInstanceState: Bundle)
    fun dismissLoader()
    fun createHeaderView(requireContext: FragmentActivity?): View?
    fun getSavedCartItemsMap(): HashMap<String, ArrayList<OrderItem>>?
    fun openKycVerification(activity: Activity, kycType: String, postbackParams: String)
    fun prepareZomatoPayCart()
}
