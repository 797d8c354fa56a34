/*
 * Binds the restaurant header shown in the cart. The title and subtitle always come from
 * item.data, and both get null values when data is null. The rating snippets and the image are
 * optional. The holder's views for them are nullable, so each one is hidden when its data is
 * missing and made visible only after it has been bound.
 */
package com.library.zomato.ordering.menucart.rv.renderers.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartRestaurantData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartRestaurantViewHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.zimageloader.ZImageLoader

class CartRestaurantRenderer
    : ScalableViewRenderer<CartRestaurantData, CartRestaurantViewHolder>(CartRestaurantData::class.java) {

    override fun createViewHolder(parent: ViewGroup): CartRestaurantViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cart_restaurant_item, parent, false)
        return CartRestaurantViewHolder(view)
    }

    override fun bindView(
        item: CartRestaurantData,
        viewHolder: CartRestaurantViewHolder?
    ) {
        super.bindView(item, viewHolder)
        // This early return comes after super.bindView, so the base renderer still sees a null
        // holder.
        viewHolder ?: return

        viewHolder.run {
            titleView.setTextData(ZTextData.Companion.create(23, item.data?.title))
            subtitleView.setTextData(ZTextData.Companion.create(12, item.data?.subtitle))
            // isNullOrEmpty covers a null data object, a null list and an empty list. For example,
            // data holding ratingSnippets = emptyList() hides the view.
            if (item.data?.ratingSnippets.isNullOrEmpty()) {
                ratingSnippetView?.visibility = View.GONE
            } else {
                // Reaching this branch means data is non-null and the list has entries, which is
                // why item.data is read here without a safe call.
                ratingSnippetView?.bindRatingData(null, item.data.ratingSnippets.orEmpty())
                ratingSnippetView?.visibility = View.VISIBLE
            }
            // A blank URL such as "  " is treated the same as a missing one, so the image view is
            // hidden instead of being given the URL.
            if (item.data?.image?.url.isNullOrBlank()) {
                imageView?.visibility = View.GONE
            } else {
                // let runs the load only when the holder has an image view.
                imageView?.let { ZImageLoader.load(it, null, item.data?.image?.url) }
                imageView?.visibility = View.VISIBLE
            }
        }
    }
}
