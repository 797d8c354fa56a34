/*
 * Connects ImageTextSnippetDataTypeProductCard items to ProductCardView in a RecyclerView. When a
 * holder is created, the view gets its size and margins from the
 * qd_item_screen_image_text_type_product_card dimen and viewWidth. On each bind, the same dimen
 * sets a square image size before the base renderer does its binding.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.interaction.ProductCardActionListener
import com.zomato.ui.atomiclib.utils.getFloatResource
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.utils.ViewStyleUtils

class ImageTextSnippetDataTypeProductCardRenderer(
    val interaction: ProductCardActionListener,
    viewSpanSize: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataTypeProductCard>(ImageTextSnippetDataTypeProductCard::class.java, viewSpanSize) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataTypeProductCard> {
        // Each new card gets the listener given to this renderer, so every card made by one
        // renderer reports to the same listener.
        val itemView = ProductCardView(parent.context, interactionCallback = interaction)
        itemView.setSizeAndMarginsFromResource(
            multiplierId = R.dimen.qd_item_screen_image_text_type_product_card,
            viewType = viewWidth
        )

        return BaseDataViewHolder(itemView, itemView)
    }

    override fun bindView(
        item: ImageTextSnippetDataTypeProductCard,
        holder: BaseDataViewHolder<ImageTextSnippetDataTypeProductCard>?
    ) {
        // If the holder or its context is null, let gives null and any earlier
        // imageDimensionInterface is cleared. Otherwise it is computed from viewWidth, items per
        // screen read from the dimen, and aspect ratio 1.0 for a square image.
        item.imageData?.imageDimensionInterface = holder?.itemView?.context?.let {
            ViewStyleUtils.computeImageDimension(
                context = it,
                itemWidth = viewWidth,
                itemsPerScreen = getFloatResource(
                    R.dimen.qd_item_screen_image_text_type_product_card,
                    it
                ),
                aspectRatio = 1.0f
            )
        }
        // Called after the image dimension is set, so the base binding already sees it.
        super.bindView(item, holder)
    }
}
