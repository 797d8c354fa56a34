/*
 * Renders the expandable dropdown under a cart bill item into a LinearLayout: it shows or hides
 * the arrow icon, rotates it to match the expanded flag, fills the container with one bound child
 * view per supported item, and sends analytics when the section is expanded or collapsed. Child
 * view holders are cached in viewHoldersByClass under their holder class name. For each item,
 * renderDropdown looks up an unused holder, or builds one through the matching renderer, then
 * marks it in use, binds it and adds its itemView. Collapsing either animates the container's
 * height or empties and hides it at once.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.menucart.rv.data.cart.BaseCartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.RemoveBottomPaddingProvider
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartBillItemRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.CartClickableBillItemRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.RemovableBillItemRenderer
import com.library.zomato.ordering.menucart.rv.renderers.cart.RemovableBillItemWithPopupRenderer
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.lib.utils.ViewStyleUtils

class CartBillItemDropdownHelper(
    val dropdownIcon: ZIconFontTextView,
    val dropdownContainer: LinearLayout,
    val listener: CartBillItemViewHolder.BillItemListener?
) {
    /**
     * Maps a view holder class name to the holders created for that type, each flagged true once
     * marked in use; keys are typed Any but only ever receive RecyclerView.ViewHolder instances
     * here.
     */
    val viewHoldersByClass = HashMap<String, HashMap<Any, Boolean>>() // RecyclerView.ViewHolder

    /**
     * Returns the first holder of that class whose flag is false, or null when the class has no
     * entry or every holder is flagged; which one comes first depends on HashMap iteration order.
     */
    fun findUnusedViewHolder(className: String): Any? {
        return viewHoldersByClass[className]?.entries?.firstOrNull { !it.value }?.key
    }

    /**
     * Creates the per-class map on first use; putting a holder that is already present only
     * re-flags it, so a holder is never stored twice.
     */
    fun markInUse(holder: RecyclerView.ViewHolder, className: String) {
        viewHoldersByClass[className] = (viewHoldersByClass[className] ?: hashMapOf()).apply { this[holder] = true }
    }

    /**
     * animate picks animated or instant icon rotation and height change; isRestoreState suppresses
     * the analytics events, so redrawing an existing state is not counted as a user expand or
     * collapse.
     */
    fun renderDropdown(data: CartBillItemData, animate: Boolean, isRestoreState: Boolean) {
        // A null list and an empty list both count as having no items and take the hide branch at
        // the end.
        val hasDropdownItems = data.dropdownSnippetList?.isNotEmpty() == true
        val isExpanded = data.dropdownData?.isExpanded == true

        if (hasDropdownItems) {
            dropdownIcon.visibility = View.VISIBLE

            if (isExpanded) {
                // Expanded state - rotate icon and inflate dropdown items
                if (animate) {
                    dropdownIcon.animate().rotation(rotationAngle)
                        .setDuration(animationDuration).start()
                } else {
                    dropdownIcon.rotation = rotationAngle
                }

                if (!isRestoreState)
                    trackSectionExpanded(data, isRestoreState)
                // Clear existing views before re-adding
                dropdownContainer.removeAllViews()

                // Without a listener no child views are built, not even for plain
                // CartBillItemData, and the container is hidden while the icon stays rotated.
                if (listener == null) {
                    dropdownContainer.visibility = View.GONE
                } else {
                    // Inflate dropdown items with ViewHolder reuse
                    val lastViewIndex = data.dropdownSnippetList?.indexOfLast {
                        it is CartBillItemData ||
                                it is CartRemovableBillItemData ||
                                it is CartClickableBillItemData ||
                                it is CartRemovableBillItemWithPopupData
                    } ?: -1

                    data.dropdownSnippetList?.forEachIndexed { index, uniItem ->
                        val isLastItem = index == lastViewIndex
                        (uniItem as? RemoveBottomPaddingProvider)?.removeBottomPadding = isLastItem
                        // The holder class name serves both as the cache key and as the filter: an
                        // unsupported item type ends this iteration before any view work.
                        val viewType = when (uniItem) {
                            is CartBillItemData -> {
                                uniItem.showDash = true
                                CartBillItemViewHolder::class.java.name
                            }
                            is CartClickableBillItemData -> CartClickableBillItemViewHolder::class.java.name
                            is CartRemovableBillItemData -> CartRemovableBillItemViewHolder::class.java.name
                            is CartRemovableBillItemWithPopupData -> CartRemovableBillItemViewHolder2::class.java.name
                            else -> null
                        } ?: return@forEachIndexed

                        val viewHolder = findUnusedViewHolder(viewType)
                        val view = when(uniItem) {
                            is CartBillItemData -> {
                                // A cached holder is reused only if its cast matches; otherwise a
                                // new holder is created, with a null listener for plain bill
                                // items.
                                val renderer = viewHolder as? CartBillItemViewHolder
                                        ?: CartBillItemRenderer(null).createViewHolder(dropdownContainer)
                                markInUse(renderer, viewType)
                                renderer.bindData(uniItem)
                                renderer.itemView
                            }
                            is CartClickableBillItemData -> {
                                // let turns a missing listener into a null view, which skips the
                                // item via the return below.
                                listener?.let {
                                    uniItem.showDash = true
                                    val renderer = viewHolder as? CartClickableBillItemViewHolder
                                            ?: CartClickableBillItemRenderer(it).createViewHolder(dropdownContainer)
                                    markInUse(renderer, viewType)
                                    renderer.bindBillItem(uniItem)
                                    renderer.itemView
                                }
                            }
                            is CartRemovableBillItemData -> {
                                listener?.let {
                                    uniItem.showDash = true
                                    val renderer = viewHolder as? CartRemovableBillItemViewHolder
                                            ?: RemovableBillItemRenderer(it).createViewHolder(dropdownContainer)
                                    markInUse(renderer, viewType)
                                    renderer.bind(uniItem)
                                    renderer.itemView
                                }
                            }
                            is CartRemovableBillItemWithPopupData -> {
                                listener?.let {
                                    uniItem.showDash = true
                                    val renderer = viewHolder as? CartRemovableBillItemViewHolder2
                                            ?: RemovableBillItemWithPopupRenderer(it).createViewHolder(dropdownContainer)
                                    markInUse(renderer, viewType)
                                    renderer.bind(uniItem)
                                    renderer.itemView
                                }
                            }
                            else -> null
                        } ?: return@forEachIndexed

                        (view.parent as? ViewGroup)?.removeView(view)
                        // The detach on the line above is needed because addView throws when the
                        // view already has a parent, which a reused holder's itemView can still
                        // have.
                        dropdownContainer.addView(view)
                    }

                    dropdownContainer.visibility = View.VISIBLE

                    if (animate) {
                        // Animate dropdown container visibility expanding
                        ViewStyleUtils.animateHeightExpand(dropdownContainer) {
                            // The duration is the measured height converted to dp, times 3 ms per
                            // dp. For example, 300 px at density 2.0 gives 150 dp, so 450 ms.
                            dropdownContainer.animate().duration =
                                (dropdownContainer.measuredHeight / dropdownContainer.resources.displayMetrics.density).toLong() * itemSpacing
                        }
                    }
                }
            } else {
                // Collapsed state - reset icon rotation and collapse dropdown
                if (animate) {
                    dropdownIcon.animate().rotation(0.0F)
                        .setDuration(animationDuration).start()
                } else {
                    dropdownIcon.rotation = 0.0F
                }

                if (!isRestoreState)
                    trackSectionCollapsed(data, isRestoreState)

                // When animated, the child views stay in place while the height collapses; only
                // the instant path clears and hides them.
                if (animate) {
                    ViewStyleUtils.animateHeightCollapse(dropdownContainer) {
                        dropdownContainer.animate().duration = (dropdownContainer.measuredHeight / dropdownContainer.resources.displayMetrics.density)
                            .toLong() * itemSpacing
                    }
                } else {
                    dropdownContainer.removeAllViews()
                    dropdownContainer.visibility = View.GONE
                }
            }
        } else {
            // No dropdown items - hide dropdown
            dropdownIcon.visibility = View.GONE
            // With no items the container is cleared and hidden as well, so stale child views from
            // an earlier bind do not remain.
            dropdownContainer.removeAllViews()
            dropdownContainer.visibility = View.GONE
        }

    }

    /**
     * Rotation in degrees for the expanded icon; collapsed uses 0.
     */
    private val rotationAngle = 180F
    private val animationDuration: Long = 200
    /**
     * Milliseconds of height animation per dp of container height.
     */
    private val itemSpacing: Long = 3

    companion object {
        /**
         * Builds a comma-separated list of each snippet's billItemType. Snippets that are not
         * BaseCartBillItemData, or that have no type, add an empty slot, so types tax, null, fee
         * give "tax,,fee". A null list gives "".
         */
        fun joinBillItemTypes(data: CartBillItemData) = data.dropdownSnippetList?.mapIndexed { index, snippet ->
            val snippetData = snippet as? BaseCartBillItemData
            "${snippetData?.billItemType.orEmpty()}${if (index != data.dropdownSnippetList?.size?.minus(1)) "," else ""}"
        }?.joinToString("").orEmpty()

        /**
         * Sends the expand event with the section type, joined child types and resId; extra2 is
         * "1" for a restored state, else "0".
         */
        fun trackSectionExpanded(data: CartBillItemData, isRestoreState: Boolean) {
            AnalyticsTracker.trackEvent(
                eventName = "CartBillingSectionExpanded",
                billingSectionType = data.billItemType,
                billingSectionItems = joinBillItemTypes(data),
                extra1 = data.resId.orEmpty(),
                extra2 = if (isRestoreState) "1" else "0"
            )
        }

        /**
         * Mirrors trackSectionExpanded with the collapse event name.
         */
        fun trackSectionCollapsed(data: CartBillItemData, isRestoreState: Boolean) {
            AnalyticsTracker.trackEvent(
                eventName = "CartBillingSectionCollapsed",
                billingSectionType = data.billItemType,
                billingSectionItems = joinBillItemTypes(data),
                extra1 = data.resId.orEmpty(),
                extra2 = if (isRestoreState) "1" else "0"
            )
        }
    }
}
