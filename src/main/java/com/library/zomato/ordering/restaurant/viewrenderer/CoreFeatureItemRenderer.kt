/*
 * Builds and fills feature item rows for a scalable recycler list. `createViewHolder` picks one of
 * two layouts by `useObpLayout` and gives the interaction listener to each holder. `bindView` sets
 * the text, image and click handling. It then either draws a decorated card around the item or
 * removes all decoration and padding, depending on `shouldAddBackground`. Because both branches
 * set the backgrounds and the padding, a reused holder never keeps the look left by an earlier
 * item.
 */
package com.library.zomato.ordering.restaurant.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.location.LocationHelpers
import com.library.zomato.ordering.restaurant.data.RestaurantCoreFeatureItemData
import com.library.zomato.ordering.restaurant.viewholder.CoreFeaturesViewHolder
import com.library.zomato.ordering.restaurant.viewholder.RestaurantViewHolderClickListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getWindowBackgroundColor
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.zimageloader.ZImageLoader

class CoreFeatureItemRenderer(
    private val restaurantInteractionListener: CoreFeaturesViewHolder.CoreFeaturesListener,
    private val useObpLayout: Boolean = false,
) : ScalableViewRenderer<RestaurantCoreFeatureItemData, CoreFeaturesViewHolder>(
    RestaurantCoreFeatureItemData::class.java
) {
    /**
     * The base renderer's bind runs first. After that, nothing is bound when the holder is null.
     */
    override fun bindView(item: RestaurantCoreFeatureItemData, holder: CoreFeaturesViewHolder?) {
        super.bindView(item, holder)
        holder?.run {
            titleView.text = item.title
            subtitleView.text = item.subtitle
            ZImageLoader.loadUrlInto(item.imageUri?.url, imageView)
            // Each bind sets a new listener that holds this holder, the fixed value 0 and the
            // current item.
            itemView.setOnClickListener(
                RestaurantViewHolderClickListener(this, 0, item)
            )

            // A null flag counts as false and takes the plain branch.
            if (item.shouldAddBackground == true) {
                // The corner radius is half of the image's current height, so a 48 px tall image
                // gets a 24 px radius. A view that has not been laid out yet has height 0, which
                // gives radius 0.
                ViewUtils.setRoundedBackground(
                    imageView,
                    ResourceHelper.getColor(R.color.sushi_color_white),
                    (imageView.height / 2).toFloat(),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                    ResourceHelper.getColor(R.color.sushi_grey_200)
                )

                // The row gets a window-colored fill, mini-spacing corners and a half-dp grey
                // border.
                ViewUtils.setStrokedBackground(
                    itemView,
                    getWindowBackgroundColor(itemView.context),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat(),
                    ResourceHelper.getColor(R.color.sushi_grey_200),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.half_dp)
                )

                // Padding is set in start, top, end, bottom order: page-side, macro, loose and
                // macro. The bottom value is resolved through the context instead of the location
                // helper.
                itemView.findViewById<LinearLayout>(R.id.parentLayout).setPaddingRelative(
                    LocationHelpers.getDimensionFromView(itemView, "itemView.context", R.dimen.sushi_spacing_page_side),
                    LocationHelpers.getDimensionFromView(itemView, "itemView.context", R.dimen.sushi_spacing_macro),
                    LocationHelpers.getDimensionFromView(itemView, "itemView.context", R.dimen.sushi_spacing_loose),
                    getDimenPixels(R.dimen.sushi_spacing_macro, itemView.context)
                )
            } else {
                // Clearing both backgrounds and the padding undoes the decorated branch for a
                // holder that shows a plain item after a decorated one.
                imageView.background = null
                itemView.background = null
                itemView.findViewById<LinearLayout>(R.id.parentLayout).setPaddingRelative(0, 0, 0, 0)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CoreFeaturesViewHolder {
        // Both layouts must hold the views that `CoreFeaturesViewHolder` binds. The decorated
        // branch also looks up `parentLayout`.
        val layoutId = if (useObpLayout) R.layout.item_res_features_obp else R.layout.item_res_features
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return CoreFeaturesViewHolder(view, restaurantInteractionListener)
    }
}
