/*
 * Caches the child views of a plan widget item and routes its clicks to a
 * PlanWidgetActionListener. The constructor looks up each view once and wires the bottom-right
 * button, which reads snippetData only when tapped, so snippetData must be assigned for a tap to
 * carry an action. Accordion sub-item clicks arrive through AccordionActionListener and are
 * forwarded as sub-item clicks, and any assigned title shine animator is stopped when the item
 * hides.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import android.animation.ObjectAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.SideConfig
import com.zomato.ui.atomiclib.utils.setRoundOutline
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View.AccordionActionListener
import com.zomato.ui.lib.snippets.GenericSeparatorView

/**
 * actionListener may be null, in which case every forwarded click is silently dropped.
 */
class PlanWidgetViewHolder(
    itemView: View, val actionListener: PlanWidgetActionListener?
) : RecyclerView.ViewHolder(itemView), AccordionActionListener, ActionListener {

    /**
     * Sub-item clicks may pass a null action, while the bottom-right callback is only invoked with
     * a non-null one.
     */
    interface PlanWidgetActionListener {
        fun onSubItemButtonClicked(item: ActionItemData?)
        fun onBottomRightButtonClicked(item: ActionItemData)
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
    var titleShineAnimator: ObjectAnimator? = null

    /**
     * The bottom-right click reads this at tap time, so a null value or a missing click action
     * makes the tap do nothing.
     */
    var snippetData: PlanWidgetSnippetDataType4? = null

    var titleText: ZTextView? = null
    var titleShineView: View? = null
    var titleEndImage: ZRoundedImageView? = null
    var subtitleText: ZTextView? = null
    var rightTitleText: ZTextView? = null
    var bgImageView: ZRoundedImageView? = null
    var itemsContainer: LinearLayout? = null
    var itemsTopSeparator: GenericSeparatorView? = null
    var itemsBottomSeparator: GenericSeparatorView? = null
    var bottomContainerView: ConstraintLayout? = null
    var imageContainer: FrameLayout? = null
    var bottomContainerTitle: ZTextView? = null
    var bottomContainerRightButton: ZButton? = null

    init {
        val containerView = itemView.findViewById<ConstraintLayout>(R.id.top_container)
        titleText = itemView.findViewById(R.id.title)
        titleShineView = itemView.findViewById(R.id.title_shine)
        titleEndImage = itemView.findViewById(R.id.title_end_image)
        subtitleText = itemView.findViewById(R.id.subtitle)
        rightTitleText = itemView.findViewById(R.id.right_title)
        bgImageView = itemView.findViewById(R.id.bg_image)
        itemsContainer = itemView.findViewById(R.id.items_container)
        itemsTopSeparator = itemView.findViewById(R.id.items_top_separtor)
        itemsBottomSeparator = itemView.findViewById(R.id.items_bottom_separtor)
        bottomContainerView = itemView.findViewById(R.id.bottom_container)
        val imageItemsContainer = itemView.findViewById<FrameLayout>(R.id.image_items_container)
        imageContainer = itemView.findViewById(R.id.image_container)
        bottomContainerTitle = itemView.findViewById(R.id.bottom_container_title)
        bottomContainerRightButton = itemView.findViewById(R.id.bottom_container_right_button)
        bottomContainerView
            ?.let {
                // Rounds the bottom container's outline once at creation, using the dimen_12
                // resource as radius with SideConfig.BOTH.
                it.setRoundOutline(
                    itemView.context.resources
                        .getDimension(R.dimen.dimen_12),
                    SideConfig.BOTH
                )
            }
        bottomContainerRightButton?.setOnClickListener {
            // The elvis return skips the callback when any link from snippetData down to
            // clickAction is null, which keeps the non-null contract of
            // onBottomRightButtonClicked.
            actionListener?.onBottomRightButtonClicked(
                snippetData?.bottomContainer?.rightButton?.clickAction ?: return@setOnClickListener
            )
        }
    }

    /**
     * Copies colour and background from the separator and lifts the type out of its nested
     * snippetConfigSeparatorType, giving a null type when that is absent.
     */
    fun SnippetConfigSeparator.toSeparatorType() = SnippetConfigSeparatorType(
        type = snippetConfigSeparatorType?.type,
        colorData = colorData,
        bgColor = bgColor,
    )
    /**
     * All three accordion button callbacks collapse into one sub-item callback, so the listener
     * cannot tell which button was pressed.
     */
    override fun onAccordion8RightButtonClicked(item: ActionItemData?) {
        actionListener?.onSubItemButtonClicked(item)
    }

    override fun onAccordion8TitleButtonClicked(item: ActionItemData?) {
        actionListener?.onSubItemButtonClicked(item)
    }

    override fun onAccordion8BottomButtonClicked(item: ActionItemData?) {
        actionListener?.onSubItemButtonClicked(item)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(state: Boolean?) {

    }

    override fun onShow() {

    }

    override fun onHide() {
        // Cancelling before removing listeners lets an attached TitleShineAnimatorListener still
        // receive the cancel and hide the shine view; in the reverse order the shine would stay
        // visible.
        titleShineAnimator?.cancel()
        titleShineAnimator?.removeAllListeners()
    }
}
