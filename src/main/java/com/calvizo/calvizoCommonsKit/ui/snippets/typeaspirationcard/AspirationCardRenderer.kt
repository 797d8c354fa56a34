/*
 * Renders aspiration-card snippet data in a RecyclerView through a ViewWidthRenderer.
 * createViewHolder builds a TypeAspirationCardView wired to the ProductCardActionListener and
 * sizes it from a dimension multiplier and viewWidth. bindView attaches an image dimension to the
 * item's image data, then hands binding to the base renderer. Both steps read the same dimension
 * resource, so card size and image size follow one value.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.interaction.ProductCardActionListener
import com.zomato.ui.atomiclib.utils.getFloatResource
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.utils.ViewStyleUtils

class AspirationCardRenderer(
    private val interactionListener: ProductCardActionListener,
    viewWidth: Int = 1,
) : ViewWidthRenderer<ImageTextSnippetDataTypeAspirationCard>(
    clazz = ImageTextSnippetDataTypeAspirationCard::class.java,
    viewWidth = viewWidth
) {

    public override fun bindView(
        item: ImageTextSnippetDataTypeAspirationCard,
        holder: BaseDataViewHolder<ImageTextSnippetDataTypeAspirationCard>?
    ) {
        // Assigned before super.bindView, so the dimension is already on the data when the base
        // renderer binds it. If the holder or its context is null, let yields null and the
        // dimension is set to null.
        item.imageData?.imageDimensionInterface = holder?.itemView?.context?.let {
            ViewStyleUtils.computeImageDimension(
                it,
                viewWidth,
                getFloatResource(R.dimen.qd_item_screen_image_text_type_product_card, it),
                1.0f
            )
        }
        super.bindView(item, holder)
    }

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataTypeAspirationCard> {
        val view = TypeAspirationCardView(parent.context, interaction = interactionListener)
        // Uses the same multiplier resource and viewWidth as the image dimension in bindView.
        view.setSizeAndMarginsFromResource(
            multiplierId = R.dimen.qd_item_screen_image_text_type_product_card,
            viewType = viewWidth
        )
        // The view acts as both the holder's item view and its data setter.
        return BaseDataViewHolder(view, view)
    }
}
