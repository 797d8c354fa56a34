/*
 * Builds ImageTextSnippetType14View rows for ImageTextSnippetDataType14 items and keeps their
 * right toggle in step with partial updates. createViewHolder makes a full-width, content-height
 * view wired to the optional interaction. getClickView points clicks at the root container. After
 * the base rebind, rebindView reads each ToggleButtonPayload and writes its selected flag into
 * both the view's current data and its right action view.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetType14View

class ImageTextSnippetType14Renderer(
    private val interaction: ImageTextSnippetType14View.ImageTextType14Interaction? = null,
    itemsPerScreen: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType14>(ImageTextSnippetDataType14::class.java, itemsPerScreen) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType14> {
        val view = ImageTextSnippetType14View(parent.context, interaction = interaction)
        // The view fills the parent's width and wraps its content height, and these
        // ConstraintLayout params are set before the view is attached.
        view.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        return DataViewHolder(view, view)
    }

    /**
     * Looks up root_container inside the item view; a null view gives null.
     */
    override fun getClickView(view: View?): View? = view?.findViewById(R.id.root_container)


    override fun rebindView(
        data: ImageTextSnippetDataType14,
        holder: BaseDataViewHolder<ImageTextSnippetDataType14>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)

        val selectedSnippet = holder?.itemView as? ImageTextSnippetType14View

        // Payloads are applied in order, so when several ToggleButtonPayloads arrive the last
        // selected value is what the data and view end with. If currentData or its
        // rightToggleButton is null, the data write is skipped and an empty toggle type is passed
        // to SnippetToggleHelper.
        for (payload in payloads) {
            if (selectedSnippet != null && payload is ToggleButtonPayload) {
                val isSelected = payload.selected
                selectedSnippet.currentData?.rightToggleButton?.isSelected = isSelected
                selectedSnippet.rightAction.let {
                    SnippetToggleHelper.updateToggleState(
                        it,
                        isSelected,
                        selectedSnippet.currentData?.rightToggleButton?.toggleType ?: ""
                    )
                }
            }
        }
    }
}
