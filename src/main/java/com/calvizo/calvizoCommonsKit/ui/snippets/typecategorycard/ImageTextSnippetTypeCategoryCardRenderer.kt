/*
 * Renders category cards in a list. createViewHolder builds an ImageTextSnippetTypeCategoryCard
 * wired to the listener and sizes it from a dimension resource and viewWidth. bindView attaches a
 * computed image dimension to the item's image before the base renderer binds it. That one
 * resource is read both as the card size and as the items-per-screen count, so changing it affects
 * both.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getFloatResource
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.utils.ViewStyleUtils

class ImageTextSnippetTypeCategoryCardRenderer(
    val listener: ImageTextSnippetTypeCategoryCard.CategoryCardClickListener,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataTypeCategoryCard>(
    ImageTextSnippetDataTypeCategoryCard::class.java,
    viewWidth
) {
    /**
     * The card view is passed as both arguments of BaseDataViewHolder.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataTypeCategoryCard> {
        val viewContext = parent.context
        val view = ImageTextSnippetTypeCategoryCard(viewContext, clickListener = listener)
        view.setSizeAndMarginsFromResource(R.dimen.qd_item_screen_image_text_type_category_card, viewWidth)
        return BaseDataViewHolder(view, view)
    }

    override fun bindView(
        item: ImageTextSnippetDataTypeCategoryCard,
        holder: BaseDataViewHolder<ImageTextSnippetDataTypeCategoryCard>?
    ) {
        // The right side runs only when imageData is non-null, and a null holder or context stores
        // null. It comes before super.bindView so the base binding already sees the dimension.
        item.imageData?.imageDimensionInterface = holder?.itemView?.context?.let {
            ViewStyleUtils.computeImageDimension(
                context = it,
                itemWidth = viewWidth,
                itemsPerScreen = getFloatResource(R.dimen.qd_item_screen_image_text_type_category_card, it),
                aspectRatio = 0f
            )
        }
        super.bindView(item, holder)
    }
}
