/*
 * Turns a tapped button into navigation by passing its click action and the fragment's context to
 * the ordering host. Null data, a null action or no host does nothing.
 */
package com.library.zomato.ordering.leaderboard

import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.ui.atomiclib.data.button.ButtonData

class LeaderBoardActionHandler(
    private val fragment: LeaderBoardFragment
) : Function1<ButtonData?, Unit> {
    override fun invoke(buttonData: ButtonData?) {
        buttonData?.clickAction?.let { clickAction ->
            OrderingUtils.orderingHost?.handleItemAction(fragment.requireContext(), clickAction, null)
        }
    }
}
