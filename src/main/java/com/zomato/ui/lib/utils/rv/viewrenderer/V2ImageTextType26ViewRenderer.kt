/*
 * Inflates a data-binding layout for V2ImageTextSnippetType26Data items and fills it in bindView.
 * It sets a top-left tag with a circular stroke background and equal padding, a markdown title and
 * subtitle, and an image loaded through loadImageAndToggleVisibility. Unlike the view-based
 * renderers, it extends ScalableViewRenderer with its own holder type, and all field binding
 * happens after the base class's bindView.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.databinding.ItemV2ImageTextType26Binding
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type26.V2ImageTextSnippetType26Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type26.V2ImageTextSnippetType26ViewHolder

class V2ImageTextType26ViewRenderer : ScalableViewRenderer<V2ImageTextSnippetType26Data, V2ImageTextSnippetType26ViewHolder>(
    V2ImageTextSnippetType26Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): V2ImageTextSnippetType26ViewHolder {
        // Passing false for attachToParent leaves adding the item view to RecyclerView, and the
        // final null means no custom data-binding component is used.
        val binding = DataBindingUtil.inflate<ItemV2ImageTextType26Binding>(
            LayoutInflater.from(parent.context),
            R.layout.item_v2_image_text_snippet_type_26,
            parent,
            false,
            null
        )

        return V2ImageTextSnippetType26ViewHolder(binding)
    }

    override fun bindView(data: V2ImageTextSnippetType26Data, holder: V2ImageTextSnippetType26ViewHolder?) {
        super.bindView(data, holder)
        // super.bindView always runs first, even for a null holder; the binding's views are only
        // touched when a holder is present.
        holder ?: return
        holder.binding.apply {
            topLeftTagText.setZTagDataWithVisibility(
                ZTagData.build(
                    data = data.topLeftTag
                )
            )

            // The stroke color comes from the tag's tagColorData with transparency applied, and
            // sushi_black from the holder's resources is used when that yields null.
            topLeftTagText.setCircleStrokeBackground(
                getColorWithTransparency(holder.itemView.context, data.topLeftTag?.tagColorData) ?: holder.itemView.context.resources.getColor(R.color.sushi_black),
                null,
                0
            )
            // The padding size is read through ResourceHelper.context rather than the holder's
            // context, then applied equally to all four sides of the tag.
            val dimensionPixelSize = ResourceHelper.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
            topLeftTagText.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize)
            titleTv.setMarkdownTextDataWithDefaults(
                ZTextData.Companion.create(
                    36,
                    data.title
                )
            )

            subtitleTv.setMarkdownTextDataWithDefaults(
                ZTextData.Companion.create(
                    12,
                    data.subtitle
                )
            )
            image.loadImageAndToggleVisibility(
                imageData = data.image
            )
        }
    }
}
