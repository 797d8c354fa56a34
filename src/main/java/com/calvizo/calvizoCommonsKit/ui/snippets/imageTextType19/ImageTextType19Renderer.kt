/*
 * Renders type 19 image-text items in a list and sizes each row so that a set number of items
 * spans the screen width. createViewHolder builds the snippet with the click listener and a
 * resource-based size. bindView then sets the exact width and height for each item before handing
 * off to the base binding.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.utils.getFloatResource
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ImageTextType19Renderer(
    val clickListener: ImageTextType19ClickListener? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<V3ImageTextSnippetDataType19>(V3ImageTextSnippetDataType19::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V3ImageTextSnippetDataType19> {
        val interaction = ZV3ImageTextSnippetType19(parent.context, callback = clickListener)
        interaction.setSizeAndMarginsFromResource(R.dimen.items_per_screen_image_text_v2_type_19, viewWidth)
        return ImageTextType19ViewHolder(interaction)
    }

    override fun bindView(item: V3ImageTextSnippetDataType19, holder: BaseDataViewHolder<V3ImageTextSnippetDataType19>?) {
        // The count comes from the item's span config first, then from the dimen resource read as
        // a float and truncated (2.5 becomes 2), and finally falls back to 1.
        val layoutSectionCount =
            item.spanLayoutConfig?.layoutSectionCount
                ?: holder?.itemView?.context?.let { getFloatResource(R.dimen.items_per_screen_image_text_v2_type_19, it).toInt() }
                ?: 1
        // Items are laid out without spacing between them
        val margins = (layoutSectionCount + 1) * 0

        // With zero margins, width is screen width divided by the count. For example, 1080 px over
        // 3 gives 360. Height is width over the aspect ratio, so 360 at ratio 1.5 gives 240, and a
        // missing ratio gives a square.
        val width = holder!!.itemView.context.getScreenWidthPx().minus(margins).div(layoutSectionCount)
        val height = width.toFloat().div(item.imageData?.aspectRatio ?: 1f).toInt()
        // This is set before super.bindView so that the binding which follows sees these
        // dimensions.
        item.imageData?.imageDimensionInterface = SimpleImageDimension(width, height)
        holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
            this.height = height
            this.width = width
        }

        super.bindView(item, holder)
    }
}
