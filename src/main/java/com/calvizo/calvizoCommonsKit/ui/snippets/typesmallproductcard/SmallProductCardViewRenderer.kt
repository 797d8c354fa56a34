/*
 * Creates SmallProductCardView holders for ImageTextSnippetDataTypeSmallProductCard items in a
 * RecyclerView. Before each bind, it sets the item image's dimensions from the renderer's
 * viewWidth and a dimension resource.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typesmallproductcard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.interaction.ProductCardActionListener
import com.zomato.ui.atomiclib.utils.getFloatResource
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * viewWidth, 1 by default, goes to ViewWidthRenderer and is reused as the viewType when sizing
 * each card.
 */
class SmallProductCardViewRenderer(
    val interaction: ProductCardActionListener?,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataTypeSmallProductCard>(
    ImageTextSnippetDataTypeSmallProductCard::class.java,
    viewWidth
) {

    override fun bindView(
        data:  ImageTextSnippetDataTypeSmallProductCard,
        holder: BaseDataViewHolder<ImageTextSnippetDataTypeSmallProductCard>?
    ) {
        // The computed dimension is written onto the item's own imageData object. When the holder
        // has no context, it is reset to null.
        val imagedata = data.imageData
        if (imagedata != null) {
            val context = holder?.itemView?.context
            imagedata.imageDimensionInterface =
                if (context != null) {
                    ViewStyleUtils.computeImageDimension(
                        context,
                        viewWidth,
                        getFloatResource(R.dimen.qd_item_screen_image_text_type_small_product_card, context),
                        1f
                    )
                } else {
                    null
                }
        }

        // Delegates only after imageData has been updated, so the view receives data that already
        // carries the dimension.
        super.bindView(data, holder)
    }


    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataTypeSmallProductCard> {
        // Each holder gets a new card wired to this renderer's listener. The card is sized from
        // the same dimension resource used for the image in bindView.
        val view = SmallProductCardView(ctx = parent.context, interaction = interaction)

        view.setSizeAndMarginsFromResource(
            multiplierId = R.dimen.qd_item_screen_image_text_type_small_product_card,
            viewType = viewWidth
        )

        // The card serves both as the holder's item view and as its DataSetter.
        return BaseDataViewHolder<ImageTextSnippetDataTypeSmallProductCard>(view, view)
    }
}
