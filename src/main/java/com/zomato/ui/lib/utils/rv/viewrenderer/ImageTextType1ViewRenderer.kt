/*
 * Renders ImageTextSnippetDataType1 items and sizes each item view on every bind, not only when
 * the view is created. bindView hands off to bindSnippet. bindSnippet works out a width and height
 * from the screen width, the side spacing and an items-per-row count. It writes that size into the
 * item's image data and the view's layout params, and only then calls the base bindView. A
 * spanLayoutConfig with layoutType "grid" takes the integer column path; any other or missing
 * config takes the fractional items-per-screen path.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getFloatResource
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextType1ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextType1View

class ImageTextType1ViewRenderer(val interaction: ImageTextType1ClickListener,
                                 viewType: Int = 1,
                                 val isSnapEnabled: Boolean? = null)
    : ViewWidthRenderer<ImageTextSnippetDataType1>
    (ImageTextSnippetDataType1::class.java, viewType) {


    // Sizes the item from the screen width, the items per row and the side spacing
    fun bindSnippet(holder: BaseDataViewHolder<ImageTextSnippetDataType1>?, item: ImageTextSnippetDataType1) {
        val span = item.spanLayoutConfig
        if (span?.layoutType == "grid"){

            // Columns come from the item's layoutSectionCount, else from the items-per-screen
            // resource truncated to an Int, else 1.
            val imageSpan: Int = item.spanLayoutConfig?.layoutSectionCount
                ?: holder?.itemView?.context?.let { getFloatResource(R.dimen.items_per_screen_image_text_type_1, it)?.toInt() }
                ?: 1
            val screenMargin = holder?.itemView?.context?.let { getDimenPixels(R.dimen.sushi_spacing_page_side, it) }?:0
            // One side gap per column plus one. For example, 3 columns with 16px spacing give 4 *
            // 16 = 64px, and on a 1080px screen each item is (1080 - 64) / 3 = 338px by integer
            // division.
            val margin = (imageSpan + 1) * screenMargin
            val imageWidth = (holder!!.itemView.context.getScreenWidthPx() - margin) / imageSpan

            // Height is the width divided by the image aspect ratio, with 1 when none is set, so a
            // 338px width at ratio 2 gives 169px.
            val imageHeight = imageWidth/(item.imageData?.aspectRatio?:1f)
            // Stores the computed size on the item's image data, alongside the layout params set
            // below.
            item.imageData?.imageDimensionInterface = SimpleImageDimension(imageWidth,imageHeight.toInt())
            val layoutParam = holder.itemView.layoutParams
            layoutParam.height = imageHeight.toInt()
            layoutParam.width = imageWidth
            holder.itemView.layoutParams = layoutParam
            // This must be super: calling this class's bindView would enter bindSnippet again and
            // never end.
            super.bindView(item, holder)



        }
        else{

            // Items per screen may be fractional on this path.
            val items_per_screen:Float? = holder?.itemView?.context?.let { getFloatResource(R.dimen.items_per_screen_image_text_type_1, it) }
            val screenMargin = holder?.itemView?.context?.let { getDimenPixels(R.dimen.sushi_spacing_page_side, it) }?:0
            // Subtracts one side gap per whole item, then divides by the fractional count. For
            // example, 2.5 items with 16px spacing on a 1080px screen give (1080 - 2 * 16) / 2.5 =
            // 419.2, truncated to 419px.
            val imageWidth = ((holder!!.itemView.context.getScreenWidthPx() - (screenMargin * (items_per_screen?:1f).toInt())) / (items_per_screen?:1f)).toInt()
            val imageHeight = imageWidth/(item.imageData?.aspectRatio?:1f)
            item.imageData?.imageDimensionInterface = SimpleImageDimension(imageWidth,imageHeight.toInt())
            val layoutParam = holder.itemView.layoutParams
            layoutParam.height = imageHeight.toInt()
            layoutParam.width = imageWidth
            holder.itemView.layoutParams = layoutParam
            super.bindView(item, holder)
        }
    }

    override fun bindView(data: ImageTextSnippetDataType1, b: BaseDataViewHolder<ImageTextSnippetDataType1>?) {

        // All binding goes through bindSnippet, so the view is resized before the base binding
        // runs.
        bindSnippet(b,data)
    }

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType1> {
        val snippetView = ImageTextType1View(parent.context, interaction = interaction)
        // Sizing here comes from the same items-per-screen resource, but bindSnippet replaces the
        // layout params width and height on every bind.
        snippetView.setSizeAndMarginsFromResource(R.dimen.items_per_screen_image_text_type_1, viewWidth)
        return DataViewHolder(snippetView, snippetView)
    }
}
