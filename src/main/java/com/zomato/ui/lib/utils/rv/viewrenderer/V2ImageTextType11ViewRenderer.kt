/*
 * Draws V2ImageTextSnippetDataType11 as an image with a title below it, in a view built in code.
 * createViewHolder makes one V2ImageTextSnippetType11View per new holder and passes it as both
 * item view and DataSetter. setData reloads the image and rebinds the title on every call, so
 * recycled views show only the current item.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type11.V2ImageTextSnippetDataType11

/**
 * Renders V2ImageTextSnippetDataType11: the top image with the title under it. The data has no
 * click action, so the renderer takes no interaction.
 */
class V2ImageTextType11ViewRenderer(
    spanCount: Int = 1
) : ViewWidthRenderer<V2ImageTextSnippetDataType11>(V2ImageTextSnippetDataType11::class.java, spanCount) {

    /**
     * Runs once per new holder; only setData runs on later binds.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType11> {
        val view = V2ImageTextSnippetType11View(parent.context)
        return BaseDataViewHolder(view, view)
    }

    class V2ImageTextSnippetType11View(context: Context) : LinearLayout(context), DataSetter<V2ImageTextSnippetDataType11> {

        /**
         * The image and the title are created once with the layout and reused for every item bound
         * to it.
         */
        private val topImage = ZRoundedImageView(context)
        private val title = ZTextView(context)

        init {
            orientation = VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Both children fill the width and wrap their height, so the card is as tall as the
            // image plus the title.
            addView(topImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            // A mini spacing top margin separates the title from the image above it.
            addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
            })
        }

        override fun setData(item: V2ImageTextSnippetDataType11?) {
            // Passing null for the third argument; the helper is relied on to hide the image when
            // imageData is absent.
            loadImageAndToggleVisibility(topImage, item?.imageData, null)
            // With a null item the title is bound from null text data, so an empty row clears the
            // previous title.
            bindTextDataWithDefaults(title, ZTextData.create(23, item?.titleData))
        }
    }
}
