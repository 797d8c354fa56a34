/*
 * Spaces each item type in the gold unlock list by setting outRect edges from four dimensions,
 * read once when the decoration is built. GoldItemDecorationBase finds the RecyclerItem at the
 * child's adapter position and calls applyItemOffsets, which picks a branch by the item's type.
 * Most types get sidePadding on left and right and one of the paddings on top. A type that matches
 * no branch keeps the zero offsets set by the base call, and a null outRect makes every branch do
 * nothing.
 */
package com.application.zomato.red.nitro.unlockflow.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.red.nitro.unlockflow.data.GoldBoldColorText
import com.application.zomato.red.nitro.unlockflow.data.GoldIconTextData
import com.application.zomato.red.nitro.unlockflow.data.GoldSectionBulletDescription
import com.application.zomato.red.nitro.unlockflow.data.GoldSectionDescription
import com.application.zomato.red.nitro.unlockflow.data.GoldSectionHeader
import com.application.zomato.red.nitro.unlockflow.data.GoldTypeData
import com.application.zomato.red.nitro.unlockflow.data.RatingSnippetRvData
import com.application.zomato.red.nitro.unlockflow.data.SubHeaderText
import com.application.zomato.red.nitro.unlockflow.data.UnlockVisitData
import com.application.zomato.red.nitro.unlockflow.data.GoldUrlData
import com.application.zomato.red.nitro.unlockflow.data.GoldActionData2
import com.application.zomato.red.nitro.unlockflow.data.GoldCardRvData
import com.application.zomato.red.nitro.unlockflow.view.holder.GoldTextRVData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.restaurantkit.newRestaurant.models.SeperatorData
import com.zomato.ui.android.buttons.WideButton
import com.zomato.ui.android.buttons.viewHolder.ZButtonViewData
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem
import com.zomato.ui.android.recyclerViews.universalRV.models.ActionButtonData
import com.zomato.android.zcommons.recyclerview.RecyclerItem

class GoldItemDecoration : GoldItemDecorationBase() {

    /**
     * These are pixel values read at construction, so a config change needs a new decoration to
     * pick up new dimensions.
     */
    private val sidePadding: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding)
    private val headerPadding: Int = ResourceHelper.getDimensionPixelSize(R.dimen.new_padding_size_18)
    private val betweenPadding: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_between_padding)
        private val smallPadding: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_between_padding_small)

    /**
     * Only the edges a branch assigns change, and the other edges stay at zero. For example, a
     * PageHeaderItem gets only a top offset.
     */
    override fun applyItemOffsets(item: RecyclerItem, outRect: Rect?, view: View?, parent: RecyclerView?) {
        when (item) {
            is RatingSnippetRvData -> outRect?.apply {
                // Only horizontal insets are set, so the snippet sits directly under the previous
                // item.
                left = sidePadding
                right = sidePadding
            }
            is PageHeaderItem -> {
                outRect?.top = smallPadding
            }
            is GoldTextRVData -> {
                // A null view or parent falls back to position 0 and so picks headerPadding.
                val position = view?.let { parent?.getChildAdapterPosition(view) } ?: 0

                outRect?.apply {
                    left = sidePadding
                    right = sidePadding
                    // Only the first adapter item gets the larger header gap. For example, a
                    // GoldTextRVData at position 4 gets betweenPadding on top.
                    top = if (position == 0) {
                        headerPadding
                    } else {
                        betweenPadding
                    }
                }
            }

            is GoldSectionBulletDescription -> outRect?.apply {
                left = sidePadding
                right = sidePadding
                top = betweenPadding
            }

            is GoldSectionHeader -> outRect?.apply {
                left = sidePadding
                right = sidePadding
                top = headerPadding
            }

            is ActionButtonData -> outRect?.apply {
                left = sidePadding
                right = sidePadding
                top = headerPadding
            }

            is GoldSectionDescription -> outRect?.apply {
                left = sidePadding
                right = sidePadding
                top = betweenPadding
            }

            is GoldTypeData -> outRect?.apply {
                left = sidePadding
                right = sidePadding
                top = smallPadding
            }

            is GoldBoldColorText -> outRect?.apply {
                // This branch swaps the roles, with headerPadding on the sides and sidePadding on
                // top.
                left = headerPadding
                right = headerPadding
                top = sidePadding
            }

            is SubHeaderText -> outRect?.apply {
                left = sidePadding
                right = sidePadding
                top = betweenPadding
            }

            is GoldIconTextData -> outRect?.apply {
                top = sidePadding
                left = sidePadding
                right = sidePadding
            }

            is WideButton.WideButtonData -> outRect?.apply {
                left = sidePadding
                right = sidePadding
                top = sidePadding
            }

            is SeperatorData -> outRect?.top = sidePadding

            is UnlockVisitData -> outRect?.top = sidePadding

            is GoldCardRvData -> outRect?.apply {
                // This bottom offset adds to the next item's own top offset, so the gap below a
                // card is betweenPadding plus that item's top.
                top = headerPadding
                bottom = betweenPadding
            }

            is GoldActionData2 -> outRect?.top = headerPadding

            is GoldUrlData -> outRect?.top = sidePadding

            is ZButtonViewData -> outRect?.apply {
                left = sidePadding
                right = sidePadding
                top = headerPadding
                // Like GoldCardRvData, this sets a bottom edge as well as a top. These are the
                // only two branches that do.
                bottom = betweenPadding
            }
        }
    }
}
