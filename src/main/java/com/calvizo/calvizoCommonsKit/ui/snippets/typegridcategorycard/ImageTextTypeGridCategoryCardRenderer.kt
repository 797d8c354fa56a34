/*
 * Connects grid category card items to a list: it creates ImageTextSnippetView holders and sets
 * each item's image size before binding. The same viewWidth and multiplier dimen drive both the
 * holder's size and margins and the image dimension, so they stay in step. The click listener
 * given here is passed on to every view it creates.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typegridcategorycard

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getFloatResource
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.utils.ViewStyleUtils

class ImageTextTypeGridCategoryCardRenderer(
    val clickListener: ImageTextSnippetView.OnCardClickListener? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataTypeGridCategoryCard>(
    ImageTextSnippetDataTypeGridCategoryCard::class.java,
    viewWidth
) {

    override fun bindView(
        item: ImageTextSnippetDataTypeGridCategoryCard,
        e1: BaseDataViewHolder<ImageTextSnippetDataTypeGridCategoryCard>?
    ) {
        // This writes into the item's own imageData before super.bindView runs. If imageData is
        // null, nothing is set. If the holder or its context is missing, the dimension is set to
        // null.
        item.imageData?.imageDimensionInterface =
            e1?.itemView?.context?.let { context: Context ->
                ViewStyleUtils.computeImageDimension (
                    context = context,
                    itemWidth = viewWidth,
                    itemsPerScreen = getFloatResource(
                        R.dimen.qd_item_screen_image_text_type_grid_category_card,
                        context
                    ),
                    aspectRatio = 1.0f
                )
            }
        super.bindView(item, e1)
    }

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataTypeGridCategoryCard> {
        return ImageTextSnippetView(parent.context, clickListener = clickListener).apply {
            // Uses the same multiplier dimen and viewWidth as the image-dimension calculation in
            // bindView.
            setSizeAndMarginsFromResource(
                multiplierId = R.dimen.qd_item_screen_image_text_type_grid_category_card,
                viewType = viewWidth,
            )
        }.run {
            // The card view serves as both the item view and the data setter of the holder.
            BaseDataViewHolder(this, this)
        }
    }

}
