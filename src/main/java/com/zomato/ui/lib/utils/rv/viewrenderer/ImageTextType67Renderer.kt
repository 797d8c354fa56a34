/*
 * Renders V2ImageTextSnippetType67Data as a V2ImageTextSnippetType67View and handles partial
 * rebinds for toggle taps. createViewHolder builds and inflates the view up front. On rebind with
 * a ToggleButtonPayload, rebindView finds the card whose right toggle matches the payload id. It
 * updates the matching V2ImageTextSnippetType68Data in the view pager's data and plays the toggle
 * animation on the view's top-right Lottie. Auto-scroll is then switched off, so the pager does
 * not scroll away after the tap.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.recyclerview.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData2

class ImageTextType67Renderer @JvmOverloads constructor(
    val interaction: V2ImageTextSnippetType67View.V2ImageTextSnippetType67Interaction? = null
) : ViewWidthRenderer<V2ImageTextSnippetType67Data>(V2ImageTextSnippetType67Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<V2ImageTextSnippetType67Data> {
        val v2ImageTextSnippetType67View = V2ImageTextSnippetType67View(parent.context, listener = interaction).apply {
            // The view is at least size_100 tall and fills the parent in both directions.
            minimumHeight = getDimenPixels(R.dimen.size_100, context)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Inflation happens here, at holder creation, before any data is bound.
        v2ImageTextSnippetType67View.inflate()
        // Only the view is passed, with no separate DataSetter argument, unlike the other
        // renderers here.
        return BaseDataViewHolder(v2ImageTextSnippetType67View)
    }

    override fun rebindView(
        item: V2ImageTextSnippetType67Data,
        holder: BaseDataViewHolder<V2ImageTextSnippetType67Data>?,
        payloads: MutableList<Any>
    ) {
        // The base rebind runs first; the toggle handling below only adjusts state on top of it.
        super.rebindView(item, holder, payloads)
        // Stays null if the holder is missing or holds another view type, and then every payload
        // is skipped.
        val v2ImageTextSnippetView = holder?.itemView as? V2ImageTextSnippetType67View

        payloads.forEach { payload ->
            if (v2ImageTextSnippetView != null && payload is ToggleButtonPayload)
            {
                // The toggle's new state comes from the payload rather than from the current
                // button state, so repeated payloads set the same value.
                val applyActiveState = payload.selected

                // Position of the card whose right toggle button was toggled
                val curIndex = v2ImageTextSnippetView.currentData?.items?.withIndex()?.find {
                    (it.value as? ResCardData2)?.rightToggleButton?.id == payload.id
                }?.index ?: -1

                // The index found in currentData.items is reused in viewPagerData.items, so the
                // two lists must line up by position. For example, a match at card 2 updates pager
                // item 2. When no card matches, -1 is passed to getItemAt.
                val viewPagerItems = v2ImageTextSnippetView.viewPagerData?.items
                val viewPagerItem =
                    if (viewPagerItems != null) {
                        getItemAt(curIndex, viewPagerItems)
                    } else {
                        null
                    }

                // Only a type-68 pager item carries the toggle and animation state. Any other item
                // type gets no selection change and no animation.
                val type68Data = viewPagerItem as? V2ImageTextSnippetType68Data

                // Writes the selection into the pager item's data model, so the state survives
                // later binds of that item.
                type68Data?.rightToggleButton?.apply {
                    isSelected = applyActiveState
                }

                if (type68Data != null) {
                    // The Lottie animation is driven by the same state that was just written to
                    // the data model.
                    SnippetToggleHelper.applyAnimationState(
                        type68Data,
                        v2ImageTextSnippetView.topRightLottie,
                        applyActiveState
                    )
                }

                v2ImageTextSnippetView.viewPagerData?.let { viewPagerData ->
                    v2ImageTextSnippetView.viewPager?.apply {
                        // The flag is cleared on the data as well as on the pager, so later binds
                        // of this data do not restart scrolling.
                        viewPagerData.enableAutoScroll = false
                        stopAutoScroll()
                    }
                }
            }
        }
    }
}
