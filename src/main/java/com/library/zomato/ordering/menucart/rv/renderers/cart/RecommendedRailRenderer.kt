/*
 * Renders recommended dishes in a horizontal rail from recommended_order_rail_item, with each view
 * sized from a dimension resource to fit itemsPerScreen items. bindView runs the shared
 * bindCartItem first, then applies rail-specific prices, title line count, a placeholder
 * sub-restaurant line, the customisation label and the dish image. Any exception in the
 * rail-specific steps is caught and sent as a tracking event rather than thrown. rebindView only
 * toggles the stepper flag from enable and disable payloads.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.application.zomato.R
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRecommendedRailOrderItemData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartRecommendedDishViewHolder
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.setTextOrHide
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.zimageloader.ZImageLoader

/**
 * itemsPerScreen defaults to 1 and is read only in createViewHolder, so it fixes each view's size
 * when the view is created.
 */
class RecommendedRailRenderer(private val clickListener: CartItemViewHolder.CartItemActionListener?,
                              private val itemsPerScreen : Int = 1) : ScalableViewRenderer<CartRecommendedRailOrderItemData, CartRecommendedDishViewHolder>(CartRecommendedRailOrderItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): CartRecommendedDishViewHolder {

        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.recommended_order_rail_item, parent, false)
        v.apply {
            // Sizing runs once per inflated view, not on each bind.
            setSizeAndMarginsFromResource(R.dimen.items_per_screen_cart_recommendation_rail, itemsPerScreen)
        }

        val vh = CartRecommendedDishViewHolder(v, clickListener)
        return vh
    }

     override fun bindView(item: CartRecommendedRailOrderItemData, holder: CartRecommendedDishViewHolder?) {
        super.bindView(item, holder)
         holder?.apply {
             bindCartItem(item)
             // Steps after a throwing one are skipped, so a partly bound row can stay on screen.
             // The exception is swallowed once it has been reported.
             try {
                 setTextOrHide(originalPrice, item.originalPrice)
                 setTextOrHide(finalUnitPrice, item.finalUnitPrice)
                 // setLines fixes the title at exactly titleMinLines lines.
                 dishNameText?.setLines(item.titleMinLines)
                 dishNameText?.setTextViewType(33)

                 // Keeps a blank sub-restaurant line so rail items stay the same height
                 if(item.isSubResNameToBeShown){
                     // A sub-restaurant line that is already visible is left as it is. Only a GONE
                     // one is made visible and filled with a single space.
                     if(subResText?.visibility == View.GONE){
                         subResText?.visibility = View.VISIBLE
                         subResText?.text = " "
                     }
                 }

                 if(item.orderItem.isEnableCustomisationOnCart){
                     customizableText2.visibility = View.VISIBLE
                 } else {
                     // INVISIBLE, unlike GONE, keeps the label's space, so rows with and without
                     // customisation line up.
                     customizableText2.visibility = View.INVISIBLE
                 }

                 itemImage?.visibility = View.VISIBLE
                 // An empty or null URL, or showImage false, loads the placeholder instead. The
                 // image view stays visible in both cases.
                 if (!TextUtils.isEmpty(item.orderItem.imageUrl) && item.showImage) {
                     val imageUrl = item.orderItem.imageUrl
                     // measuredHeight is a plain Int, so the size_94 fallback applies only when
                     // itemImage is null. A view that has not been measured yet gives 0.
                     val height = itemImage?.measuredHeight
                             ?: ResourceHelper.getDimensionPixelOffset(R.dimen.size_94)
                     val width = itemView.measuredWidth
                     itemImage?.let { ZImageLoader.load(it, null, OrderUtils.appendImageParams(height, width, imageUrl)) }
                 } else {
                     itemImage?.let { ZImageLoader.loadWithType(it, R.drawable.img_placeholder) }
                 }
             } catch (ex: Exception) {
                 val event = CustomEventMetric.TrackingEvent()
                 event.type = "SPAN_EXCEPTION"
                 event.name = "CART_RECOMMENDED_RAIL_ON_BIND"
                 // The message is empty when the exception carries none.
                 event.message = ex.message ?: ""
                 event.send()
             }

         }
    }

    /**
     * Same payload handling as full rebinds elsewhere: payloads apply in order, the last stepper
     * payload wins, and other payload types are ignored.
     */
    override fun rebindView(item: CartRecommendedRailOrderItemData, holder: CartRecommendedDishViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            when(it){
                is CartOrderItemData.DisableStepperTapPayload -> {
                    holder?.cartOrderItemData?.disableStepper = true
                }
                is CartOrderItemData.EnableStepperTapPayload -> {
                    holder?.cartOrderItemData?.disableStepper = false
                }
            }
        }
    }
}
