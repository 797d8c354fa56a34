/*
 * Renders image-text type 37 snippets and applies two kinds of payload update in rebindView. Vote
 * toggles change the toggle button's selected state on the item and redraw the button. Timer-end
 * events only record a flag on the item.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37View

class ImageTextType37ViewRenderer(
    val interaction: ImageTextSnippetType37View.Interaction? = null,
    viewWidth: Int = 1
) : ViewWidthRenderer<ImageTextSnippetDataType37>(ImageTextSnippetDataType37::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ImageTextSnippetDataType37> {
        val view = ImageTextSnippetType37View(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The qualified this picks the renderer's nullable interaction rather than the view's
            // own property, so a null here sets the view's interaction to null.
            this.interaction = this@ImageTextType37ViewRenderer.interaction
        }

        return BaseDataViewHolder(view, view)
    }

    /**
     * These are the payload types that rebindView recognises; any other payload falls through to
     * the else branch and is ignored.
     */
    sealed class ImageTextType37Event {
        data class VoteToggledEvent(val selected: Boolean) : ImageTextType37Event()
        data class TimerEndedEvent(val ended : Boolean) : ImageTextType37Event()
    }

    override fun rebindView(
        item: ImageTextSnippetDataType37,
        holder: BaseDataViewHolder<ImageTextSnippetDataType37>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach { payload ->
            when (payload) {
                is ImageTextType37Event.VoteToggledEvent -> {
                    // Only selected true acts, and it then inverts the state of an enabled button.
                    // Example: an enabled button with isSelected false receives
                    // VoteToggledEvent(true) and ends up selected, and a second identical event
                    // deselects it. A disabled or null button, or selected false, changes nothing.
                    if(payload.selected){
                        if (item.toggleButton?.isSelected == false && item.toggleButton?.isEnabled == true) {
                            item.toggleButton?.isSelected = true
                            // The item's state changes before the button is looked up, so the data
                            // is updated even when holder is null or no voteToggleButton is found.
                            SnippetToggleHelper.bindToggleButton(
                                holder?.itemView?.findViewById<ZButton>(R.id.voteToggleButton),
                                item.toggleButton,
                            )
                        } else if (item.toggleButton?.isSelected == true && item.toggleButton?.isEnabled == true) {
                            item.toggleButton?.isSelected = false
                            SnippetToggleHelper.bindToggleButton(
                                holder?.itemView?.findViewById<ZButton>(R.id.voteToggleButton),
                                item.toggleButton,
                            )
                        }
                    }
                }
                is ImageTextType37Event.TimerEndedEvent -> {
                    // Only the item changes here; this method does not touch the view.
                    item.hasTimerEnded = payload.ended
                }
                else -> Unit
            }
        }
    }
}
