/*
 * Shows a GenericPostData post through BaseMenuItemViewModel's getters, each read from
 * genericPostData.genericPost and null when no item is set. setItem is the only writer. It stores
 * the item, fills description with the post's description parsed as markdown, then calls
 * notifyChange so bound views refresh. getDescription returns the post's friendlyTimingStr, while
 * the parsed text lives in the description field. The callbacks combine MerchantPostListener and
 * FeedItemListener.
 */
package com.application.zomato.user.profile.viewModel

import android.text.TextUtils
import com.application.zomato.R
import com.application.zomato.app.AppNavigator
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.restaurantkit.newRestaurant.models.GenericPostData
import com.zomato.restaurantkit.newRestaurant.models.RestaurantMenuItemData
import com.zomato.restaurantkit.newRestaurant.viewmodel.BaseMenuItemViewModel
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedItemListener
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.MerchantPostListener
import com.zomato.ui.android.viewInterface.ExpandableState
import com.zomato.ui.atomiclib.markdown.MarkdownParser

class GenericPostViewModel(val callbacks: GenericPostCallbacks) : BaseMenuItemViewModel<GenericPostData>(null), ExpandableState {
    var genericPostData: GenericPostData? = null

    // Markdown-parsed description of the post
    @JvmField
    var description: CharSequence? = null

    override fun getTitle(): String? =
        genericPostData?.genericPost?.title

    override fun getDescription(): String? =
        genericPostData?.genericPost?.friendlyTimingStr

    override fun isExpanded(): Boolean =
        true

    override fun getCurrentCount(): Int =
        0

    override fun getMaxCount(): Int =
        0

    override fun getQuantity(): Int =
        8

    override fun getSubtitle(): String? =
        genericPostData?.genericPost?.tagTitle

    /**
     * Returns the int from AppNavigator.parseColor, given the pink separator resource colour and
     * the post's tagBgColor.
     */
    override fun getCount(): Int =
        AppNavigator.parseColor(
            ResourceHelper.getColor(R.color.color_pink_separator),
            genericPostData?.genericPost?.tagBgColor
        )

    /**
     * Like getCount, but for tagTextColor, with -1 passed in place of a resource colour.
     */
    override fun getMaxLines(): Int =
        AppNavigator.parseColor(
            -1,
            genericPostData?.genericPost?.tagTextColor
        )

    override fun isEnabled(): Boolean =
        !TextUtils.isEmpty(genericPostData?.genericPost?.title)

    override fun getMenuItemData(): GenericPostData? =
        genericPostData

    override fun setItem(item: GenericPostData?) {
        genericPostData = item
        // A null post or description is parsed as an empty string rather than skipped.
        description = MarkdownParser.parse(genericPostData?.genericPost?.description ?: "", false)
        // This runs after both assignments, so observers see the new item and its parsed text
        // together.
        notifyChange()
    }

    interface GenericPostCallbacks: MerchantPostListener, FeedItemListener
}
