/*
 * Creates V2ImageTextSnippetType3View holders for V2ImageTextSnippetDataType3 items and supports
 * partial rebinds that refresh only the toggle button. createViewHolder sizes each view once from
 * a dimension resource and viewWidth. rebindView lets the base renderer handle the payloads first,
 * then applies each ResCardData2 payload to the view's toggleButton through SnippetToggleHelper.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetType3Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetType3View
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData2

class V2ImageTextSnippetType3ViewRenderer(
    val interaction: V2ImageTextSnippetType3Interaction,
    spanCount: Int = 1
) :
    ViewWidthRenderer<V2ImageTextSnippetDataType3>(
        V2ImageTextSnippetDataType3::class.java, spanCount
    ) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetDataType3> {
        val view = V2ImageTextSnippetType3View(parent.context, interaction = interaction)
        view.setSizeAndMarginsFromResource(R.dimen.items_per_screen_image_text_v2_type_3, viewWidth)
        return BaseDataViewHolder(view, view)
    }

    override fun rebindView(
        item: V2ImageTextSnippetDataType3,
        holder: BaseDataViewHolder<V2ImageTextSnippetDataType3>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)

        // Payloads of other types are ignored here. Nothing happens if holder is null or its view
        // is not a V2ImageTextSnippetType3View.
        payloads.forEach {
            if(it is ResCardData2) {
                (holder?.itemView as? V2ImageTextSnippetType3View)?.apply {
                    // A payload whose rightToggleButton is null is passed on as not selected, with
                    // an empty toggle type. When several ResCardData2 payloads arrive, they are
                    // applied in order, one call per payload.
                    SnippetToggleHelper.updateToggleState(
                        button = toggleButton,
                        isSelected = it.rightToggleButton?.isSelected ?: false,
                        toggleType = it.rightToggleButton?.toggleType ?: "",
                    )
                }
            }
        }
    }

}
