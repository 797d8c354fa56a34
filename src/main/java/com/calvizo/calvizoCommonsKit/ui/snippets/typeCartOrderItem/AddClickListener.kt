/*
 * Routes clicks from many different views and view holders through one View.OnClickListener,
 * chosen by an integer id. The constructor stores the target object and the id, and onClick casts
 * the target to the type that id expects, then calls that type's listener, its interaction or one
 * of its own methods. The id and the target's type must agree when the listener is built, since a
 * mismatch throws ClassCastException only at click time.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem

import android.content.Intent
import android.view.HapticFeedbackConstants
import android.view.View
import com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard.TypeAspirationCardView
import com.daldelia.analyticsnotifier.eventdetail.activities.ActivityEventDetail
import com.daldelia.analyticsnotifier.eventlist.adapter.AdapterEventList
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ProductCardView
import com.library.zomato.ordering.dine.commons.snippets.suborderDish.SuborderDishView
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItemView
import com.library.zomato.ordering.feed.snippet.viewholder.FeedSnippetType12ViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.PersonCardViewHolder
import com.library.zomato.ordering.feedback.snippets.viewholders.RatingViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemImageViewHolder2

/**
 * Shared click listener that dispatches the click to [target] depending on [clickId].
 */
class AddClickListener(val target: Any, val clickId: Int) : View.OnClickListener {
    override fun onClick(view: View): Unit {
        // Ids 0, 1, 3, 7, 13, 14, 17, 18 and 22 have their own branches, and every other id falls
        // to the last one.
        when (clickId) {
            0 -> {
                val holder = target as CartOrderItemViewHolder
                holder.listener?.onTypeProductImageClicked(holder.cartOrderItemData)
            }
            1 -> {
                val holder = target as TypeAspirationCardView
                // The elvis return leaves onClick entirely when cardData is null, so the callback
                // is skipped rather than called with null.
                holder.interaction?.onTypeBaseProductCardItemClicked(holder.cardData ?: return)
            }
            3 -> {
                val holder = target as ProductCardView
                holder.interactionCallback?.onTypeBaseProductCardItemClicked(holder.productData ?: return)
            }
            7 -> {
                val holder = target as AdapterEventList.EventViewHolder
                val position = holder.adapterPosition
                // adapterPosition is negative when the holder is not bound to an adapter position,
                // and this guard keeps items from being read at an index such as -1.
                if (position < 0) return
                val activityEventDetail = Intent(holder.itemView.context, ActivityEventDetail::class.java)
                activityEventDetail.putExtra("event_key", holder.adapter.items.get(position))
                holder.itemView.context.startActivity(activityEventDetail)
            }
            13 -> {
                val holder = target as SuborderDishView
                holder.interaction?.onClick()
            }
            14 -> {
                val holder = target as ZDineUserItemView
                holder.apply {
                    // A disabled item forwards its action without toggling selection or the tick,
                    // and it ignores disableClick.
                    if (data?.isEnabled == false) {
                        interaction?.onItemAction(data?.clickAction, data)
                    } else {
                        // With null data, isEnabled == false is false, so control comes here, and
                        // a null disableClick counts as false; the tick is then hidden and
                        // onItemAction gets a null action and null data.
                        if (!(data?.disableClick ?: false)) {
                            data?.let {
                                it.isSelected = !it.isSelected
                            }
                            // The tick follows the value just toggled, so an item going from
                            // unselected to selected becomes VISIBLE.
                            selectedTick.visibility = if (data?.isSelected == true) View.VISIBLE else View.GONE
                            interaction?.onItemAction(data?.clickAction, data)
                        }
                    }
                }
            }
            17 -> {
                val holder = target as FeedSnippetType12ViewHolder
                // Nothing is called when data is null.
                holder.data?.let {
                    holder.callbacks?.onFeedSnippetType12LayoutClicked(
                        it, it.feedPostTrackingDataList
                    )
                }
            }
            18 -> {
                val holder = target as PersonCardViewHolder
                holder.onCardClicked()
            }
            22 -> {
                val holder = target as RatingViewHolder
                holder.onVote(false)
                // The haptic feedback fires on the clicked view after onVote has run.
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
            else -> {
                // Any unlisted id, such as 2 or 5, lands here and needs a MenuItemImageViewHolder2
                // target.
                with(target as MenuItemImageViewHolder2) {
                    // postMenuItemEvent runs only after the listener call and only when itemData is
                    // present. A null imageExpanded is passed as false.
                    viewModel.menuItemData?.let {
                        listener?.onMenuItemImageClicked(
                            it,
                            adapterPosition,
                            viewModel.menuItemData?.imageExpanded ?: false,
                        )
                        postMenuItemEvent()
                    }
                }
            }
        }
    }
}
