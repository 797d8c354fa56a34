/*
 * Passes a snippet's action items and the invoking activity to the shared kit callback.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction

import androidx.fragment.app.FragmentActivity
import com.zomato.crystal.data.ChatDataMapper
import com.zomato.ui.atomiclib.data.action.ActionItemData

internal class HandleClickActionEventsLambda(private val actionDataList: List<ActionItemData>?) :
    (FragmentActivity) -> Unit {
    override fun invoke(it: FragmentActivity) {
        // A null list does nothing; an empty list is still passed on.
        actionDataList?.let { list ->
            ChatDataMapper.calvizoCommonsKitCallback.showActionItems(it, list)
        }
    }
}
