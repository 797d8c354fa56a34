/*
 * Renders ZV2ImageTextSnippetDataType16 items as V2ImageTextSnippetType16View, sized from a
 * per-screen dimen against the renderer's view width. createViewHolder can take a prebuilt view
 * from the ImageTextV2Type16Cacher pool, moving its shared index forward, and builds a new view
 * when the pool has none. rebindView handles ToggleButtonPayload updates, writing the selection
 * into the bound data and refreshing the toggle's views.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextV2Type16Cacher
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetType16View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16

/**
 * Pooling is enabled only when usePool is exactly true; null and false both build fresh views.
 */
class ImageTextV2Type16Renderer(
    val interaction: V2ImageTextSnippetType16View.Interaction? = null,
    spValue: Int = 1,
    val usePool: Boolean? = false
) : ViewWidthRenderer<ZV2ImageTextSnippetDataType16>
(ZV2ImageTextSnippetDataType16::class.java, spValue) {

    override fun rebindView(
        data: ZV2ImageTextSnippetDataType16,
        holder: BaseDataViewHolder<ZV2ImageTextSnippetDataType16>?,
        payloads: MutableList<Any>
    ) {
        // The base rebind runs first, then each payload is applied in order.
        super.rebindView(data, holder, payloads)
        payloads.forEach {
            val currentView = holder?.itemView as? V2ImageTextSnippetType16View
            // Payloads of other types, or a holder whose view is not this snippet view, are
            // skipped, and return@forEach moves on to the next payload.
            if (currentView == null || it !is ToggleButtonPayload) {
                return@forEach
            }

            // Writing the selection into the model keeps a later full bind consistent with the
            // toggled state.
            currentView.data
                ?.rightToggleButton
                ?.isSelected = it.selected

            // A missing toggle type is passed as an empty string, not null.
            SnippetToggleHelper.updateToggleState(
                button = currentView.rightAction,
                isSelected = it.selected,
                toggleType = currentView.data?.rightToggleButton?.toggleType ?: "",
                bookMazrkIcon = currentView.lottieAnimationView,
                rightToggleButton = currentView.data
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZV2ImageTextSnippetDataType16> {
        val view = if (usePool == true) {
            var pooledView: V2ImageTextSnippetType16View? = null
            try {
                // The pool and currentIndex live on ImageTextV2Type16Cacher, so they are shared by
                // every renderer instance. Each pooled view is handed out at most once.
                val pooledViews = ImageTextV2Type16Cacher.pooledViews
                if (ImageTextV2Type16Cacher.currentIndex < pooledViews.size) {
                    getItemAt(ImageTextV2Type16Cacher.currentIndex, pooledViews)?.let {
                        // The index only moves forward when a non-null view was actually obtained.
                        ImageTextV2Type16Cacher.currentIndex++
                        pooledView = it
                    }
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                // An out-of-bounds read is logged and swallowed, so creation falls back to a new
                // view.
                com.zomato.crystal.data.ResourceHelper.logger?.logException(e)
            }
            pooledView ?: V2ImageTextSnippetType16View(parent.context)
        } else {
            V2ImageTextSnippetType16View(parent.context)
        }

        // Width and margins are applied to pooled and fresh views alike.
        view.setSizeAndMarginsFromResource(
            R.dimen.items_per_screen_image_text_v2_type_16,
            viewWidth
        )
        // Assigned on every creation, which overwrites any interaction a pooled view already held.
        view.interaction = interaction
        return BaseDataViewHolder(view)
    }
}
