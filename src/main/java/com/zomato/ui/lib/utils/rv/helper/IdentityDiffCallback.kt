/*
 * Diffs list items through their IdentificationProvider data. Two items are the same item when
 * their comparisonHash values match. They have the same content when their ids match.
 */
package com.zomato.ui.lib.utils.rv.helper

import com.zomato.ui.atomiclib.data.IdentificationProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback

open class IdentityDiffCallback<ITEM : UniversalRvData> : UniversalDiffCallback<ITEM>() {

    companion object {}

    override fun isSameItem(oldItem: ITEM, newItem: ITEM): Boolean {
        // Each side falls back to a different placeholder, so two items that both lack
        // identification data are never reported as the same.
        val old = (oldItem as? IdentificationProvider)?.identificationData?.comparisonHash
            ?: "old_id"
        val new = (newItem as? IdentificationProvider)?.identificationData?.comparisonHash
            ?: "new_id"
        return old == new
    }

    override fun isSameContent(oldItem: ITEM, newItem: ITEM): Boolean {
        val old = (oldItem as? IdentificationProvider)?.identificationData?.id ?: "old_id"
        val new = (newItem as? IdentificationProvider)?.identificationData?.id ?: "new_id"
        return old == new
    }
}
