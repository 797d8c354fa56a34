/*
 * Supplies the list with the view for the image-text v2 type 70 snippet and handles its partial
 * updates. createViewHolder builds the view with the optional interaction and sizes it from an
 * items-per-screen dimension and viewWidth. rebindView walks the payloads in order, and each one
 * can refresh the view, cap its stepper or update the top-right toggle. Taps are routed through
 * the child view whose id is container.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ImageTextSnippetType70View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ImageTextSnippetType70View.ZV2ImageTextSnippetType70Interaction as ImageTextSnippetType70Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.MaxCountPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.RefreshPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider

class ImageTextType70Renderer(
    val interaction: ImageTextSnippetType70Interaction? = null,
    viewType: Int = 1
) : ViewWidthRenderer<ZV2ImageTextSnippetType70Data>(ZV2ImageTextSnippetType70Data::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZV2ImageTextSnippetType70Data> {
        // The same object is later cast back from holder.itemView in rebindView. Each payload
        // branch therefore does nothing if the item view is of another type or the holder is null.
        val viewToBeInflated = ImageTextSnippetType70View(
            context = parent.context,
            interaction = interaction
        )
        // Size is fixed when the holder is created, using the viewWidth the renderer has at that
        // moment.
        viewToBeInflated.setSizeAndMarginsFromResource(
            R.dimen.items_per_screen_image_text_v2_type_70,
            viewWidth
        )
        return BaseDataViewHolder(viewToBeInflated, viewToBeInflated)
    }

    override fun rebindView(
        item: ZV2ImageTextSnippetType70Data,
        holder: BaseDataViewHolder<ZV2ImageTextSnippetType70Data>?,
        payloads: MutableList<Any>
    ) {
        // The base rebind runs first, and then each payload is applied on top of it.
        super.rebindView(item, holder, payloads)
        // Each payload matches at most one branch, the first type it satisfies. An object that is
        // both a ToggleButtonProvider and a ToggleButtonPayload only takes the provider branch.
        // Unknown payload types are skipped.
        payloads.forEach { payLoad ->
            when (payLoad) {
                is RefreshPayload -> {
                   (holder?.itemView as? ImageTextSnippetType70View)?.refresh()
                }
                is MaxCountPayload -> {
                   (holder?.itemView as? ImageTextSnippetType70View)?.stepper?.setMaxCount(payLoad.maxCount)
                }
                is ToggleButtonProvider -> {
                    // getToggleButton is called with null. If it returns no data, the toggle is
                    // left unchanged. A missing toggleType is sent as an empty string.
                    payLoad.getToggleButton(null)?.let { toggleButtonData ->
                        (holder?.itemView as? ImageTextSnippetType70View)?.let { view ->
                            SnippetToggleHelper.updateToggleState(
                                button = view.topRightAction,
                                isSelected = toggleButtonData.isSelected,
                                toggleType = toggleButtonData.toggleType ?: ""
                            )
                        }
                    }
                }
                is ToggleButtonPayload -> {
                    (holder?.itemView as? ImageTextSnippetType70View)?.let { view ->
                        SnippetToggleHelper.updateToggleState(
                            button = view.topRightAction,
                            isSelected = payLoad.selected,
                            toggleType = item.topRightToggleButton?.toggleType ?: ""

                        )
                    }
                }
            }
        }
    }

    /**
     * Returns null when v is null or has no child with the container id.
     */
    override fun getClickView(v: View?): View? {
        return v?.findViewById(R.id.container)
    }
}
