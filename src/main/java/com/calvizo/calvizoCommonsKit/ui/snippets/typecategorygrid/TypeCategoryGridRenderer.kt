/*
 * Plugs TypeCategoryGridView into a width-aware recycler renderer: createViewHolder builds the
 * view, sized from a shared dimension and the column width, and bindView sizes the image before
 * the base class binds the data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.getFloatResource
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.utils.ViewStyleUtils

class TypeCategoryGridRenderer @JvmOverloads constructor(
    private val listener: OnTypeCategoryGridClickListener? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataTypeCategoryGrid>(
    ImageTextSnippetDataTypeCategoryGrid::class.java, viewWidth
) {

    override fun bindView(item: ImageTextSnippetDataTypeCategoryGrid, holder: BaseDataViewHolder<ImageTextSnippetDataTypeCategoryGrid>?) {
        item.imageData?.apply {
            // The image size comes from the same dimension resource and viewWidth used to size the
            // tile in createViewHolder; with no holder or context, imageDimensionInterface is set
            // to null.
            imageDimensionInterface = holder?.itemView?.context?.let {
                ViewStyleUtils.computeImageDimension(it, viewWidth,
                    getFloatResource(R.dimen.qd_item_screen_image_text_type_category_grid, it), 1f)
            }
        }
        // Runs after the image sizing, so binding sees the computed dimensions.
        super.bindView(item, holder)
    }


    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataTypeCategoryGrid> {
        val context = parent.context
        val view = TypeCategoryGridView(context, listener = listener)
        view.setSizeAndMarginsFromResource(
            R.dimen.qd_item_screen_image_text_type_category_grid,
            viewWidth
        )
        return BaseDataViewHolder(view, view)
    }

}
