/*
 * Binds a plan widget into a recycled view holder: title with optional icon symbols, subtitle,
 * right title, optional separators, a run of accordion child views, a background image and an
 * optional bottom container with a button. bindView stores the data on the holder first, and every
 * later step reads from holder.snippetData. The accordion list is grown to fit the item count,
 * filled row by row, and any spare views are hidden. rebindView reacts only to CartGoldPayload by
 * playing a one-time shine over the title. bindView cancels that animation on the next full bind,
 * and impressions are logged at most once per data object.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import android.view.LayoutInflater
import android.animation.Animator
import android.animation.ObjectAnimator
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.jumbo2.SwitchActionRunnable
import com.library.zomato.ordering.utils.ViewGroupUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.buildSymbolTextWithDefaults
import com.zomato.ui.atomiclib.utils.buildTextStyle
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.utils.ViewStyleUtils
import java.io.Serializable

/**
 * Renders PlanWidgetSnippetDataType4 items into PlanWidgetViewHolder; the optional actionListener
 * is handed to every holder this renderer creates.
 */
class PlanWidgetSnippetType4VR(val actionListener: PlanWidgetViewHolder.PlanWidgetActionListener?) :
    ScalableViewRenderer<PlanWidgetSnippetDataType4, PlanWidgetViewHolder>(
        PlanWidgetSnippetDataType4::class.java
    ) {

    override fun bindView(
        item: PlanWidgetSnippetDataType4, holder: PlanWidgetViewHolder?
    ) {
        super.bindView(item, holder)

        holder?.let {
            // Everything below reads holder.snippetData, so this assignment must stay first; after
            // it, item and holder.snippetData are the same object.
            holder.snippetData = item
            // Cancel runs before removeAllListeners so that the end listener added in rebindView
            // still fires and hides the shine view. Clearing the listeners afterwards keeps a
            // recycled holder from carrying old callbacks into the next animation.
            holder.titleShineAnimator?.cancel()
            holder.titleShineAnimator?.removeAllListeners()
            (holder.titleText)?.setMarkdownTextDataWithDefaults(
                ZTextData.create(45, holder.snippetData?.title, color = R.color.sushi_black)
            )

            // Title carries icon codes: rebuild the text with its prefix/suffix symbols
            if (!holder.snippetData?.title?.suffixIcon?.code.isNullOrEmpty()) {
                (holder.titleText)?.setTextDrawableStart(null)
                (holder.titleText)?.setTextDrawableEnd(null)
                (holder.titleText)?.text =
                    buildSymbolTextWithDefaults(
                        holder.itemView.context,
                        holder.titleText?.text,
                        resolveColorData(
                            holder.itemView.context,
                            holder.snippetData?.title?.color
                        ) ?: ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.sushi_black
                        ),
                        holder.snippetData?.title?.suffixIcon?.code,
                        holder.snippetData?.title?.prefixIcon?.code,
                        (holder.titleText)?.textSize,
                        false,
                        arrayOf(
                            resolveColorData(
                                holder.itemView.context,
                                holder.snippetData?.title?.suffixIcon?.color
                            ) ?: resolveColorData(
                                holder.itemView.context,
                                holder.snippetData?.title?.color
                            ) ?: ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.sushi_black
                            )
                        ).asList()
                    )
            }
            // The title is rebuilt with symbols only when a suffix icon code is present; a prefix
            // icon code alone leaves the markdown title as set above.
            holder.titleEndImage.loadImageAndToggleVisibilityDefault(item.suffixTitleImage, null)

            // Subtitle and right title both pass sushi_blue_500 as the colour argument, while the
            // title and bottom container title pass sushi_black.
            holder.subtitleText?.setMarkdownTextDataWithDefaults(
                ZTextData.create(22, holder.snippetData?.subtitle, color = R.color.sushi_blue_500)
            )

            holder.rightTitleText?.setMarkdownTextDataWithDefaults(
                ZTextData.create(42, holder.snippetData?.rightTitle, color = R.color.sushi_blue_500)
            )

            val topSeparator = holder.snippetData?.topSeparator
            val itemsTopSeparator = holder.itemsTopSeparator
            // The net effect of these two checks is that the separator is shown with its data when
            // topSeparator exists and hidden when it is null; if the view itself is null, nothing
            // happens.
            if (topSeparator != null) {
                itemsTopSeparator?.visibility = View.VISIBLE
            }
            if (topSeparator != null && itemsTopSeparator != null) {
                itemsTopSeparator.setData(
                    with(holder) { topSeparator.toSeparatorType() }
                )
            } else {
                itemsTopSeparator?.visibility = View.GONE
            }

            // Make sure there is one accordion view per item, inserting the missing ones
            // before the first existing accordion view
            val existingItems = holder.itemsContainer?.let { v ->
                ViewGroupUtils.getChildren(v).count { it is AccordionSnippetType8View }
            } ?: 0
            // Null items count as zero, which leaves every existing accordion view to be hidden
            // further down.
            val requiredItems = holder.snippetData?.items?.size ?: 0
            // Views are only ever added, never removed: with 3 items and 1 existing accordion
            // view, diff is 2 and two views are added; with 1 item and 3 views, diff is negative
            // and the two extra views are hidden later.
            val diff = requiredItems - existingItems
            if (diff > 0) {
                // indexOfFirst gives -1 when the container has no accordion view yet, and
                // ViewGroup.addView treats -1 as append at the end.
                val indexToInsert =
                    holder.itemsContainer?.let { v ->
                        ViewGroupUtils.getChildren(v)
                            .indexOfFirst { it is AccordionSnippetType8View }
                    } ?: 0
                // Every new view is inserted at the same index, so each one pushes the previous
                // one down and all of them end up just before the first existing accordion view.
                repeat(diff) {
                    holder.itemsContainer?.addView(
                        AccordionSnippetType8View(
                            context = holder.itemView.context,
                            interaction = holder
                        ),
                        indexToInsert
                    )
                }

            }
            // Rows are mapped by offset from the first accordion child. For children [header, acc,
            // acc, acc], minChildIndex is 1 and maxChildIndex is 3, so child 2 receives items[1].
            val minChildIndex = holder.itemsContainer?.let { v ->
                ViewGroupUtils.getChildren(v).indexOfFirst { it is AccordionSnippetType8View }
            } ?: 0
            val maxChildIndex = holder.itemsContainer?.let { v ->
                ViewGroupUtils.getChildren(v).indexOfLast { it is AccordionSnippetType8View }
            } ?: 0
            if (minChildIndex <= maxChildIndex) {
                for (index in minChildIndex..maxChildIndex) {
                    val childView = holder.itemsContainer?.getChildAt(index)
                            as? AccordionSnippetType8View

                    // The interaction is set again on every child, including views created in
                    // earlier binds, so recycled rows always point at the current holder.
                    childView?.setInteraction(holder)

                    // dataConsumed stays null whenever getItemAt yields no item for this offset,
                    // and the check below then hides the view.
                    val dataConsumed =
                        holder.snippetData?.items?.let { getItemAt(index - minChildIndex, it) }?.let { data ->
                            childView?.visibility = View.VISIBLE
                            childView?.setData(data)
                            // A row with a resolvable bgColor gets 12 padding on every side.
                            // Otherwise only the first row keeps top padding, so for two plain
                            // rows the tops are 12 and 0 and they stack without a gap.
                            resolveColorData(
                                holder.itemView.context,
                                data.bgColor
                            )?.let {
                                childView?.setBackgroundColor(it)
                                childView?.setPadding(
                                    getDimenPixels(R.dimen.dimen_12, holder.itemView.context),
                                    getDimenPixels(R.dimen.dimen_12, holder.itemView.context),
                                    getDimenPixels(R.dimen.dimen_12, holder.itemView.context),
                                    getDimenPixels(R.dimen.dimen_12, holder.itemView.context)
                                )
                            } ?: run {
                                childView?.setPadding(
                                    getDimenPixels(R.dimen.dimen_12, holder.itemView.context),
                                    if (index - minChildIndex == 0) {
                                        getDimenPixels(R.dimen.dimen_12, holder.itemView.context)
                                    } else {
                                        getDimenPixels(R.dimen.dimen_0, holder.itemView.context)
                                    },
                                    getDimenPixels(R.dimen.dimen_12, holder.itemView.context),
                                    getDimenPixels(R.dimen.dimen_12, holder.itemView.context)
                                )
                            }
                        }
                    // Spare views are hidden rather than removed, so a later bind with more items
                    // can reuse them without inflating new ones.
                    if (dataConsumed == null) {
                        childView?.visibility = View.GONE
                    }
                }
            }

            // Same show, fill or hide rule as the top separator.
            val bottomSeparator = holder.snippetData?.bottomSeparator
            val itemsBottomSeparator = holder.itemsBottomSeparator
            if (bottomSeparator != null) {
                itemsBottomSeparator?.visibility = View.VISIBLE
            }
            if (bottomSeparator != null && itemsBottomSeparator != null) {
                itemsBottomSeparator.setData(
                    with(holder) { bottomSeparator.toSeparatorType() }
                )
            } else {
                itemsBottomSeparator?.visibility = View.GONE
            }
            // The layout request follows the view additions and visibility changes above; the
            // runnable is posted to the container's queue, so it runs after this bind returns.
            holder.itemsContainer?.requestLayout()
            holder.itemsContainer?.post(
                SwitchActionRunnable(holder, 26)
            )
            // The image view is sized from bgImage before the load below fills it.
            ViewStyleUtils.resizeAppCompatImage(
                holder.bgImageView,
                holder.snippetData?.bgImage,
                1.66f,
                R.dimen.size_100
            )

            holder.bgImageView.loadZImageAndToggleVisibility(
                ZImageData.create(holder.snippetData?.bgImage),
                null
            )
            // Without a bottomContainer, the whole container view is hidden by the check further
            // down.
            val bottomContainer = holder.snippetData?.bottomContainer != null
            if (bottomContainer) {
                holder.bottomContainerView?.visibility = View.VISIBLE
                // The background is replaced on every bind, so a recycled holder keeps no gradient
                // from an earlier item.
                holder.bottomContainerView?.background =
                    holder.snippetData?.bottomContainer?.gradient?.getLinearGradientColorDrawable(
                        holder.itemView.context
                    )
                holder.bottomContainerTitle?.setMarkdownTextDataWithDefaults(
                    ZTextData.create(33, holder.snippetData?.bottomContainer?.title, color = R.color.sushi_black)
                )
                val bottomContainerRightButtonData =
                    holder.snippetData?.bottomContainer?.rightButton
                // The button is configured only when both its data and its view exist; otherwise
                // the view is hidden.
                if (bottomContainerRightButtonData != null && holder.bottomContainerRightButton != null) {
                    // The "medium" default is written into the data object itself, so it persists
                    // for later binds of the same item.
                    bottomContainerRightButtonData.size =
                        bottomContainerRightButtonData.size ?: "medium"
                    holder.bottomContainerRightButton?.setButtonData(
                        bottomContainerRightButtonData,
                        R.dimen.dimen_0
                    )
                    holder.bottomContainerRightButton?.setCompoundDrawablePadding(
                        holder.itemView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                    )
                    // The size from the button's font, or 34 when no font is set, is resolved into
                    // pixels first, which is why the unit passed here is COMPLEX_UNIT_PX.
                    holder.bottomContainerRightButton?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        bottomContainerRightButtonData.font.let { textStyleData ->
                            val textSize = textStyleData?.buildTextStyle() ?: 34
                            ZTextView.resolveDimensionPixelOffset(textSize,
                                holder.itemView.context.resources
                            ).toFloat()
                        }
                    )
                    // Falls back to a transparent colour when bgColor is absent or cannot be
                    // resolved.
                    holder.bottomContainerRightButton?.setBackgroundColor(
                        resolveColorData(
                            holder.itemView.context,
                            bottomContainerRightButtonData.bgColor
                        )
                            ?: ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.color_transparent
                            )
                    )
                } else {
                    holder.bottomContainerRightButton?.visibility = View.GONE
                }
            }
            if (!bottomContainer) {
                holder.bottomContainerView?.visibility = View.GONE
            }
            // The flag lives on the data object, so rebinding the same item never logs twice,
            // while a newly created data object logs again.
            if (!item.isTracked) {
                com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.trackImpression(item)
                item.isTracked = true
            }
        }
    }

    /**
     * Inflates with attachToRoot false because the list attaches the returned view itself.
     */
    override fun createViewHolder(parent: ViewGroup): PlanWidgetViewHolder =
        PlanWidgetViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_pro_plan_widget_type_4,
                parent,
                false
            ), actionListener
        )

    /**
     * Partial update path: the super call runs first, then each payload is inspected and anything
     * other than CartGoldPayload is ignored.
     */
    override fun rebindView(
        item: PlanWidgetSnippetDataType4, holder: PlanWidgetViewHolder?, payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            when (it) {
                is CartGoldPayload -> {
                    // The shine needs both the payload flag and the stored data flag. Clearing the
                    // stored flag makes it play once per data object; any later payload with
                    // shouldShowShimmer true only hides the shine view.
                    if (it.shouldShowShimmer == true) {
                        holder?.let { holder1 ->
                            if (holder1.snippetData?.shouldShowShimmer == true) {
                                holder1.snippetData?.shouldShowShimmer = false
                                holder1.titleShineView?.visibility = View.VISIBLE
                                // Sweep the shine view across the title width
                                holder1.titleShineAnimator = ObjectAnimator.ofFloat(
                                    holder1.titleShineView,
                                    "translationX",
                                    holder1.titleText?.x ?: 0.0f,
                                    holder1.titleText?.measuredWidth?.toFloat() ?: 0.0f
                                )
                                // repeatCount 2 means three passes of 1500 ms each, so the sweep
                                // lasts 4.5 seconds before the end callback runs.
                                holder1.titleShineAnimator?.duration = 1500
                                holder1.titleShineAnimator?.repeatCount = 2
                                holder1.titleShineAnimator?.addListener(
                                    object : Animator.AnimatorListener {
                                        override fun onAnimationStart(animation: Animator) {}

                                        // This also runs when bindView cancels a running
                                        // animation, so the shine view never stays visible on a
                                        // recycled holder.
                                        override fun onAnimationEnd(animation: Animator) {
                                            holder1.titleShineView?.visibility = View.GONE
                                        }

                                        override fun onAnimationCancel(animation: Animator) {}

                                        override fun onAnimationRepeat(animation: Animator) {}
                                    }
                                )
                                holder1.titleShineAnimator?.start()
                            } else {
                                holder1.titleShineView?.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only a value of true triggers the shine; the null default and false leave the view
     * untouched.
     */
    data class CartGoldPayload(val shouldShowShimmer: Boolean? = null) : Serializable

}
