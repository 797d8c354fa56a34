/*
 * Turns catalogue products into cart rows and ties the cart strip to the shared cart LiveData.
 * showCartStrip works only for an active fragment. Under a snippet renderer it just forwards each
 * cart emission to the listener. Otherwise it sets up the GenericCartButton once and refreshes it
 * on each emission. Each refresh totals quantities and prices, shows the count, truncated price
 * and action text for a non-empty cart, hides the strip for an empty one, then posts a
 * CartCountUpdater.
 */
package com.daldelia.quickdelivery.ui.utils

import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.ui.bottomsheet.ViewBindingBottomSheetFragment
import com.calvizo.calvizoCommonsKit.base.ui.fragment.ViewBindingFragment
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.daldelia.blinkitanalytics.WidgetTracker
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.CartActionListener
import com.daldelia.quickdelivery.base.rv.updater.CartCountUpdater
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.databinding.GenericCartButtonBinding
import com.daldelia.quickdelivery.service.database.cart.CartItem
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.data.interfaces.AdapterAware
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.SnippetRenderer

/**
 * A null productId or unavailableQuantity becomes 0, and mrp is widened to Double. The last two
 * constructor parameters are passed as null. merchantId comes from the caller, not from Product.
 */
fun Product.toCartItem(merchantId: Int?): CartItem {
    return CartItem(
        productId = productId ?: 0,
        merchantId = merchantId,
        productName = name,
        quantity = quantity,
        unavailableQuantity = unavailableQuantity ?: 0,
        price = price,
        mrp = mrp?.toDouble(),
        unit = unit,
        inventory = inventoryLimit,
        imageUrl = imageUrl,
        null,
        null
    )
}

fun GenericCartButtonBinding.showCartStrip(
    fragment: Fragment,
    listener: CartActionListener? = null,
    universalUpdateEvent: MutableLiveData<AdapterAware?>? = null,
    isSnippetRenderer: Boolean = (fragment.parentFragment ?: fragment.context) is SnippetRenderer,
    showLeftIcon: Boolean = true
) {
    // Elvis binds tighter than ==. So a ViewBindingFragment is decided by isAttachedAndCreated()
    // alone, and a bottom sheet by isFragmentActive. Any other fragment type yields null, which
    // fails the check and leaves the strip untouched.
    if ((fragment as? ViewBindingFragment<*>)?.isAttachedAndCreated()
            ?: (fragment as? ViewBindingBottomSheetFragment<*>)?.isFragmentActive == true
    ) {
        // This defaults to true when the parent fragment, or the context if there is no parent, is
        // a SnippetRenderer. In that case the button is never configured, and the listener gets
        // the raw list, with loading true for a non-empty cart.
        if (isSnippetRenderer) {
            QuickDeliveryLib.cartDBManager.cartItems.observe(fragment.viewLifecycleOwner, Observer { items ->
                listener?.onCartUpdated(items)
                listener?.onLoadingChanged(items.isNotEmpty())
            })
        } else {
            // Only the first child is made transparent, and only if the button already has one.
            if (genericCartButton.childCount > 0)
                genericCartButton.getChildAt(0)
                    .setBackgroundColor(ResourceHelper.getColor(R.color.color_transparent))
            genericCartButton.setCartClickListener(CartStripClickListener(fragment, listener))
            if (showLeftIcon && HostAppState.getHostAppType() == HostAppType.ZOMATO)
                genericCartButton.setLeftIcon(R.drawable.ic_grocery)
            else
                genericCartButton.setLeftIcon(null)
            val itemCount = ResourceHelper.getString(R.string.qd_count_items)
            val singleItem = ResourceHelper.getString(R.string.qd_single_item)
            val viewCart = ResourceHelper.getString(R.string.qd_view_cart)
            val priceFormat = ResourceHelper.getString(R.string.qd_price_format)
            // This is null when the fragment has no context, and then the checkout background
            // colour is never set.
            val cartStripBgColor = fragment.context?.let { ThemeUtils.resolveThemeColor(R.attr.themeColor500, it) }
            // Each call adds another observer, bound to the fragment's view lifecycle so it goes
            // away when that view is destroyed.
            QuickDeliveryLib.cartDBManager.cartItems.observe(
                fragment.viewLifecycleOwner,
                Observer { cartItems ->
                    listener?.onCartUpdated(cartItems)
                    val totalCount = cartItems?.sumOf { it.quantity ?: 0 } ?: 0
                    // Prices are multiplied by their quantities and summed; only the total is truncated to Int
                    val totalPriceInInt = (cartItems?.sumOf { (it.price?.toDouble() ?: 0.0) * (it.quantity ?: 0) } ?: 0.0).toInt()
                    // Quantities 2 and 1 total 3, which uses the formatted count text. A total of
                    // 1 uses the single-item text. A total of 0 is never shown because the strip
                    // is hidden.
                    val count = if (totalCount > 1) String.format(itemCount, totalCount) else singleItem
                    val price = String.format(priceFormat, totalPriceInInt)
                    val checkoutData =
                        GenericCartButton.CheckoutData(
                            title = count,
                            subtitle = price,
                            actionText = viewCart
                        )
                    if (totalCount > 0) {
                        // CartTotals is an object, so every strip in the process shares this flag.
                        // The shown event goes out once, and again only after some observer sees
                        // an empty cart and resets the flag.
                        if (CartTotals.cartStripAnalyticsSent.not()) {
                            // This uses untruncated prices from CartTotals, while the strip text
                            // truncates the total. For example, 2 × 49.5 reports 99.0 and the strip
                            // shows 99.
                            val map = hashMapOf<String, Any?>(
                                "event_name" to AnalyticsEvent.CartFooterStripShown.event,
                                "cart_value" to CartTotals.getCartValue().toString(),
                                "items_in_cart" to CartTotals.getItemCount().toString()
                            )
                            WidgetTracker.trackWidgetImpression(map)
                            CartTotals.cartStripAnalyticsSent = true
                        }
                        this.rootView.visibility = View.VISIBLE
                        genericCartButton.apply {
                            visibility = View.VISIBLE
                            listener?.onLoadingChanged(true)
                            setPaymentVisible(true)
                            setCheckoutActionTextAlignment(Gravity.END)
                            setCheckoutSection(checkoutData)
                            cartStripBgColor?.let { setCheckoutBackgroundColor(it) }
                            setCheckoutLoading(false)
                            setTopShadowVisible(false)
                            findViewById<ZTextView>(R.id.tv_checkout_title)?.setTextViewType(22)
                            findViewById<ZTextView>(R.id.tv_checkout_subtitle)?.apply {
                                isAllCaps = false
                                setTextViewType(24)
                            }
                        }
                    } else {
                        CartTotals.cartStripAnalyticsSent = false
                        this.rootView.visibility = View.GONE
                        listener?.onLoadingChanged(false)
                    }
                    // This is set on every emission, including empty carts, after the strip has
                    // been updated or hidden.
                    universalUpdateEvent?.value = CartCountUpdater()
                }
            )
        }
    }
}
