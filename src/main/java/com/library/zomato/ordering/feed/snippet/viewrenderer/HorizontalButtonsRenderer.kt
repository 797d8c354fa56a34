/*
 * Renders a horizontal row of toggle buttons driven by one snippet's data. bindView first hides
 * every child of the inflated button container. It then shows and binds as many children as there
 * are both children and buttons, styling each ZButton from its toggle data and the snippet's
 * layout config. The container itself gets only horizontal padding. rebindView handles like
 * payloads by setting the like toggle's selected flag in the stored button data and rebinding only
 * that button.
 */
package com.library.zomato.ordering.feed.snippet.viewrenderer

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.library.zomato.ordering.feed.model.action.payload.LikePostPayload
import com.library.zomato.ordering.feed.snippet.model.HorizontalButtonsSnippetData
import com.library.zomato.ordering.feed.snippet.viewholder.HorizontalButtonsViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.viewmodel.HorizontalButtonsViewModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper

class HorizontalButtonsRenderer(val actionListener: HorizontalButtonsViewHolder.HorizontalButtonsListener) :
    ScalableViewRenderer<HorizontalButtonsSnippetData, HorizontalButtonsViewHolder>(
        HorizontalButtonsSnippetData::class.java
    ) {

    override fun bindView(data: HorizontalButtonsSnippetData, holder: HorizontalButtonsViewHolder?) {
        super.bindView(data, holder)
        holder?.apply {
            with(viewModel) {
                if (this != null) {
                    buttonsData = data
                }
            }
            // Hiding every child first means slots without matching data stay hidden: with 3
            // children and 2 buttons, children 0 and 1 are shown and child 2 stays GONE.
            val buttonCount = buttonContainer.childCount
            (0 until buttonCount).forEach {
                buttonContainer.getChildAt(it)?.setVisibility(View.GONE)
            }

            viewModel?.apply {
                buttonsData?.apply {
                    horizontalButtons?.apply {
                        // The count is capped by both sides, so with 4 buttons and 3 children the
                        // fourth button is never shown.
                        val iterationSize = Math.min(buttonCount, size)
                        (0 until iterationSize).forEach { pos ->
                            val buttonData = getItemAt(pos, this)
                            buttonContainer.getChildAt(pos)?.setVisibility(View.VISIBLE)
                            // Children that are not a ZButton are made visible but receive no data
                            // or styling.
                            when(val view = buttonContainer.getChildAt(pos)) {
                                is ZButton -> {
                                    with(view) {
                                        // The button is reset to the large size before the toggle
                                        // helper applies the item's own toggle state.
                                        val atomButtonData = ButtonData().apply {
                                            size = "large"
                                        }
                                        setButtonData(atomButtonData)

                                        val toggleButtonData = viewModel?.buttonsData?.horizontalButtons?.let {
                                            getItemAt(pos, it)
                                        }
                                        SnippetToggleHelper.bindToggleButton(
                                            this,
                                            toggleButtonData
                                        )

                                        // Within this block, the paddingTop, paddingBottom,
                                        // marginTop and marginBottom on the right-hand sides come
                                        // from the layout config, while setPaddingRelative and
                                        // layoutParams act on the button. Start and end padding
                                        // are forced to zero.
                                        viewModel?.buttonsData?.layoutConfigData?.apply {
                                            val paddingTop = getDimenPixels(paddingTop, context)
                                            val paddingBottom = getDimenPixels(paddingBottom, context)

                                            setPaddingRelative(0, paddingTop, 0, paddingBottom)
                                            // Margins are set only when the button sits in
                                            // LinearLayout params; other param types are left
                                            // untouched.
                                            val layoutParams = layoutParams as? LinearLayout.LayoutParams
                                            layoutParams?.apply {
                                                bottomMargin = getDimenPixels(marginBottom, context)
                                                topMargin = getDimenPixels(marginTop, context)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The container gets the horizontal padding and zero vertical padding, which
            // complements the per-button vertical padding applied above.
            viewModel?.buttonsData?.layoutConfigData?.let { layoutConfig ->
                buttonContainer.apply {
                    val paddingStart = getDimenPixels(layoutConfig.paddingStart, context)
                    val paddingEnd = getDimenPixels(layoutConfig.paddingEnd, context)
                    setPaddingRelative(paddingStart, 0, paddingEnd, 0)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): HorizontalButtonsViewHolder {
        val view = AppUtils.inflateLayout(parent, "parent",
            R.layout.item_horizontal_buttons_snippet, parent, false)
        return HorizontalButtonsViewHolder(view, HorizontalButtonsViewModel(), actionListener)
    }

    override fun rebindView(data: HorizontalButtonsSnippetData, holder: HorizontalButtonsViewHolder?,
                            payloads: MutableList<Any>) {
        super.rebindView(data, holder, payloads)
        payloads.forEach { payload ->
            when (payload) {
                is LikePostPayload -> {
                    // The update runs only for a like on the same post with a non-null holder;
                    // other payload types fall through the when untouched.
                    if (data.arePostsSame(payload.postId) && holder != null) {
                        holder.viewModel?.buttonsData?.horizontalButtons?.let { buttons ->
                            for ((index, toggleButtonData) in buttons.withIndex()) {
                                if (toggleButtonData.toggleType == "like") {
                                    // The selected flag is written to the stored data before the
                                    // child lookup, so the model is updated even when the loop
                                    // then breaks at that index.
                                    toggleButtonData.isSelected = payload.isLiked
                                    // Stops at the first child that is not a button
                                    val button = holder.buttonContainer.getChildAt(index) as? ZButton ?: break
                                    // Buttons are matched to children by list index, the same
                                    // pairing bindView uses, so a like button at index 1 rebinds
                                    // child 1.
                                    SnippetToggleHelper.bindToggleButton(button, toggleButtonData)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
