/*
 * Callbacks that a popup fires for its cancel, submit and discard buttons.
 */
package com.zomato.library.mediakit.reviews.writereview

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ReviewActionCallback {
    fun onCancel(data: ActionItemData?)

    fun onSubmit(data: ActionItemData?)

    fun onDiscard(data: ActionItemData?)
}
